/*
 * Builds and holds the application's dependency graph. The Builder collects module instances and
 * fills in a default for every module except AppModule, then passes all thirteen to
 * AppComponentImpl. The AppComponentImpl constructor stores the modules and creates one provider
 * per binding. Each provider is a SwitchingProvider keyed by an integer id, and most are wrapped
 * in DoubleCheck so the first object built is reused for the life of the component. Accessor
 * methods hand out provider values, private helper methods build new wrapper objects on every
 * call, and the inject methods set fields on objects created elsewhere through the matching
 * MembersInjector static methods. No object is built until some provider's get() runs, so
 * assignment order inside the initialize methods does not affect which dependencies are available.
 */
package com.prinelin.dialer.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;
import com.common.dacmobile.AutoreplyAPI;
import com.common.dacmobile.BlockNumberAPI;
import com.common.dacmobile.CoreApi;
import com.common.dacmobile.CoreService;
import com.common.dacmobile.EdgeApi;
import com.common.dacmobile.EdgeService;
import com.common.dacmobile.InstantResponseService;
import com.common.dacmobile.SharedData;
import com.common.dacmobile.TextingAPI;
import com.common.dacmobile.ThirdPartyApi;
import com.common.dacmobile.ThirdPartyService;
import com.common.dacmobile.UnifiedInboxApi;
import com.common.dacmobile.UnifiedInboxService;
import com.common.dacmobile.VoiceMailAPI;
import com.google.gson.Gson;
import com.prinelin.data.authentication.AuthRepository;
import com.prinelin.data.authentication.di.AuthenticationModule;
import com.prinelin.data.authentication.di.AuthenticationModule_BindAuthenticationRepositoryFactory;
import com.prinelin.data.authentication.di.AuthenticationModule_ProvideAuthenticationApiFactory;
import com.prinelin.data.authentication.remote.AuthenticationApi;
import com.prinelin.data.network.NetworkModule;
import com.prinelin.data.network.NetworkModule_ProvideRetrofitFactory;
import com.prinelin.data.network.WAFModule;
import com.prinelin.data.network.WAFModule_ProvideWAFConfigurationFactory;
import com.prinelin.data.network.WAFModule_ProvideWAFTokenProviderFactory;
import com.prinelin.dialer.data.storage.APIInstantResponseStorage;
import com.prinelin.dialer.di.modules.ApiModule;
import com.prinelin.dialer.di.modules.AppModule;
import com.prinelin.dialer.di.modules.CacheModule;
import com.prinelin.dialer.di.modules.CachedPipeModule;
import com.prinelin.dialer.di.modules.DataModule;
import com.prinelin.dialer.di.modules.FeatureFlagModule;
import com.prinelin.dialer.di.modules.HelperModule;
import com.prinelin.dialer.di.modules.JanetModule;
import com.prinelin.dialer.di.modules.RootModule;
import com.prinelin.dialer.di.modules.ServiceModule;
import com.prinelin.dialer.repository.autoreply.APIAutoreplyStateRepository;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.texting.APITextingRepository;
import com.prinelin.dialer.service.AutoreplySettings;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.LogoutUserAction;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.contacts.DummyContactStorageImpl;
import com.prinelin.dialer.service.contacts.NativeContactRepository;
import com.prinelin.dialer.service.database.MessageDataDao;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.usecase.AndroidUsecaseHandler;
import com.prinelin.dialer.usecase.contacts.InsertAndUpdateContactUsecase;
import com.prinelin.dialer.usecase.contacts.InsertContactUsecase;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase_Factory;
import com.prinelin.dialer.usecase.contacts.RestoreContactUsecase;
import com.prinelin.dialer.usecase.contacts.SyncGrasshopperNumberContactUseCase;
import com.prinelin.dialer.usecase.contacts.UpdateContactUsecase;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.contacts.ContactMapperImpl;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.domain.tracking.TrackEventCase;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;
import java.util.concurrent.ExecutorService;

import retrofit2.Retrofit;
import com.prinelin.dialer.service.api.AuthenticateCommand;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.service.api.GetUserDetailsAction;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;
import com.prinelin.dialer.service.command.LoadFullUserDataCommand;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
import dagger.internal.DoubleCheck;
import com.common.dacmobile.AuthService;
import com.common.dacmobile.ContactSyncAPI;
import com.common.dacmobile.UserService;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.receiver.BackgroundRefreshEDGE;
import com.prinelin.dialer.receiver.BackgroundRefreshMAPI;
import com.prinelin.dialer.receiver.BackgroundRefreshWrapper;
import com.prinelin.dialer.receiver.DeleteNotificationReceiver;
import com.prinelin.dialer.receiver.EndCallReceiver;
import com.prinelin.dialer.receiver.IncomingPstnCallReceiver;
import com.prinelin.dialer.receiver.OutgoingCallReceiver;
import com.prinelin.dialer.receiver.PubNubFCMService;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.PubNubEventService;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.api.ContactSyncAction;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.DeleteGreetingAction;
import com.prinelin.dialer.service.api.EnableAutoreplyCommand;
import com.prinelin.dialer.service.api.GetAccessPointAction;
import com.prinelin.dialer.service.api.GetActiveGreetingAction;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.GetGreetingAction;
import com.prinelin.dialer.service.api.GetGreetingListAction;
import com.prinelin.dialer.service.api.GetMessageListAction;
import com.prinelin.dialer.service.api.GetTextingEnabledCommand;
import com.prinelin.dialer.service.api.GetUnifiedConversationMessagesListAction;
import com.prinelin.dialer.service.api.GetUserBannersAction;
import com.prinelin.dialer.service.api.SaveAutoreplyAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.service.api.SavePushSettingsAction;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.api.SetDefaultCustomGreeting;
import com.prinelin.dialer.service.api.SetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.UpdateUserBannerAction;
import com.prinelin.dialer.service.api.UpdateUserContactSettingsAction;
import com.prinelin.dialer.service.api.UploadGreetingAction;
import com.prinelin.dialer.service.command.GetCallHistoryCommand;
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
import com.prinelin.dialer.service.command.cursor.GetContactCommand;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.adapter.ContactDetailsCursorAdapter;
import com.prinelin.dialer.ui.view.AccessPointListItem;
import com.prinelin.dialer.ui.view.AccessPointSelector;
import com.prinelin.dialer.ui.view.settings.SyncSettingsView;
import com.prinelin.dialer.ui.widget.AudioControlView;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.inputmethod.InputMethodManager;
import com.google.common.collect.ImmutableSet;
import com.prinelin.dialer.data.storage.InstantResponseStorage;
import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.repository.contacts.ContactRepositoryImpl;
import com.prinelin.dialer.repository.contacts.ContactRepositoryImpl_MembersInjector;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.api.AuthenticateCommand_MembersInjector;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction_MembersInjector;
import com.prinelin.dialer.service.api.GetCallForwardingAction_MembersInjector;
import com.prinelin.dialer.service.contacts.ContactStorage;
import com.prinelin.dialer.service.database.AppRoomDatabase;
import com.prinelin.dialer.service.database.HistoryCallDao;
import com.prinelin.dialer.service.database.InboxMessageDao;
import com.prinelin.dialer.service.database.UnifiedConversationsDao;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.util.NetworkHelper;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ChatAudioStateMediator;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.brandmanagement.SquatchManager;
import com.prinelin.dialer.util.cache.Cache;
import com.prinelin.dialer.util.contacts.ContactMapper;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.dialer.util.featuremanagement.UnleashManager;
import com.nvanbenschoten.rxsensor.RxSensorManager;
import io.techery.janet.ActionService;
import io.techery.janet.ReadActionPipe;
import java.util.Set;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand_MembersInjector;
import com.prinelin.dialer.service.api.DeleteGreetingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetAccessPointAction_MembersInjector;
import com.prinelin.dialer.service.api.GetActiveGreetingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetGreetingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetGreetingListAction_MembersInjector;
import com.prinelin.dialer.service.api.GetMessageListAction_MembersInjector;
import com.prinelin.dialer.service.api.GetUserBannersAction_MembersInjector;
import com.prinelin.dialer.service.api.GetUserDetailsAction_MembersInjector;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveCallDestinationAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveCallForwardingAction_MembersInjector;
import com.prinelin.dialer.service.api.SavePushSettingsAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveUserDetailsAction_MembersInjector;
import com.prinelin.dialer.service.api.SetDefaultCustomGreeting_MembersInjector;
import com.prinelin.dialer.service.api.SetUserOnboardingProgressAction_MembersInjector;
import com.prinelin.dialer.service.api.UpdateUserBannerAction_MembersInjector;
import com.prinelin.dialer.service.api.UpdateUserContactSettingsAction_MembersInjector;
import com.prinelin.dialer.service.api.UploadGreetingAction_MembersInjector;
import com.prinelin.dialer.service.command.GetCallHistoryCommand_MembersInjector;
import com.prinelin.dialer.service.command.GetExtensionCommand_MembersInjector;
import com.prinelin.dialer.service.command.LoadFullUserDataCommand_MembersInjector;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.ContactsCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.ContactsDetailsCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand_MembersInjector;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.prinelin.dialer.GHMApplication_MembersInjector;
import com.prinelin.dialer.receiver.EndCallReceiver_MembersInjector;
import com.prinelin.dialer.receiver.IncomingPstnCallReceiver_MembersInjector;
import com.prinelin.dialer.service.UserDataHelper_MembersInjector;
import com.prinelin.dialer.service.api.ContactSyncAction_MembersInjector;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction_MembersInjector;
import com.prinelin.dialer.service.api.EnableAutoreplyCommand_MembersInjector;
import com.prinelin.dialer.service.api.GetAutoreplyAction_MembersInjector;
import com.prinelin.dialer.service.api.GetBlockNumberListAction_MembersInjector;
import com.prinelin.dialer.service.api.GetTextingEnabledCommand_MembersInjector;
import com.prinelin.dialer.service.api.GetUnifiedConversationMessagesListAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveAutoreplyAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveBlockNumberAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints_MembersInjector;
import com.prinelin.dialer.service.command.GetCallerNameCommand_MembersInjector;
import com.prinelin.dialer.service.command.GetContactsCommand_MembersInjector;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction_MembersInjector;
import com.prinelin.dialer.service.command.LoadMediaCommand_MembersInjector;
import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand_MembersInjector;
import com.prinelin.dialer.service.command.PubNubAuthCommand_MembersInjector;
import com.prinelin.dialer.service.command.RestorePasswordCommand_MembersInjector;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.GetContactCommand_MembersInjector;
import com.prinelin.dialer.service.voip.VoipHelper_MembersInjector;
import com.prinelin.dialer.ui.view.AccessPointListItem_MembersInjector;
import com.prinelin.dialer.ui.view.AccessPointSelector_MembersInjector;
import com.prinelin.dialer.receiver.BackgroundRefreshEDGE_MembersInjector;
import com.prinelin.dialer.receiver.BackgroundRefreshMAPI_MembersInjector;
import com.prinelin.dialer.receiver.BackgroundRefreshWrapper_MembersInjector;
import com.prinelin.dialer.receiver.DeleteNotificationReceiver_MembersInjector;
import com.prinelin.dialer.receiver.OutgoingCallReceiver_MembersInjector;
import com.prinelin.dialer.receiver.PubNubFCMService_MembersInjector;
import com.prinelin.dialer.service.HistoryCallCache_MembersInjector;
import com.prinelin.dialer.service.PubNubEDGEHelper_MembersInjector;
import com.prinelin.dialer.service.PubNubEventService_MembersInjector;
import com.prinelin.dialer.service.PubNubMAPIHelper_MembersInjector;
import com.prinelin.dialer.service.voip.VoipNotificationHelper_MembersInjector;
import com.prinelin.dialer.service.voip.VoipPubNubHelper_MembersInjector;
import com.prinelin.dialer.ui.adapter.ChatMessageAdapter;
import com.prinelin.dialer.ui.adapter.ContactDetailsCursorAdapter_MembersInjector;
import com.prinelin.dialer.ui.util.ActionBarSpinnerAdapter;
import com.prinelin.dialer.ui.view.settings.SyncSettingsView_MembersInjector;
import com.prinelin.dialer.ui.widget.AudioControlView_MembersInjector;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase_MembersInjector;
import com.prinelin.dialer.di.modules.ApiModule_ProvideAuthApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideAuthRetrofitFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideAutoreplyApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideBlockNumberApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideContactSyncRetrofitFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideCoreApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideCoreRetrofitFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideEdgeApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideEdgeRetrofitFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideGsonFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideOkHttpFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideTextingApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideThirdPartyApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideUnifiedConversationsRetrofitFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideUnifiedInboxApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideVoiceMailGreetingApiFactory;
import com.prinelin.dialer.di.modules.AppModule_ProvideApplicationFactory;
import com.prinelin.dialer.di.modules.AppModule_ProvideAudioManagerFactory;
import com.prinelin.dialer.di.modules.AppModule_ProvideContentResolverFactory;
import com.prinelin.dialer.di.modules.AppModule_ProvideContextFactory;
import com.prinelin.dialer.di.modules.AppModule_ProvideGHMApplicationFactory;
import com.prinelin.dialer.di.modules.AppModule_ProvideNotificationManagerFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideAuthenticateActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideContactSyncActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideContactsCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideContactsDetailsCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideCreatePSTNCallActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideDeleteBlockNumberActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideDeleteCallDestinationActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideDeleteGreetingActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetActiveGreetingActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetAutoreplyActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetBlockNumberListActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetCallForwardingActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetCallHistoryCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetCallerNameCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetContactsCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetContactsFromTimeActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetEditContactUriCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetExtensionActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetMessagesListForTheUnifiedViewFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetSmsListActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetUserBannersActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetUserDetailsActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetUserOnboardingProgressActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideLoadFullUserDataCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideLoadFullUserDetailsCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideLoadMediaCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideLoadVideoThumbnailCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideLogoutUserActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvidePipesFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvidePubNubAuthCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideRefreshTokenActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideRestorePasswordCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSaveAutoreplyActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSaveBlockNumberActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSaveCallDestinationActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSaveCallForwardingActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSavePushSettingsActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSaveSyncAccessPointsFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSaveUserDetailsActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSetDefaultCustomGreetingFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSetUserOnboardingProgressActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSyncUserSettingsCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideUpdateUserBannerActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideUpdateUserContactSettingsActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideUploadGreetingActionFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvideCallForwardingHelperFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvideExecutorServiceFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvideGreetingHelperFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvideNetworkHelperFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvidePreferencesFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvidePubNubHelperFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvideSharedDataFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvideUserManagerFactory;
import com.prinelin.dialer.di.modules.FeatureFlagModule_ProvideFeatureFlagFactory;
import com.prinelin.dialer.di.modules.HelperModule_ChatAudioStateMediatorFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvideContactHelperFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvidePhoneHelperFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvideVoipHelperFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvideVoipNotificationHelperFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvideVoipPubNubHeperFactory;
import com.prinelin.dialer.di.modules.JanetModule_ProvideJanetFactory;
import com.prinelin.dialer.di.modules.RootModule_ProvideGsonFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ContactDaoFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ProvideHistoryCallCacheFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ProvideHistoryDaoFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ProvideInboxMessageDaoFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ProvideMassageDatabaseFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ProvideMessageDataDaoFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ProvidePubNubEventServiceFactory;
import com.prinelin.dialer.di.modules.ServiceModule_UnifiedConversationsDaoFactory;
import com.prinelin.dialer.repository.contacts.ContactRepositoryImpl_Factory;
import com.prinelin.dialer.repository.conversations.ConversationsRepositoryImpl;
import com.prinelin.dialer.service.database.ContactDao;
import com.prinelin.dialer.util.featuremanagement.SharePrefToggleCache;
import retrofit2.converter.gson.GsonConverterFactory;
import com.prinelin.dialer.di.modules.AppModule_ProvideDownloadManagerFactory;
import com.prinelin.dialer.di.modules.AppModule_ProvideInputMethodManagerFactory;
import com.prinelin.dialer.di.modules.CacheModule_ProvideInMemoryCacheFactory;
import com.prinelin.dialer.di.modules.CacheModule_ProvidePersistCacheFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideEnableAutoreplyCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetTextingEnabledCommandFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvideCallApiHelperFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvidePubNubEDGEHelperFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvideRxSensorManagerFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvideSensorManagerFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvideVibratorFactory;
import com.prinelin.dialer.di.modules.JanetModule_ProvideCommandServiceFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ProvideInstantResponseServiceFactory;

/**
 * Entry point for building the application's object graph. Only the builder creates a component,
 * and build() must be called once all caller-supplied modules are set.
 */
// Holds the nested AppComponentImpl class, which creates and wires the dependency providers
// in its initialize methods and forwards injection requests to the matching inject methods.
/**
 * Dagger component; these members inject dependencies into the app's actions and commands.
 */
public final class DaggerAppComponent {
    /**
     * No instance of this outer class is ever made; it only hosts builder() and the nested Builder
     * and AppComponentImpl types.
     */
    private DaggerAppComponent() {}

    /**
     * Returns a new Builder on each call. Two calls give two independent builders, and after
     * build() two separate graphs, each with its own cached singletons that are never shared
     * between them.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds module instances until build(). Every setter returns this same Builder so calls can be
     * chained, and calling a setter twice keeps only the last module passed.
     */
    public static final class Builder {
        /**
         * Each module field stays null until its setter runs. build() then replaces a null with a
         * freshly constructed default, except for appModule, which it requires instead.
         */
        private RootModule rootModule;

        private ApiModule apiModule;

        private JanetModule janetModule;

        private AppModule appModule;

        private DataModule dataModule;

        private ServiceModule serviceModule;

        private HelperModule helperModule;

        private CachedPipeModule cachedPipeModule;

        private FeatureFlagModule featureFlagModule;

        private CacheModule cacheModule;

        private AuthenticationModule authenticationModule;

        private NetworkModule networkModule;

        private WAFModule wAFModule;

        private Builder() {}

        /**
         * Preconditions.checkNotNull throws NullPointerException for a null argument. A module
         * that was set earlier therefore can't be reset to the default by passing null; the
         * earlier value stays in the field.
         */
        public Builder rootModule(RootModule rootModule) {
            this.rootModule = Preconditions.checkNotNull(rootModule);
            return this;
        }

        /**
         * Same null rule as rootModule(...); if this is never called, build() constructs a new
         * ApiModule.
         */
        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * If never set, build() makes a new JanetModule, which later supplies the Janet instance
         * (id 11) and the command service (id 104).
         */
        public Builder janetModule(JanetModule janetModule) {
            this.janetModule = Preconditions.checkNotNull(janetModule);
            return this;
        }

        /**
         * The one module build() does not default. Callers must set it before build(), otherwise
         * build() throws after it has already defaulted the modules checked before it.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * When left unset, a default DataModule is created and later serves preferences, the user
         * manager, shared data, the executor and several helpers.
         */
        public Builder dataModule(DataModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        /**
         * A default ServiceModule is used when unset; it provides the database, every DAO, the
         * history call cache and the instant response service.
         */
        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        /**
         * Unset means a default HelperModule, which supplies the phone, contact and VoIP helpers
         * plus the sensor and vibrator services.
         */
        public Builder helperModule(HelperModule helperModule) {
            this.helperModule = Preconditions.checkNotNull(helperModule);
            return this;
        }

        /**
         * Every ActionPipe in the graph comes from this module. A default is created when it is
         * unset.
         */
        public Builder cachedPipeModule(CachedPipeModule cachedPipeModule) {
            this.cachedPipeModule = Preconditions.checkNotNull(cachedPipeModule);
            return this;
        }

        /**
         * The feature flag binding (id 39) is built through this module; a default instance is
         * used when none is given.
         */
        public Builder featureFlagModule(FeatureFlagModule featureFlagModule) {
            this.featureFlagModule = Preconditions.checkNotNull(featureFlagModule);
            return this;
        }

        /**
         * Provides the two Cache bindings (ids 112 and 113). A default is created when unset.
         */
        public Builder cacheModule(CacheModule cacheModule) {
            this.cacheModule = Preconditions.checkNotNull(cacheModule);
            return this;
        }

        /**
         * Used only by the private authenticationApi() and authRepository() helpers, never through
         * a cached provider; a default is used when unset.
         */
        public Builder authenticationModule(AuthenticationModule authenticationModule) {
            this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
            return this;
        }

        /**
         * Read by namedRetrofit() on every call. A default NetworkModule is created when this is
         * not set.
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Supplies the WAF configuration and token provider used by authRepository(). Like the
         * others it rejects null and is defaulted by build() if never set.
         */
        public Builder wAFModule(WAFModule wAFModule) {
            this.wAFModule = Preconditions.checkNotNull(wAFModule);
            return this;
        }

        /**
         * Fills in missing optional modules and then constructs the graph. The defaults are
         * written into this builder's own fields, so a second build() on the same builder reuses
         * those module objects but still returns a new AppComponentImpl with its own separate
         * cache of singletons.
         */
        public AppComponent build() {
            if (rootModule == null) {
                this.rootModule = new RootModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (janetModule == null) {
                this.janetModule = new JanetModule();
            }
            // Throws IllegalStateException naming AppModule when appModule(...) was never called.
            // The rootModule, apiModule and janetModule defaults have already been assigned by
            // then, but they only touch this builder's fields.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (helperModule == null) {
                this.helperModule = new HelperModule();
            }
            if (cachedPipeModule == null) {
                this.cachedPipeModule = new CachedPipeModule();
            }
            if (featureFlagModule == null) {
                this.featureFlagModule = new FeatureFlagModule();
            }
            if (cacheModule == null) {
                this.cacheModule = new CacheModule();
            }
            if (authenticationModule == null) {
                this.authenticationModule = new AuthenticationModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (wAFModule == null) {
                this.wAFModule = new WAFModule();
            }
            // All thirteen modules are non-null here, and the constructor relies on that without
            // checking again. Because every parameter has a distinct module type, swapping two
            // arguments would fail to compile rather than wire the wrong module.
            return new AppComponentImpl(rootModule, apiModule, janetModule, appModule, dataModule, serviceModule, helperModule, cachedPipeModule, featureFlagModule, cacheModule, authenticationModule, networkModule, wAFModule);
        }
    }

  /**
   * Component implementation: exposes the app-wide providers and runs members injection
   * for several repositories, commands and actions.
   */
  // Member-injection helpers fill in fields on commands, actions, receivers
  // and views from the component's providers.
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Self-reference handed to every SwitchingProvider. The providers read this component's
         * module fields and other provider fields through it, but only when their get() runs.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * The provider fields are raw-typed and each is assigned exactly once in initialize or
         * initialize2. Readers cast the value of get() to the type they expect, so a field paired
         * with the wrong id fails with ClassCastException at that cast, not when the component is
         * built.
         */
        private Provider provideApplicationProvider;

        /**
         * Cached SharedData from DataModule (id 12), built from the Application. The same instance
         * goes to UserDataHelper, VoipHelper, the PubNub helpers and several actions.
         */
        private Provider provideSharedDataProvider;

        /**
         * Context from AppModule (id 2). Preferences, Gson, the content resolver and the system
         * service bindings all read it on first use.
         */
        private Provider provideContextProvider;

        /**
         * Holds a Gson from RootModule (id 3). It is distinct from provideGsonProvider2, which
         * yields a GsonConverterFactory for the Retrofit builders.
         */
        private Provider provideGsonProvider;

        /**
         * Cached RxPreferences (id 1). Building them first builds the Context and Gson they depend
         * on.
         */
        private Provider providePreferencesProvider;

        /**
         * Cached UserDataHelper (id 4), made by DataModule from the Application. It is the most
         * widely injected object in this component.
         */
        private Provider provideUserManagerProvider;

        /**
         * Cached Janet (id 11), built from the set returned by provideServices(). Every ActionPipe
         * case from 13 upward takes this Janet.
         */
        private Provider provideJanetProvider;

        private Provider provideTextingApiProvider;

        private Provider provideEdgeApiProvider;

        /**
         * The edge Retrofit (id 16). The EdgeApi provider (id 15) reads it, and it receives OkHttp
         * only as a Lazy.
         */
        private Provider provideEdgeRetrofitProvider;

        private Provider provideContentResolverProvider;

        private Provider provideMessageDataDaoProvider;

        private Provider provideHistoryDaoProvider;

        private Provider providePhoneHelperProvider;

        /**
         * Cached logout pipe (id 22). Every texting repository and the conversations repository
         * get this same pipe, each alongside a fresh LogoutUserAction object.
         */
        private Provider provideLogoutUserActionProvider;

        /**
         * Cached manager built by constructor from preferences and context (id 21). It is passed
         * to the texting repositories, the conversations repository and VoipHelper.
         */
        private Provider qualtricsManagerProvider;

        private Provider provideExecutorServiceProvider;

        /**
         * Cached VoipHelper from HelperModule (id 9), built from the GHMApplication binding.
         * refreshTokenAction() reads it, so building OkHttp also builds this.
         */
        private Provider provideVoipHelperProvider;

        private Provider provideRestorePasswordCommandProvider;

        private Provider provideAuthApiProvider;

        private Provider provideAuthRetrofitProvider;

        private Provider provideAuthenticateActionProvider;

        private Provider providePipesProvider;

        /**
         * Second Gson-related provider, id 14 from ApiModule. The Retrofit cases cast its value to
         * GsonConverterFactory, whereas provideGsonProvider (id 3) yields a plain Gson.
         */
        private Provider provideGsonProvider2;

        /**
         * Cached OkHttp client (id 8). The five Retrofit cases receive it only through
         * DoubleCheck.lazy, so each of them gets this one client once it is built.
         */
        private Provider provideOkHttpProvider;

        /**
         * Cached ActionPipe for RefreshTokenAction (id 13). It is distinct from
         * refreshTokenAction(), which builds an action object rather than a pipe.
         */
        private Provider provideRefreshTokenActionProvider;

        private Provider provideGetUserOnboardingProgressActionProvider;

        private Provider provideSetUserOnboardingProgressActionProvider;

        private Provider provideSaveUserDetailsActionProvider;

        private Provider provideUpdateUserBannerActionProvider;

        private Provider provideGetUserBannersActionProvider;

        private Provider provideGetUserDetailsActionProvider;

        private Provider provideUpdateUserContactSettingsActionProvider;

        private Provider provideSaveAutoreplyActionProvider;

        private Provider provideGetAutoreplyActionProvider;

        private Provider provideDeleteBlockNumberActionProvider;

        private Provider provideGetBlockNumberListActionProvider;

        private Provider provideSaveBlockNumberActionProvider;

        private Provider provideBlockNumberApiProvider;

        private Provider provideCoreApiProvider;

        /**
         * The core Retrofit (id 7). Texting, block number, core, voicemail greeting and autoreply
         * APIs and the instant response service all read it.
         */
        private Provider provideCoreRetrofitProvider;

        private Provider provideGetExtensionActionProvider;

        private Provider provideDeleteGreetingActionProvider;

        private Provider provideUploadGreetingActionProvider;

        private Provider provideGetActiveGreetingActionProvider;

        private Provider provideVoiceMailGreetingApiProvider;

        private Provider provideGetCallForwardingActionProvider;

        private Provider provideThirdPartyApiProvider;

        private Provider provideAutoreplyApiProvider;

        /**
         * Cached InstantResponseService (id 111). aPIInstantResponseStorage() wraps it in a new
         * storage object on every call.
         */
        private Provider provideInstantResponseServiceProvider;

        private Provider provideDeleteCallDestinationActionProvider;

        private Provider provideGetSmsListActionProvider;

        private Provider provideVoipPubNubHeperProvider;

        private Provider provideSaveCallDestinationActionProvider;

        private Provider provideSavePushSettingsActionProvider;

        private Provider provideCreatePSTNCallActionProvider;

        private Provider provideGetContactsFromTimeActionProvider;

        private Provider provideContactSyncActionProvider;

        private Provider provideInboxMessageDaoProvider;

        private Provider provideGetMessagesListForTheUnifiedViewProvider;

        private Provider provideSaveSyncAccessPointsProvider;

        /**
         * Cached HistoryCallCache from ServiceModule (id 5). GHMApplication and
         * AuthenticateCommand receive this object, and so does any other reader of the field.
         */
        private Provider provideHistoryCallCacheProvider;

        private Provider providePersistCacheProvider;

        private Provider provideGetCallHistoryCommandProvider;

        private Provider provideGetContactsCommandProvider;

        private Provider provideContactsCommandProvider;

        private Provider provideInMemoryCacheProvider;

        private Provider provideGetCallerNameCommandProvider;

        private Provider provideLoadMediaCommandProvider;

        private Provider provideSyncUserSettingsCommandProvider;

        private Provider provideLoadFullUserDataCommandProvider;

        private Provider provideGetEditContactUriCommandProvider;

        private Provider provideEnableAutoreplyCommandProvider;

        private Provider provideNotificationManagerProvider;

        private Provider provideLoadVideoThumbnailCommandProvider;

        private Provider provideCommandServiceProvider;

        private Provider provideGetTextingEnabledCommandProvider;

        /**
         * Cached AppRoomDatabase (id 18). All five DAO providers (ids 17, 24, 32, 37 and 57) read
         * this one database.
         */
        private Provider provideMassageDatabaseProvider;

        private Provider provideCallForwardingHelperProvider;

        private Provider provideSaveCallForwardingActionProvider;

        private Provider provideCallApiHelperProvider;

        private Provider providePubNubAuthCommandProvider;

        private Provider provideContactsDetailsCommandProvider;

        private Provider provideLoadFullUserDetailsCommandProvider;

        private Provider provideUnifiedInboxApiProvider;

        private Provider provideUnifiedConversationsRetrofitProvider;

        /**
         * Cached DAO for unified conversations (id 32), read by the conversations repository case
         * (id 29).
         */
        private Provider unifiedConversationsDaoProvider;

        /**
         * Unlike most provider fields it holds a plain SwitchingProvider without DoubleCheck, so
         * each get() builds a new InboxRepository. Each field or Lazy that reads it ends up with
         * its own repository object.
         */
        private Provider inboxRepositoryProvider;

        private Provider contactDaoProvider;

        /**
         * Holds the uncached SwitchingProvider 23. bindContactRepositoryProvider wraps that same
         * object in DoubleCheck, and the rest of this class reads the wrapper.
         */
        private Provider contactRepositoryImplProvider;

        /**
         * The cached ContactRepository. Because ContactRepositoryImpl is injected inside case 23,
         * the cached object has all its fields set before any caller receives it.
         */
        private Provider bindContactRepositoryProvider;

        /**
         * Holds the uncached SwitchingProvider 29. bindConversationsRepositoryProvider is the
         * cached wrapper around it, and the wrapper is the field the rest of the class reads.
         */
        private Provider conversationsRepositoryImplProvider;

        private Provider bindConversationsRepositoryProvider;

        private Provider chatAudioStateMediatorProvider;

        private Provider provideVibratorProvider;

        private Provider provideAudioManagerProvider;

        private Provider connectivityUtilProvider;

        private Provider provideInputMethodManagerProvider;

        private Provider provideDownloadManagerProvider;

        private Provider provideRxSensorManagerProvider;

        private Provider provideSensorManagerProvider;

        private Provider provideSetDefaultCustomGreetingProvider;

        /**
         * Cached FeatureFlag (id 39), built from the manager at id 40. ConnectivityUtil,
         * UnifiedViewFlag, PubNubAuthCommand and several receivers and services depend on it.
         */
        private Provider provideFeatureFlagProvider;

        private Provider providePubNubHelperProvider;

        private Provider provideGreetingHelperProvider;

        private Provider provideNetworkHelperProvider;

        private Provider provideVoipNotificationHelperProvider;

        private Provider providePubNubEventServiceProvider;

        private Provider provideContactSyncRetrofitProvider;

        private Provider provideGHMApplicationProvider;

        private Provider providePubNubEDGEHelperProvider;

        private Provider squatchManagerProvider;

        /**
         * Cached toggle cache (id 41), built from Context and Gson. The manager at id 40 reads it.
         */
        private Provider sharePrefToggleCacheProvider;

        private Provider unleashManagerProvider;

        private Provider provideContactHelperProvider;

        /**
         * Cached UnifiedViewFlag (id 38). Asking for it first builds FeatureFlag, the manager at
         * id 40 and the toggle cache at id 41, in that order of need.
         */
        private Provider unifiedViewFlagProvider;

        /**
         * Module references kept for the SwitchingProvider cases, which pass them to the static
         * factory methods at get() time rather than at construction.
         */
        private final AppModule appModule;

        private final DataModule dataModule;

        private final ServiceModule serviceModule;

        private final RootModule rootModule;

        private final ApiModule apiModule;

        private final HelperModule helperModule;

        private final JanetModule janetModule;

        private final CachedPipeModule cachedPipeModule;

        private final FeatureFlagModule featureFlagModule;

        private final CacheModule cacheModule;

        private final NetworkModule networkModule;

        private final AuthenticationModule authenticationModule;

        private final WAFModule wAFModule;

        /**
         * Assigns every module field first and only then creates the providers. No provider is
         * asked for a value here, so when the constructor returns the graph holds no objects yet;
         * each one is built the first time something requests it.
         */
        private AppComponentImpl(RootModule rootModuleParam, ApiModule apiModuleParam,
                JanetModule janetModuleParam, AppModule appModuleParam, DataModule dataModuleParam,
                ServiceModule serviceModuleParam, HelperModule helperModuleParam,
                CachedPipeModule cachedPipeModuleParam, FeatureFlagModule featureFlagModuleParam,
                CacheModule cacheModuleParam, AuthenticationModule authenticationModuleParam,
                NetworkModule networkModuleParam, WAFModule wAFModuleParam) {
            this.appModule = appModuleParam;
            this.dataModule = dataModuleParam;
            this.rootModule = rootModuleParam;
            this.serviceModule = serviceModuleParam;
            this.apiModule = apiModuleParam;
            this.helperModule = helperModuleParam;
            this.janetModule = janetModuleParam;
            this.networkModule = networkModuleParam;
            this.authenticationModule = authenticationModuleParam;
            this.wAFModule = wAFModuleParam;
            this.cachedPipeModule = cachedPipeModuleParam;
            this.featureFlagModule = featureFlagModuleParam;
            this.cacheModule = cacheModuleParam;
            // Both initialize methods only assign provider fields, and they run back to back.
            // Since values are produced lazily, a provider set in initialize may depend on one set
            // in initialize2, as Janet (id 11) depends on the command service (id 104).
            initialize(rootModuleParam, apiModuleParam, janetModuleParam, appModuleParam, dataModuleParam, serviceModuleParam, helperModuleParam, cachedPipeModuleParam, featureFlagModuleParam, cacheModuleParam, authenticationModuleParam, networkModuleParam, wAFModuleParam);
            initialize2(rootModuleParam, apiModuleParam, janetModuleParam, appModuleParam, dataModuleParam, serviceModuleParam, helperModuleParam, cachedPipeModuleParam, featureFlagModuleParam, cacheModuleParam, authenticationModuleParam, networkModuleParam, wAFModuleParam);
        }

        /**
         * Not cached. Each call asks NetworkModule for a Retrofit using the shared Application,
         * and authenticationApi(), and through it authRepository(), call this every time they run.
         */
        private Retrofit namedRetrofit() {
            return NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule, ((Application) (provideApplicationProvider.get())));
        }

        /**
         * Built over a Retrofit from namedRetrofit(), one per call. It does not use the core,
         * edge, contact-sync, unified-conversations or auth Retrofit providers.
         */
        private AuthenticationApi authenticationApi() {
            return AuthenticationModule_ProvideAuthenticationApiFactory.provideAuthenticationApi(authenticationModule, namedRetrofit());
        }

        /**
         * Makes a WAF configuration from the Application on each call. wAFTokenProvider() passes
         * the result straight into the token provider factory.
         */
        private WAFConfiguration wAFConfiguration() {
            return WAFModule_ProvideWAFConfigurationFactory.provideWAFConfiguration(wAFModule, ((Application) (provideApplicationProvider.get())));
        }

        /**
         * Each call makes a fresh configuration and then a token provider from it, both through
         * WAFModule, so no token provider is shared between AuthRepository objects.
         */
        private WAFTokenProvider wAFTokenProvider() {
            return WAFModule_ProvideWAFTokenProviderFactory.provideWAFTokenProvider(wAFModule, wAFConfiguration(), ((Application) (provideApplicationProvider.get())));
        }

        /**
         * Assembles an AuthRepository from a new AuthenticationApi, the cached Context and
         * SharedData, and a new WAFTokenProvider. Nothing here is cached, so refreshTokenAction(),
         * aPITextingRepository() and the conversations repository case each get their own
         * repository with its own Retrofit and WAF objects.
         */
        private AuthRepository authRepository() {
            return AuthenticationModule_BindAuthenticationRepositoryFactory.bindAuthenticationRepository(authenticationModule, authenticationApi(), ((Context) (provideContextProvider.get())), ((SharedData) (provideSharedDataProvider.get())), wAFTokenProvider());
        }

        /**
         * Creates a new RefreshTokenAction object, not the ActionPipe held in
         * provideRefreshTokenActionProvider. It reads the cached UserDataHelper, VoipHelper and
         * Janet, so calling it forces those singletons to exist. The OkHttp case (id 8) and
         * PubNubFCMService injection call it.
         */
        private RefreshTokenAction refreshTokenAction() {
            return new RefreshTokenAction(((UserDataHelper) (provideUserManagerProvider.get())), ((VoipHelper) (provideVoipHelperProvider.get())), ((Janet) (provideJanetProvider.get())), authRepository(), new TrackEventCase());
        }

        /**
         * Wraps the cached ITextingAPI interface (id 6) in a new TextingAPI on every call. Both
         * aPITextingRepository() and GetTextingEnabledCommand injection use it.
         */
        private TextingAPI textingAPI() {
            return new TextingAPI(((TextingAPI.ITextingAPI) (provideTextingApiProvider.get())));
        }

        /**
         * New EdgeService per call over the shared Context and EdgeApi. Several inject methods
         * call this, so each injected object holds its own EdgeService while all share one EdgeApi
         * and edge Retrofit.
         */
        private EdgeService edgeService() {
            return new EdgeService(((Context) (provideContextProvider.get())), ((EdgeApi) (provideEdgeApiProvider.get())));
        }

        /**
         * Reads device contacts through the shared ContentResolver and the Application. A new
         * instance is made for every APITextingRepository.
         */
        private NativeContactRepository nativeContactRepository() {
            return new NativeContactRepository(((ContentResolver) (provideContentResolverProvider.get())), ((Application) (provideApplicationProvider.get())));
        }

        /**
         * Builds a complete texting repository on every call, with a fresh TextingAPI,
         * EdgeService, NativeContactRepository and AuthRepository, the cached logout pipe, a
         * separate new LogoutUserAction and a new TrackEventCase. Because nothing here is cached,
         * textingRepository() and each inject method that calls this hand out distinct
         * repositories. State held inside one repository object is not seen by another, though
         * they share the cached DAO and helpers.
         */
        private APITextingRepository aPITextingRepository() {
            return new APITextingRepository(textingAPI(), ((UserDataHelper) (provideUserManagerProvider.get())), edgeService(), ((MessageDataDao) (provideMessageDataDaoProvider.get())), nativeContactRepository(), ((PhoneHelper) (providePhoneHelperProvider.get())), ((QualtricsManager) (qualtricsManagerProvider.get())), authRepository(), ((ActionPipe) (provideLogoutUserActionProvider.get())), new LogoutUserAction(), new TrackEventCase());
        }

        /**
         * New BlockNumberAPI per call over the Context and the IBlockNumberAPI interface from the
         * core Retrofit (id 28).
         */
        private BlockNumberAPI blockNumberAPI() {
            return new BlockNumberAPI(((Context) (provideContextProvider.get())), ((BlockNumberAPI.IBlockNumberAPI) (provideBlockNumberApiProvider.get())));
        }

        /**
         * Combines the unified inbox API, which has its own Retrofit (ids 30 and 31), with the
         * shared EdgeApi. In this class only case 29 calls it, when the conversations repository
         * is first built.
         */
        private UnifiedInboxService unifiedInboxService() {
            return new UnifiedInboxService(((Context) (provideContextProvider.get())), ((UnifiedInboxApi) (provideUnifiedInboxApiProvider.get())), ((EdgeApi) (provideEdgeApiProvider.get())));
        }

        /**
         * A thin wrapper over the cached CoreApi. Each inject method that needs a CoreService gets
         * a new wrapper, but all of them use the same CoreApi and core Retrofit.
         */
        private CoreService coreService() {
            return new CoreService(((CoreApi) (provideCoreApiProvider.get())));
        }

        /**
         * A new handler per call, all built over the one cached ExecutorService from id 43.
         */
        private AndroidUsecaseHandler androidUsecaseHandler() {
            return new AndroidUsecaseHandler(((ExecutorService) (provideExecutorServiceProvider.get())));
        }

        /**
         * Takes the contact repository from bindContactRepositoryProvider, so this use case shares
         * the cached ContactRepositoryImpl instead of building another. A new use case is built
         * per call.
         */
        private SyncGrasshopperNumberContactUseCase syncGrasshopperNumberContactUseCase() {
            return new SyncGrasshopperNumberContactUseCase(((Context) (provideContextProvider.get())), ((UserDataHelper) (provideUserManagerProvider.get())), ((Gson) (provideGsonProvider.get())), ((ContactRepository) (bindContactRepositoryProvider.get())));
        }

        /**
         * New VoiceMailAPI per call over the cached greeting interface (id 46). Every greeting
         * action injection calls this.
         */
        private VoiceMailAPI voiceMailAPI() {
            return new VoiceMailAPI(((VoiceMailAPI.IVoiceMailGreetingAPI) (provideVoiceMailGreetingApiProvider.get())));
        }

        /**
         * Wraps the ThirdPartyApi from id 47, which ApiModule builds without any Retrofit from
         * this component. Used by GetCallerNameCommand and LoadMediaCommand.
         */
        private ThirdPartyService thirdPartyService() {
            return new ThirdPartyService(((ThirdPartyApi) (provideThirdPartyApiProvider.get())));
        }

        /**
         * New AutoreplyAPI per call over the cached autoreply interface (id 49), itself built on
         * the core Retrofit.
         */
        private AutoreplyAPI autoreplyAPI() {
            return new AutoreplyAPI(((AutoreplyAPI.IAutoreplyAPI) (provideAutoreplyApiProvider.get())));
        }

        /**
         * Built over the shared RxPreferences. Only GetTextingEnabledCommand injection asks for
         * it.
         */
        private AutoreplySettings autoreplySettings() {
            return new AutoreplySettings(((RxPreferences) (providePreferencesProvider.get())));
        }

        /**
         * Each call makes a new DummyContactStorageImpl over the shared ContentResolver. The
         * restore, insert and update use cases below each hold their own storage object, and so
         * does contactStorage().
         */
        private DummyContactStorageImpl dummyContactStorageImpl() {
            return new DummyContactStorageImpl(((ContentResolver) (provideContentResolverProvider.get())));
        }

        private RestoreContactUsecase restoreContactUsecase() {
            // New use case and new storage per call; IncomingPstnCallReceiver injection is its
            // only caller here.
            return new RestoreContactUsecase(dummyContactStorageImpl());
        }

        /**
         * Two steps: PutContactUsecase_Factory.newInstance runs the constructor with the cached
         * ContactRepository, and injectPutContactUsecase then sets the contacts-from-time pipe and
         * preferences. The helper returns the object only after the second step, so callers never
         * see it half set.
         */
        private PutContactUsecase putContactUsecase() {
            return injectPutContactUsecase(PutContactUsecase_Factory.newInstance(((ContactRepository) (bindContactRepositoryProvider.get()))));
        }

        private InsertContactUsecase insertContactUsecase() {
            return new InsertContactUsecase(dummyContactStorageImpl());
        }

        private UpdateContactUsecase updateContactUsecase() {
            return new UpdateContactUsecase(dummyContactStorageImpl());
        }

        /**
         * Composes the two use cases above. One call therefore yields two separate
         * DummyContactStorageImpl instances, one inside each inner use case.
         */
        private InsertAndUpdateContactUsecase insertAndUpdateContactUsecase() {
            return new InsertAndUpdateContactUsecase(insertContactUsecase(), updateContactUsecase());
        }

        /**
         * New mapper per call using the shared PhoneHelper. The contactMapper() accessor and
         * PubNubFCMService injection each get their own.
         */
        private ContactMapperImpl contactMapperImpl() {
            return new ContactMapperImpl(((PhoneHelper) (providePhoneHelperProvider.get())));
        }

        /**
         * Storage over the cached InstantResponseService (id 111), which comes from the core
         * Retrofit. Both instantResponseStorage() and the autoreply state repository build one
         * through here.
         */
        private APIInstantResponseStorage aPIInstantResponseStorage() {
            return new APIInstantResponseStorage(((InstantResponseService) (provideInstantResponseServiceProvider.get())));
        }

        /**
         * Each call builds a new repository and a new storage beneath it. Nothing at this level is
         * cached.
         */
        private APIAutoreplyStateRepository aPIAutoreplyStateRepository() {
            return new APIAutoreplyStateRepository(aPIInstantResponseStorage());
        }
        /**
         * Assigns provider fields only, and the ids need not follow field order. What matters is
         * the pairing: provideMessageDataDaoProvider must stay paired with id 17, because its
         * readers cast the value to MessageDataDao, and id 17 in turn reads id 18 for the
         * database.
         */
        private void initialize(RootModule module, ApiModule module1, JanetModule module2, AppModule module3,
                DataModule module4, ServiceModule module5, HelperModule module6, CachedPipeModule module7,
                FeatureFlagModule module8, CacheModule module9, AuthenticationModule module10, NetworkModule module11,
                WAFModule module12) {
            // DoubleCheck.provider caches the first value and returns it on every later get(),
            // with locking so concurrent first calls still build only one. The Application from
            // case 0 is thus obtained once.
            provideApplicationProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
            provideContextProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
            provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
            // Preferences (id 1) depend on Context (id 2) and Gson (id 3). Assigning this field
            // after theirs is not required, because case 1 reads those providers only when its own
            // get() runs.
            providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
            provideUserManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
            provideHistoryCallCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
            provideGHMApplicationProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
            // VoipHelper (id 9) reads the GHMApplication binding (id 10) assigned on the line
            // above. Either order would work for the same lazy reason.
            provideVoipHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
            provideJanetProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));
            provideSharedDataProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
            provideRefreshTokenActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
            // OkHttp (id 8) has the widest reach of these early bindings. Its case calls
            // refreshTokenAction(), which pulls UserDataHelper, VoipHelper, Janet and a whole
            // AuthRepository chain, and it also reads the refresh-token pipe (id 13).
            provideOkHttpProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
            provideGsonProvider2 = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));
            // The core Retrofit (id 7) takes OkHttp only as a Lazy, so creating the Retrofit runs
            // case 8 only if the module factory calls get() on that Lazy.
            provideCoreRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
            provideTextingApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
            provideEdgeRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 16));
            provideEdgeApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 15));
            // The database (id 18) must be cached so every DAO shares one AppRoomDatabase; the
            // message DAO on the next line reads it.
            provideMassageDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 18));
            provideMessageDataDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 17));
            provideContentResolverProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 19));
            providePhoneHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 20));
            qualtricsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 21));
            provideLogoutUserActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 22));
            contactDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 24));
            provideContactSyncActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 25));
            provideDeleteBlockNumberActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 26));
            provideSaveBlockNumberActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 27));
            provideBlockNumberApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 28));
            // The assignment inside the call keeps the uncached SwitchingProvider 23 in
            // contactRepositoryImplProvider, while bindContactRepositoryProvider becomes its
            // cached wrapper. Only the wrapper ensures one ContactRepositoryImpl per component.
            bindContactRepositoryProvider = DoubleCheck.provider(contactRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl,
                    23));
            provideUnifiedConversationsRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    31));
            provideUnifiedInboxApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 30));
            unifiedConversationsDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 32));
            // Same pattern as the contact repository. The raw SwitchingProvider 29 goes into
            // conversationsRepositoryImplProvider and the DoubleCheck wrapper into
            // bindConversationsRepositoryProvider, which is the field the rest of this class uses.
            bindConversationsRepositoryProvider = DoubleCheck.provider(conversationsRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl,
                    29));
            provideCallForwardingHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 33));
            provideCoreApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 34));
            provideGetCallHistoryCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 35));
            provideInboxMessageDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 37));
            // No DoubleCheck here. Every get() on this provider builds a new InboxRepository with
            // a new CoreService, while its DAO, preferences and UserDataHelper remain the shared
            // cached ones.
            inboxRepositoryProvider = new SwitchingProvider<>(appComponentImpl, 36);
            // These four form a chain: UnifiedViewFlag (38) needs FeatureFlag (39), which needs
            // the manager at 40, which needs the toggle cache at 41. Requesting the flag first
            // builds all four, innermost first.
            sharePrefToggleCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 41));
            unleashManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 40));
            provideFeatureFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 39));
            unifiedViewFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 38));
            provideSaveSyncAccessPointsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 42));
            // Cached ExecutorService (id 43), built by DataModule with no arguments. Every
            // AndroidUsecaseHandler created by androidUsecaseHandler() is handed this one
            // executor.
            provideExecutorServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 43));
            provideContactHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 44));
            provideGreetingHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 45));
            provideVoiceMailGreetingApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 46));
            provideThirdPartyApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 47));
            provideLoadMediaCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 48));
            provideAutoreplyApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 49));
            providePubNubEventServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 50));
            provideNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 51));
            // The pipe set (id 52) comes from CachedPipeModule without arguments. UserDataHelper
            // receives it only through a Lazy.
            providePipesProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 52));
            provideVoipNotificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 53));
            connectivityUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 54));
            // The CreatePSTNCallCommand pipe (id 55) is the one OutgoingCallReceiver injection and
            // provideCreatePSTNCallAction() both return.
            provideCreatePSTNCallActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 55));
            providePubNubHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 56));
            provideHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 57));
            chatAudioStateMediatorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 58));
            provideAudioManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 59));
            provideNetworkHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 60));
            provideSyncUserSettingsCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 61));
            providePubNubAuthCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 62));
            provideSavePushSettingsActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 63));
            provideGetContactsFromTimeActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    64));
            provideGetUserOnboardingProgressActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    65));
            provideVoipPubNubHeperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 66));
            provideLoadFullUserDetailsCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    67));
            // The contact-sync Retrofit (id 68) backs every ContactSyncAPI built by
            // provideContactSyncApi(), even though that accessor makes a new API object each call.
            provideContactSyncRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 68));
            provideAuthRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 70));
            // The auth API (id 69) reads the auth Retrofit (id 70). Like the core, edge,
            // contact-sync and unified-conversations Retrofits, it takes OkHttp as a Lazy over the
            // same cached provider, so once the client exists all five share it.
            provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 69));
            provideSaveCallForwardingActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 71));
            provideGetCallForwardingActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 72));
            provideGetSmsListActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 73));
            provideGetMessagesListForTheUnifiedViewProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    74));
            provideUploadGreetingActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 75));
            provideDeleteGreetingActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 76));
            provideSaveUserDetailsActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 77));
            provideSaveCallDestinationActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    78));
            provideDeleteCallDestinationActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    79));
            provideSetDefaultCustomGreetingProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 80));
            provideGetActiveGreetingActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 81));
            provideGetBlockNumberListActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 82));
            provideLoadFullUserDataCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 83));
            provideGetUserDetailsActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 84));
            provideSetUserOnboardingProgressActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    85));
            provideGetUserBannersActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 86));
            provideUpdateUserBannerActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 87));
            provideUpdateUserContactSettingsActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    88));
            provideContactsCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 89));
            provideContactsDetailsCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 90));
            provideAuthenticateActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 91));
            provideLoadVideoThumbnailCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    92));
            provideGetEditContactUriCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 93));
            provideGetCallerNameCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 94));
            provideGetExtensionActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 95));
            provideRestorePasswordCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 96));
            provideGetContactsCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 97));
        }

        /**
         * Continues the assignments for ids 98 through 113. Ids 100 and above are served by get1
         * in SwitchingProvider, while 98 and 99 still go to get0.
         */
        private void initialize2(RootModule module, ApiModule module1, JanetModule module2, AppModule module3,
                DataModule module4, ServiceModule module5, HelperModule module6, CachedPipeModule module7,
                FeatureFlagModule module8, CacheModule module9, AuthenticationModule module10, NetworkModule module11,
                WAFModule module12) {
            provideGetAutoreplyActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 98));
            provideSaveAutoreplyActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 99));
            provideGetTextingEnabledCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    100));
            provideEnableAutoreplyCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 101));
            squatchManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 102));
            provideCallApiHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 103));
            // The command service (id 104) is what provideServices() puts into the set that the
            // Janet case (id 11) consumes. Janet's provider is assigned in initialize and resolves
            // this one only when Janet is first built.
            provideCommandServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 104));
            provideSensorManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 106));
            // RxSensorManager (id 105) wraps the SensorManager from id 106, assigned on the line
            // above. Requesting 105 builds 106 first.
            provideRxSensorManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 105));
            provideVibratorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 107));
            provideInputMethodManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 108));
            provideDownloadManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 109));
            providePubNubEDGEHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 110));
            provideInstantResponseServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 111));
            provideInMemoryCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 112));
            providePersistCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 113));
        }

        /**
         * Only the Janet field is set on this command; it receives no other dependency from this
         * component.
         */
        @Override
        public void inject(LoadFullUserDetailsCommand command) {
            LoadFullUserDetailsCommand loadFullUserDetailsCommand = command;
            injectLoadFullUserDetailsCommand(loadFullUserDetailsCommand);
        }

        /**
         * Delegates to injectLoadFullUserDataCommand, which fills six fields, including a new
         * texting repository and a new InboxRepository taken from the uncached provider.
         */
        @Override
        public void inject(LoadFullUserDataCommand command) {
            LoadFullUserDataCommand loadFullUserDataCommand = command;
            injectLoadFullUserDataCommand(loadFullUserDataCommand);
        }

        /**
         * Each injection gives the command a new AuthService and a new texting repository. The
         * contact and conversations repositories are the cached ones.
         */
        @Override
        public void inject(AuthenticateCommand command) {
            AuthenticateCommand authenticateCommand = command;
            injectAuthenticateCommand(authenticateCommand);
        }

        /**
         * Sets the call-forwarding helper, the user manager and a new CoreService; the helper is
         * the cached one from id 33.
         */
        @Override
        public void inject(DeleteCallDestinationAction action) {
            DeleteCallDestinationAction deleteCallDestinationAction = action;
            injectDeleteCallDestinationAction(deleteCallDestinationAction);
        }

        /**
         * Five fields, one of them a new CoreService. The application, shared data,
         * call-forwarding helper and user manager are cached.
         */
        @Override
        public void inject(GetCallForwardingAction action) {
            GetCallForwardingAction getCallForwardingAction = action;
            injectGetCallForwardingAction(getCallForwardingAction);
        }

        /**
         * Mirrors the delete-destination action but also receives the Application. Each injection
         * builds a new CoreService.
         */
        @Override
        public void inject(SaveCallForwardingAction action) {
            SaveCallForwardingAction saveCallForwardingAction = action;
            injectSaveCallForwardingAction(saveCallForwardingAction);
        }

        /**
         * The onboarding-progress getter and setter receive the same set of dependencies: the
         * Application, UserDataHelper and a new UserService.
         */
        @Override
        public void inject(GetUserOnboardingProgressAction action) {
            GetUserOnboardingProgressAction getUserOnboardingProgressAction = action;
            injectGetUserOnboardingProgressAction(getUserOnboardingProgressAction);
        }

        /**
         * Builds a new UserService for this action over the shared CoreApi. The other fields are
         * cached.
         */
        @Override
        public void inject(GetUserDetailsAction action) {
            GetUserDetailsAction getUserDetailsAction = action;
            injectGetUserDetailsAction(getUserDetailsAction);
        }
        /**
         * Each call resolves the providers at that moment, so injecting an object before the
         * singletons it needs exist creates them here, on the caller's thread.
         */
        @Override
        public void inject(SetUserOnboardingProgressAction action) {
            injectSetUserOnboardingProgressAction(action);
        }

        @Override
        public void inject(GetUserBannersAction action) {
            // Same three dependencies as the onboarding actions; only the UserService is new per
            // injection.
            injectGetUserBannersAction(action);
        }

        @Override
        public void inject(UpdateUserBannerAction action) {
            injectUpdateUserBannerAction(action);
        }

        @Override
        public void inject(UpdateUserContactSettingsAction action) {
            injectUpdateUserContactSettingsAction(action);
        }

        /**
         * The widest action injection: eight fields, including a new texting repository, a new
         * CoreService, a new use-case handler and a new contact-number sync use case, plus the
         * cached save-access-points pipe.
         */
        @Override
        public void inject(GetAccessPointAction action) {
            injectGetAccessPointAction(action);
        }

        @Override
        public void inject(GetExtensionCommand command) {
            // Gets the Application, UserDataHelper and a new CoreService built over the shared
            // CoreApi.
            injectGetExtensionCommand(command);
        }

        @Override
        public void inject(GetCallHistoryCommand command) {
            // Receives nine fields, among them the cached HistoryCallCache and a new
            // TrackEventDataCase per injection.
            injectGetCallHistoryCommand(command);
        }

        @Override
        public void inject(CreatePSTNCallCommand command) {
            // Eight fields, with a new EdgeService, a new CoreService and a new TrackEventCase
            // built for each command.
            injectCreatePSTNCallCommand(command);
        }

        @Override
        public void inject(GetMessageListAction action) {
            // Seven fields; the texting repository and EdgeService here are new objects, separate
            // from those given to any other injected object.
            injectGetMessageListAction(action);
        }

        @Override
        public void inject(UploadGreetingAction action) {
            // Greeting actions all use the GHMApplication binding (id 10) instead of the
            // Application binding (id 0), together with a new VoiceMailAPI.
            injectUploadGreetingAction(action);
        }

        @Override
        public void inject(DeleteGreetingAction action) {
            injectDeleteGreetingAction(action);
        }

        @Override
        public void inject(ContactsDetailsCommand command) {
            // Only the Application is set on this command.
            injectContactsDetailsCommand(command);
        }

        @Override
        public void inject(ContactsCommand command) {
            // The Application and the cached PhoneHelper are the only fields set.
            injectContactsCommand(command);
        }

        @Override
        public void inject(SaveUserDetailsAction action) {
            injectSaveUserDetailsAction(action);
        }

        @Override
        public void inject(SaveCallDestinationAction action) {
            injectSaveCallDestinationAction(action);
        }

        @Override
        public void inject(SetDefaultCustomGreeting greeting) {
            // Same dependencies as the upload-greeting action: application, preferences, greeting
            // helper, user manager and a new VoiceMailAPI.
            injectSetDefaultCustomGreeting(greeting);
        }

        @Override
        public void inject(SavePushSettingsAction action) {
            // Receives the Context binding in a field injected as application, plus the user
            // manager and a new CoreService.
            injectSavePushSettingsAction(action);
        }

        @Override
        public void inject(GetEditContactUriCommand command) {
            // Two cached fields, the Application and PhoneHelper.
            injectGetEditContactUriCommand(command);
        }

        @Override
        public void inject(GetGreetingAction action) {
            injectGetGreetingAction(action);
        }

        @Override
        public void inject(GetGreetingListAction action) {
            injectGetGreetingListAction(action);
        }

        @Override
        public void inject(GetActiveGreetingAction action) {
            injectGetActiveGreetingAction(action);
        }

        @Override
        public void inject(GetCallerNameCommand command) {
            // Gets the user manager and a new ThirdPartyService built over the ThirdPartyApi from
            // id 47.
            injectGetCallerNameCommand(command);
        }

        @Override
        public void inject(GetContactsFromTimeAction action) {
            // Uses provideContactSyncApi(), so each injected action holds a new ContactSyncAPI
            // over the shared contact-sync Retrofit.
            injectGetContactsFromTimeAction(action);
        }

        @Override
        public void inject(ContactSyncAction action) {
            // Like the contacts-from-time action, it gets a new ContactSyncAPI, here together with
            // a new TrackEventCase.
            injectContactSyncAction(action);
        }

        @Override
        public void inject(SyncUserSettingsCommand command) {
            // Four cached fields: Application, PhoneHelper, UserDataHelper and Janet.
            injectSyncUserSettingsCommand(command);
        }

        @Override
        public void inject(SaveBlockNumberAction action) {
            // Block-number actions each get their own BlockNumberAPI. The save action also
            // receives PhoneHelper and the user manager.
            injectSaveBlockNumberAction(action);
        }

        @Override
        public void inject(DeleteBlockNumberAction action) {
            injectDeleteBlockNumberAction(action);
        }

        @Override
        public void inject(GetBlockNumberListAction action) {
            injectGetBlockNumberListAction(action);
        }

        @Override
        public void inject(GetContactCommand command) {
            // Only Janet is set on this command.
            injectGetContactCommand(command);
        }

        @Override
        public void inject(SaveSyncAccessPoints points) {
            // The history pipe and HistoryCallCache are cached, while the InboxRepository comes
            // from the uncached provider and is new per injection.
            injectSaveSyncAccessPoints(points);
        }

        @Override
        public void inject(RestorePasswordCommand command) {
            // Gets the Application and a new AuthService built from the context, the auth API (id
            // 69) and the core API.
            injectRestorePasswordCommand(command);
        }

        @Override
        public void inject(LoadVideoThumbnailCommand command) {
            // Receives the shared LoadMediaCommand pipe (id 48) and the Application.
            injectLoadVideoThumbnailCommand(command);
        }

        @Override
        public void inject(LoadMediaCommand command) {
            injectLoadMediaCommand(command);
        }

        @Override
        public void inject(GetContactsCommand command) {
            // All four fields are cached, including the contact repository from
            // bindContactRepositoryProvider.
            injectGetContactsCommand(command);
        }

        @Override
        public void inject(PubNubAuthCommand command) {
            // Seven fields; the FeatureFlag here comes from id 39, which builds the manager at id
            // 40 and its toggle cache on first use.
            injectPubNubAuthCommand(command);
        }

        @Override
        public void inject(GetAutoreplyAction action) {
            // Autoreply actions each receive a new AutoreplyAPI over the cached autoreply
            // interface.
            injectGetAutoreplyAction(action);
        }

        @Override
        public void inject(SaveAutoreplyAction action) {
            injectSaveAutoreplyAction(action);
        }

        @Override
        public void inject(GetTextingEnabledCommand command) {
            // The only injection that asks for autoreplySettings(); it also gets a new TextingAPI.
            injectGetTextingEnabledCommand(command);
        }

        @Override
        public void inject(EnableAutoreplyCommand command) {
            injectEnableAutoreplyCommand(command);
        }

        @Override
        public void inject(GetUnifiedConversationMessagesListAction action) {
            // Receives Janet, the Application, the cached conversations repository and a new
            // texting repository.
            injectGetUnifiedConversationMessagesListAction(action);
        }

        @Override
        public void inject(GHMApplication application) {
            // Injects the application object itself. This pulls the HistoryCallCache (id 5) and
            // PubNubEventService (id 50) singletons, which are built from the Application binding
            // held by AppModule.
            injectGHMApplication(application);
        }

        @Override
        public void inject(UserDataHelper helper) {
            // Fills a UserDataHelper's fields. The pipe set arrives as a Lazy, so it is built on
            // first use rather than during injection.
            injectUserDataHelper(helper);
        }

        @Override
        public void inject(AccessPointSelector selector) {
            // Five fields; the texting repository is new per injection while the conversations
            // repository and UnifiedViewFlag are cached.
            injectAccessPointSelector(selector);
        }

        @Override
        public void inject(VoipHelper helper) {
            // Eleven fields. Several of them, such as NotificationManager and ConnectivityUtil,
            // are cached and shared with other injected objects.
            injectVoipHelper(helper);
        }

        @Override
        public void inject(EndCallReceiver receiver) {
            // Receives the cached VoipHelper and VoipNotificationHelper, both created through
            // HelperModule from the GHMApplication binding.
            injectEndCallReceiver(receiver);
        }

        @Override
        public void inject(IncomingPstnCallReceiver receiver) {
            // The restore use case and the use-case handler are new per injection; the user
            // manager and FeatureFlag are cached.
            injectIncomingPstnCallReceiver(receiver);
        }

        @Override
        public void inject(AccessPointListItem item) {
            injectAccessPointListItem(item);
        }

        @Override
        public void inject(SyncSettingsView view) {
            // The settings view gets only the cached PhoneHelper.
            injectSyncSettingsView(view);
        }

        @Override
        public void inject(ContactDetailsCursorAdapter adapter) {
            injectContactDetailsCursorAdapter(adapter);
        }

        @Override
        public void inject(OutgoingCallReceiver receiver) {
            // Six fields, including the cached CreatePSTNCallCommand pipe (id 55).
            injectOutgoingCallReceiver(receiver);
        }

        @Override
        public void inject(HistoryCallCache cache) {
            // Sets four fields on the cache; the DAO is the history DAO (id 57) read from the
            // shared database.
            injectHistoryCallCache(cache);
        }

        @Override
        public void inject(PubNubEventService service) {
            // The conversations repository is injected as a Lazy, so it is not built until the
            // service first calls get() on it.
            injectPubNubEventService(service);
        }

        @Override
        public void inject(VoipNotificationHelper helper) {
            injectVoipNotificationHelper(helper);
        }

        @Override
        public void inject(VoipPubNubHelper helper) {
            injectVoipPubNubHelper(helper);
        }

        @Override
        public void inject(AudioControlView view) {
            // Sets the shared LoadMediaCommand pipe, the cached audio-state mediator and the
            // AudioManager.
            injectAudioControlView(view);
        }

        @Override
        public void inject(PubNubMAPIHelper helper) {
            // Delegates to injectPubNubMAPIHelper, which sets twenty fields and builds a
            // PutContactUsecase in two steps.
            injectPubNubMAPIHelper(helper);
        }

        @Override
        public void inject(PubNubEDGEHelper helper) {
            // Delegates to injectPubNubEDGEHelper, which sets fourteen fields, four of them new
            // objects per injection.
            injectPubNubEDGEHelper(helper);
        }

        @Override
        public void inject(PubNubFCMService service) {
            // Delegates to injectPubNubFCMService, the largest injection here at twenty fields.
            injectPubNubFCMService(service);
        }

        @Override
        public void inject(DeleteNotificationReceiver receiver) {
            injectDeleteNotificationReceiver(receiver);
        }

        @Override
        public void inject(BackgroundRefreshMAPI mapi) {
            // Four of the five fields are cached; the InboxRepository is new per injection.
            injectBackgroundRefreshMAPI(mapi);
        }

        @Override
        public void inject(BackgroundRefreshEDGE edge) {
            injectBackgroundRefreshEDGE(edge);
        }

        @Override
        public void inject(BackgroundRefreshWrapper wrapper) {
            // Only the UserDataHelper is set on the wrapper.
            injectBackgroundRefreshWrapper(wrapper);
        }

        /**
         * Accessors like this return the cached instance, so repeated calls give the same CoreApi,
         * which is built over the core Retrofit on first use.
         */
        @Override
        public CoreApi provideCoreApi() {
            return (CoreApi) provideCoreApiProvider.get();
        }

        /**
         * Same cached EdgeApi (id 15) that every EdgeService built by edgeService() wraps.
         */
        @Override
        public EdgeApi provideEdgeApi() {
            return (EdgeApi) provideEdgeApiProvider.get();
        }

        @Override
        public UnifiedInboxApi provideUnifiedInboxApi() {
            return (UnifiedInboxApi) provideUnifiedInboxApiProvider.get();
        }

        /**
         * Returns the ThirdPartyApi from id 47 despite the method name; it is the same object
         * behind thirdPartyService().
         */
        @Override
        public ThirdPartyApi provideFileDownloadApi() {
            return (ThirdPartyApi) provideThirdPartyApiProvider.get();
        }

        /**
         * Unlike the API accessors above, this creates a new ContactSyncAPI on each call, though
         * all of them share the cached contact-sync Retrofit (id 68).
         */
        @Override
        public ContactSyncAPI provideContactSyncApi() {
            return new ContactSyncAPI((Retrofit) provideContactSyncRetrofitProvider.get());
        }

        /**
         * Builds a new AuthService per call. The AuthenticationApi here is
         * com.common.dacmobile.AuthenticationApi from id 69, a different type from the
         * AuthenticationApi that authenticationApi() builds for AuthRepository.
         */
        @Override
        public AuthService provideAuthService() {
            return new AuthService((Context) provideContextProvider.get(),
                    (com.common.dacmobile.AuthenticationApi) provideAuthApiProvider.get(),
                    (CoreApi) provideCoreApiProvider.get());
        }

        /**
         * New UserService per call over the cached CoreApi. The user details, banner, contact
         * settings and onboarding actions each get their own.
         */
        @Override
        public UserService provideUserService() {
            return new UserService((CoreApi) provideCoreApiProvider.get());
        }

        /**
         * Returns the cached auth API from id 69, the same object every AuthService receives.
         */
        @Override
        public com.common.dacmobile.AuthenticationApi provideAuthApi() {
            return (com.common.dacmobile.AuthenticationApi) provideAuthApiProvider.get();
        }

        @Override
        public BlockNumberAPI.IBlockNumberAPI provideBlockNumberApi() {
            return (BlockNumberAPI.IBlockNumberAPI) provideBlockNumberApiProvider.get();
        }

        @Override
        public VoiceMailAPI.IVoiceMailGreetingAPI provideVoicemailApi() {
            return (VoiceMailAPI.IVoiceMailGreetingAPI) provideVoiceMailGreetingApiProvider.get();
        }

        @Override
        public TextingAPI.ITextingAPI provideTextingApi() {
            return (TextingAPI.ITextingAPI) provideTextingApiProvider.get();
        }

        /**
         * Returns the cached autoreply interface (id 49); every AutoreplyAPI built by
         * autoreplyAPI() wraps this same object.
         */
        @Override
        public AutoreplyAPI.IAutoreplyAPI provideAutoReplayApi() {
            return (AutoreplyAPI.IAutoreplyAPI) provideAutoreplyApiProvider.get();
        }

        /**
         * Pipe accessors return the one cached ActionPipe for an action type. The raw cast relies
         * on id 71 producing a pipe of SaveCallForwardingAction.
         */
        @Override
        public ActionPipe<SaveCallForwardingAction> provideSaveCallForwardingAction() {
            return (ActionPipe) provideSaveCallForwardingActionProvider.get();
        }

        @Override
        public ActionPipe<GetCallForwardingAction> provideGetCallForwardingAction() {
            return (ActionPipe) provideGetCallForwardingActionProvider.get();
        }

        @Override
        public ActionPipe<CreatePSTNCallCommand> provideCreatePSTNCallAction() {
            return (ActionPipe) provideCreatePSTNCallActionProvider.get();
        }

        /**
         * Returns the GetMessageListAction pipe built by case 73.
         */
        @Override
        public ActionPipe<GetMessageListAction> provideGetSmsListAction() {
            return (ActionPipe) provideGetSmsListActionProvider.get();
        }

        /**
         * Returns the GetUnifiedConversationMessagesListAction pipe from id 74, read through
         * provideGetMessagesListForTheUnifiedViewProvider.
         */
        @Override
        public ActionPipe<GetUnifiedConversationMessagesListAction> provideGetUnifiedMessagesAction() {
            return (ActionPipe) provideGetMessagesListForTheUnifiedViewProvider.get();
        }

        /**
         * The history pipe from id 35. LoadFullUserDataCommand, SaveSyncAccessPoints,
         * HistoryCallCache, PubNubMAPIHelper and BackgroundRefreshMAPI all receive this same
         * object.
         */
        @Override
        public ActionPipe<GetCallHistoryCommand> provideGetCallHistoryCommand() {
            return (ActionPipe) provideGetCallHistoryCommandProvider.get();
        }

        @Override
        public ActionPipe<UploadGreetingAction> provideUploadGreetingAction() {
            return (ActionPipe) provideUploadGreetingActionProvider.get();
        }

        @Override
        public ActionPipe<DeleteGreetingAction> provideDeleteGreetingAction() {
            return (ActionPipe) provideDeleteGreetingActionProvider.get();
        }

        @Override
        public ActionPipe<SaveUserDetailsAction> provideSaveUserDetailsAction() {
            return (ActionPipe) provideSaveUserDetailsActionProvider.get();
        }

        @Override
        public ActionPipe<SaveCallDestinationAction> provideSaveCallDestinationAction() {
            return (ActionPipe) provideSaveCallDestinationActionProvider.get();
        }

        /**
         * Returns the pipe from id 13, not a RefreshTokenAction object. refreshTokenAction() is
         * the separate helper that builds the action itself.
         */
        @Override
        public ActionPipe<RefreshTokenAction> provideRefreshTokenAction() {
            return (ActionPipe) provideRefreshTokenActionProvider.get();
        }

        /**
         * The cached logout pipe from id 22. It is the same pipe passed into every texting
         * repository and into the conversations repository.
         */
        @Override
        public ActionPipe<LogoutUserAction> provideLogoutUserAction() {
            return (ActionPipe) provideLogoutUserActionProvider.get();
        }

        @Override
        public ActionPipe<DeleteCallDestinationAction> provideDeleteCallDestinationAction() {
            return (ActionPipe) provideDeleteCallDestinationActionProvider.get();
        }

        @Override
        public ActionPipe<SetDefaultCustomGreeting> provideSetDefaultCustomGreeting() {
            return (ActionPipe) provideSetDefaultCustomGreetingProvider.get();
        }

        @Override
        public ActionPipe<GetActiveGreetingAction> provideGetActiveGreetingAction() {
            return (ActionPipe) provideGetActiveGreetingActionProvider.get();
        }

        @Override
        public ActionPipe<GetBlockNumberListAction> provideGetBlockNumberListAction() {
            return (ActionPipe) provideGetBlockNumberListActionProvider.get();
        }

        @Override
        public ActionPipe<SaveBlockNumberAction> provideSaveBlockNumberAction() {
            return (ActionPipe) provideSaveBlockNumberActionProvider.get();
        }

        @Override
        public ActionPipe<DeleteBlockNumberAction> provideDeleteBlockNumberAction() {
            return (ActionPipe) provideDeleteBlockNumberActionProvider.get();
        }

        /**
         * Returns the save-access-points pipe from id 42, also injected into GetAccessPointAction
         * and both PubNub helpers.
         */
        @Override
        public ActionPipe<SaveSyncAccessPoints> provideSaveSyncAccessPoints() {
            return (ActionPipe) provideSaveSyncAccessPointsProvider.get();
        }

        @Override
        public ActionPipe<SavePushSettingsAction> provideSavePushSettingsAction() {
            return (ActionPipe) provideSavePushSettingsActionProvider.get();
        }

        @Override
        public ActionPipe<LoadFullUserDetailsCommand> provideLoadFullUserDetailsCommand() {
            return (ActionPipe) provideLoadFullUserDetailsCommandProvider.get();
        }

        @Override
        public ActionPipe<LoadFullUserDataCommand> provideLoadFullUserDataCommand() {
            return (ActionPipe) provideLoadFullUserDataCommandProvider.get();
        }

        @Override
        public ActionPipe<GetUserDetailsAction> provideGetUserDetailsAction() {
            return (ActionPipe) provideGetUserDetailsActionProvider.get();
        }

        @Override
        public ActionPipe<GetUserOnboardingProgressAction> provideGetUserOnboardingProgressAction() {
            return (ActionPipe) provideGetUserOnboardingProgressActionProvider.get();
        }

        @Override
        public ActionPipe<SetUserOnboardingProgressAction> provideSetUserOnboardingProgressAction() {
            return (ActionPipe) provideSetUserOnboardingProgressActionProvider.get();
        }

        @Override
        public ActionPipe<GetUserBannersAction> provideGetUserBannersAction() {
            return (ActionPipe) provideGetUserBannersActionProvider.get();
        }

        @Override
        public ActionPipe<UpdateUserBannerAction> provideUpdateUserBannersAction() {
            return (ActionPipe) provideUpdateUserBannerActionProvider.get();
        }
    /**
     * Called only from SwitchingProvider case 23, right after the constructor runs with the
     * ContactDao. Every ContactRepositoryImpl this component hands out therefore has these seven
     * fields set before the provider returns it.
     */
    private ContactRepositoryImpl injectContactRepositoryImpl(ContactRepositoryImpl instance) {
      ContactRepositoryImpl_MembersInjector.injectContactSyncActionActionPipe(instance, (ActionPipe) provideContactSyncActionProvider.get());
      ContactRepositoryImpl_MembersInjector.injectContactUnblockNumberAction(instance, (ActionPipe) provideDeleteBlockNumberActionProvider.get());
      ContactRepositoryImpl_MembersInjector.injectContactBlockNumberAction(instance, (ActionPipe) provideSaveBlockNumberActionProvider.get());
      // A new BlockNumberAPI is made here, while the three pipes above are the shared cached ones
      // from ids 25, 26 and 27.
      ContactRepositoryImpl_MembersInjector.injectBlockNumberAPI(instance, blockNumberAPI());
      ContactRepositoryImpl_MembersInjector.injectContext(instance, (Context) provideContextProvider.get());
      ContactRepositoryImpl_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      ContactRepositoryImpl_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      return instance;
    }

    /**
     * The order of these calls does not change the result: each sets one field from an
     * independently resolved value. Resolving aPITextingRepository() here builds a new
     * AuthRepository and Retrofit chain each time a command is injected.
     */
    private AuthenticateCommand injectAuthenticateCommand(AuthenticateCommand instance) {
      AuthenticateCommand_MembersInjector.injectApp(instance, (Application) provideApplicationProvider.get());
      AuthenticateCommand_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      AuthenticateCommand_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      AuthenticateCommand_MembersInjector.injectHistoryCallCache(instance, (HistoryCallCache) provideHistoryCallCacheProvider.get());
      // provideAuthService() returns a new AuthService over the cached auth and core APIs.
      AuthenticateCommand_MembersInjector.injectAuthService(instance, provideAuthService());
      AuthenticateCommand_MembersInjector.injectTextingRepository(instance, aPITextingRepository());
      AuthenticateCommand_MembersInjector.injectContactsRepository(instance, (ContactRepository) bindContactRepositoryProvider.get());
      AuthenticateCommand_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) bindConversationsRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives the cached CallForwardingHelper (id 33), which itself needs UserDataHelper and
     * RxPreferences, plus a new CoreService.
     */
    private DeleteCallDestinationAction injectDeleteCallDestinationAction(
        DeleteCallDestinationAction instance) {
      DeleteCallDestinationAction_MembersInjector.injectCallingForwardingManager(instance, (CallForwardingHelper) provideCallForwardingHelperProvider.get());
      DeleteCallDestinationAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      DeleteCallDestinationAction_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    /**
     * Same pattern with the added Application and SharedData; only the CoreService is new per
     * injection.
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
     * Returns the GetCallerNameCommand pipe from id 94.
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
     * Reads provideGetExtensionActionProvider, id 95, which holds a pipe of GetExtensionCommand.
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
     * Returns the LoadMediaCommand pipe from id 48, the same one that AudioControlView and
     * LoadVideoThumbnailCommand receive.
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
     * Returns the cached set from id 52. The raw Set cast means the element type is not checked at
     * this point.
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

    /**
     * The manager at id 102 is built with no arguments and then cached.
     */
    @Override
    public SquatchManager provideSquatchManager() {
      return (SquatchManager) squatchManagerProvider.get();
    }

    /**
     * Returns the cached manager from id 40, the same one FeatureFlag and PubNubEventService use.
     */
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

    /**
     * Returns the Gson from id 3 (RootModule), not the converter factory from id 14.
     */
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

    /**
     * Served by the provider for id 10, separate from application() (id 0); both values come from
     * AppModule.
     */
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
     * Builds a new ImmutableSet on each call holding the one cached command service. The Janet
     * case (id 11) calls this once, when Janet is first built, because Janet is then cached.
     */
    @Override
    public Set<ActionService> provideServices() {
      return ImmutableSet.of((ActionService) provideCommandServiceProvider.get());
    }

    /**
     * The cached helper from id 33; the call-forwarding actions and VoipHelper hold this same
     * object.
     */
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

    /**
     * Returns the cached helper from id 56, built by DataModule from the Application.
     * HistoryCallCache, PubNubEventService, VoipPubNubHelper and PubNubFCMService all receive this
     * object.
     */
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

    /**
     * The database from id 18. All five DAO providers read this same cached instance.
     */
    @Override
    public AppRoomDatabase messageDatabase() {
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
     * Not cached: each call returns a new ContactMapperImpl.
     */
    @Override
    public ContactMapper contactMapper() {
      return contactMapperImpl();
    }

    /**
     * Each call builds a new repository over a new storage, both wrapping the cached
     * InstantResponseService.
     */
    @Override
    public AutoreplyStateRepository autoreplyStateRepository() {
      return aPIAutoreplyStateRepository();
    }

    /**
     * Each call builds a full new APITextingRepository, including its own AuthRepository chain.
     */
    @Override
    public TextingRepository textingRepository() {
      return aPITextingRepository();
    }

    @Override
    public ConversationsRepository conversationsRepository() {
      return (ConversationsRepository) bindConversationsRepositoryProvider.get();
    }

    @Override
    public ContactRepository contactRepository() {
      return (ContactRepository) bindContactRepositoryProvider.get();
    }

    /**
     * New handler per call, all using the one cached ExecutorService.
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
     * A new DummyContactStorageImpl per call over the shared ContentResolver.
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
     * Two Cache bindings are told apart by their providers: this in-memory one (id 112) needs no
     * arguments, while persistCache() (id 113) is built over RxPreferences.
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

    @Override
    public VoipPubNubHelper provideVoipPubNubHelper() {
      return (VoipPubNubHelper) provideVoipPubNubHeperProvider.get();
    }
    /**
     * Greeting actions use the GHMApplication binding (id 10) here instead of the Application
     * binding, and each gets a new VoiceMailAPI.
     */
    private SetDefaultCustomGreeting injectSetDefaultCustomGreeting(SetDefaultCustomGreeting instance) {
      SetDefaultCustomGreeting_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      SetDefaultCustomGreeting_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      SetDefaultCustomGreeting_MembersInjector.injectGreetingHelper(instance, (GreetingHelper) provideGreetingHelperProvider.get());
      SetDefaultCustomGreeting_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      SetDefaultCustomGreeting_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }

    /**
     * Only the UserService is new per injection; the Application and UserDataHelper are cached.
     */
    private UpdateUserBannerAction injectUpdateUserBannerAction(UpdateUserBannerAction instance) {
      UpdateUserBannerAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      UpdateUserBannerAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      UpdateUserBannerAction_MembersInjector.injectUserService(instance, provideUserService());
      return instance;
    }

    private UploadGreetingAction injectUploadGreetingAction(UploadGreetingAction instance) {
      UploadGreetingAction_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      UploadGreetingAction_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      UploadGreetingAction_MembersInjector.injectGreetingHelper(instance, (GreetingHelper) provideGreetingHelperProvider.get());
      UploadGreetingAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      UploadGreetingAction_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }

    /**
     * Gets the cached call-forwarding helper and a new CoreService, like the destination actions.
     */
    private SaveCallForwardingAction injectSaveCallForwardingAction(SaveCallForwardingAction instance) {
      SaveCallForwardingAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      SaveCallForwardingAction_MembersInjector.injectCallingForwardingHelper(instance, (CallForwardingHelper) provideCallForwardingHelperProvider.get());
      SaveCallForwardingAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      SaveCallForwardingAction_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    private SaveCallDestinationAction injectSaveCallDestinationAction(SaveCallDestinationAction instance) {
      SaveCallDestinationAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      SaveCallDestinationAction_MembersInjector.injectCallingForwardingHelper(instance, (CallForwardingHelper) provideCallForwardingHelperProvider.get());
      SaveCallDestinationAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      SaveCallDestinationAction_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    private GetUserOnboardingProgressAction injectGetUserOnboardingProgressAction(GetUserOnboardingProgressAction instance) {
      GetUserOnboardingProgressAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      GetUserOnboardingProgressAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetUserOnboardingProgressAction_MembersInjector.injectUserService(instance, provideUserService());
      return instance;
    }

    private SetUserOnboardingProgressAction injectSetUserOnboardingProgressAction(SetUserOnboardingProgressAction instance) {
      SetUserOnboardingProgressAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      SetUserOnboardingProgressAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      SetUserOnboardingProgressAction_MembersInjector.injectUserService(instance, provideUserService());
      return instance;
    }

    /**
     * Three fields; this greeting action gets no preferences or greeting helper.
     */
    private DeleteGreetingAction injectDeleteGreetingAction(DeleteGreetingAction instance) {
      DeleteGreetingAction_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      DeleteGreetingAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      DeleteGreetingAction_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }

    /**
     * The same dependency set as the other user actions, here set starting with the user manager.
     */
    private SaveUserDetailsAction injectSaveUserDetailsAction(SaveUserDetailsAction instance) {
      SaveUserDetailsAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      SaveUserDetailsAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      SaveUserDetailsAction_MembersInjector.injectUserService(instance, provideUserService());
      return instance;
    }

    private GetGreetingAction injectGetGreetingAction(GetGreetingAction instance) {
      GetGreetingAction_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      GetGreetingAction_MembersInjector.injectGreetingHelper(instance, (GreetingHelper) provideGreetingHelperProvider.get());
      GetGreetingAction_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      GetGreetingAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetGreetingAction_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }

    /**
     * Seven fields. The EdgeService and texting repository are new objects here, separate from
     * those held by any other injected object.
     */
    private GetMessageListAction injectGetMessageListAction(GetMessageListAction instance) {
      GetMessageListAction_MembersInjector.injectJanet(instance, (Janet) provideJanetProvider.get());
      GetMessageListAction_MembersInjector.injectSharedData(instance, (SharedData) provideSharedDataProvider.get());
      GetMessageListAction_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      GetMessageListAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      GetMessageListAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetMessageListAction_MembersInjector.injectEdgeService(instance, edgeService());
      GetMessageListAction_MembersInjector.injectTextingRepository(instance, aPITextingRepository());
      return instance;
    }

    /**
     * Needs no API wrapper: only the GHMApplication, preferences and Janet.
     */
    private GetActiveGreetingAction injectGetActiveGreetingAction(GetActiveGreetingAction instance) {
      GetActiveGreetingAction_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      GetActiveGreetingAction_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      GetActiveGreetingAction_MembersInjector.injectJanet(instance, (Janet) provideJanetProvider.get());
      return instance;
    }

    private SavePushSettingsAction injectSavePushSettingsAction(SavePushSettingsAction instance) {
      SavePushSettingsAction_MembersInjector.injectApplication(instance, (Context) provideContextProvider.get());
      SavePushSettingsAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      SavePushSettingsAction_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    private GetGreetingListAction injectGetGreetingListAction(GetGreetingListAction instance) {
      GetGreetingListAction_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      GetGreetingListAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetGreetingListAction_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }

    private UpdateUserContactSettingsAction injectUpdateUserContactSettingsAction(UpdateUserContactSettingsAction instance) {
      UpdateUserContactSettingsAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      UpdateUserContactSettingsAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      UpdateUserContactSettingsAction_MembersInjector.injectUserService(instance, provideUserService());
      return instance;
    }

    private GetUserBannersAction injectGetUserBannersAction(GetUserBannersAction instance) {
      GetUserBannersAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      GetUserBannersAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetUserBannersAction_MembersInjector.injectUserService(instance, provideUserService());
      return instance;
    }

    /**
     * Eight fields. The texting repository, CoreService, use-case handler and contact-number sync
     * use case are all built new for each injection.
     */
    private GetAccessPointAction injectGetAccessPointAction(GetAccessPointAction instance) {
      GetAccessPointAction_MembersInjector.injectContext(instance, (Context) provideContextProvider.get());
      GetAccessPointAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetAccessPointAction_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      GetAccessPointAction_MembersInjector.injectSaveSyncAccessPipe(instance, (ActionPipe) provideSaveSyncAccessPointsProvider.get());
      GetAccessPointAction_MembersInjector.injectTextingRepository(instance, aPITextingRepository());
      GetAccessPointAction_MembersInjector.injectCoreService(instance, coreService());
      GetAccessPointAction_MembersInjector.injectUsecaseHandler(instance, androidUsecaseHandler());
      GetAccessPointAction_MembersInjector.injectSyncGrasshopperNumberContactUseCase(instance, syncGrasshopperNumberContactUseCase());
      return instance;
    }

    /**
     * The TrackEventCase, EdgeService and CoreService are new per injection; the other five fields
     * are cached.
     */
    private CreatePSTNCallCommand injectCreatePSTNCallCommand(CreatePSTNCallCommand instance) {
      CreatePSTNCallCommand_MembersInjector.injectApp(instance, (Application) provideApplicationProvider.get());
      CreatePSTNCallCommand_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      CreatePSTNCallCommand_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      CreatePSTNCallCommand_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      CreatePSTNCallCommand_MembersInjector.injectSharedData(instance, (SharedData) provideSharedDataProvider.get());
      CreatePSTNCallCommand_MembersInjector.injectEdgeService(instance, edgeService());
      CreatePSTNCallCommand_MembersInjector.injectCoreService(instance, coreService());
      CreatePSTNCallCommand_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private GetEditContactUriCommand injectGetEditContactUriCommand(GetEditContactUriCommand instance) {
      GetEditContactUriCommand_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      GetEditContactUriCommand_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      return instance;
    }

    private GetExtensionCommand injectGetExtensionCommand(GetExtensionCommand instance) {
      GetExtensionCommand_MembersInjector.injectApp(instance, (Application) provideApplicationProvider.get());
      GetExtensionCommand_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetExtensionCommand_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    private ContactsDetailsCommand injectContactsDetailsCommand(ContactsDetailsCommand instance) {
      ContactsDetailsCommand_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      return instance;
    }

    private ContactsCommand injectContactsCommand(ContactsCommand instance) {
      ContactsCommand_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      ContactsCommand_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      return instance;
    }

    private GetUserDetailsAction injectGetUserDetailsAction(GetUserDetailsAction instance) {
      GetUserDetailsAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      GetUserDetailsAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetUserDetailsAction_MembersInjector.injectUserService(instance, provideUserService());
      return instance;
    }

    /**
     * Nine fields. The TrackEventDataCase and CoreService are new per injection, while the
     * HistoryCallCache and ContactHelper are cached.
     */
    private GetCallHistoryCommand injectGetCallHistoryCommand(GetCallHistoryCommand instance) {
      GetCallHistoryCommand_MembersInjector.injectApp(instance, (Context) provideContextProvider.get());
      GetCallHistoryCommand_MembersInjector.injectJanet(instance, (Janet) provideJanetProvider.get());
      GetCallHistoryCommand_MembersInjector.injectPrefs(instance, (RxPreferences) providePreferencesProvider.get());
      GetCallHistoryCommand_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      GetCallHistoryCommand_MembersInjector.injectContactHelper(instance, (ContactHelper) provideContactHelperProvider.get());
      GetCallHistoryCommand_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetCallHistoryCommand_MembersInjector.injectHistoryCallCache(instance, (HistoryCallCache) provideHistoryCallCacheProvider.get());
      GetCallHistoryCommand_MembersInjector.injectCoreService(instance, coreService());
      GetCallHistoryCommand_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    /**
     * The InboxRepository is read from the uncached provider, so each injected command gets its
     * own. The history pipe is the shared one from id 35.
     */
    private LoadFullUserDataCommand injectLoadFullUserDataCommand(LoadFullUserDataCommand instance) {
      LoadFullUserDataCommand_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      LoadFullUserDataCommand_MembersInjector.injectRefreshHistoryPipe(instance, (ActionPipe) provideGetCallHistoryCommandProvider.get());
      LoadFullUserDataCommand_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      LoadFullUserDataCommand_MembersInjector.injectTextingRepository(instance, aPITextingRepository());
      LoadFullUserDataCommand_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) bindConversationsRepositoryProvider.get());
      LoadFullUserDataCommand_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) unifiedViewFlagProvider.get());
      return instance;
    }

    /**
     * Only Janet is set on this command.
     */
    private LoadFullUserDetailsCommand injectLoadFullUserDetailsCommand(LoadFullUserDetailsCommand instance) {
      LoadFullUserDetailsCommand_MembersInjector.injectJanet(instance, (Janet) provideJanetProvider.get());
      return instance;
    }
    private GetCallerNameCommand injectGetCallerNameCommand(
        GetCallerNameCommand instance) {
      GetCallerNameCommand_MembersInjector.injectUserDataHelper(instance,
          (UserDataHelper) provideUserManagerProvider.get());
      GetCallerNameCommand_MembersInjector.injectThirdPartyService(instance,
          thirdPartyService());
      return instance;
    }

    /**
     * The use-case handler and ContactSyncAPI are new per injection.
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
     * GHMApplication rather than Application is used here, with a new BlockNumberAPI per
     * injection.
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
     * The refresh pipe and HistoryCallCache are shared, while the InboxRepository is new for each
     * injected object.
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

    private LoadVideoThumbnailCommand injectLoadVideoThumbnailCommand(
        LoadVideoThumbnailCommand instance) {
      LoadVideoThumbnailCommand_MembersInjector.injectLoadMediaPipe(instance,
          (ActionPipe) provideLoadMediaCommandProvider.get());
      LoadVideoThumbnailCommand_MembersInjector.injectApp(instance,
          (Application) provideApplicationProvider.get());
      return instance;
    }

    /**
     * Gets the Application and a new ThirdPartyService over the ThirdPartyApi from id 47.
     */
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
     * Seven fields. Requesting the FeatureFlag here may build the manager at id 40 and the toggle
     * cache at id 41 if they do not exist yet.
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

    /**
     * The only injection that calls autoreplySettings(); the TextingAPI it gets is new.
     */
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
     * Four fields; the conversations repository is cached and the texting repository is new per
     * injection.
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
     * Reading providePubNubEventServiceProvider here runs case 50, which asks ServiceModule for
     * the service using the Application. The texting repository set here is a new one; the contact
     * repository is the cached one.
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
     * DoubleCheck.lazy wraps the pipes provider, so the set from id 52 is not requested until the
     * helper calls get() on the Lazy. TrackEventCase and TrackEventDataCase are new objects per
     * injection.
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
      UserDataHelper_MembersInjector.injectTrackEvent(instance,
          new TrackEventCase());
      UserDataHelper_MembersInjector.injectTrackEventData(instance,
          new TrackEventDataCase());
      return instance;
    }

    /**
     * Five fields; the texting repository is the only one built new here.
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
     * Eleven fields, all cached except none: every value comes from a DoubleCheck provider, so two
     * VoipHelper injections share all of them.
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
     * Both fields are cached singletons from HelperModule.
     */
    private EndCallReceiver injectEndCallReceiver(EndCallReceiver instance) {
      EndCallReceiver_MembersInjector.injectVoipHelper(instance,
          (VoipHelper) provideVoipHelperProvider.get());
      EndCallReceiver_MembersInjector.injectNotificationHelper(instance,
          (VoipNotificationHelper) provideVoipNotificationHelperProvider.get());
      return instance;
    }

    /**
     * A new use-case handler and a new RestoreContactUsecase with its own DummyContactStorageImpl
     * are built for each receiver.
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

    /**
     * Only the cached PhoneHelper is set.
     */
    private AccessPointListItem injectAccessPointListItem(
        AccessPointListItem instance) {
      AccessPointListItem_MembersInjector.injectPhoneHelper(instance,
          (PhoneHelper) providePhoneHelperProvider.get());
      return instance;
    }
    private SyncSettingsView injectSyncSettingsView(SyncSettingsView syncSettingsView) {
      SyncSettingsView_MembersInjector.injectPhoneHelper(syncSettingsView, (PhoneHelper) providePhoneHelperProvider.get());
      return syncSettingsView;
    }

    /**
     * Only the cached ContactHelper (id 44) is set.
     */
    private ContactDetailsCursorAdapter injectContactDetailsCursorAdapter(
        ContactDetailsCursorAdapter instance) {
      ContactDetailsCursorAdapter_MembersInjector.injectContactHelper(instance, (ContactHelper) provideContactHelperProvider.get());
      return instance;
    }

    /**
     * Six fields, all cached, including the CreatePSTNCallCommand pipe from id 55 and the Context
     * binding passed as app.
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

    /**
     * The refresh pipe (id 35) and PubNubMAPIHelper (id 56) are cached. The DAO is the history DAO
     * (id 57) from the shared database, and a new TrackEventCase is made per injection.
     */
    private HistoryCallCache injectHistoryCallCache(HistoryCallCache instance) {
      HistoryCallCache_MembersInjector.injectRefreshHistoryActionPipe(instance, (ActionPipe) provideGetCallHistoryCommandProvider.get());
      HistoryCallCache_MembersInjector.injectPubNubMAPIHelper(instance, (PubNubMAPIHelper) providePubNubHelperProvider.get());
      HistoryCallCache_MembersInjector.injectHistoryCallDao(instance, (HistoryCallDao) provideHistoryDaoProvider.get());
      HistoryCallCache_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * The conversations repository is passed as DoubleCheck.lazy over the cached provider, so it
     * is resolved only when the service first calls get() on it and then equals the component's
     * single repository.
     */
    private PubNubEventService injectPubNubEventService(PubNubEventService instance) {
      PubNubEventService_MembersInjector.injectPubnubMAPIHelper(instance, (PubNubMAPIHelper) providePubNubHelperProvider.get());
      PubNubEventService_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      PubNubEventService_MembersInjector.injectConversationsRepositoryLazy(instance, DoubleCheck.lazy(bindConversationsRepositoryProvider));
      PubNubEventService_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) provideFeatureFlagProvider.get());
      PubNubEventService_MembersInjector.injectUnleashManager(instance, (UnleashManager) unleashManagerProvider.get());
      PubNubEventService_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) unifiedViewFlagProvider.get());
      return instance;
    }

    /**
     * Four cached fields, among them Janet and the NotificationManager from AppModule.
     */
    private VoipNotificationHelper injectVoipNotificationHelper(VoipNotificationHelper instance) {
      VoipNotificationHelper_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      VoipNotificationHelper_MembersInjector.injectJanet(instance, (Janet) provideJanetProvider.get());
      VoipNotificationHelper_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      VoipNotificationHelper_MembersInjector.injectNotificationManager(instance, (NotificationManager) provideNotificationManagerProvider.get());
      return instance;
    }

    /**
     * Six cached fields; VoipHelper and PubNubMAPIHelper are the same objects other receivers and
     * services hold.
     */
    private VoipPubNubHelper injectVoipPubNubHelper(VoipPubNubHelper instance) {
      VoipPubNubHelper_MembersInjector.injectPubNubHelper(instance, (PubNubMAPIHelper) providePubNubHelperProvider.get());
      VoipPubNubHelper_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      VoipPubNubHelper_MembersInjector.injectVoipHelper(instance, (VoipHelper) provideVoipHelperProvider.get());
      VoipPubNubHelper_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      VoipPubNubHelper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      VoipPubNubHelper_MembersInjector.injectNotificationManager(instance, (NotificationManager) provideNotificationManagerProvider.get());
      return instance;
    }

    /**
     * All three fields are cached. The pipe is the shared LoadMediaCommand pipe (id 48).
     */
    private AudioControlView injectAudioControlView(AudioControlView instance) {
      AudioControlView_MembersInjector.injectLoadAudioPipe(instance, (ActionPipe) provideLoadMediaCommandProvider.get());
      AudioControlView_MembersInjector.injectAudioStateMediator(instance, (ChatAudioStateMediator) chatAudioStateMediatorProvider.get());
      AudioControlView_MembersInjector.injectAudioManager(instance, (AudioManager) provideAudioManagerProvider.get());
      return instance;
    }

    /**
     * Second step of putContactUsecase(); it sets the contacts-from-time pipe (id 64) and
     * preferences after construction.
     */
    private PutContactUsecase injectPutContactUsecase(PutContactUsecase instance) {
      PutContactUsecase_MembersInjector.injectGetContactsFromTimeAction(instance, (ActionPipe) provideGetContactsFromTimeActionProvider.get());
      PutContactUsecase_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      return instance;
    }

    /**
     * Twenty fields. The refresh-token pipe (id 13) is set twice under two names, and so is the
     * sync-settings pipe (id 61); in each pair both fields get the same cached pipe. The
     * InboxRepository comes as a Lazy over an uncached provider, so that Lazy builds one
     * repository on its first get() and keeps it, separate from all others.
     */
    private PubNubMAPIHelper injectPubNubMAPIHelper(PubNubMAPIHelper instance) {
      PubNubMAPIHelper_MembersInjector.injectSharedData(instance, (SharedData) provideSharedDataProvider.get());
      PubNubMAPIHelper_MembersInjector.injectApp(instance, (Application) provideApplicationProvider.get());
      PubNubMAPIHelper_MembersInjector.injectGson(instance, (Gson) provideGsonProvider.get());
      PubNubMAPIHelper_MembersInjector.injectPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      PubNubMAPIHelper_MembersInjector.injectNetworkHelper(instance, (NetworkHelper) provideNetworkHelperProvider.get());
      PubNubMAPIHelper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      PubNubMAPIHelper_MembersInjector.injectSyncPipe(instance, (ActionPipe) provideSyncUserSettingsCommandProvider.get());
      PubNubMAPIHelper_MembersInjector.injectRefreshTokenAction(instance, (ActionPipe) provideRefreshTokenActionProvider.get());
      PubNubMAPIHelper_MembersInjector.injectGetCallHistoryPipe(instance, (ActionPipe) provideGetCallHistoryCommandProvider.get());
      PubNubMAPIHelper_MembersInjector.injectRefreshTokenPipe(instance, (ActionPipe) provideRefreshTokenActionProvider.get());
      PubNubMAPIHelper_MembersInjector.injectAuthActionPipe(instance, (ActionPipe) providePubNubAuthCommandProvider.get());
      PubNubMAPIHelper_MembersInjector.injectDisablePushActionAction(instance, (ActionPipe) provideSavePushSettingsActionProvider.get());
      PubNubMAPIHelper_MembersInjector.injectSaveSyncAccessPointsActionPipe(instance, (ActionPipe) provideSaveSyncAccessPointsProvider.get());
      PubNubMAPIHelper_MembersInjector.injectGetContactsFromTimeAction(instance, (ActionPipe) provideGetContactsFromTimeActionProvider.get());
      PubNubMAPIHelper_MembersInjector.injectSyncPipeAfterOnboarding(instance, (ActionPipe) provideSyncUserSettingsCommandProvider.get());
      PubNubMAPIHelper_MembersInjector.injectGetUserOnboardingProgressActionActionPipe(instance, (ActionPipe) provideGetUserOnboardingProgressActionProvider.get());
      // A new PutContactUsecase, fully injected by putContactUsecase() before it is set here.
      PubNubMAPIHelper_MembersInjector.injectPutContactUsecase(instance, putContactUsecase());
      PubNubMAPIHelper_MembersInjector.injectInboxRepositoryLazy(instance, DoubleCheck.lazy(inboxRepositoryProvider));
      PubNubMAPIHelper_MembersInjector.injectConversationsRepositoryLazy(instance, DoubleCheck.lazy(bindConversationsRepositoryProvider));
      PubNubMAPIHelper_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Fourteen fields. The texting repository, EdgeService, CoreService and TrackEventCase are new
     * per injection; the rest are cached.
     */
    private PubNubEDGEHelper injectPubNubEDGEHelper(PubNubEDGEHelper instance) {
      PubNubEDGEHelper_MembersInjector.injectGson(instance, (Gson) provideGsonProvider.get());
      PubNubEDGEHelper_MembersInjector.injectJanet(instance, (Janet) provideJanetProvider.get());
      PubNubEDGEHelper_MembersInjector.injectPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      PubNubEDGEHelper_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      PubNubEDGEHelper_MembersInjector.injectNetworkHelper(instance, (NetworkHelper) provideNetworkHelperProvider.get());
      PubNubEDGEHelper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      PubNubEDGEHelper_MembersInjector.injectRefreshTokenPipe(instance, (ActionPipe) provideRefreshTokenActionProvider.get());
      PubNubEDGEHelper_MembersInjector.injectTextingRepository(instance, aPITextingRepository());
      PubNubEDGEHelper_MembersInjector.injectSaveSyncAccessPointsPipe(instance, (ActionPipe) provideSaveSyncAccessPointsProvider.get());
      PubNubEDGEHelper_MembersInjector.injectEdgeService(instance, edgeService());
      PubNubEDGEHelper_MembersInjector.injectCoreService(instance, coreService());
      PubNubEDGEHelper_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) bindConversationsRepositoryProvider.get());
      PubNubEDGEHelper_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) unifiedViewFlagProvider.get());
      PubNubEDGEHelper_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Twenty fields. The preferences and rxPreferences fields both get the cached RxPreferences
     * from id 1. The dummy storage set here and the two inside insertAndUpdateContactUsecase() are
     * three distinct objects.
     */
    private PubNubFCMService injectPubNubFCMService(PubNubFCMService instance) {
      PubNubFCMService_MembersInjector.injectGson(instance, (Gson) provideGsonProvider.get());
      PubNubFCMService_MembersInjector.injectPubnubMAPIHelper(instance, (PubNubMAPIHelper) providePubNubHelperProvider.get());
      PubNubFCMService_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      PubNubFCMService_MembersInjector.injectPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      PubNubFCMService_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      PubNubFCMService_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      PubNubFCMService_MembersInjector.injectVoipPubNubHelper(instance, (VoipPubNubHelper) provideVoipPubNubHeperProvider.get());
      PubNubFCMService_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      PubNubFCMService_MembersInjector.injectVoipHelper(instance, (VoipHelper) provideVoipHelperProvider.get());
      PubNubFCMService_MembersInjector.injectNotificationManager(instance, (NotificationManager) provideNotificationManagerProvider.get());
      PubNubFCMService_MembersInjector.injectDummyContactStorage(instance, dummyContactStorageImpl());
      PubNubFCMService_MembersInjector.injectUsecaseHandler(instance, androidUsecaseHandler());
      PubNubFCMService_MembersInjector.injectInsertAndUpdateContactUsecase(instance, insertAndUpdateContactUsecase());
      PubNubFCMService_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) provideFeatureFlagProvider.get());
      PubNubFCMService_MembersInjector.injectContactMapper(instance, contactMapperImpl());
      // refreshTokenAction() builds a RefreshTokenAction object directly, including a new
      // AuthRepository chain, unlike PubNubMAPIHelper, which receives the pipe.
      PubNubFCMService_MembersInjector.injectRefreshTokenAction(instance, refreshTokenAction());
      PubNubFCMService_MembersInjector.injectEdgeService(instance, edgeService());
      PubNubFCMService_MembersInjector.injectTextingRepository(instance, aPITextingRepository());
      PubNubFCMService_MembersInjector.injectContactRepository(instance, (ContactRepository) bindContactRepositoryProvider.get());
      PubNubFCMService_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    /**
     * Only the cached RxPreferences is set.
     */
    private DeleteNotificationReceiver injectDeleteNotificationReceiver(
        DeleteNotificationReceiver instance) {
      DeleteNotificationReceiver_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      return instance;
    }

    /**
     * Five fields. The InboxRepository is new for each injected instance, while the history pipe
     * and the details pipe (id 67) are cached.
     */
    private BackgroundRefreshMAPI injectBackgroundRefreshMAPI(BackgroundRefreshMAPI instance) {
      BackgroundRefreshMAPI_MembersInjector.injectPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      BackgroundRefreshMAPI_MembersInjector.injectGetHistoryPipe(instance, (ActionPipe) provideGetCallHistoryCommandProvider.get());
      BackgroundRefreshMAPI_MembersInjector.injectRefreshUserDetails(instance, (ActionPipe) provideLoadFullUserDetailsCommandProvider.get());
      BackgroundRefreshMAPI_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      BackgroundRefreshMAPI_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Five fields; the texting repository and TrackEventCase are new per injection.
     */
    private BackgroundRefreshEDGE injectBackgroundRefreshEDGE(BackgroundRefreshEDGE instance) {
      BackgroundRefreshEDGE_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      BackgroundRefreshEDGE_MembersInjector.injectTextingRepository(instance, aPITextingRepository());
      BackgroundRefreshEDGE_MembersInjector.injectConversationRepository(instance, (ConversationsRepository) bindConversationsRepositoryProvider.get());
      BackgroundRefreshEDGE_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      BackgroundRefreshEDGE_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) unifiedViewFlagProvider.get());
      return instance;
    }

    /**
     * Only the cached UserDataHelper is set.
     */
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
    // Builds the binding that belongs to the given index.
    /**
     * Hands out dependencies by numeric id; ids are grouped by hundreds into get0, get1, ...
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * The component whose fields each case reads. The provider keeps this reference and reads
       * fields at get() time, so the component must be fully constructed before the first get().
       */
      private final AppComponentImpl appComponentImpl;

      /**
       * Fixed at creation. It picks both the get0 or get1 branch and the case within it, so one id
       * maps to exactly one binding.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }
      /**
       * Covers ids 0 through 99. Each case builds one binding and reaches its dependencies through
       * the component's providers, so a missing cached dependency is built on demand. Example: a
       * first get() on id 1 calls provideContextProvider.get() (case 2) and
       * provideGsonProvider.get() (case 3, which reads the same cached Context) before DataModule
       * makes RxPreferences.
       */
      private T get0() {
        switch (id) {
          case 0:
          return (T) AppModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule);

          case 1:
          // Needs Context and Gson; both are cached, so later preferences reads reuse them.
          return (T) DataModule_ProvidePreferencesFactory.providePreferences(appComponentImpl.dataModule, (Context) appComponentImpl.provideContextProvider.get(), (Gson) appComponentImpl.provideGsonProvider.get());

          case 2:
          return (T) AppModule_ProvideContextFactory.provideContext(appComponentImpl.appModule);

          case 3:
          // RootModule's Gson is built from the Context; VoipHelper, the PubNub helpers and the
          // toggle cache all share it.
          return (T) RootModule_ProvideGsonFactory.provideGson(appComponentImpl.rootModule, (Context) appComponentImpl.provideContextProvider.get());

          case 4:
          return (T) DataModule_ProvideUserManagerFactory.provideUserManager(appComponentImpl.dataModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 5:
          return (T) ServiceModule_ProvideHistoryCallCacheFactory.provideHistoryCallCache(appComponentImpl.serviceModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 6:
          // The texting API is built over the core Retrofit (id 7), so a first request here may
          // trigger construction of that Retrofit and its converter factory.
          return (T) ApiModule_ProvideTextingApiFactory.provideTextingApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideCoreRetrofitProvider.get());

          case 7:
          // OkHttp is passed as DoubleCheck.lazy, so case 8 runs only when the module factory or
          // the built Retrofit calls get() on that Lazy.
          return (T) ApiModule_ProvideCoreRetrofitFactory.provideCoreRetrofit(appComponentImpl.apiModule, (Application) appComponentImpl.provideApplicationProvider.get(), DoubleCheck.lazy(appComponentImpl.provideOkHttpProvider), (GsonConverterFactory) appComponentImpl.provideGsonProvider2.get());

          case 8:
          // Needs both a RefreshTokenAction object and the refresh-token pipe. Building it runs
          // refreshTokenAction(), which constructs a full AuthRepository chain and forces
          // UserDataHelper, VoipHelper and Janet into existence.
          return (T) ApiModule_ProvideOkHttpFactory.provideOkHttp(appComponentImpl.apiModule, appComponentImpl.refreshTokenAction(), (ActionPipe) appComponentImpl.provideRefreshTokenActionProvider.get(), (Gson) appComponentImpl.provideGsonProvider.get(), (Context) appComponentImpl.provideContextProvider.get(), (SharedData) appComponentImpl.provideSharedDataProvider.get());

          case 9:
          return (T) HelperModule_ProvideVoipHelperFactory.provideVoipHelper(appComponentImpl.helperModule, (GHMApplication) appComponentImpl.provideGHMApplicationProvider.get());

          case 10:
          return (T) AppModule_ProvideGHMApplicationFactory.provideGHMApplication(appComponentImpl.appModule);

          case 11:
          // Janet takes the set from provideServices(), which holds only the command service from
          // id 104.
          return (T) JanetModule_ProvideJanetFactory.provideJanet(appComponentImpl.janetModule, appComponentImpl.provideServices());

          case 12:
          return (T) DataModule_ProvideSharedDataFactory.provideSharedData(appComponentImpl.dataModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 13:
          // The first of the pipe cases: CachedPipeModule turns the cached Janet into a pipe for
          // one action type.
          return (T) CachedPipeModule_ProvideRefreshTokenActionFactory.provideRefreshTokenAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 14:
          return (T) ApiModule_ProvideGsonFactory.provideGson(appComponentImpl.apiModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 15:
          // Reads the edge Retrofit from id 16, so requesting the EdgeApi first builds that
          // Retrofit.
          return (T) ApiModule_ProvideEdgeApiFactory.provideEdgeApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideEdgeRetrofitProvider.get());

          case 16:
          return (T) ApiModule_ProvideEdgeRetrofitFactory.provideEdgeRetrofit(appComponentImpl.apiModule, (Application) appComponentImpl.provideApplicationProvider.get(), DoubleCheck.lazy(appComponentImpl.provideOkHttpProvider), (GsonConverterFactory) appComponentImpl.provideGsonProvider2.get());

          case 17:
          // Goes through the cached database (id 18); the other four DAO cases follow the same
          // path.
          return (T) ServiceModule_ProvideMessageDataDaoFactory.provideMessageDataDao(appComponentImpl.serviceModule, (AppRoomDatabase) appComponentImpl.provideMassageDatabaseProvider.get());

          case 18:
          return (T) ServiceModule_ProvideMassageDatabaseFactory.provideMassageDatabase(appComponentImpl.serviceModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 19:
          return (T) AppModule_ProvideContentResolverFactory.provideContentResolver(appComponentImpl.appModule, (Context) appComponentImpl.provideContextProvider.get());

          case 20:
          return (T) HelperModule_ProvidePhoneHelperFactory.providePhoneHelper(appComponentImpl.helperModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 21:
          return (T) new QualtricsManager((RxPreferences) appComponentImpl.providePreferencesProvider.get(), (Context) appComponentImpl.provideContextProvider.get());

          case 22:
          return (T) CachedPipeModule_ProvideLogoutUserActionFactory.provideLogoutUserAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 23:
          // Two steps: construct with the ContactDao (id 24), then set the remaining fields via
          // injectContactRepositoryImpl. Because bindContactRepositoryProvider caches the result,
          // both steps run once per component. The injection step reads the contact-sync and
          // block-number pipes (ids 25 to 27), each of which needs Janet.
          return (T) appComponentImpl.injectContactRepositoryImpl(ContactRepositoryImpl_Factory.newInstance((ContactDao) appComponentImpl.contactDaoProvider.get()));

          case 24:
          return (T) ServiceModule_ContactDaoFactory.contactDao(appComponentImpl.serviceModule, (AppRoomDatabase) appComponentImpl.provideMassageDatabaseProvider.get());

          case 25:
          return (T) CachedPipeModule_ProvideContactSyncActionFactory.provideContactSyncAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 26:
          return (T) CachedPipeModule_ProvideDeleteBlockNumberActionFactory.provideDeleteBlockNumberAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 27:
          return (T) CachedPipeModule_ProvideSaveBlockNumberActionFactory.provideSaveBlockNumberAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 28:
          return (T) ApiModule_ProvideBlockNumberApiFactory.provideBlockNumberApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideCoreRetrofitProvider.get());

          case 29:
          // Nine arguments. The UnifiedInboxService, AuthRepository, TrackEventDataCase,
          // LogoutUserAction and TrackEventCase are new, while the DAO (id 32), user manager,
          // manager at id 21 and logout pipe are cached. The enclosing DoubleCheck makes this run
          // once per component.
          return (T) new ConversationsRepositoryImpl((UserDataHelper) appComponentImpl.provideUserManagerProvider.get(), appComponentImpl.unifiedInboxService(), (UnifiedConversationsDao) appComponentImpl.unifiedConversationsDaoProvider.get(), (QualtricsManager) appComponentImpl.qualtricsManagerProvider.get(), new TrackEventDataCase(), appComponentImpl.authRepository(), (ActionPipe) appComponentImpl.provideLogoutUserActionProvider.get(), new LogoutUserAction(), new TrackEventCase());

          case 30:
          return (T) ApiModule_ProvideUnifiedInboxApiFactory.provideUnifiedInboxApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideUnifiedConversationsRetrofitProvider.get());

          case 31:
          return (T) ApiModule_ProvideUnifiedConversationsRetrofitFactory.provideUnifiedConversationsRetrofit(appComponentImpl.apiModule, (Application) appComponentImpl.provideApplicationProvider.get(), DoubleCheck.lazy(appComponentImpl.provideOkHttpProvider), (GsonConverterFactory) appComponentImpl.provideGsonProvider2.get());

          case 32:
          return (T) ServiceModule_UnifiedConversationsDaoFactory.unifiedConversationsDao(appComponentImpl.serviceModule, (AppRoomDatabase) appComponentImpl.provideMassageDatabaseProvider.get());

          case 33:
          return (T) DataModule_ProvideCallForwardingHelperFactory.provideCallForwardingHelper(appComponentImpl.dataModule, (UserDataHelper) appComponentImpl.provideUserManagerProvider.get(), (RxPreferences) appComponentImpl.providePreferencesProvider.get());

          case 34:
          return (T) ApiModule_ProvideCoreApiFactory.provideCoreApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideCoreRetrofitProvider.get());

          case 35:
          return (T) CachedPipeModule_ProvideGetCallHistoryCommandFactory.provideGetCallHistoryCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 36:
          // Builds a new InboxRepository on every call, since this id is not wrapped in
          // DoubleCheck, with a new CoreService each time.
          return (T) new InboxRepository((UserDataHelper) appComponentImpl.provideUserManagerProvider.get(), (Application) appComponentImpl.provideApplicationProvider.get(), appComponentImpl.coreService(), (InboxMessageDao) appComponentImpl.provideInboxMessageDaoProvider.get(), (RxPreferences) appComponentImpl.providePreferencesProvider.get());

          case 37:
          return (T) ServiceModule_ProvideInboxMessageDaoFactory.provideInboxMessageDao(appComponentImpl.serviceModule, (AppRoomDatabase) appComponentImpl.provideMassageDatabaseProvider.get());

          case 38:
          // UnifiedViewFlag needs the user manager and FeatureFlag, so its first request runs
          // cases 39, 40 and 41 as needed.
          return (T) new UnifiedViewFlag((UserDataHelper) appComponentImpl.provideUserManagerProvider.get(), (FeatureFlag) appComponentImpl.provideFeatureFlagProvider.get());

          case 39:
          return (T) FeatureFlagModule_ProvideFeatureFlagFactory.provideFeatureFlag(appComponentImpl.featureFlagModule, (UnleashManager) appComponentImpl.unleashManagerProvider.get());

          case 40:
          // Built from Context, the toggle cache (id 41), a new TrackEventDataCase and
          // preferences.
          return (T) new UnleashManager((Context) appComponentImpl.provideContextProvider.get(), (SharePrefToggleCache) appComponentImpl.sharePrefToggleCacheProvider.get(), new TrackEventDataCase(), (RxPreferences) appComponentImpl.providePreferencesProvider.get());

          case 41:
          return (T) new SharePrefToggleCache((Context) appComponentImpl.provideContextProvider.get(), (Gson) appComponentImpl.provideGsonProvider.get());

          case 42:
          return (T) CachedPipeModule_ProvideSaveSyncAccessPointsFactory.provideSaveSyncAccessPoints(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 43:
          // DataModule makes the executor without arguments; it is cached and shared by every
          // use-case handler.
          return (T) DataModule_ProvideExecutorServiceFactory.provideExecutorService(appComponentImpl.dataModule);

          case 44:
          return (T) HelperModule_ProvideContactHelperFactory.provideContactHelper(appComponentImpl.helperModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 45:
          return (T) DataModule_ProvideGreetingHelperFactory.provideGreetingHelper(appComponentImpl.dataModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 46:
          return (T) ApiModule_ProvideVoiceMailGreetingApiFactory.provideVoiceMailGreetingApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideCoreRetrofitProvider.get());

          case 47:
          // Unlike the other API cases, ApiModule builds this one without any Retrofit from this
          // component.
          return (T) ApiModule_ProvideThirdPartyApiFactory.provideThirdPartyApi(appComponentImpl.apiModule);

          case 48:
          return (T) CachedPipeModule_ProvideLoadMediaCommandFactory.provideLoadMediaCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 49:
          return (T) ApiModule_ProvideAutoreplyApiFactory.provideAutoreplyApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideCoreRetrofitProvider.get());

          case 50:
          return (T) ServiceModule_ProvidePubNubEventServiceFactory.providePubNubEventService(appComponentImpl.serviceModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 51:
          return (T) AppModule_ProvideNotificationManagerFactory.provideNotificationManager(appComponentImpl.appModule, (Context) appComponentImpl.provideContextProvider.get());

          case 52:
          // CachedPipeModule builds the pipe set with no arguments.
          return (T) CachedPipeModule_ProvidePipesFactory.providePipes(appComponentImpl.cachedPipeModule);

          case 53:
          return (T) HelperModule_ProvideVoipNotificationHelperFactory.provideVoipNotificationHelper(appComponentImpl.helperModule, (GHMApplication) appComponentImpl.provideGHMApplicationProvider.get());

          case 54:
          // ConnectivityUtil depends on FeatureFlag, so it can pull in the whole flag chain on
          // first use.
          return (T) new ConnectivityUtil((Application) appComponentImpl.provideApplicationProvider.get(), (FeatureFlag) appComponentImpl.provideFeatureFlagProvider.get());

          case 55:
          return (T) CachedPipeModule_ProvideCreatePSTNCallActionFactory.provideCreatePSTNCallAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 56:
          return (T) DataModule_ProvidePubNubHelperFactory.providePubNubHelper(appComponentImpl.dataModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 57:
          return (T) ServiceModule_ProvideHistoryDaoFactory.provideHistoryDao(appComponentImpl.serviceModule, (AppRoomDatabase) appComponentImpl.provideMassageDatabaseProvider.get());

          case 58:
          // The audio-state mediator needs nothing beyond HelperModule.
          return (T) HelperModule_ChatAudioStateMediatorFactory.chatAudioStateMediator(appComponentImpl.helperModule);

          case 59:
          return (T) AppModule_ProvideAudioManagerFactory.provideAudioManager(appComponentImpl.appModule, (Context) appComponentImpl.provideContextProvider.get());

          case 60:
          // DataModule builds the network helper without arguments.
          return (T) DataModule_ProvideNetworkHelperFactory.provideNetworkHelper(appComponentImpl.dataModule);

          case 61:
          return (T) CachedPipeModule_ProvideSyncUserSettingsCommandFactory.provideSyncUserSettingsCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 62:
          return (T) CachedPipeModule_ProvidePubNubAuthCommandFactory.providePubNubAuthCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 63:
          return (T) CachedPipeModule_ProvideSavePushSettingsActionFactory.provideSavePushSettingsAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 64:
          return (T) CachedPipeModule_ProvideGetContactsFromTimeActionFactory.provideGetContactsFromTimeAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 65:
          return (T) CachedPipeModule_ProvideGetUserOnboardingProgressActionFactory.provideGetUserOnboardingProgressAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 66:
          return (T) HelperModule_ProvideVoipPubNubHeperFactory.provideVoipPubNubHeper(appComponentImpl.helperModule, (GHMApplication) appComponentImpl.provideGHMApplicationProvider.get());

          case 67:
          return (T) CachedPipeModule_ProvideLoadFullUserDetailsCommandFactory.provideLoadFullUserDetailsCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 68:
          // Like the other Retrofit cases it takes the Application, a Lazy OkHttp and the
          // converter factory from id 14.
          return (T) ApiModule_ProvideContactSyncRetrofitFactory.provideContactSyncRetrofit(appComponentImpl.apiModule, (Application) appComponentImpl.provideApplicationProvider.get(), DoubleCheck.lazy(appComponentImpl.provideOkHttpProvider), (GsonConverterFactory) appComponentImpl.provideGsonProvider2.get());

          case 69:
          return (T) ApiModule_ProvideAuthApiFactory.provideAuthApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideAuthRetrofitProvider.get());

          case 70:
          // The auth Retrofit feeds the auth API at id 69, which AuthService uses.
          return (T) ApiModule_ProvideAuthRetrofitFactory.provideAuthRetrofit(appComponentImpl.apiModule, (Application) appComponentImpl.provideApplicationProvider.get(), DoubleCheck.lazy(appComponentImpl.provideOkHttpProvider), (GsonConverterFactory) appComponentImpl.provideGsonProvider2.get());

          case 71:
          // Cases 71 through 99 share one shape: CachedPipeModule turns the shared Janet into an
          // ActionPipe for a single action type. Each of these ids is wrapped in DoubleCheck, so
          // there is one pipe per action type per component.
          return (T) CachedPipeModule_ProvideSaveCallForwardingActionFactory.provideSaveCallForwardingAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 72:
          return (T) CachedPipeModule_ProvideGetCallForwardingActionFactory.provideGetCallForwardingAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 73:
          return (T) CachedPipeModule_ProvideGetSmsListActionFactory.provideGetSmsListAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 74:
          return (T) CachedPipeModule_ProvideGetMessagesListForTheUnifiedViewFactory.provideGetMessagesListForTheUnifiedView(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 75:
          return (T) CachedPipeModule_ProvideUploadGreetingActionFactory.provideUploadGreetingAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 76:
          return (T) CachedPipeModule_ProvideDeleteGreetingActionFactory.provideDeleteGreetingAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 77:
          return (T) CachedPipeModule_ProvideSaveUserDetailsActionFactory.provideSaveUserDetailsAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 78:
          return (T) CachedPipeModule_ProvideSaveCallDestinationActionFactory.provideSaveCallDestinationAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 79:
          return (T) CachedPipeModule_ProvideDeleteCallDestinationActionFactory.provideDeleteCallDestinationAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 80:
          return (T) CachedPipeModule_ProvideSetDefaultCustomGreetingFactory.provideSetDefaultCustomGreeting(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 81:
          return (T) CachedPipeModule_ProvideGetActiveGreetingActionFactory.provideGetActiveGreetingAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 82:
          return (T) CachedPipeModule_ProvideGetBlockNumberListActionFactory.provideGetBlockNumberListAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 83:
          return (T) CachedPipeModule_ProvideLoadFullUserDataCommandFactory.provideLoadFullUserDataCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 84:
          return (T) CachedPipeModule_ProvideGetUserDetailsActionFactory.provideGetUserDetailsAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 85:
          return (T) CachedPipeModule_ProvideSetUserOnboardingProgressActionFactory.provideSetUserOnboardingProgressAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 86:
          return (T) CachedPipeModule_ProvideGetUserBannersActionFactory.provideGetUserBannersAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 87:
          return (T) CachedPipeModule_ProvideUpdateUserBannerActionFactory.provideUpdateUserBannerAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 88:
          return (T) CachedPipeModule_ProvideUpdateUserContactSettingsActionFactory.provideUpdateUserContactSettingsAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 89:
          return (T) CachedPipeModule_ProvideContactsCommandFactory.provideContactsCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 90:
          return (T) CachedPipeModule_ProvideContactsDetailsCommandFactory.provideContactsDetailsCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 91:
          return (T) CachedPipeModule_ProvideAuthenticateActionFactory.provideAuthenticateAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 92:
          return (T) CachedPipeModule_ProvideLoadVideoThumbnailCommandFactory.provideLoadVideoThumbnailCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 93:
          return (T) CachedPipeModule_ProvideGetEditContactUriCommandFactory.provideGetEditContactUriCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 94:
          return (T) CachedPipeModule_ProvideGetCallerNameCommandFactory.provideGetCallerNameCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 95:
          return (T) CachedPipeModule_ProvideGetExtensionActionFactory.provideGetExtensionAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 96:
          return (T) CachedPipeModule_ProvideRestorePasswordCommandFactory.provideRestorePasswordCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 97:
          return (T) CachedPipeModule_ProvideGetContactsCommandFactory.provideGetContactsCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 98:
          return (T) CachedPipeModule_ProvideGetAutoreplyActionFactory.provideGetAutoreplyAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 99:
          return (T) CachedPipeModule_ProvideSaveAutoreplyActionFactory.provideSaveAutoreplyAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          // Reached only for an id below 100 without a case. Every id from 0 to 99 has one, so
          // this fires only for a negative id or one added without a matching case.
          default: throw new AssertionError(id);
        }
      }
      /**
       * Dispatches on the hundreds: id 57 gives 57 / 100 = 0 and goes to get0, id 113 gives 1 and
       * goes to get1, and id 250 gives 2 and throws AssertionError. A negative id such as -5 also
       * divides to 0 and then fails in get0's default.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id / 100) {
          case 0:
          return get0();
          case 1:
          return get1();
          default:
          throw new AssertionError(id);
        }
      }

      /**
       * Covers ids 100 to 113; any id from 114 to 199 reaches the default and throws.
       */
      private T get1() {
        switch (id) {
          case 100: // com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetTextingEnabledCommandFactory
          return (T) CachedPipeModule_ProvideGetTextingEnabledCommandFactory.provideGetTextingEnabledCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 101: // com.prinelin.dialer.di.modules.CachedPipeModule_ProvideEnableAutoreplyCommandFactory
          return (T) CachedPipeModule_ProvideEnableAutoreplyCommandFactory.provideEnableAutoreplyCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 102: // com.prinelin.dialer.util.brandmanagement.SquatchManager
          // The only case in get1 that calls a constructor directly; the others go through module
          // factories.
          return (T) new SquatchManager();

          case 103: // com.prinelin.dialer.di.modules.DataModule_ProvideCallApiHelperFactory
          return (T) DataModule_ProvideCallApiHelperFactory.provideCallApiHelper(appComponentImpl.dataModule, (Application) appComponentImpl.provideApplicationProvider.get(), (UserDataHelper) appComponentImpl.provideUserManagerProvider.get(), (PhoneHelper) appComponentImpl.providePhoneHelperProvider.get());

          case 104: // com.prinelin.dialer.di.modules.JanetModule_ProvideCommandServiceFactory
          return (T) JanetModule_ProvideCommandServiceFactory.provideCommandService(appComponentImpl.janetModule, (Context) appComponentImpl.provideContextProvider.get());

          case 105: // com.prinelin.dialer.di.modules.HelperModule_ProvideRxSensorManagerFactory
          // Reads the SensorManager from id 106, which HelperModule builds from the GHMApplication
          // binding.
          return (T) HelperModule_ProvideRxSensorManagerFactory.provideRxSensorManager(appComponentImpl.helperModule, (SensorManager) appComponentImpl.provideSensorManagerProvider.get());

          case 106: // com.prinelin.dialer.di.modules.HelperModule_ProvideSensorManagerFactory
          return (T) HelperModule_ProvideSensorManagerFactory.provideSensorManager(appComponentImpl.helperModule, (GHMApplication) appComponentImpl.provideGHMApplicationProvider.get());

          case 107: // com.prinelin.dialer.di.modules.HelperModule_ProvideVibratorFactory
          return (T) HelperModule_ProvideVibratorFactory.provideVibrator(appComponentImpl.helperModule, (GHMApplication) appComponentImpl.provideGHMApplicationProvider.get());

          case 108: // com.prinelin.dialer.di.modules.AppModule_ProvideInputMethodManagerFactory
          return (T) AppModule_ProvideInputMethodManagerFactory.provideInputMethodManager(appComponentImpl.appModule, (Context) appComponentImpl.provideContextProvider.get());

          case 109: // com.prinelin.dialer.di.modules.AppModule_ProvideDownloadManagerFactory
          return (T) AppModule_ProvideDownloadManagerFactory.provideDownloadManager(appComponentImpl.appModule, (Context) appComponentImpl.provideContextProvider.get());

          case 110: // com.prinelin.dialer.di.modules.DataModule_ProvidePubNubEDGEHelperFactory
          return (T) DataModule_ProvidePubNubEDGEHelperFactory.providePubNubEDGEHelper(appComponentImpl.dataModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 111: // com.prinelin.dialer.di.modules.ServiceModule_ProvideInstantResponseServiceFactory
          // The instant response service is built over the core Retrofit, like the texting and
          // autoreply APIs.
          return (T) ServiceModule_ProvideInstantResponseServiceFactory.provideInstantResponseService(appComponentImpl.serviceModule, (Retrofit) appComponentImpl.provideCoreRetrofitProvider.get());

          case 112: // com.prinelin.dialer.di.modules.CacheModule_ProvideInMemoryCacheFactory
          return (T) CacheModule_ProvideInMemoryCacheFactory.provideInMemoryCache(appComponentImpl.cacheModule);

          case 113: // com.prinelin.dialer.di.modules.CacheModule_ProvidePersistCacheFactory
          // The persistent cache is built over the cached RxPreferences, unlike the in-memory
          // cache at id 112.
          return (T) CacheModule_ProvidePersistCacheFactory.providePersistCache(appComponentImpl.cacheModule, (RxPreferences) appComponentImpl.providePreferencesProvider.get());

          default:
          throw new AssertionError(id);
        }
      }
    }

    /**
     * The body is empty: the adapter's fields are left as they are, and a null argument returns
     * without error.
     */
    @Override
    public void inject(ActionBarSpinnerAdapter actionBarSpinnerAdapter) {
    }

    /**
     * Also empty; nothing is set on the ChatMessageAdapter.
     */
    @Override
    public void inject(ChatMessageAdapter chatMessageAdapter) {
    }

    /**
     * Nothing is set on the PhoneHelper passed in. The PhoneHelper this component hands out comes
     * from HelperModule at id 20.
     */
    @Override
    public void inject(PhoneHelper phoneHelper) {
    }

    /**
     * Nothing is injected into a LogoutUserAction here. The component creates LogoutUserAction
     * objects with new in aPITextingRepository() and case 29.
     */
    @Override
    public void inject(LogoutUserAction logoutUserAction) {
    }

    /**
     * Sets nothing. refreshTokenAction() builds its RefreshTokenAction through the constructor
     * with all five arguments.
     */
    @Override
    public void inject(RefreshTokenAction refreshTokenAction) {
    }
    }
}
