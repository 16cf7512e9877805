/*
 * Sets every injected field of a FavoritesMainScreen.Presenter from ten Providers, as a Dagger
 * MembersInjector. create or the constructor stores the Providers. Each injectMembers call asks
 * each Provider once for a value with get(), fills the four ScreenPresenter fields through
 * ScreenPresenter_MembersInjector, and then writes the presenter's six own fields through this
 * class's static setters. The setters can also be used alone to set one field on an existing
 * presenter.
 */
package com.prinelin.dialer.ui.screen;

import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class FavoritesMainScreen_Presenter_MembersInjector implements MembersInjector<FavoritesMainScreen.Presenter> {
    /**
     * Fields are kept in alphabetical order, while the constructor and create take the Providers
     * in injection order, base-class ones first.
     */
    private final Provider<ActivityHelper> activityHelperProvider;

    private final Provider<InputMethodManager> immProvider;

    private final Provider<Janet> janetProvider;

    private final Provider<MakeCallHelper> makeCallHelperProvider;

    private final Provider<PhoneHelper> phoneHelperProvider;

    /**
     * Feeds the presenter's rxPreference field, which onLoad uses to open the favorites list;
     * without it onLoad cannot read or store favorites.
     */
    private final Provider<RxPreferences> rxPreferenceProvider;

    private final Provider<SharedData> sharedDataProvider;

    private final Provider<ToastHelper> toastHelperProvider;

    private final Provider<TrackEventCase> trackEventProvider;

    private final Provider<UserDataHelper> userDataHelperProvider;

    /**
     * Each Provider is only stored here; nothing is requested from it until injectMembers runs.
     */
    public FavoritesMainScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
                                                         Provider<Janet> janetProvider,
                                                         Provider<ToastHelper> toastHelperProvider,
                                                         Provider<InputMethodManager> immProvider,
                                                         Provider<UserDataHelper> userDataHelperProvider, Provider<SharedData> sharedDataProvider, Provider<MakeCallHelper> makeCallHelperProvider, Provider<RxPreferences> rxPreferenceProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<TrackEventCase> trackEventProvider
    ) {
        this.activityHelperProvider = activityHelperProvider;
        this.janetProvider = janetProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.immProvider = immProvider;
        this.userDataHelperProvider = userDataHelperProvider;
        this.sharedDataProvider = sharedDataProvider;
        this.makeCallHelperProvider = makeCallHelperProvider;
        this.rxPreferenceProvider = rxPreferenceProvider;
        this.phoneHelperProvider = phoneHelperProvider;
        this.trackEventProvider = trackEventProvider;
    }

    /**
     * Forwards its ten arguments unchanged and in constructor order, and returns the injector
     * typed as the MembersInjector interface.
     */
    public static MembersInjector<FavoritesMainScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<SharedData> sharedDataProvider, Provider<MakeCallHelper> makeCallHelperProvider, Provider<RxPreferences> rxPreferenceProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<TrackEventCase> trackEventProvider) {
        return new FavoritesMainScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, userDataHelperProvider, sharedDataProvider, makeCallHelperProvider, rxPreferenceProvider, phoneHelperProvider, trackEventProvider);
    }

    @Override
    public void injectMembers(FavoritesMainScreen.Presenter instance) {
        // Inherited fields come first, so the presenter's base helpers exist before its own
        // collaborators are set; a Provider that returns a new object on each get() gives each
        // injected presenter its own instance.
        ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
        ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
        ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
        ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
        // The presenter's own fields are assigned after the base ones; makeCallHelper,
        // rxPreference, phoneHelper and trackEvent must all be set before the presenter's onLoad
        // or makeCall uses them.
        injectUserDataHelper(instance, userDataHelperProvider.get());
        injectSharedData(instance, sharedDataProvider.get());
        injectMakeCallHelper(instance, makeCallHelperProvider.get());
        injectRxPreference(instance, rxPreferenceProvider.get());
        injectPhoneHelper(instance, phoneHelperProvider.get());
        injectTrackEvent(instance, trackEventProvider.get());
    }

    /**
     * Each setter assigns the field directly without checks, so the target fields must stay
     * non-private and visible from this package.
     */
    public static void injectUserDataHelper(FavoritesMainScreen.Presenter instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectSharedData(FavoritesMainScreen.Presenter instance, SharedData sharedData) {
        instance.sharedData = sharedData;
    }

    public static void injectMakeCallHelper(FavoritesMainScreen.Presenter instance, MakeCallHelper makeCallHelper) {
        instance.makeCallHelper = makeCallHelper;
    }

    public static void injectRxPreference(FavoritesMainScreen.Presenter instance,
                                           RxPreferences rxPreference) {
        instance.rxPreference = rxPreference;
    }

    /**
     * The PhoneHelper set here cleans numbers in the presenter's makeCall before dialing.
     */
    public static void injectPhoneHelper(FavoritesMainScreen.Presenter instance,
                                          PhoneHelper phoneHelper) {
        instance.phoneHelper = phoneHelper;
    }

    public static void injectTrackEvent(FavoritesMainScreen.Presenter instance,
                                         TrackEventCase trackEvent) {
        instance.trackEvent = trackEvent;
    }
}
