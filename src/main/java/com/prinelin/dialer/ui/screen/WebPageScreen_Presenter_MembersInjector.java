/*
 * Fills the five dependency fields of a WebPageScreen.Presenter from stored javax.inject
 * providers. The constructor or create only keeps the providers. Each injectMembers call fetches
 * one value from each provider. The four base-class fields are set through
 * ScreenPresenter_MembersInjector, then userDataHelper through this class's own static setter.
 */
package com.prinelin.dialer.ui.screen;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class WebPageScreen_Presenter_MembersInjector implements MembersInjector<WebPageScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  /**
   * Does not call get() on any provider, so nothing is resolved until a presenter is injected.
   */
  public WebPageScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.userDataHelperProvider = userDataHelperProvider;
  }

  public static MembersInjector<WebPageScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider) {
    return new WebPageScreen_Presenter_MembersInjector(
        activityHelperProvider,
        janetProvider,
        toastHelperProvider,
        immProvider,
        userDataHelperProvider);
  }

  /**
   * Running this again on the same presenter fetches fresh values and overwrites all five fields.
   */
  @Override
  public void injectMembers(WebPageScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
  }

  /**
   * Assigns the field directly with no null check. It can be called on its own to set just this
   * dependency.
   */
  public static void injectUserDataHelper(
      WebPageScreen.Presenter instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }
}
