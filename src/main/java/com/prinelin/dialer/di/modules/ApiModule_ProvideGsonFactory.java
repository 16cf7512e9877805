/*
 * Supplies a GsonConverterFactory by fetching the Application from its provider on every get()
 * call and handing it to ApiModule.provideGson. Both get() and outside callers go through the
 * static provideGson, which throws a NullPointerException if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideGsonFactory implements Provider<GsonConverterFactory> {
  private final ApiModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public ApiModule_ProvideGsonFactory(
      ApiModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The application provider is asked anew on each call, so any scoping of the Application comes
    // from that provider, not from this class.
    return provideGson(module, applicationProvider.get());
  }

  public static ApiModule_ProvideGsonFactory create(
      ApiModule module, javax.inject.Provider<Application> applicationProvider) {
    return new ApiModule_ProvideGsonFactory(module, applicationProvider);
  }

  public static GsonConverterFactory provideGson(ApiModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideGson(application));
  }
}
