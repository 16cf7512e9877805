package com.common.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of POST /AutoReply/SaveAutoReplyTextMessage: the id of the saved message.
 */
public class InstantResponseMessageId {

    /**
     * Accepts "id" or "Id"; written as "id".
     */
    @SerializedName(value = "id", alternate = "Id")
    private final String id;

    public InstantResponseMessageId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
