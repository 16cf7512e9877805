/*
 * Supplies an OkHttpClient. It resolves five inputs (a RefreshTokenAction, an ActionPipe for that
 * action, a Gson, a Context and a SharedData) and passes them to ApiModule.provideOkHttp. The
 * constructor and create() only keep the providers, and every get() call fetches all five afresh
 * and runs the module method once. Unlike the Retrofit factories, which defer the client behind a
 * Lazy, nothing is deferred here: every dependency is resolved before the module method runs.
 */
package com.prinelin.dialer.di.modules;

import android.content.Context;

import com.common.dacmobile.SharedData;
import com.google.gson.Gson;
import com.prinelin.dialer.service.api.RefreshTokenAction;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpFactory implements Provider<OkHttpClient> {
  private final ApiModule module;

  private final javax.inject.Provider<RefreshTokenAction> refreshTokenActionProvider;

  private final javax.inject.Provider<ActionPipe<RefreshTokenAction>> refreshTokenPipeProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<SharedData> sharedDataProvider;

  public ApiModule_ProvideOkHttpFactory(
      ApiModule module,
      javax.inject.Provider<RefreshTokenAction> refreshTokenActionProvider,
      javax.inject.Provider<ActionPipe<RefreshTokenAction>> refreshTokenPipeProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SharedData> sharedDataProvider) {
    this.module = module;
    this.refreshTokenActionProvider = refreshTokenActionProvider;
    this.refreshTokenPipeProvider = refreshTokenPipeProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.sharedDataProvider = sharedDataProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are fetched in parameter order, left to right; if any provider throws, the later
    // ones are not asked and the module method is never reached.
    return provideOkHttp(
        module,
        refreshTokenActionProvider.get(),
        refreshTokenPipeProvider.get(),
        gsonProvider.get(),
        contextProvider.get(),
        sharedDataProvider.get());
  }

  public static ApiModule_ProvideOkHttpFactory create(
      ApiModule module,
      javax.inject.Provider<RefreshTokenAction> refreshTokenActionProvider,
      javax.inject.Provider<ActionPipe<RefreshTokenAction>> refreshTokenPipeProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SharedData> sharedDataProvider) {
    return new ApiModule_ProvideOkHttpFactory(
        module,
        refreshTokenActionProvider,
        refreshTokenPipeProvider,
        gsonProvider,
        contextProvider,
        sharedDataProvider);
  }

  public static OkHttpClient provideOkHttp(
      ApiModule module,
      RefreshTokenAction refreshTokenAction,
      ActionPipe<RefreshTokenAction> refreshTokenPipe,
      Gson gson,
      Context context,
      SharedData sharedData) {
    // A null from the module fails here with a NullPointerException instead of reaching the code
    // being injected.
    return Preconditions.checkNotNullFromProvides(
        module.provideOkHttp(refreshTokenAction, refreshTokenPipe, gson, context, sharedData));
  }
}
