/*
 * Holds a WAFConfiguration token, a double and a WAFConfiguration getValue instance as public
 * mutable fields, which the three-argument constructor fills together.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

public class isTokenNullOrEmpty {
    public WAFConfiguration.WAFToken SDKError;
    public WAFConfiguration.getValue WAFToken;
    public double valueOf;

    public isTokenNullOrEmpty() {
    }

    public isTokenNullOrEmpty(WAFConfiguration.WAFToken token, double valueOf, WAFConfiguration.getValue value) {
        this.SDKError = token;
        this.valueOf = valueOf;
        this.WAFToken = value;
    }
}
