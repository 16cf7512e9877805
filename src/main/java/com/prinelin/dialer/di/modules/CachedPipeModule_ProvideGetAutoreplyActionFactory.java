/*
 * Returns the module's GetAutoreplyAction pipe built on the given Janet; checkNotNullFromProvides
 * throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.GetAutoreplyAction;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideGetAutoreplyActionFactory {
  public static ActionPipe<GetAutoreplyAction> provideGetAutoreplyAction(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAutoreplyAction(janet));
  }
}
