/*
 * Gson response body whose token comes from the JSON field Token and may be null.
 */
package com.prinelin.data.authentication.dto

import com.google.gson.annotations.SerializedName

data class AccessTokenResponseDto(
    @SerializedName("Token")
    val token: String? = null
)
