/*
 * Asks the module for the GetCallForwardingAction pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.GetCallForwardingAction;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideGetCallForwardingActionFactory {
  public static ActionPipe<GetCallForwardingAction> provideGetCallForwardingAction(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCallForwardingAction(janet));
  }
}
