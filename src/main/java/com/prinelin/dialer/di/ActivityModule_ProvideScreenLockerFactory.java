/*
 * Dagger factory that returns the module's ScreenLocker on each get call, with a static variant
 * that takes the module directly.
 */
package com.prinelin.dialer.di;

import com.prinelin.dialer.util.ScreenLocker;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideScreenLockerFactory implements Provider<ScreenLocker> {
  private final ActivityModule module;

  public ActivityModule_ProvideScreenLockerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ScreenLocker get() {
    return provideScreenLocker(module);
  }

  public static ActivityModule_ProvideScreenLockerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideScreenLockerFactory(module);
  }

  public static ScreenLocker provideScreenLocker(ActivityModule instance) {
    // A null result from the module raises a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenLocker());
  }
}
