package com.prinelin.dialer.util.cache;

import lombok.SneakyThrows;

/**
 * Cache over one engine with the same miss semantics as CompositeCache.
 */
public class SingleCache implements Cache {
    public final CacheEngine engine;

    public SingleCache(CacheEngine cacheEngine) {
        this.engine = cacheEngine;
    }

    @Override
    @SneakyThrows
    public Object get(String key, Class clazz) {
        if (engine.isValid(key)) {
            final Object data = engine.get(key, clazz);
            if (data != null) {
                return data;
            }
        }

        // A miss is never returned as null; SneakyThrows lets this checked exception escape
        // undeclared.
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
