/*
 * Builds a Retrofit by passing the Application, an OkHttpClient and a Gson converter factory to
 * ApiModule.provideAuthRetrofit. The Application and converter factory are resolved on every
 * get(). The client arrives as a Lazy, so the module alone decides whether and when the client is
 * created. A null return from the module becomes a NullPointerException through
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

public final class ApiModule_ProvideAuthRetrofitFactory implements Provider<Retrofit> {
  private final ApiModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideAuthRetrofitFactory(ApiModule module,
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy wraps the client provider so that the first Lazy.get() resolves the client
    // and later calls on that Lazy return the same instance under double-checked locking. The
    // wrapping is done again on each get() of this factory.
    return provideAuthRetrofit(module, applicationProvider.get(), DoubleCheck.lazy(okHttpClientProvider), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideAuthRetrofitFactory create(ApiModule module,
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideAuthRetrofitFactory(module, applicationProvider, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  /**
   * Callers that already hold a Lazy client can use this static form directly, skipping the
   * provider lookups in get().
   */
  public static Retrofit provideAuthRetrofit(ApiModule instance, Application application,
      Lazy<OkHttpClient> okHttpClient, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRetrofit(application, okHttpClient, gsonConverterFactory));
  }
}
