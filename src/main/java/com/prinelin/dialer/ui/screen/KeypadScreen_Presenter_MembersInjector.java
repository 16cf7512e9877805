/*
 * Fills the dependency fields of a KeypadScreen.Presenter after it is built. The injector keeps
 * one Provider per dependency, and injectMembers takes a value from each one and hands it to a
 * static setter that writes it straight into the presenter's field. The four dependencies held by
 * the ScreenPresenter base go through ScreenPresenter_MembersInjector first, and the
 * keypad-specific ones follow. Only the sound pool helper is handed over as a Lazy, so it is built
 * on first use rather than at injection time.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Activity;
import android.app.Application;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.DialerSpecial;
import com.prinelin.dialer.util.KeypadSoundPoolHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * The only state here is the final providers, so one injector can serve any number of presenter
 * instances, and each call to injectMembers asks every provider again.
 */
public final class KeypadScreen_Presenter_MembersInjector implements MembersInjector<KeypadScreen.Presenter> {
  /**
   * Providers are stored without being resolved; no dependency object is requested until
   * injectMembers runs.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<AudioManager> audioManagerProvider;

  /**
   * Supplies a MakeCallHelper, although the provider, setter and target field all use the name
   * makeCallPresenter.
   */
  private final Provider<MakeCallHelper> makeCallPresenterProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<RxPreferences> rxPreferencesProvider;

  /**
   * The pipes arrive already typed for their command, so the presenter can send and observe
   * SyncUserSettingsCommand and GetContactsCommand directly.
   */
  private final Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<Application> appProvider;

  private final Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider;

  private final Provider<VoipHelper> voipHelperProvider;

  private final Provider<Vibrator> vibratorProvider;

  /**
   * Kept as a plain Provider here like the others, but wrapped into a Lazy inside injectMembers
   * instead of being resolved there.
   */
  private final Provider<KeypadSoundPoolHelper> soundPoolHelperProvider;

  private final Provider<DialerSpecial> specialProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  private final Provider<TrackEventDataCase> trackEventDataProvider;

  /**
   * No argument is checked for null; a null provider only fails with a NullPointerException later,
   * when injectMembers calls get on it.
   */
  public KeypadScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<MakeCallHelper> makeCallPresenterProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<Activity> activityProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<Application> appProvider,
      Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider,
      Provider<VoipHelper> voipHelperProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<KeypadSoundPoolHelper> soundPoolHelperProvider,
      Provider<DialerSpecial> specialProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.makeCallPresenterProvider = makeCallPresenterProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.activityProvider = activityProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.syncUserSettingsPipeProvider = syncUserSettingsPipeProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.appProvider = appProvider;
    this.getContactsPipeProvider = getContactsPipeProvider;
    this.voipHelperProvider = voipHelperProvider;
    this.vibratorProvider = vibratorProvider;
    this.soundPoolHelperProvider = soundPoolHelperProvider;
    this.specialProvider = specialProvider;
    this.trackEventProvider = trackEventProvider;
    this.trackEventDataProvider = trackEventDataProvider;
  }

  /**
   * Static factory that takes the same twenty providers in the same order and returns the injector
   * through the MembersInjector interface.
   */
  public static MembersInjector<KeypadScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<MakeCallHelper> makeCallPresenterProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<Activity> activityProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<Application> appProvider,
      Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider,
      Provider<VoipHelper> voipHelperProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<KeypadSoundPoolHelper> soundPoolHelperProvider,
      Provider<DialerSpecial> specialProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider) {
    return new KeypadScreen_Presenter_MembersInjector(
        activityHelperProvider,
        janetProvider,
        toastHelperProvider,
        immProvider,
        audioManagerProvider,
        makeCallPresenterProvider,
        phoneHelperProvider,
        activityProvider,
        userDataHelperProvider,
        rxPreferencesProvider,
        syncUserSettingsPipeProvider,
        rxPermissionsProvider,
        appProvider,
        getContactsPipeProvider,
        voipHelperProvider,
        vibratorProvider,
        soundPoolHelperProvider,
        specialProvider,
        trackEventProvider,
        trackEventDataProvider);
  }

  /**
   * Each provider's get is called once per injection, so a provider that builds new objects gives
   * every presenter its own copy, while one that returns a shared object gives them all the same
   * one.
   */
  @Override
  public void injectMembers(KeypadScreen.Presenter instance) {
    // The base-class fields are set before the keypad fields, through the base injector's static
    // setters, so ScreenPresenter keeps control of its own field writes.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
    injectMakeCallPresenter(instance, makeCallPresenterProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectActivity(instance, activityProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectRxPreferences(instance, rxPreferencesProvider.get());
    injectSyncUserSettingsPipe(instance, syncUserSettingsPipeProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectApp(instance, appProvider.get());
    injectGetContactsPipe(instance, getContactsPipeProvider.get());
    injectVoipHelper(instance, voipHelperProvider.get());
    injectVibrator(instance, vibratorProvider.get());
    // DoubleCheck.lazy calls the provider only on the first Lazy.get and reuses that result
    // afterwards, so the sound pool helper is not created until the presenter first asks for it.
    injectSoundPoolHelper(instance, DoubleCheck.lazy(soundPoolHelperProvider));
    injectSpecial(instance, specialProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
    injectTrackEventData(instance, trackEventDataProvider.get());
  }

  /**
   * Each static setter is a single field assignment, which is why these Presenter fields must not
   * be private. They are public, so other code can set one field without going through the whole
   * injector.
   */
  public static void injectAudioManager(KeypadScreen.Presenter instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }

  public static void injectMakeCallPresenter(KeypadScreen.Presenter instance,
      MakeCallHelper makeCallPresenter) {
    instance.makeCallPresenter = makeCallPresenter;
  }

  public static void injectPhoneHelper(KeypadScreen.Presenter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  /**
   * The Activity and the Application are kept in separate fields, from separate providers.
   */
  public static void injectActivity(KeypadScreen.Presenter instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectUserDataHelper(KeypadScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectRxPreferences(KeypadScreen.Presenter instance,
      RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  /**
   * Stores the pipe object itself; no command is sent at injection time.
   */
  public static void injectSyncUserSettingsPipe(KeypadScreen.Presenter instance,
      ActionPipe<SyncUserSettingsCommand> syncUserSettingsPipe) {
    instance.syncUserSettingsPipe = syncUserSettingsPipe;
  }

  public static void injectRxPermissions(KeypadScreen.Presenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectApp(KeypadScreen.Presenter instance, Application app) {
    instance.app = app;
  }

  public static void injectGetContactsPipe(KeypadScreen.Presenter instance,
      ActionPipe<GetContactsCommand> getContactsPipe) {
    instance.getContactsPipe = getContactsPipe;
  }

  public static void injectVoipHelper(KeypadScreen.Presenter instance, VoipHelper voipHelper) {
    instance.voipHelper = voipHelper;
  }

  public static void injectVibrator(KeypadScreen.Presenter instance, Vibrator vibrator) {
    instance.vibrator = vibrator;
  }

  /**
   * Takes the Lazy wrapper rather than a KeypadSoundPoolHelper, so code in the presenter must call
   * get on the field to reach the helper.
   */
  public static void injectSoundPoolHelper(KeypadScreen.Presenter instance,
      Lazy<KeypadSoundPoolHelper> soundPoolHelper) {
    instance.soundPoolHelper = soundPoolHelper;
  }

  public static void injectSpecial(KeypadScreen.Presenter instance, DialerSpecial special) {
    instance.special = special;
  }

  /**
   * The two tracking cases are the last values set, after every other field.
   */
  public static void injectTrackEvent(KeypadScreen.Presenter instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  public static void injectTrackEventData(KeypadScreen.Presenter instance,
      TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }
}
