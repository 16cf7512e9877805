package com.prinelin.dialer.di;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.view.inputmethod.InputMethodManager;
import com.common.dacmobile.SharedData;
import com.google.gson.Gson;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.receiver.BackgroundRefreshEDGE;
import com.prinelin.dialer.receiver.BackgroundRefreshEDGE_MembersInjector;
import com.prinelin.dialer.receiver.BackgroundRefreshMAPI;
import com.prinelin.dialer.receiver.BackgroundRefreshMAPI_MembersInjector;
import com.prinelin.dialer.receiver.BackgroundRefreshWrapper;
import com.prinelin.dialer.receiver.BackgroundRefreshWrapper_MembersInjector;
import com.prinelin.dialer.receiver.DeleteNotificationReceiver;
import com.prinelin.dialer.receiver.DeleteNotificationReceiver_MembersInjector;
import com.prinelin.dialer.receiver.PubNubFCMService;
import com.prinelin.dialer.receiver.PubNubFCMService_MembersInjector;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.PubNubEDGEHelper_MembersInjector;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.PubNubMAPIHelper_MembersInjector;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.util.NetworkHelper;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.login.SplashScreen;
import com.prinelin.dialer.ui.screen.login.SplashScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.contacts.ContactMapper;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

/**
 * Holds member-injection routines that fill an already constructed object's fields from the shared
 * app component plus providers scoped to this activity component; each routine returns the same
 * instance it was given.
 */
public final class DaggerActivityComponent {
  public static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Every dependency not created here is read through this parent component, so objects injected
     * by this class share whatever scoping the parent applies to those bindings.
     */
    private final AppComponent appComponent;

    /**
     * Provider for the Activity this component belongs to; only the splash presenter draws from
     * it, so that presenter is bound to one activity and should not be held past it.
     */
    private Provider provideActivityProvider;

    /**
     * Feeds the ActivityHelper given to screen presenters; it is read per injection through get(),
     * not cached in a field here.
     */
    private Provider provideActivityOwnerHelperProvider;

    private Provider provideToastHelperProvider;

    /**
     * Repository providers are kept as fields so some targets can take them lazily while others
     * resolve them immediately.
     */
    private Provider inboxRepositoryProvider;

    private Provider conversationsRepositoryProvider;

    /**
     * Fills every injectable field of a PubNubMAPIHelper. Each value taken from the app component
     * goes through checkNotNullFromComponent, so a null from the parent fails here with a
     * NullPointerException instead of leaving a null field behind.
     */
    private PubNubMAPIHelper injectPubNubMAPIHelper(PubNubMAPIHelper instance) {
      PubNubMAPIHelper_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      PubNubMAPIHelper_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      PubNubMAPIHelper_MembersInjector.injectGson(instance, (Gson) Preconditions.checkNotNullFromComponent(appComponent.gson()));
      PubNubMAPIHelper_MembersInjector.injectPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      PubNubMAPIHelper_MembersInjector.injectNetworkHelper(instance, (NetworkHelper) Preconditions.checkNotNullFromComponent(appComponent.provideNetworkHelper()));
      PubNubMAPIHelper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      PubNubMAPIHelper_MembersInjector.injectSyncPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand()));
      // The refresh-token action is injected twice, here and as the refresh-token pipe below, from
      // the same parent method, so both fields hold what that method returns.
      PubNubMAPIHelper_MembersInjector.injectRefreshTokenAction(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideRefreshTokenAction()));
      PubNubMAPIHelper_MembersInjector.injectGetCallHistoryPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetCallHistoryCommand()));
      PubNubMAPIHelper_MembersInjector.injectRefreshTokenPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideRefreshTokenAction()));
      PubNubMAPIHelper_MembersInjector.injectAuthActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.providePubNubAuthCommand()));
      PubNubMAPIHelper_MembersInjector.injectDisablePushActionAction(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSavePushSettingsAction()));
      PubNubMAPIHelper_MembersInjector.injectSaveSyncAccessPointsActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveSyncAccessPoints()));
      PubNubMAPIHelper_MembersInjector.injectGetContactsFromTimeAction(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsFromTimeAction()));
      // The post-onboarding sync field is fed by the same provider as the general sync pipe above.
      PubNubMAPIHelper_MembersInjector.injectSyncPipeAfterOnboarding(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand()));
      PubNubMAPIHelper_MembersInjector.injectGetUserOnboardingProgressActionActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetUserOnboardingProgressAction()));
      PubNubMAPIHelper_MembersInjector.injectPutContactUsecase(instance, putContactUsecase());
      // Wrapped in DoubleCheck.lazy, so the inbox repository is not created until first use and
      // later calls to get() on the returned Lazy yield the same object.
      PubNubMAPIHelper_MembersInjector.injectInboxRepositoryLazy(instance, DoubleCheck.lazy(inboxRepositoryProvider));
      // Lazy for the same reason as the inbox repository; by contrast, the EDGE helper and
      // background refresh below resolve this provider at once.
      PubNubMAPIHelper_MembersInjector.injectConversationsRepositoryLazy(instance, DoubleCheck.lazy(conversationsRepositoryProvider));
      // A new TrackEventCase is built on each injection; tracking objects are never shared between
      // injected targets.
      PubNubMAPIHelper_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Fills a PubNubEDGEHelper. Unlike the MAPI helper, it takes the conversations repository
     * eagerly, so that repository is built as soon as this helper is injected.
     */
    private PubNubEDGEHelper injectPubNubEDGEHelper(PubNubEDGEHelper instance) {
      PubNubEDGEHelper_MembersInjector.injectGson(instance, (Gson) Preconditions.checkNotNullFromComponent(appComponent.gson()));
      PubNubEDGEHelper_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      PubNubEDGEHelper_MembersInjector.injectPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      PubNubEDGEHelper_MembersInjector.injectApplication(instance, (GHMApplication) Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));
      PubNubEDGEHelper_MembersInjector.injectNetworkHelper(instance, (NetworkHelper) Preconditions.checkNotNullFromComponent(appComponent.provideNetworkHelper()));
      PubNubEDGEHelper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      PubNubEDGEHelper_MembersInjector.injectRefreshTokenPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideRefreshTokenAction()));
      PubNubEDGEHelper_MembersInjector.injectTextingRepository(instance, (TextingRepository) Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      PubNubEDGEHelper_MembersInjector.injectSaveSyncAccessPointsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveSyncAccessPoints()));
      // The edge and core services come from local factory methods of this component, not from the
      // app component, so they skip the not-null check applied to parent bindings.
      PubNubEDGEHelper_MembersInjector.injectEdgeService(instance, edgeService());
      PubNubEDGEHelper_MembersInjector.injectCoreService(instance, coreService());
      PubNubEDGEHelper_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) conversationsRepositoryProvider.get());
      PubNubEDGEHelper_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      PubNubEDGEHelper_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Fills a PubNubFCMService. The MAPI helper it receives comes from the app component's
     * binding, not from a fresh object injected through the routine above.
     */
    private PubNubFCMService injectPubNubFCMService(PubNubFCMService instance) {
      PubNubFCMService_MembersInjector.injectGson(instance, (Gson) Preconditions.checkNotNullFromComponent(appComponent.gson()));
      PubNubFCMService_MembersInjector.injectPubnubMAPIHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(appComponent.pubNubHelper()));
      PubNubFCMService_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      // Preferences and rxPreferences are both fed from the same sharedPreferences binding; the
      // two fields receive what that one parent method returns.
      PubNubFCMService_MembersInjector.injectPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      PubNubFCMService_MembersInjector.injectApplication(instance, (GHMApplication) Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));
      PubNubFCMService_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      PubNubFCMService_MembersInjector.injectVoipPubNubHelper(instance, (VoipPubNubHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipPubNubHelper()));
      PubNubFCMService_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      PubNubFCMService_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      PubNubFCMService_MembersInjector.injectNotificationManager(instance, (NotificationManager) Preconditions.checkNotNullFromComponent(appComponent.notificationManager()));
      // Dummy contact storage, the insert-and-update use case and the refresh-token action below
      // are built by local factory methods, so each injection may get its own objects.
      PubNubFCMService_MembersInjector.injectDummyContactStorage(instance, dummyContactStorageImpl());
      PubNubFCMService_MembersInjector.injectUsecaseHandler(instance, (UsecaseHandler) Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()));
      PubNubFCMService_MembersInjector.injectInsertAndUpdateContactUsecase(instance, insertAndUpdateContactUsecase());
      PubNubFCMService_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
      PubNubFCMService_MembersInjector.injectContactMapper(instance, (ContactMapper) Preconditions.checkNotNullFromComponent(appComponent.contactMapper()));
      PubNubFCMService_MembersInjector.injectRefreshTokenAction(instance, refreshTokenAction());
      PubNubFCMService_MembersInjector.injectEdgeService(instance, edgeService());
      PubNubFCMService_MembersInjector.injectTextingRepository(instance, (TextingRepository) Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      PubNubFCMService_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      PubNubFCMService_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    /**
     * Only the shared RxPreferences is injected; the receiver needs nothing else from the graph.
     */
    private DeleteNotificationReceiver injectDeleteNotificationReceiver(
        DeleteNotificationReceiver instance) {
      DeleteNotificationReceiver_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      return instance;
    }

    /**
     * Eagerly resolves the inbox repository, so injecting this receiver builds the repository if
     * it does not exist yet.
     */
    private BackgroundRefreshMAPI injectBackgroundRefreshMAPI(BackgroundRefreshMAPI instance) {
      BackgroundRefreshMAPI_MembersInjector.injectPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BackgroundRefreshMAPI_MembersInjector.injectGetHistoryPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetCallHistoryCommand()));
      BackgroundRefreshMAPI_MembersInjector.injectRefreshUserDetails(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideLoadFullUserDetailsCommand()));
      BackgroundRefreshMAPI_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      BackgroundRefreshMAPI_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Injection order here has no dependencies between steps; each field is set on its own from
     * its binding.
     */
    private BackgroundRefreshEDGE injectBackgroundRefreshEDGE(BackgroundRefreshEDGE instance) {
      BackgroundRefreshEDGE_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      BackgroundRefreshEDGE_MembersInjector.injectTextingRepository(instance, (TextingRepository) Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      BackgroundRefreshEDGE_MembersInjector.injectConversationRepository(instance, (ConversationsRepository) conversationsRepositoryProvider.get());
      BackgroundRefreshEDGE_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      BackgroundRefreshEDGE_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      return instance;
    }

    /**
     * The wrapper only needs user data, which suggests the choice between the MAPI and EDGE
     * refresh paths is made from that state at runtime.
     */
    private BackgroundRefreshWrapper injectBackgroundRefreshWrapper(BackgroundRefreshWrapper instance) {
      BackgroundRefreshWrapper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      return instance;
    }

    /**
     * Injects the base ScreenPresenter fields first and the splash-specific fields after, matching
     * the class hierarchy; an override in the subclass injector would run last and win.
     */
    private SplashScreen.Presenter injectPresenter(SplashScreen.Presenter instance) {
      // Activity-scoped values come from this component's providers, while application-wide values
      // come through the app component and its not-null check.
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      SplashScreen_Presenter_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      // The presenter holds a direct Activity reference from this component, so a presenter kept
      // past its activity's lifetime keeps that activity reachable.
      SplashScreen_Presenter_MembersInjector.injectActivity(instance, (Activity) provideActivityProvider.get());
      SplashScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      SplashScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      SplashScreen_Presenter_MembersInjector.injectLoadFullUserDataPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideLoadFullUserDetailsCommand()));
      // The splash presenter gets both the refresh-token pipe from the app component and a
      // separate refresh-token action from the local factory method below.
      SplashScreen_Presenter_MembersInjector.injectRefreshTokenPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideRefreshTokenAction()));
      SplashScreen_Presenter_MembersInjector.injectCallForwardingPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetCallForwardingAction()));
      SplashScreen_Presenter_MembersInjector.injectUserBannersActionActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetUserBannersAction()));
      SplashScreen_Presenter_MembersInjector.injectUserOnboardingProgressActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetUserOnboardingProgressAction()));
      SplashScreen_Presenter_MembersInjector.injectGetOnlyUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetUserDetailsAction()));
      SplashScreen_Presenter_MembersInjector.injectRefreshTokenAction(instance, refreshTokenAction());
      SplashScreen_Presenter_MembersInjector.injectConnectivityUtil(instance, (ConnectivityUtil) Preconditions.checkNotNullFromComponent(appComponent.provideConnectivityUtil()));
      SplashScreen_Presenter_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      return instance;
    }
  }
}
