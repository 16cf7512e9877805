package com.amazonaws.waf.mobilesdk.model;

/**
 * Outcome of one token refresh attempt.
 */
public final class RefreshResult {

    private RefreshResult() {
    }

    public enum Status {
        SUCCESS(0),
        FAILED(1),
        NO_NETWORK(2);

        /**
         * Codes are set explicitly, so reordering the constants leaves the recorded numbers
         * unchanged.
         */
        private final int code;

        Status(int code) {
            this.code = code;
        }

        /** The number recorded for this status in the refresh metrics. */
        public int getCode() {
            return code;
        }
    }
}
