package com.prinelin.dialer.service.util;

/**
 * Unwraps errors that reach the screens wrapped (by Janet, Rx or the command service).
 */
public final class ErrorUtil {

    private ErrorUtil() {
    }

    /**
     * The innermost cause of the error: the error itself when it has no cause; null for null.
     */
    public static Throwable getRootCause(Throwable throwable) {
        Throwable cause = throwable;
        // The last check stops on an error that names itself as its cause, which would otherwise
        // loop forever.
        while (cause != null && cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause;
    }
}
