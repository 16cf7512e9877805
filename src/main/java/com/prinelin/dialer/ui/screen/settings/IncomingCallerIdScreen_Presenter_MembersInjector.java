/*
 * Sets the dependencies of an IncomingCallerIdScreen.Presenter after it has been built, as a
 * Dagger MembersInjector. The eight Providers are captured once, at construction. Each
 * injectMembers call then asks every one of them for a value and writes it into the presenter: the
 * base ScreenPresenter fields first, through ScreenPresenter_MembersInjector, then the four fields
 * the presenter declares itself. The static inject methods are plain field writes, so they can
 * also fill a single field without a full injection.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Holds no state but its providers, so one instance can inject any number of presenters.
 */
public final class IncomingCallerIdScreen_Presenter_MembersInjector implements MembersInjector<IncomingCallerIdScreen.Presenter> {

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<SharedData> sharedDataProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<CallForwardingHelper> callingForwardingHelperProvider;

  private final Provider<ActionPipe<SaveCallForwardingAction>> saveCallForwardingPipeProvider;

  /**
   * Stores the providers without calling them; no value is requested until injectMembers runs, and
   * none of the arguments is checked for null.
   */
  public IncomingCallerIdScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<SharedData> sharedDataProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<CallForwardingHelper> callingForwardingHelperProvider,
      Provider<ActionPipe<SaveCallForwardingAction>> saveCallForwardingPipeProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.callingForwardingHelperProvider = callingForwardingHelperProvider;
    this.saveCallForwardingPipeProvider = saveCallForwardingPipeProvider;
  }

  /**
   * Static factory that only forwards to the constructor, in the same argument order.
   */
  public static MembersInjector<IncomingCallerIdScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<SharedData> sharedDataProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<CallForwardingHelper> callingForwardingHelperProvider,
      Provider<ActionPipe<SaveCallForwardingAction>> saveCallForwardingPipeProvider) {
    return new IncomingCallerIdScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, sharedDataProvider, userDataHelperProvider, callingForwardingHelperProvider, saveCallForwardingPipeProvider);
  }

  /**
   * Each call asks every provider again, so whether two presenters share a helper depends on how
   * the provider scopes it; if a get() throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(IncomingCallerIdScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // The fields from here on belong to IncomingCallerIdScreen.Presenter itself and are written
    // directly, which needs them to be non-private and visible in this package.
    injectSharedData(instance, sharedDataProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectCallingForwardingHelper(instance, callingForwardingHelperProvider.get());
    injectSaveCallForwardingPipe(instance, saveCallForwardingPipeProvider.get());
  }

  /**
   * Overwrites whatever the field held, null included, so calling it after injectMembers replaces
   * the earlier value.
   */
  public static void injectSharedData(IncomingCallerIdScreen.Presenter instance,
      SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  public static void injectUserDataHelper(IncomingCallerIdScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectCallingForwardingHelper(IncomingCallerIdScreen.Presenter instance,
      CallForwardingHelper callingForwardingHelper) {
    instance.callingForwardingHelper = callingForwardingHelper;
  }

  /**
   * The pipe is typed to SaveCallForwardingAction; a pipe bound to another action type will not
   * compile here.
   */
  public static void injectSaveCallForwardingPipe(IncomingCallerIdScreen.Presenter instance,
      ActionPipe<SaveCallForwardingAction> saveCallForwardingPipe) {
    instance.saveCallForwardingPipe = saveCallForwardingPipe;
  }
}
