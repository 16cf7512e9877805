package com.amazonaws.waf.mobilesdk.e;

/**
 * Thrown by a signal provider for a signal whose collection is switched off.
 */
public final class valueOf extends RuntimeException {

    /**
     * Unchecked, so a provider can throw it without declaring it.
     */
    public valueOf(String message) {
        super(message);
    }
}
