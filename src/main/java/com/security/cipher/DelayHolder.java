/*
 * Holds a single mutable int delaySec, with no behavior of its own.
 */
package com.security.cipher;

public final class DelayHolder {
    public int delaySec;
}
