/*
 * Request body that Gson serializes with PascalCase keys, naming one message by Id and
 * ExtensionId, with its folder and status.
 */
package com.common.entities

import com.google.gson.annotations.SerializedName

data class UpdateMessageRequestBody(
    @SerializedName("Id") val id: String,
    @SerializedName("ExtensionId") val extensionId: String,
    @SerializedName("MessageFolder") val messageFolder: String,
    @SerializedName("MessageStatus") val messageStatus: String
)
