/*
 * Supplies the Retrofit instance used for unified conversations. Each get() call fetches an
 * Application and a GsonConverterFactory from their providers and passes them to
 * ApiModule.provideUnifiedConversationsRetrofit, along with a deferred OkHttpClient. The
 * constructor and create() only store the four inputs, so nothing is resolved before get() runs.
 * Both get() and outside callers go through the static provideUnifiedConversationsRetrofit, which
 * throws a NullPointerException if the module returns null.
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

public final class ApiModule_ProvideUnifiedConversationsRetrofitFactory
    implements Provider<Retrofit> {
  private final ApiModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideUnifiedConversationsRetrofitFactory(
      ApiModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideUnifiedConversationsRetrofit(
        module,
        applicationProvider.get(),
        DoubleCheck.lazy(okHttpClientProvider),
        gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideUnifiedConversationsRetrofitFactory create(
      ApiModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideUnifiedConversationsRetrofitFactory(
        module, applicationProvider, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideUnifiedConversationsRetrofit(
      ApiModule module,
      Application application,
      Lazy<OkHttpClient> okHttpClient,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(
        module.provideUnifiedConversationsRetrofit(application, okHttpClient, gsonConverterFactory));
  }
}
