/*
 * Fills the dependency fields of a VoipScreen.Presenter from 23 javax.inject providers. The
 * constructor, or the static create factory, only stores the providers. Nothing is resolved until
 * injectMembers runs, which calls get() on each provider once per presenter. Four of the values go
 * to fields the presenter inherits, through ScreenPresenter_MembersInjector's static setters. The
 * other 19 go through this class's own static setters, which assign the presenter's fields
 * directly. Whether two presenters share a dependency depends only on what each provider returns
 * from get().
 */
package com.prinelin.dialer.ui.screen;

import android.app.Activity;
import android.content.ContentResolver;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ScreenLocker;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.nvanbenschoten.rxsensor.RxSensorManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Holds no state besides the final provider references, so one injector can be reused for any
 * number of presenters.
 */
public final class VoipScreen_Presenter_MembersInjector implements MembersInjector<VoipScreen.Presenter> {
  /**
   * Each provider field is assigned once in the constructor and only read in injectMembers.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  /**
   * The first four providers supply fields declared on the ScreenPresenter base class, not on
   * VoipScreen.Presenter itself.
   */
  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<SharedData> sharedDataProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<RxSensorManager> rxSensorManagerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<VoipHelper> voipHelperProvider;

  private final Provider<ContactHelper> contactHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<ScreenLocker> screenLockerProvider;

  private final Provider<VoipNotificationHelper> voipNotificationHelperProvider;

  private final Provider<VoipPubNubHelper> voipPubNubHelperProvider;

  /**
   * The provider yields a Janet action pipe typed to GetContactsCommand, which is stored as is in
   * the presenter's getContactsPipe field.
   */
  private final Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider;

  private final Provider<MakeCallHelper> makeCallHelperProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  private final Provider<TrackEventDataCase> trackEventDataProvider;

  /**
   * Stores the providers without calling get(), so building the injector never creates or looks up
   * any dependency. Every provider's type argument is distinct, so passing two of them in the
   * wrong order fails to compile instead of silently swapping values.
   */
  public VoipScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<SharedData> sharedDataProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<RxSensorManager> rxSensorManagerProvider,
      Provider<Activity> activityProvider,
      Provider<VoipHelper> voipHelperProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ScreenLocker> screenLockerProvider,
      Provider<VoipNotificationHelper> voipNotificationHelperProvider,
      Provider<VoipPubNubHelper> voipPubNubHelperProvider,
      Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider) {
    // No null checks are made, so a null provider only fails later, with a NullPointerException
    // inside injectMembers.
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.rxSensorManagerProvider = rxSensorManagerProvider;
    this.activityProvider = activityProvider;
    this.voipHelperProvider = voipHelperProvider;
    this.contactHelperProvider = contactHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.screenLockerProvider = screenLockerProvider;
    this.voipNotificationHelperProvider = voipNotificationHelperProvider;
    this.voipPubNubHelperProvider = voipPubNubHelperProvider;
    this.getContactsPipeProvider = getContactsPipeProvider;
    this.makeCallHelperProvider = makeCallHelperProvider;
    this.vibratorProvider = vibratorProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.trackEventProvider = trackEventProvider;
    this.trackEventDataProvider = trackEventDataProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, which it forwards to one to
   * one. It returns the MembersInjector interface type, so callers do not depend on this concrete
   * class.
   */
  public static MembersInjector<VoipScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<SharedData> sharedDataProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<RxSensorManager> rxSensorManagerProvider,
      Provider<Activity> activityProvider,
      Provider<VoipHelper> voipHelperProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ScreenLocker> screenLockerProvider,
      Provider<VoipNotificationHelper> voipNotificationHelperProvider,
      Provider<VoipPubNubHelper> voipPubNubHelperProvider,
      Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider) {
    return new VoipScreen_Presenter_MembersInjector(
        activityHelperProvider,
        janetProvider,
        toastHelperProvider,
        immProvider,
        audioManagerProvider,
        userDataHelperProvider,
        sharedDataProvider,
        phoneHelperProvider,
        rxSensorManagerProvider,
        activityProvider,
        voipHelperProvider,
        contactHelperProvider,
        rxPermissionsProvider,
        screenLockerProvider,
        voipNotificationHelperProvider,
        voipPubNubHelperProvider,
        getContactsPipeProvider,
        makeCallHelperProvider,
        vibratorProvider,
        contentResolverProvider,
        sensorManagerProvider,
        trackEventProvider,
        trackEventDataProvider);
  }

  /**
   * Each call resolves all 23 providers again and overwrites the fields, so injecting the same
   * presenter twice replaces every dependency with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(VoipScreen.Presenter instance) {
    // Inherited fields are set first, through the base class injector's static methods, which
    // keeps the assignment of base class fields in one place for all screen presenters.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // From here on, the fields set are those declared on VoipScreen.Presenter. Each value is
    // fetched from its provider right before it is assigned.
    injectAudioManager(instance, audioManagerProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectSharedData(instance, sharedDataProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectRxSensorManager(instance, rxSensorManagerProvider.get());
    injectActivity(instance, activityProvider.get());
    injectVoipHelper(instance, voipHelperProvider.get());
    injectContactHelper(instance, contactHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectScreenLocker(instance, screenLockerProvider.get());
    injectVoipNotificationHelper(instance, voipNotificationHelperProvider.get());
    injectVoipPubNubHelper(instance, voipPubNubHelperProvider.get());
    injectGetContactsPipe(instance, getContactsPipeProvider.get());
    injectMakeCallHelper(instance, makeCallHelperProvider.get());
    injectVibrator(instance, vibratorProvider.get());
    injectContentResolver(instance, contentResolverProvider.get());
    injectSensorManager(instance, sensorManagerProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
    injectTrackEventData(instance, trackEventDataProvider.get());
  }

  /**
   * Each static setter below assigns one field directly, with no check, so a null value is stored
   * as null. Because the fields are assigned directly from here, they cannot be private and this
   * class must stay in the presenter's package. The setters can also be called on their own to set
   * a single field, for example with a test double.
   */
  public static void injectAudioManager(
      VoipScreen.Presenter instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }

  public static void injectUserDataHelper(
      VoipScreen.Presenter instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectSharedData(VoipScreen.Presenter instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  public static void injectPhoneHelper(
      VoipScreen.Presenter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectRxSensorManager(
      VoipScreen.Presenter instance, RxSensorManager rxSensorManager) {
    instance.rxSensorManager = rxSensorManager;
  }

  public static void injectActivity(VoipScreen.Presenter instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectVoipHelper(
      VoipScreen.Presenter instance, VoipHelper voipHelper) {
    instance.voipHelper = voipHelper;
  }

  public static void injectContactHelper(
      VoipScreen.Presenter instance, ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  public static void injectRxPermissions(
      VoipScreen.Presenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectScreenLocker(
      VoipScreen.Presenter instance, ScreenLocker screenLocker) {
    instance.screenLocker = screenLocker;
  }

  public static void injectVoipNotificationHelper(
      VoipScreen.Presenter instance, VoipNotificationHelper voipNotificationHelper) {
    instance.voipNotificationHelper = voipNotificationHelper;
  }

  public static void injectVoipPubNubHelper(
      VoipScreen.Presenter instance, VoipPubNubHelper voipPubNubHelper) {
    instance.voipPubNubHelper = voipPubNubHelper;
  }

  /**
   * The generic type must match the field's declared type exactly, ActionPipe<GetContactsCommand>,
   * for the assignment to compile.
   */
  public static void injectGetContactsPipe(
      VoipScreen.Presenter instance, ActionPipe<GetContactsCommand> getContactsPipe) {
    instance.getContactsPipe = getContactsPipe;
  }

  public static void injectMakeCallHelper(
      VoipScreen.Presenter instance, MakeCallHelper makeCallHelper) {
    instance.makeCallHelper = makeCallHelper;
  }

  public static void injectVibrator(
      VoipScreen.Presenter instance, Vibrator vibrator) {
    instance.vibrator = vibrator;
  }

  public static void injectContentResolver(
      VoipScreen.Presenter instance, ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }

  public static void injectSensorManager(
      VoipScreen.Presenter instance, SensorManager sensorManager) {
    instance.sensorManager = sensorManager;
  }

  /**
   * trackEvent and trackEventData are separate fields with separate providers, because
   * TrackEventCase and TrackEventDataCase are different types.
   */
  public static void injectTrackEvent(
      VoipScreen.Presenter instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  public static void injectTrackEventData(
      VoipScreen.Presenter instance, TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }
}
