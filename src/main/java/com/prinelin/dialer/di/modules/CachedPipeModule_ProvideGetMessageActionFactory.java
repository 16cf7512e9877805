/*
 * Returns the ActionPipe for GetMessageAction: get() reads a Janet from its provider and delegates
 * to CachedPipeModule.provideGetMessageAction, holding no pipe of its own between calls.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.GetMessageAction;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideGetMessageActionFactory implements Factory<ActionPipe<GetMessageAction>> {
  private final CachedPipeModule module;
  private final Provider<Janet> janetProvider;

  /**
   * The asserts do nothing unless assertions are enabled, so a null would only show up later as a
   * failure inside get().
   */
  public CachedPipeModule_ProvideGetMessageActionFactory(CachedPipeModule module, Provider<Janet> janetProvider) {  
    assert module != null;
    this.module = module;
    assert janetProvider != null;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<GetMessageAction> get() {  
    return Preconditions.checkNotNull(
        module.provideGetMessageAction(janetProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionPipe<GetMessageAction>> create(CachedPipeModule module, Provider<Janet> janetProvider) {  
    return new CachedPipeModule_ProvideGetMessageActionFactory(module, janetProvider);
  }

  /**
   * Calls the module method with a Janet the caller passes, skipping the null check in get().
   */
  public static ActionPipe<GetMessageAction> proxyProvideGetMessageAction(CachedPipeModule instance, Janet janet) {  
    return instance.provideGetMessageAction(janet  );
  }
}
