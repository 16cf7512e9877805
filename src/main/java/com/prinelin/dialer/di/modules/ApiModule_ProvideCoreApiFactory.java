/*
 * Provides a CoreApi on demand. Each get() asks the Retrofit provider for an instance and passes
 * it to ApiModule.provideCoreApi, and checkNotNullFromProvides throws a NullPointerException if
 * that returns null. No result is cached in this class, so each get() reaches the module again.
 */
package com.prinelin.dialer.di.modules;

import com.common.dacmobile.CoreApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCoreApiFactory implements Provider<CoreApi> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCoreApiFactory(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoreApi get() {
    return provideCoreApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCoreApiFactory create(ApiModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCoreApiFactory(module, retrofitProvider);
  }

  public static CoreApi provideCoreApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreApi(retrofit));
  }
}
