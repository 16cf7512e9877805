package com.common.entities

import com.google.gson.annotations.SerializedName

/**
 * Body of POST token/new.
 */
data class APILoginRequestData(
    @SerializedName("username") val username: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("rememberMe") val rememberMe: Boolean
)
