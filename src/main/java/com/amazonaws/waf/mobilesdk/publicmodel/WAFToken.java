/*
 * Wraps a token string and reports whether it is null or empty.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

public class WAFToken {
    public String token;

    public boolean isTokenNullOrEmpty() {
        return this.token == null || this.token.isEmpty();
    }

    public String getValue() {
        return this.token;
    }
}
