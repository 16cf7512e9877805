/*
 * Sets the trackEvent field of a HistoryAdapter. injectMembers asks the provider for a
 * TrackEventCase on each call and passes it to the static injectTrackEvent, which assigns the
 * field directly and can also be used on its own with a value that already exists.
 */
package com.prinelin.dialer.ui.adapter;

import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryAdapter_MembersInjector implements MembersInjector<HistoryAdapter> {
  private final Provider<TrackEventCase> trackEventProvider;

  public HistoryAdapter_MembersInjector(Provider<TrackEventCase> trackEventProvider) {
    this.trackEventProvider = trackEventProvider;
  }

  public static MembersInjector<HistoryAdapter> create(
      Provider<TrackEventCase> trackEventProvider) {
    return new HistoryAdapter_MembersInjector(trackEventProvider);
  }

  @Override
  public void injectMembers(HistoryAdapter instance) {
    injectTrackEvent(instance, trackEventProvider.get());
  }

  public static void injectTrackEvent(HistoryAdapter instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
