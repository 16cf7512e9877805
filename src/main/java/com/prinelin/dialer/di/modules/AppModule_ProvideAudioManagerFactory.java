/*
 * Supplies the AudioManager by fetching a Context from its provider on each get() call and passing
 * it to AppModule.provideAudioManager, which looks the service up by name. Both get() and outside
 * callers go through the static provideAudioManager, which throws a NullPointerException if the
 * lookup yields null.
 */
package com.prinelin.dialer.di.modules;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAudioManagerFactory implements Provider<AudioManager> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvideAudioManagerFactory(
      AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    return provideAudioManager(module, contextProvider.get());
  }

  public static AppModule_ProvideAudioManagerFactory create(
      AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideAudioManagerFactory(module, contextProvider);
  }

  public static AudioManager provideAudioManager(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAudioManager(context));
  }
}
