/*
 * Extracts the HTTP status code from a failed request's root cause, or returns 0 when that cause
 * is not a Retrofit HttpException.
 */
package com.prinelin.dialer.service.util;

import retrofit2.HttpException;

public class NetworkHelper {

    public enum Environment {
        MAPI, EDGE
    }

    public int getRequestErrorCode(Throwable e) {
        Throwable rootCause = ErrorUtil.getRootCause(e);
        if (rootCause instanceof HttpException) {
            return ((HttpException) rootCause).response().code();
        }
        return 0;
    }
}
