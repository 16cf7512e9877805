/*
 * Request body pairing a request ID, serialized as RequestID, with a code.
 */
package com.prinelin.data.authentication.dto

import com.google.gson.annotations.SerializedName

data class ValidateOtpRequestDto(
    @SerializedName("RequestID")
    private val requestId: String,
    val code: String
)
