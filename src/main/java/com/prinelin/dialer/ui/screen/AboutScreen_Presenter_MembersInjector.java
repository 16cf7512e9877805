/*
 * Fills the injected fields of AboutScreen.Presenter after it is constructed. injectMembers hands
 * the four ScreenPresenter fields to ScreenPresenter_MembersInjector, then sets app and trackEvent
 * directly. It draws one value from each provider on every call. The static injectApp and
 * injectTrackEvent set one field each, for callers that already hold the value.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class AboutScreen_Presenter_MembersInjector implements MembersInjector<AboutScreen.Presenter> {
  /**
   * One provider per injected field, in the order they are applied: four feed ScreenPresenter's
   * fields and two feed the presenter's own.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<Application> appProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  public AboutScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<Application> appProvider,
      Provider<TrackEventCase> trackEventProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.appProvider = appProvider;
    this.trackEventProvider = trackEventProvider;
  }

  public static MembersInjector<AboutScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<Application> appProvider,
      Provider<TrackEventCase> trackEventProvider) {
    // Stores the providers without calling them; values are drawn only when injectMembers runs.
    return new AboutScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, appProvider, trackEventProvider);
  }

  @Override
  public void injectMembers(AboutScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // Direct assignment works only while app and trackEvent stay non-private and this class stays
    // in AboutScreen's package.
    instance.app = appProvider.get();
    instance.trackEvent = trackEventProvider.get();
  }

  public static void injectApp(AboutScreen.Presenter instance, Application app) {
    instance.app = app;
  }

  public static void injectTrackEvent(AboutScreen.Presenter instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
