package com.gh.client;

/**
 * The GHException class is the wrapper class for exception that might occur
 * when using this framework.
 *
 */
public class GHException extends Exception {


    /**
     * Constructs a new exception with null as its detail message.
     */
    public GHException() {
        super();
    }

    /**
     * Constructs a new exception with the specified detail message.
     * @param detailMessage the detail message for this exception.
     */
    public GHException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new exception with the specified detail message and
     * cause.
     *
     * @param  detailMessage the detail message for this exception.
     * @param  throwable the cause for this exception. (A null value is
     *         permitted, and indicates that the cause is non-existent or
     *         unknown.)
     */
    public GHException(String detailMessage, Throwable throwable) {
        // A GHException passed as cause is unwrapped one level when it has its own cause, so
        // nested wrappers do not pile up; e.g. wrapping GHException(cause=IOException) records the
        // IOException directly.
        super(detailMessage, (throwable instanceof GHException
                              && throwable.getCause() != null) ? throwable.getCause() : throwable);
    }
}
