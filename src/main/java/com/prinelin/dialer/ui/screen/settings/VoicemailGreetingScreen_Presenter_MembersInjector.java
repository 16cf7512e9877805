/*
 * Fills the dependency fields of a VoicemailGreetingScreen Presenter from thirteen providers. The
 * constructor and the static create factory only store the providers, and nothing is fetched until
 * injectMembers runs. That method first hands four values to ScreenPresenter_MembersInjector's
 * inject methods. It then calls this class's own static inject methods for the remaining nine
 * fields, reading each provider once per call. Each static inject method is a single field write,
 * so it can also be called with a value obtained some other way.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.media.AudioManager;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.api.GetActiveGreetingAction;
import com.prinelin.dialer.service.api.SetDefaultCustomGreeting;
import com.prinelin.dialer.service.api.UploadGreetingAction;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.VoicemailGreetingScreen.Presenter;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so injecting two Presenters asks every provider twice.
 * Whether both Presenters end up with the same object depends on how each provider is bound, not
 * on this class.
 */
public final class VoicemailGreetingScreen_Presenter_MembersInjector implements MembersInjector<Presenter> {
  /**
   * The first four providers feed members set through ScreenPresenter_MembersInjector. The rest
   * feed fields assigned by this class's own inject methods.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  /**
   * Its value goes to ScreenPresenter_MembersInjector.injectToastHelper, the third base write in
   * injectMembers.
   */
  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<RxPreferences> rxPreferencesProvider;

  /**
   * Same ToastHelper type as toastHelperProvider, but its value goes through this class's
   * injectToastHelper, which runs later and assigns instance.toastHelper as seen from Presenter.
   * If that name reaches the same field the base injector set, this later value is the one left in
   * place.
   */
  private final Provider<com.prinelin.dialer.util.ToastHelper> toastHelperProvider2;

  private final Provider<GreetingHelper> greetingHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Each of the three ActionPipe providers supplies a Janet pipe for exactly one action type:
   * greeting upload, default custom greeting, and active greeting lookup.
   */
  private final Provider<ActionPipe<UploadGreetingAction>> uploadGreetingPipeProvider;

  private final Provider<ActionPipe<SetDefaultCustomGreeting>> defaultCustomGreetingPipeProvider;

  private final Provider<ActionPipe<GetActiveGreetingAction>> activeGreetingPipeProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  public VoicemailGreetingScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<com.prinelin.dialer.util.ToastHelper> toastHelperProvider2,
      Provider<GreetingHelper> greetingHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ActionPipe<UploadGreetingAction>> uploadGreetingPipeProvider,
      Provider<ActionPipe<SetDefaultCustomGreeting>> defaultCustomGreetingPipeProvider,
      Provider<ActionPipe<GetActiveGreetingAction>> activeGreetingPipeProvider,
      Provider<TrackEventCase> trackEventProvider) {
    // Providers are stored as given, with no null check. A null one only fails, with a
    // NullPointerException, when injectMembers calls get() on it.
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.toastHelperProvider2 = toastHelperProvider2;
    this.greetingHelperProvider = greetingHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.uploadGreetingPipeProvider = uploadGreetingPipeProvider;
    this.defaultCustomGreetingPipeProvider = defaultCustomGreetingPipeProvider;
    this.activeGreetingPipeProvider = activeGreetingPipeProvider;
    this.trackEventProvider = trackEventProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. The two ToastHelper providers
   * share one type, so swapping them still compiles but routes each value to the other toastHelper
   * write.
   */
  public static MembersInjector<Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<com.prinelin.dialer.util.ToastHelper> toastHelperProvider2,
      Provider<GreetingHelper> greetingHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ActionPipe<UploadGreetingAction>> uploadGreetingPipeProvider,
      Provider<ActionPipe<SetDefaultCustomGreeting>> defaultCustomGreetingPipeProvider,
      Provider<ActionPipe<GetActiveGreetingAction>> activeGreetingPipeProvider,
      Provider<TrackEventCase> trackEventProvider) {
    return new VoicemailGreetingScreen_Presenter_MembersInjector(
        activityHelperProvider, janetProvider, toastHelperProvider, immProvider, audioManagerProvider, rxPreferencesProvider, toastHelperProvider2, greetingHelperProvider, rxPermissionsProvider, uploadGreetingPipeProvider, defaultCustomGreetingPipeProvider, activeGreetingPipeProvider, trackEventProvider);
  }

  @Override
  public void injectMembers(Presenter instance) {
    // Base members are set before the Presenter's own fields. If any provider's get() throws,
    // injection stops there and every field written after it stays unset.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
    injectRxPreferences(instance, rxPreferencesProvider.get());
    injectToastHelper(instance, toastHelperProvider2.get());
    injectGreetingHelper(instance, greetingHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectUploadGreetingPipe(instance, uploadGreetingPipeProvider.get());
    injectDefaultCustomGreetingPipe(instance, defaultCustomGreetingPipeProvider.get());
    injectActiveGreetingPipe(instance, activeGreetingPipeProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
  }

  /**
   * Plain field write, which needs audioManager to be visible from this package. That holds
   * because Presenter is nested in VoicemailGreetingScreen, in this same package.
   */
  public static void injectAudioManager(Presenter instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }

  public static void injectRxPreferences(Presenter instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectToastHelper(Presenter instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectGreetingHelper(Presenter instance, GreetingHelper greetingHelper) {
    instance.greetingHelper = greetingHelper;
  }

  public static void injectRxPermissions(Presenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * Static, so a pipe can be set on an existing Presenter without building the injector or
   * supplying the other twelve providers.
   */
  public static void injectUploadGreetingPipe(Presenter instance,
      ActionPipe<UploadGreetingAction> uploadGreetingPipe) {
    instance.uploadGreetingPipe = uploadGreetingPipe;
  }

  public static void injectDefaultCustomGreetingPipe(Presenter instance,
      ActionPipe<SetDefaultCustomGreeting> defaultCustomGreetingPipe) {
    instance.defaultCustomGreetingPipe = defaultCustomGreetingPipe;
  }

  public static void injectActiveGreetingPipe(Presenter instance,
      ActionPipe<GetActiveGreetingAction> activeGreetingPipe) {
    instance.activeGreetingPipe = activeGreetingPipe;
  }

  /**
   * Last write in injectMembers, so trackEvent is the first field left unset when an earlier
   * provider fails.
   */
  public static void injectTrackEvent(Presenter instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
