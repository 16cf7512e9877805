/*
 * Provides the PSTN-call pipe by forwarding to provideCreatePSTNCallAction with the held module
 * and a Janet obtained per call. A null from the module surfaces as an exception at this point.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.CreatePSTNCallCommand;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class CachedPipeModule_ProvideCreatePSTNCallActionFactory implements Provider<ActionPipe<CreatePSTNCallCommand>> {
  private final CachedPipeModule module;
  private final javax.inject.Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideCreatePSTNCallActionFactory(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    this.module = module;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<CreatePSTNCallCommand> get() {
    // There is no memoization at this level; every get() yields a newly created and registered
    // pipe.
    return provideCreatePSTNCallAction(module, janetProvider.get());
  }

  public static CachedPipeModule_ProvideCreatePSTNCallActionFactory create(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    return new CachedPipeModule_ProvideCreatePSTNCallActionFactory(module, janetProvider);
  }

  /**
   * The helper and get() share one code path, so the null check cannot be skipped by calling
   * either one.
   */
  public static ActionPipe<CreatePSTNCallCommand> provideCreatePSTNCallAction(
      CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreatePSTNCallAction(janet));
  }
}
