/*
 * Carries either one message or a list of message references, along with a type string and
 * conversation and deletion flags. The constructor sets the single message. setMessages builds the
 * list from bare ids, creating MessageData objects that hold only a UUID.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.common.message.MessageData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PubNubMessageData {
    @SerializedName("data")
    private MessageData data;
    @SerializedName("type")
    private String type;
    @SerializedName("conversation")
    private boolean isConversation;
    @SerializedName("deleted")
    private boolean deleted;
    @SerializedName("messages")
    private List<MessageData> messages;

    public PubNubMessageData(MessageData data) {
        this.data = data;
    }

    public MessageData getData() {
        return data;
    }

    public void setData(MessageData data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setIsConversation(boolean isConversation) {
        this.isConversation = isConversation;
    }

    public boolean getIsConversation() {
        return isConversation;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean getDeleted() {
        return deleted;
    }

    /**
     * Takes ids rather than MessageData objects, so this setter does not mirror getMessages.
     */
    public void setMessages(List<String> list) {
        // Created lazily, so getMessages returns null until setMessages has run once.
        if (messages == null) {
            messages = new ArrayList<MessageData>();
        }
        // Appends without clearing, so two calls with ["a"] leave two entries for "a". The list
        // argument must not be null.
        for (String uuid : list) {
            MessageData data = new MessageData();
            data.setUUID(uuid);
            messages.add(data);
        }
    }

    public List<MessageData> getMessages() {
        return messages;
    }
}
