/*
 * Supplies a VoipNotificationHelper. get() obtains the GHMApplication from applicationProvider and
 * routes it through the static provideVoipNotificationHelper. That method calls
 * HelperModule.provideVoipNotificationHelper and throws if the result is null.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HelperModule_ProvideVoipNotificationHelperFactory implements Provider<VoipNotificationHelper> {
  private final HelperModule module;

  private final javax.inject.Provider<GHMApplication> applicationProvider;

  public HelperModule_ProvideVoipNotificationHelperFactory(HelperModule module,
      javax.inject.Provider<GHMApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VoipNotificationHelper get() {
    // Each call reaches the module afresh and constructs a new helper, so any single shared
    // instance depends on the scoping applied around this factory.
    return provideVoipNotificationHelper(module, applicationProvider.get());
  }

  public static HelperModule_ProvideVoipNotificationHelperFactory create(HelperModule module,
      javax.inject.Provider<GHMApplication> applicationProvider) {
    return new HelperModule_ProvideVoipNotificationHelperFactory(module, applicationProvider);
  }

  public static VoipNotificationHelper provideVoipNotificationHelper(HelperModule instance,
      GHMApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideVoipNotificationHelper(application));
  }
}
