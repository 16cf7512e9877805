/*
 * Fills the seven dependency fields of a CallsTabPresenter.Presenter under Dagger's
 * MembersInjector contract. The constructor and create only store the Providers. injectMembers
 * then calls get() on each one and assigns the results: first the four fields handled by
 * ScreenPresenter_MembersInjector, then SharedData, UserDataHelper and TrackEventDataCase through
 * the static methods of this class.
 */
package com.prinelin.dialer.ui.screen.calls_tab;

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

/**
 * The seven Provider parameters all have distinct types, so passing arguments in the wrong order
 * fails to compile instead of misplacing a dependency.
 */
public final class CallsTabPresenter_Presenter_MembersInjector
        implements MembersInjector<CallsTabPresenter.Presenter> {
    private final Provider<ActivityHelper> activityHelperProvider;

    private final Provider<Janet> janetProvider;

    private final Provider<ToastHelper> toastHelperProvider;

    private final Provider<InputMethodManager> immProvider;

    private final Provider<SharedData> sharedDataProvider;

    private final Provider<UserDataHelper> userDataHelperProvider;

    private final Provider<TrackEventDataCase> trackEventDataProvider;

    public CallsTabPresenter_Presenter_MembersInjector(
            Provider<ActivityHelper> activityHelperProvider,
            Provider<Janet> janetProvider,
            Provider<ToastHelper> toastHelperProvider,
            Provider<InputMethodManager> immProvider,
            Provider<SharedData> sharedDataProvider,
            Provider<UserDataHelper> userDataHelperProvider,
            Provider<TrackEventDataCase> trackEventDataProvider) {
        // References are stored unchecked. A null Provider only fails when injectMembers calls
        // get() on it.
        this.activityHelperProvider = activityHelperProvider;
        this.janetProvider = janetProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.immProvider = immProvider;
        this.sharedDataProvider = sharedDataProvider;
        this.userDataHelperProvider = userDataHelperProvider;
        this.trackEventDataProvider = trackEventDataProvider;
    }

    public static MembersInjector<CallsTabPresenter.Presenter> create(
            Provider<ActivityHelper> activityHelperProvider,
            Provider<Janet> janetProvider,
            Provider<ToastHelper> toastHelperProvider,
            Provider<InputMethodManager> immProvider,
            Provider<SharedData> sharedDataProvider,
            Provider<UserDataHelper> userDataHelperProvider,
            Provider<TrackEventDataCase> trackEventDataProvider) {
        return new CallsTabPresenter_Presenter_MembersInjector(activityHelperProvider,
                janetProvider, toastHelperProvider, immProvider, sharedDataProvider,
                userDataHelperProvider, trackEventDataProvider);
    }

    /**
     * get() runs on each Provider every time a presenter is injected. openScreen invokes
     * trackEventData on every newly selected tab, so this injection must happen before any tab is
     * opened.
     */
    @Override
    public void injectMembers(CallsTabPresenter.Presenter instance) {
        ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
        ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
        ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
        ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
        injectSharedData(instance, sharedDataProvider.get());
        injectUserDataHelper(instance, userDataHelperProvider.get());
        injectTrackEventData(instance, trackEventDataProvider.get());
    }

    public static void injectSharedData(CallsTabPresenter.Presenter instance, SharedData sharedData) {
        instance.sharedData = sharedData;
    }

    public static void injectUserDataHelper(CallsTabPresenter.Presenter instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectTrackEventData(CallsTabPresenter.Presenter instance,
            TrackEventDataCase trackEventData) {
        instance.trackEventData = trackEventData;
    }
}
