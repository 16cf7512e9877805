/*
 * Fills the fragment's two package-visible injected fields, the view model factory and the event
 * tracker, from providers. injectMembers asks each provider for a value on every call, while the
 * static inject methods assign a given value directly, so a caller can set one field without
 * providers. The fragment's onCreate skips its own component injection only when the factory is
 * already set, so injection through this class must happen before then.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings;

import com.prinelin.dialer.di.modules.ViewModelFactoryModule;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstantResponseMessageFragment_MembersInjector implements MembersInjector<InstantResponseMessageFragment> {
  private final Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  public InstantResponseMessageFragment_MembersInjector(
      Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider,
      Provider<TrackEventCase> trackEventProvider) {
    this.factoryProvider = factoryProvider;
    this.trackEventProvider = trackEventProvider;
  }

  public static MembersInjector<InstantResponseMessageFragment> create(
      Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider,
      Provider<TrackEventCase> trackEventProvider) {
    return new InstantResponseMessageFragment_MembersInjector(factoryProvider, trackEventProvider);
  }

  @Override
  public void injectMembers(InstantResponseMessageFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
  }

  public static void injectFactory(InstantResponseMessageFragment instance, ViewModelFactoryModule.ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectTrackEvent(InstantResponseMessageFragment instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
