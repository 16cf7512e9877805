/*
 * Reads a PubNub fax-moved notice and turns it into an APIMessage. Unlike PubNubFax, convert sets
 * no type, folder or status. It copies only the ids, the time, both numbers and the note, and
 * leaves the other fields at whatever APIMessage starts with.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.common.entities.APIMessage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The PubNubFaxMove class extention
 * <p>
 * Used to convert json payload into API messages
 */

public class PubNubFaxMoved extends PubNubMessageModel<APIMessage> {
    @Expose
    @SerializedName("CallerID")
    private String callerID;
    @Expose
    @SerializedName("DestinationNumber")
    private String destinationNumber;
    /**
     * Read by Gson and exposed by isConfidential, but convert does not copy it into the
     * APIMessage.
     */
    @Expose
    @SerializedName("IsConfidential")
    private boolean isConfidential;
    @Expose
    @SerializedName("Note")
    private String note;

    public String getCallerID() {
        return callerID;
    }

    public void setCallerID(String callerID) {
        this.callerID = callerID;
    }

    public String getDestinationNumber() {
        return destinationNumber;
    }

    public void setDestinationNumber(String destinationNumber) {
        this.destinationNumber = destinationNumber;
    }

    public boolean isConfidential() {
        return isConfidential;
    }

    public void setConfidential(boolean confidential) {
        isConfidential = confidential;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public APIMessage convert() {
        // Same base copying as PubNubFax, so a malformed message id throws from getMessageUUID.
        APIMessage apiMessage = new APIMessage();
        apiMessage.setId(getMessageUUID());
        apiMessage.setExtensionId(getExtensionUUID());
        apiMessage.setDateTimeReceived(getDate());
        apiMessage.setCallerId(getCallerID());
        apiMessage.setDestinationNumber(getDestinationNumber());
        apiMessage.setNote(getNote());
        return apiMessage;
    }
}
