package com.amazonaws.waf.mobilesdk.e;

/**
 * Thrown by a signal provider for a signal the device does not offer.
 */
public final class WAFToken extends RuntimeException {

    /**
     * Unchecked, so a provider can throw it without declaring it.
     */
    public WAFToken(String message) {
        super(message);
    }
}
