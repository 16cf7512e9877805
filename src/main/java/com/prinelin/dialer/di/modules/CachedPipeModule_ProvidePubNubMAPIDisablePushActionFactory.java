/*
 * Supplies the ActionPipe for PubNubMapiDisablePushAction by giving a Janet from the provider to
 * CachedPipeModule.providePubNubMAPIDisablePushAction on each get(). It mirrors the EDGE
 * disable-push factory apart from its action type and module method.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.PubNubMapiDisablePushAction;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvidePubNubMAPIDisablePushActionFactory implements Factory<ActionPipe<PubNubMapiDisablePushAction>> {
  private final CachedPipeModule module;
  private final Provider<Janet> janetProvider;

  /**
   * With assertions disabled these checks do nothing, so a null module or provider fails only on
   * get().
   */
  public CachedPipeModule_ProvidePubNubMAPIDisablePushActionFactory(CachedPipeModule module, Provider<Janet> janetProvider) {  
    assert module != null;
    this.module = module;
    assert janetProvider != null;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<PubNubMapiDisablePushAction> get() {  
    // A null pipe is rejected with the message given rather than injected.
    return Preconditions.checkNotNull(
        module.providePubNubMAPIDisablePushAction(janetProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionPipe<PubNubMapiDisablePushAction>> create(CachedPipeModule module, Provider<Janet> janetProvider) {  
    return new CachedPipeModule_ProvidePubNubMAPIDisablePushActionFactory(module, janetProvider);
  }

  /**
   * Direct call for code that already holds a Janet; there is no null check here.
   */
  public static ActionPipe<PubNubMapiDisablePushAction> proxyProvidePubNubMAPIDisablePushAction(CachedPipeModule instance, Janet janet) {  
    return instance.providePubNubMAPIDisablePushAction(janet  );
  }
}
