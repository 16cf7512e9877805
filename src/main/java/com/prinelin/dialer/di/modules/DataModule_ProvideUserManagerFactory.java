/*
 * Supplies UserDataHelper to the graph by passing an Application resolved from the injected
 * provider to DataModule.provideUserManager.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import com.prinelin.dialer.service.UserDataHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideUserManagerFactory implements Provider<UserDataHelper> {
  private final DataModule module;

  /**
   * The Application is fetched lazily through this provider, inside get().
   */
  private final javax.inject.Provider<Application> applicationProvider;

  public DataModule_ProvideUserManagerFactory(
      DataModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserDataHelper get() {
    // No caching here: each call resolves the Application and constructs a new UserDataHelper via
    // the module.
    return provideUserManager(module, applicationProvider.get());
  }

  public static DataModule_ProvideUserManagerFactory create(
      DataModule module, javax.inject.Provider<Application> applicationProvider) {
    return new DataModule_ProvideUserManagerFactory(module, applicationProvider);
  }

  public static UserDataHelper provideUserManager(DataModule instance, Application application) {
    // Throws NullPointerException if the module returns null, keeping null out of dependents such
    // as ApiCallHelper.
    return Preconditions.checkNotNullFromProvides(instance.provideUserManager(application));
  }
}
