package com.common.entities

import com.google.gson.annotations.SerializedName

/**
 * The model class that represents successful output from the api
 */

data class APISuccessObject @JvmOverloads constructor(
    @SerializedName("Success") val success: Boolean = true,
    @SerializedName("ErrorText") val errorText: String? = null
)
