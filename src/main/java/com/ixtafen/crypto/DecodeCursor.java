package com.ixtafen.crypto;

/**
 * Working state of one of the SDK's hidden-string decoders (positions only; it holds no table and decodes nothing).
 */
public final class DecodeCursor {
    /**
     * A single public field, zero until set, read and written directly.
     */
    public int position;
}
