/*
 * Asks the module for the GetCallHistoryCommand pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.command.GetCallHistoryCommand;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideGetCallHistoryCommandFactory {
  public static ActionPipe<GetCallHistoryCommand> provideGetCallHistoryCommand(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCallHistoryCommand(janet));
  }
}
