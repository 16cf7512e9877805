/*
 * Supplies the Android SensorManager. get() takes a GHMApplication from applicationProvider and
 * lets HelperModule.provideSensorManager look the service up. The static helper then applies a
 * non-null check.
 */
package com.prinelin.dialer.di.modules;

import android.hardware.SensorManager;

import com.prinelin.dialer.GHMApplication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HelperModule_ProvideSensorManagerFactory implements Provider<SensorManager> {
  private final HelperModule module;

  private final javax.inject.Provider<GHMApplication> applicationProvider;

  public HelperModule_ProvideSensorManagerFactory(HelperModule module,
      javax.inject.Provider<GHMApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SensorManager get() {
    return provideSensorManager(module, applicationProvider.get());
  }

  public static HelperModule_ProvideSensorManagerFactory create(HelperModule module,
      javax.inject.Provider<GHMApplication> applicationProvider) {
    return new HelperModule_ProvideSensorManagerFactory(module, applicationProvider);
  }

  public static SensorManager provideSensorManager(HelperModule instance,
      GHMApplication application) {
    // If getSystemService yields null, checkNotNullFromProvides throws a NullPointerException
    // here. Consumers such as the RxSensorManager binding therefore never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSensorManager(application));
  }
}
