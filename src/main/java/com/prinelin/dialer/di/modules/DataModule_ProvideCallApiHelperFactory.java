/*
 * Builds ApiCallHelper for the graph by resolving the Application, UserDataHelper and PhoneHelper
 * providers and passing their results to DataModule.provideCallApiHelper. Only providers are
 * stored, so no dependency is resolved until get() is called.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideCallApiHelperFactory implements Provider<ApiCallHelper> {
  private final DataModule module;

  /**
   * Each dependency is held as a provider and is resolved again on every get() call.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<UserDataHelper> userDataHelperProvider;

  private final javax.inject.Provider<PhoneHelper> phoneHelperProvider;

  public DataModule_ProvideCallApiHelperFactory(
      DataModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<UserDataHelper> userDataHelperProvider,
      javax.inject.Provider<PhoneHelper> phoneHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.phoneHelperProvider = phoneHelperProvider;
  }

  @Override
  public ApiCallHelper get() {
    // Providers are resolved in argument order, and since this factory keeps no result, each call
    // builds a new ApiCallHelper through the module method.
    return provideCallApiHelper(
        module, applicationProvider.get(), userDataHelperProvider.get(), phoneHelperProvider.get());
  }

  public static DataModule_ProvideCallApiHelperFactory create(
      DataModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<UserDataHelper> userDataHelperProvider,
      javax.inject.Provider<PhoneHelper> phoneHelperProvider) {
    // Same as the constructor; exists so callers can build the factory through a static method.
    return new DataModule_ProvideCallApiHelperFactory(
        module, applicationProvider, userDataHelperProvider, phoneHelperProvider);
  }

  public static ApiCallHelper provideCallApiHelper(
      DataModule instance,
      Application application,
      UserDataHelper userDataHelper,
      PhoneHelper phoneHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, rather than
    // handing null to dependents.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCallApiHelper(application, userDataHelper, phoneHelper));
  }
}
