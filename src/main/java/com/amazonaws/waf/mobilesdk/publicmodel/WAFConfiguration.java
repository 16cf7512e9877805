package com.amazonaws.waf.mobilesdk.publicmodel;

/**
 * The SDK's model constants: challenge types, measurement names and units, the token-data
 * presets, and the parsers its adapters use for them.
 */
public final class WAFConfiguration {

    private WAFConfiguration() {
    }

    /** Type of a challenge, by the name the token service gives it. */
    public static final class SDKError {
        private final String name;

        /**
         * Each call makes a new object and equals is identity, so two types of the same name are
         * not equal; compare toString().
         */
        private SDKError(String name) {
            this.name = name;
        }

        /** The type named by text, as the token service writes it. */
        public static SDKError WAFToken(String text) {
            return new SDKError(text);
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** What a measurement measured. */
    public enum WAFToken {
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

    /** Unit of a measurement. */
    public enum getValue {
        TIME,
        COUNT
    }

    /** Token data a TokenResult may carry instead of a message. */
    public enum Presets {
        PRIMARY,
        SECONDARY
    }

    public interface Parser<T> {
        T parse(String text);
    }

    /**
     * Enum.valueOf: the name must match exactly, case included, e.g. "TIME"; unknown text throws
     * IllegalArgumentException, null throws NullPointerException.
     */
    public static final Parser<WAFToken> kindParser = WAFToken::valueOf;
    public static final Parser<getValue> qualifierParser = getValue::valueOf;
}
