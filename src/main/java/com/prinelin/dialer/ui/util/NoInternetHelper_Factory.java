/*
 * Dagger provider for NoInternetHelper. Each get builds a new instance from the current value of
 * the ConnectivityUtil provider, and newInstance does the same from a ConnectivityUtil passed in
 * directly.
 */
package com.prinelin.dialer.ui.util;

import com.prinelin.dialer.util.ConnectivityUtil;

import dagger.internal.Provider;

public final class NoInternetHelper_Factory implements Provider<NoInternetHelper> {
  private final javax.inject.Provider<ConnectivityUtil> connectivityUtilProvider;

  public NoInternetHelper_Factory(javax.inject.Provider<ConnectivityUtil> connectivityUtilProvider) {
    this.connectivityUtilProvider = connectivityUtilProvider;
  }

  @Override
  public NoInternetHelper get() {
    // Nothing is cached here, so any scoping must come from whatever wraps this factory.
    return newInstance(connectivityUtilProvider.get());
  }

  public static NoInternetHelper_Factory create(
      javax.inject.Provider<ConnectivityUtil> connectivityUtilProvider) {
    return new NoInternetHelper_Factory(connectivityUtilProvider);
  }

  public static NoInternetHelper newInstance(ConnectivityUtil connectivityUtil) {
    return new NoInternetHelper(connectivityUtil);
  }
}
