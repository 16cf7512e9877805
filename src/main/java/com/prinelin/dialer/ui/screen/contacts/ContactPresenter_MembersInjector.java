/*
 * Dagger members injector for the generic ContactPresenter that fills its injected fields for any
 * View subtype V. create builds it from seven providers, and injectMembers then takes one value
 * from each provider and writes it into the given presenter. The four ScreenPresenter base fields
 * are set through ScreenPresenter_MembersInjector, then phoneHelper, trackEventData and trackEvent
 * through the static methods here.
 */
package com.prinelin.dialer.ui.screen.contacts;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class ContactPresenter_MembersInjector<V extends View>
        implements MembersInjector<ContactPresenter<V>> {
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<InputMethodManager> immProvider;
    private final Provider<Janet> janetProvider;
    private final Provider<PhoneHelper> phoneHelperProvider;
    private final Provider<ToastHelper> toastHelperProvider;
    private final Provider<TrackEventCase> trackEventProvider;
    private final Provider<TrackEventDataCase> trackEventDataProvider;

    public ContactPresenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
            Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider,
            Provider<InputMethodManager> immProvider, Provider<PhoneHelper> phoneHelperProvider,
            Provider<TrackEventDataCase> trackEventDataProvider, Provider<TrackEventCase> trackEventProvider) {
        this.activityHelperProvider = activityHelperProvider;
        this.janetProvider = janetProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.immProvider = immProvider;
        this.phoneHelperProvider = phoneHelperProvider;
        this.trackEventDataProvider = trackEventDataProvider;
        this.trackEventProvider = trackEventProvider;
    }

    /**
     * The method declares its own type parameter because a static method cannot use the class's V.
     * The diamond on the constructor call infers it from the return type.
     */
    public static <V extends View> MembersInjector<ContactPresenter<V>> create(
            Provider<ActivityHelper> activityHelperProvider,
            Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider,
            Provider<InputMethodManager> immProvider,
            Provider<PhoneHelper> phoneHelperProvider, Provider<TrackEventDataCase> trackEventDataProvider,
            Provider<TrackEventCase> trackEventProvider) {
        return new ContactPresenter_MembersInjector<>(activityHelperProvider, janetProvider,
                toastHelperProvider, immProvider, phoneHelperProvider, trackEventDataProvider, trackEventProvider);
    }

    /**
     * Tracking dependencies are injected last, after the base fields and phoneHelper. As with the
     * other providers, get is called once per invocation.
     */
    public void injectMembers(ContactPresenter<V> instance) {
        ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
        ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
        ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
        ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
        injectPhoneHelper(instance, phoneHelperProvider.get());
        injectTrackEventData(instance, trackEventDataProvider.get());
        injectTrackEvent(instance, trackEventProvider.get());
    }

    /**
     * Each static inject method is generic over V, so it accepts a ContactPresenter of any view
     * type and stores its argument as given, null included.
     */
    public static <V extends View> void injectPhoneHelper(ContactPresenter<V> instance,
            PhoneHelper phoneHelper) {
        instance.phoneHelper = phoneHelper;
    }

    public static <V extends View> void injectTrackEventData(ContactPresenter<V> instance,
            TrackEventDataCase trackEventData) {
        instance.trackEventData = trackEventData;
    }

    public static <V extends View> void injectTrackEvent(ContactPresenter<V> instance,
            TrackEventCase trackEvent) {
        instance.trackEvent = trackEvent;
    }
}
