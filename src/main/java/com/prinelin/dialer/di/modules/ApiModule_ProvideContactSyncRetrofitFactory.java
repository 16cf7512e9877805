/*
 * Produces the Retrofit returned by ApiModule.provideContactSyncRetrofit from three inputs: the
 * Application, a lazily resolved OkHttpClient and a Gson converter factory. The Application and
 * converter factory are fetched from their providers on every get(). The client is wrapped so that
 * it is created only if the module actually calls get() on it. If the module returns null,
 * checkNotNullFromProvides throws a NullPointerException instead of passing null on.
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

public final class ApiModule_ProvideContactSyncRetrofitFactory implements Provider<Retrofit> {
  private final ApiModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideContactSyncRetrofitFactory(ApiModule module,
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The Lazy made by DoubleCheck.lazy memoizes the first client it resolves, so the module sees
    // one instance for all its own calls to Lazy.get(), while this factory wraps the provider
    // again on each get().
    return provideContactSyncRetrofit(module, applicationProvider.get(), DoubleCheck.lazy(okHttpClientProvider), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideContactSyncRetrofitFactory create(ApiModule module,
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideContactSyncRetrofitFactory(module, applicationProvider, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  /**
   * This static entry point takes inputs that are already resolved, letting a caller supply its
   * own Lazy client.
   */
  public static Retrofit provideContactSyncRetrofit(ApiModule instance, Application application,
      Lazy<OkHttpClient> okHttpClient, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactSyncRetrofit(application, okHttpClient, gsonConverterFactory));
  }
}
