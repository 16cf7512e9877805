package com.prinelin.dialer.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import com.common.dacmobile.SharedData;
import com.google.gson.Gson;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.GHMApplication_MembersInjector;
import com.prinelin.dialer.receiver.EndCallReceiver;
import com.prinelin.dialer.receiver.EndCallReceiver_MembersInjector;
import com.prinelin.dialer.receiver.IncomingPstnCallReceiver;
import com.prinelin.dialer.receiver.IncomingPstnCallReceiver_MembersInjector;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.PubNubEventService;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.UserDataHelper_MembersInjector;
import com.prinelin.dialer.service.api.ContactSyncAction;
import com.prinelin.dialer.service.api.ContactSyncAction_MembersInjector;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction_MembersInjector;
import com.prinelin.dialer.service.api.EnableAutoreplyCommand;
import com.prinelin.dialer.service.api.EnableAutoreplyCommand_MembersInjector;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.GetAutoreplyAction_MembersInjector;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction_MembersInjector;
import com.prinelin.dialer.service.api.GetTextingEnabledCommand;
import com.prinelin.dialer.service.api.GetTextingEnabledCommand_MembersInjector;
import com.prinelin.dialer.service.api.GetUnifiedConversationMessagesListAction;
import com.prinelin.dialer.service.api.GetUnifiedConversationMessagesListAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveAutoreplyAction;
import com.prinelin.dialer.service.api.SaveAutoreplyAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints_MembersInjector;
import com.prinelin.dialer.service.command.GetCallerNameCommand;
import com.prinelin.dialer.service.command.GetCallerNameCommand_MembersInjector;
import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.service.command.GetContactsCommand_MembersInjector;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction_MembersInjector;
import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.prinelin.dialer.service.command.LoadMediaCommand_MembersInjector;
import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand;
import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand_MembersInjector;
import com.prinelin.dialer.service.command.PubNubAuthCommand;
import com.prinelin.dialer.service.command.PubNubAuthCommand_MembersInjector;
import com.prinelin.dialer.service.command.RestorePasswordCommand;
import com.prinelin.dialer.service.command.RestorePasswordCommand_MembersInjector;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.GetContactCommand;
import com.prinelin.dialer.service.command.cursor.GetContactCommand_MembersInjector;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipHelper_MembersInjector;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.AccessPointListItem;
import com.prinelin.dialer.ui.view.AccessPointListItem_MembersInjector;
import com.prinelin.dialer.ui.view.AccessPointSelector;
import com.prinelin.dialer.ui.view.AccessPointSelector_MembersInjector;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

public final class DaggerAppComponent {
  // Member-injection helpers fill in fields on commands, actions, receivers
  // and views from the component's providers.
  public static final class AppComponentImpl implements AppComponent {
    private Provider bindContactRepositoryProvider;

    private Provider bindConversationsRepositoryProvider;

    private Provider connectivityUtilProvider;

    private Provider inboxRepositoryProvider;

    private Provider provideApplicationProvider;

    private Provider provideCallForwardingHelperProvider;

    private Provider provideContactHelperProvider;

    private Provider provideContentResolverProvider;

    private Provider provideFeatureFlagProvider;

    private Provider provideGHMApplicationProvider;

    private Provider provideGetCallHistoryCommandProvider;

    private Provider provideGsonProvider;

    private Provider provideHistoryCallCacheProvider;

    private Provider provideJanetProvider;

    private Provider provideLoadMediaCommandProvider;

    private Provider provideNotificationManagerProvider;

    private Provider providePhoneHelperProvider;

    private Provider providePipesProvider;

    private Provider providePreferencesProvider;

    private Provider providePubNubEventServiceProvider;

    private Provider provideSharedDataProvider;

    private Provider provideUserManagerProvider;

    private Provider provideVoipHelperProvider;

    private Provider provideVoipNotificationHelperProvider;

    private Provider qualtricsManagerProvider;

    private Provider unifiedViewFlagProvider;

    /**
     * Fills a GetCallerNameCommand after construction; the user data helper comes from a provider,
     * while the third-party service is produced by a factory method on each call.
     */
    private GetCallerNameCommand injectGetCallerNameCommand(
        GetCallerNameCommand instance) {
      GetCallerNameCommand_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      GetCallerNameCommand_MembersInjector.injectThirdPartyService(instance,
          thirdPartyService());
      return instance;
    }

    /**
     * Sets the contact sync API and use case handler through factory methods, so each action
     * receives the values those methods return at injection time.
     */
    private GetContactsFromTimeAction injectGetContactsFromTimeAction(
        GetContactsFromTimeAction instance) {
      GetContactsFromTimeAction_MembersInjector.injectApplication(instance,
          (Application) provideApplicationProvider.get());
      GetContactsFromTimeAction_MembersInjector.injectRxPreferences(instance,
          (RxPreferences) providePreferencesProvider.get());
      GetContactsFromTimeAction_MembersInjector.injectContactSyncAPI(instance,
          provideContactSyncApi());
      GetContactsFromTimeAction_MembersInjector.injectUsecaseHandler(instance,
          androidUsecaseHandler());
      return instance;
    }

    private ContactSyncAction injectContactSyncAction(
        ContactSyncAction instance) {
      ContactSyncAction_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      ContactSyncAction_MembersInjector.injectApplication(instance,
          (Application) provideApplicationProvider.get());
      ContactSyncAction_MembersInjector.injectContactSyncAPI(instance,
          provideContactSyncApi());
      // A new TrackEventCase is built on every injection, so each ContactSyncAction gets its own
      // tracker instance.
      ContactSyncAction_MembersInjector.injectTrackEvent(instance,
          new TrackEventCase());
      return instance;
    }

    private SyncUserSettingsCommand injectSyncUserSettingsCommand(
        SyncUserSettingsCommand instance) {
      SyncUserSettingsCommand_MembersInjector.injectApp(instance,
          (Application) provideApplicationProvider.get());
      SyncUserSettingsCommand_MembersInjector.injectPhoneHelper(instance,
          (PhoneHelper) providePhoneHelperProvider.get());
      SyncUserSettingsCommand_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      SyncUserSettingsCommand_MembersInjector.injectJanet(instance,
          (Janet) provideJanetProvider.get());
      return instance;
    }

    /**
     * SaveBlockNumberAction, DeleteBlockNumberAction and GetBlockNumberListAction are given the
     * GHMApplication type, not the plain Application, so they depend on the app's own subclass.
     */
    private SaveBlockNumberAction injectSaveBlockNumberAction(
        SaveBlockNumberAction instance) {
      SaveBlockNumberAction_MembersInjector.injectApplication(instance,
          (GHMApplication) provideGHMApplicationProvider.get());
      SaveBlockNumberAction_MembersInjector.injectPhoneHelper(instance,
          (PhoneHelper) providePhoneHelperProvider.get());
      SaveBlockNumberAction_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      SaveBlockNumberAction_MembersInjector.injectBlockNumberAPI(instance,
          blockNumberAPI());
      return instance;
    }

    private DeleteBlockNumberAction injectDeleteBlockNumberAction(
        DeleteBlockNumberAction instance) {
      DeleteBlockNumberAction_MembersInjector.injectApplication(instance,
          (GHMApplication) provideGHMApplicationProvider.get());
      DeleteBlockNumberAction_MembersInjector.injectBlockNumberAPI(instance,
          blockNumberAPI());
      return instance;
    }

    private GetBlockNumberListAction injectGetBlockNumberListAction(
        GetBlockNumberListAction instance) {
      GetBlockNumberListAction_MembersInjector.injectApplication(instance,
          (GHMApplication) provideGHMApplicationProvider.get());
      GetBlockNumberListAction_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      GetBlockNumberListAction_MembersInjector.injectBlockNumberAPI(instance,
          blockNumberAPI());
      return instance;
    }

    private GetContactCommand injectGetContactCommand(
        GetContactCommand instance) {
      GetContactCommand_MembersInjector.injectJanet(instance,
          (Janet) provideJanetProvider.get());
      return instance;
    }

    /**
     * The refresh pipe is an ActionPipe taken from the call history command provider; the cast is
     * unchecked, so a provider returning another type fails only at this line.
     */
    private SaveSyncAccessPoints injectSaveSyncAccessPoints(
        SaveSyncAccessPoints instance) {
      SaveSyncAccessPoints_MembersInjector.injectRefreshHistoryPipe(instance,
          (ActionPipe) provideGetCallHistoryCommandProvider.get());
      SaveSyncAccessPoints_MembersInjector.injectHistoryCallCache(instance,
          (HistoryCallCache) provideHistoryCallCacheProvider.get());
      SaveSyncAccessPoints_MembersInjector.injectInboxRepository(instance,
          (InboxRepository) inboxRepositoryProvider.get());
      return instance;
    }

    private RestorePasswordCommand injectRestorePasswordCommand(
        RestorePasswordCommand instance) {
      RestorePasswordCommand_MembersInjector.injectApplication(instance,
          (Application) provideApplicationProvider.get());
      RestorePasswordCommand_MembersInjector.injectAuthService(instance,
          provideAuthService());
      return instance;
    }

    /**
     * The thumbnail command gets the load media pipe rather than a LoadMediaCommand itself, so it
     * can dispatch media loads through the shared Janet pipe.
     */
    private LoadVideoThumbnailCommand injectLoadVideoThumbnailCommand(
        LoadVideoThumbnailCommand instance) {
      LoadVideoThumbnailCommand_MembersInjector.injectLoadMediaPipe(instance,
          (ActionPipe) provideLoadMediaCommandProvider.get());
      LoadVideoThumbnailCommand_MembersInjector.injectApp(instance,
          (Application) provideApplicationProvider.get());
      return instance;
    }

    private LoadMediaCommand injectLoadMediaCommand(LoadMediaCommand instance) {
      LoadMediaCommand_MembersInjector.injectApp(instance,
          (Application) provideApplicationProvider.get());
      LoadMediaCommand_MembersInjector.injectThirdPartyService(instance,
          thirdPartyService());
      return instance;
    }

    private GetContactsCommand injectGetContactsCommand(
        GetContactsCommand instance) {
      GetContactsCommand_MembersInjector.injectContentResolver(instance,
          (ContentResolver) provideContentResolverProvider.get());
      GetContactsCommand_MembersInjector.injectPhoneHelper(instance,
          (PhoneHelper) providePhoneHelperProvider.get());
      GetContactsCommand_MembersInjector.injectContactHelper(instance,
          (ContactHelper) provideContactHelperProvider.get());
      GetContactsCommand_MembersInjector.injectContactRepository(instance,
          (ContactRepository) bindContactRepositoryProvider.get());
      return instance;
    }

    /**
     * PubNubAuthCommand takes the most dependencies of the commands here; each comes from a
     * provider except the core service, which is produced by a factory method.
     */
    private PubNubAuthCommand injectPubNubAuthCommand(
        PubNubAuthCommand instance) {
      PubNubAuthCommand_MembersInjector.injectApp(instance,
          (Application) provideApplicationProvider.get());
      PubNubAuthCommand_MembersInjector.injectPreferences(instance,
          (RxPreferences) providePreferencesProvider.get());
      PubNubAuthCommand_MembersInjector.injectSharedData(instance,
          (SharedData) provideSharedDataProvider.get());
      PubNubAuthCommand_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      PubNubAuthCommand_MembersInjector.injectPhoneHelper(instance,
          (PhoneHelper) providePhoneHelperProvider.get());
      PubNubAuthCommand_MembersInjector.injectFeatureFlag(instance,
          (FeatureFlag) provideFeatureFlagProvider.get());
      PubNubAuthCommand_MembersInjector.injectCoreService(instance,
          coreService());
      return instance;
    }

    /**
     * The three autoreply injectors each call autoreplyAPI() on their own, so any sharing of that
     * object depends on the factory method.
     */
    private GetAutoreplyAction injectGetAutoreplyAction(
        GetAutoreplyAction instance) {
      GetAutoreplyAction_MembersInjector.injectApplication(instance,
          (GHMApplication) provideGHMApplicationProvider.get());
      GetAutoreplyAction_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      GetAutoreplyAction_MembersInjector.injectAutoreplyAPI(instance,
          autoreplyAPI());
      return instance;
    }

    private SaveAutoreplyAction injectSaveAutoreplyAction(
        SaveAutoreplyAction instance) {
      SaveAutoreplyAction_MembersInjector.injectApplication(instance,
          (GHMApplication) provideGHMApplicationProvider.get());
      SaveAutoreplyAction_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      SaveAutoreplyAction_MembersInjector.injectRxPreferences(instance,
          (RxPreferences) providePreferencesProvider.get());
      SaveAutoreplyAction_MembersInjector.injectAutoreplyAPI(instance,
          autoreplyAPI());
      return instance;
    }

    private GetTextingEnabledCommand injectGetTextingEnabledCommand(
        GetTextingEnabledCommand instance) {
      GetTextingEnabledCommand_MembersInjector.injectApplication(instance,
          (Application) provideApplicationProvider.get());
      GetTextingEnabledCommand_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      GetTextingEnabledCommand_MembersInjector.injectAutoreplySettings(instance,
          autoreplySettings());
      GetTextingEnabledCommand_MembersInjector.injectTextingAPI(instance,
          textingAPI());
      return instance;
    }

    private EnableAutoreplyCommand injectEnableAutoreplyCommand(
        EnableAutoreplyCommand instance) {
      EnableAutoreplyCommand_MembersInjector.injectApplication(instance,
          (Application) provideApplicationProvider.get());
      EnableAutoreplyCommand_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      EnableAutoreplyCommand_MembersInjector.injectAutoreplyAPI(instance,
          autoreplyAPI());
      return instance;
    }

    /**
     * Both a conversations repository from a provider and a texting repository from
     * aPITextingRepository() are set, so this action can draw on both sources.
     */
    private GetUnifiedConversationMessagesListAction
        injectGetUnifiedConversationMessagesListAction(
            GetUnifiedConversationMessagesListAction instance) {
      GetUnifiedConversationMessagesListAction_MembersInjector.injectJanet(
          instance, (Janet) provideJanetProvider.get());
      GetUnifiedConversationMessagesListAction_MembersInjector.injectApplication(
          instance, (Application) provideApplicationProvider.get());
      GetUnifiedConversationMessagesListAction_MembersInjector
          .injectConversationsRepository(instance,
              (ConversationsRepository) bindConversationsRepositoryProvider.get());
      GetUnifiedConversationMessagesListAction_MembersInjector
          .injectTextingRepository(instance, aPITextingRepository());
      return instance;
    }

    /**
     * Filling the application's fields resolves the user data helper, history cache, PubNub event
     * service and contact repository, so those providers must be ready before the app's injected
     * fields are read.
     */
    private GHMApplication injectGHMApplication(GHMApplication instance) {
      GHMApplication_MembersInjector.injectRxPreferences(instance,
          (RxPreferences) providePreferencesProvider.get());
      GHMApplication_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      GHMApplication_MembersInjector.injectHistoryCallCache(instance,
          (HistoryCallCache) provideHistoryCallCacheProvider.get());
      GHMApplication_MembersInjector.injectPubNubEventService(instance,
          (PubNubEventService) providePubNubEventServiceProvider.get());
      GHMApplication_MembersInjector.injectTextingRepository(instance,
          aPITextingRepository());
      GHMApplication_MembersInjector.injectNotificationManager(instance,
          (NotificationManager) provideNotificationManagerProvider.get());
      GHMApplication_MembersInjector.injectContactRepository(instance,
          (ContactRepository) bindContactRepositoryProvider.get());
      return instance;
    }

    /**
     * UserDataHelper is filled by hand here; fields set through providers reuse whatever scoping
     * those providers have, while the user service is built by a factory method.
     */
    private UserDataHelper injectUserDataHelper(UserDataHelper instance) {
      UserDataHelper_MembersInjector.injectSharedData(instance,
          (SharedData) provideSharedDataProvider.get());
      UserDataHelper_MembersInjector.injectPhoneHelper(instance,
          (PhoneHelper) providePhoneHelperProvider.get());
      UserDataHelper_MembersInjector.injectRxPreferences(instance,
          (RxPreferences) providePreferencesProvider.get());
      UserDataHelper_MembersInjector.injectPipes(instance,
          DoubleCheck.lazy(providePipesProvider));
      UserDataHelper_MembersInjector.injectUserService(instance,
          provideUserService());
      // TrackEventCase and TrackEventDataCase are created fresh for each injection rather than
      // taken from a provider, so no instance is shared between injected objects.
      UserDataHelper_MembersInjector.injectTrackEvent(instance,
          new TrackEventCase());
      UserDataHelper_MembersInjector.injectTrackEventData(instance,
          new TrackEventDataCase());
      return instance;
    }

    /**
     * The selector reads the unified view flag next to both repositories, so the flag's provider
     * must be set before any selector view is injected.
     */
    private AccessPointSelector injectAccessPointSelector(
        AccessPointSelector instance) {
      AccessPointSelector_MembersInjector.injectPhoneHelper(instance,
          (PhoneHelper) providePhoneHelperProvider.get());
      AccessPointSelector_MembersInjector.injectTextingRepository(instance,
          aPITextingRepository());
      AccessPointSelector_MembersInjector.injectConversationsRepository(instance,
          (ConversationsRepository) bindConversationsRepositoryProvider.get());
      AccessPointSelector_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      AccessPointSelector_MembersInjector.injectUnifiedViewFlag(instance,
          (UnifiedViewFlag) unifiedViewFlagProvider.get());
      return instance;
    }

    /**
     * VoipHelper takes eleven dependencies; the notification manager and notification helper come
     * from separate providers, so they are independent objects unless those providers share scope.
     */
    private VoipHelper injectVoipHelper(VoipHelper instance) {
      VoipHelper_MembersInjector.injectApplication(instance,
          (Application) provideApplicationProvider.get());
      VoipHelper_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      VoipHelper_MembersInjector.injectSharedData(instance,
          (SharedData) provideSharedDataProvider.get());
      VoipHelper_MembersInjector.injectGson(instance,
          (Gson) provideGsonProvider.get());
      VoipHelper_MembersInjector.injectPhoneHelper(instance,
          (PhoneHelper) providePhoneHelperProvider.get());
      VoipHelper_MembersInjector.injectCallForwardingHelper(instance,
          (CallForwardingHelper) provideCallForwardingHelperProvider.get());
      VoipHelper_MembersInjector.injectNotificationHelper(instance,
          (VoipNotificationHelper) provideVoipNotificationHelperProvider.get());
      VoipHelper_MembersInjector.injectRxPreferences(instance,
          (RxPreferences) providePreferencesProvider.get());
      VoipHelper_MembersInjector.injectConnectivityUtil(instance,
          (ConnectivityUtil) connectivityUtilProvider.get());
      VoipHelper_MembersInjector.injectNotificationManager(instance,
          (NotificationManager) provideNotificationManagerProvider.get());
      VoipHelper_MembersInjector.injectQualtricsManager(instance,
          (QualtricsManager) qualtricsManagerProvider.get());
      return instance;
    }

    /**
     * The end call receiver gets VoipHelper from its provider rather than through
     * injectVoipHelper, so the helper's fields depend on how that provider builds it.
     */
    private EndCallReceiver injectEndCallReceiver(EndCallReceiver instance) {
      EndCallReceiver_MembersInjector.injectVoipHelper(instance,
          (VoipHelper) provideVoipHelperProvider.get());
      EndCallReceiver_MembersInjector.injectNotificationHelper(instance,
          (VoipNotificationHelper) provideVoipNotificationHelperProvider.get());
      return instance;
    }

    /**
     * The restore contact use case and the use case handler come from factory methods called on
     * each injection, so each receiver gets the values returned at that moment.
     */
    private IncomingPstnCallReceiver injectIncomingPstnCallReceiver(
        IncomingPstnCallReceiver instance) {
      IncomingPstnCallReceiver_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      IncomingPstnCallReceiver_MembersInjector.injectUsecaseHandler(instance,
          androidUsecaseHandler());
      IncomingPstnCallReceiver_MembersInjector.injectRestoreContactUsecase(
          instance, restoreContactUsecase());
      IncomingPstnCallReceiver_MembersInjector.injectFeatureFlag(instance,
          (FeatureFlag) provideFeatureFlagProvider.get());
      return instance;
    }

    private AccessPointListItem injectAccessPointListItem(
        AccessPointListItem instance) {
      AccessPointListItem_MembersInjector.injectPhoneHelper(instance,
          (PhoneHelper) providePhoneHelperProvider.get());
      return instance;
    }
  }
}
