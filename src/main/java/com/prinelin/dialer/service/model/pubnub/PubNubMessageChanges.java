package com.prinelin.dialer.service.model.pubnub;

import com.common.message.MessageData;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target for a change notice about one message: whether it belongs to a conversation, whether
 * it was deleted, and the message data itself. The fields are only read, and a boolean absent from
 * the JSON stays false.
 */
public class PubNubMessageChanges {
    @SerializedName("conversation")
    private boolean isConversation;
    @SerializedName("deleted")
    private boolean deleted;
    @SerializedName("message")
    private MessageData message;

    public boolean getIsConversation() {
        return isConversation;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public MessageData getMessage() {
        return message;
    }
}
