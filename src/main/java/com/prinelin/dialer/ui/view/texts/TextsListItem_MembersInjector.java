/*
 * Fills TextsListItem's injected fields from Dagger providers. injectMembers calls get on each
 * provider once per call, in the order phone helper, event tracker, data tracker. It assigns the
 * results through the static inject methods, which can also be used one field at a time. create
 * builds the same object as the constructor.
 */
package com.prinelin.dialer.ui.view.texts;

import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextsListItem_MembersInjector implements MembersInjector<TextsListItem> {
    private final Provider<PhoneHelper> phoneHelperProvider;

    private final Provider<TrackEventCase> trackEventProvider;

    private final Provider<TrackEventDataCase> trackEventDataProvider;

    /**
     * The providers are kept, not resolved here, so each injectMembers call may receive different
     * instances, depending on how each provider is scoped.
     */
    public TextsListItem_MembersInjector(
            Provider<PhoneHelper> phoneHelperProvider,
            Provider<TrackEventCase> trackEventProvider,
            Provider<TrackEventDataCase> trackEventDataProvider) {
        this.phoneHelperProvider = phoneHelperProvider;
        this.trackEventProvider = trackEventProvider;
        this.trackEventDataProvider = trackEventDataProvider;
    }

    public static MembersInjector<TextsListItem> create(
            Provider<PhoneHelper> phoneHelperProvider,
            Provider<TrackEventCase> trackEventProvider,
            Provider<TrackEventDataCase> trackEventDataProvider) {
        return new TextsListItem_MembersInjector(
                phoneHelperProvider, trackEventProvider, trackEventDataProvider);
    }

    @Override
    public void injectMembers(TextsListItem instance) {
        injectPhoneHelper(instance, phoneHelperProvider.get());
        injectTrackEvent(instance, trackEventProvider.get());
        injectTrackEventData(instance, trackEventDataProvider.get());
    }

    /**
     * Writes the package-visible field directly, which only works because the injector is in the
     * same package as the view.
     */
    public static void injectPhoneHelper(TextsListItem instance, PhoneHelper phoneHelper) {
        instance.phoneHelper = phoneHelper;
    }

    public static void injectTrackEvent(TextsListItem instance, TrackEventCase trackEvent) {
        instance.trackEvent = trackEvent;
    }

    public static void injectTrackEventData(
            TextsListItem instance, TrackEventDataCase trackEventData) {
        instance.trackEventData = trackEventData;
    }
}
