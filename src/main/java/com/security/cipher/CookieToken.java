/*
 * Holds a single mutable int value, with no behavior of its own.
 */
package com.security.cipher;

public final class CookieToken {
    public int value;
}
