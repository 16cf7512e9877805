/*
 * Injects a ReferralSettingsScreen.Presenter with five dependencies taken from Providers held
 * since construction. On each injectMembers call the four ScreenPresenter fields go in first,
 * through the shared ScreenPresenter_MembersInjector helpers, then squatchManager through this
 * class's own static method.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.brandmanagement.SquatchManager;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class ReferralSettingsScreen_Presenter_MembersInjector implements MembersInjector<ReferralSettingsScreen.Presenter> {

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<SquatchManager> squatchManagerProvider;

  /**
   * Only stores the providers; values are fetched per injectMembers call, so a new presenter may
   * get a fresh or a shared object depending on each provider.
   */
  public ReferralSettingsScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<SquatchManager> squatchManagerProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.squatchManagerProvider = squatchManagerProvider;
  }

  /**
   * Forwards to the constructor with the same arguments.
   */
  public static MembersInjector<ReferralSettingsScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<SquatchManager> squatchManagerProvider) {
    return new ReferralSettingsScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, squatchManagerProvider);
  }

  /**
   * If any get() throws, injection stops there, and squatchManager, set last, is left unset.
   */
  @Override
  public void injectMembers(ReferralSettingsScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectSquatchManager(instance, squatchManagerProvider.get());
  }

  /**
   * A direct field write usable on its own, e.g. to replace squatchManager on an already injected
   * presenter; null is stored without a check.
   */
  public static void injectSquatchManager(ReferralSettingsScreen.Presenter instance,
      SquatchManager squatchManager) {
    instance.squatchManager = squatchManager;
  }
}
