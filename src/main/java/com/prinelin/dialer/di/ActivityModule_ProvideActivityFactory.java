/*
 * Returns the module's Activity, and checkNotNullFromProvides throws if provideActivity returns
 * null.
 */
package com.prinelin.dialer.di;

import android.app.Activity;

import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory {
  public static Activity provideActivity(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
