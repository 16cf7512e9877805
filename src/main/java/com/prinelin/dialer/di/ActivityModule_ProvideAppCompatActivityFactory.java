/*
 * Dagger factory that hands out the module's captured AppCompatActivity on each get call, with a
 * static variant that takes the module directly.
 */
package com.prinelin.dialer.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideAppCompatActivityFactory implements Provider<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideAppCompatActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideAppCompatActivity(module);
  }

  public static ActivityModule_ProvideAppCompatActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAppCompatActivityFactory(module);
  }

  public static AppCompatActivity provideAppCompatActivity(ActivityModule instance) {
    // Throws a NullPointerException if the module's activity field is null, for example when the
    // module was built from a detached fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideAppCompatActivity());
  }
}
