/*
 * Asks the module for the GetCallerNameCommand pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.command.GetCallerNameCommand;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideGetCallerNameCommandFactory {
  public static ActionPipe<GetCallerNameCommand> provideGetCallerNameCommand(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCallerNameCommand(janet));
  }
}
