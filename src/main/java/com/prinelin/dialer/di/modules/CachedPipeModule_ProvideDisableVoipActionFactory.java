/*
 * Yields the ActionPipe for DisableVoipAction by reading Janet from its provider and calling
 * CachedPipeModule.provideDisableVoipAction on each get(); the class stores only the module and
 * the provider.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.a.DisableVoipAction;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CachedPipeModule_ProvideDisableVoipActionFactory implements Factory<ActionPipe<DisableVoipAction>> {
  private final CachedPipeModule module;
  private final Provider<Janet> janetProvider;

  /**
   * Both asserts are skipped unless assertions are enabled, so a null here is stored and only
   * breaks on get().
   */
  public CachedPipeModule_ProvideDisableVoipActionFactory(CachedPipeModule module, Provider<Janet> janetProvider) {  
    assert module != null;
    this.module = module;
    assert janetProvider != null;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<DisableVoipAction> get() {  
    return Preconditions.checkNotNull(
        module.provideDisableVoipAction(janetProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionPipe<DisableVoipAction>> create(CachedPipeModule module, Provider<Janet> janetProvider) {  
    return new CachedPipeModule_ProvideDisableVoipActionFactory(module, janetProvider);
  }

  /**
   * Lets code that already holds a Janet reach the module method directly, without checkNotNull.
   */
  public static ActionPipe<DisableVoipAction> proxyProvideDisableVoipAction(CachedPipeModule instance, Janet janet) {  
    return instance.provideDisableVoipAction(janet  );
  }
}
