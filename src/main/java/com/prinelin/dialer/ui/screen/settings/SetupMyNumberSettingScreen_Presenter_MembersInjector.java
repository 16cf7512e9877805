/*
 * Fills the dependency fields of a SetupMyNumberSettingScreen.Presenter that already exists, as a
 * Dagger MembersInjector. The thirteen providers are stored when this object is built. Each
 * injectMembers call asks every provider for a value once and writes it into the presenter. The
 * four fields shared with the screen presenter base are set through
 * ScreenPresenter_MembersInjector. The other nine are set through this class's own static setters,
 * which other code can also call to set a single field.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.command.PubNubAuthCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SetupMyNumberSettingScreen.Presenter;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class SetupMyNumberSettingScreen_Presenter_MembersInjector implements MembersInjector<Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<SharedData> sharedDataProvider;

  private final Provider<Application> applicationProvider;

  /**
   * A second Janet provider, kept apart from janetProvider. janetProvider feeds the base-class
   * setter, while this one feeds injectJanet in this class, so each field gets whatever its own
   * provider returns.
   */
  private final Provider<Janet> janetProvider2;

  private final Provider<RxPreferences> rxPreferencesProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<ActionPipe<PubNubAuthCommand>> pubnubAuthPipeProvider;

  private final Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsActionActionPipeProvider;

  /**
   * Only stores the providers and calls no get() here. Nothing is resolved until injectMembers
   * runs, so a provider that fails shows up at injection time, not at construction.
   */
  public SetupMyNumberSettingScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<SharedData> sharedDataProvider, Provider<Application> applicationProvider,
      Provider<Janet> janetProvider2, Provider<RxPreferences> rxPreferencesProvider,
      Provider<PhoneHelper> phoneHelperProvider, Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<PubNubAuthCommand>> pubnubAuthPipeProvider,
      Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsActionActionPipeProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.applicationProvider = applicationProvider;
    this.janetProvider2 = janetProvider2;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.pubNubMAPIHelperProvider = pubNubMAPIHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.pubnubAuthPipeProvider = pubnubAuthPipeProvider;
    this.saveUserDetailsActionActionPipeProvider = saveUserDetailsActionActionPipeProvider;
  }

  /**
   * Static factory that passes its arguments straight to the constructor in the same positions.
   * janetProvider and janetProvider2 share the type Provider<Janet>, so swapping them still
   * compiles but sends each Janet to the other field.
   */
  public static MembersInjector<Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<SharedData> sharedDataProvider, Provider<Application> applicationProvider,
      Provider<Janet> janetProvider2, Provider<RxPreferences> rxPreferencesProvider,
      Provider<PhoneHelper> phoneHelperProvider, Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<PubNubAuthCommand>> pubnubAuthPipeProvider,
      Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsActionActionPipeProvider) {
    return new SetupMyNumberSettingScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, sharedDataProvider, applicationProvider, janetProvider2, rxPreferencesProvider, phoneHelperProvider, pubNubMAPIHelperProvider, userDataHelperProvider, pubnubAuthPipeProvider, saveUserDetailsActionActionPipeProvider);
  }

  @Override
  public void injectMembers(Presenter instance) {
    // Base presenter fields are set first, through the base class's own injector, before any field
    // declared on this Presenter.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectSharedData(instance, sharedDataProvider.get());
    injectApplication(instance, applicationProvider.get());
    // Writes this Presenter's janet field from janetProvider2, separately from the Janet handed to
    // the base injector above.
    injectJanet(instance, janetProvider2.get());
    injectRxPreferences(instance, rxPreferencesProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectPubNubMAPIHelper(instance, pubNubMAPIHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectPubnubAuthPipe(instance, pubnubAuthPipeProvider.get());
    injectSaveUserDetailsActionActionPipe(instance, saveUserDetailsActionActionPipeProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the Presenter field must be visible to this
   * package. A null instance throws NullPointerException at the assignment.
   */
  public static void injectSharedData(Presenter instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  public static void injectApplication(Presenter instance, Application application) {
    instance.application = application;
  }

  public static void injectJanet(Presenter instance, Janet janet) {
    instance.janet = janet;
  }

  public static void injectRxPreferences(Presenter instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectPhoneHelper(Presenter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectPubNubMAPIHelper(Presenter instance, PubNubMAPIHelper pubNubMAPIHelper) {
    instance.pubNubMAPIHelper = pubNubMAPIHelper;
  }

  public static void injectUserDataHelper(Presenter instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectPubnubAuthPipe(Presenter instance,
      ActionPipe<PubNubAuthCommand> pubnubAuthPipe) {
    instance.pubnubAuthPipe = pubnubAuthPipe;
  }

  public static void injectSaveUserDetailsActionActionPipe(Presenter instance,
      ActionPipe<SaveUserDetailsAction> saveUserDetailsActionActionPipe) {
    instance.saveUserDetailsActionActionPipe = saveUserDetailsActionActionPipe;
  }
}
