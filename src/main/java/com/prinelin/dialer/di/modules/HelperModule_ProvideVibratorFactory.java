/*
 * Supplies the Android Vibrator. get() pulls a GHMApplication from appProvider and passes it to
 * HelperModule.provideVibrator through the static helper, which rejects a null result.
 */
package com.prinelin.dialer.di.modules;

import android.os.Vibrator;

import com.prinelin.dialer.GHMApplication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HelperModule_ProvideVibratorFactory implements Provider<Vibrator> {
  private final HelperModule module;

  private final javax.inject.Provider<GHMApplication> appProvider;

  public HelperModule_ProvideVibratorFactory(HelperModule module,
      javax.inject.Provider<GHMApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Vibrator get() {
    return provideVibrator(module, appProvider.get());
  }

  public static HelperModule_ProvideVibratorFactory create(HelperModule module,
      javax.inject.Provider<GHMApplication> appProvider) {
    return new HelperModule_ProvideVibratorFactory(module, appProvider);
  }

  /**
   * A device without a vibrator service makes the module return null, which then throws here
   * rather than reaching the caller.
   */
  public static Vibrator provideVibrator(HelperModule instance, GHMApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.provideVibrator(app));
  }
}
