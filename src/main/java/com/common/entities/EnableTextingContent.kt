package com.common.entities

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /texting/EnableTextingForNumbers: the business numbers to enable texting on.
 */
data class EnableTextingContent(
    @SerializedName("phoneNumbers") val phoneNumbers: List<String>
)
