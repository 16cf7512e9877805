/*
 * Supplies an AuthenticationApi on demand. Each get() asks the Retrofit provider for an instance
 * and hands it to ApiModule.provideAuthApi, and Dagger's checkNotNullFromProvides turns a null
 * result into a NullPointerException. Nothing is cached here, so every get() calls the module
 * again.
 */
package com.prinelin.dialer.di.modules;

import com.common.dacmobile.AuthenticationApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAuthApiFactory implements Provider<AuthenticationApi> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthApiFactory(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticationApi get() {
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAuthApiFactory create(ApiModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthApiFactory(module, retrofitProvider);
  }

  /**
   * The static form builds the API from an already resolved Retrofit without going through a
   * provider.
   */
  public static AuthenticationApi provideAuthApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(retrofit));
  }
}
