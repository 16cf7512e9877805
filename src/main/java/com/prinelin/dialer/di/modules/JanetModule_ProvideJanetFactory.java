/*
 * Supplies a Janet instance. get() asks servicesProvider for the whole Set of ActionService
 * bindings, passes it to JanetModule.provideJanet, and null-checks the result.
 */
package com.prinelin.dialer.di.modules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionService;
import io.techery.janet.Janet;

import java.util.Set;

public final class JanetModule_ProvideJanetFactory implements Provider<Janet> {
  private final JanetModule module;

  private final javax.inject.Provider<Set<ActionService>> servicesProvider;

  public JanetModule_ProvideJanetFactory(JanetModule module,
      javax.inject.Provider<Set<ActionService>> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public Janet get() {
    return provideJanet(module, servicesProvider.get());
  }

  public static JanetModule_ProvideJanetFactory create(JanetModule module,
      javax.inject.Provider<Set<ActionService>> servicesProvider) {
    return new JanetModule_ProvideJanetFactory(module, servicesProvider);
  }

  /**
   * The set is passed through exactly as the provider returns it. An empty set is not rejected
   * here, and what provideJanet does with it is up to the module.
   */
  public static Janet provideJanet(JanetModule instance, Set<ActionService> services) {
    return Preconditions.checkNotNullFromProvides(instance.provideJanet(services));
  }
}
