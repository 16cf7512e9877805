/*
 * Lists the signals collected for a token request as enum constants, and SDKError() gives the name
 * each one is sent under, which is the constant's own identifier. Renaming a constant therefore
 * changes the string sent, e.g. WAFToken_2 goes out as "WAFToken_2". Constants such as values,
 * valueOf, name and ordinal can coexist with the enum's implicit methods of those names because
 * fields and methods have separate namespaces.
 */
package com.amazonaws.waf.mobilesdk.a;

/**
 * The signals the SDK collects for a token request, one per provider method. Each signal goes out
 * under its constant's name.
 */
public enum valueOf$valueOf {
    SDKError,
    WAFConfiguration,
    WAFConfiguration$1,
    WAFConfiguration$ApplicationIntegrationURL,
    WAFConfiguration$Build,
    WAFConfiguration$DomainName,
    WAFConfiguration$WAFConfigurationBuilder,
    WAFTokenProvider,
    WAFTokenResultCallback,
    WAFToken_2,
    allGet,
    applicationIntegrationURL,
    backgroundRefreshEnabled,
    build,
    builder,
    builderEmpty,
    codeMax,
    compareTo,
    domainName,
    equals,
    getApplicationIntegrationURL,
    getApplicationIntegrationURLObject,
    getClass,
    getCookieDomain,
    getDeclaringClass,
    getDomainName,
    getMaxErrorTokenRefreshDelayMSec,
    getMaxRetryCount,
    getToken,
    getTokenCookiePath,
    getTokenRefreshDelaySec,
    getValue,
    hashCode,
    isBackgroundRefreshEnabled,
    isSetTokenCookie,
    isTokenNullOrEmpty,
    maxErrorTokenRefreshDelayMSec,
    maxRetryCount,
    name,
    notify,
    notifyAll,
    onTokenReady,
    onTokenResult,
    onValue,
    ordinal,
    setTokenCookie,
    shutdown,
    stringValues,
    toString,
    tokenCookiePath,
    tokenRefreshDelaySec,
    wafconfigurationProvider,
    wait,
    writeReplace,
    values,
    valueOf;

    /** The signal's name as sent. */
    public final String SDKError() {
        // The sent name is exactly the identifier, with no mapping.
        return name();
    }
}
