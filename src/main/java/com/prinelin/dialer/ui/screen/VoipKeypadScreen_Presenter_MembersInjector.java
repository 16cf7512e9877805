/*
 * Fills a VoipKeypadScreen.Presenter from eleven providers. The four ScreenPresenter fields are
 * set first through ScreenPresenter_MembersInjector, then the presenter's own seven fields through
 * this class's static setters. Every provider except the sound-pool one is called during
 * injectMembers. The sound-pool provider is wrapped with DoubleCheck.lazy, so the presenter
 * receives a Lazy that caches the first value it gets and returns it on each later get().
 */
package com.prinelin.dialer.ui.screen;

import android.app.Application;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.inputmethod.InputMethodManager;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.KeypadSoundPoolHelper;
import com.prinelin.dialer.util.ToastHelper;
import io.techery.janet.Janet;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger members injector for VoipKeypadScreen.Presenter: the base presenter's helpers, then the
 * keypad's own fields, one provider each.
 */
public final class VoipKeypadScreen_Presenter_MembersInjector implements MembersInjector<VoipKeypadScreen.Presenter> {
  /**
   * The first four providers feed fields of the ScreenPresenter base class; the rest feed the
   * keypad presenter's own fields.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<Application> appProvider;

  private final Provider<MakeCallHelper> makeCallPresenterProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<AudioManager> audioManagerProvider;

  /**
   * Kept as a plain Provider and turned into a Lazy only in injectMembers, so each injected
   * presenter gets its own Lazy.
   */
  private final Provider<KeypadSoundPoolHelper> soundPoolHelperProvider;

  /**
   * Stores all eleven providers and calls none, so constructing the injector creates no helper,
   * vibrator or audio manager.
   */
  public VoipKeypadScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<Application> appProvider,
      Provider<MakeCallHelper> makeCallPresenterProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<KeypadSoundPoolHelper> soundPoolHelperProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.appProvider = appProvider;
    this.makeCallPresenterProvider = makeCallPresenterProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.vibratorProvider = vibratorProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.soundPoolHelperProvider = soundPoolHelperProvider;
  }

  /**
   * Same parameter order as the constructor: the four base-class providers come first, then the
   * presenter's own.
   */
  public static MembersInjector<VoipKeypadScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<Application> appProvider,
      Provider<MakeCallHelper> makeCallPresenterProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<KeypadSoundPoolHelper> soundPoolHelperProvider) {
    return new VoipKeypadScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, appProvider, makeCallPresenterProvider, phoneHelperProvider, userDataHelperProvider, vibratorProvider, audioManagerProvider, soundPoolHelperProvider);
  }

  @Override
  public void injectMembers(VoipKeypadScreen.Presenter instance) {
    // Base-class fields are written before the subclass fields; if any get() throws, every field
    // after it stays unset.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    // This imm goes to the base class's field; the keypad presenter declares no imm of its own.
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // The presenter's own fields, each filled with a value obtained right now from its provider.
    injectApp(instance, appProvider.get());
    injectMakeCallPresenter(instance, makeCallPresenterProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectVibrator(instance, vibratorProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
    // The sound pool helper is built on the presenter's first Lazy.get(), not during injection.
    injectSoundPoolHelper(instance, DoubleCheck.lazy(soundPoolHelperProvider));
  }

  /**
   * A plain assignment with no checks; it can be called alone to set or replace the field.
   */
  public static void injectApp(VoipKeypadScreen.Presenter instance, Application app) {
    instance.app = app;
  }

  public static void injectMakeCallPresenter(VoipKeypadScreen.Presenter instance, MakeCallHelper makeCallPresenter) {
    instance.makeCallPresenter = makeCallPresenter;
  }

  public static void injectPhoneHelper(VoipKeypadScreen.Presenter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectUserDataHelper(VoipKeypadScreen.Presenter instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectVibrator(VoipKeypadScreen.Presenter instance, Vibrator vibrator) {
    // The presenter only calls vibrate when the ringer is in vibrate mode, but the Vibrator is
    // injected in every case.
    instance.vibrator = vibrator;
  }

  public static void injectAudioManager(VoipKeypadScreen.Presenter instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }

  /**
   * Takes a Lazy, not the helper, so a caller setting this field directly must wrap its own value.
   */
  public static void injectSoundPoolHelper(VoipKeypadScreen.Presenter instance,
      Lazy<KeypadSoundPoolHelper> soundPoolHelper) {
    instance.soundPoolHelper = soundPoolHelper;
  }
}
