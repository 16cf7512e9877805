/*
 * Builds RxPreferences through the module's providePreferences from the given Context and Gson;
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import android.content.Context;
import com.google.gson.Gson;
import com.prinelin.dialer.util.RxPreferences;

import dagger.internal.Preconditions;

public final class DataModule_ProvidePreferencesFactory {
  public static RxPreferences providePreferences(DataModule instance, Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context, gson));
  }
}
