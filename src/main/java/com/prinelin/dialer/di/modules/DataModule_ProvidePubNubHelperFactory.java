/*
 * Builds PubNubMAPIHelper for the graph by handing an Application from the injected provider to
 * DataModule.providePubNubHelper.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import com.prinelin.dialer.service.PubNubMAPIHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvidePubNubHelperFactory implements Provider<PubNubMAPIHelper> {
  private final DataModule module;

  /**
   * The Application is resolved through this provider on each get() call.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  public DataModule_ProvidePubNubHelperFactory(
      DataModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PubNubMAPIHelper get() {
    // Each call resolves the Application and constructs a new PubNubMAPIHelper through the module,
    // since nothing is cached here.
    return providePubNubHelper(module, applicationProvider.get());
  }

  public static DataModule_ProvidePubNubHelperFactory create(
      DataModule module, javax.inject.Provider<Application> applicationProvider) {
    return new DataModule_ProvidePubNubHelperFactory(module, applicationProvider);
  }

  public static PubNubMAPIHelper providePubNubHelper(DataModule instance, Application app) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePubNubHelper(app));
  }
}
