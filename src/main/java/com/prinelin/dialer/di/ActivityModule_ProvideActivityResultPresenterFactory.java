/*
 * Dagger factory that returns the module's ActivityResultPresenter on each get call. The static
 * method lets callers obtain it from a module instance without creating a factory.
 */
package com.prinelin.dialer.di;

import com.prinelin.dialer.ui.util.ActivityResultPresenter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideActivityResultPresenterFactory implements Provider<ActivityResultPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityResultPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ActivityResultPresenter get() {
    return provideActivityResultPresenter(module);
  }

  public static ActivityModule_ProvideActivityResultPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityResultPresenterFactory(module);
  }

  public static ActivityResultPresenter provideActivityResultPresenter(ActivityModule instance) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the injected classes.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityResultPresenter());
  }
}
