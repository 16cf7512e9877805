/*
 * Exposes the delete-call-destination pipe as a Provider by keeping the module and a Janet
 * provider, then invoking provideDeleteCallDestinationAction each time get() is called. The helper
 * checks the module's result, so no caller receives a null pipe from this path.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.DeleteCallDestinationAction;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class CachedPipeModule_ProvideDeleteCallDestinationActionFactory implements Provider<ActionPipe<DeleteCallDestinationAction>> {
  private final CachedPipeModule module;
  private final javax.inject.Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideDeleteCallDestinationActionFactory(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    this.module = module;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<DeleteCallDestinationAction> get() {
    // Resolves Janet at call time and creates a new pipe per call; the module adds each one to its
    // registry.
    return provideDeleteCallDestinationAction(module, janetProvider.get());
  }

  public static CachedPipeModule_ProvideDeleteCallDestinationActionFactory create(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    return new CachedPipeModule_ProvideDeleteCallDestinationActionFactory(module, janetProvider);
  }

  /**
   * Can be called directly with any module instance and Janet, bypassing the stored provider but
   * keeping the null check.
   */
  public static ActionPipe<DeleteCallDestinationAction> provideDeleteCallDestinationAction(
      CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteCallDestinationAction(janet));
  }
}
