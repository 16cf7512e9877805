package com.amazonaws.waf.mobilesdk.publicmodel;

/**
 * Names and units of the measurements the SDK records about a token refresh.
 */
public final class Metrics {

    private Metrics() {
    }

    /**
     * Constant names are what Gson writes by default; keep them stable.
     */
    public enum Name {
        REFRESH_START,
        REFRESH_END,
        REFRESH_DURATION,
        HEADER_COLLECTION_TIME,
        CHALLENGE_FETCH_TIME,
        CHALLENGE_SOLVE_TIME,
        TOKEN_REQUEST_TIME,
        RETRY_COUNT,
        STATUS_CODE,
        TOKEN_EXPIRY
    }

    public enum Unit {
        TIME,
        COUNT
    }
}
