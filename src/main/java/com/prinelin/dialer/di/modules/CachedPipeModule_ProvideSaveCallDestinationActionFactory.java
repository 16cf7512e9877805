/*
 * Asks the module for the SaveCallDestinationAction pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws an exception if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideSaveCallDestinationActionFactory {
  public static ActionPipe<SaveCallDestinationAction> provideSaveCallDestinationAction(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveCallDestinationAction(janet));
  }
}
