package com.cipher.state;

/**
 * Working state of one of the SDK's hidden-string decoders (positions only; it holds no table and decodes nothing).
 */
public final class isTokenNullOrEmpty {
    public int valueOf;
}
