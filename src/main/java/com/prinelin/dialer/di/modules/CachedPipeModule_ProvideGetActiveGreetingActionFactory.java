/*
 * Asks the module for the GetActiveGreetingAction pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.GetActiveGreetingAction;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideGetActiveGreetingActionFactory {
  public static ActionPipe<GetActiveGreetingAction> provideGetActiveGreetingAction(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetActiveGreetingAction(janet));
  }
}
