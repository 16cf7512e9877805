/*
 * Dagger MembersInjector for TextsTabScreen.Presenter. It holds one Provider per dependency, and
 * injectMembers pulls a value from each Provider and writes it into the presenter. Fields declared
 * on ScreenPresenter are set through ScreenPresenter_MembersInjector first, then the presenter's
 * own three fields through the static setters below. The setters assign fields directly, so those
 * @Inject fields must stay non-private and this class must stay in the presenter's package.
 */
package com.prinelin.dialer.ui.screen.texts;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class TextsTabScreen_Presenter_MembersInjector
    implements MembersInjector<TextsTabScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  /**
   * Despite its name, this provider feeds the presenter's syncUserSettingsPipe field.
   */
  private final Provider<ActionPipe<SyncUserSettingsCommand>> syncUserPreferencesPipeProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  public TextsTabScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<SyncUserSettingsCommand>> syncUserPreferencesPipeProvider,
      Provider<TrackEventCase> trackEventProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.syncUserPreferencesPipeProvider = syncUserPreferencesPipeProvider;
    this.trackEventProvider = trackEventProvider;
  }

  /**
   * The argument order must match the constructor, because every argument is a Provider and a swap
   * would only show up as a wrong type at injection time.
   */
  public static MembersInjector<TextsTabScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<SyncUserSettingsCommand>> syncUserPreferencesPipeProvider,
      Provider<TrackEventCase> trackEventProvider) {
    return new TextsTabScreen_Presenter_MembersInjector(
        activityHelperProvider,
        janetProvider,
        toastHelperProvider,
        immProvider,
        userDataHelperProvider,
        syncUserPreferencesPipeProvider,
        trackEventProvider);
  }

  @Override
  public void injectMembers(TextsTabScreen.Presenter instance) {
    // Base-class fields are set before subclass fields. Each injection calls get() on every
    // Provider, so whether instances are shared depends on how each binding is scoped.
    ScreenPresenter_MembersInjector.injectActivityHelper(
        instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectSyncUserSettingsPipe(instance, syncUserPreferencesPipeProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
  }

  /**
   * Each static setter writes one field, so a single dependency can be set without the others.
   */
  public static void injectUserDataHelper(
      TextsTabScreen.Presenter instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectSyncUserSettingsPipe(
      TextsTabScreen.Presenter instance, ActionPipe<SyncUserSettingsCommand> syncUserSettingsPipe) {
    instance.syncUserSettingsPipe = syncUserSettingsPipe;
  }

  public static void injectTrackEvent(
      TextsTabScreen.Presenter instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
