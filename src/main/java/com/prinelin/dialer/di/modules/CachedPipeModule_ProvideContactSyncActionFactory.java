/*
 * Lets the graph obtain the contact-sync pipe by holding the module and a Janet provider and
 * delegating to provideContactSyncAction on demand. Janet is resolved on each get() rather than at
 * construction.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.ContactSyncAction;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class CachedPipeModule_ProvideContactSyncActionFactory implements Provider<ActionPipe<ContactSyncAction>> {
  private final CachedPipeModule module;
  private final javax.inject.Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideContactSyncActionFactory(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    this.module = module;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<ContactSyncAction> get() {
    // Each call builds and registers a fresh pipe through the module, so holding on to one pipe is
    // up to whatever wraps this provider.
    return provideContactSyncAction(module, janetProvider.get());
  }

  /**
   * Same as the constructor; it exists so callers can build the factory without using new.
   */
  public static CachedPipeModule_ProvideContactSyncActionFactory create(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    return new CachedPipeModule_ProvideContactSyncActionFactory(module, janetProvider);
  }

  public static ActionPipe<ContactSyncAction> provideContactSyncAction(
      CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactSyncAction(janet));
  }
}
