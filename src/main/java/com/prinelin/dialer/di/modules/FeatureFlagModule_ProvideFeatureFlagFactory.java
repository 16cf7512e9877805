/*
 * Supplies a FeatureFlag when asked. get() takes an UnleashManager from the injected provider,
 * passes it to FeatureFlagModule.provideFeatureFlag on the held module instance, and rejects a
 * null result. The static create and provideFeatureFlag methods let a caller build the factory or
 * run the same null-checked path directly.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.util.featuremanagement.UnleashManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureFlagModule_ProvideFeatureFlagFactory implements Provider<FeatureFlag> {
  private final FeatureFlagModule module;

  private final javax.inject.Provider<UnleashManager> unleashManagerProvider;

  public FeatureFlagModule_ProvideFeatureFlagFactory(
      FeatureFlagModule module, javax.inject.Provider<UnleashManager> unleashManagerProvider) {
    this.module = module;
    this.unleashManagerProvider = unleashManagerProvider;
  }

  @Override
  public FeatureFlag get() {
    // Nothing is cached here: each call fetches the dependency again and invokes the module method
    // again.
    return provideFeatureFlag(module, unleashManagerProvider.get());
  }

  public static FeatureFlagModule_ProvideFeatureFlagFactory create(FeatureFlagModule module,
      javax.inject.Provider<UnleashManager> unleashManagerProvider) {
    return new FeatureFlagModule_ProvideFeatureFlagFactory(module, unleashManagerProvider);
  }

  public static FeatureFlag provideFeatureFlag(FeatureFlagModule instance,
      UnleashManager unleashManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlag(unleashManager));
  }
}
