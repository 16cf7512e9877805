/*
 * Asks the module for the LoadVideoThumbnailCommand pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws an exception if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideLoadVideoThumbnailCommandFactory {
  public static ActionPipe<LoadVideoThumbnailCommand> provideLoadVideoThumbnailCommand(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadVideoThumbnailCommand(janet));
  }
}
