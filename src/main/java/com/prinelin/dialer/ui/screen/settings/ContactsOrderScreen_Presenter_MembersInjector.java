/*
 * Fills the six dependency fields of the contacts order presenter. The constructor or create only
 * stores the providers. injectMembers then calls get on each one once, setting the four base
 * presenter fields through the base injector. It then sets the user data helper and preferences
 * fields through the two static methods here. Those methods assign the fields directly, which
 * works because the presenter's fields are public or package visible and sit in this same package.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class ContactsOrderScreen_Presenter_MembersInjector implements MembersInjector<ContactsOrderScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<RxPreferences> rxPreferencesProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injection.
   */
  public ContactsOrderScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<RxPreferences> rxPreferencesProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  public static MembersInjector<ContactsOrderScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<RxPreferences> rxPreferencesProvider) {
    return new ContactsOrderScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, userDataHelperProvider, rxPreferencesProvider);
  }

  /**
   * Needs an already built presenter and overwrites whatever these fields held before.
   */
  @Override
  public void injectMembers(ContactsOrderScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // Neither of these two assignments reads the other field, so their order has no effect on the
    // result.
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectRxPreferences(instance, rxPreferencesProvider.get());
  }

  /**
   * A plain assignment with no check, so a null argument leaves the field null.
   */
  public static void injectUserDataHelper(ContactsOrderScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectRxPreferences(ContactsOrderScreen.Presenter instance,
      RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }
}
