/*
 * Asks the module for the SaveSyncAccessPoints pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideSaveSyncAccessPointsFactory {
  public static ActionPipe<SaveSyncAccessPoints> provideSaveSyncAccessPoints(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveSyncAccessPoints(janet));
  }
}
