/*
 * Holds three mutable ints, current, max and step, with no behavior.
 */
package com.security.cipher;

public final class RetryCount {
    public int current, max, step;
}
