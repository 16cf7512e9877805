/*
 * Asks the module for the GetUserDetailsAction pipe built on the given Janet and returns it;
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.GetUserDetailsAction;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideGetUserDetailsActionFactory {
  public static ActionPipe<GetUserDetailsAction> provideGetUserDetailsAction(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserDetailsAction(janet));
  }
}
