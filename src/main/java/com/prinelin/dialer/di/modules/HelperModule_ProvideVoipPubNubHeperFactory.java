/*
 * Supplies a VoipPubNubHelper. get() takes a GHMApplication from applicationProvider and calls the
 * static provideVoipPubNubHeper. That method delegates to HelperModule.provideVoipPubNubHeper and
 * rejects a null return.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HelperModule_ProvideVoipPubNubHeperFactory implements Provider<VoipPubNubHelper> {
  private final HelperModule module;

  private final javax.inject.Provider<GHMApplication> applicationProvider;

  public HelperModule_ProvideVoipPubNubHeperFactory(HelperModule module,
      javax.inject.Provider<GHMApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VoipPubNubHelper get() {
    // The spelling provideVoipPubNubHeper has to match the module method exactly, since the static
    // helper calls that method by name.
    return provideVoipPubNubHeper(module, applicationProvider.get());
  }

  public static HelperModule_ProvideVoipPubNubHeperFactory create(HelperModule module,
      javax.inject.Provider<GHMApplication> applicationProvider) {
    return new HelperModule_ProvideVoipPubNubHeperFactory(module, applicationProvider);
  }

  public static VoipPubNubHelper provideVoipPubNubHeper(HelperModule instance,
      GHMApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideVoipPubNubHeper(application));
  }
}
