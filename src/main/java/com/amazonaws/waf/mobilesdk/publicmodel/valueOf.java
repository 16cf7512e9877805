/*
 * Gson model that pairs the JSON string "input" with the JSON string "hmac"; only input has an
 * accessor.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import com.google.gson.annotations.SerializedName;

public class valueOf {
    @SerializedName("input")
    String valueOf;

    @SerializedName("hmac")
    String getValue;

    public final String WAFToken() {
        return this.valueOf;
    }
}
