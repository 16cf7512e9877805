/*
 * Turns a PubNub status-change notice into an APIMessage that carries the new status. Gson reads
 * the status as an APIMessageStatusType, and convert copies it along with the shared id, extension
 * and time.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.common.entities.APIMessage;
import com.common.entities.APIMessageStatusType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The PubNubMessageStatus class extension
 * <p>
 * Used to convert json payload into API messages
 */

public class PubNubMessageStatus extends PubNubMessageModel<APIMessage> {
    @Expose
    @SerializedName("Status")
    private APIMessageStatusType status;

    public APIMessageStatusType getStatus() {
        return status;
    }

    public void setStatus(APIMessageStatusType status) {
        this.status = status;
    }
    
    @Override
    public APIMessage convert() {
        APIMessage apiMessage = new APIMessage();
        apiMessage.setId(getMessageUUID());
        apiMessage.setExtensionId(getExtensionUUID());
        apiMessage.setDateTimeReceived(getDate());
        // A status missing from the payload stays null and is passed on as null.
        apiMessage.setMessageStatus(getStatus());
        return apiMessage;
    }
}
