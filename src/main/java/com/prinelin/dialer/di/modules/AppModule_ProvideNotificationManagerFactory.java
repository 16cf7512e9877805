/*
 * Passes the Context to the module's provideNotificationManager and returns the result, and
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Preconditions;

public final class AppModule_ProvideNotificationManagerFactory {
  public static NotificationManager provideNotificationManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }
}
