/*
 * Holds a single mutable int position, with no behavior.
 */
package com.security.cipher;

public final class TokenMarker {
    public int position;
}
