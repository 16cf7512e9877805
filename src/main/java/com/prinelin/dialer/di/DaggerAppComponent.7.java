package com.prinelin.dialer.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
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
import com.prinelin.dialer.receiver.OutgoingCallReceiver;
import com.prinelin.dialer.receiver.OutgoingCallReceiver_MembersInjector;
import com.prinelin.dialer.receiver.PubNubFCMService;
import com.prinelin.dialer.receiver.PubNubFCMService_MembersInjector;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.HistoryCallCache_MembersInjector;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.PubNubEDGEHelper_MembersInjector;
import com.prinelin.dialer.service.PubNubEventService;
import com.prinelin.dialer.service.PubNubEventService_MembersInjector;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.PubNubMAPIHelper_MembersInjector;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.LogoutUserAction;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.database.HistoryCallDao;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.util.NetworkHelper;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;
import com.prinelin.dialer.service.voip.VoipNotificationHelper_MembersInjector;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper_MembersInjector;
import com.prinelin.dialer.ui.adapter.ChatMessageAdapter;
import com.prinelin.dialer.ui.adapter.ContactDetailsCursorAdapter;
import com.prinelin.dialer.ui.adapter.ContactDetailsCursorAdapter_MembersInjector;
import com.prinelin.dialer.ui.util.ActionBarSpinnerAdapter;
import com.prinelin.dialer.ui.util.ChatAudioStateMediator;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.settings.SyncSettingsView;
import com.prinelin.dialer.ui.view.settings.SyncSettingsView_MembersInjector;
import com.prinelin.dialer.ui.widget.AudioControlView;
import com.prinelin.dialer.ui.widget.AudioControlView_MembersInjector;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase_MembersInjector;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.dialer.util.featuremanagement.UnleashManager;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

/**
 * Holds the app-wide object graph. Each dependency is reached through a Provider field, and the
 * inject methods copy provider results into the target's members.
 */
public final class DaggerAppComponent {
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference handed to SwitchingProvider instances, so each provider can reach the other
     * providers in this same component.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The provider fields are raw Provider types, so every get() result is cast at the point of
     * use. A provider bound to a different type fails only at that cast, at injection time, not at
     * build time.
     */
    private Provider provideContextProvider;

    private Provider provideApplicationProvider;

    private Provider providePreferencesProvider;

    private Provider provideGsonProvider;

    private Provider provideSharedDataProvider;

    private Provider provideAudioManagerProvider;

    private Provider provideNetworkHelperProvider;

    private Provider provideUserManagerProvider;

    private Provider provideGetContactsFromTimeActionProvider;

    private Provider providePhoneHelperProvider;

    private Provider provideJanetProvider;

    private Provider provideGHMApplicationProvider;

    private Provider provideHistoryDaoProvider;

    private Provider provideNotificationManagerProvider;

    private Provider provideVoipHelperProvider;

    private Provider provideContactHelperProvider;

    private Provider providePubNubHelperProvider;

    private Provider chatAudioStateMediatorProvider;

    private Provider inboxRepositoryProvider;

    private Provider provideVoipPubNubHeperProvider;

    private Provider bindConversationsRepositoryProvider;

    private Provider provideFeatureFlagProvider;

    private Provider unleashManagerProvider;

    private Provider unifiedViewFlagProvider;

    private Provider provideSyncUserSettingsCommandProvider;

    private Provider provideRefreshTokenActionProvider;

    private Provider provideGetCallHistoryCommandProvider;

    private Provider providePubNubAuthCommandProvider;

    private Provider provideSavePushSettingsActionProvider;

    private Provider provideCreatePSTNCallActionProvider;

    private Provider provideSaveSyncAccessPointsProvider;

    private Provider provideGetUserOnboardingProgressActionProvider;

    private Provider provideLoadMediaCommandProvider;

    private Provider bindContactRepositoryProvider;

    private Provider provideLoadFullUserDetailsCommandProvider;

    /**
     * Member injection runs on an instance that already exists. The caller creates the view, and
     * this fills in its fields after construction, so the constructor cannot rely on them.
     */
    private SyncSettingsView injectSyncSettingsView(SyncSettingsView syncSettingsView) {
      SyncSettingsView_MembersInjector.injectPhoneHelper(syncSettingsView, (PhoneHelper) providePhoneHelperProvider.get());
      return syncSettingsView;
    }

    private ContactDetailsCursorAdapter injectContactDetailsCursorAdapter(
        ContactDetailsCursorAdapter instance) {
      ContactDetailsCursorAdapter_MembersInjector.injectContactHelper(instance, (ContactHelper) provideContactHelperProvider.get());
      return instance;
    }

    /**
     * Several fields here share one provider with other targets, such as the preferences and the
     * phone helper. Whether they get the same instance depends on how that provider is scoped, not
     * on this method.
     */
    private OutgoingCallReceiver injectOutgoingCallReceiver(OutgoingCallReceiver instance) {
      OutgoingCallReceiver_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      OutgoingCallReceiver_MembersInjector.injectCreatePSTNCallPipe(instance, (ActionPipe) provideCreatePSTNCallActionProvider.get());
      OutgoingCallReceiver_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      OutgoingCallReceiver_MembersInjector.injectApp(instance, (Context) provideContextProvider.get());
      OutgoingCallReceiver_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      OutgoingCallReceiver_MembersInjector.injectContactHelper(instance, (ContactHelper) provideContactHelperProvider.get());
      return instance;
    }

    private HistoryCallCache injectHistoryCallCache(HistoryCallCache instance) {
      HistoryCallCache_MembersInjector.injectRefreshHistoryActionPipe(instance, (ActionPipe) provideGetCallHistoryCommandProvider.get());
      HistoryCallCache_MembersInjector.injectPubNubMAPIHelper(instance, (PubNubMAPIHelper) providePubNubHelperProvider.get());
      HistoryCallCache_MembersInjector.injectHistoryCallDao(instance, (HistoryCallDao) provideHistoryDaoProvider.get());
      // A new TrackEventCase is built on every injection, so no two injected objects share one
      // tracker. Any state the tracker holds stays per target.
      HistoryCallCache_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private PubNubEventService injectPubNubEventService(PubNubEventService instance) {
      PubNubEventService_MembersInjector.injectPubnubMAPIHelper(instance, (PubNubMAPIHelper) providePubNubHelperProvider.get());
      PubNubEventService_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      // The repository is wrapped in DoubleCheck.lazy, so it is not resolved until the service
      // first calls get() on it. Each injection gets its own Lazy. That Lazy resolves once and
      // then returns the same value.
      PubNubEventService_MembersInjector.injectConversationsRepositoryLazy(instance, DoubleCheck.lazy(bindConversationsRepositoryProvider));
      PubNubEventService_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) provideFeatureFlagProvider.get());
      PubNubEventService_MembersInjector.injectUnleashManager(instance, (UnleashManager) unleashManagerProvider.get());
      PubNubEventService_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) unifiedViewFlagProvider.get());
      return instance;
    }

    private VoipNotificationHelper injectVoipNotificationHelper(VoipNotificationHelper instance) {
      VoipNotificationHelper_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      VoipNotificationHelper_MembersInjector.injectJanet(instance, (Janet) provideJanetProvider.get());
      VoipNotificationHelper_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      VoipNotificationHelper_MembersInjector.injectNotificationManager(instance, (NotificationManager) provideNotificationManagerProvider.get());
      return instance;
    }

    private VoipPubNubHelper injectVoipPubNubHelper(VoipPubNubHelper instance) {
      VoipPubNubHelper_MembersInjector.injectPubNubHelper(instance, (PubNubMAPIHelper) providePubNubHelperProvider.get());
      VoipPubNubHelper_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      VoipPubNubHelper_MembersInjector.injectVoipHelper(instance, (VoipHelper) provideVoipHelperProvider.get());
      VoipPubNubHelper_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      VoipPubNubHelper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      VoipPubNubHelper_MembersInjector.injectNotificationManager(instance, (NotificationManager) provideNotificationManagerProvider.get());
      return instance;
    }

    private AudioControlView injectAudioControlView(AudioControlView instance) {
      AudioControlView_MembersInjector.injectLoadAudioPipe(instance, (ActionPipe) provideLoadMediaCommandProvider.get());
      AudioControlView_MembersInjector.injectAudioStateMediator(instance, (ChatAudioStateMediator) chatAudioStateMediatorProvider.get());
      AudioControlView_MembersInjector.injectAudioManager(instance, (AudioManager) provideAudioManagerProvider.get());
      return instance;
    }

    private PutContactUsecase injectPutContactUsecase(PutContactUsecase instance) {
      PutContactUsecase_MembersInjector.injectGetContactsFromTimeAction(instance, (ActionPipe) provideGetContactsFromTimeActionProvider.get());
      PutContactUsecase_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      return instance;
    }

    /**
     * This method fills about twenty fields. Several share a provider: the sync pipe is set both
     * as the regular pipe and as the after-onboarding pipe, and refresh-token is set both as an
     * action and as a pipe. Each pair comes from one provider, so both members of a pair match
     * whenever that provider is scoped. Split them before changing either binding on its own.
     */
    private PubNubMAPIHelper injectPubNubMAPIHelper(PubNubMAPIHelper instance) {
      PubNubMAPIHelper_MembersInjector.injectSharedData(instance, (SharedData) provideSharedDataProvider.get());
      PubNubMAPIHelper_MembersInjector.injectApp(instance, (Application) provideApplicationProvider.get());
      PubNubMAPIHelper_MembersInjector.injectGson(instance, (Gson) provideGsonProvider.get());
      PubNubMAPIHelper_MembersInjector.injectPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      PubNubMAPIHelper_MembersInjector.injectNetworkHelper(instance, (NetworkHelper) provideNetworkHelperProvider.get());
      PubNubMAPIHelper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      // Comes from the same provider as the after-onboarding pipe below.
      PubNubMAPIHelper_MembersInjector.injectSyncPipe(instance, (ActionPipe) provideSyncUserSettingsCommandProvider.get());
      // Comes from the same provider as the refresh-token pipe set two lines further down.
      PubNubMAPIHelper_MembersInjector.injectRefreshTokenAction(instance, (ActionPipe) provideRefreshTokenActionProvider.get());
      PubNubMAPIHelper_MembersInjector.injectGetCallHistoryPipe(instance, (ActionPipe) provideGetCallHistoryCommandProvider.get());
      PubNubMAPIHelper_MembersInjector.injectRefreshTokenPipe(instance, (ActionPipe) provideRefreshTokenActionProvider.get());
      PubNubMAPIHelper_MembersInjector.injectAuthActionPipe(instance, (ActionPipe) providePubNubAuthCommandProvider.get());
      PubNubMAPIHelper_MembersInjector.injectDisablePushActionAction(instance, (ActionPipe) provideSavePushSettingsActionProvider.get());
      PubNubMAPIHelper_MembersInjector.injectSaveSyncAccessPointsActionPipe(instance, (ActionPipe) provideSaveSyncAccessPointsProvider.get());
      PubNubMAPIHelper_MembersInjector.injectGetContactsFromTimeAction(instance, (ActionPipe) provideGetContactsFromTimeActionProvider.get());
      PubNubMAPIHelper_MembersInjector.injectSyncPipeAfterOnboarding(instance, (ActionPipe) provideSyncUserSettingsCommandProvider.get());
      PubNubMAPIHelper_MembersInjector.injectGetUserOnboardingProgressActionActionPipe(instance, (ActionPipe) provideGetUserOnboardingProgressActionProvider.get());
      // Built by calling a factory method each time, not taken from a stored provider. Each helper
      // injection therefore gets its own use-case instance.
      PubNubMAPIHelper_MembersInjector.injectPutContactUsecase(instance, putContactUsecase());
      // Both repositories are given lazily, so building this helper does not force them to be
      // built. A repository that depends back on the helper can then be created without a
      // construction loop, as long as get() is not called during injection.
      PubNubMAPIHelper_MembersInjector.injectInboxRepositoryLazy(instance, DoubleCheck.lazy(inboxRepositoryProvider));
      PubNubMAPIHelper_MembersInjector.injectConversationsRepositoryLazy(instance, DoubleCheck.lazy(bindConversationsRepositoryProvider));
      PubNubMAPIHelper_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private PubNubEDGEHelper injectPubNubEDGEHelper(PubNubEDGEHelper instance) {
      PubNubEDGEHelper_MembersInjector.injectGson(instance, (Gson) provideGsonProvider.get());
      PubNubEDGEHelper_MembersInjector.injectJanet(instance, (Janet) provideJanetProvider.get());
      PubNubEDGEHelper_MembersInjector.injectPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      PubNubEDGEHelper_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      PubNubEDGEHelper_MembersInjector.injectNetworkHelper(instance, (NetworkHelper) provideNetworkHelperProvider.get());
      PubNubEDGEHelper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      PubNubEDGEHelper_MembersInjector.injectRefreshTokenPipe(instance, (ActionPipe) provideRefreshTokenActionProvider.get());
      // The texting repository, edge service and core service come from factory calls, not
      // provider fields. Each injection receives whatever those calls return, with no caching
      // added here.
      PubNubEDGEHelper_MembersInjector.injectTextingRepository(instance, aPITextingRepository());
      PubNubEDGEHelper_MembersInjector.injectSaveSyncAccessPointsPipe(instance, (ActionPipe) provideSaveSyncAccessPointsProvider.get());
      PubNubEDGEHelper_MembersInjector.injectEdgeService(instance, edgeService());
      PubNubEDGEHelper_MembersInjector.injectCoreService(instance, coreService());
      // Unlike the lazy wrapping in the MAPI helper, the conversations repository is resolved
      // right away here. Building this helper therefore builds the repository too.
      PubNubEDGEHelper_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) bindConversationsRepositoryProvider.get());
      PubNubEDGEHelper_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) unifiedViewFlagProvider.get());
      PubNubEDGEHelper_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * The FCM service gets RxPreferences twice, through injectPreferences and injectRxPreferences.
     * Both come from the same provider, so a change to that binding affects both fields.
     */
    private PubNubFCMService injectPubNubFCMService(PubNubFCMService instance) {
      PubNubFCMService_MembersInjector.injectGson(instance, (Gson) provideGsonProvider.get());
      PubNubFCMService_MembersInjector.injectPubnubMAPIHelper(instance, (PubNubMAPIHelper) providePubNubHelperProvider.get());
      PubNubFCMService_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      PubNubFCMService_MembersInjector.injectPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      PubNubFCMService_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      PubNubFCMService_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      // Provider field name spelled "Heper"; renaming it means renaming every use in this
      // component.
      PubNubFCMService_MembersInjector.injectVoipPubNubHelper(instance, (VoipPubNubHelper) provideVoipPubNubHeperProvider.get());
      PubNubFCMService_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      PubNubFCMService_MembersInjector.injectVoipHelper(instance, (VoipHelper) provideVoipHelperProvider.get());
      PubNubFCMService_MembersInjector.injectNotificationManager(instance, (NotificationManager) provideNotificationManagerProvider.get());
      // These collaborators come from per-call factory methods. Each service injection gets fresh
      // ones unless those methods cache.
      PubNubFCMService_MembersInjector.injectDummyContactStorage(instance, dummyContactStorageImpl());
      PubNubFCMService_MembersInjector.injectUsecaseHandler(instance, androidUsecaseHandler());
      PubNubFCMService_MembersInjector.injectInsertAndUpdateContactUsecase(instance, insertAndUpdateContactUsecase());
      PubNubFCMService_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) provideFeatureFlagProvider.get());
      PubNubFCMService_MembersInjector.injectContactMapper(instance, contactMapperImpl());
      PubNubFCMService_MembersInjector.injectRefreshTokenAction(instance, refreshTokenAction());
      PubNubFCMService_MembersInjector.injectEdgeService(instance, edgeService());
      PubNubFCMService_MembersInjector.injectTextingRepository(instance, aPITextingRepository());
      PubNubFCMService_MembersInjector.injectContactRepository(instance, (ContactRepository) bindContactRepositoryProvider.get());
      // Uses TrackEventDataCase, not the TrackEventCase used by the other targets, and again
      // creates a new one on each injection.
      PubNubFCMService_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    private DeleteNotificationReceiver injectDeleteNotificationReceiver(
        DeleteNotificationReceiver instance) {
      DeleteNotificationReceiver_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      return instance;
    }

    private BackgroundRefreshMAPI injectBackgroundRefreshMAPI(BackgroundRefreshMAPI instance) {
      BackgroundRefreshMAPI_MembersInjector.injectPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      BackgroundRefreshMAPI_MembersInjector.injectGetHistoryPipe(instance, (ActionPipe) provideGetCallHistoryCommandProvider.get());
      BackgroundRefreshMAPI_MembersInjector.injectRefreshUserDetails(instance, (ActionPipe) provideLoadFullUserDetailsCommandProvider.get());
      // The inbox repository is resolved eagerly here, while the MAPI helper takes it lazily.
      // Running this injection builds the repository immediately.
      BackgroundRefreshMAPI_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      BackgroundRefreshMAPI_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private BackgroundRefreshEDGE injectBackgroundRefreshEDGE(BackgroundRefreshEDGE instance) {
      BackgroundRefreshEDGE_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      BackgroundRefreshEDGE_MembersInjector.injectTextingRepository(instance, aPITextingRepository());
      // Conversations repository is resolved eagerly, as in the EDGE helper. The feature flag for
      // the unified view is injected alongside it from its own provider.
      BackgroundRefreshEDGE_MembersInjector.injectConversationRepository(instance, (ConversationsRepository) bindConversationsRepositoryProvider.get());
      BackgroundRefreshEDGE_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      BackgroundRefreshEDGE_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) unifiedViewFlagProvider.get());
      return instance;
    }

    private BackgroundRefreshWrapper injectBackgroundRefreshWrapper(
        BackgroundRefreshWrapper instance) {
      BackgroundRefreshWrapper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      return instance;
    }

    /**
     * A single provider class that serves many bindings. The id picks which binding it stands for,
     * so each id must stay unique within this component and match the case that builds that
     * binding.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      /**
       * The id is fixed at construction and never changes. One SwitchingProvider always serves the
       * same binding.
       */
      public SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }
    }

    @Override
    public void inject(ActionBarSpinnerAdapter actionBarSpinnerAdapter) {
    }

    @Override
    public void inject(ChatMessageAdapter chatMessageAdapter) {
    }

    @Override
    public void inject(PhoneHelper phoneHelper) {
    }

    @Override
    public void inject(LogoutUserAction logoutUserAction) {
    }

    @Override
    public void inject(RefreshTokenAction refreshTokenAction) {
    }
  }
}
