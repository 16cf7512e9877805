/*
 * Unchecked exception whose only constructor passes its message straight to RuntimeException.
 */
package com.amazonaws.waf.mobilesdk.exception;

public final class MessageException extends RuntimeException {

    public MessageException(String message) {
        super(message);
    }
}
