/*
 * Supplies the persistent Cache by fetching RxPreferences from its provider on each get() call and
 * passing it to CacheModule.providePersistCache, which pairs a memory engine with a preferences
 * engine. This class keeps no instance of its own. Both get() and outside callers go through the
 * static providePersistCache, which throws a NullPointerException if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.cache.Cache;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvidePersistCacheFactory implements Provider<Cache> {
  private final CacheModule module;

  private final javax.inject.Provider<RxPreferences> rxPreferencesProvider;

  public CacheModule_ProvidePersistCacheFactory(
      CacheModule module, javax.inject.Provider<RxPreferences> rxPreferencesProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Cache get() {
    return providePersistCache(module, rxPreferencesProvider.get());
  }

  public static CacheModule_ProvidePersistCacheFactory create(
      CacheModule module, javax.inject.Provider<RxPreferences> rxPreferencesProvider) {
    return new CacheModule_ProvidePersistCacheFactory(module, rxPreferencesProvider);
  }

  public static Cache providePersistCache(CacheModule module, RxPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.providePersistCache(rxPreferences));
  }
}
