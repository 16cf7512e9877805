/*
 * Dagger factory for MakeCallHelper. Each get call first pulls an ActivityResultPresenter from the
 * injected provider and then passes it to the module method. The static variant takes an already
 * resolved presenter, so callers can skip the provider.
 */
package com.prinelin.dialer.di;

import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.MakeCallHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideMakeCallPresenterHelperFactory implements Provider<MakeCallHelper> {
  private final ActivityModule module;

  /**
   * Held as a provider rather than an instance, so the presenter is resolved only when get runs,
   * and again on every call.
   */
  private final javax.inject.Provider<ActivityResultPresenter> activityResultProvider;

  public ActivityModule_ProvideMakeCallPresenterHelperFactory(ActivityModule module,
      javax.inject.Provider<ActivityResultPresenter> activityResultProvider) {
    this.module = module;
    this.activityResultProvider = activityResultProvider;
  }

  @Override
  public MakeCallHelper get() {
    return provideMakeCallPresenterHelper(module, activityResultProvider.get());
  }

  public static ActivityModule_ProvideMakeCallPresenterHelperFactory create(ActivityModule module,
      javax.inject.Provider<ActivityResultPresenter> activityResultProvider) {
    return new ActivityModule_ProvideMakeCallPresenterHelperFactory(module, activityResultProvider);
  }

  public static MakeCallHelper provideMakeCallPresenterHelper(ActivityModule instance,
      ActivityResultPresenter activityResultPresenter) {
    // A null helper from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMakeCallPresenterHelper(activityResultPresenter));
  }
}
