/*
 * Fills the dependencies of a LicenseTextScreen.Presenter. injectMembers takes a value from each
 * of five providers and passes the four common ones to ScreenPresenter_MembersInjector for the
 * base-class fields. It then writes the ThirdPartyService into the presenter's own field. That
 * field has to be set before onLoad, because onLoad calls getFromUrl on it to fetch the license
 * text.
 */
package com.prinelin.dialer.ui.screen;

import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.ThirdPartyService;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class LicenseTextScreen_Presenter_MembersInjector implements MembersInjector<LicenseTextScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<ThirdPartyService> thirdPartyServiceProvider;

  /**
   * Providers are only stored here. Nothing is resolved until injectMembers, and a null provider
   * fails only at that point.
   */
  public LicenseTextScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<ThirdPartyService> thirdPartyServiceProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.thirdPartyServiceProvider = thirdPartyServiceProvider;
  }

  /**
   * Static factory taking the same five providers in the same order and returning the injector
   * through the MembersInjector interface.
   */
  public static MembersInjector<LicenseTextScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<ThirdPartyService> thirdPartyServiceProvider) {
    return new LicenseTextScreen_Presenter_MembersInjector(
        activityHelperProvider,
        janetProvider,
        toastHelperProvider,
        immProvider,
        thirdPartyServiceProvider);
  }

  @Override
  public void injectMembers(LicenseTextScreen.Presenter instance) {
    // Base fields are set first, then the screen's own field. Every provider's get is called again
    // on each injection.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectThirdPartyService(instance, thirdPartyServiceProvider.get());
  }

  /**
   * A plain field assignment, so thirdPartyService on the presenter must stay non-private. The
   * setter is public and static so that single field can be set without the injector.
   */
  public static void injectThirdPartyService(LicenseTextScreen.Presenter instance,
      ThirdPartyService thirdPartyService) {
    instance.thirdPartyService = thirdPartyService;
  }
}
