/*
 * Asks the module for the DeleteGreetingAction pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.DeleteGreetingAction;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideDeleteGreetingActionFactory {
  public static ActionPipe<DeleteGreetingAction> provideDeleteGreetingAction(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteGreetingAction(janet));
  }
}
