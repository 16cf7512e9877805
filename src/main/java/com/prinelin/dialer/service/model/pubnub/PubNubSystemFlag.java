/*
 * Decodes a system folder flag message and turns it into an APIMessage filed under the folder the
 * message names.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.common.entities.APIMessage;
import com.common.entities.APIMessageFolderType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PubNubSystemFlag extends PubNubMessageModel<APIMessage> {
    @Expose
    @SerializedName("System")
    private APIMessageFolderType system;

    public APIMessageFolderType getSystem() {
        return system;
    }

    public void setSystem(APIMessageFolderType system) {
        this.system = system;
    }

    /**
     * Fills only ID, extension ID, received time and folder; the ID fields and date come from the
     * parent's getters, and the folder comes from the System value.
     */
    @Override
    public APIMessage convert() {
        APIMessage message = new APIMessage();
        message.setId(getMessageUUID());
        message.setExtensionId(getExtensionUUID());
        message.setDateTimeReceived(getDate());
        message.setMessageFolder(getSystem());

        return message;
    }
}
