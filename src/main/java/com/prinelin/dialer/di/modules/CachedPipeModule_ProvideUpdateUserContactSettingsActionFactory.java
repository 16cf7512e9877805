/*
 * Supplies ActionPipe<UpdateUserContactSettingsAction> objects to the dependency graph, built by
 * CachedPipeModule.provideUpdateUserContactSettingsAction from a Janet taken from the injected
 * provider.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.UpdateUserContactSettingsAction;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class CachedPipeModule_ProvideUpdateUserContactSettingsActionFactory
    implements Provider<ActionPipe<UpdateUserContactSettingsAction>> {
  private final CachedPipeModule module;

  /**
   * A provider rather than a Janet, so construction of this factory does not require Janet to
   * exist yet.
   */
  private final javax.inject.Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideUpdateUserContactSettingsActionFactory(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    this.module = module;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<UpdateUserContactSettingsAction> get() {
    // Nothing is cached in this class: every call resolves Janet again and calls through to the
    // module.
    return provideUpdateUserContactSettingsAction(module, janetProvider.get());
  }

  public static CachedPipeModule_ProvideUpdateUserContactSettingsActionFactory create(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    return new CachedPipeModule_ProvideUpdateUserContactSettingsActionFactory(
        module, janetProvider);
  }

  public static ActionPipe<UpdateUserContactSettingsAction>
      provideUpdateUserContactSettingsAction(CachedPipeModule instance, Janet janet) {
    // Fails with NullPointerException if the module returns null, keeping null out of injected
    // fields.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUpdateUserContactSettingsAction(janet));
  }
}
