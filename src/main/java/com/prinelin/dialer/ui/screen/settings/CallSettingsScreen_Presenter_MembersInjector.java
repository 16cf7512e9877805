/*
 * Fills the dependency fields of the call settings presenter from a fixed set of sixteen
 * providers. The constructor, or the static create factory, only stores the providers, and nothing
 * is resolved until injectMembers runs. That method calls get on each provider once and writes
 * each result into the presenter. The four fields shared by every screen presenter are set first,
 * through the base presenter's injector. The twelve fields declared on the call settings presenter
 * follow, through the static inject methods below, which write each field directly, so every
 * target field must be visible from this package.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.service.command.PubNubAuthCommand;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class CallSettingsScreen_Presenter_MembersInjector implements MembersInjector<CallSettingsScreen.Presenter> {
  /**
   * Providers are kept rather than values, so each injection receives whatever the provider
   * returns at that moment; whether that is a shared or a fresh instance is decided by the
   * provider, not by this class.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<RxPreferences> rxPreferencesProvider;

  private final Provider<CallForwardingHelper> callForwardingHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<ActionPipe<PubNubAuthCommand>> pubnubAuthPipeProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<GreetingHelper> greetingHelperProvider;

  private final Provider<ActionPipe<SaveCallDestinationAction>> saveCallDestinationPipeProvider;

  private final Provider<VoipHelper> voipHelperProvider;

  private final Provider<Application> appProvider;

  private final Provider<FeatureFlag> featureFlagProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  private final Provider<TrackEventDataCase> trackEventDataProvider;

  /**
   * Only assigns the providers and calls none of them, so building the injector never resolves any
   * dependency.
   */
  public CallSettingsScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<CallForwardingHelper> callForwardingHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ActionPipe<PubNubAuthCommand>> pubnubAuthPipeProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<GreetingHelper> greetingHelperProvider,
      Provider<ActionPipe<SaveCallDestinationAction>> saveCallDestinationPipeProvider,
      Provider<VoipHelper> voipHelperProvider, Provider<Application> appProvider,
      Provider<FeatureFlag> featureFlagProvider, Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.callForwardingHelperProvider = callForwardingHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.pubnubAuthPipeProvider = pubnubAuthPipeProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.greetingHelperProvider = greetingHelperProvider;
    this.saveCallDestinationPipeProvider = saveCallDestinationPipeProvider;
    this.voipHelperProvider = voipHelperProvider;
    this.appProvider = appProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.trackEventProvider = trackEventProvider;
    this.trackEventDataProvider = trackEventDataProvider;
  }

  /**
   * Behaves exactly like the constructor but returns the interface type; the arguments are
   * forwarded in the same order as the constructor's parameters.
   */
  public static MembersInjector<CallSettingsScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<CallForwardingHelper> callForwardingHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ActionPipe<PubNubAuthCommand>> pubnubAuthPipeProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<GreetingHelper> greetingHelperProvider,
      Provider<ActionPipe<SaveCallDestinationAction>> saveCallDestinationPipeProvider,
      Provider<VoipHelper> voipHelperProvider, Provider<Application> appProvider,
      Provider<FeatureFlag> featureFlagProvider, Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider) {
    return new CallSettingsScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, rxPreferencesProvider, callForwardingHelperProvider, rxPermissionsProvider, pubnubAuthPipeProvider, userDataHelperProvider, greetingHelperProvider, saveCallDestinationPipeProvider, voipHelperProvider, appProvider, featureFlagProvider, trackEventProvider, trackEventDataProvider);
  }

  /**
   * Needs an already built presenter and overwrites whatever these fields held before; it must run
   * before the presenter reads any of them.
   */
  @Override
  public void injectMembers(CallSettingsScreen.Presenter instance) {
    // The four fields inherited from the base screen presenter are set through that class's
    // injector methods rather than by assignments written here.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // From here on the fields belong to the call settings presenter itself, and each provider's
    // get is called exactly once per injectMembers call.
    injectRxPreferences(instance, rxPreferencesProvider.get());
    injectCallForwardingHelper(instance, callForwardingHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectPubnubAuthPipe(instance, pubnubAuthPipeProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectGreetingHelper(instance, greetingHelperProvider.get());
    injectSaveCallDestinationPipe(instance, saveCallDestinationPipeProvider.get());
    injectVoipHelper(instance, voipHelperProvider.get());
    injectApp(instance, appProvider.get());
    injectFeatureFlag(instance, featureFlagProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
    injectTrackEventData(instance, trackEventDataProvider.get());
  }

  /**
   * Static so that one field can be set on its own without a whole injector; it is a plain
   * assignment with no check, so a null argument leaves the field null.
   */
  public static void injectRxPreferences(CallSettingsScreen.Presenter instance,
      RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectCallForwardingHelper(CallSettingsScreen.Presenter instance,
      CallForwardingHelper callForwardingHelper) {
    instance.callForwardingHelper = callForwardingHelper;
  }

  public static void injectRxPermissions(CallSettingsScreen.Presenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * The two pipe fields differ only in their action type argument, so the compiler rejects passing
   * one pipe where the other is expected.
   */
  public static void injectPubnubAuthPipe(CallSettingsScreen.Presenter instance,
      ActionPipe<PubNubAuthCommand> pubnubAuthPipe) {
    instance.pubnubAuthPipe = pubnubAuthPipe;
  }

  public static void injectUserDataHelper(CallSettingsScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectGreetingHelper(CallSettingsScreen.Presenter instance,
      GreetingHelper greetingHelper) {
    instance.greetingHelper = greetingHelper;
  }

  public static void injectSaveCallDestinationPipe(CallSettingsScreen.Presenter instance,
      ActionPipe<SaveCallDestinationAction> saveCallDestinationPipe) {
    instance.saveCallDestinationPipe = saveCallDestinationPipe;
  }

  public static void injectVoipHelper(CallSettingsScreen.Presenter instance,
      VoipHelper voipHelper) {
    instance.voipHelper = voipHelper;
  }

  /**
   * Stores the application object as given, with no check.
   */
  public static void injectApp(CallSettingsScreen.Presenter instance, Application app) {
    instance.app = app;
  }

  public static void injectFeatureFlag(CallSettingsScreen.Presenter instance,
      FeatureFlag featureFlag) {
    instance.featureFlag = featureFlag;
  }

  public static void injectTrackEvent(CallSettingsScreen.Presenter instance,
      TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  public static void injectTrackEventData(CallSettingsScreen.Presenter instance,
      TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }
}
