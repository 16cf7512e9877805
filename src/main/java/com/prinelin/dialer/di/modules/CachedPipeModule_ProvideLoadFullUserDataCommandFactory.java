/*
 * Asks the module for the LoadFullUserDataCommand pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws an exception if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.command.LoadFullUserDataCommand;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideLoadFullUserDataCommandFactory {
  public static ActionPipe<LoadFullUserDataCommand> provideLoadFullUserDataCommand(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadFullUserDataCommand(janet));
  }
}
