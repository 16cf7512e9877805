/*
 * Asks the module for the RestorePasswordCommand pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.command.RestorePasswordCommand;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideRestorePasswordCommandFactory {
  public static ActionPipe<RestorePasswordCommand> provideRestorePasswordCommand(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestorePasswordCommand(janet));
  }
}
