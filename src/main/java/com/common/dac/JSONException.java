/*
 * Checked exception for JSON handling that keeps a wrapped throwable as its cause and reuses that
 * throwable's message.
 */
package com.common.dac;

public class JSONException extends Exception {
    private Throwable cause;

    public JSONException(String msg) {
        super(msg);
    }

    public JSONException(Throwable cause) {
        super(cause.getMessage());
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
