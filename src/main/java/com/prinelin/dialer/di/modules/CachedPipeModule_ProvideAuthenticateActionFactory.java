/*
 * Adapts CachedPipeModule.provideAuthenticateAction to a Provider. Each get() fetches a Janet from
 * the held provider and calls the module through the static helper, which throws instead of
 * returning a null pipe.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.AuthenticateCommand;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class CachedPipeModule_ProvideAuthenticateActionFactory implements Provider<ActionPipe<AuthenticateCommand>> {
  private final CachedPipeModule module;
  private final javax.inject.Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideAuthenticateActionFactory(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    this.module = module;
    this.janetProvider = janetProvider;
  }

  /**
   * Nothing is cached here: every call runs the module method again, which creates a new pipe and
   * adds it to the module's registry.
   */
  @Override
  public ActionPipe<AuthenticateCommand> get() {
    return provideAuthenticateAction(module, janetProvider.get());
  }

  public static CachedPipeModule_ProvideAuthenticateActionFactory create(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    return new CachedPipeModule_ProvideAuthenticateActionFactory(module, janetProvider);
  }

  /**
   * Static entry point usable without a factory instance; the null check applies to either path.
   */
  public static ActionPipe<AuthenticateCommand> provideAuthenticateAction(
      CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticateAction(janet));
  }
}
