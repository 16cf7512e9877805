/*
 * Provides the ActionPipe for GetCallHistoryAction. get() fetches Janet from janetProvider, passes
 * it to CachedPipeModule.provideGetCallHistoryAction and returns the pipe after a non-null check;
 * nothing is stored between calls.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.GetCallHistoryAction;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideGetCallHistoryActionFactory implements Factory<ActionPipe<GetCallHistoryAction>> {
  private final CachedPipeModule module;
  /**
   * Janet is fetched through this provider on each get(), rather than once at construction.
   */
  private final Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideGetCallHistoryActionFactory(CachedPipeModule module, Provider<Janet> janetProvider) {  
    assert module != null;
    this.module = module;
    assert janetProvider != null;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<GetCallHistoryAction> get() {  
    return Preconditions.checkNotNull(
        module.provideGetCallHistoryAction(janetProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionPipe<GetCallHistoryAction>> create(CachedPipeModule module, Provider<Janet> janetProvider) {  
    return new CachedPipeModule_ProvideGetCallHistoryActionFactory(module, janetProvider);
  }

  /**
   * Calls the module directly with a caller-supplied Janet; the null check in get() does not apply
   * here.
   */
  public static ActionPipe<GetCallHistoryAction> proxyProvideGetCallHistoryAction(CachedPipeModule instance, Janet janet) {  
    return instance.provideGetCallHistoryAction(janet  );
  }
}
