/*
 * Shape that Gson fills from JSON. The setters are private, so other code can only read the
 * message and its flags.
 */
package com.prinelin.dialer.service.model.pubnub

import com.common.unified_conversations.UnifiedConversationsData
import com.google.gson.annotations.SerializedName

class PubNubUnifiedConversationsDataChanges {
  @SerializedName("message") var message: UnifiedConversationsData? = null
    private set

  @SerializedName("conversation") var isConversation = false
    private set

  @SerializedName("deleted") var deleted = false
    private set
}
