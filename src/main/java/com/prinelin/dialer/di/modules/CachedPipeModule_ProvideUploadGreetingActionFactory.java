/*
 * Supplies ActionPipe<UploadGreetingAction> objects to the dependency graph by passing a Janet
 * from the injected provider to CachedPipeModule.provideUploadGreetingAction.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.api.UploadGreetingAction;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class CachedPipeModule_ProvideUploadGreetingActionFactory
    implements Provider<ActionPipe<UploadGreetingAction>> {
  private final CachedPipeModule module;

  private final javax.inject.Provider<Janet> janetProvider;

  public CachedPipeModule_ProvideUploadGreetingActionFactory(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    this.module = module;
    this.janetProvider = janetProvider;
  }

  @Override
  public ActionPipe<UploadGreetingAction> get() {
    // Janet is resolved on each call and the module method runs each time, since this factory
    // stores no result.
    return provideUploadGreetingAction(module, janetProvider.get());
  }

  public static CachedPipeModule_ProvideUploadGreetingActionFactory create(
      CachedPipeModule module, javax.inject.Provider<Janet> janetProvider) {
    return new CachedPipeModule_ProvideUploadGreetingActionFactory(module, janetProvider);
  }

  public static ActionPipe<UploadGreetingAction> provideUploadGreetingAction(
      CachedPipeModule instance, Janet janet) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadGreetingAction(janet));
  }
}
