/*
 * Dagger factory that assembles an UnleashManager from four dependencies: a Context, a
 * SharePrefToggleCache, a TrackEventDataCase and RxPreferences. The providers are stored by create
 * or the constructor, and get resolves them in constructor-argument order before handing off to
 * newInstance.
 */
package com.prinelin.dialer.util.featuremanagement;

import android.content.Context;

import com.prinelin.domain.tracking.TrackEventDataCase;
import com.prinelin.dialer.util.RxPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnleashManager_Factory implements Factory<UnleashManager> {
  public final Provider<Context> contextProvider;
  public final Provider<SharePrefToggleCache> sharePrefToggleCacheProvider;

  public final Provider<TrackEventDataCase> trackEventDataProvider;

  public final Provider<RxPreferences> rxPreferencesProvider;

  public UnleashManager_Factory(
      Provider<Context> contextProvider,
      Provider<SharePrefToggleCache> sharePrefToggleCacheProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<RxPreferences> rxPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharePrefToggleCacheProvider = sharePrefToggleCacheProvider;
    this.trackEventDataProvider = trackEventDataProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public UnleashManager get() {
    return newInstance(
        contextProvider.get(),
        sharePrefToggleCacheProvider.get(),
        trackEventDataProvider.get(),
        rxPreferencesProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same four providers, in the same order.
   */
  public static UnleashManager_Factory create(
      Provider<Context> contextProvider,
      Provider<SharePrefToggleCache> sharePrefToggleCacheProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<RxPreferences> rxPreferencesProvider) {
    return new UnleashManager_Factory(
        contextProvider, sharePrefToggleCacheProvider, trackEventDataProvider, rxPreferencesProvider);
  }

  /**
   * Takes already-resolved dependencies and constructs the manager directly, skipping the
   * providers; the argument order must match UnleashManager's constructor.
   */
  public static UnleashManager newInstance(Context context, SharePrefToggleCache sharePrefToggleCache,
      TrackEventDataCase trackEventData, RxPreferences rxPreferences) {
    return new UnleashManager(context, sharePrefToggleCache, trackEventData, rxPreferences);
  }
}
