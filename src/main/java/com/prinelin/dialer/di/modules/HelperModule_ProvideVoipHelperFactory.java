/*
 * Supplies a VoipHelper. get() fetches the GHMApplication from applicationProvider and passes it
 * with the held module to the static provideVoipHelper. That method delegates to
 * HelperModule.provideVoipHelper and null-checks what comes back.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.voip.VoipHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HelperModule_ProvideVoipHelperFactory implements Provider<VoipHelper> {
  private final HelperModule module;

  private final javax.inject.Provider<GHMApplication> applicationProvider;

  public HelperModule_ProvideVoipHelperFactory(HelperModule module,
      javax.inject.Provider<GHMApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VoipHelper get() {
    // The module builds a new VoipHelper on every call; this factory keeps no instance between
    // calls.
    return provideVoipHelper(module, applicationProvider.get());
  }

  public static HelperModule_ProvideVoipHelperFactory create(HelperModule module,
      javax.inject.Provider<GHMApplication> applicationProvider) {
    return new HelperModule_ProvideVoipHelperFactory(module, applicationProvider);
  }

  public static VoipHelper provideVoipHelper(HelperModule instance, GHMApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideVoipHelper(application));
  }
}
