/*
 * Asks the module for the GetTextingEnabledCommand pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws an exception if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.GetTextingEnabledCommand;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideGetTextingEnabledCommandFactory {
  public static ActionPipe<GetTextingEnabledCommand> provideGetTextingEnabledCommand(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetTextingEnabledCommand(janet));
  }
}
