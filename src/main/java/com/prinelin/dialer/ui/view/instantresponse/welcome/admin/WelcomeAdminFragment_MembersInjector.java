/*
 * Sets the factory field of a WelcomeAdminFragment from a Dagger provider, writing the
 * package-visible field directly. injectMembers asks the provider for one value per call. The
 * fragment clears the field after building its view model.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome.admin;

import com.prinelin.dialer.di.modules.ViewModelFactoryModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeAdminFragment_MembersInjector implements MembersInjector<WelcomeAdminFragment> {
  private final Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider;

  public WelcomeAdminFragment_MembersInjector(
      Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<WelcomeAdminFragment> create(
      Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider) {
    return new WelcomeAdminFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(WelcomeAdminFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(WelcomeAdminFragment instance,
      ViewModelFactoryModule.ViewModelFactory factory) {
    instance.factory = factory;
  }
}
