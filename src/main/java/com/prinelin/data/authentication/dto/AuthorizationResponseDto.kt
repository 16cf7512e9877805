/*
 * Authorization response read from the PascalCase JSON fields MaskedEmail, RequestId and
 * RequestInterval, each of which may be null.
 */
package com.prinelin.data.authentication.dto

import com.google.gson.annotations.SerializedName

data class AuthorizationResponseDto(
    @SerializedName("MaskedEmail")
    val maskedEmail: String? = null,
    @SerializedName("RequestId")
    val requestId: String? = null,
    @SerializedName("RequestInterval")
    val requestInterval: Int? = null
)
