/*
 * Holds two chars and two int indexes as plain fields.
 */
package com.security.cipher;

public final class SymbolEntry {
    public char keyChar;
    public char valueChar;
    public int keyIndex;
    public int valueIndex;
}
