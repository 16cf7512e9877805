package com.a.e;

/**
 * Working state of one of the SDK's hidden-string decoders (positions only; it holds no table and decodes nothing).
 */
public final class WAFConfiguration {
    /**
     * No code here sets or resets these fields; every one starts at 0.
     */
    public int values;
    public int WAFToken;
    public int getValue;
    public int valueOf;
    public int SDKError;
    public int builder;
    public int WAFConfiguration;
}
