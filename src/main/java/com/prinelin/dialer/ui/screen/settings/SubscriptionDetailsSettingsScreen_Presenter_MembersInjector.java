/*
 * Fills the dependency fields of an existing SubscriptionDetailsSettingsScreen.Presenter as a
 * Dagger MembersInjector. Six providers are stored at construction, and injectMembers asks each
 * one for a value once per call. It sets the four base screen presenter fields through
 * ScreenPresenter_MembersInjector, then the UserDataHelper and QualtricsManager fields through the
 * static setters here, which can also be called on their own.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SubscriptionDetailsSettingsScreen.Presenter;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class SubscriptionDetailsSettingsScreen_Presenter_MembersInjector implements MembersInjector<Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<QualtricsManager> qualtricsManagerProvider;

  /**
   * Only keeps the providers; their values are fetched later, on each injectMembers call, so any
   * failure in a provider appears then.
   */
  public SubscriptionDetailsSettingsScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<QualtricsManager> qualtricsManagerProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.qualtricsManagerProvider = qualtricsManagerProvider;
  }

  public static MembersInjector<Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<QualtricsManager> qualtricsManagerProvider) {
    return new SubscriptionDetailsSettingsScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, userDataHelperProvider, qualtricsManagerProvider);
  }

  @Override
  public void injectMembers(Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectQualtricsManager(instance, qualtricsManagerProvider.get());
  }

  public static void injectUserDataHelper(Presenter instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  /**
   * Assigns the field directly: a null instance throws NullPointerException here, while a null
   * manager is simply stored.
   */
  public static void injectQualtricsManager(Presenter instance,
      QualtricsManager qualtricsManager) {
    instance.qualtricsManager = qualtricsManager;
  }
}
