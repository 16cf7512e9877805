/*
 * Request body that carries only the email for a forgotten-password request.
 */
package com.common.entities

data class APIForgetPasswordRequestData(private val email: String)
