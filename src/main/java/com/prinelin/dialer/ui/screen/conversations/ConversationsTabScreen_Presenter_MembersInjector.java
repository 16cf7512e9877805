/*
 * Fills the five injectable fields of a ConversationsTabScreen.Presenter. injectMembers calls
 * get() once on each stored provider. It sends the four common presenter values through
 * ScreenPresenter_MembersInjector and the user-data helper through the local static setter.
 */
package com.prinelin.dialer.ui.screen.conversations;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class ConversationsTabScreen_Presenter_MembersInjector implements MembersInjector<ConversationsTabScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  /**
   * Only stores the providers; none is called until injectMembers, so a null provider fails there
   * rather than here.
   */
  public ConversationsTabScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.userDataHelperProvider = userDataHelperProvider;
  }

  public static MembersInjector<ConversationsTabScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider) {
    return new ConversationsTabScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, userDataHelperProvider);
  }

  @Override
  public void injectMembers(ConversationsTabScreen.Presenter instance) {
    // The shared setters run first and the screen-specific field last. A provider that throws
    // partway leaves the remaining fields unset.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
  }

  /**
   * Assigns the field directly with no null check. The field must be reachable from this package
   * for the assignment to compile.
   */
  public static void injectUserDataHelper(ConversationsTabScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }
}
