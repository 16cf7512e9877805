/*
 * Hands ActionPipe<SetDefaultCustomGreeting> objects to the dependency graph by calling
 * CachedPipeModule.provideSetDefaultCustomGreeting with a Janet taken from the injected provider.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.SetDefaultCustomGreeting;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class CachedPipeModule_ProvideSetDefaultCustomGreetingFactory
    implements Provider<ActionPipe<SetDefaultCustomGreeting>> {
  private final CachedPipeModule module;

  /**
   * Kept as a provider, so the Janet instance is only resolved when get() runs.
   */
  private final javax.inject.Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideSetDefaultCustomGreetingFactory(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    this.module = module;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<SetDefaultCustomGreeting> get() {
    // This factory holds no result; each call fetches Janet again and asks the module for a pipe.
    return provideSetDefaultCustomGreeting(module, janetProvider.get());
  }

  public static CachedPipeModule_ProvideSetDefaultCustomGreetingFactory create(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    return new CachedPipeModule_ProvideSetDefaultCustomGreetingFactory(module, janetProvider);
  }

  public static ActionPipe<SetDefaultCustomGreeting> provideSetDefaultCustomGreeting(
      CachedPipeModule instance, Janet janet) {
    // A null from the module becomes a NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSetDefaultCustomGreeting(janet));
  }
}
