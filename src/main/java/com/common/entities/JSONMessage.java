package com.common.entities;

import com.common.message.MessageData;
import com.google.gson.annotations.SerializedName;

/**
 * A texting push: its type ("sms_notification", "message_notification", "sms_message_change")
 * and the message it is about.
 */
public class JSONMessage {

    /**
     * Only these exact keys are read; a missing "data" leaves data null.
     */
    @SerializedName("type")
    public String type;

    @SerializedName("data")
    public MessageData data;
}
