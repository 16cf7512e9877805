/*
 * Checked exception that the cache get methods throw when no usable stored value is found.
 */
package com.prinelin.dialer.util.cache;

public class InvalidCacheException extends CacheException {
}
