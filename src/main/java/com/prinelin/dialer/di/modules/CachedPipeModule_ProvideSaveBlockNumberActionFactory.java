/*
 * Asks the module for the SaveBlockNumberAction pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideSaveBlockNumberActionFactory {
  public static ActionPipe<SaveBlockNumberAction> provideSaveBlockNumberAction(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveBlockNumberAction(janet));
  }
}
