/*
 * Supplies the GHMApplication held by AppModule; it needs no other inputs, so only the module is
 * stored. Each get() asks the module again, and a null application fails with a
 * NullPointerException in the static provideGHMApplication.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.GHMApplication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideGHMApplicationFactory implements Provider<GHMApplication> {
  private final AppModule module;

  public AppModule_ProvideGHMApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GHMApplication get() {
    return provideGHMApplication(module);
  }

  public static AppModule_ProvideGHMApplicationFactory create(AppModule module) {
    return new AppModule_ProvideGHMApplicationFactory(module);
  }

  public static GHMApplication provideGHMApplication(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGHMApplication());
  }
}
