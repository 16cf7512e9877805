/*
 * Two choices that callers pass to repository reads such as getState and getMessages.
 */
package com.prinelin.dialer.repository;

public enum CachePolicy {
    NORMAL,
    FORCE_RELOAD
}
