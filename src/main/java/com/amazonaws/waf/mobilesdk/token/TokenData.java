/*
 * Holds a WAF token with its state, raw string, creation and expiration times and an SDKError, and
 * decides whether the token is still usable. Values are collected on the nested Builder through
 * chained setters and copied into a TokenData by the constructor, which reads them through the
 * Builder's static accessors. The Builder has no setter for the creation time, so setCreated fills
 * it after construction. isValid holds the only logic, comparing the expiration with the current
 * clock.
 */
package com.amazonaws.waf.mobilesdk.token;

import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;
import com.amazonaws.waf.mobilesdk.state.TokenState;

import java.sql.Timestamp;

public final class TokenData {

    public WAFToken wafToken;
    public TokenState tokenState;
    /**
     * isValid looks only at wafToken, never at this string.
     */
    public String tokenString;
    public Timestamp expiration;
    public Timestamp created;

    public com.amazonaws.waf.mobilesdk.publicmodel.SDKError config;

    public final WAFToken getWafToken() {
        return this.wafToken;
    }

    public final TokenState getTokenState() {
        return this.tokenState;
    }

    public final Timestamp getExpiration() {
        return this.expiration;
    }

    public final Timestamp getCreated() {
        return this.created;
    }

    public final void setCreated(Timestamp created) {
        this.created = created;
    }

    public final com.amazonaws.waf.mobilesdk.publicmodel.SDKError getConfig() {
        return config;
    }

    /**
     * Copies each Builder field once, so later builder changes do not reach this object, although
     * the WAFToken reference is shared rather than copied.
     */
    public TokenData(com.amazonaws.waf.mobilesdk.token.TokenData.Builder builder) {
        this.wafToken = com.amazonaws.waf.mobilesdk.token.TokenData.Builder.getWafToken(builder);
        this.tokenState = com.amazonaws.waf.mobilesdk.token.TokenData.Builder.getTokenState(builder);
        this.tokenString = com.amazonaws.waf.mobilesdk.token.TokenData.Builder.getTokenString(builder);
        this.expiration = com.amazonaws.waf.mobilesdk.token.TokenData.Builder.getExpiration(builder);
        this.created = com.amazonaws.waf.mobilesdk.token.TokenData.Builder.getCreated(builder);
        this.config = com.amazonaws.waf.mobilesdk.token.TokenData.Builder.getConfig(builder);
    }

    /**
     * Returns true only when an expiration is set, the token object exists with a non-empty
     * string, and the current time is strictly before the expiration: an expiration one second
     * ahead gives true, one equal to now gives false.
     */
    public final boolean isValid() {
        if (this.expiration != null && this.wafToken != null && !this.wafToken.isTokenNullOrEmpty()) {
            Timestamp currentTimestamp = new Timestamp(System.currentTimeMillis());

            return currentTimestamp.before(this.expiration);
        }

        return false;
    }

    public static final class Builder {

        /**
         * Starts as an empty WAFToken rather than null, so an unset token makes isValid return
         * false through isTokenNullOrEmpty instead of the null check.
         */
        public WAFToken wafToken = new WAFToken();
        public TokenState tokenState;
        public String tokenString;
        public Timestamp expiration;
        public Timestamp created;
        public com.amazonaws.waf.mobilesdk.publicmodel.SDKError config;

        public static WAFToken getWafToken(com.amazonaws.waf.mobilesdk.token.TokenData.Builder builder) {
            return builder.wafToken;
        }

        public static TokenState getTokenState(com.amazonaws.waf.mobilesdk.token.TokenData.Builder builder) {
            return builder.tokenState;
        }

        public static String getTokenString(com.amazonaws.waf.mobilesdk.token.TokenData.Builder builder) {
            return builder.tokenString;
        }

        public static Timestamp getExpiration(com.amazonaws.waf.mobilesdk.token.TokenData.Builder builder) {
            return builder.expiration;
        }

        public static Timestamp getCreated(com.amazonaws.waf.mobilesdk.token.TokenData.Builder builder) {
            return builder.created;
        }

        public static com.amazonaws.waf.mobilesdk.publicmodel.SDKError getConfig(com.amazonaws.waf.mobilesdk.token.TokenData.Builder builder) {
            return builder.config;
        }

        /**
         * Each setter returns this so calls can be chained before the builder is handed to the
         * TokenData constructor.
         */
        public final com.amazonaws.waf.mobilesdk.token.TokenData.Builder setWafToken(WAFToken wafToken) {
            this.wafToken = wafToken;
            return this;
        }

        public final com.amazonaws.waf.mobilesdk.token.TokenData.Builder setTokenState(TokenState state) {
            this.tokenState = state;
            return this;
        }

        public final com.amazonaws.waf.mobilesdk.token.TokenData.Builder setTokenString(String tokenString) {
            this.tokenString = tokenString;
            return this;
        }

        public final com.amazonaws.waf.mobilesdk.token.TokenData.Builder setExpiration(Timestamp timestamp) {
            this.expiration = timestamp;
            return this;
        }

        public final com.amazonaws.waf.mobilesdk.token.TokenData.Builder setConfig(com.amazonaws.waf.mobilesdk.publicmodel.SDKError config) {
            this.config = config;
            return this;
        }

    }
}
