package com.amazonaws.waf.mobilesdk.exception;

/**
 * A request to the token service returned nothing usable.
 */
public final class RequestFailedException extends RuntimeException {

    /**
     * Unchecked, so callers are not forced to catch it.
     */
    public RequestFailedException(String message) {
        super(message);
    }
}
