/*
 * Supplies ActionPipe<SaveUserDetailsAction> objects to the dependency graph by passing a Janet
 * from the injected provider to CachedPipeModule.provideSaveUserDetailsAction.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.SaveUserDetailsAction;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class CachedPipeModule_ProvideSaveUserDetailsActionFactory
    implements Provider<ActionPipe<SaveUserDetailsAction>> {
  private final CachedPipeModule module;

  private final javax.inject.Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideSaveUserDetailsActionFactory(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    this.module = module;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<SaveUserDetailsAction> get() {
    // Janet is fetched from its provider on every call rather than at construction, and nothing is
    // cached here, so each get() runs the module method again.
    return provideSaveUserDetailsAction(module, janetProvider.get());
  }

  public static CachedPipeModule_ProvideSaveUserDetailsActionFactory create(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    return new CachedPipeModule_ProvideSaveUserDetailsActionFactory(module, janetProvider);
  }

  public static ActionPipe<SaveUserDetailsAction> provideSaveUserDetailsAction(
      CachedPipeModule instance, Janet janet) {
    // Throws NullPointerException if the module method returns null, so dependents never receive a
    // null pipe.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveUserDetailsAction(janet));
  }
}
