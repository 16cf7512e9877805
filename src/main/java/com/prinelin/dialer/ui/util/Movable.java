/*
 * Single-method contract that lets callers ask whether an implementor is moving.
 */
package com.prinelin.dialer.ui.util;

public interface Movable {
    boolean isMoving();
}
