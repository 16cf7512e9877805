/*
 * Supplies the contacts-command pipe by passing the stored module and a Janet taken from the
 * provider to provideContactsCommand. A null return from the module becomes an exception instead
 * of a null pipe.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.command.cursor.ContactsCommand;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class CachedPipeModule_ProvideContactsCommandFactory implements Provider<ActionPipe<ContactsCommand>> {
  private final CachedPipeModule module;
  private final javax.inject.Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideContactsCommandFactory(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    this.module = module;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<ContactsCommand> get() {
    // Janet is looked up at call time, not stored, so this factory can be built before a Janet
    // instance exists.
    return provideContactsCommand(module, janetProvider.get());
  }

  public static CachedPipeModule_ProvideContactsCommandFactory create(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    return new CachedPipeModule_ProvideContactsCommandFactory(module, janetProvider);
  }

  /**
   * Shared by get() and by direct callers, so both paths go through the same null check.
   */
  public static ActionPipe<ContactsCommand> provideContactsCommand(
      CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactsCommand(janet));
  }
}
