/*
 * Passes the Context to the module's provideContentResolver and returns the ContentResolver, and
 * checkNotNullFromProvides throws if that result is null.
 */
package com.prinelin.dialer.di.modules;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Preconditions;

public final class AppModule_ProvideContentResolverFactory {
  public static ContentResolver provideContentResolver(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
  }
}
