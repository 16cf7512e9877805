package com.amazonaws.waf.mobilesdk.publicmodel;

import com.google.gson.annotations.SerializedName;

/**
 * The challenge as the token service issued it: its input and the service's signature of it.
 */
public class SignalValue {

    /**
     * TokenApiRequest sends this type as its "challenge" key, so both keys go back as read.
     */
    @SerializedName("input")
    String input;

    @SerializedName("hmac")
    String hmac;

    public final String getInput() {
        return input;
    }

    public final String getHmac() {
        return hmac;
    }
}
