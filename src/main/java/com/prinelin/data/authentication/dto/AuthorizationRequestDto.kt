/*
 * Request body with username, password and a grant type that is serialized under the name
 * grant_type.
 */
package com.prinelin.data.authentication.dto

import com.google.gson.annotations.SerializedName

data class AuthorizationRequestDto(
    @SerializedName("grant_type")
    private val grantType: String,
    val password: String,
    val username: String
)
