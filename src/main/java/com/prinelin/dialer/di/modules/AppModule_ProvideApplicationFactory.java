/*
 * Returns the module's Application, and checkNotNullFromProvides turns a null from
 * provideApplication into an exception.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory {
  public static Application provideApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
