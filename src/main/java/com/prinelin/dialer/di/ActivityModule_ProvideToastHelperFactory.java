/*
 * Dagger factory for ToastHelper. Each get call resolves a Context through the injected provider
 * and passes it to the module method. The static variant accepts a Context already in hand.
 */
package com.prinelin.dialer.di;

import android.content.Context;

import com.prinelin.dialer.util.ToastHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideToastHelperFactory implements Provider<ToastHelper> {
  private final ActivityModule module;

  /**
   * Resolved lazily on each get call, so the Context comes from whatever binding the graph
   * supplies at that time.
   */
  private final javax.inject.Provider<Context> contextProvider;

  public ActivityModule_ProvideToastHelperFactory(ActivityModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastHelper get() {
    return provideToastHelper(module, contextProvider.get());
  }

  public static ActivityModule_ProvideToastHelperFactory create(ActivityModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ActivityModule_ProvideToastHelperFactory(module, contextProvider);
  }

  public static ToastHelper provideToastHelper(ActivityModule instance, Context context) {
    // checkNotNullFromProvides turns a null ToastHelper from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideToastHelper(context));
  }
}
