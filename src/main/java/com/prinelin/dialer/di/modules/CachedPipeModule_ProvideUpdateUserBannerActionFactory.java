/*
 * Produces ActionPipe<UpdateUserBannerAction> objects for the dependency graph by handing
 * CachedPipeModule.provideUpdateUserBannerAction a Janet obtained from the injected provider.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.UpdateUserBannerAction;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class CachedPipeModule_ProvideUpdateUserBannerActionFactory
    implements Provider<ActionPipe<UpdateUserBannerAction>> {
  private final CachedPipeModule module;

  /**
   * Holding the provider defers resolving Janet until a pipe is actually requested.
   */
  private final javax.inject.Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideUpdateUserBannerActionFactory(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    this.module = module;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<UpdateUserBannerAction> get() {
    // Each call resolves Janet and asks the module for a pipe; this class keeps nothing between
    // calls.
    return provideUpdateUserBannerAction(module, janetProvider.get());
  }

  public static CachedPipeModule_ProvideUpdateUserBannerActionFactory create(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    return new CachedPipeModule_ProvideUpdateUserBannerActionFactory(module, janetProvider);
  }

  public static ActionPipe<UpdateUserBannerAction> provideUpdateUserBannerAction(
      CachedPipeModule instance, Janet janet) {
    // A null returned by the module is reported as a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateUserBannerAction(janet));
  }
}
