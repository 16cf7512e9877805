/*
 * Plain data holder for a challenge: its type, the nested challenge, an int and a token string,
 * with getters and a token setter. The Gson annotations apply to reflective serialization;
 * getTokenRefreshDelaySec reads and writes all four fields directly instead.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import com.google.gson.annotations.SerializedName;

public class getValue
{
    @SerializedName("challenge_type")
    WAFConfiguration.SDKError SDKError;
    @SerializedName("challenge")
    valueOf values;
    public int getValue;
    public String WAFToken;
    
    public getValue() {
        super();
    }
    
    public final valueOf getValue() {
        return this.values;
    }
    
    public final void values(final String wafToken) {
        this.WAFToken = wafToken;
    }
    
    public final String SDKError() {
        return this.WAFToken;
    }
    
    public final int valueOf() {
        return this.getValue;
    }
    
    public final WAFConfiguration.SDKError WAFToken() {
        return this.SDKError;
    }
}
