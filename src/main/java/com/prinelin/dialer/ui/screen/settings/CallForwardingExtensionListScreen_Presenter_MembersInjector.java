/*
 * Fills CallForwardingExtensionListScreen.Presenter's injected fields from six stored Providers.
 * injectMembers sets the four ScreenPresenter fields through ScreenPresenter_MembersInjector. It
 * then sets the user data helper and the GetCallForwardingAction pipe, which the presenter binds
 * and sends through in onLoad. The static inject helpers assign package-visible presenter fields
 * directly.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallForwardingExtensionListScreen_Presenter_MembersInjector implements MembersInjector<CallForwardingExtensionListScreen.Presenter> {
  // Values are fetched from these providers only when injectMembers runs, not when the injector is
  // built.
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  // Provides the pipe the presenter binds in onLoad and uses to send its load request. It must be
  // set before onLoad, or the bind and send would hit a null field.
  private final Provider<ActionPipe<GetCallForwardingAction>> callForwardingPipeProvider;

  public CallForwardingExtensionListScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<GetCallForwardingAction>> callForwardingPipeProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.callForwardingPipeProvider = callForwardingPipeProvider;
  }

  // Takes the same arguments in the same order as the constructor, and returns the injector as the
  // interface type.
  public static MembersInjector<CallForwardingExtensionListScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<GetCallForwardingAction>> callForwardingPipeProvider) {
    return new CallForwardingExtensionListScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, userDataHelperProvider, callForwardingPipeProvider);
  }

  // Base-class fields first, then the two fields of this presenter. An exception from any provider
  // stops the remaining assignments.
  @Override
  public void injectMembers(CallForwardingExtensionListScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectCallForwardingPipe(instance, callForwardingPipeProvider.get());
  }

  // Static, so one field can be set on its own. The reference is stored without a null check.
  public static void injectUserDataHelper(CallForwardingExtensionListScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  // Assigns the pipe field directly. The presenter relies on it being non-null when onLoad binds
  // it.
  public static void injectCallForwardingPipe(
      CallForwardingExtensionListScreen.Presenter instance,
      ActionPipe<GetCallForwardingAction> callForwardingPipe) {
    instance.callForwardingPipe = callForwardingPipe;
  }
}
