/*
 * Dagger factory that returns the module's CNameLoader, built from the captured activity, on each
 * get call. It has a static variant that takes the module directly.
 */
package com.prinelin.dialer.di;

import com.prinelin.dialer.service.CNameLoader;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideUserNameLoaderFactory implements Provider<CNameLoader> {
  private final ActivityModule module;

  public ActivityModule_ProvideUserNameLoaderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CNameLoader get() {
    return provideUserNameLoader(module);
  }

  public static ActivityModule_ProvideUserNameLoaderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideUserNameLoaderFactory(module);
  }

  public static CNameLoader provideUserNameLoader(ActivityModule instance) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserNameLoader());
  }
}
