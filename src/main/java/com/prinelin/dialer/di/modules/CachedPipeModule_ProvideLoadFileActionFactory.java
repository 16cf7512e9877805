/*
 * Supplies the ActionPipe for LoadFileAction by passing a Janet from its provider to
 * CachedPipeModule.provideLoadFileAction each time get() runs; nothing is cached in this class.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.LoadFileAction;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideLoadFileActionFactory implements Factory<ActionPipe<LoadFileAction>> {
  private final CachedPipeModule module;
  private final Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideLoadFileActionFactory(CachedPipeModule module, Provider<Janet> janetProvider) {  
    assert module != null;
    this.module = module;
    assert janetProvider != null;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<LoadFileAction> get() {  
    // A null return from the module is rejected with the message shown instead of being injected.
    return Preconditions.checkNotNull(
        module.provideLoadFileAction(janetProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionPipe<LoadFileAction>> create(CachedPipeModule module, Provider<Janet> janetProvider) {  
    return new CachedPipeModule_ProvideLoadFileActionFactory(module, janetProvider);
  }

  /**
   * Static shortcut to the module method that skips the null check.
   */
  public static ActionPipe<LoadFileAction> proxyProvideLoadFileAction(CachedPipeModule instance, Janet janet) {  
    return instance.provideLoadFileAction(janet  );
  }
}
