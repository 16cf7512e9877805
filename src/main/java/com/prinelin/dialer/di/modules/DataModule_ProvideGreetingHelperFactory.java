/*
 * Builds GreetingHelper for the graph by passing an Application resolved from the injected
 * provider to DataModule.provideGreetingHelper.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import com.prinelin.dialer.ui.util.GreetingHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideGreetingHelperFactory implements Provider<GreetingHelper> {
  private final DataModule module;

  /**
   * Despite its name this provider yields the Application, which the module passes to
   * GreetingHelper.
   */
  private final javax.inject.Provider<Application> contextProvider;

  public DataModule_ProvideGreetingHelperFactory(
      DataModule module, javax.inject.Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GreetingHelper get() {
    // Resolves the Application and calls the module on every call, so each call constructs a new
    // GreetingHelper.
    return provideGreetingHelper(module, contextProvider.get());
  }

  public static DataModule_ProvideGreetingHelperFactory create(
      DataModule module, javax.inject.Provider<Application> contextProvider) {
    return new DataModule_ProvideGreetingHelperFactory(module, contextProvider);
  }

  public static GreetingHelper provideGreetingHelper(DataModule instance, Application context) {
    // A null module result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGreetingHelper(context));
  }
}
