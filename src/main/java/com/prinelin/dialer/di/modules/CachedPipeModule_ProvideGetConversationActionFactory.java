/*
 * Provides an ActionPipe of ConversationAction through
 * CachedPipeModule.provideGetConversationAction, fed a Janet taken from the provider on each
 * get(). The done and undone factories for the same action type return a ReadActionPipe instead.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.ConversationAction;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideGetConversationActionFactory implements Factory<ActionPipe<ConversationAction>> {
  private final CachedPipeModule module;
  private final Provider<Janet> janetProvider;

  /**
   * With assertions off, a null module or provider passes this constructor and fails only when
   * get() runs.
   */
  public CachedPipeModule_ProvideGetConversationActionFactory(CachedPipeModule module, Provider<Janet> janetProvider) {  
    assert module != null;
    this.module = module;
    assert janetProvider != null;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<ConversationAction> get() {  
    return Preconditions.checkNotNull(
        module.provideGetConversationAction(janetProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionPipe<ConversationAction>> create(CachedPipeModule module, Provider<Janet> janetProvider) {  
    return new CachedPipeModule_ProvideGetConversationActionFactory(module, janetProvider);
  }

  /**
   * Skips the checkNotNull that get() applies, so a null from the module would be returned as is.
   */
  public static ActionPipe<ConversationAction> proxyProvideGetConversationAction(CachedPipeModule instance, Janet janet) {  
    return instance.provideGetConversationAction(janet  );
  }
}
