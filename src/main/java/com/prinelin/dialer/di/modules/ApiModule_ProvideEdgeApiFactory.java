/*
 * Provides an EdgeApi on demand. Each get() fetches a Retrofit from the provider and lets
 * ApiModule.provideEdgeApi build the API from it. A null result fails fast with a
 * NullPointerException through checkNotNullFromProvides. Nothing is cached, so every get() goes
 * back to the module.
 */
package com.prinelin.dialer.di.modules;

import com.common.dacmobile.EdgeApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideEdgeApiFactory implements Provider<EdgeApi> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEdgeApiFactory(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EdgeApi get() {
    return provideEdgeApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideEdgeApiFactory create(ApiModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEdgeApiFactory(module, retrofitProvider);
  }

  public static EdgeApi provideEdgeApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEdgeApi(retrofit));
  }
}
