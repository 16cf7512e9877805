/*
 * Supplies the UnifiedInboxApi by fetching a Retrofit from its provider on each get() call and
 * passing it to ApiModule.provideUnifiedInboxApi. Both get() and outside callers go through the
 * static provideUnifiedInboxApi, which throws a NullPointerException if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.common.dacmobile.UnifiedInboxApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUnifiedInboxApiFactory implements Provider<UnifiedInboxApi> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUnifiedInboxApiFactory(
      ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UnifiedInboxApi get() {
    // Which Retrofit arrives depends on the provider passed to create(), since ApiModule offers
    // more than one Retrofit binding.
    return provideUnifiedInboxApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideUnifiedInboxApiFactory create(
      ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUnifiedInboxApiFactory(module, retrofitProvider);
  }

  public static UnifiedInboxApi provideUnifiedInboxApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideUnifiedInboxApi(retrofit));
  }
}
