/*
 * Sets the injected fields of an onboarding-call Presenter from providers. The fields
 * ScreenPresenter declares (activity helper, Janet, toast helper, input method manager) are set
 * first through that class's own injector, and then the Presenter's preferences and phone helper.
 * Each provider is asked for a value on every injection, and create passes its arguments to the
 * constructor unchanged.
 */
package com.prinelin.dialer.ui.screen;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class OnboardingCallScreen_Presenter_MembersInjector implements MembersInjector<OnboardingCallScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<RxPreferences> rxPreferencesProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  /**
   * Parameters follow this order, not the field order. The input method manager is fourth, and the
   * preferences provider comes before the phone helper provider.
   */
  public OnboardingCallScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<RxPreferences> rxPreferencesProvider, Provider<PhoneHelper> phoneHelperProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.phoneHelperProvider = phoneHelperProvider;
  }

  public static MembersInjector<OnboardingCallScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<RxPreferences> rxPreferencesProvider, Provider<PhoneHelper> phoneHelperProvider) {  
      return new OnboardingCallScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, rxPreferencesProvider, phoneHelperProvider);
  }

    @Override
  public void injectMembers(OnboardingCallScreen.Presenter instance) {  
    // Fields inherited from ScreenPresenter are set before the Presenter's own fields, and each
    // get() runs at injection time.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectRxPreferences(instance, rxPreferencesProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
  }

  /**
   * Assigns the field directly, so rxPreferences on the Presenter must keep package access.
   */
  public static void injectRxPreferences(OnboardingCallScreen.Presenter instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  /**
   * Also a direct write. If it never ran, getNumber would have no phone helper to format with.
   */
  public static void injectPhoneHelper(OnboardingCallScreen.Presenter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }
}
