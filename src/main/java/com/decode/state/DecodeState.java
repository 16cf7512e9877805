package com.decode.state;

/**
 * Working state of one of the SDK's hidden-string decoders (positions only; it holds no table and decodes nothing).
 */
public final class DecodeState {
    /**
     * Plain public fields, zero or '\0' until a caller sets them.
     */
    public char currentChar;
    public char previousChar;
    public int index;
    public int position;
}
