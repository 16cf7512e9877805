/*
 * Gson-mapped pair of a private peer number and an optional media list.
 */
package com.common.unified_conversations

import com.common.message.MediaData
import com.google.gson.annotations.SerializedName

data class MetaData (
    @SerializedName("peerNumber")
    private val peerNumber: String?,
    @SerializedName("media")
    val media: List<MediaData>?
)
