/*
 * Supplies a ContactHelper. get() obtains the Application from its provider and passes it, with
 * the held HelperModule, to the static provideContactHelper. That method calls the module and
 * throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import com.prinelin.dialer.ui.util.ContactHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HelperModule_ProvideContactHelperFactory implements Provider<ContactHelper> {
  private final HelperModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public HelperModule_ProvideContactHelperFactory(HelperModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactHelper get() {
    return provideContactHelper(module, applicationProvider.get());
  }

  public static HelperModule_ProvideContactHelperFactory create(HelperModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new HelperModule_ProvideContactHelperFactory(module, applicationProvider);
  }

  /**
   * Static, so code that already holds a module and an Application can run the same null-checked
   * call without building a factory.
   */
  public static ContactHelper provideContactHelper(HelperModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactHelper(application));
  }
}
