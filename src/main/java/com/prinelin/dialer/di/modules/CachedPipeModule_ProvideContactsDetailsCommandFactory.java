/*
 * Turns the module's contact-details provider method into a Provider object. Construction only
 * stores the module and the Janet provider; work happens in get(), which resolves Janet, asks the
 * module for the pipe, and rejects a null result.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.command.cursor.ContactsDetailsCommand;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class CachedPipeModule_ProvideContactsDetailsCommandFactory implements Provider<ActionPipe<ContactsDetailsCommand>> {
  private final CachedPipeModule module;
  private final javax.inject.Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideContactsDetailsCommandFactory(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    this.module = module;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<ContactsDetailsCommand> get() {
    // Each invocation reaches createPipe again, so calling it twice adds two different pipes to
    // the module's registry.
    return provideContactsDetailsCommand(module, janetProvider.get());
  }

  public static CachedPipeModule_ProvideContactsDetailsCommandFactory create(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    return new CachedPipeModule_ProvideContactsDetailsCommandFactory(module, janetProvider);
  }

  /**
   * Called with an explicit module instance, so it works against any CachedPipeModule, not only
   * the one this factory holds.
   */
  public static ActionPipe<ContactsDetailsCommand> provideContactsDetailsCommand(
      CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactsDetailsCommand(janet));
  }
}
