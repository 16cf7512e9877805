/*
 * Fills the dependency fields of a BaseActivity after the activity object already exists. It uses
 * 44 javax.inject Provider objects that are handed in once, when the injector is built. The static
 * create method builds the injector, and under the Dagger MembersInjector contract injectMembers
 * is then called with an activity. injectMembers asks each provider for a value and passes it to a
 * matching static inject method, which writes one field. The providers are kept for the injector's
 * whole life and asked again on every injectMembers call, so the bindings behind them decide
 * whether activities share one object or each get a new one.
 */
package com.prinelin.dialer.ui.activity;

import android.app.NotificationManager;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.GetUserDetailsAction;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.LogoutUserAction;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.api.SavePushSettingsAction;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.dialer.service.command.GetExtensionCommand;
import com.prinelin.dialer.service.command.LoadFullUserDataCommand;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.NoInternetHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.contacts.GetContactUsecase;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.usecase.contacts.RestoreContactUsecase;
import com.prinelin.dialer.usecase.contacts.SyncGrasshopperNumberContactUseCase;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.contacts.ContactJsonHelper;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.dialer.util.featuremanagement.UnleashManager;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Holds no state except its providers, so one injector can fill any number of BaseActivity
 * instances. Each call writes the same 44 fields in the same fixed order. The fields are assigned
 * directly from this class, so each one must be visible within this package.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Each field keeps a provider, not a value. Nothing is fetched until injectMembers runs, so
   * building this injector creates none of the dependencies.
   */
  private final Provider<InputMethodManager> immProvider;

  private final Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider;

  private final Provider<PubNubEDGEHelper> pubNubEDGEHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  /**
   * The Janet object and the ActionPipe values further down come from separate providers. This
   * class never ties a pipe to this Janet instance.
   */
  private final Provider<Janet> janetProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<HistoryCallCache> historyCallCacheProvider;

  private final Provider<ActivityResultPresenter> activityResultProvider;

  private final Provider<RxPreferences> rxPreferencesProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  /**
   * Keeps the spelling voipPubNubHeper, which matches the constructor parameter, the inject method
   * and the BaseActivity field it feeds.
   */
  private final Provider<VoipPubNubHelper> voipPubNubHeperProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<VoipHelper> voipHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<MakeCallHelper> makeCallHelperProvider;

  /**
   * Pipe providers hand over ActionPipe objects typed by one action or command class each. Because
   * generics are invariant, a Provider of a pipe for one class cannot be stored in the field for
   * another.
   */
  private final Provider<ActionPipe<RefreshTokenAction>> refreshTokenPipeProvider;

  private final Provider<ActionPipe<GetExtensionCommand>> getExtensionsPipeProvider;

  private final Provider<ActionPipe<LoadFullUserDataCommand>> loadFullUserDataActionPipeProvider;

  private final Provider<ActionPipe<GetAutoreplyAction>> getAutoreplyActionPipeProvider;

  private final Provider<ActionPipe<GetUserDetailsAction>> getUserDetailsPipeProvider;

  private final Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionProvider;

  private final Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAccessPointsActionPipeProvider;

  private final Provider<ActionPipe<SavePushSettingsAction>> savePushSettingsPipeProvider;

  private final Provider<ActionPipe<GetUserOnboardingProgressAction>> userOnboardingProgressActionPipeProvider;

  /**
   * A plain Android framework service placed among the pipe providers. Its position only fixes
   * when it is read during injectMembers.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ActionPipe<SyncUserSettingsCommand>> syncPipeProvider;

  private final Provider<ActionPipe<LogoutUserAction>> logoutUserPipeProvider;

  private final Provider<UsecaseHandler> usecaseHandlerProvider;

  private final Provider<RestoreContactUsecase> restoreContactUsecaseProvider;

  private final Provider<GetContactUsecase> getContactUserCaseProvider;

  private final Provider<ContactJsonHelper> contactJsonHelperProvider;

  /**
   * Distinct from refreshTokenPipeProvider: this one yields a RefreshTokenAction object itself
   * rather than an ActionPipe for that class.
   */
  private final Provider<RefreshTokenAction> refreshTokenActionProvider;

  private final Provider<PutContactUsecase> putContactUsecaseProvider;

  private final Provider<NoInternetHelper> noInternetHelperProvider;

  private final Provider<QualtricsManager> qualtricsManagerProvider;

  private final Provider<UnleashManager> unleashManagerProvider;

  private final Provider<ConnectivityUtil> connectivityUtilProvider;

  private final Provider<UnifiedViewFlag> unifiedViewFlagProvider;

  private final Provider<SyncGrasshopperNumberContactUseCase> syncGrasshopperNumberContactUseCaseProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  private final Provider<TrackEventDataCase> trackEventDataProvider;

  /**
   * The last provider read by injectMembers. If any earlier get() throws, the matching field in
   * the activity is never written.
   */
  private final Provider<LogoutUserAction> logoutUserActionProvider;

  /**
   * Stores every provider as given, with no null checks. A null provider only fails later, with a
   * NullPointerException, when injectMembers reaches it. The 44 parameters are positional, but
   * every one has a different Provider type, so swapping two arguments in a caller gives a compile
   * error instead of silently wrong wiring.
   */
  public BaseActivity_MembersInjector(Provider<InputMethodManager> immProvider, Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider, Provider<PubNubEDGEHelper> pubNubEDGEHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<InboxRepository> inboxRepositoryProvider, Provider<Janet> janetProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<HistoryCallCache> historyCallCacheProvider, Provider<ActivityResultPresenter> activityResultProvider, Provider<RxPreferences> rxPreferencesProvider, Provider<ActivityHelper> activityHelperProvider, Provider<VoipPubNubHelper> voipPubNubHeperProvider, Provider<ToastHelper> toastHelperProvider, Provider<VoipHelper> voipHelperProvider, Provider<Gson> gsonProvider, Provider<MakeCallHelper> makeCallHelperProvider, Provider<ActionPipe<RefreshTokenAction>> refreshTokenPipeProvider, Provider<ActionPipe<GetExtensionCommand>> getExtensionsPipeProvider, Provider<ActionPipe<LoadFullUserDataCommand>> loadFullUserDataActionPipeProvider, Provider<ActionPipe<GetAutoreplyAction>> getAutoreplyActionPipeProvider, Provider<ActionPipe<GetUserDetailsAction>> getUserDetailsPipeProvider, Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionProvider, Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAccessPointsActionPipeProvider, Provider<ActionPipe<SavePushSettingsAction>> savePushSettingsPipeProvider, Provider<ActionPipe<GetUserOnboardingProgressAction>> userOnboardingProgressActionPipeProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ActionPipe<SyncUserSettingsCommand>> syncPipeProvider, Provider<ActionPipe<LogoutUserAction>> logoutUserPipeProvider, Provider<UsecaseHandler> usecaseHandlerProvider, Provider<RestoreContactUsecase> restoreContactUsecaseProvider, Provider<GetContactUsecase> getContactUserCaseProvider, Provider<ContactJsonHelper> contactJsonHelperProvider, Provider<RefreshTokenAction> refreshTokenActionProvider, Provider<PutContactUsecase> putContactUsecaseProvider, Provider<NoInternetHelper> noInternetHelperProvider, Provider<QualtricsManager> qualtricsManagerProvider, Provider<UnleashManager> unleashManagerProvider, Provider<ConnectivityUtil> connectivityUtilProvider, Provider<UnifiedViewFlag> unifiedViewFlagProvider, Provider<SyncGrasshopperNumberContactUseCase> syncGrasshopperNumberContactUseCaseProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<TrackEventCase> trackEventProvider, Provider<TrackEventDataCase> trackEventDataProvider, Provider<LogoutUserAction> logoutUserActionProvider) {
    this.immProvider = immProvider;
    this.pubNubMAPIHelperProvider = pubNubMAPIHelperProvider;
    this.pubNubEDGEHelperProvider = pubNubEDGEHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.janetProvider = janetProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.historyCallCacheProvider = historyCallCacheProvider;
    this.activityResultProvider = activityResultProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.voipPubNubHeperProvider = voipPubNubHeperProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.voipHelperProvider = voipHelperProvider;
    this.gsonProvider = gsonProvider;
    this.makeCallHelperProvider = makeCallHelperProvider;
    this.refreshTokenPipeProvider = refreshTokenPipeProvider;
    this.getExtensionsPipeProvider = getExtensionsPipeProvider;
    this.loadFullUserDataActionPipeProvider = loadFullUserDataActionPipeProvider;
    this.getAutoreplyActionPipeProvider = getAutoreplyActionPipeProvider;
    this.getUserDetailsPipeProvider = getUserDetailsPipeProvider;
    this.getContactsFromTimeActionProvider = getContactsFromTimeActionProvider;
    this.saveSyncAccessPointsActionPipeProvider = saveSyncAccessPointsActionPipeProvider;
    this.savePushSettingsPipeProvider = savePushSettingsPipeProvider;
    this.userOnboardingProgressActionPipeProvider = userOnboardingProgressActionPipeProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.syncPipeProvider = syncPipeProvider;
    this.logoutUserPipeProvider = logoutUserPipeProvider;
    this.usecaseHandlerProvider = usecaseHandlerProvider;
    this.restoreContactUsecaseProvider = restoreContactUsecaseProvider;
    this.getContactUserCaseProvider = getContactUserCaseProvider;
    this.contactJsonHelperProvider = contactJsonHelperProvider;
    this.refreshTokenActionProvider = refreshTokenActionProvider;
    this.putContactUsecaseProvider = putContactUsecaseProvider;
    this.noInternetHelperProvider = noInternetHelperProvider;
    this.qualtricsManagerProvider = qualtricsManagerProvider;
    this.unleashManagerProvider = unleashManagerProvider;
    this.connectivityUtilProvider = connectivityUtilProvider;
    this.unifiedViewFlagProvider = unifiedViewFlagProvider;
    this.syncGrasshopperNumberContactUseCaseProvider = syncGrasshopperNumberContactUseCaseProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.trackEventProvider = trackEventProvider;
    this.trackEventDataProvider = trackEventDataProvider;
    this.logoutUserActionProvider = logoutUserActionProvider;
  }

  /**
   * Forwards all 44 providers, in the same order, to the constructor and returns the result typed
   * as MembersInjector. Callers therefore depend only on the interface and its single
   * injectMembers method.
   */
  public static MembersInjector<BaseActivity> create(Provider<InputMethodManager> immProvider, Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider, Provider<PubNubEDGEHelper> pubNubEDGEHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<InboxRepository> inboxRepositoryProvider, Provider<Janet> janetProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<HistoryCallCache> historyCallCacheProvider, Provider<ActivityResultPresenter> activityResultProvider, Provider<RxPreferences> rxPreferencesProvider, Provider<ActivityHelper> activityHelperProvider, Provider<VoipPubNubHelper> voipPubNubHeperProvider, Provider<ToastHelper> toastHelperProvider, Provider<VoipHelper> voipHelperProvider, Provider<Gson> gsonProvider, Provider<MakeCallHelper> makeCallHelperProvider, Provider<ActionPipe<RefreshTokenAction>> refreshTokenPipeProvider, Provider<ActionPipe<GetExtensionCommand>> getExtensionsPipeProvider, Provider<ActionPipe<LoadFullUserDataCommand>> loadFullUserDataActionPipeProvider, Provider<ActionPipe<GetAutoreplyAction>> getAutoreplyActionPipeProvider, Provider<ActionPipe<GetUserDetailsAction>> getUserDetailsPipeProvider, Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionProvider, Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAccessPointsActionPipeProvider, Provider<ActionPipe<SavePushSettingsAction>> savePushSettingsPipeProvider, Provider<ActionPipe<GetUserOnboardingProgressAction>> userOnboardingProgressActionPipeProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ActionPipe<SyncUserSettingsCommand>> syncPipeProvider, Provider<ActionPipe<LogoutUserAction>> logoutUserPipeProvider, Provider<UsecaseHandler> usecaseHandlerProvider, Provider<RestoreContactUsecase> restoreContactUsecaseProvider, Provider<GetContactUsecase> getContactUserCaseProvider, Provider<ContactJsonHelper> contactJsonHelperProvider, Provider<RefreshTokenAction> refreshTokenActionProvider, Provider<PutContactUsecase> putContactUsecaseProvider, Provider<NoInternetHelper> noInternetHelperProvider, Provider<QualtricsManager> qualtricsManagerProvider, Provider<UnleashManager> unleashManagerProvider, Provider<ConnectivityUtil> connectivityUtilProvider, Provider<UnifiedViewFlag> unifiedViewFlagProvider, Provider<SyncGrasshopperNumberContactUseCase> syncGrasshopperNumberContactUseCaseProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<TrackEventCase> trackEventProvider, Provider<TrackEventDataCase> trackEventDataProvider, Provider<LogoutUserAction> logoutUserActionProvider) {
    return new BaseActivity_MembersInjector(immProvider, pubNubMAPIHelperProvider, pubNubEDGEHelperProvider, userDataHelperProvider, inboxRepositoryProvider, janetProvider, contactRepositoryProvider, historyCallCacheProvider, activityResultProvider, rxPreferencesProvider, activityHelperProvider, voipPubNubHeperProvider, toastHelperProvider, voipHelperProvider, gsonProvider, makeCallHelperProvider, refreshTokenPipeProvider, getExtensionsPipeProvider, loadFullUserDataActionPipeProvider, getAutoreplyActionPipeProvider, getUserDetailsPipeProvider, getContactsFromTimeActionProvider, saveSyncAccessPointsActionPipeProvider, savePushSettingsPipeProvider, userOnboardingProgressActionPipeProvider, notificationManagerProvider, syncPipeProvider, logoutUserPipeProvider, usecaseHandlerProvider, restoreContactUsecaseProvider, getContactUserCaseProvider, contactJsonHelperProvider, refreshTokenActionProvider, putContactUsecaseProvider, noInternetHelperProvider, qualtricsManagerProvider, unleashManagerProvider, connectivityUtilProvider, unifiedViewFlagProvider, syncGrasshopperNumberContactUseCaseProvider, rxPermissionsProvider, trackEventProvider, trackEventDataProvider, logoutUserActionProvider);
  }

  /**
   * Reads each provider once per call and writes the value into the activity, top to bottom. Each
   * get() runs before its inject call, so a null instance still triggers immProvider.get() once,
   * then fails with a NullPointerException inside injectImm, leaving nothing written. If a
   * provider throws partway through, for example the Gson one (fifteenth), the 14 fields before it
   * stay set and the 29 after it keep their old values. Calling this twice on one activity
   * replaces all 44 fields.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectImm(instance, immProvider.get());
    injectPubNubMAPIHelper(instance, pubNubMAPIHelperProvider.get());
    injectPubNubEDGEHelper(instance, pubNubEDGEHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectInboxRepository(instance, inboxRepositoryProvider.get());
    injectJanet(instance, janetProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectHistoryCallCache(instance, historyCallCacheProvider.get());
    injectActivityResult(instance, activityResultProvider.get());
    injectRxPreferences(instance, rxPreferencesProvider.get());
    injectActivityHelper(instance, activityHelperProvider.get());
    injectVoipPubNubHeper(instance, voipPubNubHeperProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    injectVoipHelper(instance, voipHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectMakeCallHelper(instance, makeCallHelperProvider.get());
    // Pipe fields are filled from here on, one per action or command class. The order matters only
    // for which fields are already set if a later provider throws.
    injectRefreshTokenPipe(instance, refreshTokenPipeProvider.get());
    injectGetExtensionsPipe(instance, getExtensionsPipeProvider.get());
    injectLoadFullUserDataActionPipe(instance, loadFullUserDataActionPipeProvider.get());
    injectGetAutoreplyActionPipe(instance, getAutoreplyActionPipeProvider.get());
    injectGetUserDetailsPipe(instance, getUserDetailsPipeProvider.get());
    injectGetContactsFromTimeAction(instance, getContactsFromTimeActionProvider.get());
    injectSaveSyncAccessPointsActionPipe(instance, saveSyncAccessPointsActionPipeProvider.get());
    injectSavePushSettingsPipe(instance, savePushSettingsPipeProvider.get());
    injectUserOnboardingProgressActionPipe(instance, userOnboardingProgressActionPipeProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectSyncPipe(instance, syncPipeProvider.get());
    injectLogoutUserPipe(instance, logoutUserPipeProvider.get());
    injectUsecaseHandler(instance, usecaseHandlerProvider.get());
    injectRestoreContactUsecase(instance, restoreContactUsecaseProvider.get());
    injectGetContactUserCase(instance, getContactUserCaseProvider.get());
    injectContactJsonHelper(instance, contactJsonHelperProvider.get());
    // This is the second value tied to refresh tokens. The pipe for RefreshTokenAction was written
    // earlier in this call, and both fields end up set after a full run.
    injectRefreshTokenAction(instance, refreshTokenActionProvider.get());
    injectPutContactUsecase(instance, putContactUsecaseProvider.get());
    injectNoInternetHelper(instance, noInternetHelperProvider.get());
    injectQualtricsManager(instance, qualtricsManagerProvider.get());
    injectUnleashManager(instance, unleashManagerProvider.get());
    injectConnectivityUtil(instance, connectivityUtilProvider.get());
    injectUnifiedViewFlag(instance, unifiedViewFlagProvider.get());
    injectSyncGrasshopperNumberContactUseCase(instance, syncGrasshopperNumberContactUseCaseProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
    injectTrackEventData(instance, trackEventDataProvider.get());
    // Mirrors the refresh-token pair: logoutUserPipe was filled earlier, and this writes the
    // LogoutUserAction object itself as the final step.
    injectLogoutUserAction(instance, logoutUserActionProvider.get());
  }

  /**
   * Each static inject method writes one field and nothing else. It does no null check, stores the
   * reference it receives, and overwrites any earlier value. Being static, it can set a single
   * field on an activity without building the injector or any provider.
   */
  public static void injectImm(BaseActivity instance, InputMethodManager imm) {
    instance.imm = imm;
  }

  /**
   * Written second. With a null instance, injectMembers never reaches this point, so
   * pubNubMAPIHelperProvider is not asked.
   */
  public static void injectPubNubMAPIHelper(BaseActivity instance, PubNubMAPIHelper pubNubMAPIHelper) {
    instance.pubNubMAPIHelper = pubNubMAPIHelper;
  }

  /**
   * The EDGE helper and the MAPI helper are different types from separate providers. Either can be
   * rebound without touching the other.
   */
  public static void injectPubNubEDGEHelper(BaseActivity instance, PubNubEDGEHelper pubNubEDGEHelper) {
    instance.pubNubEDGEHelper = pubNubEDGEHelper;
  }

  public static void injectUserDataHelper(BaseActivity instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectInboxRepository(BaseActivity instance, InboxRepository inboxRepository) {
    instance.inboxRepository = inboxRepository;
  }

  /**
   * Stores only the Janet reference. No pipe field is derived from it here; every pipe arrives
   * through its own provider.
   */
  public static void injectJanet(BaseActivity instance, Janet janet) {
    instance.janet = janet;
  }

  public static void injectContactRepository(BaseActivity instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectHistoryCallCache(BaseActivity instance,
      HistoryCallCache historyCallCache) {
    instance.historyCallCache = historyCallCache;
  }

  public static void injectActivityResult(BaseActivity instance,
      ActivityResultPresenter activityResult) {
    instance.activityResult = activityResult;
  }

  public static void injectRxPreferences(BaseActivity instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectActivityHelper(BaseActivity instance, ActivityHelper activityHelper) {
    instance.activityHelper = activityHelper;
  }

  /**
   * A rename of voipPubNubHeper in BaseActivity must also change this assignment, the provider
   * field and the injectMembers call, or the assignment no longer compiles.
   */
  public static void injectVoipPubNubHeper(BaseActivity instance,
      VoipPubNubHelper voipPubNubHeper) {
    instance.voipPubNubHeper = voipPubNubHeper;
  }

  public static void injectToastHelper(BaseActivity instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectVoipHelper(BaseActivity instance, VoipHelper voipHelper) {
    instance.voipHelper = voipHelper;
  }

  public static void injectGson(BaseActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectMakeCallHelper(BaseActivity instance, MakeCallHelper makeCallHelper) {
    instance.makeCallHelper = makeCallHelper;
  }

  /**
   * This is the first ActionPipe setter. Its parameter type only accepts a pipe for
   * RefreshTokenAction, so a pipe for another action cannot land in this field through this
   * method.
   */
  public static void injectRefreshTokenPipe(BaseActivity instance,
      ActionPipe<RefreshTokenAction> refreshTokenPipe) {
    instance.refreshTokenPipe = refreshTokenPipe;
  }

  public static void injectGetExtensionsPipe(BaseActivity instance,
      ActionPipe<GetExtensionCommand> getExtensionsPipe) {
    instance.getExtensionsPipe = getExtensionsPipe;
  }

  public static void injectLoadFullUserDataActionPipe(BaseActivity instance,
      ActionPipe<LoadFullUserDataCommand> loadFullUserDataActionPipe) {
    instance.loadFullUserDataActionPipe = loadFullUserDataActionPipe;
  }

  public static void injectGetAutoreplyActionPipe(BaseActivity instance,
      ActionPipe<GetAutoreplyAction> getAutoreplyActionPipe) {
    instance.getAutoreplyActionPipe = getAutoreplyActionPipe;
  }

  public static void injectGetUserDetailsPipe(BaseActivity instance,
      ActionPipe<GetUserDetailsAction> getUserDetailsPipe) {
    instance.getUserDetailsPipe = getUserDetailsPipe;
  }

  /**
   * Unlike its neighbours, the target field getContactsFromTimeAction has no Pipe suffix, yet it
   * holds an ActionPipe of GetContactsFromTimeAction, not an action object.
   */
  public static void injectGetContactsFromTimeAction(BaseActivity instance,
      ActionPipe<GetContactsFromTimeAction> getContactsFromTimeAction) {
    instance.getContactsFromTimeAction = getContactsFromTimeAction;
  }

  public static void injectSaveSyncAccessPointsActionPipe(BaseActivity instance,
      ActionPipe<SaveSyncAccessPoints> saveSyncAccessPointsActionPipe) {
    instance.saveSyncAccessPointsActionPipe = saveSyncAccessPointsActionPipe;
  }

  public static void injectSavePushSettingsPipe(BaseActivity instance,
      ActionPipe<SavePushSettingsAction> savePushSettingsPipe) {
    instance.savePushSettingsPipe = savePushSettingsPipe;
  }

  public static void injectUserOnboardingProgressActionPipe(BaseActivity instance,
      ActionPipe<GetUserOnboardingProgressAction> userOnboardingProgressActionPipe) {
    instance.userOnboardingProgressActionPipe = userOnboardingProgressActionPipe;
  }

  /**
   * NotificationManager is an Android framework type. Here it arrives through a provider like
   * every other value rather than being looked up in this class.
   */
  public static void injectNotificationManager(BaseActivity instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  /**
   * The field name syncPipe does not name its action. Its type shows it carries
   * SyncUserSettingsCommand objects.
   */
  public static void injectSyncPipe(BaseActivity instance,
      ActionPipe<SyncUserSettingsCommand> syncPipe) {
    instance.syncPipe = syncPipe;
  }

  /**
   * Holds the pipe for LogoutUserAction. The action object of the same class goes to a different
   * field through injectLogoutUserAction.
   */
  public static void injectLogoutUserPipe(BaseActivity instance,
      ActionPipe<LogoutUserAction> logoutUserPipe) {
    instance.logoutUserPipe = logoutUserPipe;
  }

  public static void injectUsecaseHandler(BaseActivity instance, UsecaseHandler usecaseHandler) {
    instance.usecaseHandler = usecaseHandler;
  }

  public static void injectRestoreContactUsecase(BaseActivity instance,
      RestoreContactUsecase restoreContactUsecase) {
    instance.restoreContactUsecase = restoreContactUsecase;
  }

  /**
   * The field getContactUserCase keeps that spelling as declared. Its type is GetContactUsecase.
   */
  public static void injectGetContactUserCase(BaseActivity instance,
      GetContactUsecase getContactUserCase) {
    instance.getContactUserCase = getContactUserCase;
  }

  public static void injectContactJsonHelper(BaseActivity instance,
      ContactJsonHelper contactJsonHelper) {
    instance.contactJsonHelper = contactJsonHelper;
  }

  /**
   * Stores the action object itself. The field filled by injectRefreshTokenPipe holds the pipe for
   * the same class, and the two are independent: setting one leaves the other unchanged.
   */
  public static void injectRefreshTokenAction(BaseActivity instance,
      RefreshTokenAction refreshTokenAction) {
    instance.refreshTokenAction = refreshTokenAction;
  }

  public static void injectPutContactUsecase(BaseActivity instance,
      PutContactUsecase putContactUsecase) {
    instance.putContactUsecase = putContactUsecase;
  }

  public static void injectNoInternetHelper(BaseActivity instance,
      NoInternetHelper noInternetHelper) {
    instance.noInternetHelper = noInternetHelper;
  }

  public static void injectQualtricsManager(BaseActivity instance,
      QualtricsManager qualtricsManager) {
    instance.qualtricsManager = qualtricsManager;
  }

  /**
   * Like every setter here, it accepts whatever the caller passes. A test can call it directly
   * with its own UnleashManager instance and skip the provider entirely.
   */
  public static void injectUnleashManager(BaseActivity instance, UnleashManager unleashManager) {
    instance.unleashManager = unleashManager;
  }

  public static void injectConnectivityUtil(BaseActivity instance,
      ConnectivityUtil connectivityUtil) {
    instance.connectivityUtil = connectivityUtil;
  }

  /**
   * UnifiedViewFlag is injected as an object like any other. Nothing in this class reads it or
   * branches on it.
   */
  public static void injectUnifiedViewFlag(BaseActivity instance,
      UnifiedViewFlag unifiedViewFlag) {
    instance.unifiedViewFlag = unifiedViewFlag;
  }

  /**
   * The longest field name in the set, kept exactly as declared. The method name, the provider
   * field and the injectMembers call all follow it.
   */
  public static void injectSyncGrasshopperNumberContactUseCase(BaseActivity instance,
      SyncGrasshopperNumberContactUseCase syncGrasshopperNumberContactUseCase) {
    instance.syncGrasshopperNumberContactUseCase = syncGrasshopperNumberContactUseCase;
  }

  /**
   * RxPermissions arrives from a provider like everything else. This class does not create it or
   * bind it to the activity.
   */
  public static void injectRxPermissions(BaseActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * The activity gets TrackEventCase and TrackEventDataCase as two separate fields from two
   * providers, written one after the other in injectMembers.
   */
  public static void injectTrackEvent(BaseActivity instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  public static void injectTrackEventData(BaseActivity instance,
      TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }

  /**
   * This is the last field written by injectMembers. It holds a LogoutUserAction object, while
   * logoutUserPipe holds the pipe for that class.
   */
  public static void injectLogoutUserAction(BaseActivity instance,
      LogoutUserAction logoutUserAction) {
    instance.logoutUserAction = logoutUserAction;
  }
}
