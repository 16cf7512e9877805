/*
 * Maps each PubNub type code to the model class its payload should be parsed into. Gson reads the
 * enum from JSON by the @SerializedName codes, and getClassType gives the class for that code.
 * Several codes share one class: the three voicemail codes use PubNubVoicemail, and both
 * missed-call codes use PubNubMissedNotification.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public enum PubNubMessageType {
    @SerializedName("100") MESSAGE_FLAG(PubNubMessageFlag.class),
    @SerializedName("101") SYSTEM_TAG(PubNubSystemFlag.class),
    @SerializedName("102") DELETE(PubNubDeletion.class),
    @SerializedName("103") MESSAGE_STATUS(PubNubMessageStatus.class),
    @SerializedName("104") NOTE(PubNubMessageNote.class),
    @SerializedName("105") MISSED(PubNubMissedNotification.class),
    @SerializedName("106") FAX(PubNubFax.class),
    @SerializedName("107") MOVED_FAX(PubNubFaxMoved.class),
    @SerializedName("108") VOICE_MAIL(PubNubVoicemail.class),
    @SerializedName("109") MOVED_VOICE_MAIL(PubNubVoicemail.class),
    @SerializedName("110") SYSTEM_VOICE_MAIL(PubNubVoicemail.class),
    @SerializedName("111") TRANSCRIPTION(PubNubTranscription.class),
    @SerializedName("contactSync") CONTACT_SYNC(PubNubContactData.class),
    @SerializedName("200") CDR_RAW(PubNubCDR.class),
    @SerializedName("202") PROFILE_REFRESH(PubNubProfileRefresh.class),
    @SerializedName("10000") VOIP(PubNubVoipModel.class),
    @SerializedName("100000") FCM_MISSED_CALL(PubNubMissedNotification.class);

    /**
     * Held as a Type, so it can be passed to Gson's fromJson overload that takes a Type.
     */
    private final Type type;

    PubNubMessageType(Type type) {
        this.type = type;
    }

    public Type getClassType() {
        return type;
    }
}
