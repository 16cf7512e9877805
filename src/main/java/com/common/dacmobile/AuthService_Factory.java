/*
 * Dagger factory that builds an AuthService from a context, an authentication API and a core API.
 * Each get() call asks every provider for a value and passes the three values to newInstance,
 * which calls the constructor. create only wraps the providers and reads none of them.
 */
package com.common.dacmobile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthService_Factory implements Factory<AuthService> {
  public final Provider<Context> contextProvider;

  public final Provider<AuthenticationApi> authenticationApiProvider;

  public final Provider<CoreApi> coreApiProvider;

  public AuthService_Factory(
      Provider<Context> contextProvider,
      Provider<AuthenticationApi> authenticationApiProvider,
      Provider<CoreApi> coreApiProvider) {
    this.contextProvider = contextProvider;
    this.authenticationApiProvider = authenticationApiProvider;
    this.coreApiProvider = coreApiProvider;
  }

  @Override
  public AuthService get() {
    // The providers are read in constructor order on every call, and the factory keeps no
    // instance, so any reuse of a service depends on the providers or on the caller.
    return newInstance(
        contextProvider.get(), authenticationApiProvider.get(), coreApiProvider.get());
  }

  public static AuthService_Factory create(
      Provider<Context> contextProvider,
      Provider<AuthenticationApi> authenticationApiProvider,
      Provider<CoreApi> coreApiProvider) {
    return new AuthService_Factory(contextProvider, authenticationApiProvider, coreApiProvider);
  }

  public static AuthService newInstance(
      Context context, AuthenticationApi authenticationApi, CoreApi coreApi) {
    return new AuthService(context, authenticationApi, coreApi);
  }
}
