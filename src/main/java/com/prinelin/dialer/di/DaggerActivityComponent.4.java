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
import com.google.gson.Gson;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.data.storage.InstantResponseStorage;
import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.PubNubEventService;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.AuthenticateCommand;
import com.prinelin.dialer.service.api.ContactSyncAction;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction;
import com.prinelin.dialer.service.api.EnableAutoreplyCommand;
import com.prinelin.dialer.service.api.GetActiveGreetingAction;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.GetTextingEnabledCommand;
import com.prinelin.dialer.service.api.GetUserBannersAction;
import com.prinelin.dialer.service.api.GetUserDetailsAction;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.SaveAutoreplyAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.api.SavePushSettingsAction;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.api.SetDefaultCustomGreeting;
import com.prinelin.dialer.service.api.SetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.UpdateUserBannerAction;
import com.prinelin.dialer.service.api.UpdateUserContactSettingsAction;
import com.prinelin.dialer.service.command.GetCallerNameCommand;
import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.dialer.service.command.GetExtensionCommand;
import com.prinelin.dialer.service.command.LoadFullUserDataCommand;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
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
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.ActionService;
import io.techery.janet.Janet;
import io.techery.janet.ReadActionPipe;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Holds the activity-scoped implementation of ActivityComponent. Almost every binding is forwarded
 * to the parent AppComponent, so instances returned here are whatever the application component
 * hands out, not new activity-local objects.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent {

  /**
   * Only two bindings are resolved through providers held in this class, providePipesProvider and
   * conversationsRepositoryProvider. Every other method delegates straight to appComponent. Adding
   * a binding that should live at activity scope means adding a provider field here rather than
   * another delegating method.
   */
  public static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Backs providePipes(). It is a raw Provider, so the element type is restored by an unchecked
     * cast at the call site. The class-level SuppressWarnings covers that cast.
     */
    private Provider providePipesProvider;

    /**
     * Backs conversationsRepository(). Unlike the forwarded bindings, its result is taken from
     * this provider and not from appComponent.conversationsRepository().
     */
    private Provider conversationsRepositoryProvider;

    /**
     * Parent component that every delegating method reads from. It is final, so the set of
     * forwarded instances is fixed for the life of this component.
     */
    private final AppComponent appComponent;

    /**
     * Each forwarding method wraps the parent's result in checkNotNullFromComponent. A null
     * returned by the parent fails immediately here with an exception naming the component method,
     * instead of surfacing later at the injection site.
     */
    @Override
    public SquatchManager provideSquatchManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideSquatchManager());
    }

    @Override
    public UnleashManager provideUnleashManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideUnleashManager());
    }

    @Override
    public QualtricsManager provideQualtricsManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideQualtricsManager());
    }

    @Override
    public ConnectivityUtil provideConnectivityUtil() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideConnectivityUtil());
    }

    @Override
    public Gson gson() {
      return Preconditions.checkNotNullFromComponent(appComponent.gson());
    }

    @Override
    public Application application() {
      return Preconditions.checkNotNullFromComponent(appComponent.application());
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(appComponent.context());
    }

    @Override
    public GHMApplication GHMApplication() {
      return Preconditions.checkNotNullFromComponent(appComponent.GHMApplication());
    }

    @Override
    public Janet janet() {
      return Preconditions.checkNotNullFromComponent(appComponent.janet());
    }

    @Override
    public RxPreferences sharedPreferences() {
      return Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences());
    }

    @Override
    public SharedData sharedData() {
      return Preconditions.checkNotNullFromComponent(appComponent.sharedData());
    }

    @Override
    public GreetingHelper callGreetingHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.callGreetingHelper());
    }

    @Override
    public PhoneHelper providePhoneHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper());
    }

    @Override
    public UserDataHelper userDataHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.userDataHelper());
    }

    @Override
    public ApiCallHelper callApiHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.callApiHelper());
    }

    @Override
    public ContactHelper contactHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.contactHelper());
    }

    /**
     * The raw result is cast back to Set<ActionService>. The cast is unchecked, so a set holding
     * other element types would only fail when an element is read.
     */
    @Override
    public Set<ActionService> provideServices() {
      return (Set<ActionService>)Preconditions.checkNotNullFromComponent(appComponent.provideServices());
    }

    @Override
    public CallForwardingHelper callForwardingHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper());
    }

    @Override
    public RxSensorManager provideRxSensorManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideRxSensorManager());
    }

    @Override
    public VoipHelper provideVoipHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper());
    }

    @Override
    public AudioManager provideAudioManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideAudioManager());
    }

    @Override
    public Vibrator provideVibrator() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideVibrator());
    }

    @Override
    public HistoryCallCache getHistoryCallCache() {
      return Preconditions.checkNotNullFromComponent(appComponent.getHistoryCallCache());
    }

    @Override
    public PubNubEventService getPubNubEventService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPubNubEventService());
    }

    @Override
    public NotificationManager notificationManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.notificationManager());
    }

    @Override
    public InputMethodManager inputMethodManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager());
    }

    @Override
    public DownloadManager provideDownloadManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideDownloadManager());
    }

    @Override
    public ChatAudioStateMediator chatAudioStateMediator() {
      return Preconditions.checkNotNullFromComponent(appComponent.chatAudioStateMediator());
    }

    @Override
    public PubNubMAPIHelper pubNubHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.pubNubHelper());
    }

    @Override
    public PubNubEDGEHelper pubNubEDGEHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.pubNubEDGEHelper());
    }

    @Override
    public ContentResolver provideContentResolver() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideContentResolver());
    }

    @Override
    public NetworkHelper provideNetworkHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideNetworkHelper());
    }

    @Override
    public AppRoomDatabase messageDatabase() {
      return Preconditions.checkNotNullFromComponent(appComponent.messageDatabase());
    }

    @Override
    public MessageDataDao messageDAO() {
      return Preconditions.checkNotNullFromComponent(appComponent.messageDAO());
    }

    @Override
    public InboxMessageDao inboxDao() {
      return Preconditions.checkNotNullFromComponent(appComponent.inboxDao());
    }

    @Override
    public HistoryCallDao historyCallDao() {
      return Preconditions.checkNotNullFromComponent(appComponent.historyCallDao());
    }

    @Override
    public UnifiedConversationsDao unifiedConversationsDao() {
      return Preconditions.checkNotNullFromComponent(appComponent.unifiedConversationsDao());
    }

    @Override
    public SensorManager sensorManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.sensorManager());
    }

    @Override
    public FeatureFlag featureFlag() {
      return Preconditions.checkNotNullFromComponent(appComponent.featureFlag());
    }

    @Override
    public UnifiedViewFlag unifiedViewFlag() {
      return Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag());
    }

    @Override
    public ContactMapper contactMapper() {
      return Preconditions.checkNotNullFromComponent(appComponent.contactMapper());
    }

    @Override
    public AutoreplyStateRepository autoreplyStateRepository() {
      return Preconditions.checkNotNullFromComponent(appComponent.autoreplyStateRepository());
    }

    @Override
    public TextingRepository textingRepository() {
      return Preconditions.checkNotNullFromComponent(appComponent.textingRepository());
    }

    /**
     * This is one of only two methods that skip the null check. The value comes from the local
     * provider and is cast from Object, so a null from that provider reaches the caller unchanged.
     */
    @Override
    public ConversationsRepository conversationsRepository() {
      // The cast is needed because the provider field is declared without a type argument. A
      // provider yielding another type throws ClassCastException here.
      return (ConversationsRepository) conversationsRepositoryProvider.get();
    }

    @Override
    public ContactRepository contactRepository() {
      return Preconditions.checkNotNullFromComponent(appComponent.contactRepository());
    }

    @Override
    public UsecaseHandler usecaseHandler() {
      return Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler());
    }

    @Override
    public ExecutorService executorService() {
      return Preconditions.checkNotNullFromComponent(appComponent.executorService());
    }

    @Override
    public ContactStorage contactStorage() {
      return Preconditions.checkNotNullFromComponent(appComponent.contactStorage());
    }

    @Override
    public InstantResponseStorage instantResponseStorage() {
      return Preconditions.checkNotNullFromComponent(appComponent.instantResponseStorage());
    }

    /**
     * inMemoryCache() and persistCache() return the same declared type, Cache. They are distinct
     * bindings on the parent, so callers must pick the method, not the type, to choose which store
     * they get.
     */
    @Override
    public Cache inMemoryCache() {
      return Preconditions.checkNotNullFromComponent(appComponent.inMemoryCache());
    }

    @Override
    public Cache persistCache() {
      return Preconditions.checkNotNullFromComponent(appComponent.persistCache());
    }

    /**
     * ActionPipe getters forward the parent's pipe for each action type. The cast only restores
     * the generic parameter. Sending through the returned pipe shares state with every other
     * holder of the same parent binding.
     */
    @Override
    public ActionPipe<SetDefaultCustomGreeting> provideSetDefaultCustomGreeting() {
      return (ActionPipe<SetDefaultCustomGreeting>)Preconditions.checkNotNullFromComponent(appComponent.provideSetDefaultCustomGreeting());
    }

    @Override
    public ActionPipe<GetActiveGreetingAction> provideGetActiveGreetingAction() {
      return (ActionPipe<GetActiveGreetingAction>)Preconditions.checkNotNullFromComponent(appComponent.provideGetActiveGreetingAction());
    }

    @Override
    public ActionPipe<GetBlockNumberListAction> provideGetBlockNumberListAction() {
      return (ActionPipe<GetBlockNumberListAction>)Preconditions.checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction());
    }

    @Override
    public ActionPipe<SaveBlockNumberAction> provideSaveBlockNumberAction() {
      return (ActionPipe<SaveBlockNumberAction>)Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction());
    }

    @Override
    public ActionPipe<DeleteBlockNumberAction> provideDeleteBlockNumberAction() {
      return (ActionPipe<DeleteBlockNumberAction>)Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction());
    }

    @Override
    public ActionPipe<SaveSyncAccessPoints> provideSaveSyncAccessPoints() {
      return (ActionPipe<SaveSyncAccessPoints>)Preconditions.checkNotNullFromComponent(appComponent.provideSaveSyncAccessPoints());
    }

    @Override
    public ActionPipe<SavePushSettingsAction> provideSavePushSettingsAction() {
      return (ActionPipe<SavePushSettingsAction>)Preconditions.checkNotNullFromComponent(appComponent.provideSavePushSettingsAction());
    }

    @Override
    public ActionPipe<LoadFullUserDetailsCommand> provideLoadFullUserDetailsCommand() {
      return (ActionPipe<LoadFullUserDetailsCommand>)Preconditions.checkNotNullFromComponent(appComponent.provideLoadFullUserDetailsCommand());
    }

    @Override
    public ActionPipe<DeleteCallDestinationAction> provideDeleteCallDestinationAction() {
      return (ActionPipe<DeleteCallDestinationAction>)Preconditions.checkNotNullFromComponent(appComponent.provideDeleteCallDestinationAction());
    }

    @Override
    public ActionPipe<LoadFullUserDataCommand> provideLoadFullUserDataCommand() {
      return (ActionPipe<LoadFullUserDataCommand>)Preconditions.checkNotNullFromComponent(appComponent.provideLoadFullUserDataCommand());
    }

    @Override
    public ActionPipe<GetUserDetailsAction> provideGetUserDetailsAction() {
      return (ActionPipe<GetUserDetailsAction>)Preconditions.checkNotNullFromComponent(appComponent.provideGetUserDetailsAction());
    }

    @Override
    public ActionPipe<GetUserOnboardingProgressAction> provideGetUserOnboardingProgressAction() {
      return (ActionPipe<GetUserOnboardingProgressAction>)Preconditions.checkNotNullFromComponent(appComponent.provideGetUserOnboardingProgressAction());
    }

    @Override
    public ActionPipe<SetUserOnboardingProgressAction> provideSetUserOnboardingProgressAction() {
      return (ActionPipe<SetUserOnboardingProgressAction>)Preconditions.checkNotNullFromComponent(appComponent.provideSetUserOnboardingProgressAction());
    }

    @Override
    public ActionPipe<GetUserBannersAction> provideGetUserBannersAction() {
      return (ActionPipe<GetUserBannersAction>)Preconditions.checkNotNullFromComponent(appComponent.provideGetUserBannersAction());
    }

    @Override
    public ActionPipe<UpdateUserBannerAction> provideUpdateUserBannersAction() {
      return (ActionPipe<UpdateUserBannerAction>)Preconditions.checkNotNullFromComponent(appComponent.provideUpdateUserBannersAction());
    }

    @Override
    public ActionPipe<UpdateUserContactSettingsAction> provideUpdateUserContactSettingsAction() {
      return (ActionPipe<UpdateUserContactSettingsAction>)Preconditions.checkNotNullFromComponent(appComponent.provideUpdateUserContactSettingsAction());
    }

    @Override
    public ActionPipe<ContactsCommand> provideContactsCommand() {
      return (ActionPipe<ContactsCommand>)Preconditions.checkNotNullFromComponent(appComponent.provideContactsCommand());
    }

    @Override
    public ActionPipe<ContactsDetailsCommand> provideContactsDetailsCommand() {
      return (ActionPipe<ContactsDetailsCommand>)Preconditions.checkNotNullFromComponent(appComponent.provideContactsDetailsCommand());
    }

    @Override
    public ActionPipe<AuthenticateCommand> provideAuthenticateAction() {
      return (ActionPipe<AuthenticateCommand>)Preconditions.checkNotNullFromComponent(appComponent.provideAuthenticateAction());
    }

    @Override
    public ActionPipe<LoadVideoThumbnailCommand> loadVideoThumbnailCommand() {
      return (ActionPipe<LoadVideoThumbnailCommand>)Preconditions.checkNotNullFromComponent(appComponent.loadVideoThumbnailCommand());
    }

    @Override
    public ActionPipe<GetEditContactUriCommand> provideGetEditContactUriCommand() {
      return (ActionPipe<GetEditContactUriCommand>)Preconditions.checkNotNullFromComponent(appComponent.provideGetEditContactUriCommand());
    }

    /**
     * The method name carries a doubled G and must stay as it is, because it overrides the
     * ActivityComponent method and forwards to the same-named method on the parent.
     */
    @Override
    public ActionPipe<GetCallerNameCommand> provideGGetCallerNameCommand() {
      return (ActionPipe<GetCallerNameCommand>)Preconditions.checkNotNullFromComponent(appComponent.provideGGetCallerNameCommand());
    }

    @Override
    public ActionPipe<GetContactsFromTimeAction> provideGetContactsFromTimeAction() {
      return (ActionPipe<GetContactsFromTimeAction>)Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsFromTimeAction());
    }

    @Override
    public ActionPipe<ContactSyncAction> provideContactSyncAction() {
      return (ActionPipe<ContactSyncAction>)Preconditions.checkNotNullFromComponent(appComponent.provideContactSyncAction());
    }

    @Override
    public ActionPipe<SyncUserSettingsCommand> provideSyncUserSettingsCommand() {
      return (ActionPipe<SyncUserSettingsCommand>)Preconditions.checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand());
    }

    @Override
    public ActionPipe<GetExtensionCommand> provideGetExtensionCommand() {
      return (ActionPipe<GetExtensionCommand>)Preconditions.checkNotNullFromComponent(appComponent.provideGetExtensionCommand());
    }

    @Override
    public ActionPipe<RestorePasswordCommand> provideRestorePasswordCommand() {
      return (ActionPipe<RestorePasswordCommand>)Preconditions.checkNotNullFromComponent(appComponent.provideRestorePasswordCommand());
    }

    /**
     * The name says video, but the pipe carries LoadMediaCommand. The name must keep matching the
     * interface and parent method, whatever the payload type.
     */
    @Override
    public ActionPipe<LoadMediaCommand> provideLoadVideoCommand() {
      return (ActionPipe<LoadMediaCommand>)Preconditions.checkNotNullFromComponent(appComponent.provideLoadVideoCommand());
    }

    @Override
    public ActionPipe<GetContactsCommand> provideGetContactsCommand() {
      return (ActionPipe<GetContactsCommand>)Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsCommand());
    }

    @Override
    public ActionPipe<PubNubAuthCommand> providePubNubAuthCommand() {
      return (ActionPipe<PubNubAuthCommand>)Preconditions.checkNotNullFromComponent(appComponent.providePubNubAuthCommand());
    }

    /**
     * The set of readable pipes comes from the local provider rather than the parent. Like
     * conversationsRepository(), it is not null-checked here.
     */
    @Override
    public Set<ReadActionPipe> providePipes() {
      // This is an unchecked cast from the raw provider. Elements are not verified to be
      // ReadActionPipe until they are used.
      return (Set<ReadActionPipe>) providePipesProvider.get();
    }

    @Override
    public ActionPipe<GetAutoreplyAction> provideGetAutoreplyActionPipe() {
      return (ActionPipe<GetAutoreplyAction>)Preconditions.checkNotNullFromComponent(appComponent.provideGetAutoreplyActionPipe());
    }

    @Override
    public ActionPipe<SaveAutoreplyAction> provideSaveAutoreplyActionPipe() {
      return (ActionPipe<SaveAutoreplyAction>)Preconditions.checkNotNullFromComponent(appComponent.provideSaveAutoreplyActionPipe());
    }

    @Override
    public ActionPipe<GetTextingEnabledCommand> provideGetTextingEnabledCommand() {
      return (ActionPipe<GetTextingEnabledCommand>)Preconditions.checkNotNullFromComponent(appComponent.provideGetTextingEnabledCommand());
    }

    @Override
    public ActionPipe<EnableAutoreplyCommand> provideEnableAutoreplyCommand() {
      return (ActionPipe<EnableAutoreplyCommand>)Preconditions.checkNotNullFromComponent(appComponent.provideEnableAutoreplyCommand());
    }
  }
}
