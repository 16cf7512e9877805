/*
 * Gson model of one user within an account: identifier, type, name and email, all non-null
 * strings.
 */
package com.common.entities

import com.google.gson.annotations.SerializedName

data class APIUserInAccount(
    @SerializedName("Id") val id: String,
    @SerializedName("UserType") val userType: String,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("LastName") val lastName: String,
    @SerializedName("Email") val email: String
)
