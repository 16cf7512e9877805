/*
 * Dagger factory that asks WAFModule for the WAF SDK configuration built from the Application
 * context, and fails with a NullPointerException if the module returns null.
 */
package com.prinelin.data.network;

import android.app.Application;

import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class WAFModule_ProvideWAFConfigurationFactory implements Provider {
  public static WAFConfiguration provideWAFConfiguration(WAFModule instance,
      Application context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWAFConfiguration(context));
  }
}
