/*
 * Checked base type for the cache package's exceptions, holding no message or data.
 */
package com.prinelin.dialer.util.cache;

public class CacheException extends Exception {
}
