/*
 * Delegates creation of the delete-block-number pipe to the module. The stored Janet provider is
 * queried on every get(), and the helper turns a null result from the module into an exception
 * instead of passing it on.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.DeleteBlockNumberAction;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class CachedPipeModule_ProvideDeleteBlockNumberActionFactory implements Provider<ActionPipe<DeleteBlockNumberAction>> {
  private final CachedPipeModule module;
  private final javax.inject.Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideDeleteBlockNumberActionFactory(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    this.module = module;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<DeleteBlockNumberAction> get() {
    // Repeated calls are not deduplicated here; each one creates another pipe and adds it to the
    // module's set.
    return provideDeleteBlockNumberAction(module, janetProvider.get());
  }

  /**
   * Static creation hook that only stores the two arguments; neither the module nor Janet is
   * touched until get() runs.
   */
  public static CachedPipeModule_ProvideDeleteBlockNumberActionFactory create(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    return new CachedPipeModule_ProvideDeleteBlockNumberActionFactory(module, janetProvider);
  }

  public static ActionPipe<DeleteBlockNumberAction> provideDeleteBlockNumberAction(
      CachedPipeModule instance, Janet janet) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteBlockNumberAction(janet));
  }
}
