/*
 * Contract for a typed key-value cache whose reads report a miss by throwing.
 */
package com.prinelin.dialer.util.cache;

public interface Cache {
    public <T> T get(String key, Class<T> clazz) throws InvalidCacheException;

    public void set(String key, Object data);

    void clear();
}
