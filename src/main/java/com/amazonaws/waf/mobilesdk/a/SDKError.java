package com.amazonaws.waf.mobilesdk.a;

/**
 * The value a signal provider collected for one signal.
 */
public final class SDKError {

    /**
     * The value is kept as given, null included, and values() returns it unchanged.
     */
    private final String value;

    public SDKError(String value) {
        this.value = value;
    }

    public final String values() {
        return value;
    }
}
