/*
 * Supplies an RxSensorManager. get() first resolves a SensorManager through sensorManagerProvider,
 * then hands it to HelperModule.provideRxSensorManager via the static helper, which null-checks
 * the result.
 */
package com.prinelin.dialer.di.modules;

import android.hardware.SensorManager;

import com.nvanbenschoten.rxsensor.RxSensorManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HelperModule_ProvideRxSensorManagerFactory implements Provider<RxSensorManager> {
  private final HelperModule module;

  private final javax.inject.Provider<SensorManager> sensorManagerProvider;

  public HelperModule_ProvideRxSensorManagerFactory(HelperModule module,
      javax.inject.Provider<SensorManager> sensorManagerProvider) {
    this.module = module;
    this.sensorManagerProvider = sensorManagerProvider;
  }

  @Override
  public RxSensorManager get() {
    // The SensorManager is resolved before the module method runs, so any failure in obtaining it
    // surfaces here, before an RxSensorManager is created.
    return provideRxSensorManager(module, sensorManagerProvider.get());
  }

  public static HelperModule_ProvideRxSensorManagerFactory create(HelperModule module,
      javax.inject.Provider<SensorManager> sensorManagerProvider) {
    return new HelperModule_ProvideRxSensorManagerFactory(module, sensorManagerProvider);
  }

  public static RxSensorManager provideRxSensorManager(HelperModule instance,
      SensorManager sensorManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxSensorManager(sensorManager));
  }
}
