/*
 * Supplies an ActionService that JanetModule.provideCommandService builds from a Context. get()
 * fetches the Context from contextProvider, then the static helper invokes the module and applies
 * a non-null check.
 */
package com.prinelin.dialer.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionService;

public final class JanetModule_ProvideCommandServiceFactory implements Provider<ActionService> {
  private final JanetModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public JanetModule_ProvideCommandServiceFactory(JanetModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionService get() {
    return provideCommandService(module, contextProvider.get());
  }

  public static JanetModule_ProvideCommandServiceFactory create(JanetModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new JanetModule_ProvideCommandServiceFactory(module, contextProvider);
  }

  /**
   * Static, so the same module call and null check can run with a caller-supplied module and
   * Context without building a factory. A null from the module becomes a NullPointerException
   * here.
   */
  public static ActionService provideCommandService(JanetModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommandService(context));
  }
}
