/*
 * Storage backend for a cache, with isValid to test a key before reading it.
 */
package com.prinelin.dialer.util.cache;

public interface CacheEngine {

    public boolean isValid(String key);

    public <T> T get(String key, Class<T> clazz);

    public void set(String key, Object data);

    void clear();
}
