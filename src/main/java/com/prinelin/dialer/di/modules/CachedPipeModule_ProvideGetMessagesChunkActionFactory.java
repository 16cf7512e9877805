/*
 * Provides the ActionPipe for GetMessagesChunkAction; each get() obtains Janet from janetProvider,
 * calls CachedPipeModule.provideGetMessagesChunkAction and checks the result for null before
 * returning it.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.GetMessagesChunkAction;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideGetMessagesChunkActionFactory implements Factory<ActionPipe<GetMessagesChunkAction>> {
  private final CachedPipeModule module;
  /**
   * Read on every get(), so the Janet passed to the module is whatever the provider returns at
   * that moment.
   */
  private final Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideGetMessagesChunkActionFactory(CachedPipeModule module, Provider<Janet> janetProvider) {  
    assert module != null;
    this.module = module;
    assert janetProvider != null;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<GetMessagesChunkAction> get() {  
    return Preconditions.checkNotNull(
        module.provideGetMessagesChunkAction(janetProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory on each call; the arguments are checked only by the constructor's
   * asserts.
   */
  public static Factory<ActionPipe<GetMessagesChunkAction>> create(CachedPipeModule module, Provider<Janet> janetProvider) {  
    return new CachedPipeModule_ProvideGetMessagesChunkActionFactory(module, janetProvider);
  }

  /**
   * Bypasses the null check applied in get().
   */
  public static ActionPipe<GetMessagesChunkAction> proxyProvideGetMessagesChunkAction(CachedPipeModule instance, Janet janet) {  
    return instance.provideGetMessagesChunkAction(janet  );
  }
}
