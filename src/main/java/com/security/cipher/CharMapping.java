/*
 * Holds one mutable int index and one char symbol, with no behavior.
 */
package com.security.cipher;

public final class CharMapping {
    public int index;
    public char symbol;
}
