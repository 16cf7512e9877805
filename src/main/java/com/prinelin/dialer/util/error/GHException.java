/*
 * Checked exception carrying a numeric code and status, rendered as text, so code 5 and status 2
 * give {code: 5, status: 2}.
 */
package com.prinelin.dialer.util.error;

public class GHException extends Exception{

    public final int code;
    public final int status;

    public GHException(int code, int status) {
        this.code = code;
        this.status = status;
    }

    public GHException() {
        this.code = 0;
        this.status = 0;
    }

    @Override
    public String getMessage() {
        return "{code: " + code + ", status: " + status + "}";
    }
}
