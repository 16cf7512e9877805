/*
 * Dagger factory that builds a SharePrefToggleCache from a Context and a Gson, each taken from its
 * own Provider.
 */
package com.prinelin.dialer.util.featuremanagement;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePrefToggleCache_Factory implements Factory<SharePrefToggleCache> {
  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public SharePrefToggleCache_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharePrefToggleCache get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static SharePrefToggleCache_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SharePrefToggleCache_Factory(contextProvider, gsonProvider);
  }

  /**
   * Skips the providers and passes the given objects straight to the constructor.
   */
  public static SharePrefToggleCache newInstance(Context context, Gson gson) {
    return new SharePrefToggleCache(context, gson);
  }
}
