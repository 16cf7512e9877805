/*
 * Layers several engines behind one cache. Reads try the engines in list order and return the
 * first non-null value, while writes and clears go to every engine.
 */
package com.prinelin.dialer.util.cache;

import java.util.List;


public class CompositeCache implements Cache {
    /**
     * List order sets read priority, and the list is kept as passed in, not copied.
     */
    public final List<CacheEngine> cacheEngines;

    public CompositeCache(List<CacheEngine> cacheEngines) {
        this.cacheEngines = cacheEngines;
    }

    @Override
    public <T> T get(String key, Class<T> clazz) throws InvalidCacheException {
        for (final CacheEngine cacheEngine : cacheEngines) {
            if (cacheEngine.isValid(key)) {
                // An engine can report the key valid yet return null, for example on a type
                // mismatch, and the loop then moves to the next engine.
                final T data = cacheEngine.get(key, clazz);
                if (data != null) {
                    return data;
                }
            }
        }
        // Callers see a miss only as this exception, never as null.
        throw new InvalidCacheException();
    }

    @Override
    public void set(String key, Object data) {
        for (final CacheEngine cacheEngine : cacheEngines) {
            cacheEngine.set(key, data);

        }
    }

    @Override
    public void clear() {
        for (final CacheEngine cacheEngine : cacheEngines) {
            cacheEngine.clear();
        }
    }
}
