/*
 * Implements Dagger's MembersInjector for CallForwardingScreen.Presenter. It holds one Provider
 * per injected field and, on each injectMembers call, takes one value from each Provider and
 * stores it on the presenter. The four members declared in the ScreenPresenter base are set
 * through ScreenPresenter_MembersInjector's static helpers. The six members declared on the
 * presenter itself are assigned directly. The static inject* methods set a single field from a
 * value the caller already holds, without going through any Provider.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Only field assignment happens here; the presenter must already be constructed before
 * injectMembers runs.
 */
public final class CallForwardingScreen_Presenter_MembersInjector implements MembersInjector<CallForwardingScreen.Presenter> {
  /**
   * Providers are kept unresolved until injectMembers, where get() is called once per injection,
   * so whether each presenter gets a shared or a fresh object depends on how each Provider is
   * scoped.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<CallForwardingHelper> callForwardingHelperProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  /**
   * The three ActionPipe providers differ only in their action type argument, which is what keeps
   * the save-destination, save-forwarding and get-forwarding pipes apart.
   */
  private final Provider<ActionPipe<SaveCallDestinationAction>> saveCallDestinationPipeProvider;

  private final Provider<ActionPipe<SaveCallForwardingAction>> saveCallForwardingPipeProvider;

  private final Provider<ActionPipe<GetCallForwardingAction>> callForwardingPipeProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  /**
   * Only stores the providers and checks none of them, so a null Provider fails with a
   * NullPointerException later, inside injectMembers, not here.
   */
  public CallForwardingScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<CallForwardingHelper> callForwardingHelperProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<ActionPipe<SaveCallDestinationAction>> saveCallDestinationPipeProvider,
      Provider<ActionPipe<SaveCallForwardingAction>> saveCallForwardingPipeProvider,
      Provider<ActionPipe<GetCallForwardingAction>> callForwardingPipeProvider,
      Provider<UserDataHelper> userDataHelperProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.callForwardingHelperProvider = callForwardingHelperProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.saveCallDestinationPipeProvider = saveCallDestinationPipeProvider;
    this.saveCallForwardingPipeProvider = saveCallForwardingPipeProvider;
    this.callForwardingPipeProvider = callForwardingPipeProvider;
    this.userDataHelperProvider = userDataHelperProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<CallForwardingScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<CallForwardingHelper> callForwardingHelperProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<ActionPipe<SaveCallDestinationAction>> saveCallDestinationPipeProvider,
      Provider<ActionPipe<SaveCallForwardingAction>> saveCallForwardingPipeProvider,
      Provider<ActionPipe<GetCallForwardingAction>> callForwardingPipeProvider,
      Provider<UserDataHelper> userDataHelperProvider) {
    return new CallForwardingScreen_Presenter_MembersInjector(
        activityHelperProvider,
        janetProvider,
        toastHelperProvider,
        immProvider,
        callForwardingHelperProvider,
        phoneHelperProvider,
        saveCallDestinationPipeProvider,
        saveCallForwardingPipeProvider,
        callForwardingPipeProvider,
        userDataHelperProvider);
  }

  @Override
  public void injectMembers(CallForwardingScreen.Presenter instance) {
    // These four go through the base type's helpers because the fields are declared on
    // ScreenPresenter rather than on the subclass.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // Direct assignment needs these presenter fields to be visible from this package; Presenter is
    // a nested class of CallForwardingScreen in the same package.
    instance.callForwardingHelper = callForwardingHelperProvider.get();
    instance.phoneHelper = phoneHelperProvider.get();
    instance.saveCallDestinationPipe = saveCallDestinationPipeProvider.get();
    instance.saveCallForwardingPipe = saveCallForwardingPipeProvider.get();
    instance.callForwardingPipe = callForwardingPipeProvider.get();
    instance.userDataHelper = userDataHelperProvider.get();
  }

  /**
   * Sets only callForwardingHelper and leaves every other field untouched; no Provider is
   * consulted.
   */
  public static void injectCallForwardingHelper(
      CallForwardingScreen.Presenter instance, CallForwardingHelper callForwardingHelper) {
    instance.callForwardingHelper = callForwardingHelper;
  }

  public static void injectPhoneHelper(
      CallForwardingScreen.Presenter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectSaveCallDestinationPipe(
      CallForwardingScreen.Presenter instance,
      ActionPipe<SaveCallDestinationAction> saveCallDestinationPipe) {
    instance.saveCallDestinationPipe = saveCallDestinationPipe;
  }

  public static void injectSaveCallForwardingPipe(
      CallForwardingScreen.Presenter instance,
      ActionPipe<SaveCallForwardingAction> saveCallForwardingPipe) {
    instance.saveCallForwardingPipe = saveCallForwardingPipe;
  }

  /**
   * Stores the pipe that carries GetCallForwardingAction into the field named callForwardingPipe.
   */
  public static void injectCallForwardingPipe(
      CallForwardingScreen.Presenter instance,
      ActionPipe<GetCallForwardingAction> callForwardingPipe) {
    instance.callForwardingPipe = callForwardingPipe;
  }

  public static void injectUserDataHelper(
      CallForwardingScreen.Presenter instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }
}
