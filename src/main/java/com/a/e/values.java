package com.a.e;

/**
 * Working state of one of the SDK's hidden-string decoders (positions only; it holds no table and decodes nothing).
 */
public final class values {
    /**
     * Nothing in this class resets the fields; both start at 0.
     */
    public int getValue;
    public int SDKError;
}
