/*
 * Hands out the ActionPipe for DeleteChatMessageAction: get() pulls the Janet instance from its
 * provider and asks CachedPipeModule for the pipe. This class keeps no pipe of its own, so any
 * reuse across calls rests with the module.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.DeleteChatMessageAction;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideDeleteChatMessageActionFactory implements Factory<ActionPipe<DeleteChatMessageAction>> {
  private final CachedPipeModule module;
  private final Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideDeleteChatMessageActionFactory(CachedPipeModule module, Provider<Janet> janetProvider) {  
    assert module != null;
    this.module = module;
    assert janetProvider != null;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<DeleteChatMessageAction> get() {  
    // A null pipe from the module is stopped here by checkNotNull rather than handed on to the
    // class being injected.
    return Preconditions.checkNotNull(
        module.provideDeleteChatMessageAction(janetProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionPipe<DeleteChatMessageAction>> create(CachedPipeModule module, Provider<Janet> janetProvider) {  
    return new CachedPipeModule_ProvideDeleteChatMessageActionFactory(module, janetProvider);
  }

  /**
   * Unlike get(), this static entry point takes a Janet the caller already holds and skips the
   * null check.
   */
  public static ActionPipe<DeleteChatMessageAction> proxyProvideDeleteChatMessageAction(CachedPipeModule instance, Janet janet) {  
    return instance.provideDeleteChatMessageAction(janet  );
  }
}
