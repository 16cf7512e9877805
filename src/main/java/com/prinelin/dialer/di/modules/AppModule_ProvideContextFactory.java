/*
 * Returns the module's Context, and checkNotNullFromProvides throws if provideContext returns
 * null.
 */
package com.prinelin.dialer.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory {
  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
