/*
 * Asks the module for the LoadFullUserDetailsCommand pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws an exception if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideLoadFullUserDetailsCommandFactory {
  public static ActionPipe<LoadFullUserDetailsCommand> provideLoadFullUserDetailsCommand(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadFullUserDetailsCommand(janet));
  }
}
