/*
 * Supplies the in-memory Cache from CacheModule.provideInMemoryCache, which needs no inputs, so
 * only the module is held. Each get() calls the module method again, since this class keeps no
 * instance of its own, and a null result throws.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.util.cache.Cache;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideInMemoryCacheFactory implements Provider<Cache> {
  private final CacheModule module;

  public CacheModule_ProvideInMemoryCacheFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideInMemoryCache(module);
  }

  public static CacheModule_ProvideInMemoryCacheFactory create(CacheModule module) {
    return new CacheModule_ProvideInMemoryCacheFactory(module);
  }

  public static Cache provideInMemoryCache(CacheModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideInMemoryCache());
  }
}
