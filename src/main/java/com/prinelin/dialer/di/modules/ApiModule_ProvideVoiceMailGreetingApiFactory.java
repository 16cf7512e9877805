/*
 * Supplies the VoiceMailAPI.IVoiceMailGreetingAPI by fetching a Retrofit from its provider on each
 * get() call and passing it to ApiModule.provideVoiceMailGreetingApi. Both get() and outside
 * callers go through the static provideVoiceMailGreetingApi, which throws a NullPointerException
 * if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.common.dacmobile.VoiceMailAPI;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVoiceMailGreetingApiFactory
    implements Provider<VoiceMailAPI.IVoiceMailGreetingAPI> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVoiceMailGreetingApiFactory(
      ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoiceMailAPI.IVoiceMailGreetingAPI get() {
    // The Retrofit is resolved fresh on every call, and which one arrives depends on the provider
    // passed to create(), since ApiModule has several Retrofit bindings.
    return provideVoiceMailGreetingApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVoiceMailGreetingApiFactory create(
      ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVoiceMailGreetingApiFactory(module, retrofitProvider);
  }

  public static VoiceMailAPI.IVoiceMailGreetingAPI provideVoiceMailGreetingApi(
      ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideVoiceMailGreetingApi(retrofit));
  }
}
