/*
 * Supplies the TextingAPI.ITextingAPI by fetching a Retrofit from its provider on each get() call
 * and passing it to ApiModule.provideTextingApi. Both get() and outside callers go through the
 * static provideTextingApi, which throws a NullPointerException if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.common.dacmobile.TextingAPI;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTextingApiFactory implements Provider<TextingAPI.ITextingAPI> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTextingApiFactory(
      ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TextingAPI.ITextingAPI get() {
    // Which Retrofit arrives depends on the provider handed to create(), since more than one
    // Retrofit binding exists in ApiModule.
    return provideTextingApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideTextingApiFactory create(
      ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTextingApiFactory(module, retrofitProvider);
  }

  public static TextingAPI.ITextingAPI provideTextingApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideTextingApi(retrofit));
  }
}
