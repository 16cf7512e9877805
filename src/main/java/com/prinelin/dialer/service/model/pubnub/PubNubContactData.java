/*
 * Holds a contact-sync notice read by Gson: when it happened, what kind of operation it was, and
 * the operation id. The Java names differ from the JSON keys; for example, "operationId" lands in
 * uuid.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PubNubContactData {
    @Expose
    @SerializedName("dateTime")
    private String fromTime;

    @Expose
    @SerializedName("operationType")
    private PubNubMessageType operationType;

    @Expose
    @SerializedName("operationId")
    private String uuid;

    public PubNubMessageType getOperationType() {
        return operationType;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFromTime() {
        return fromTime;
    }
}
