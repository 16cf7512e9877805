package com.amazonaws.waf.mobilesdk.a;

/**
 * Why a signal could not be collected: SDKError for an unexpected failure, values for a
 * collection the device refused, getValue for a value the SDK could not produce.
 */
public enum valueOf$getValue {
    /**
     * Declaration order fixes ordinal(); inserting a constant shifts every later one.
     */
    SDKError,
    values,
    getValue
}
