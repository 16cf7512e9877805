/*
 * Receives the outcome of a token request as a token and an error argument.
 */
package com.amazonaws.waf.mobilesdk.token;

import com.amazonaws.waf.mobilesdk.publicmodel.SDKError;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;

public interface WAFTokenResultCallback {
    void onTokenResult(WAFToken WAFToken, SDKError errorBody);
}
