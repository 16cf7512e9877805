/*
 * Decodes a new-voicemail message and turns it into an APIMessage that represents an unread
 * voicemail in the inbox. The caller ID and destination number are copied from the payload. The
 * ID, extension and date come from the parent's getters.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.common.entities.APIMessage;
import com.common.entities.APIMessageFolderType;
import com.common.entities.APIMessageStatusType;
import com.common.entities.APIMessageTypeType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PubNubVoicemail extends PubNubMessageModel<APIMessage> {
    @Expose
    @SerializedName("CallerID")
    private String callerID;
    @Expose
    @SerializedName("DestinationNumber")
    private String destinationNumber;
    /**
     * This is a primitive, so it is false when the key is absent. Neither this flag nor the note
     * reaches the APIMessage built by convert.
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

    /**
     * The setter is named setConfidential to pair with the isConfidential getter.
     */
    public void setConfidential(boolean confidential) {
        isConfidential = confidential;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Type, folder and status are fixed to Voicemail, Inbox and Unread whatever the payload says,
     * so every converted message appears as new.
     */
    @Override
    public APIMessage convert() {
        APIMessage message = new APIMessage();
        message.setId(getMessageUUID());
        message.setExtensionId(getExtensionUUID());
        message.setDateTimeReceived(getDate());
        message.setMessageType(APIMessageTypeType.Voicemail);
        message.setMessageFolder(APIMessageFolderType.Inbox);
        message.setMessageStatus(APIMessageStatusType.Unread);
        message.setCallerId(getCallerID());
        message.setDestinationNumber(getDestinationNumber());

        return message;
    }
}
