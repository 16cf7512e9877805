/*
 * Returns the GetContactsCommand pipe the module builds on the given Janet;
 * checkNotNullFromProvides throws if the module returns null instead.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.command.GetContactsCommand;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideGetContactsCommandFactory {
  public static ActionPipe<GetContactsCommand> provideGetContactsCommand(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetContactsCommand(janet));
  }
}
