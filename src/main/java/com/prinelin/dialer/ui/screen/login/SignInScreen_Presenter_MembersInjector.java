/*
 * Copies dependencies from a set of providers into the fields of an already constructed
 * SignInScreen.Presenter. The injector holds one provider per field and receives them in a fixed
 * order through the constructor or the static create factory. It reads them only when
 * injectMembers runs, calling get() on each once per call. Four values go through the base
 * presenter's injector, which fills the fields the presenter inherits; the rest are written by
 * this class's own static setters. Nothing here calls a presenter method, so the presenter sees
 * its injected fields only after injectMembers has returned.
 */
package com.prinelin.dialer.ui.screen.login;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.AuthenticateCommand;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.GetUserBannersAction;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.SavePushSettingsAction;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.usecase.contacts.RestoreContactUsecase;
import com.prinelin.dialer.util.DialerSpecial;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.featuremanagement.UnleashManager;
import com.prinelin.domain.authentication.usecase.AuthorizeUseCase;
import com.prinelin.domain.tracking.TrackEventCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

import mortar.PopupPresenter;

/**
 * Implements dagger's MembersInjector for field injection: it fills a presenter that already
 * exists rather than building one, so the presenter's constructor runs first and these fields are
 * not set by this class until injectMembers is called.
 */
public final class SignInScreen_Presenter_MembersInjector implements MembersInjector<SignInScreen.Presenter> {
  /**
   * Each field holds a provider, not a value, so building the injector creates or looks up no
   * dependency. The lookup happens in injectMembers, and whether repeated get() calls return one
   * shared object or fresh ones depends on how each provider is bound.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<PopupPresenter> confirmerProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  /**
   * The ActionPipe providers differ only in their type argument. Because each field and parameter
   * is declared with its full generic type, passing one pipe provider in another's slot fails to
   * compile, even though at run time they are all plain Provider objects.
   */
  private final Provider<ActionPipe<AuthenticateCommand>> authenticatePipeProvider;

  private final Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAPsPipeProvider;

  private final Provider<ActionPipe<SavePushSettingsAction>> savePushSettingsActionActionPipeProvider;

  private final Provider<ActionPipe<LoadFullUserDetailsCommand>> loadFullUserDetailsPipeProvider;

  private final Provider<ActionPipe<GetAutoreplyAction>> getAutoreplyActionPipeProvider;

  private final Provider<ActionPipe<GetUserBannersAction>> getUserBannersActionPipeProvider;

  /**
   * Unlike its neighbours this name has no Pipe suffix, but it still holds a provider of an
   * ActionPipe and feeds the presenter field of the same name.
   */
  private final Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionProvider;

  private final Provider<ActionPipe<GetUserOnboardingProgressAction>> getUserOnboardingProgressActionPipeProvider;

  private final Provider<UsecaseHandler> usecaseHandlerProvider;

  private final Provider<RestoreContactUsecase> restoreContactUsecaseProvider;

  private final Provider<FeatureFlag> featureFlagProvider;

  private final Provider<PutContactUsecase> putContactUsecaseProvider;

  private final Provider<VoipHelper> voipHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<DialerSpecial> specialProvider;

  private final Provider<UnleashManager> unleashManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  private final Provider<AuthorizeUseCase> authorizeUseCaseProvider;

  /**
   * Takes the 25 providers in the same order as create and the field list. Every parameter has a
   * distinct generic type, so a reordered call fails to compile rather than wiring the wrong
   * dependency.
   */
  public SignInScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<PopupPresenter> confirmerProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<AuthenticateCommand>> authenticatePipeProvider,
      Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAPsPipeProvider,
      Provider<ActionPipe<SavePushSettingsAction>> savePushSettingsActionActionPipeProvider,
      Provider<ActionPipe<LoadFullUserDetailsCommand>> loadFullUserDetailsPipeProvider,
      Provider<ActionPipe<GetAutoreplyAction>> getAutoreplyActionPipeProvider,
      Provider<ActionPipe<GetUserBannersAction>> getUserBannersActionPipeProvider,
      Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionProvider,
      Provider<ActionPipe<GetUserOnboardingProgressAction>> getUserOnboardingProgressActionPipeProvider,
      Provider<UsecaseHandler> usecaseHandlerProvider,
      Provider<RestoreContactUsecase> restoreContactUsecaseProvider,
      Provider<FeatureFlag> featureFlagProvider,
      Provider<PutContactUsecase> putContactUsecaseProvider,
      Provider<VoipHelper> voipHelperProvider, Provider<Activity> activityProvider,
      Provider<DialerSpecial> specialProvider, Provider<UnleashManager> unleashManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider, Provider<TrackEventCase> trackEventProvider,
      Provider<AuthorizeUseCase> authorizeUseCaseProvider) {
    // No argument is checked for null. A null provider is stored as is and fails with a
    // NullPointerException only when injectMembers calls get() on it.
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.confirmerProvider = confirmerProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.authenticatePipeProvider = authenticatePipeProvider;
    this.saveSyncAPsPipeProvider = saveSyncAPsPipeProvider;
    this.savePushSettingsActionActionPipeProvider = savePushSettingsActionActionPipeProvider;
    this.loadFullUserDetailsPipeProvider = loadFullUserDetailsPipeProvider;
    this.getAutoreplyActionPipeProvider = getAutoreplyActionPipeProvider;
    this.getUserBannersActionPipeProvider = getUserBannersActionPipeProvider;
    this.getContactsFromTimeActionProvider = getContactsFromTimeActionProvider;
    this.getUserOnboardingProgressActionPipeProvider = getUserOnboardingProgressActionPipeProvider;
    this.usecaseHandlerProvider = usecaseHandlerProvider;
    this.restoreContactUsecaseProvider = restoreContactUsecaseProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.putContactUsecaseProvider = putContactUsecaseProvider;
    this.voipHelperProvider = voipHelperProvider;
    this.activityProvider = activityProvider;
    this.specialProvider = specialProvider;
    this.unleashManagerProvider = unleashManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.trackEventProvider = trackEventProvider;
    this.authorizeUseCaseProvider = authorizeUseCaseProvider;
  }

  /**
   * Static factory that returns the injector through the MembersInjector interface, so callers
   * depend only on injectMembers. It passes its arguments straight to the constructor in the same
   * order and does nothing else.
   */
  public static MembersInjector<SignInScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<PopupPresenter> confirmerProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<AuthenticateCommand>> authenticatePipeProvider,
      Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAPsPipeProvider,
      Provider<ActionPipe<SavePushSettingsAction>> savePushSettingsActionActionPipeProvider,
      Provider<ActionPipe<LoadFullUserDetailsCommand>> loadFullUserDetailsPipeProvider,
      Provider<ActionPipe<GetAutoreplyAction>> getAutoreplyActionPipeProvider,
      Provider<ActionPipe<GetUserBannersAction>> getUserBannersActionPipeProvider,
      Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionProvider,
      Provider<ActionPipe<GetUserOnboardingProgressAction>> getUserOnboardingProgressActionPipeProvider,
      Provider<UsecaseHandler> usecaseHandlerProvider,
      Provider<RestoreContactUsecase> restoreContactUsecaseProvider,
      Provider<FeatureFlag> featureFlagProvider,
      Provider<PutContactUsecase> putContactUsecaseProvider,
      Provider<VoipHelper> voipHelperProvider, Provider<Activity> activityProvider,
      Provider<DialerSpecial> specialProvider, Provider<UnleashManager> unleashManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider, Provider<TrackEventCase> trackEventProvider,
      Provider<AuthorizeUseCase> authorizeUseCaseProvider) {
    return new SignInScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, confirmerProvider, userDataHelperProvider, authenticatePipeProvider, saveSyncAPsPipeProvider, savePushSettingsActionActionPipeProvider, loadFullUserDetailsPipeProvider, getAutoreplyActionPipeProvider, getUserBannersActionPipeProvider, getContactsFromTimeActionProvider, getUserOnboardingProgressActionPipeProvider, usecaseHandlerProvider, restoreContactUsecaseProvider, featureFlagProvider, putContactUsecaseProvider, voipHelperProvider, activityProvider, specialProvider, unleashManagerProvider, rxPermissionsProvider, trackEventProvider, authorizeUseCaseProvider);
  }

  /**
   * Fills all 25 fields in one pass, calling each provider's get() exactly once per invocation in
   * the order written. Results are assigned without a null check, so a provider that returns null
   * leaves that field null. Calling it again on the same presenter overwrites every field with
   * whatever the providers return at that time.
   */
  @Override
  public void injectMembers(SignInScreen.Presenter instance) {
    // The first four values belong to fields the presenter inherits from ScreenPresenter, so they
    // are set through that class's injector. Base-class fields are therefore filled before the
    // presenter's own ones.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // From here on every field is declared by SignInScreen.Presenter itself and is written through
    // the static setters below.
    injectConfirmer(instance, confirmerProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectAuthenticatePipe(instance, authenticatePipeProvider.get());
    injectSaveSyncAPsPipe(instance, saveSyncAPsPipeProvider.get());
    injectSavePushSettingsActionActionPipe(instance, savePushSettingsActionActionPipeProvider.get());
    injectLoadFullUserDetailsPipe(instance, loadFullUserDetailsPipeProvider.get());
    injectGetAutoreplyActionPipe(instance, getAutoreplyActionPipeProvider.get());
    injectGetUserBannersActionPipe(instance, getUserBannersActionPipeProvider.get());
    injectGetContactsFromTimeAction(instance, getContactsFromTimeActionProvider.get());
    injectGetUserOnboardingProgressActionPipe(instance, getUserOnboardingProgressActionPipeProvider.get());
    injectUsecaseHandler(instance, usecaseHandlerProvider.get());
    injectRestoreContactUsecase(instance, restoreContactUsecaseProvider.get());
    injectFeatureFlag(instance, featureFlagProvider.get());
    injectPutContactUsecase(instance, putContactUsecaseProvider.get());
    injectVoipHelper(instance, voipHelperProvider.get());
    injectActivity(instance, activityProvider.get());
    injectSpecial(instance, specialProvider.get());
    injectUnleashManager(instance, unleashManagerProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
    injectAuthorizeUseCase(instance, authorizeUseCaseProvider.get());
  }

  /**
   * Each static setter below writes one field directly, so the presenter field must be visible
   * from this package. Being static, a setter can also be used on its own to set a single field
   * without building an injector.
   */
  public static void injectConfirmer(SignInScreen.Presenter instance, PopupPresenter confirmer) {
    instance.confirmer = confirmer;
  }

  public static void injectUserDataHelper(SignInScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectAuthenticatePipe(SignInScreen.Presenter instance,
      ActionPipe<AuthenticateCommand> authenticatePipe) {
    instance.authenticatePipe = authenticatePipe;
  }

  public static void injectSaveSyncAPsPipe(SignInScreen.Presenter instance,
      ActionPipe<SaveSyncAccessPoints> saveSyncAPsPipe) {
    instance.saveSyncAPsPipe = saveSyncAPsPipe;
  }

  public static void injectSavePushSettingsActionActionPipe(SignInScreen.Presenter instance,
      ActionPipe<SavePushSettingsAction> savePushSettingsActionActionPipe) {
    instance.savePushSettingsActionActionPipe = savePushSettingsActionActionPipe;
  }

  public static void injectLoadFullUserDetailsPipe(SignInScreen.Presenter instance,
      ActionPipe<LoadFullUserDetailsCommand> loadFullUserDetailsPipe) {
    instance.loadFullUserDetailsPipe = loadFullUserDetailsPipe;
  }

  public static void injectGetAutoreplyActionPipe(SignInScreen.Presenter instance,
      ActionPipe<GetAutoreplyAction> getAutoreplyActionPipe) {
    instance.getAutoreplyActionPipe = getAutoreplyActionPipe;
  }

  public static void injectGetUserBannersActionPipe(SignInScreen.Presenter instance,
      ActionPipe<GetUserBannersAction> getUserBannersActionPipe) {
    instance.getUserBannersActionPipe = getUserBannersActionPipe;
  }

  public static void injectGetContactsFromTimeAction(SignInScreen.Presenter instance,
      ActionPipe<GetContactsFromTimeAction> getContactsFromTimeAction) {
    instance.getContactsFromTimeAction = getContactsFromTimeAction;
  }

  public static void injectGetUserOnboardingProgressActionPipe(SignInScreen.Presenter instance,
      ActionPipe<GetUserOnboardingProgressAction> getUserOnboardingProgressActionPipe) {
    instance.getUserOnboardingProgressActionPipe = getUserOnboardingProgressActionPipe;
  }

  public static void injectUsecaseHandler(SignInScreen.Presenter instance,
      UsecaseHandler usecaseHandler) {
    instance.usecaseHandler = usecaseHandler;
  }

  public static void injectRestoreContactUsecase(SignInScreen.Presenter instance,
      RestoreContactUsecase restoreContactUsecase) {
    instance.restoreContactUsecase = restoreContactUsecase;
  }

  public static void injectFeatureFlag(SignInScreen.Presenter instance, FeatureFlag featureFlag) {
    instance.featureFlag = featureFlag;
  }

  public static void injectPutContactUsecase(SignInScreen.Presenter instance,
      PutContactUsecase putContactUsecase) {
    instance.putContactUsecase = putContactUsecase;
  }

  public static void injectVoipHelper(SignInScreen.Presenter instance, VoipHelper voipHelper) {
    instance.voipHelper = voipHelper;
  }

  /**
   * Receives the Activity itself, separate from the ActivityHelper set on the base class. Each
   * comes from its own provider, and nothing in this class ties the two together.
   */
  public static void injectActivity(SignInScreen.Presenter instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectSpecial(SignInScreen.Presenter instance, DialerSpecial special) {
    instance.special = special;
  }

  public static void injectUnleashManager(SignInScreen.Presenter instance,
      UnleashManager unleashManager) {
    instance.unleashManager = unleashManager;
  }

  public static void injectRxPermissions(SignInScreen.Presenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectTrackEvent(SignInScreen.Presenter instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  /**
   * Last setter that injectMembers calls. A new presenter dependency needs a field here, a
   * matching parameter in both the constructor and create at the same position, a line in
   * injectMembers and a setter like this one.
   */
  public static void injectAuthorizeUseCase(SignInScreen.Presenter instance,
      AuthorizeUseCase authorizeUseCase) {
    instance.authorizeUseCase = authorizeUseCase;
  }
}
