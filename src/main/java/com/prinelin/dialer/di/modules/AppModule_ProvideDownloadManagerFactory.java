/*
 * Supplies the DownloadManager by fetching a Context from its provider on each get() call and
 * passing it to AppModule.provideDownloadManager, which looks the service up by name. Both get()
 * and outside callers go through the static provideDownloadManager, which throws a
 * NullPointerException if the lookup yields null.
 */
package com.prinelin.dialer.di.modules;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideDownloadManagerFactory implements Provider<DownloadManager> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvideDownloadManagerFactory(
      AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(module, contextProvider.get());
  }

  public static AppModule_ProvideDownloadManagerFactory create(
      AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideDownloadManagerFactory(module, contextProvider);
  }

  public static DownloadManager provideDownloadManager(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloadManager(context));
  }
}
