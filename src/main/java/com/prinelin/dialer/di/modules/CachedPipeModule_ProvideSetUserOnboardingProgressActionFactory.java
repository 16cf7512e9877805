/*
 * Hands ActionPipe<SetUserOnboardingProgressAction> objects to the dependency graph by giving
 * CachedPipeModule.provideSetUserOnboardingProgressAction a Janet resolved from the injected
 * provider.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.SetUserOnboardingProgressAction;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class CachedPipeModule_ProvideSetUserOnboardingProgressActionFactory
    implements Provider<ActionPipe<SetUserOnboardingProgressAction>> {
  private final CachedPipeModule module;

  /**
   * Stored as a provider rather than a Janet so resolution waits until a pipe is requested.
   */
  private final javax.inject.Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideSetUserOnboardingProgressActionFactory(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    this.module = module;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<SetUserOnboardingProgressAction> get() {
    // Nothing is stored between calls: every get() resolves Janet anew and invokes the module
    // method again.
    return provideSetUserOnboardingProgressAction(module, janetProvider.get());
  }

  public static CachedPipeModule_ProvideSetUserOnboardingProgressActionFactory create(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    return new CachedPipeModule_ProvideSetUserOnboardingProgressActionFactory(
        module, janetProvider);
  }

  public static ActionPipe<SetUserOnboardingProgressAction> provideSetUserOnboardingProgressAction(
      CachedPipeModule instance, Janet janet) {
    // Rejects a null result from the module with a NullPointerException before it reaches any
    // dependent.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSetUserOnboardingProgressAction(janet));
  }
}
