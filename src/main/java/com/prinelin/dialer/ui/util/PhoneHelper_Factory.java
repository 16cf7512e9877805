/*
 * Dagger-style provider that builds a new PhoneHelper from the Context supplied by an injected
 * provider, either through get() or through the static newInstance.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;

import dagger.internal.Provider;

public final class PhoneHelper_Factory implements Provider<PhoneHelper> {
  private final javax.inject.Provider<Context> contextProvider;

  public PhoneHelper_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * A Context is fetched and a new helper created on every call; nothing is cached here.
   */
  @Override public PhoneHelper get() {
    return newInstance(contextProvider.get());
  }

  public static PhoneHelper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new PhoneHelper_Factory(contextProvider);
  }

  /** Proxies {@link PhoneHelper#PhoneHelper(Context)}. */
  public static PhoneHelper newInstance(Context context) {
    return new PhoneHelper(context);
  }
}
