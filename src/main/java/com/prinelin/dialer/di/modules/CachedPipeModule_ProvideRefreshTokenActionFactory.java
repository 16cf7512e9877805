/*
 * Returns the RefreshTokenAction pipe the module builds on the given Janet;
 * checkNotNullFromProvides throws if the module returns null instead.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.RefreshTokenAction;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideRefreshTokenActionFactory {
  public static ActionPipe<RefreshTokenAction> provideRefreshTokenAction(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenAction(janet));
  }
}
