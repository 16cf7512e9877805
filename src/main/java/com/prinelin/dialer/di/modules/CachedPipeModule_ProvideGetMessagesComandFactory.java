/*
 * Provides the ActionPipe for GetMessagesCommand, imported from the service.b package where the
 * other pipe types here come from service.a. get() hands a Janet from the provider to
 * CachedPipeModule.provideGetMessagesComand.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.b.GetMessagesCommand;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideGetMessagesComandFactory implements Factory<ActionPipe<GetMessagesCommand>> {
  private final CachedPipeModule module;
  private final Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideGetMessagesComandFactory(CachedPipeModule module, Provider<Janet> janetProvider) {  
    assert module != null;
    this.module = module;
    assert janetProvider != null;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<GetMessagesCommand> get() {  
    // The module's result goes through checkNotNull, so a null pipe is refused here with the
    // message shown.
    return Preconditions.checkNotNull(
        module.provideGetMessagesComand(janetProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionPipe<GetMessagesCommand>> create(CachedPipeModule module, Provider<Janet> janetProvider) {  
    return new CachedPipeModule_ProvideGetMessagesComandFactory(module, janetProvider);
  }

  /**
   * Makes the same module call as get(), but takes Janet directly and does no null check.
   */
  public static ActionPipe<GetMessagesCommand> proxyProvideGetMessagesComand(CachedPipeModule instance, Janet janet) {  
    return instance.provideGetMessagesComand(janet  );
  }
}
