/*
 * Mutable holder of two public ints, with no behaviour of its own.
 */
package com.ixtafen.crypto;

public final class IntPair {

    public int first;
    public int second;
}
