/*
 * Builds PubNubEDGEHelper for the graph by resolving the Application from its provider and passing
 * it to DataModule.providePubNubEDGEHelper.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import com.prinelin.dialer.service.PubNubEDGEHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvidePubNubEDGEHelperFactory implements Provider<PubNubEDGEHelper> {
  private final DataModule module;

  /**
   * Kept as a provider so the Application is fetched only inside get().
   */
  private final javax.inject.Provider<Application> applicationProvider;

  public DataModule_ProvidePubNubEDGEHelperFactory(
      DataModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PubNubEDGEHelper get() {
    // This factory keeps nothing between calls, so each call resolves the Application and
    // constructs a new PubNubEDGEHelper.
    return providePubNubEDGEHelper(module, applicationProvider.get());
  }

  public static DataModule_ProvidePubNubEDGEHelperFactory create(
      DataModule module, javax.inject.Provider<Application> applicationProvider) {
    return new DataModule_ProvidePubNubEDGEHelperFactory(module, applicationProvider);
  }

  public static PubNubEDGEHelper providePubNubEDGEHelper(
      DataModule instance, Application application) {
    // A null from the module becomes a NullPointerException before reaching callers.
    return Preconditions.checkNotNullFromProvides(
        instance.providePubNubEDGEHelper(application));
  }
}
