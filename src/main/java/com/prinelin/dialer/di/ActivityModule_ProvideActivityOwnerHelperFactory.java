/*
 * Dagger factory that builds an ActivityHelper by calling the module's provider method each time
 * get runs. The static method does the same from a bare module instance, without creating a
 * factory.
 */
package com.prinelin.dialer.di;

import com.prinelin.dialer.ui.view.ActivityHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideActivityOwnerHelperFactory implements Provider<ActivityHelper> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityOwnerHelperFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ActivityHelper get() {
    return provideActivityOwnerHelper(module);
  }

  public static ActivityModule_ProvideActivityOwnerHelperFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityOwnerHelperFactory(module);
  }

  public static ActivityHelper provideActivityOwnerHelper(ActivityModule instance) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityOwnerHelper());
  }
}
