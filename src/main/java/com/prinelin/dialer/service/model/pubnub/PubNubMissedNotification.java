/*
 * Turns a PubNub missed-call notice into an APICall marked as a received leg. The single incoming
 * number fills both the called and the caller number. The id, extension and date come from the
 * shared base fields.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.common.entities.APICall;
import com.common.entities.APIDisplayLegType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PubNubMissedNotification extends PubNubMessageModel<APICall> {
    @Expose
    @SerializedName("IncomingNumber")
    private String incomingNumber;
    @Expose
    @SerializedName("IsFax")
    private boolean isFax;

    public String getIncomingNumber() {
        return incomingNumber;
    }

    public void setIncomingNumber(String incomingNumber) {
        this.incomingNumber = incomingNumber;
    }

    /**
     * Parsed from "IsFax", but convert does not use it.
     */
    public boolean isFax() {
        return isFax;
    }

    @SuppressWarnings("unused")
    public void setFax(boolean fax) {
        isFax = fax;
    }

    @Override
    public APICall convert() {
        APICall apiCall = new APICall();
        apiCall.setId(getMessageUUID());
        apiCall.setExtensionId(getExtensionUUID());
        apiCall.setDate(getDate());
        // Always Received, whatever the payload says. The same class also serves the FCM
        // missed-call code.
        apiCall.setType(APIDisplayLegType.Received);
        apiCall.setCalledNumber(getIncomingNumber());
        apiCall.setCallerNumber(getIncomingNumber());
        return apiCall;
    }
}
