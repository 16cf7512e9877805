package com.prinelin.dialer.service.model.pubnub;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ids of the messages a legacy "sms_message_change" push is about (its data.ids array).
 */
public class PubNubMessageDataWrapper {
    @SerializedName("ids")
    private List<String> ids;

    /**
     * This is null when the push carries no ids array.
     */
    public List<String> getIds() {
        return ids;
    }
}
