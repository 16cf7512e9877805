/*
 * Creates a Retrofit by combining the Application, an OkHttpClient and a Gson converter factory in
 * ApiModule.provideCoreRetrofit. The Application and converter factory are resolved from their
 * providers on each get(). The client is handed over as a Lazy, so it is built only when the
 * module first asks for it. A null from the module is turned into a NullPointerException by
 * checkNotNullFromProvides.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideCoreRetrofitFactory implements Provider<Retrofit> {
  private final ApiModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideCoreRetrofitFactory(ApiModule module,
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Wrapping the provider with DoubleCheck.lazy means the module's repeated Lazy.get() calls all
    // see the instance resolved first; the wrap itself is redone each time this factory's get()
    // runs.
    return provideCoreRetrofit(module, applicationProvider.get(), DoubleCheck.lazy(okHttpClientProvider), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideCoreRetrofitFactory create(ApiModule module,
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideCoreRetrofitFactory(module, applicationProvider, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  /**
   * Callers that already hold resolved inputs can use this static form without constructing the
   * factory.
   */
  public static Retrofit provideCoreRetrofit(ApiModule instance, Application application,
      Lazy<OkHttpClient> okHttpClient, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreRetrofit(application, okHttpClient, gsonConverterFactory));
  }
}
