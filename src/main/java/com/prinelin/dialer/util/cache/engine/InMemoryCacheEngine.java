/*
 * Keeps cache entries in a process-local HashMap, so values last only as long as this instance and
 * come back as the same objects that were stored.
 */
package com.prinelin.dialer.util.cache.engine;

import com.prinelin.dialer.util.cache.CacheEngine;

import java.util.HashMap;
import java.util.Map;

public class InMemoryCacheEngine implements CacheEngine {
    public Map cache;

    public InMemoryCacheEngine() {
        cache = new HashMap();
    }

    @Override
    public boolean isValid(String key) {
        // A key mapped to null counts as absent.
        return cache.containsKey(key) && cache.get(key) != null;
    }

    @Override
    public <T> T get(String key, Class<T> clazz) {
        final Object object = cache.get(key);
        // A stored value of another type gives null instead of a ClassCastException, and
        // subclasses of clazz still match.
        if (object != null && clazz.isAssignableFrom(object.getClass())) {
            return clazz.cast(cache.get(key));
        }

        return null;
    }

    @Override
    public void set(String key, Object data) {
        cache.put(key, data);
    }

    @Override
    public void clear() {
        cache.clear();
    }
}
