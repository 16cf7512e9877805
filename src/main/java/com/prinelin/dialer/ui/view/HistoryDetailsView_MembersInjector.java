/*
 * Sets the two injectable fields of a HistoryDetailsView from providers. injectMembers fetches one
 * value from each provider, the user data helper first and then the toast helper, and passes it to
 * a static setter that writes the field directly. The setters can also be called alone with ready
 * values, and get runs afresh on every injectMembers call.
 */
package com.prinelin.dialer.ui.view;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryDetailsView_MembersInjector implements MembersInjector<HistoryDetailsView> {
  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  public HistoryDetailsView_MembersInjector(Provider<UserDataHelper> userDataHelperProvider,
      Provider<ToastHelper> toastHelperProvider) {
    this.userDataHelperProvider = userDataHelperProvider;
    this.toastHelperProvider = toastHelperProvider;
  }

  public static MembersInjector<HistoryDetailsView> create(
      Provider<UserDataHelper> userDataHelperProvider, Provider<ToastHelper> toastHelperProvider) {
    return new HistoryDetailsView_MembersInjector(userDataHelperProvider, toastHelperProvider);
  }

  @Override
  public void injectMembers(HistoryDetailsView instance) {
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
  }

  public static void injectUserDataHelper(HistoryDetailsView instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectToastHelper(HistoryDetailsView instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }
}
