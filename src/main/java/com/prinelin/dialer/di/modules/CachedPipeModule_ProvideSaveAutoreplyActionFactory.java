/*
 * Returns the SaveAutoreplyAction pipe the module builds on the given Janet;
 * checkNotNullFromProvides throws if the module returns null instead.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.SaveAutoreplyAction;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideSaveAutoreplyActionFactory {
  public static ActionPipe<SaveAutoreplyAction> provideSaveAutoreplyAction(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveAutoreplyAction(janet));
  }
}
