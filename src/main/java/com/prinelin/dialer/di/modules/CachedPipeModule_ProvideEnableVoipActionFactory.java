/*
 * Supplies the ActionPipe for EnableVoipAction; every get() takes the current Janet from its
 * provider and delegates to CachedPipeModule.provideEnableVoipAction, keeping no result itself.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.EnableVoipAction;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideEnableVoipActionFactory implements Factory<ActionPipe<EnableVoipAction>> {
  private final CachedPipeModule module;
  private final Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideEnableVoipActionFactory(CachedPipeModule module, Provider<Janet> janetProvider) {  
    assert module != null;
    this.module = module;
    assert janetProvider != null;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<EnableVoipAction> get() {  
    // Rejects a null pipe with the given message, so injection fails at this point instead of
    // passing null on.
    return Preconditions.checkNotNull(
        module.provideEnableVoipAction(janetProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module and provider in a new instance; it checks nothing beyond the constructor's
   * asserts.
   */
  public static Factory<ActionPipe<EnableVoipAction>> create(CachedPipeModule module, Provider<Janet> janetProvider) {  
    return new CachedPipeModule_ProvideEnableVoipActionFactory(module, janetProvider);
  }

  public static ActionPipe<EnableVoipAction> proxyProvideEnableVoipAction(CachedPipeModule instance, Janet janet) {  
    return instance.provideEnableVoipAction(janet  );
  }
}
