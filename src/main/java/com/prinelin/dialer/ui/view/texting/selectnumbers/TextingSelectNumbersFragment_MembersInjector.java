/*
 * Assigns the two injected fields of TextingSelectNumbersFragment, the ViewModel factory and the
 * event tracker, from their providers. injectMembers asks each provider for a value on every call,
 * factory first. The static inject methods can also set one field on its own. The fragment's
 * fields are package-private, so this class, in the same package, writes them directly.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers;

import com.prinelin.dialer.di.modules.ViewModelFactoryModule;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextingSelectNumbersFragment_MembersInjector implements MembersInjector<TextingSelectNumbersFragment> {
  private final Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  public TextingSelectNumbersFragment_MembersInjector(
      Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider,
      Provider<TrackEventCase> trackEventProvider) {
    this.factoryProvider = factoryProvider;
    this.trackEventProvider = trackEventProvider;
  }

  public static MembersInjector<TextingSelectNumbersFragment> create(
      Provider<ViewModelFactoryModule.ViewModelFactory> factoryProvider,
      Provider<TrackEventCase> trackEventProvider) {
    return new TextingSelectNumbersFragment_MembersInjector(factoryProvider, trackEventProvider);
  }

  @Override
  public void injectMembers(TextingSelectNumbersFragment instance) {
    // A second call replaces both values; the fragment sets factory back to null after its first
    // use in onCreate.
    injectFactory(instance, factoryProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
  }

  public static void injectFactory(TextingSelectNumbersFragment instance,
      ViewModelFactoryModule.ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectTrackEvent(TextingSelectNumbersFragment instance,
      TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
