/*
 * Asks the module for the GetEditContactUriCommand pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws an exception if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideGetEditContactUriCommandFactory {
  public static ActionPipe<GetEditContactUriCommand> provideGetEditContactUriCommand(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetEditContactUriCommand(janet));
  }
}
