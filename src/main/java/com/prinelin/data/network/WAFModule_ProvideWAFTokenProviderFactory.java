/*
 * Dagger factory that creates the WAF token provider through WAFModule from a WAFConfiguration,
 * the type the sibling configuration factory produces, and the Application; a null result throws a
 * NullPointerException.
 */
package com.prinelin.data.network;

import android.app.Application;

import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class WAFModule_ProvideWAFTokenProviderFactory implements Provider {
  public static WAFTokenProvider provideWAFTokenProvider(WAFModule instance,
      WAFConfiguration configuration, Application context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWAFTokenProvider(configuration, context));
  }
}
