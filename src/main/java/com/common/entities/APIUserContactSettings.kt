/*
 * Gson model of two contact setting flags, read from the GHContacts fields.
 */
package com.common.entities

import com.google.gson.annotations.SerializedName

data class APIUserContactSettings(
    @SerializedName("GHContactsEnabled")
    val ghContactsEnabled: Boolean,
    @SerializedName("GHContactsStoreAsDefault")
    val ghContactsDefaultStoreLocation: Boolean
)
