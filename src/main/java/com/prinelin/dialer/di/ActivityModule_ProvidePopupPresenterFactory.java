/*
 * Dagger factory that calls the module's popup presenter method on each get call. Because that
 * method builds a new SimplePopupPresenter, each call returns a fresh object.
 */
package com.prinelin.dialer.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mortar.PopupPresenter;

public final class ActivityModule_ProvidePopupPresenterFactory implements Provider<PopupPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvidePopupPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PopupPresenter get() {
    return providePopupPresenter(module);
  }

  public static ActivityModule_ProvidePopupPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvidePopupPresenterFactory(module);
  }

  public static PopupPresenter providePopupPresenter(ActivityModule instance) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePopupPresenter());
  }
}
