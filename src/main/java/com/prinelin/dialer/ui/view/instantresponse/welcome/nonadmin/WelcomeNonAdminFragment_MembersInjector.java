/*
 * Sets the view model factory on a WelcomeNonAdminFragment: injectMembers pulls one factory from
 * the stored provider and passes it to injectFactory, which writes the fragment's factory field
 * directly.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin;

import com.prinelin.dialer.di.modules.ViewModelFactoryModule;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeNonAdminFragment_MembersInjector implements MembersInjector<WelcomeNonAdminFragment> {
  private final Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider;

  public WelcomeNonAdminFragment_MembersInjector(Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<WelcomeNonAdminFragment> create(
      Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider) {
    return new WelcomeNonAdminFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(WelcomeNonAdminFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(WelcomeNonAdminFragment instance, ViewModelFactoryModule.ViewModelFactory factory) {
    // The field is written without a setter, so the fragment's factory field must stay visible to
    // this package; making it private or renaming it breaks this line.
    instance.factory = factory;
  }
}
