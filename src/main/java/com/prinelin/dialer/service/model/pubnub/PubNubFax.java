/*
 * Turns a PubNub new-fax notice into an APIMessage. Gson fills the caller and destination numbers
 * here, and the shared id, extension and time fields in PubNubMessageModel. convert copies all of
 * them across and marks the message as an unread fax in the inbox.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.common.entities.APIMessage;
import com.common.entities.APIMessageFolderType;
import com.common.entities.APIMessageStatusType;
import com.common.entities.APIMessageTypeType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The PubNubFax class extension
 * <p>
 * Used to convert json payload into API messages
 */

public class PubNubFax extends PubNubMessageModel<APIMessage> {
    @Expose
    @SerializedName("CallerID")
    private String callerID;
    @Expose
    @SerializedName("DestinationNumber")
    private String destinationNumber;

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

    @Override
    public APIMessage convert() {
        // getMessageUUID needs a well-formed message id; otherwise the conversion throws before
        // anything is returned.
        APIMessage apiMessage = new APIMessage();
        apiMessage.setId(getMessageUUID());
        apiMessage.setExtensionId(getExtensionUUID());
        apiMessage.setDateTimeReceived(getDate());
        // Type, folder and status are set here, not read from the payload, so every converted fax
        // starts unread in the inbox.
        apiMessage.setMessageType(APIMessageTypeType.Fax);
        apiMessage.setMessageFolder(APIMessageFolderType.Inbox);
        apiMessage.setMessageStatus(APIMessageStatusType.Unread);
        apiMessage.setCallerId(getCallerID());
        apiMessage.setDestinationNumber(getDestinationNumber());
        return apiMessage;
    }
}
