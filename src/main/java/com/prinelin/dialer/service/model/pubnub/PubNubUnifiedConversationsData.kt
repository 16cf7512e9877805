/*
 * Gson-mapped envelope around one UnifiedConversationsData. It adds a type, conversation and
 * deleted flags, and an optional messages list.
 */
package com.prinelin.dialer.service.model.pubnub

import com.common.unified_conversations.UnifiedConversationsData
import com.google.gson.annotations.SerializedName

class PubNubUnifiedConversationsData(
  data: UnifiedConversationsData
) {
  @SerializedName("type") var type: String? = null

  @SerializedName("data") var data = data

  @SerializedName("conversation") var isConversation = false

  @SerializedName("deleted") var deleted = false

  @SerializedName("messages") private var messages: MutableList<UnifiedConversationsData> ? = null

  /**
   * Appends and never replaces: each id becomes a new item holding only that uuid. For example,
   * calls with ["a"] then ["b"] leave two items.
   */
  fun setMessages(ids: MutableList<String>) {
    if (messages == null) messages = mutableListOf()
    ids.forEach { messages!!.add(UnifiedConversationsData().apply { uuid = it }) }
  }

  fun getMessages(): MutableList<UnifiedConversationsData>? {
    return messages
  }
}
