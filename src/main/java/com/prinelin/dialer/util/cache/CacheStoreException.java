/*
 * Checked cache exception subtype, built only through its no-argument constructor.
 */
package com.prinelin.dialer.util.cache;

public class CacheStoreException extends CacheException {
    public CacheStoreException() {

    }
}
