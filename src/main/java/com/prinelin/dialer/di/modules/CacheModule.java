/*
 * Provides two named Cache singletons: one backed only by memory, and one that layers a memory
 * engine over an RxPreferences-backed engine. Consumers choose between them by the @Named
 * qualifier.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.cache.Cache;
import com.prinelin.dialer.util.cache.CompositeCache;
import com.prinelin.dialer.util.cache.SingleCache;
import com.prinelin.dialer.util.cache.engine.InMemoryCacheEngine;
import com.prinelin.dialer.util.cache.engine.RxPreferencesCacheEngine;

import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class CacheModule {
    public static final String CACHE_PERSIST = "pc";
    public static final String CACHE_IN_MEMORY = "imc";

    @Provides
    @Named(CACHE_IN_MEMORY)
    @Singleton
    public Cache provideInMemoryCache() {
        return new SingleCache(new InMemoryCacheEngine());
    }

    @Provides
    @Named(CACHE_PERSIST)
    @Singleton
    public Cache providePersistCache(RxPreferences rxPreferences) {
        // Engines are added memory first, then preferences, and CompositeCache receives them in
        // that order.
        ArrayList engines = new ArrayList<>();
        engines.add(new InMemoryCacheEngine());
        engines.add(new RxPreferencesCacheEngine(rxPreferences));
        return new CompositeCache(engines);
    }
}
