/*
 * Yields the ActionPipe for PubNubAuthAction: get() draws Janet from janetProvider and returns the
 * pipe from CachedPipeModule.providePubNubAuthAction after a non-null check. The class keeps no
 * state besides the module and the provider.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.PubNubAuthAction;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvidePubNubAuthActionFactory implements Factory<ActionPipe<PubNubAuthAction>> {
  private final CachedPipeModule module;
  private final Provider<Janet> janetProvider;

  /**
   * The asserts guard only when assertions are enabled; otherwise a null reaches get() and fails
   * there.
   */
  public CachedPipeModule_ProvidePubNubAuthActionFactory(CachedPipeModule module, Provider<Janet> janetProvider) {  
    assert module != null;
    this.module = module;
    assert janetProvider != null;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<PubNubAuthAction> get() {  
    return Preconditions.checkNotNull(
        module.providePubNubAuthAction(janetProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionPipe<PubNubAuthAction>> create(CachedPipeModule module, Provider<Janet> janetProvider) {  
    return new CachedPipeModule_ProvidePubNubAuthActionFactory(module, janetProvider);
  }

  /**
   * Takes Janet directly and returns the module's pipe without checkNotNull.
   */
  public static ActionPipe<PubNubAuthAction> proxyProvidePubNubAuthAction(CachedPipeModule instance, Janet janet) {  
    return instance.providePubNubAuthAction(janet  );
  }
}
