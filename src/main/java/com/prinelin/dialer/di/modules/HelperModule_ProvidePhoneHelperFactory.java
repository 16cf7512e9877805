/*
 * Supplies a PhoneHelper. get() pulls the Application from applicationProvider and sends it
 * through the static providePhoneHelper. That method calls HelperModule.providePhoneHelper and
 * rejects a null result.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HelperModule_ProvidePhoneHelperFactory implements Provider<PhoneHelper> {
  private final HelperModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public HelperModule_ProvidePhoneHelperFactory(HelperModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PhoneHelper get() {
    // The Application is requested on every call, and the module method runs again each time. Any
    // reuse of one PhoneHelper is left to whatever wraps this factory.
    return providePhoneHelper(module, applicationProvider.get());
  }

  public static HelperModule_ProvidePhoneHelperFactory create(HelperModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new HelperModule_ProvidePhoneHelperFactory(module, applicationProvider);
  }

  public static PhoneHelper providePhoneHelper(HelperModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneHelper(application));
  }
}
