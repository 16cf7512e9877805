/*
 * Asks the module for the GetUserOnboardingProgressAction pipe built on the given Janet and
 * returns it; checkNotNullFromProvides throws an exception if the module returns null instead.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideGetUserOnboardingProgressActionFactory {
  public static ActionPipe<GetUserOnboardingProgressAction> provideGetUserOnboardingProgressAction(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserOnboardingProgressAction(janet));
  }
}
