/*
 * Checks and holds the settings for fetching a WAF token: the application integration endpoint,
 * the domain the token cookie is scoped to, refresh timing and retry limits. Callers go through
 * staged builder interfaces that require the URL, then the domain name, before build() is
 * reachable. build() hands the builder to the constructor, which rejects out-of-range or malformed
 * values with IllegalArgumentException. The constructor also strips one trailing slash from the
 * URL, checks that the domain is a bare host, and derives the cookie domain and retry count.
 */
package com.amazonaws.waf.mobilesdk.token;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import lombok.Getter;

public class WAFConfiguration {
    /**
     * Seconds between token refreshes, kept by the constructor within 88 to 300 inclusive.
     */
    @Getter
    public long tokenRefreshDelaySec;
    /**
     * Upper bound in milliseconds for the delay after a failed refresh, kept above 0 and at most
     * 30000.
     */
    @Getter
    public long maxErrorTokenRefreshDelayMSec;
    /**
     * Endpoint text with at most one trailing slash removed, which is also the text the URL object
     * is built from.
     */
    public String applicationIntegrationURLString;
    @Getter
    public URL applicationIntegrationURLObject;
    /**
     * Taken from the builder's maxRetryBeforeCallback, or defaulted to 5 with background refresh
     * and 3 without.
     */
    @Getter
    public int maxRetryCount;
    @Getter
    public boolean backgroundRefreshEnabled;
    @Getter
    public boolean setTokenCookie;
    @Getter
    public String domainName;
    /**
     * The domain name with a leading dot, e.g. "example.com" gives ".example.com".
     */
    @Getter
    public String cookieDomain;
    @Getter
    public String tokenCookiePath;

    public WAFConfiguration(WAFConfigurationBuilder WAFConfigurationBuilder) {
        // Both bounds are inclusive: the builder default 88 passes, while 60 or 301 throws.
        if (WAFConfigurationBuilder.tokenRefreshDelaySec > 300L || WAFConfigurationBuilder.tokenRefreshDelaySec < 88L) {
            throw new IllegalArgumentException(String.format("Token Refresh delay must " +
                    ">= %d and <= %d seconds but found %d",
                    88L, 300L, WAFConfigurationBuilder.tokenRefreshDelaySec));
        }

        // Zero and negative values are rejected; 30000 passes and 30001 throws.
        if(WAFConfigurationBuilder.maxErrorTokenRefreshDelayMSec <= 0 || WAFConfigurationBuilder.maxErrorTokenRefreshDelayMSec > 30000L) {
            throw new IllegalArgumentException(String.format("Max retry delay must " +
                    "be > 0 and <= %d milli seconds", 30000L));
        }

        try {
            if (WAFConfigurationBuilder.applicationIntegrationURLString != null) {
                applicationIntegrationURLString = WAFConfigurationBuilder.applicationIntegrationURLString.endsWith("/") ?
                        WAFConfigurationBuilder.applicationIntegrationURLString.substring(0, WAFConfigurationBuilder.applicationIntegrationURLString.length() - 1) :
                        WAFConfigurationBuilder.applicationIntegrationURLString;
                applicationIntegrationURLObject = new URL(applicationIntegrationURLString);
            } else if (WAFConfigurationBuilder.applicationIntegrationURL != null) {
                applicationIntegrationURLString = WAFConfigurationBuilder.applicationIntegrationURL.toString().endsWith("/") ?
                        WAFConfigurationBuilder.applicationIntegrationURL.toString().substring(0,
                                WAFConfigurationBuilder.applicationIntegrationURL.toString().length() - 1) :
                        WAFConfigurationBuilder.applicationIntegrationURL.toString();
                applicationIntegrationURLObject = new URL(applicationIntegrationURLString);
            } else {
                // This IllegalArgumentException is not a MalformedURLException, so it passes the
                // catch below unchanged.
                throw new IllegalArgumentException("Mandatory field Application Integration URL is missing");
            }
        } catch (MalformedURLException malformedProxyUrlException) {
            throw new IllegalArgumentException("Found malformed application integration url", malformedProxyUrlException);
        }
        // Prefixing a scheme makes URI read the value as host and authority, so that path and port
        // can be checked below.
        String maybeDomain = "http://" + WAFConfigurationBuilder.domainName;
        try {
            URI scheme = new URI(WAFConfigurationBuilder.domainName);
            if (scheme.getScheme() != null) {
                throw new IllegalArgumentException("Domain Name isn't valid as it contains scheme");
            }
            // On the bare parse "example.com?a=1" has query "a=1" and is rejected.
            if (scheme.getQuery() != null && !scheme.getQuery().isEmpty()) {
                throw new IllegalArgumentException("Domain Name isn't valid as it contains query");
            }
            URI uri = new URI(maybeDomain);
            // With the prefix, "example.com/app" parses to host "example.com" and path "/app", and
            // is rejected.
            if (uri.getPath() != null && !uri.getPath().isEmpty()) {
                throw new IllegalArgumentException("Domain Name isn't valid as it contains path");
            }
            if (uri.getPort() != -1) {
                throw new IllegalArgumentException("Domain Name isn't valid as it contains port");
            }

        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Domain Name provided isn't a valid URI string", e);
        }
        if(!WAFConfigurationBuilder.tokenCookiePath.startsWith("/")){
            throw new IllegalArgumentException("tokenCookiePath should start with /");
        }
        domainName = WAFConfigurationBuilder.domainName;
        // The leading dot is prepended without checking whether the domain already starts with
        // one.
        cookieDomain = "." + WAFConfigurationBuilder.domainName;
        setTokenCookie = WAFConfigurationBuilder.setTokenCookie;
        tokenCookiePath = WAFConfigurationBuilder.tokenCookiePath;

        tokenRefreshDelaySec = WAFConfigurationBuilder.tokenRefreshDelaySec;

        // An explicit value is accepted from 0 to 10 inclusive.
        if (WAFConfigurationBuilder.maxRetryBeforeCallback != null) {
            if(WAFConfigurationBuilder.maxRetryBeforeCallback < 0 ||
                    WAFConfigurationBuilder.maxRetryBeforeCallback > 10) {
                throw new IllegalArgumentException(String.format("Max retry before return callback must " +
                        "be < %d and >=  0", 10));
            }
        } else {
            // The default is written back into the builder, so it is what the next line reads.
            WAFConfigurationBuilder.maxRetryBeforeCallback = WAFConfigurationBuilder.backgroundRefreshEnabled ?
                    5 : 3;
        }

        maxRetryCount = WAFConfigurationBuilder.maxRetryBeforeCallback;
        maxErrorTokenRefreshDelayMSec = WAFConfigurationBuilder.maxErrorTokenRefreshDelayMSec;
        backgroundRefreshEnabled = WAFConfigurationBuilder.backgroundRefreshEnabled;
    }

    /**
     * Returns the first stage only, so the URL must be supplied before the domain name.
     */
    public static ApplicationIntegrationURL builder() { return new WAFConfigurationBuilder(); }

    public interface ApplicationIntegrationURL {
        DomainName applicationIntegrationURL(URL applicationIntegrationURLValue);
    }

    public interface DomainName{
        Build domainName(String applicationIntegrationDomainNameValue);
    }
    public interface Build {
        WAFConfiguration build();
    }

    /**
     * One object implements all three stages and returns itself from each, so each step fills the
     * same fields that the constructor reads.
     */
    public static class WAFConfigurationBuilder implements
            ApplicationIntegrationURL, DomainName, Build {
        /**
         * The constructor prefers this over the URL object whenever it is non-null.
         */
        private String applicationIntegrationURLString;
        private URL applicationIntegrationURL;
        private String domainName;
        private boolean setTokenCookie = true;
        private String tokenCookiePath = "/";
        private long tokenRefreshDelaySec = 88L;
        /**
         * A boxed Integer so that null means unset and selects the background-dependent default.
         */
        private Integer maxRetryBeforeCallback;
        private long maxErrorTokenRefreshDelayMSec = 5000L;
        private boolean backgroundRefreshEnabled = true;

        private WAFConfigurationBuilder() {}

        @Override
        public DomainName applicationIntegrationURL(URL applicationIntegrationURL) {
            this.applicationIntegrationURL = applicationIntegrationURL;
            return this;
        }

        @Override
        public WAFConfigurationBuilder domainName(String domainName) {
            this.domainName = domainName;
            return this;
        }

        @Override
        public WAFConfiguration build() {
            return new WAFConfiguration(this);
        }
    }

    public long getTokenRefreshDelaySec() {
        return tokenRefreshDelaySec;
    }

    public long getMaxErrorTokenRefreshDelayMSec() {
        return maxErrorTokenRefreshDelayMSec;
    }

    public URL getApplicationIntegrationURLObject() {
        return applicationIntegrationURLObject;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public boolean isBackgroundRefreshEnabled() {
        return backgroundRefreshEnabled;
    }

    public boolean isSetTokenCookie() {
        return setTokenCookie;
    }
    public String getDomainName() {
        return domainName;
    }

    public String getCookieDomain() {
        return cookieDomain;
    }

    public String getTokenCookiePath() {
        return tokenCookiePath;
    }
}
