/*
 * Produces ActionPipe<SyncUserSettingsCommand> objects for the dependency graph by passing a
 * provider-supplied Janet to CachedPipeModule.provideSyncUserSettingsCommand.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.command.SyncUserSettingsCommand;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class CachedPipeModule_ProvideSyncUserSettingsCommandFactory
    implements Provider<ActionPipe<SyncUserSettingsCommand>> {
  private final CachedPipeModule module;

  /**
   * The Janet dependency stays behind this provider until get() is called.
   */
  private final javax.inject.Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideSyncUserSettingsCommandFactory(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    this.module = module;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<SyncUserSettingsCommand> get() {
    // No value is kept here, so each call resolves Janet and runs the module method again.
    return provideSyncUserSettingsCommand(module, janetProvider.get());
  }

  public static CachedPipeModule_ProvideSyncUserSettingsCommandFactory create(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    return new CachedPipeModule_ProvideSyncUserSettingsCommandFactory(module, janetProvider);
  }

  public static ActionPipe<SyncUserSettingsCommand> provideSyncUserSettingsCommand(
      CachedPipeModule instance, Janet janet) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncUserSettingsCommand(janet));
  }
}
