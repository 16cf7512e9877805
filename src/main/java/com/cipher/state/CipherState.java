package com.cipher.state;

/**
 * Working state of the SDK's pair-substitution string table: the position in the input, the
 * current pair of characters and their rows and columns in the table.
 */
public final class CipherState {
    public int index;
    public char first;
    public char second;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
}
