/*
 * Wraps exactly one engine as a cache, passing writes and clears straight through and turning an
 * invalid or null read into an exception.
 */
package com.prinelin.dialer.util.cache;

public class SingleCache implements Cache {
    public final CacheEngine engine;

    public SingleCache(CacheEngine cacheEngine) {
        this.engine = cacheEngine;
    }

    @Override
    public <T> T get(String key, Class<T> clazz) throws InvalidCacheException {
        if (engine.isValid(key)) {
            // A valid key can still give null when the engine cannot produce the requested type.
            final T data = engine.get(key, clazz);
            if (data != null) {
                return data;
            }
        }

        // A miss is never returned as null.
        throw new InvalidCacheException();
    }

    @Override
    public void set(String key, Object data) {
        engine.set(key, data);
    }

    @Override
    public void clear() {
        engine.clear();
    }
}
