/*
 * Decodes a transcription message and builds an APIMessage from it. The message ID, extension and
 * date come from the parent's getters. The transcription text is carried over only when the method
 * is Automatic.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.common.entities.APIMessage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PubNubTranscription extends PubNubMessageModel<APIMessage> {
    @Expose
    @SerializedName("Method")
    private Method method;
    @Expose
    @SerializedName("Transcription")
    private String transcription;

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public String getTranscription() {
        return transcription;
    }

    public void setTranscription(String transcription) {
        this.transcription = transcription;
    }

    @Override
    public APIMessage convert() {
        APIMessage message = new APIMessage();
        message.setId(getMessageUUID());
        message.setExtensionId(getExtensionUUID());
        message.setDateTimeReceived(getDate());
        // Only Automatic keeps the text; Hybrid, or a null method when the key is missing or
        // unknown, gives "". For example, Method Hybrid with text "hello" yields "".
        message.setMachineTranscription(getMethod() == Method.Automatic ? getTranscription() : "");

        return message;
    }

    public enum Method {
        @SerializedName("Automatic")
        Automatic,
        @SerializedName("Hybrid")
        Hybrid
    }

    /**
     * Each JSON string maps to the constant with the same name.
     */
    public enum Provider {
        @SerializedName("None")
        None,
        @SerializedName("PhoneTag")
        PhoneTag,
        @SerializedName("Mutare")
        Mutare,
        @SerializedName("Nuance")
        Nuance
    }
}
