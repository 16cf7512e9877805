/*
 * Holds two strings, an ani and a grasshopperPhoneNumber, as one request body.
 */
package com.common.entities

data class CreateTrustedNumberRequestBody (
    val ani: String,
    val grasshopperPhoneNumber: String
)
