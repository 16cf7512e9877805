package com.prinelin.dialer.di;

import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.inputmethod.InputMethodManager;
import com.common.dacmobile.SharedData;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.data.storage.InstantResponseStorage;
import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.contacts.ContactRepositoryImpl;
import com.prinelin.dialer.repository.contacts.ContactRepositoryImpl_MembersInjector;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.PubNubEventService;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.AuthenticateCommand;
import com.prinelin.dialer.service.api.AuthenticateCommand_MembersInjector;
import com.prinelin.dialer.service.api.ContactSyncAction;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction_MembersInjector;
import com.prinelin.dialer.service.api.EnableAutoreplyCommand;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.service.api.GetCallForwardingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetTextingEnabledCommand;
import com.prinelin.dialer.service.api.SaveAutoreplyAction;
import com.prinelin.dialer.service.api.UpdateUserContactSettingsAction;
import com.prinelin.dialer.service.command.GetCallerNameCommand;
import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.dialer.service.command.GetExtensionCommand;
import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand;
import com.prinelin.dialer.service.command.PubNubAuthCommand;
import com.prinelin.dialer.service.command.RestorePasswordCommand;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.command.cursor.ContactsCommand;
import com.prinelin.dialer.service.command.cursor.ContactsDetailsCommand;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import com.prinelin.dialer.service.contacts.ContactStorage;
import com.prinelin.dialer.service.database.AppRoomDatabase;
import com.prinelin.dialer.service.database.HistoryCallDao;
import com.prinelin.dialer.service.database.InboxMessageDao;
import com.prinelin.dialer.service.database.MessageDataDao;
import com.prinelin.dialer.service.database.UnifiedConversationsDao;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.util.NetworkHelper;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ChatAudioStateMediator;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.brandmanagement.SquatchManager;
import com.prinelin.dialer.util.cache.Cache;
import com.prinelin.dialer.util.contacts.ContactMapper;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.dialer.util.featuremanagement.UnleashManager;
import com.nvanbenschoten.rxsensor.RxSensorManager;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.ActionService;
import io.techery.janet.Janet;
import io.techery.janet.ReadActionPipe;

import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class DaggerAppComponent {
  /**
   * Component implementation: exposes the app-wide providers and runs members injection
   * for several repositories, commands and actions.
   */
  public static final class AppComponentImpl implements AppComponent {
    private Provider provideGHMApplicationProvider;

    private Provider provideApplicationProvider;

    private Provider provideContextProvider;

    private Provider provideJanetProvider;

    private Provider providePreferencesProvider;

    private Provider provideSharedDataProvider;

    private Provider provideGreetingHelperProvider;

    private Provider providePhoneHelperProvider;

    private Provider provideUserManagerProvider;

    private Provider provideCallApiHelperProvider;

    private Provider provideContactHelperProvider;

    private Provider provideCommandServiceProvider;

    private Provider provideCallForwardingHelperProvider;

    private Provider provideRxSensorManagerProvider;

    private Provider provideVoipHelperProvider;

    private Provider provideAudioManagerProvider;

    private Provider provideVibratorProvider;

    private Provider provideHistoryCallCacheProvider;

    private Provider providePubNubEventServiceProvider;

    private Provider provideNotificationManagerProvider;

    private Provider provideInputMethodManagerProvider;

    private Provider provideDownloadManagerProvider;

    private Provider chatAudioStateMediatorProvider;

    private Provider providePubNubHelperProvider;

    private Provider providePubNubEDGEHelperProvider;

    private Provider provideContentResolverProvider;

    private Provider provideNetworkHelperProvider;

    private Provider provideMassageDatabaseProvider;

    private Provider provideMessageDataDaoProvider;

    private Provider provideInboxMessageDaoProvider;

    private Provider provideHistoryDaoProvider;

    private Provider unifiedConversationsDaoProvider;

    private Provider provideSensorManagerProvider;

    private Provider provideFeatureFlagProvider;

    private Provider unifiedViewFlagProvider;

    private Provider bindConversationsRepositoryProvider;

    private Provider bindContactRepositoryProvider;

    private Provider provideInMemoryCacheProvider;

    private Provider providePersistCacheProvider;

    private Provider squatchManagerProvider;

    private Provider unleashManagerProvider;

    private Provider qualtricsManagerProvider;

    private Provider connectivityUtilProvider;

    private Provider provideVoipNotificationHelperProvider;

    private Provider provideVoipPubNubHeperProvider;

    private Provider provideUpdateUserContactSettingsActionProvider;

    private Provider provideContactsCommandProvider;

    private Provider provideContactsDetailsCommandProvider;

    private Provider provideAuthenticateActionProvider;

    private Provider provideGetContactsCommandProvider;

    private Provider provideGetContactsFromTimeActionProvider;

    private Provider provideRestorePasswordCommandProvider;

    private Provider provideLoadMediaCommandProvider;

    private Provider provideLoadVideoThumbnailCommandProvider;

    private Provider providePubNubAuthCommandProvider;

    private Provider provideContactSyncActionProvider;

    private Provider provideSyncUserSettingsCommandProvider;

    private Provider provideGetCallerNameCommandProvider;

    private Provider provideGetEditContactUriCommandProvider;

    private Provider provideGetExtensionActionProvider;

    private Provider provideGetAutoreplyActionProvider;

    private Provider provideSaveAutoreplyActionProvider;

    private Provider provideGetTextingEnabledCommandProvider;

    private Provider provideEnableAutoreplyCommandProvider;

    private Provider provideDeleteBlockNumberActionProvider;

    private Provider provideSaveBlockNumberActionProvider;

    private Provider provideGsonProvider;

    private Provider providePipesProvider;

    private Provider provideExecutorServiceProvider;

    /**
     * Fills the repository's injected fields after construction; each value comes from a provider
     * field, so every provider used here must be assigned before this runs or get() is called on
     * null.
     */
    private ContactRepositoryImpl injectContactRepositoryImpl(ContactRepositoryImpl instance) {
      // The same provider backs provideContactSyncAction(), so the repository and external callers
      // read from whatever pipe that provider hands out.
      ContactRepositoryImpl_MembersInjector.injectContactSyncActionActionPipe(instance, (ActionPipe) provideContactSyncActionProvider.get());
      ContactRepositoryImpl_MembersInjector.injectContactUnblockNumberAction(instance, (ActionPipe) provideDeleteBlockNumberActionProvider.get());
      ContactRepositoryImpl_MembersInjector.injectContactBlockNumberAction(instance, (ActionPipe) provideSaveBlockNumberActionProvider.get());
      // Built per call rather than read from a provider field, so this instance is not shared with
      // other injection targets.
      ContactRepositoryImpl_MembersInjector.injectBlockNumberAPI(instance, blockNumberAPI());
      ContactRepositoryImpl_MembersInjector.injectContext(instance, (Context) provideContextProvider.get());
      ContactRepositoryImpl_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      ContactRepositoryImpl_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      return instance;
    }

    /**
     * Fills the command's fields after Janet has created it; the command cannot be
     * constructor-injected, so these setters are its only source of dependencies.
     */
    private AuthenticateCommand injectAuthenticateCommand(AuthenticateCommand instance) {
      AuthenticateCommand_MembersInjector.injectApp(instance, (Application) provideApplicationProvider.get());
      AuthenticateCommand_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      AuthenticateCommand_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      AuthenticateCommand_MembersInjector.injectHistoryCallCache(instance, (HistoryCallCache) provideHistoryCallCacheProvider.get());
      // Built per call like blockNumberAPI(), not cached in a provider field.
      AuthenticateCommand_MembersInjector.injectAuthService(instance, provideAuthService());
      // A fresh texting repository each time, the same as textingRepository() returns, not a
      // shared instance.
      AuthenticateCommand_MembersInjector.injectTextingRepository(instance, aPITextingRepository());
      // Both repositories come from the bind providers, so the command sees the same instances
      // that contactRepository() and conversationsRepository() return when those providers cache.
      AuthenticateCommand_MembersInjector.injectContactsRepository(instance, (ContactRepository) bindContactRepositoryProvider.get());
      AuthenticateCommand_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) bindConversationsRepositoryProvider.get());
      return instance;
    }

    /**
     * Both call-forwarding actions get the same CallForwardingHelper and UserDataHelper providers,
     * so they act on one shared forwarding state when those providers cache.
     */
    private DeleteCallDestinationAction injectDeleteCallDestinationAction(
        DeleteCallDestinationAction instance) {
      DeleteCallDestinationAction_MembersInjector.injectCallingForwardingManager(instance, (CallForwardingHelper) provideCallForwardingHelperProvider.get());
      DeleteCallDestinationAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      // coreService() is built per injection, like the other non-provider helpers in this class.
      DeleteCallDestinationAction_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    /**
     * SharedData is read from its own provider, the one sharedData() also uses, so the action and
     * other callers see the same object when that provider caches.
     */
    private GetCallForwardingAction injectGetCallForwardingAction(
        GetCallForwardingAction instance) {
      GetCallForwardingAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      GetCallForwardingAction_MembersInjector.injectSharedData(instance, (SharedData) provideSharedDataProvider.get());
      GetCallForwardingAction_MembersInjector.injectCallForwardingHelper(instance, (CallForwardingHelper) provideCallForwardingHelperProvider.get());
      GetCallForwardingAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetCallForwardingAction_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    /**
     * Each of the pipe accessors below returns the raw provider value cast to ActionPipe; the cast
     * is unchecked, so a provider bound to the wrong pipe type fails only when an element is used,
     * not here.
     */
    @Override
    public ActionPipe<UpdateUserContactSettingsAction> provideUpdateUserContactSettingsAction() {
      return (ActionPipe) provideUpdateUserContactSettingsActionProvider.get();
    }

    @Override
    public ActionPipe<ContactsCommand> provideContactsCommand() {
      return (ActionPipe) provideContactsCommandProvider.get();
    }

    @Override
    public ActionPipe<ContactsDetailsCommand> provideContactsDetailsCommand() {
      return (ActionPipe) provideContactsDetailsCommandProvider.get();
    }

    @Override
    public ActionPipe<AuthenticateCommand> provideAuthenticateAction() {
      return (ActionPipe) provideAuthenticateActionProvider.get();
    }

    @Override
    public ActionPipe<LoadVideoThumbnailCommand> loadVideoThumbnailCommand() {
      return (ActionPipe) provideLoadVideoThumbnailCommandProvider.get();
    }

    @Override
    public ActionPipe<GetEditContactUriCommand> provideGetEditContactUriCommand() {
      return (ActionPipe) provideGetEditContactUriCommandProvider.get();
    }

    /**
     * The doubled G is part of the interface method name; renaming it here breaks the override.
     */
    @Override
    public ActionPipe<GetCallerNameCommand> provideGGetCallerNameCommand() {
      return (ActionPipe) provideGetCallerNameCommandProvider.get();
    }

    @Override
    public ActionPipe<GetContactsFromTimeAction> provideGetContactsFromTimeAction() {
      return (ActionPipe) provideGetContactsFromTimeActionProvider.get();
    }

    @Override
    public ActionPipe<ContactSyncAction> provideContactSyncAction() {
      return (ActionPipe) provideContactSyncActionProvider.get();
    }

    @Override
    public ActionPipe<SyncUserSettingsCommand> provideSyncUserSettingsCommand() {
      return (ActionPipe) provideSyncUserSettingsCommandProvider.get();
    }

    /**
     * The accessor is named for a command but reads the field named for an action; both refer to
     * the same pipe.
     */
    @Override
    public ActionPipe<GetExtensionCommand> provideGetExtensionCommand() {
      return (ActionPipe) provideGetExtensionActionProvider.get();
    }

    @Override
    public ActionPipe<RestorePasswordCommand> provideRestorePasswordCommand() {
      return (ActionPipe) provideRestorePasswordCommandProvider.get();
    }

    /**
     * The accessor name says video but returns the media command pipe; callers depend on the name
     * as it stands.
     */
    @Override
    public ActionPipe<LoadMediaCommand> provideLoadVideoCommand() {
      return (ActionPipe) provideLoadMediaCommandProvider.get();
    }

    @Override
    public ActionPipe<GetContactsCommand> provideGetContactsCommand() {
      return (ActionPipe) provideGetContactsCommandProvider.get();
    }

    @Override
    public ActionPipe<PubNubAuthCommand> providePubNubAuthCommand() {
      return (ActionPipe) providePubNubAuthCommandProvider.get();
    }

    /**
     * Returns the provider's set as is, cast without checks; the element type is not confirmed
     * here.
     */
    @Override
    public Set<ReadActionPipe> providePipes() {
      return (Set) providePipesProvider.get();
    }

    @Override
    public ActionPipe<GetAutoreplyAction> provideGetAutoreplyActionPipe() {
      return (ActionPipe) provideGetAutoreplyActionProvider.get();
    }

    @Override
    public ActionPipe<SaveAutoreplyAction> provideSaveAutoreplyActionPipe() {
      return (ActionPipe) provideSaveAutoreplyActionProvider.get();
    }

    @Override
    public ActionPipe<GetTextingEnabledCommand> provideGetTextingEnabledCommand() {
      return (ActionPipe) provideGetTextingEnabledCommandProvider.get();
    }

    @Override
    public ActionPipe<EnableAutoreplyCommand> provideEnableAutoreplyCommand() {
      return (ActionPipe) provideEnableAutoreplyCommandProvider.get();
    }

    @Override
    public SquatchManager provideSquatchManager() {
      return (SquatchManager) squatchManagerProvider.get();
    }

    @Override
    public UnleashManager provideUnleashManager() {
      return (UnleashManager) unleashManagerProvider.get();
    }

    @Override
    public QualtricsManager provideQualtricsManager() {
      return (QualtricsManager) qualtricsManagerProvider.get();
    }

    @Override
    public ConnectivityUtil provideConnectivityUtil() {
      return (ConnectivityUtil) connectivityUtilProvider.get();
    }

    @Override
    public Gson gson() {
      return (Gson) provideGsonProvider.get();
    }

    @Override
    public Application application() {
      return (Application) provideApplicationProvider.get();
    }

    @Override
    public Context context() {
      return (Context) provideContextProvider.get();
    }

    @Override
    public GHMApplication GHMApplication() {
      return (GHMApplication) provideGHMApplicationProvider.get();
    }

    @Override
    public Janet janet() {
      return (Janet) provideJanetProvider.get();
    }

    @Override
    public RxPreferences sharedPreferences() {
      return (RxPreferences) providePreferencesProvider.get();
    }

    @Override
    public SharedData sharedData() {
      return (SharedData) provideSharedDataProvider.get();
    }

    @Override
    public GreetingHelper callGreetingHelper() {
      return (GreetingHelper) provideGreetingHelperProvider.get();
    }

    @Override
    public PhoneHelper providePhoneHelper() {
      return (PhoneHelper) providePhoneHelperProvider.get();
    }

    @Override
    public UserDataHelper userDataHelper() {
      return (UserDataHelper) provideUserManagerProvider.get();
    }

    @Override
    public ApiCallHelper callApiHelper() {
      return (ApiCallHelper) provideCallApiHelperProvider.get();
    }

    @Override
    public ContactHelper contactHelper() {
      return (ContactHelper) provideContactHelperProvider.get();
    }

    /**
     * Wraps the single command service in a new ImmutableSet on every call, so the set holds
     * exactly one element and cannot be changed by callers.
     */
    @Override
    public Set<ActionService> provideServices() {
      return ImmutableSet.of((ActionService) provideCommandServiceProvider.get());
    }

    @Override
    public CallForwardingHelper callForwardingHelper() {
      return (CallForwardingHelper) provideCallForwardingHelperProvider.get();
    }

    @Override
    public RxSensorManager provideRxSensorManager() {
      return (RxSensorManager) provideRxSensorManagerProvider.get();
    }

    @Override
    public VoipHelper provideVoipHelper() {
      return (VoipHelper) provideVoipHelperProvider.get();
    }

    @Override
    public AudioManager provideAudioManager() {
      return (AudioManager) provideAudioManagerProvider.get();
    }

    @Override
    public Vibrator provideVibrator() {
      return (Vibrator) provideVibratorProvider.get();
    }

    @Override
    public HistoryCallCache getHistoryCallCache() {
      return (HistoryCallCache) provideHistoryCallCacheProvider.get();
    }

    @Override
    public PubNubEventService getPubNubEventService() {
      return (PubNubEventService) providePubNubEventServiceProvider.get();
    }

    @Override
    public NotificationManager notificationManager() {
      return (NotificationManager) provideNotificationManagerProvider.get();
    }

    @Override
    public InputMethodManager inputMethodManager() {
      return (InputMethodManager) provideInputMethodManagerProvider.get();
    }

    @Override
    public DownloadManager provideDownloadManager() {
      return (DownloadManager) provideDownloadManagerProvider.get();
    }

    @Override
    public ChatAudioStateMediator chatAudioStateMediator() {
      return (ChatAudioStateMediator) chatAudioStateMediatorProvider.get();
    }

    @Override
    public PubNubMAPIHelper pubNubHelper() {
      return (PubNubMAPIHelper) providePubNubHelperProvider.get();
    }

    @Override
    public PubNubEDGEHelper pubNubEDGEHelper() {
      return (PubNubEDGEHelper) providePubNubEDGEHelperProvider.get();
    }

    @Override
    public ContentResolver provideContentResolver() {
      return (ContentResolver) provideContentResolverProvider.get();
    }

    @Override
    public NetworkHelper provideNetworkHelper() {
      return (NetworkHelper) provideNetworkHelperProvider.get();
    }

    @Override
    public AppRoomDatabase messageDatabase() {
      // The database field keeps its name as spelled; renaming it means changing every reference
      // in this class.
      return (AppRoomDatabase) provideMassageDatabaseProvider.get();
    }

    @Override
    public MessageDataDao messageDAO() {
      return (MessageDataDao) provideMessageDataDaoProvider.get();
    }

    @Override
    public InboxMessageDao inboxDao() {
      return (InboxMessageDao) provideInboxMessageDaoProvider.get();
    }

    @Override
    public HistoryCallDao historyCallDao() {
      return (HistoryCallDao) provideHistoryDaoProvider.get();
    }

    @Override
    public UnifiedConversationsDao unifiedConversationsDao() {
      return (UnifiedConversationsDao) unifiedConversationsDaoProvider.get();
    }

    @Override
    public SensorManager sensorManager() {
      return (SensorManager) provideSensorManagerProvider.get();
    }

    @Override
    public FeatureFlag featureFlag() {
      return (FeatureFlag) provideFeatureFlagProvider.get();
    }

    @Override
    public UnifiedViewFlag unifiedViewFlag() {
      return (UnifiedViewFlag) unifiedViewFlagProvider.get();
    }

    /**
     * Returns a new mapper on each call rather than a cached instance.
     */
    @Override
    public ContactMapper contactMapper() {
      return contactMapperImpl();
    }

    /**
     * Like the mapper, the autoreply and texting repositories are built per call, so two calls
     * give two distinct objects.
     */
    @Override
    public AutoreplyStateRepository autoreplyStateRepository() {
      return aPIAutoreplyStateRepository();
    }

    @Override
    public TextingRepository textingRepository() {
      return aPITextingRepository();
    }

    /**
     * Unlike the texting repository, the conversations and contact repositories come from provider
     * fields, so whether they are shared depends on how those providers were built.
     */
    @Override
    public ConversationsRepository conversationsRepository() {
      return (ConversationsRepository) bindConversationsRepositoryProvider.get();
    }

    @Override
    public ContactRepository contactRepository() {
      return (ContactRepository) bindContactRepositoryProvider.get();
    }

    /**
     * A fresh handler per call; callers that need one shared handler must keep the first one they
     * receive.
     */
    @Override
    public UsecaseHandler usecaseHandler() {
      return androidUsecaseHandler();
    }

    @Override
    public ExecutorService executorService() {
      return (ExecutorService) provideExecutorServiceProvider.get();
    }

    /**
     * Built per call with no cached provider, so each caller gets its own storage object.
     */
    @Override
    public ContactStorage contactStorage() {
      return dummyContactStorageImpl();
    }

    @Override
    public InstantResponseStorage instantResponseStorage() {
      return aPIInstantResponseStorage();
    }

    /**
     * Both caches share the Cache type, so callers tell them apart only by method; swapping the
     * two providers would compile without error.
     */
    @Override
    public Cache inMemoryCache() {
      return (Cache) provideInMemoryCacheProvider.get();
    }

    @Override
    public Cache persistCache() {
      return (Cache) providePersistCacheProvider.get();
    }

    @Override
    public VoipNotificationHelper provideVoipNotificationHelper() {
      return (VoipNotificationHelper) provideVoipNotificationHelperProvider.get();
    }

    /**
     * The provider field keeps its name as spelled and is the only source of this helper.
     */
    @Override
    public VoipPubNubHelper provideVoipPubNubHelper() {
      return (VoipPubNubHelper) provideVoipPubNubHeperProvider.get();
    }
  }
}
