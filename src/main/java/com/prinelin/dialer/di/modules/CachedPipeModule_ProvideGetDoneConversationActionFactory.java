/*
 * Supplies a ReadActionPipe of ConversationAction from
 * CachedPipeModule.provideGetDoneConversationAction, given a Janet read from the provider on each
 * get(). It shares its action type with the undone and plain conversation factories; it differs
 * from the undone one only in the module method it calls.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.ConversationAction;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.Janet;
import io.techery.janet.ReadActionPipe;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideGetDoneConversationActionFactory implements Factory<ReadActionPipe<ConversationAction>> {
  private final CachedPipeModule module;
  private final Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideGetDoneConversationActionFactory(CachedPipeModule module, Provider<Janet> janetProvider) {  
    assert module != null;
    this.module = module;
    assert janetProvider != null;
    this.janetProvider = janetProvider;
  }

  @Override
  public ReadActionPipe<ConversationAction> get() {  
    // A null pipe from the module fails here with the message given, rather than reaching the
    // class being injected.
    return Preconditions.checkNotNull(
        module.provideGetDoneConversationAction(janetProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReadActionPipe<ConversationAction>> create(CachedPipeModule module, Provider<Janet> janetProvider) {  
    return new CachedPipeModule_ProvideGetDoneConversationActionFactory(module, janetProvider);
  }

  /**
   * Static route to the same module method, without the null check.
   */
  public static ReadActionPipe<ConversationAction> proxyProvideGetDoneConversationAction(CachedPipeModule instance, Janet janet) {  
    return instance.provideGetDoneConversationAction(janet  );
  }
}
