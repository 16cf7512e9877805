/*
 * Asks the module for the GetUnifiedConversationMessagesListAction pipe built on the given Janet
 * and returns it; checkNotNullFromProvides throws an exception if the module returns null instead.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.GetUnifiedConversationMessagesListAction;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import dagger.internal.Preconditions;

public final class CachedPipeModule_ProvideGetMessagesListForTheUnifiedViewFactory {
  public static ActionPipe<GetUnifiedConversationMessagesListAction> provideGetMessagesListForTheUnifiedView(CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetMessagesListForTheUnifiedView(janet));
  }
}
