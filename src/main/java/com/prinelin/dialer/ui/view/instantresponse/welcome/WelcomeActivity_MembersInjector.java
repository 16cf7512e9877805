/*
 * Fills the factory and connectivityUtil fields of a WelcomeActivity from Dagger providers. It
 * writes the fields directly, so they must not be private and must be visible in this package.
 * injectMembers takes one value from each provider per call. The static inject methods let a
 * component set a single field on its own.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome;

import com.prinelin.dialer.di.modules.ViewModelFactoryModule;
import com.prinelin.dialer.util.ConnectivityUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider;

  private final Provider<ConnectivityUtil> connectivityUtilProvider;

  public WelcomeActivity_MembersInjector(
      Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider,
      Provider<ConnectivityUtil> connectivityUtilProvider) {
    this.factoryProvider = factoryProvider;
    this.connectivityUtilProvider = connectivityUtilProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider,
      Provider<ConnectivityUtil> connectivityUtilProvider) {
    return new WelcomeActivity_MembersInjector(factoryProvider, connectivityUtilProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The two assignments are independent; the factory is just set first.
    injectFactory(instance, factoryProvider.get());
    injectConnectivityUtil(instance, connectivityUtilProvider.get());
  }

  public static void injectFactory(WelcomeActivity instance,
      ViewModelFactoryModule.ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectConnectivityUtil(WelcomeActivity instance,
      ConnectivityUtil connectivityUtil) {
    instance.connectivityUtil = connectivityUtil;
  }
}
