/*
 * Request body holding only a grant type, serialized under the name grant_type.
 */
package com.prinelin.data.authentication.dto

import com.google.gson.annotations.SerializedName

data class RequestNewTokenRequestDto(
    @SerializedName("grant_type")
    private val grantType: String
)
