/*
 * Returns the module's support FragmentManager, and Dagger's checkNotNullFromProvides throws if
 * provideSupportFragmentManager returns null.
 */
package com.prinelin.dialer.di;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSupportFragmentManagerFactory {
  public static FragmentManager provideSupportFragmentManager(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSupportFragmentManager());
  }
}
