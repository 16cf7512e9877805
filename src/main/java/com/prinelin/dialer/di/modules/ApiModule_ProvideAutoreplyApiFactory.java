/*
 * Supplies the autoreply API interface on demand. Each get() takes a Retrofit from its provider
 * and lets ApiModule.provideAutoreplyApi build the interface from it, and checkNotNullFromProvides
 * throws a NullPointerException if the module returns null. No instance is kept, so repeated get()
 * calls repeat that work.
 */
package com.prinelin.dialer.di.modules;

import com.common.dacmobile.AutoreplyAPI;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAutoreplyApiFactory implements Provider<AutoreplyAPI.IAutoreplyAPI> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAutoreplyApiFactory(ApiModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AutoreplyAPI.IAutoreplyAPI get() {
    return provideAutoreplyApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAutoreplyApiFactory create(ApiModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAutoreplyApiFactory(module, retrofitProvider);
  }

  public static AutoreplyAPI.IAutoreplyAPI provideAutoreplyApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutoreplyApi(retrofit));
  }
}
