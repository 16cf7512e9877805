/*
 * Supplies the shared Gson. get() fetches a Context from contextProvider and passes it through the
 * static provideGson. That method calls RootModule.provideGson and rejects a null result.
 */
package com.prinelin.dialer.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RootModule_ProvideGsonFactory implements Provider<Gson> {
  private final RootModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public RootModule_ProvideGsonFactory(RootModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Gson get() {
    // A fresh GsonBuilder configuration runs on every call; reusing one Gson depends on the
    // scoping applied around this factory.
    return provideGson(module, contextProvider.get());
  }

  public static RootModule_ProvideGsonFactory create(RootModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new RootModule_ProvideGsonFactory(module, contextProvider);
  }

  public static Gson provideGson(RootModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson(context));
  }
}
