/*
 * Sets the fragment's two injected fields, factory and trackEvent, from providers. On every call,
 * injectMembers asks each provider for a value and hands it to a static setter. The setter writes
 * the field directly, which works because the fields are package-private and in the same package.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.card2;

import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstantResponseMessageCardFragment_MembersInjector
    implements MembersInjector<InstantResponseMessageCardFragment> {
  private final Provider<InstantResponseMessageCardViewModel.Factory> factoryProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  public InstantResponseMessageCardFragment_MembersInjector(
      Provider<InstantResponseMessageCardViewModel.Factory> factoryProvider,
      Provider<TrackEventCase> trackEventProvider) {
    this.factoryProvider = factoryProvider;
    this.trackEventProvider = trackEventProvider;
  }

  public static MembersInjector<InstantResponseMessageCardFragment> create(
      Provider<InstantResponseMessageCardViewModel.Factory> factoryProvider,
      Provider<TrackEventCase> trackEventProvider) {
    return new InstantResponseMessageCardFragment_MembersInjector(factoryProvider,
        trackEventProvider);
  }

  @Override
  public void injectMembers(InstantResponseMessageCardFragment instance) {
    // Sets factory before trackEvent. Each get returns whatever its provider supplies on that
    // call.
    injectFactory(instance, factoryProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
  }

  /**
   * Takes Object and casts it, so passing anything other than a Factory throws ClassCastException.
   */
  public static void injectFactory(InstantResponseMessageCardFragment instance, Object factory) {
    instance.factory = (InstantResponseMessageCardViewModel.Factory) factory;
  }

  public static void injectTrackEvent(InstantResponseMessageCardFragment instance,
      TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
