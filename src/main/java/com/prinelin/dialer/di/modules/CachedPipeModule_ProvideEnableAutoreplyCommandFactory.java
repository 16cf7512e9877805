/*
 * Gets the EnableAutoreplyCommand pipe from the module, built on the given Janet, and returns it;
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.EnableAutoreplyCommand;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideEnableAutoreplyCommandFactory {
  public static ActionPipe<EnableAutoreplyCommand> provideEnableAutoreplyCommand(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnableAutoreplyCommand(janet));
  }
}
