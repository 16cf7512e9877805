/*
 * Fills the six injectable fields of an InterceptCallScreen.Presenter from Providers captured at
 * construction. injectMembers asks each provider once per call, writing the four ScreenPresenter
 * fields through ScreenPresenter_MembersInjector before the presenter's own rxPreferences and
 * rxPermissions. rxPreferences must be set before the presenter's onLoad, which builds its
 * preference from it.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class InterceptCallScreen_Presenter_MembersInjector implements MembersInjector<InterceptCallScreen.Presenter> {

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<RxPreferences> rxPreferencesProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Keeps the providers without calling them, so building the injector resolves no dependency.
   */
  public InterceptCallScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<InterceptCallScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new InterceptCallScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, rxPreferencesProvider, rxPermissionsProvider);
  }

  /**
   * Order is fixed: base-class fields first, then the screen's own; an exception from a provider
   * leaves every later field unset.
   */
  @Override
  public void injectMembers(InterceptCallScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectRxPreferences(instance, rxPreferencesProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  /**
   * Writes the field directly, so it needs package access to the presenter's non-private field and
   * replaces any earlier value.
   */
  public static void injectRxPreferences(InterceptCallScreen.Presenter instance,
      RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  /**
   * Same direct write for rxPermissions; null from the provider is stored as is.
   */
  public static void injectRxPermissions(InterceptCallScreen.Presenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
