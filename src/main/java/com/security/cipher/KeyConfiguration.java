/*
 * Holds mutable chars and ints as plain fields, with no behavior.
 */
package com.security.cipher;

public final class KeyConfiguration {
    public char tokenChar, valueChar;
    public int mode, sizeA, sizeB;
    public int valueA, valueB;
}
