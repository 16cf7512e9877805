/*
 * Supplies the ActionPipe for PubNubEdgeDisablePushAction; each get() reads Janet from the
 * provider, passes it to CachedPipeModule.providePubNubEDGEDisablePushAction and checks the
 * returned pipe for null. The MAPI disable-push factory has the same shape but a different action
 * type and module method.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.PubNubEdgeDisablePushAction;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvidePubNubEDGEDisablePushActionFactory implements Factory<ActionPipe<PubNubEdgeDisablePushAction>> {
  private final CachedPipeModule module;
  private final Provider<Janet> janetProvider;

  /**
   * Null arguments are caught only when assertions are enabled.
   */
  public CachedPipeModule_ProvidePubNubEDGEDisablePushActionFactory(CachedPipeModule module, Provider<Janet> janetProvider) {  
    assert module != null;
    this.module = module;
    assert janetProvider != null;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<PubNubEdgeDisablePushAction> get() {  
    return Preconditions.checkNotNull(
        module.providePubNubEDGEDisablePushAction(janetProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionPipe<PubNubEdgeDisablePushAction>> create(CachedPipeModule module, Provider<Janet> janetProvider) {  
    return new CachedPipeModule_ProvidePubNubEDGEDisablePushActionFactory(module, janetProvider);
  }

  /**
   * Bypasses the null check in get() and uses the Janet passed in.
   */
  public static ActionPipe<PubNubEdgeDisablePushAction> proxyProvidePubNubEDGEDisablePushAction(CachedPipeModule instance, Janet janet) {  
    return instance.providePubNubEDGEDisablePushAction(janet  );
  }
}
