/*
 * Fills the dependency fields of a FavoriteExtensionsScreen.Presenter from nine Providers stored
 * at construction. injectMembers works through the class hierarchy in order. It sets the four
 * ScreenPresenter base fields, then the three ExtensionListPresenter fields through that class's
 * injector, then the presenter's own makeCallHelper and trackEvent. Every provider's get() is
 * called once per injectMembers call. The two public static setters let other injection code
 * assign either field of this presenter alone.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.ExtensionListPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class FavoriteExtensionsScreen_Presenter_MembersInjector
    implements MembersInjector<FavoriteExtensionsScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<SharedData> sharedDataProvider;

  private final Provider<MakeCallHelper> makeCallHelperProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  /**
   * Stores the nine providers without calling any of them, so no dependency is created until
   * injectMembers runs.
   */
  public FavoriteExtensionsScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<Application> applicationProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<SharedData> sharedDataProvider,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<TrackEventCase> trackEventProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.applicationProvider = applicationProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.makeCallHelperProvider = makeCallHelperProvider;
    this.trackEventProvider = trackEventProvider;
  }

  /**
   * Passes all nine providers unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<FavoriteExtensionsScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<Application> applicationProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<SharedData> sharedDataProvider,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<TrackEventCase> trackEventProvider) {
    return new FavoriteExtensionsScreen_Presenter_MembersInjector(
        activityHelperProvider,
        janetProvider,
        toastHelperProvider,
        immProvider,
        applicationProvider,
        userDataHelperProvider,
        sharedDataProvider,
        makeCallHelperProvider,
        trackEventProvider);
  }

  /**
   * All fields must be set before onLoad, which reads makeCallHelper, trackEvent and the base list
   * through getExtensionList.
   */
  @Override
  public void injectMembers(FavoriteExtensionsScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // These three fields are declared on ExtensionListPresenter, whose injector assigns them. They
    // back the full extension list that filtering starts from.
    ExtensionListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ExtensionListPresenter_MembersInjector.injectUserDataHelper(instance, userDataHelperProvider.get());
    ExtensionListPresenter_MembersInjector.injectSharedData(instance, sharedDataProvider.get());
    // The presenter's own fields come last. makeCallHelper must be present for both onLoad and
    // dropView.
    injectMakeCallHelper(instance, makeCallHelperProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
  }

  /**
   * Assigns one field directly, with no null check, and overwrites any value set before.
   */
  public static void injectMakeCallHelper(FavoriteExtensionsScreen.Presenter instance,
      MakeCallHelper makeCallHelper) {
    instance.makeCallHelper = makeCallHelper;
  }

  public static void injectTrackEvent(FavoriteExtensionsScreen.Presenter instance,
      TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
