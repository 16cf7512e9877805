package com.amazonaws.waf.mobilesdk.publicmodel;

/**
 * Errors handed to a WAFTokenResultCallback in place of a token.
 */
public enum SDKError {
    /**
     * Callbacks receive the constant; the text is only reachable through getValue().
     */
    INTERNAL_ERROR("Unable to retrieve a WAF token");

    private final String value;

    SDKError(String value) {
        this.value = value;
    }

    /** The error's message. */
    public String getValue() {
        return value;
    }
}
