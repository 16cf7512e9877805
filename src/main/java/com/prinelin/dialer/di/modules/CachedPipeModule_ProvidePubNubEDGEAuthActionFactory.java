/*
 * Provides the ActionPipe for PubNubEdgeAuthAction through
 * CachedPipeModule.providePubNubEDGEAuthAction, with the Janet fetched from its provider on each
 * get(). The module method spells EDGE in capitals while the action type does not.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.PubNubEdgeAuthAction;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvidePubNubEDGEAuthActionFactory implements Factory<ActionPipe<PubNubEdgeAuthAction>> {
  private final CachedPipeModule module;
  private final Provider<Janet> janetProvider;

  public CachedPipeModule_ProvidePubNubEDGEAuthActionFactory(CachedPipeModule module, Provider<Janet> janetProvider) {  
    assert module != null;
    this.module = module;
    assert janetProvider != null;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<PubNubEdgeAuthAction> get() {  
    // Null results are refused here with the message shown, so the failure points at this binding.
    return Preconditions.checkNotNull(
        module.providePubNubEDGEAuthAction(janetProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionPipe<PubNubEdgeAuthAction>> create(CachedPipeModule module, Provider<Janet> janetProvider) {  
    return new CachedPipeModule_ProvidePubNubEDGEAuthActionFactory(module, janetProvider);
  }

  /**
   * Same delegation as get(), but with a caller-supplied Janet and no null check.
   */
  public static ActionPipe<PubNubEdgeAuthAction> proxyProvidePubNubEDGEAuthAction(CachedPipeModule instance, Janet janet) {  
    return instance.providePubNubEDGEAuthAction(janet  );
  }
}
