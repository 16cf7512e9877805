/*
 * Asks the module for the GetBlockNumberListAction pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws an exception if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideGetBlockNumberListActionFactory {
  public static ActionPipe<GetBlockNumberListAction> provideGetBlockNumberListAction(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetBlockNumberListAction(janet));
  }
}
