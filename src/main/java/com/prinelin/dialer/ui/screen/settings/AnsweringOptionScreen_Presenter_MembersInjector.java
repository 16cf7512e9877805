/*
 * Assigns an AnsweringOptionScreen.Presenter's injected fields from seven Providers, following
 * Dagger's MembersInjector contract. The constructor, or the static create factory, stores the
 * providers. Each injectMembers call then takes one value from every provider and assigns it. The
 * four fields inherited from ScreenPresenter go through ScreenPresenter_MembersInjector's static
 * helpers. The three fields specific to this presenter go through this class's own static inject
 * methods. Those methods write the fields directly, so the fields must be reachable from this
 * package.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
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
public final class AnsweringOptionScreen_Presenter_MembersInjector implements MembersInjector<AnsweringOptionScreen.Presenter> {
  // The class holds providers, not values, so every injectMembers call asks them again. Whether
  // that returns a new object or a shared one depends on how each binding is scoped.
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<CallForwardingHelper> callForwardingHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<ActionPipe<SaveCallDestinationAction>> saveCallDestinationPipeProvider;

  public AnsweringOptionScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<CallForwardingHelper> callForwardingHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<SaveCallDestinationAction>> saveCallDestinationPipeProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.callForwardingHelperProvider = callForwardingHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.saveCallDestinationPipeProvider = saveCallDestinationPipeProvider;
  }

  // Takes the same arguments in the same order as the constructor. It returns the MembersInjector
  // interface, so callers do not depend on this concrete class.
  public static MembersInjector<AnsweringOptionScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<CallForwardingHelper> callForwardingHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<SaveCallDestinationAction>> saveCallDestinationPipeProvider) {
    return new AnsweringOptionScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, callForwardingHelperProvider, userDataHelperProvider, saveCallDestinationPipeProvider);
  }

  // Base-class fields are set first, then this presenter's own. If any provider throws, the
  // assignments before it stay in place and the rest are skipped, leaving the instance partly
  // injected.
  @Override
  public void injectMembers(AnsweringOptionScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectCallForwardingHelper(instance, callForwardingHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectSaveCallDestinationPipe(instance, saveCallDestinationPipeProvider.get());
  }

  // Static, so a caller that already holds a CallForwardingHelper can set just this one field
  // without building a whole injector.
  public static void injectCallForwardingHelper(AnsweringOptionScreen.Presenter instance,
      CallForwardingHelper callForwardingHelper) {
    instance.callForwardingHelper = callForwardingHelper;
  }

  public static void injectUserDataHelper(AnsweringOptionScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  // Stores the pipe the presenter sends SaveCallDestinationAction through. There is no null check,
  // so a null from the provider is stored as it is.
  public static void injectSaveCallDestinationPipe(AnsweringOptionScreen.Presenter instance,
      ActionPipe<SaveCallDestinationAction> saveCallDestinationPipe) {
    instance.saveCallDestinationPipe = saveCallDestinationPipe;
  }
}
