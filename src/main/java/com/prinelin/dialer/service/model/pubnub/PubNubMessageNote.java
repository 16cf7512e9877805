package com.prinelin.dialer.service.model.pubnub;

import com.common.entities.APIMessage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A changed note on a voicemail or fax (type 104).
 * <p>
 * Used to convert json payload into API messages
 */
public class PubNubMessageNote extends PubNubMessageModel<APIMessage> {
    /**
     * The payload key is the capitalized "Note"; Gson matches names case-sensitively, so it must
     * stay as is.
     */
    @Expose
    @SerializedName("Note")
    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Copies only the note on top of id, extension and date.
     */
    @Override
    public APIMessage convert() {
        // Fields other than these four stay at APIMessage's defaults.
        APIMessage apiMessage = new APIMessage();
        apiMessage.setId(getMessageUUID());
        apiMessage.setExtensionId(getExtensionUUID());
        apiMessage.setDateTimeReceived(getDate());
        apiMessage.setNote(getNote());
        return apiMessage;
    }
}
