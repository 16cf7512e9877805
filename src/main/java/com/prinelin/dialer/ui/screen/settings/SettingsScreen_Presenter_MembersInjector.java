/*
 * Fills every injectable field of a SettingsScreen.Presenter from twenty-two providers. The
 * providers are captured through the constructor or the create factory, and each injectMembers
 * call pulls one value from each provider and writes it into the given presenter. The four values
 * that belong to ScreenPresenter go through ScreenPresenter_MembersInjector first, then the
 * presenter's own eighteen fields are written by the public static inject methods below. The only
 * state kept is the providers, so one injector can fill any number of presenters.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.api.UploadGreetingAction;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.GetCachedInstantResponseUsecase;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Fulfils Dagger's MembersInjector contract: it never constructs the presenter, it only writes
 * fields into an instance that already exists.
 */
public final class SettingsScreen_Presenter_MembersInjector
    implements MembersInjector<SettingsScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  /**
   * Supplies the Janet passed to the ScreenPresenter injector; janetProvider2 is a separate
   * provider, so the two Janet fields receive whatever each provider returns, which need not be
   * the same object.
   */
  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  /**
   * Feeds this class's own injectJanet, which writes instance.janet on SettingsScreen.Presenter
   * rather than going through the base-class injector.
   */
  private final Provider<Janet> janetProvider2;

  private final Provider<SharedData> sharedDataProvider;

  private final Provider<CallForwardingHelper> callForwardingHelperProvider;

  private final Provider<GreetingHelper> greetingHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<Application> appProvider;

  private final Provider<RxPreferences> rxPreferencesProvider;

  /**
   * The ActionPipe providers differ only in their type argument, so each injected pipe carries
   * exactly one action class, here LoadFullUserDetailsCommand.
   */
  private final Provider<ActionPipe<LoadFullUserDetailsCommand>> loadFullUserDataPipeProvider;

  private final Provider<ActionPipe<SaveCallForwardingAction>> saveCallForwardingPipeProvider;

  private final Provider<ActionPipe<UploadGreetingAction>> uploadGreetingPipeProvider;

  private final Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider;

  private final Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider;

  private final Provider<ActionPipe<GetAutoreplyAction>> getAutoreplyActionPipeProvider;

  private final Provider<UsecaseHandler> usecaseHandlerProvider;

  /**
   * Holds a GetCachedInstantResponseUsecase provider; its value ends up in the presenter field
   * getInstantResponseStatusUsecase.
   */
  private final Provider<GetCachedInstantResponseUsecase> getInstantResponseStatusUsecaseProvider;

  private final Provider<FeatureFlag> featureFlagProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  /**
   * Only stores the providers and calls get() on none of them, so nothing is resolved until
   * injectMembers runs.
   */
  public SettingsScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<Janet> janetProvider2,
      Provider<SharedData> sharedDataProvider,
      Provider<CallForwardingHelper> callForwardingHelperProvider,
      Provider<GreetingHelper> greetingHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<Application> appProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<ActionPipe<LoadFullUserDetailsCommand>> loadFullUserDataPipeProvider,
      Provider<ActionPipe<SaveCallForwardingAction>> saveCallForwardingPipeProvider,
      Provider<ActionPipe<UploadGreetingAction>> uploadGreetingPipeProvider,
      Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider,
      Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider,
      Provider<ActionPipe<GetAutoreplyAction>> getAutoreplyActionPipeProvider,
      Provider<UsecaseHandler> usecaseHandlerProvider,
      Provider<GetCachedInstantResponseUsecase> getInstantResponseStatusUsecaseProvider,
      Provider<FeatureFlag> featureFlagProvider,
      Provider<TrackEventCase> trackEventProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.janetProvider2 = janetProvider2;
    this.sharedDataProvider = sharedDataProvider;
    this.callForwardingHelperProvider = callForwardingHelperProvider;
    this.greetingHelperProvider = greetingHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.appProvider = appProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.loadFullUserDataPipeProvider = loadFullUserDataPipeProvider;
    this.saveCallForwardingPipeProvider = saveCallForwardingPipeProvider;
    this.uploadGreetingPipeProvider = uploadGreetingPipeProvider;
    this.syncUserSettingsPipeProvider = syncUserSettingsPipeProvider;
    this.saveUserDetailsPipeProvider = saveUserDetailsPipeProvider;
    this.getAutoreplyActionPipeProvider = getAutoreplyActionPipeProvider;
    this.usecaseHandlerProvider = usecaseHandlerProvider;
    this.getInstantResponseStatusUsecaseProvider = getInstantResponseStatusUsecaseProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.trackEventProvider = trackEventProvider;
  }

  /**
   * Static factory taking the same parameters, in the same order, as the constructor. Because
   * janetProvider and janetProvider2 share a type, swapping them at a call site still compiles but
   * sends each Janet to the other field.
   */
  public static MembersInjector<SettingsScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<Janet> janetProvider2,
      Provider<SharedData> sharedDataProvider,
      Provider<CallForwardingHelper> callForwardingHelperProvider,
      Provider<GreetingHelper> greetingHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<Application> appProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<ActionPipe<LoadFullUserDetailsCommand>> loadFullUserDataPipeProvider,
      Provider<ActionPipe<SaveCallForwardingAction>> saveCallForwardingPipeProvider,
      Provider<ActionPipe<UploadGreetingAction>> uploadGreetingPipeProvider,
      Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider,
      Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider,
      Provider<ActionPipe<GetAutoreplyAction>> getAutoreplyActionPipeProvider,
      Provider<UsecaseHandler> usecaseHandlerProvider,
      Provider<GetCachedInstantResponseUsecase> getInstantResponseStatusUsecaseProvider,
      Provider<FeatureFlag> featureFlagProvider,
      Provider<TrackEventCase> trackEventProvider) {
    return new SettingsScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, janetProvider2, sharedDataProvider, callForwardingHelperProvider, greetingHelperProvider, userDataHelperProvider, phoneHelperProvider, appProvider, rxPreferencesProvider, loadFullUserDataPipeProvider, saveCallForwardingPipeProvider, uploadGreetingPipeProvider, syncUserSettingsPipeProvider, saveUserDetailsPipeProvider, getAutoreplyActionPipeProvider, usecaseHandlerProvider, getInstantResponseStatusUsecaseProvider, featureFlagProvider, trackEventProvider);
  }

  /**
   * Calls get() on each provider exactly once per call, in a fixed order, so a provider that
   * builds new objects gives each injected presenter its own instance. Base-class fields are
   * written before subclass fields, and if any get() throws, the exception leaves this method and
   * the fields after it stay unset.
   */
  @Override
  public void injectMembers(SettingsScreen.Presenter instance) {
    // The first four values go into fields that belong to ScreenPresenter, so they are written
    // through that class's injector rather than by methods here.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // From here on the presenter's own fields are filled; this Janet comes from janetProvider2,
    // not from the provider used two lines above.
    injectJanet(instance, janetProvider2.get());
    injectSharedData(instance, sharedDataProvider.get());
    injectCallForwardingHelper(instance, callForwardingHelperProvider.get());
    injectGreetingHelper(instance, greetingHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectApp(instance, appProvider.get());
    injectRxPreferences(instance, rxPreferencesProvider.get());
    // Each of the following pipe injections takes one pipe per call; the presenter keeps that
    // reference for its lifetime unless injected again.
    injectLoadFullUserDataPipe(instance, loadFullUserDataPipeProvider.get());
    injectSaveCallForwardingPipe(instance, saveCallForwardingPipeProvider.get());
    injectUploadGreetingPipe(instance, uploadGreetingPipeProvider.get());
    injectSyncUserSettingsPipe(instance, syncUserSettingsPipeProvider.get());
    injectSaveUserDetailsPipe(instance, saveUserDetailsPipeProvider.get());
    injectGetAutoreplyActionPipe(instance, getAutoreplyActionPipeProvider.get());
    injectUsecaseHandler(instance, usecaseHandlerProvider.get());
    injectGetInstantResponseStatusUsecase(instance, getInstantResponseStatusUsecaseProvider.get());
    injectFeatureFlag(instance, featureFlagProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
  }

  /**
   * Assigns the field directly, so the presenter's janet field must stay visible to this package;
   * the value is stored exactly as given.
   */
  public static void injectJanet(SettingsScreen.Presenter instance, Janet janet) {
    instance.janet = janet;
  }

  public static void injectSharedData(SettingsScreen.Presenter instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  public static void injectCallForwardingHelper(
      SettingsScreen.Presenter instance, CallForwardingHelper callForwardingHelper) {
    instance.callForwardingHelper = callForwardingHelper;
  }

  public static void injectGreetingHelper(
      SettingsScreen.Presenter instance, GreetingHelper greetingHelper) {
    instance.greetingHelper = greetingHelper;
  }

  public static void injectUserDataHelper(
      SettingsScreen.Presenter instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectPhoneHelper(
      SettingsScreen.Presenter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  /**
   * Gives the presenter the Application object, a Context that is not tied to any single Activity.
   */
  public static void injectApp(SettingsScreen.Presenter instance, Application app) {
    instance.app = app;
  }

  public static void injectRxPreferences(
      SettingsScreen.Presenter instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectLoadFullUserDataPipe(
      SettingsScreen.Presenter instance,
      ActionPipe<LoadFullUserDetailsCommand> loadFullUserDataPipe) {
    instance.loadFullUserDataPipe = loadFullUserDataPipe;
  }

  public static void injectSaveCallForwardingPipe(
      SettingsScreen.Presenter instance,
      ActionPipe<SaveCallForwardingAction> saveCallForwardingPipe) {
    instance.saveCallForwardingPipe = saveCallForwardingPipe;
  }

  public static void injectUploadGreetingPipe(
      SettingsScreen.Presenter instance, ActionPipe<UploadGreetingAction> uploadGreetingPipe) {
    instance.uploadGreetingPipe = uploadGreetingPipe;
  }

  public static void injectSyncUserSettingsPipe(
      SettingsScreen.Presenter instance,
      ActionPipe<SyncUserSettingsCommand> syncUserSettingsPipe) {
    instance.syncUserSettingsPipe = syncUserSettingsPipe;
  }

  public static void injectSaveUserDetailsPipe(
      SettingsScreen.Presenter instance,
      ActionPipe<SaveUserDetailsAction> saveUserDetailsPipe) {
    instance.saveUserDetailsPipe = saveUserDetailsPipe;
  }

  public static void injectGetAutoreplyActionPipe(
      SettingsScreen.Presenter instance,
      ActionPipe<GetAutoreplyAction> getAutoreplyActionPipe) {
    instance.getAutoreplyActionPipe = getAutoreplyActionPipe;
  }

  public static void injectUsecaseHandler(
      SettingsScreen.Presenter instance, UsecaseHandler usecaseHandler) {
    instance.usecaseHandler = usecaseHandler;
  }

  /**
   * Stores the cached instant-response usecase under the field name
   * getInstantResponseStatusUsecase, matching the provider that feeds it in injectMembers.
   */
  public static void injectGetInstantResponseStatusUsecase(
      SettingsScreen.Presenter instance,
      GetCachedInstantResponseUsecase getInstantResponseStatusUsecase) {
    instance.getInstantResponseStatusUsecase = getInstantResponseStatusUsecase;
  }

  public static void injectFeatureFlag(SettingsScreen.Presenter instance, FeatureFlag featureFlag) {
    instance.featureFlag = featureFlag;
  }

  /**
   * Last field written by injectMembers; once it is set, every field this injector knows about has
   * been filled.
   */
  public static void injectTrackEvent(SettingsScreen.Presenter instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
