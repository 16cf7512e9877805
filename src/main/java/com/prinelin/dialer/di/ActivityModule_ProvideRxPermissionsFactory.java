/*
 * Dagger factory that returns the module's RxPermissions for the captured activity on each get
 * call, with a static variant that takes the module directly.
 */
package com.prinelin.dialer.di;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideRxPermissionsFactory implements Provider<RxPermissions> {
  private final ActivityModule module;

  public ActivityModule_ProvideRxPermissionsFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(module);
  }

  public static ActivityModule_ProvideRxPermissionsFactory create(ActivityModule module) {
    return new ActivityModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions provideRxPermissions(ActivityModule instance) {
    // Throws a NullPointerException if the module method returns null, so injected fields never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideRxPermissions());
  }
}
