/*
 * Asks the module for the SavePushSettingsAction pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.SavePushSettingsAction;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideSavePushSettingsActionFactory {
  public static ActionPipe<SavePushSettingsAction> provideSavePushSettingsAction(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavePushSettingsAction(janet));
  }
}
