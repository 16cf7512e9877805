/*
 * Dagger members injector that fills ContactsMainScreen.Presenter's injected fields. create passes
 * seven providers to the constructor, and injectMembers draws one value from each. The four
 * ScreenPresenter base fields go through ScreenPresenter_MembersInjector, then sharedData,
 * userDataHelper and trackEventData are assigned through the static methods here. Injection has to
 * happen before the presenter's onLoad runs, since onLoad reads sharedData.
 */
package com.prinelin.dialer.ui.screen.contacts;

import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class ContactsMainScreen_Presenter_MembersInjector
        implements MembersInjector<ContactsMainScreen.Presenter> {
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<InputMethodManager> immProvider;
    private final Provider<Janet> janetProvider;
    private final Provider<SharedData> sharedDataProvider;
    private final Provider<ToastHelper> toastHelperProvider;
    private final Provider<TrackEventDataCase> trackEventDataProvider;
    private final Provider<UserDataHelper> userDataHelperProvider;

    /**
     * The parameter order differs from the alphabetical field order. Each provider here has a
     * distinct type, so passing them in the wrong order fails to compile rather than wiring the
     * wrong value.
     */
    public ContactsMainScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
            Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider,
            Provider<InputMethodManager> immProvider, Provider<SharedData> sharedDataProvider,
            Provider<UserDataHelper> userDataHelperProvider, Provider<TrackEventDataCase> trackEventDataProvider) {
        this.activityHelperProvider = activityHelperProvider;
        this.janetProvider = janetProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.immProvider = immProvider;
        this.sharedDataProvider = sharedDataProvider;
        this.userDataHelperProvider = userDataHelperProvider;
        this.trackEventDataProvider = trackEventDataProvider;
    }

    public static MembersInjector<ContactsMainScreen.Presenter> create(
            Provider<ActivityHelper> activityHelperProvider,
            Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider,
            Provider<InputMethodManager> immProvider,
            Provider<SharedData> sharedDataProvider, Provider<UserDataHelper> userDataHelperProvider,
            Provider<TrackEventDataCase> trackEventDataProvider) {
        return new ContactsMainScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider,
                toastHelperProvider, immProvider, sharedDataProvider, userDataHelperProvider, trackEventDataProvider);
    }

    /**
     * get is called once per provider per invocation, and the base-class fields are written first.
     */
    public void injectMembers(ContactsMainScreen.Presenter instance) {
        ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
        ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
        ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
        ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
        injectSharedData(instance, sharedDataProvider.get());
        injectUserDataHelper(instance, userDataHelperProvider.get());
        injectTrackEventData(instance, trackEventDataProvider.get());
    }

    /**
     * Assigns the package-visible field directly with no null check. onLoad dereferences this
     * field, so it needs a non-null value.
     */
    public static void injectSharedData(ContactsMainScreen.Presenter instance,
            SharedData sharedData) {
        instance.sharedData = sharedData;
    }

    public static void injectUserDataHelper(ContactsMainScreen.Presenter instance,
            UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectTrackEventData(ContactsMainScreen.Presenter instance,
            TrackEventDataCase trackEventData) {
        instance.trackEventData = trackEventData;
    }
}
