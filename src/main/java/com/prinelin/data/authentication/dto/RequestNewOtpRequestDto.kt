/*
 * Request body holding only lastRequestId, serialized under its own property name.
 */
package com.prinelin.data.authentication.dto

data class RequestNewOtpRequestDto(
    val lastRequestId: String
)
