/*
 * Dagger factory that gets the AuthenticationApi from
 * AuthenticationModule.provideAuthenticationApi using the supplied Retrofit instance, and throws a
 * NullPointerException instead of passing on a null result.
 */
package com.prinelin.data.authentication.di;

import com.prinelin.data.authentication.remote.AuthenticationApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class AuthenticationModule_ProvideAuthenticationApiFactory implements Provider {
  public static AuthenticationApi provideAuthenticationApi(AuthenticationModule instance,
       Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationApi(retrofit));
  }
}
