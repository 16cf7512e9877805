/*
 * Holds two mutable ints, start and end, with no behavior.
 */
package com.security.cipher;

public final class IndexRange {
    public int start, end;
}
