package com.common.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of GET /AutoReply/GetDetailsForTextingActiveNumbersByVpsId: the Instant Response text of
 * each texting business number. A missing list reads as empty.
 */
public class InstantResponseMessages {

    @SerializedName(value = "Messages", alternate = "messages")
    private final List<InstantResponseMessage> messages;

    public InstantResponseMessages(List<InstantResponseMessage> messages) {
        this.messages = messages;
    }

    public List<InstantResponseMessage> getMessages() {
        return messages == null ? new ArrayList<>() : messages;
    }
}
