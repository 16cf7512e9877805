/*
 * Sets every injected field of an EnableWiFiCallingScreen.Presenter from eleven Providers, as a
 * Dagger MembersInjector. create or the constructor captures the Providers once in final fields.
 * Each injectMembers call asks every Provider for a value with get() and hands it to a setter. The
 * four fields that belong to the ScreenPresenter base go through ScreenPresenter_MembersInjector
 * first, and the seven fields declared on the presenter itself follow through this class's static
 * setters, which can also be called alone to set one field.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.command.PubNubAuthCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class EnableWiFiCallingScreen_Presenter_MembersInjector implements MembersInjector<EnableWiFiCallingScreen.Presenter> {
    /**
     * Fields are listed alphabetically, while the constructor and create take the Providers in
     * injection order: base-class Providers first, then the presenter's own.
     */
    private final Provider<ActivityHelper> activityHelperProvider;

    private final Provider<Activity> activityProvider;

    private final Provider<InputMethodManager> immProvider;

    private final Provider<Janet> janetProvider;

    private final Provider<PubNubMAPIHelper> pubnubHelperProvider;

    /**
     * Supplies the Janet ActionPipe for PubNubAuthCommand actions that injectPubnubAuthPipe stores
     * on the presenter.
     */
    private final Provider<ActionPipe<PubNubAuthCommand>> pubnubAuthPipeProvider;

    private final Provider<RxPermissions> rxPermissionsProvider;

    private final Provider<RxPreferences> rxPreferencesProvider;

    private final Provider<ToastHelper> toastHelperProvider;

    private final Provider<TrackEventCase> trackEventProvider;

    private final Provider<UserDataHelper> userDataHelperProvider;

    public EnableWiFiCallingScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
                                                             Provider<Janet> janetProvider,
                                                             Provider<ToastHelper> toastHelperProvider,
                                                             Provider<InputMethodManager> immProvider,
                                                             Provider<RxPreferences> rxPreferencesProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<Activity> activityProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<PubNubMAPIHelper> pubnubHelperProvider, Provider<ActionPipe<PubNubAuthCommand>> pubnubAuthPipeProvider, Provider<TrackEventCase> trackEventProvider
    ) {
        this.activityHelperProvider = activityHelperProvider;
        this.janetProvider = janetProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.immProvider = immProvider;
        this.rxPreferencesProvider = rxPreferencesProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.activityProvider = activityProvider;
        this.userDataHelperProvider = userDataHelperProvider;
        this.pubnubHelperProvider = pubnubHelperProvider;
        this.pubnubAuthPipeProvider = pubnubAuthPipeProvider;
        this.trackEventProvider = trackEventProvider;
    }

    /**
     * Static factory that returns the injector typed as the MembersInjector interface; it forwards
     * its eleven arguments unchanged and in the constructor's order, so a caller must pass them in
     * that order.
     */
    public static MembersInjector<EnableWiFiCallingScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<RxPreferences> rxPreferencesProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<Activity> activityProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<PubNubMAPIHelper> pubnubHelperProvider, Provider<ActionPipe<PubNubAuthCommand>> pubnubAuthPipeProvider, Provider<TrackEventCase> trackEventProvider) {
        return new EnableWiFiCallingScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, rxPreferencesProvider, rxPermissionsProvider, activityProvider, userDataHelperProvider, pubnubHelperProvider, pubnubAuthPipeProvider, trackEventProvider);
    }

    @Override
    public void injectMembers(EnableWiFiCallingScreen.Presenter instance) {
        // Base-class fields are filled before the subclass's own, so the inherited helpers are
        // already in place when the screen-specific fields are set. Every get() runs once per
        // call, so whether two presenters share an instance is up to each Provider.
        ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
        ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
        ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
        ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
        // Each setter below writes straight into a presenter field, so those fields must stay
        // non-private and reachable from this package; a setter only assigns and does no null
        // check.
        injectRxPreferences(instance, rxPreferencesProvider.get());
        injectRxPermissions(instance, rxPermissionsProvider.get());
        injectActivity(instance, activityProvider.get());
        injectUserDataHelper(instance, userDataHelperProvider.get());
        injectPubnubHelper(instance, pubnubHelperProvider.get());
        injectPubnubAuthPipe(instance, pubnubAuthPipeProvider.get());
        injectTrackEvent(instance, trackEventProvider.get());
    }

    public static void injectRxPreferences(EnableWiFiCallingScreen.Presenter instance,
                                           RxPreferences rxPreferences) {
        instance.rxPreferences = rxPreferences;
    }

    public static void injectRxPermissions(EnableWiFiCallingScreen.Presenter instance,
                                           RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

    /**
     * The Activity comes from its own Provider, separate from the ActivityHelper set on the base
     * class.
     */
    public static void injectActivity(EnableWiFiCallingScreen.Presenter instance, Activity activity) {
        instance.activity = activity;
    }

    public static void injectUserDataHelper(EnableWiFiCallingScreen.Presenter instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectPubnubHelper(EnableWiFiCallingScreen.Presenter instance, PubNubMAPIHelper pubnubHelper) {
        instance.pubnubHelper = pubnubHelper;
    }

    public static void injectPubnubAuthPipe(EnableWiFiCallingScreen.Presenter instance, ActionPipe<PubNubAuthCommand> pubnubAuthPipe) {
        instance.pubnubAuthPipe = pubnubAuthPipe;
    }

    public static void injectTrackEvent(EnableWiFiCallingScreen.Presenter instance, TrackEventCase trackEvent) {
        instance.trackEvent = trackEvent;
    }
}
