package com.guard.cipher;

/**
 * Working state of one of the SDK's hidden-string decoders (positions only; it holds no table and decodes nothing).
 */
public final class CipherState {
    /**
     * Public fields, zero until set; callers read and write them directly.
     */
    public int index;
    public int seed;
}
