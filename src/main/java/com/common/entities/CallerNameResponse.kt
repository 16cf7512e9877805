package com.common.entities

import com.google.gson.annotations.SerializedName

/**
 * Caller-name (CNAM) lookup answer; only the name is read.
 */
data class CallerNameResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("number") val number: String? = null
)
