package com.amazonaws.waf.mobilesdk.e;

/**
 * Thrown by a signal provider for a signal the SDK could not produce.
 */
public final class getValue extends RuntimeException {

    /**
     * Unchecked, so a provider can throw it without declaring it.
     */
    public getValue(String message) {
        super(message);
    }
}
