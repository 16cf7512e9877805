/*
 * Holds the outcome of one token refresh: the token, its expiry, the status, a message and an
 * error, all fixed at construction from a Builder, plus a next-refresh time that stays settable.
 * The constructor copies the Builder's fields, so later setter calls on the same Builder do not
 * change a state already built.
 */
package com.amazonaws.waf.mobilesdk.state;

import com.amazonaws.waf.mobilesdk.model.RefreshResult;
import com.amazonaws.waf.mobilesdk.publicmodel.SDKError;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;

import java.sql.Timestamp;

/**
 * The token a refresh produced, with its expiry, the refresh status and when the next refresh
 * is due.
 */
public final class TokenState {

    private final WAFToken token;
    private final Timestamp expiryTime;
    private final RefreshResult.Status status;
    private final String message;
    private final SDKError error;
    /**
     * This is the only non-final field; the constructor leaves it null, and it is filled in
     * afterwards through setNextRefreshTime.
     */
    private Timestamp nextRefreshTime;

    public TokenState(Builder builder) {
        this.token = builder.token;
        this.expiryTime = builder.expiryTime;
        this.status = builder.status;
        this.message = builder.message;
        this.error = builder.error;
    }

    public WAFToken getToken() {
        return token;
    }

    public Timestamp getExpiryTime() {
        return expiryTime;
    }

    public RefreshResult.Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SDKError getError() {
        return error;
    }

    public Timestamp getNextRefreshTime() {
        return nextRefreshTime;
    }

    public void setNextRefreshTime(Timestamp nextRefreshTime) {
        this.nextRefreshTime = nextRefreshTime;
    }

    /** A non-empty token that has not expired yet. */
    public boolean isValid() {
        // Valid needs a non-null token that isTokenNullOrEmpty does not flag, a known expiry, and
        // the current wall-clock time strictly before that expiry. With an expiry at 10:00:00.000,
        // a check at exactly 10:00:00.000 already returns false, and a state built without
        // setExpiryTime is never valid.
        return token != null && !token.isTokenNullOrEmpty() && expiryTime != null
                && new Timestamp(System.currentTimeMillis()).before(expiryTime);
    }

    public static final class Builder {
        /**
         * This starts as a new WAFToken rather than null, so a state built without setToken, such
         * as the failure state the fetcher builds with only a status and an error, still returns
         * an object from getToken.
         */
        private WAFToken token = new WAFToken();
        private Timestamp expiryTime;
        private RefreshResult.Status status;
        private String message;
        private SDKError error;

        public Builder setToken(WAFToken token) {
            this.token = token;
            return this;
        }

        public Builder setExpiryTime(Timestamp expiryTime) {
            this.expiryTime = expiryTime;
            return this;
        }

        public Builder setStatus(RefreshResult.Status status) {
            this.status = status;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setError(SDKError error) {
            this.error = error;
            return this;
        }
    }
}
