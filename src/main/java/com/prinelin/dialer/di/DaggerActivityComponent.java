package com.prinelin.dialer.di;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import androidx.lifecycle.ViewModel;

import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;
import com.common.dacmobile.AutoreplyAPI;
import com.common.dacmobile.BlockNumberAPI;
import com.common.dacmobile.CoreApi;
import com.common.dacmobile.CoreService;
import com.common.dacmobile.EdgeApi;
import com.common.dacmobile.EdgeService;
import com.common.dacmobile.SharedData;
import com.common.dacmobile.TextingAPI;
import com.common.dacmobile.ThirdPartyApi;
import com.common.dacmobile.ThirdPartyService;
import com.common.dacmobile.VoiceMailAPI;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.prinelin.data.android.filesystem.VideoTranscoderImpl;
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
import com.prinelin.dialer.data.storage.InstantResponseStorage;
import com.prinelin.dialer.di.modules.ViewModelFactoryModule;
import com.prinelin.dialer.di.modules.ViewModelFactoryModule_GetViewModelFactoryFactory;
import com.prinelin.dialer.repository.autoreply.APIAutoreplyStateRepository;
import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.AutoreplySettings;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.contacts.ContactStorage;
import com.prinelin.dialer.service.contacts.DummyContactStorageImpl;
import com.prinelin.dialer.service.database.mapper.ContactEntityDataMapper_Factory;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.util.NoInternetHelper;
import com.prinelin.dialer.ui.view.instantresponse.settings.InstantResponseMessageViewModel;
import com.prinelin.dialer.ui.view.instantresponse.welcome.WelcomeActivityViewModel;
import com.prinelin.dialer.ui.view.instantresponse.welcome.admin.WelcomeAdminViewModel;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel;
import com.prinelin.dialer.ui.view.texting.selectnumbers.TextingSelectNumbersViewModel;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.EnableInstantResponseUsecase;
import com.prinelin.dialer.usecase.autoreply.GetCachedInstantResponseUsecase;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseAndTextingState;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseMessageUsecase;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseStatusUsecase;
import com.prinelin.dialer.usecase.autoreply.SaveInstantResponseToAllItem;
import com.prinelin.dialer.usecase.autoreply.SendRequestEmailUsecase;
import com.prinelin.dialer.usecase.contacts.DeleteContactUsecase;
import com.prinelin.dialer.usecase.contacts.GetContactUsecase;
import com.prinelin.dialer.usecase.contacts.InsertAndUpdateContactUsecase;
import com.prinelin.dialer.usecase.contacts.InsertContactUsecase;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase_Factory;
import com.prinelin.dialer.usecase.contacts.RestoreContactUsecase;
import com.prinelin.dialer.usecase.contacts.SyncGrasshopperNumberContactUseCase;
import com.prinelin.dialer.usecase.contacts.UpdateContactUsecase;
import com.prinelin.dialer.usecase.texting.EnableTextingUsecase;
import com.prinelin.dialer.usecase.texting.GetTextingNumbersUsecase;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.DialerSpecial;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.SoundPoolHelper;
import com.prinelin.dialer.util.SoundPoolHelper_Factory;
import com.prinelin.dialer.util.cache.Cache;
import com.prinelin.dialer.util.contacts.ContactJsonHelper;
import com.prinelin.domain.authentication.usecase.AuthorizeUseCase;
import com.prinelin.domain.authentication.usecase.RequestNewOtpUseCase;
import com.prinelin.domain.authentication.usecase.VerifyOtpUseCase;
import com.prinelin.domain.personalfiles.GetCompressedVideoCase;
import com.prinelin.domain.tracking.TrackEventCase;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.techery.janet.Janet;

import java.util.Map;

import retrofit2.Retrofit;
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
import com.prinelin.dialer.service.api.AuthenticateCommand;
import com.prinelin.dialer.service.api.ContactSyncAction;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction;
import com.prinelin.dialer.service.api.DeleteGreetingAction;
import com.prinelin.dialer.service.api.EnableAutoreplyCommand;
import com.prinelin.dialer.service.api.GetAccessPointAction;
import com.prinelin.dialer.service.api.GetActiveGreetingAction;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.service.api.GetGreetingAction;
import com.prinelin.dialer.service.api.GetGreetingListAction;
import com.prinelin.dialer.service.api.GetMessageListAction;
import com.prinelin.dialer.service.api.GetTextingEnabledCommand;
import com.prinelin.dialer.service.api.GetUnifiedConversationMessagesListAction;
import com.prinelin.dialer.service.api.GetUserBannersAction;
import com.prinelin.dialer.service.api.GetUserDetailsAction;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.SaveAutoreplyAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;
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
import com.prinelin.dialer.service.command.LoadFullUserDataCommand;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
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
import com.prinelin.dialer.ui.presenter.WebPageOnboardingPresenter;
import com.prinelin.dialer.ui.screen.ChatScreen;
import com.prinelin.dialer.ui.screen.FeedbackScreen;
import com.prinelin.dialer.ui.screen.HistoryScreen;
import com.prinelin.dialer.ui.screen.HomeScreen;
import com.prinelin.dialer.ui.screen.KeypadScreen;
import com.prinelin.dialer.ui.screen.calls_tab.InboxScreen;
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen;
import com.prinelin.dialer.ui.screen.contacts.ContactsPageScreen;
import com.prinelin.dialer.ui.screen.login.ForgotPasswordScreen;
import com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen;
import com.prinelin.dialer.ui.screen.login.SplashScreen;
import com.prinelin.dialer.ui.screen.settings.AccessNumberScreen;
import com.prinelin.dialer.ui.screen.settings.AnsweringOptionScreen;
import com.prinelin.dialer.ui.screen.settings.CallForwardingScreen;
import com.prinelin.dialer.ui.screen.settings.IncomingCallerIdScreen;
import com.prinelin.dialer.ui.screen.settings.InterceptCallScreen;
import com.prinelin.dialer.ui.screen.settings.SettingsScreen;
import com.prinelin.dialer.ui.screen.settings.SetupGreetingExtensionScreen;
import com.prinelin.dialer.ui.screen.settings.VoicemailGreetingScreen;
import com.prinelin.dialer.ui.screen.texts.TextsDoneScreen;
import com.prinelin.dialer.ui.view.AccessPointListItem;
import com.prinelin.dialer.ui.view.AccessPointSelector;
import com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardViewModel;
import com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardViewModel_Factory_Factory;
import com.prinelin.dialer.ui.view.settings.SyncSettingsView;
import com.prinelin.dialer.ui.widget.AudioControlView;
import com.prinelin.dialer.usecase.autoreply.SaveInstantResponseMessageUsecase;
import dagger.internal.DoubleCheck;
import com.common.dacmobile.AuthService;
import com.common.dacmobile.ContactSyncAPI;
import com.common.dacmobile.UnifiedInboxApi;
import com.common.dacmobile.UserService;
import com.prinelin.dialer.MainActivity;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.api.LogoutUserAction;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.activity.OutgoingCallAskActivity;
import com.prinelin.dialer.ui.activity.PickerActivity;
import com.prinelin.dialer.ui.adapter.ContactsChipAdapter;
import com.prinelin.dialer.ui.screen.AboutScreen;
import com.prinelin.dialer.ui.screen.AddBlockedNumberScreen;
import com.prinelin.dialer.ui.screen.BlockedNumbersScreen;
import com.prinelin.dialer.ui.screen.CreateNewContactScreen;
import com.prinelin.dialer.ui.screen.EnableWiFiCallingScreen;
import com.prinelin.dialer.ui.screen.FavoritesMainScreen;
import com.prinelin.dialer.ui.screen.GroupMessageDetailScreen;
import com.prinelin.dialer.ui.screen.HistoryDetailsScreen;
import com.prinelin.dialer.ui.screen.LicenseTextScreen;
import com.prinelin.dialer.ui.screen.LicensesScreen;
import com.prinelin.dialer.ui.screen.MessageImageDetailsScreen;
import com.prinelin.dialer.ui.screen.MessageVideoDetailsScreen;
import com.prinelin.dialer.ui.screen.OnboardingCallScreen;
import com.prinelin.dialer.ui.screen.PDFViewerScreen;
import com.prinelin.dialer.ui.screen.VoiceMessageDetailsSheetScreen;
import com.prinelin.dialer.ui.screen.VoipKeypadScreen;
import com.prinelin.dialer.ui.screen.VoipScreen;
import com.prinelin.dialer.ui.screen.WebPageScreen;
import com.prinelin.dialer.ui.screen.callsTab.FaxMessageScreen;
import com.prinelin.dialer.ui.screen.calls_tab.CallsTabPresenter;
import com.prinelin.dialer.ui.screen.calls_tab.VoiceMessageDetailsScreen;
import com.prinelin.dialer.ui.screen.contacts.ContactDetailsScreen;
import com.prinelin.dialer.ui.screen.contacts.EditContactScreen;
import com.prinelin.dialer.ui.screen.contacts.FavoriteNumbersScreen;
import com.prinelin.dialer.ui.screen.contacts.LocalContactsScreen;
import com.prinelin.dialer.ui.screen.conversations.ActiveConversationsScreen;
import com.prinelin.dialer.ui.screen.conversations.ArchivedConversationsScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationDetailsScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationFilterScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationsTabScreen;
import com.prinelin.dialer.ui.screen.login.ForgotUserIdScreen;
import com.prinelin.dialer.ui.screen.login.SetupCallExperienceScreen;
import com.prinelin.dialer.ui.screen.login.SignInScreen;
import com.prinelin.dialer.ui.screen.login.Verify2FAScreen;
import com.prinelin.dialer.ui.screen.settings.AddCallDestinationScreen;
import com.prinelin.dialer.ui.screen.settings.BetaFeaturesSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.CallForwardingExtensionListScreen;
import com.prinelin.dialer.ui.screen.settings.CallSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.ContactsOrderScreen;
import com.prinelin.dialer.ui.screen.settings.ContactsSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.ContactsStoreLocationScreen;
import com.prinelin.dialer.ui.screen.settings.FavoriteExtensionsScreen;
import com.prinelin.dialer.ui.screen.settings.GeneralSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.ReferralSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.SetupDefaultPhoneNumberScreen;
import com.prinelin.dialer.ui.screen.settings.SetupMyExtensionScreen;
import com.prinelin.dialer.ui.screen.settings.SetupMyExtensionSettingScreen;
import com.prinelin.dialer.ui.screen.settings.SetupMyNumberSettingScreen;
import com.prinelin.dialer.ui.screen.settings.SubscriptionDetailsSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.SyncSettingsScreen;
import com.prinelin.dialer.ui.screen.texts.TextsTabScreen;
import com.prinelin.dialer.ui.screen.texts.TextsUndoneScreen;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.view.BlockedNumberListItem;
import com.prinelin.dialer.ui.view.ChatItem;
import com.prinelin.dialer.ui.view.FavoriteListItem;
import com.prinelin.dialer.ui.view.HistoryListItem;
import com.prinelin.dialer.ui.view.InboxFaxListItem;
import com.prinelin.dialer.ui.view.InboxVoicemailListItem;
import com.prinelin.dialer.ui.view.ReceptionistPopup;
import com.prinelin.dialer.ui.view.WebPageOnboardingActivity;
import com.prinelin.dialer.ui.view.conversations.ConversationsListItem;
import com.prinelin.dialer.ui.view.conversations.UnifiedConversationChatItem;
import com.prinelin.dialer.ui.view.instantresponse.settings.InstantResponseMessageFragment;
import com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardFragment;
import com.prinelin.dialer.ui.view.instantresponse.welcome.WelcomeActivity;
import com.prinelin.dialer.ui.view.instantresponse.welcome.admin.WelcomeAdminFragment;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragment;
import com.prinelin.dialer.ui.view.texting.selectnumbers.TextingSelectNumbersFragment;
import com.prinelin.dialer.ui.view.texts.TextsListItem;
import com.prinelin.dialer.ui.widget.GifControlView;
import io.techery.janet.ActionPipe;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.inputmethod.InputMethodManager;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.database.AppRoomDatabase;
import com.prinelin.dialer.service.database.HistoryCallDao;
import com.prinelin.dialer.service.database.InboxMessageDao;
import com.prinelin.dialer.service.database.MessageDataDao;
import com.prinelin.dialer.service.database.UnifiedConversationsDao;
import com.prinelin.dialer.service.util.NetworkHelper;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ChatAudioStateMediator;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.brandmanagement.SquatchManager;
import com.prinelin.dialer.util.contacts.ContactMapper;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.dialer.util.featuremanagement.UnleashManager;
import com.nvanbenschoten.rxsensor.RxSensorManager;
import io.techery.janet.ActionService;
import io.techery.janet.ReadActionPipe;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.api.AuthenticateCommand_MembersInjector;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand_MembersInjector;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction_MembersInjector;
import com.prinelin.dialer.service.api.GetAccessPointAction_MembersInjector;
import com.prinelin.dialer.service.api.GetCallForwardingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetMessageListAction_MembersInjector;
import com.prinelin.dialer.service.api.GetUserBannersAction_MembersInjector;
import com.prinelin.dialer.service.api.GetUserDetailsAction_MembersInjector;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveCallForwardingAction_MembersInjector;
import com.prinelin.dialer.service.api.SetUserOnboardingProgressAction_MembersInjector;
import com.prinelin.dialer.service.api.UpdateUserBannerAction_MembersInjector;
import com.prinelin.dialer.service.api.UpdateUserContactSettingsAction_MembersInjector;
import com.prinelin.dialer.service.api.UploadGreetingAction_MembersInjector;
import com.prinelin.dialer.service.command.GetCallHistoryCommand_MembersInjector;
import com.prinelin.dialer.service.command.GetExtensionCommand_MembersInjector;
import com.prinelin.dialer.service.command.LoadFullUserDataCommand_MembersInjector;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.prinelin.dialer.service.api.ContactSyncAction_MembersInjector;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction_MembersInjector;
import com.prinelin.dialer.service.api.DeleteGreetingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetActiveGreetingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetAutoreplyAction_MembersInjector;
import com.prinelin.dialer.service.api.GetBlockNumberListAction_MembersInjector;
import com.prinelin.dialer.service.api.GetGreetingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetGreetingListAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveBlockNumberAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveCallDestinationAction_MembersInjector;
import com.prinelin.dialer.service.api.SavePushSettingsAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints_MembersInjector;
import com.prinelin.dialer.service.api.SaveUserDetailsAction_MembersInjector;
import com.prinelin.dialer.service.api.SetDefaultCustomGreeting_MembersInjector;
import com.prinelin.dialer.service.command.GetCallerNameCommand_MembersInjector;
import com.prinelin.dialer.service.command.GetContactsCommand_MembersInjector;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction_MembersInjector;
import com.prinelin.dialer.service.command.LoadMediaCommand_MembersInjector;
import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand_MembersInjector;
import com.prinelin.dialer.service.command.PubNubAuthCommand_MembersInjector;
import com.prinelin.dialer.service.command.RestorePasswordCommand_MembersInjector;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.ContactsCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.ContactsDetailsCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.GetContactCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand_MembersInjector;
import com.prinelin.dialer.GHMApplication_MembersInjector;
import com.prinelin.dialer.receiver.EndCallReceiver_MembersInjector;
import com.prinelin.dialer.receiver.IncomingPstnCallReceiver_MembersInjector;
import com.prinelin.dialer.receiver.OutgoingCallReceiver_MembersInjector;
import com.prinelin.dialer.service.HistoryCallCache_MembersInjector;
import com.prinelin.dialer.service.PubNubEventService_MembersInjector;
import com.prinelin.dialer.service.UserDataHelper_MembersInjector;
import com.prinelin.dialer.service.api.EnableAutoreplyCommand_MembersInjector;
import com.prinelin.dialer.service.api.GetTextingEnabledCommand_MembersInjector;
import com.prinelin.dialer.service.api.GetUnifiedConversationMessagesListAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveAutoreplyAction_MembersInjector;
import com.prinelin.dialer.service.voip.VoipHelper_MembersInjector;
import com.prinelin.dialer.service.voip.VoipNotificationHelper_MembersInjector;
import com.prinelin.dialer.service.voip.VoipPubNubHelper_MembersInjector;
import com.prinelin.dialer.ui.adapter.ContactDetailsCursorAdapter_MembersInjector;
import com.prinelin.dialer.ui.view.AccessPointListItem_MembersInjector;
import com.prinelin.dialer.ui.view.AccessPointSelector_MembersInjector;
import com.prinelin.dialer.ui.view.settings.SyncSettingsView_MembersInjector;
import com.prinelin.dialer.ui.widget.AudioControlView_MembersInjector;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase_MembersInjector;
import android.app.Activity;
import com.prinelin.dialer.receiver.BackgroundRefreshEDGE_MembersInjector;
import com.prinelin.dialer.receiver.BackgroundRefreshMAPI_MembersInjector;
import com.prinelin.dialer.receiver.BackgroundRefreshWrapper_MembersInjector;
import com.prinelin.dialer.receiver.DeleteNotificationReceiver_MembersInjector;
import com.prinelin.dialer.receiver.PubNubFCMService_MembersInjector;
import com.prinelin.dialer.service.PubNubEDGEHelper_MembersInjector;
import com.prinelin.dialer.service.PubNubMAPIHelper_MembersInjector;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.login.SplashScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import androidx.fragment.app.FragmentManager;
import com.prinelin.dialer.ui.screen.settings.IncomingCallerIdScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.ChatScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.KeypadScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.ContactsPageScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.AnsweringOptionScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.VoicemailGreetingScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.ExtensionListPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.HistoryScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.calls_tab.InboxScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.AccessNumberScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.CallForwardingExtensionListScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.CallForwardingScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.InterceptCallScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SyncSettingsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.calls_tab.VoiceMessagePresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.login.ForgotUserIdScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.login.SignInScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.AddCallDestinationScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.ContactsOrderScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.ContactsSettingsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.ContactsStoreLocationScreen_Presenter_MembersInjector;
import com.prinelin.dialer.util.ScreenLocker;
import com.prinelin.dialer.ui.screen.FavoritesMainScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.HistoryDetailsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.callsTab.FaxMessageScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.FavoriteNumbersScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.FavoriteExtensionsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.texts.TextsTabScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.AboutScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.LicenseTextScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.SelectExtensionPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.VoiceMessageDetailsSheetScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.WebPageScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SetupMyExtensionScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SetupMyExtensionSettingScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SetupMyNumberSettingScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.AddBlockedNumberScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.BlockedNumbersScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.EnableWiFiCallingScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.GroupMessageDetailScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.MessageImageDetailsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.MessageVideoDetailsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.OnboardingCallScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.PDFViewerScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.VoipKeypadScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.VoipScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.CreateNewContactScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.ContactDetailsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.ContactPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.EditContactScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.login.SetupCallExperienceScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.CallSettingsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.GeneralSettingsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SetupDefaultPhoneNumberScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.calls_tab.CallsTabPresenter_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.LocalContactsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.conversations.ConversationDetailsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.conversations.ConversationsScreen_MembersInjector;
import com.prinelin.dialer.ui.screen.conversations.ConversationsTabScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.BetaFeaturesSettingsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.ReferralSettingsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SubscriptionDetailsSettingsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.MainActivity_MembersInjector;
import com.prinelin.dialer.ui.activity.BaseActivity_MembersInjector;
import com.prinelin.dialer.ui.activity.PickerActivity_MembersInjector;
import com.prinelin.dialer.ui.screen.conversations.ConversationFilterScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.login.Verify2FAScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.view.HistoryListItem_MembersInjector;
import com.prinelin.dialer.ui.view.InboxVoicemailListItem_MembersInjector;
import com.prinelin.dialer.ui.view.conversations.ConversationsListItem_MembersInjector;
import com.prinelin.dialer.ui.view.texts.TextsListItem_MembersInjector;
import com.prinelin.dialer.service.CNameLoader_MembersInjector;
import com.prinelin.dialer.ui.activity.OutgoingCallAskActivity_MembersInjector;
import com.prinelin.dialer.ui.adapter.ChatMessageAdapter;
import com.prinelin.dialer.ui.adapter.ContactsChipAdapter_MembersInjector;
import com.prinelin.dialer.ui.util.ActionBarSpinnerAdapter;
import com.prinelin.dialer.ui.util.MakeCallHelper_MembersInjector;
import com.prinelin.dialer.ui.view.BlockedNumberListItem_MembersInjector;
import com.prinelin.dialer.ui.view.ChatItem_MembersInjector;
import com.prinelin.dialer.ui.view.FavoriteExtensionsView;
import com.prinelin.dialer.ui.view.FavoriteListItem_MembersInjector;
import com.prinelin.dialer.ui.view.InboxFaxListItem_MembersInjector;
import com.prinelin.dialer.ui.view.ReceptionistPopup_MembersInjector;
import com.prinelin.dialer.ui.view.WebPageOnboardingActivity_MembersInjector;
import com.prinelin.dialer.ui.view.conversations.UnifiedConversationChatItem_MembersInjector;
import com.prinelin.dialer.ui.view.instantresponse.banner.InstantResponseBannerFragment;
import com.prinelin.dialer.ui.view.instantresponse.settings.InstantResponseMessageFragment_MembersInjector;
import com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardFragment_MembersInjector;
import com.prinelin.dialer.ui.view.instantresponse.welcome.WelcomeActivity_MembersInjector;
import com.prinelin.dialer.ui.view.instantresponse.welcome.admin.WelcomeAdminFragment_MembersInjector;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragment_MembersInjector;
import com.prinelin.dialer.ui.view.texting.selectnumbers.MonthlyBillDialogFragment;
import com.prinelin.dialer.ui.view.texting.selectnumbers.TextingSelectNumbersFragment_MembersInjector;
import com.prinelin.dialer.ui.widget.GifControlView_MembersInjector;
import com.prinelin.dialer.util.KeypadSoundPoolHelper;

/**
 * Dagger component for activity-level objects. Everything with no scope is rebuilt on each call,
 * while application-wide objects come from the AppComponent it depends on.
 */
/**
 * Activity-scoped Dagger component that serves objects from the app-wide graph reached through
 * appComponent.
 */
/**
 * Outer holder for the activity-level component implementation; it adds no state or behaviour of
 * its own.
 */
/**
 * Holds the activity-scoped implementation of ActivityComponent. Almost every binding is forwarded
 * to the parent AppComponent, so instances returned here are whatever the application component
 * hands out, not new activity-local objects.
 */
/**
 * Dagger component for activity scope. Bindings it does not own are read through the enclosing
 * AppComponent on every request, and its own bindings come from the Provider fields below.
 */
/**
 * Dagger component implementation that fills the injectable fields of action and command objects.
 * Nothing is built by constructor here; each inject method takes an already created instance, sets
 * its members and returns that same instance, so callers can write new X() and inject it in one
 * expression.
 */
/**
 * Holds the Dagger-generated wiring that sets fields on objects built outside Dagger (receivers,
 * views, actions, services); the actual object creation happens elsewhere.
 */
/**
 * Holds member-injection routines that fill an already constructed object's fields from the shared
 * app component plus providers scoped to this activity component; each routine returns the same
 * instance it was given.
 */
/**
 * Holds the activity-level component. Each injectPresenterN method takes a presenter that already
 * exists, fills its fields and returns the same instance, so callers can chain on the result.
 */
/**
 * Dagger-style component holder; the nested implementation wires members into each screen
 * presenter from the application-wide component plus a few activity-scoped providers.
 */
/**
 * Holds one ActivityComponentImpl type, which builds presenters by field injection. Each
 * injectPresenterN fills a presenter that has already been constructed and returns the same
 * instance, so callers can chain or return it directly.
 */
/**
 * Holds the activity-level Dagger component. Its implementation fills presenters' fields from two
 * sources: bindings it owns through its own providers, and bindings exposed by the parent
 * AppComponent.
 */
/**
 * Generated component that wires up dependencies for activity-scoped screen presenters.
 */
/**
 * Dagger activity-level component that fills the fields of screen presenters from the
 * application-wide AppComponent and from providers held in this object.
 */
/**
 * Holds the activity-scoped injection code; every presenter it fills receives the base
 * ScreenPresenter members first, then the members of its own screen type.
 */
/**
 * Generated Dagger activity component. The injection methods fill screen presenters with
 * their dependencies.
 */
/**
 * Dagger component implementation that fills presenter fields by calling the generated
 * MembersInjector helpers in a fixed order: base ScreenPresenter fields first, then the
 * screen-specific ones.
 */
/**
 * Component implementation that fills activity-scoped objects by calling each target's members
 * injector in turn. Every value comes from either the parent AppComponent, a provider field held
 * here, or a fresh instance built inline, so the source of a dependency decides whether it is
 * shared or new per injection.
 */
public final class DaggerActivityComponent {
  private DaggerActivityComponent() {
  }

  /**
   * Entry point. A fresh builder holds no modules, so `activityModule` and `appComponent` must be
   * set before `build()`.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private AuthenticationModule authenticationModule;

    private NetworkModule networkModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private WAFModule wAFModule;

    private Builder() {
    }

    /**
     * The setters reject null straight away, so a missing module fails at the call site rather
     * than inside `build()`.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder viewModelFactoryModule(ViewModelFactoryModule viewModelFactoryModule) {
      this.viewModelFactoryModule = Preconditions.checkNotNull(viewModelFactoryModule);
      return this;
    }

    public Builder authenticationModule(AuthenticationModule authenticationModule) {
      this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder wAFModule(WAFModule wAFModule) {
      this.wAFModule = Preconditions.checkNotNull(wAFModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Only `activityModule` and `appComponent` are required, and `build()` throws if either was
     * never set. The four other modules fall back to default instances. Supply a custom one only
     * when its default constructor is not the behaviour wanted.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (viewModelFactoryModule == null) {
        this.viewModelFactoryModule = new ViewModelFactoryModule();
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
      // This is checked after the defaults are filled in. A missing AppComponent therefore still
      // fails, even if every optional module was supplied.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActivityComponentImpl(activityModule, viewModelFactoryModule, authenticationModule, networkModule, wAFModule, appComponent);
    }
  }

  /**
   * Holds the modules for its whole lifetime. Each private factory method below returns a new
   * object per call, so two callers never share an instance unless the AppComponent hands out a
   * shared one.
   */
    /**
     * Every inject overload hands its target to a matching private injectX method, so one
     * component can fill fields of commands, actions, receivers, services, views and screen
     * presenters.
     */
    /**
     * Every provision method in this class returns what the parent component returns on that call.
     * Nothing is cached here, so how long an instance lives and whether it is shared is decided by
     * appComponent, not by this class.
     */
  /**
   * Only two bindings are resolved through providers held in this class, providePipesProvider and
   * conversationsRepositoryProvider. Every other method delegates straight to appComponent. Adding
   * a binding that should live at activity scope means adding a provider field here rather than
   * another delegating method.
   */
  /**
   * Activity-level graph. It relies on appComponent for application-wide objects, and every value
   * taken from it passes a non-null check, so a null from a parent provision method fails here
   * instead of deeper inside a command.
   */
  // Helpers that inject app-scoped dependencies into action and command objects.
  /**
   * Subcomponent-style implementation that reads nearly every dependency from the parent
   * AppComponent. Only conversationsRepositoryProvider and providePipesProvider belong to this
   * component, so only those two are provider-based.
   */
  /**
   * Activity-scoped values come from the Provider fields below. App-wide values come from
   * appComponent, and each of those is passed through Preconditions.checkNotNullFromComponent. A
   * null from AppComponent therefore fails here with an exception instead of leaving a presenter
   * with a null field.
   */
  /**
   * Every injectPresenterN method follows the same order: first the four ScreenPresenter base
   * members (activity helper, Janet, toast helper, input method manager), then the screen-specific
   * members. Base members come first so screen setters run against a presenter whose shared fields
   * are already filled.
   */
  /**
   * Resolves activity-level dependencies from its own Provider fields and app-level ones through
   * appComponent. The Provider fields are raw, so every get() result is cast to its expected type
   * at the call site. Changing a provider's bound type without updating these casts fails only at
   * runtime, with a ClassCastException.
   */
  /**
   * Presenter fields are filled through the members-injector helpers, not through constructors. A
   * presenter is therefore only usable after the matching injectPresenterNN method has run on it.
   */
  /**
   * Holds the activity-scoped providers and the parent AppComponent; each injectPresenterNN method
   * fills one presenter type's fields from these two sources and returns the same instance it was
   * given.
   */
    /**
     * Every injectPresenterNN method follows one order: the four ScreenPresenter base fields
     * first, then any shared intermediate presenter's fields, then the concrete presenter's own
     * fields. A later step that writes a field an earlier step also set wins, so keep the order
     * when adding injections.
     */
    /**
     * Activity-level dependencies come from the providers held here, while application-wide ones
     * are read from appComponent on every injection call.
     */
    /**
     * Activity-scoped component. App-wide objects come through appComponent, while activity-bound
     * ones come from the Provider fields below. A new instance per activity keeps presenters from
     * holding a previous activity.
     */
  /**
   * Holds the activity-level bindings. The Provider fields below are declared without type
   * arguments, so every get() result is cast at the call site; a provider wired to the wrong
   * binding fails only at runtime with a ClassCastException in the inject method, not at compile
   * time.
   */
  /**
   * Per-activity component: app-wide objects are read from appComponent on each injection, while
   * activity-scoped ones (toast helper, call helper, permissions, user-name loader) come from
   * provider fields built with this component's activity module.
   */
  public static final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Parent graph; every binding this component does not create itself is read from here.
         */
        /**
         * Parent component that all provide methods read from. It must be set before any provision
         * or inject method is called, or every call fails.
         */
    /**
     * Parent component that every delegating method reads from. It is final, so the set of
     * forwarded instances is fixed for the life of this component.
     */
    /**
     * Parent graph. Each application-level dependency is requested anew on every call, so any
     * caching of those objects is decided by AppComponent, not here.
     */
    /**
     * Every app-scoped dependency is read through this component. Each value it returns passes
     * through Preconditions.checkNotNullFromComponent, so a null from the parent component fails
     * at injection time with a NullPointerException instead of later inside the action.
     */
    /**
     * Every dependency not created here is read through this parent component, so objects injected
     * by this class share whatever scoping the parent applies to those bindings.
     */
    /**
     * Source of every application-wide dependency; each value read from it passes through
     * checkNotNullFromComponent, so a null returned by the app component fails at injection time
     * rather than later inside a presenter.
     */
    /**
     * Source of every app-wide dependency. Each value read from it goes through
     * Preconditions.checkNotNullFromComponent, so a null from the app component fails here during
     * injection rather than later inside a presenter.
     */
    /**
     * This is the parent component. Every application-wide dependency below is fetched through it,
     * so its accessors must be ready before any presenter is injected.
     */
    /**
     * Parent component; every value read from it goes through
     * Preconditions.checkNotNullFromComponent, so a null from the app graph fails at injection
     * rather than later inside a presenter.
     */
        /**
         * Source of application-wide bindings. Each value taken from it passes through
         * Preconditions.checkNotNullFromComponent, which throws a NullPointerException if the
         * AppComponent returns null for a binding declared non-null, so a missing binding fails at
         * injection time rather than later inside a presenter.
         */
    /**
     * Source of every app-wide value used below. It is read on each injection call rather than
     * cached in fields.
     */
        /**
         * Parent component. Every value read from it is passed through
         * Preconditions.checkNotNullFromComponent, so a null from an app-level provision fails
         * here, at injection time, instead of later in the presenter.
         */
    /**
     * Parent component that supplies application-wide objects. Each value taken from it is passed
     * through Preconditions.checkNotNullFromComponent, so a null from any of its provision methods
     * throws during injection instead of leaving a null field in the target.
     */
    private final AppComponent appComponent;

    private final AuthenticationModule authenticationModule;

    private final NetworkModule networkModule;

    private final WAFModule wAFModule;

    /**
     * Bindings that take no provider field here, such as the popup presenter, are produced by
     * calling the module factory directly on each injection.
     */
    private final ActivityModule activityModule;

    private final ViewModelFactoryModule viewModelFactoryModule;

    /**
     * Self-reference, so providers created in `initialize` can refer back to this component.
     */
        /**
         * Self reference given to each SwitchingProvider, which uses it to build the binding
         * chosen by its integer id.
         */
    /**
     * Self-reference passed to SwitchingProvider instances so they can reach both appComponent and
     * the activity module from a static nested class.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

        /**
         * Shared by the conversation list and details presenters as their MakeCallHelper.
         */
    private Provider<MakeCallHelper> provideMakeCallPresenterHelperProvider;

    private Provider<ScreenLocker> provideScreenLockerProvider;

    /**
     * Backs providePipes(). It is a raw Provider, so the element type is restored by an unchecked
     * cast at the call site. The class-level SuppressWarnings covers that cast.
     */
    private Provider<Set<ReadActionPipe>> providePipesProvider;

    /**
     * Provider for the Activity this component belongs to; only the splash presenter draws from
     * it, so that presenter is bound to one activity and should not be held past it.
     */
    /**
     * Activity-scoped providers are held as fields so every presenter injected through this
     * component draws from the same provider instances rather than building its own.
     */
    /**
     * The provider fields below hold activity-scoped bindings. They must be assigned before any
     * inject method runs, or the get() calls would hit a null field.
     */
        /**
         * Yields the Activity itself. Only the local contacts and conversation details presenters
         * receive it directly.
         */
    private Provider<Activity> provideActivityProvider;

    private Provider<CNameLoader> provideUserNameLoaderProvider;

    private Provider<FragmentManager> provideSupportFragmentManagerProvider;

    /**
     * Provider rather than a plain field, so get() is called each time a SaveSyncAccessPoints is
     * injected. Whether that yields a shared or a fresh repository depends on how the provider is
     * bound, and the binding is made outside these methods.
     */
    /**
     * Repository providers are kept as fields so some targets can take them lazily while others
     * resolve them immediately.
     */
    /**
     * Only the fax presenter reads this provider; the other presenters here take their
     * repositories straight from appComponent.
     */
        /**
         * The providers are raw dagger.internal.Provider, so every get() result is cast to the
         * expected type at the call site. A wrong provider assignment shows up as a
         * ClassCastException during injection.
         */
    private Provider<InboxRepository> inboxRepositoryProvider;

        /**
         * Left null until initialize runs; any call before that fails with a NullPointerException.
         */
    /**
     * Backs conversationsRepository(). Unlike the forwarded bindings, its result is taken from
     * this provider and not from appComponent.conversationsRepository().
     */
    /**
     * Used by both injectAuthenticateCommand and injectLoadFullUserDataCommand. Those two receive
     * the same instance only if the provider behind this field is scoped.
     */
    /**
     * Activity-level providers. Their values are fetched with get() at each injection and cast to
     * the expected type.
     */
        /**
         * Raw Provider. Each get() is cast to ConversationsRepository at the call site, so the
         * object handed to presenters is whatever this provider yields, with no null check
         * applied.
         */
    private Provider<ConversationsRepository> conversationsRepositoryProvider;

    /**
     * Feeds the ActivityHelper given to screen presenters; it is read per injection through get(),
     * not cached in a field here.
     */
    /**
     * The Provider fields are raw types, so every get() result is cast at the call site. If a
     * binding supplies an object of the wrong type, the failure is a ClassCastException during
     * injection, not a compile error.
     */
    /**
     * Every presenter below asks this provider for its ActivityHelper first, so all of them share
     * whatever scope this provider applies within one activity component.
     */
        /**
         * Supplies the ActivityHelper given to every presenter through
         * ScreenPresenter_MembersInjector. Unlike appComponent values, its result is not
         * null-checked before injection.
         */
    private Provider<ActivityHelper> provideActivityOwnerHelperProvider;

    /**
     * Raw Provider type: the casts at each get() call are what tie this field to
     * ActivityResultPresenter, so a provider of another type fails only at injection time with a
     * ClassCastException.
     */
        /**
         * Backs ActivityResultPresenter injection for the local contacts and conversation details
         * presenters.
         */
    private Provider<ActivityResultPresenter> provideActivityResultPresenterProvider;

    /**
     * Providers are fields rather than local values so each binding keeps whatever scoping its
     * factory applies across repeated get() calls within this component.
     */
        /**
         * RxPermissions is activity-bound, so it comes from this component rather than
         * appComponent.
         */
    private Provider<RxPermissions> provideRxPermissionsProvider;

    /**
     * Raw Provider type; it is only ever consumed through DoubleCheck.lazy, so its element type is
     * never named here.
     */
    private Provider<KeypadSoundPoolHelper> keypadSoundPoolHelperProvider;

        /**
         * Supplies the ToastHelper injected into every presenter's base fields.
         */
    private Provider<ToastHelper> provideToastHelperProvider;

    /**
     * The fields are assigned before `initialize` runs, so anything `initialize` builds already
     * sees the modules and the AppComponent.
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        AuthenticationModule authenticationModuleParam, NetworkModule networkModuleParam,
        WAFModule wAFModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.authenticationModule = authenticationModuleParam;
      this.networkModule = networkModuleParam;
      this.wAFModule = wAFModuleParam;
      this.activityModule = activityModuleParam;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      initialize(activityModuleParam, viewModelFactoryModuleParam, authenticationModuleParam, networkModuleParam, wAFModuleParam, appComponentParam);
    }

    /**
     * Every `checkNotNullFromComponent` call throws at construction time if the AppComponent
     * returns null for that dependency. A null binding upstream therefore surfaces here, not later
     * when the object is used.
     */
    private CoreService coreService() {
      return new CoreService(Preconditions.checkNotNullFromComponent(appComponent.provideCoreApi()));
    }

    private SyncGrasshopperNumberContactUseCase syncGrasshopperNumberContactUseCase() {
      return new SyncGrasshopperNumberContactUseCase(Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()), Preconditions.checkNotNullFromComponent(appComponent.gson()), Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
    }

    private EdgeService edgeService() {
      return new EdgeService(Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.provideEdgeApi()));
    }

    private VoiceMailAPI voiceMailAPI() {
      return new VoiceMailAPI(Preconditions.checkNotNullFromComponent(appComponent.provideVoicemailApi()));
    }

    private ThirdPartyService thirdPartyService() {
      return new ThirdPartyService(Preconditions.checkNotNullFromComponent(appComponent.provideFileDownloadApi()));
    }

    private BlockNumberAPI blockNumberAPI() {
      return new BlockNumberAPI(Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.provideBlockNumberApi()));
    }

    private AutoreplyAPI autoreplyAPI() {
      return new AutoreplyAPI(Preconditions.checkNotNullFromComponent(appComponent.provideAutoReplayApi()));
    }

    private AutoreplySettings autoreplySettings() {
      return new AutoreplySettings(Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
    }

    private TextingAPI textingAPI() {
      return new TextingAPI(Preconditions.checkNotNullFromComponent(appComponent.provideTextingApi()));
    }

    private RestoreContactUsecase restoreContactUsecase() {
      return new RestoreContactUsecase(Preconditions.checkNotNullFromComponent(appComponent.contactStorage()));
    }

    private PutContactUsecase putContactUsecase() {
      // `PutContactUsecase` gets member injection after construction, so it depends on both its
      // constructor argument and the injected fields.
      return injectPutContactUsecase(PutContactUsecase_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.contactRepository())));
    }

    private DummyContactStorageImpl dummyContactStorageImpl() {
      return new DummyContactStorageImpl(Preconditions.checkNotNullFromComponent(appComponent.provideContentResolver()));
    }

    private InsertContactUsecase insertContactUsecase() {
      return new InsertContactUsecase(Preconditions.checkNotNullFromComponent(appComponent.contactStorage()));
    }

    private UpdateContactUsecase updateContactUsecase() {
      return new UpdateContactUsecase(Preconditions.checkNotNullFromComponent(appComponent.contactStorage()));
    }

    /**
     * The insert and update use cases are two separate instances. They share whatever
     * `contactStorage()` returns from the AppComponent.
     */
    private InsertAndUpdateContactUsecase insertAndUpdateContactUsecase() {
      return new InsertAndUpdateContactUsecase(insertContactUsecase(), updateContactUsecase());
    }

    /**
     * A new Retrofit is built from `networkModule` on each call. `authenticationApi()` therefore
     * gets its own Retrofit every time it is invoked.
     */
    private Retrofit namedRetrofit() {
      return NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule, Preconditions.checkNotNullFromComponent(appComponent.application()));
    }

    private AuthenticationApi authenticationApi() {
      return AuthenticationModule_ProvideAuthenticationApiFactory.provideAuthenticationApi(authenticationModule, namedRetrofit());
    }

    private WAFConfiguration wAFConfiguration() {
      return WAFModule_ProvideWAFConfigurationFactory.provideWAFConfiguration(wAFModule, Preconditions.checkNotNullFromComponent(appComponent.application()));
    }

    /**
     * The WAF configuration is rebuilt for each token provider, so the provider and its
     * configuration always come from the same `wAFModule` and application.
     */
    private WAFTokenProvider wAFTokenProvider() {
      return WAFModule_ProvideWAFTokenProviderFactory.provideWAFTokenProvider(wAFModule, wAFConfiguration(), Preconditions.checkNotNullFromComponent(appComponent.application()));
    }

    /**
     * Each call assembles a full chain: a Retrofit, an AuthenticationApi, a WAF configuration and
     * a WAF token provider. `authorizeUseCase`, `verifyOtpUseCase`, `requestNewOtpUseCase` and
     * `refreshTokenAction` each get a separate `AuthRepository`. Any in-memory state in one
     * repository is not seen by the others.
     */
    private AuthRepository authRepository() {
      return AuthenticationModule_BindAuthenticationRepositoryFactory.bindAuthenticationRepository(authenticationModule, authenticationApi(), Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.sharedData()), wAFTokenProvider());
    }

    private RefreshTokenAction refreshTokenAction() {
      // A new `TrackEventCase` is created directly rather than taken from the graph, so every
      // `RefreshTokenAction` has its own instance.
      return new RefreshTokenAction(Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()), Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()), Preconditions.checkNotNullFromComponent(appComponent.janet()), authRepository(), new TrackEventCase());
    }

    /**
     * Built from `instantResponseStorage`, separately from the AppComponent's
     * `autoreplyStateRepository`. Only `getCachedInstantResponseUsecase` reads through this one.
     */
    private APIAutoreplyStateRepository aPIAutoreplyStateRepository(
        ) {
      return new APIAutoreplyStateRepository(Preconditions.checkNotNullFromComponent(appComponent.instantResponseStorage()));
    }

    private GetCachedInstantResponseUsecase getCachedInstantResponseUsecase() {
      // Uses the local `APIAutoreplyStateRepository`, while the other instant-response use cases
      // use `appComponent.autoreplyStateRepository()`. Changing one source does not change the
      // other.
      return new GetCachedInstantResponseUsecase(aPIAutoreplyStateRepository(), Preconditions.checkNotNullFromComponent(appComponent.persistCache()), Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
    }

    private GetInstantResponseStatusUsecase getInstantResponseStatusUsecase() {
      return new GetInstantResponseStatusUsecase(Preconditions.checkNotNullFromComponent(appComponent.autoreplyStateRepository()), Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
    }

    private SoundPoolHelper soundPoolHelper() {
      return SoundPoolHelper_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.application()));
    }

    private DialerSpecial dialerSpecial() {
      return new DialerSpecial(Preconditions.checkNotNullFromComponent(appComponent.application()), Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
    }

    private GetCompressedVideoCase getCompressedVideoCase() {
      // Each call creates its own `VideoTranscoderImpl`, so transcoders are never shared between
      // use cases.
      return new GetCompressedVideoCase(new VideoTranscoderImpl());
    }

    private AuthorizeUseCase authorizeUseCase() {
      return new AuthorizeUseCase(authRepository());
    }

    private DeleteContactUsecase deleteContactUsecase() {
      return new DeleteContactUsecase(Preconditions.checkNotNullFromComponent(appComponent.contactStorage()));
    }

    private VerifyOtpUseCase verifyOtpUseCase() {
      return new VerifyOtpUseCase(authRepository());
    }

    private RequestNewOtpUseCase requestNewOtpUseCase() {
      return new RequestNewOtpUseCase(authRepository());
    }

    private GetContactUsecase getContactUsecase() {
      return new GetContactUsecase(Preconditions.checkNotNullFromComponent(appComponent.contactStorage()));
    }

    private ContactJsonHelper contactJsonHelper() {
      // The contact storage passed here is the dummy implementation over the content resolver, not
      // `appComponent.contactStorage()`.
      return new ContactJsonHelper(Preconditions.checkNotNullFromComponent(appComponent.gson()), dummyContactStorageImpl(), ContactEntityDataMapper_Factory.newInstance());
    }

    private NoInternetHelper noInternetHelper() {
      return new NoInternetHelper(Preconditions.checkNotNullFromComponent(appComponent.provideConnectivityUtil()));
    }

    /**
     * `welcomeActivityViewModel` and `welcomeAdminViewModel` each receive their own instance of
     * this use case.
     */
    private GetInstantResponseAndTextingState getInstantResponseAndTextingState(
        ) {
      return new GetInstantResponseAndTextingState(Preconditions.checkNotNullFromComponent(appComponent.autoreplyStateRepository()), Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
    }

    private WelcomeActivityViewModel welcomeActivityViewModel() {
      return new WelcomeActivityViewModel(Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()), Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()), getInstantResponseAndTextingState());
    }

    private SaveInstantResponseToAllItem saveInstantResponseToAllItem() {
      return new SaveInstantResponseToAllItem(Preconditions.checkNotNullFromComponent(appComponent.autoreplyStateRepository()));
    }

    private GetInstantResponseMessageUsecase getInstantResponseMessageUsecase() {
      return new GetInstantResponseMessageUsecase(Preconditions.checkNotNullFromComponent(appComponent.autoreplyStateRepository()));
    }

    private InstantResponseMessageViewModel instantResponseMessageViewModel(
        ) {
      return new InstantResponseMessageViewModel(Preconditions.checkNotNullFromComponent(appComponent.application()), saveInstantResponseToAllItem(), getInstantResponseMessageUsecase(), Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()), Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
    }

    private EnableTextingUsecase enableTextingUsecase() {
      return new EnableTextingUsecase(Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
    }

    private GetTextingNumbersUsecase getTextingNumbersUsecase() {
      return new GetTextingNumbersUsecase(Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
    }

    private TextingSelectNumbersViewModel textingSelectNumbersViewModel() {
      return new TextingSelectNumbersViewModel(Preconditions.checkNotNullFromComponent(appComponent.application()), Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()), enableTextingUsecase(), getTextingNumbersUsecase());
    }

    private EnableInstantResponseUsecase enableInstantResponseUsecase(
        ) {
      return new EnableInstantResponseUsecase(Preconditions.checkNotNullFromComponent(appComponent.autoreplyStateRepository()));
    }

    private WelcomeAdminViewModel welcomeAdminViewModel() {
      return new WelcomeAdminViewModel(Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()), getInstantResponseAndTextingState(), enableInstantResponseUsecase());
    }

    private SendRequestEmailUsecase sendRequestEmailUsecase() {
      return new SendRequestEmailUsecase(Preconditions.checkNotNullFromComponent(appComponent.autoreplyStateRepository()));
    }

    private WelcomeNonAdminFragmentViewModel welcomeNonAdminFragmentViewModel(
        ) {
      return new WelcomeNonAdminFragmentViewModel(Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()), getInstantResponseStatusUsecase(), sendRequestEmailUsecase());
    }

    /**
     * All five view models are constructed eagerly on each call, even if only one is requested.
     * They are built in the order listed, and any failing dependency stops the whole map.
     * `ImmutableMap.of` throws on duplicate keys or null values. Adding a view model means adding
     * both its class key and its instance here, with no key repeated.
     */
    private Map<Class<? extends ViewModel>, ViewModel> mapOfClassOfAndViewModel(
        ) {
      // The keys are the concrete view-model classes. A lookup by a superclass or interface will
      // not match any entry.
      return ImmutableMap.<Class<? extends ViewModel>, ViewModel>of(WelcomeActivityViewModel.class, (ViewModel) welcomeActivityViewModel(), InstantResponseMessageViewModel.class, (ViewModel) instantResponseMessageViewModel(), TextingSelectNumbersViewModel.class, (ViewModel) textingSelectNumbersViewModel(), WelcomeAdminViewModel.class, (ViewModel) welcomeAdminViewModel(), WelcomeNonAdminFragmentViewModel.class, (ViewModel) welcomeNonAdminFragmentViewModel());
    }

    /**
     * The factory receives finished instances, not providers. A factory obtained from one call
     * keeps handing out the same five objects, and a later call builds a new set.
     */
    private ViewModelFactoryModule.ViewModelFactory viewModelFactory() {
      return ViewModelFactoryModule_GetViewModelFactoryFactory.getViewModelFactory(viewModelFactoryModule, mapOfClassOfAndViewModel());
    }

        /**
         * Built fresh on each call, with no caching, so each view model gets its own use case on
         * the same repository.
         */
        private SaveInstantResponseMessageUsecase saveInstantResponseMessageUsecase() {
            // checkNotNullFromComponent makes a null returned by the parent fail here, not later
            // inside the use case.
            return new SaveInstantResponseMessageUsecase(Preconditions.checkNotNullFromComponent(appComponent.autoreplyStateRepository()));
        }

        /**
         * Unscoped: each call creates a new view model and a new SaveInstantResponseMessageUsecase
         * with it.
         */
        private InstantResponseMessageCardViewModel instantResponseMessageCardViewModel() {
            // Argument order must follow the constructor; application and usecaseHandler come from
            // the parent, the last two are built per call in this class.
            return new InstantResponseMessageCardViewModel(Preconditions.checkNotNullFromComponent(appComponent.application()), Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()), saveInstantResponseMessageUsecase(), saveInstantResponseToAllItem());
        }

        /**
         * Returned as Object because only the generated factory method is relied on here; the view
         * model is built eagerly before being wrapped.
         */
        private Object instantResponseMessageCardViewModelFactory() {
            return InstantResponseMessageCardViewModel_Factory_Factory.newInstance(instantResponseMessageCardViewModel());
        }

        /**
         * Unscoped: every caller gets a new presenter, though the five collaborators it holds come
         * from the parent graph.
         */
        private WebPageOnboardingPresenter webPageOnboardingPresenter() {
            // Each of the five parent bindings is null-checked one by one, in constructor order,
            // so a missing one throws before the presenter exists.
            return new WebPageOnboardingPresenter(Preconditions.checkNotNullFromComponent(appComponent.provideConnectivityUtil()), Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()), Preconditions.checkNotNullFromComponent(appComponent.pubNubHelper()), Preconditions.checkNotNullFromComponent(appComponent.provideGetUserOnboardingProgressAction()), Preconditions.checkNotNullFromComponent(appComponent.provideSetUserOnboardingProgressAction()));
        }

        /**
         * Only appComponentParam is stored, in a field; the module parameters are accepted but not
         * read in this body.
         */
        private void initialize(final ActivityModule activityModuleParam,
                final ViewModelFactoryModule viewModelFactoryModuleParam,
                final AuthenticationModule authenticationModuleParam, final NetworkModule networkModuleParam, final WAFModule wafModuleParam,
                final AppComponent appComponentParam) {
            // Ids 0 to 2 are not wrapped in DoubleCheck, so every get() on these providers builds
            // a new instance.
            this.conversationsRepositoryProvider = new SwitchingProvider<>(activityComponentImpl, 0);
            this.inboxRepositoryProvider = new SwitchingProvider<>(activityComponentImpl, 1);
            this.providePipesProvider = new SwitchingProvider<>(activityComponentImpl, 2);
            // DoubleCheck.provider memoizes the first value, so this binding stays one instance
            // for the lifetime of this component.
            this.provideActivityOwnerHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(activityComponentImpl, 3));
            this.provideToastHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(activityComponentImpl, 4));
            // Activity provider is cached like the other helpers, so everything injected through
            // this component sees the same activity.
            this.provideActivityProvider = DoubleCheck.provider(new SwitchingProvider<>(activityComponentImpl, 5));
            // Id 7 is assigned before id 6 on purpose-free ordering is fine only because
            // SwitchingProvider resolves lazily on get(); nothing is built here.
            this.provideActivityResultPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(activityComponentImpl, 7));
            // Id 6 comes after id 7 in this list; if its binding depends on id 7, the lazy lookup
            // still works because both fields are set before any get().
            this.provideMakeCallPresenterHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(activityComponentImpl, 6));
            this.provideRxPermissionsProvider = DoubleCheck.provider(new SwitchingProvider<>(activityComponentImpl, 8));
            this.provideSupportFragmentManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(activityComponentImpl, 9));
            // Id 10 is unscoped like ids 0 to 2: a new keypad sound pool helper on each get().
            this.keypadSoundPoolHelperProvider = new SwitchingProvider<>(activityComponentImpl, 10);
            this.provideUserNameLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(activityComponentImpl, 11));
            // Last binding; once this line runs every provider field is non-null.
            this.provideScreenLockerProvider = DoubleCheck.provider(new SwitchingProvider<>(activityComponentImpl, 12));
        }

        /**
         * Each overload below only forwards to its injectX partner; a type missing from
         * ActivityComponent cannot be injected here.
         */
        @Override
        public void inject(final AuthenticateCommand authenticateCommand) {
            injectAuthenticateCommand(authenticateCommand);
        }

        @Override
        public void inject(final DeleteCallDestinationAction deleteCallDestinationAction) {
            injectDeleteCallDestinationAction(deleteCallDestinationAction);
        }

        @Override
        public void inject(final GetCallForwardingAction getCallForwardingAction) {
            injectGetCallForwardingAction(getCallForwardingAction);
        }

        @Override
        public void inject(final SaveCallForwardingAction saveCallForwardingAction) {
            injectSaveCallForwardingAction(saveCallForwardingAction);
        }

        @Override
        public void inject(final LoadFullUserDetailsCommand loadFullUserDetailsCommand) {
            injectLoadFullUserDetailsCommand(loadFullUserDetailsCommand);
        }

        @Override
        public void inject(final LoadFullUserDataCommand loadFullUserDataCommand) {
            injectLoadFullUserDataCommand(loadFullUserDataCommand);
        }

        @Override
        public void inject(final GetUserDetailsAction getUserDetailsAction) {
            injectGetUserDetailsAction(getUserDetailsAction);
        }

        @Override
        public void inject(final GetUserOnboardingProgressAction getUserOnboardingProgressAction) {
            injectGetUserOnboardingProgressAction(getUserOnboardingProgressAction);
        }

        @Override
        public void inject(final SetUserOnboardingProgressAction setUserOnboardingProgressAction) {
            injectSetUserOnboardingProgressAction(setUserOnboardingProgressAction);
        }

        @Override
        public void inject(final GetUserBannersAction getUserBannersAction) {
            injectGetUserBannersAction(getUserBannersAction);
        }

        @Override
        public void inject(final UpdateUserBannerAction updateUserBannerAction) {
            injectUpdateUserBannerAction(updateUserBannerAction);
        }

        @Override
        public void inject(final UpdateUserContactSettingsAction updateUserContactSettingsAction) {
            injectUpdateUserContactSettingsAction(updateUserContactSettingsAction);
        }

        @Override
        public void inject(final GetAccessPointAction getAccessPointAction) {
            injectGetAccessPointAction(getAccessPointAction);
        }

        @Override
        public void inject(final GetExtensionCommand getExtensionCommand) {
            injectGetExtensionCommand(getExtensionCommand);
        }

        @Override
        public void inject(final GetCallHistoryCommand getCallHistoryCommand) {
            injectGetCallHistoryCommand(getCallHistoryCommand);
        }

        @Override
        public void inject(final CreatePSTNCallCommand createPSTNCallCommand) {
            injectCreatePSTNCallCommand(createPSTNCallCommand);
        }

        @Override
        public void inject(final GetMessageListAction getMessageListAction) {
            injectGetMessageListAction(getMessageListAction);
        }

        @Override
        public void inject(final UploadGreetingAction uploadGreetingAction) {
            injectUploadGreetingAction(uploadGreetingAction);
        }

        @Override
        public void inject(final DeleteGreetingAction deleteGreetingAction) {
            injectDeleteGreetingAction(deleteGreetingAction);
        }

        @Override
        public void inject(final ContactsDetailsCommand contactsDetailsCommand) {
            injectContactsDetailsCommand(contactsDetailsCommand);
        }

        @Override
        public void inject(final ContactsCommand contactsCommand) {
            injectContactsCommand(contactsCommand);
        }

        @Override
        public void inject(final SaveUserDetailsAction saveUserDetailsAction) {
            injectSaveUserDetailsAction(saveUserDetailsAction);
        }

        @Override
        public void inject(final SaveCallDestinationAction saveCallDestinationAction) {
            injectSaveCallDestinationAction(saveCallDestinationAction);
        }

        @Override
        public void inject(final SetDefaultCustomGreeting setDefaultCustomGreeting) {
            injectSetDefaultCustomGreeting(setDefaultCustomGreeting);
        }

        @Override
        public void inject(final SavePushSettingsAction savePushSettingsAction) {
            injectSavePushSettingsAction(savePushSettingsAction);
        }

        @Override
        public void inject(final GetEditContactUriCommand getEditContactUriCommand) {
            injectGetEditContactUriCommand(getEditContactUriCommand);
        }

        @Override
        public void inject(final GetGreetingAction getGreetingAction) {
            injectGetGreetingAction(getGreetingAction);
        }

        @Override
        public void inject(final GetGreetingListAction getGreetingListAction) {
            injectGetGreetingListAction(getGreetingListAction);
        }

        @Override
        public void inject(final GetActiveGreetingAction getActiveGreetingAction) {
            injectGetActiveGreetingAction(getActiveGreetingAction);
        }

        @Override
        public void inject(final GetCallerNameCommand getCallerNameCommand) {
            injectGetCallerNameCommand(getCallerNameCommand);
        }

        @Override
        public void inject(final GetContactsFromTimeAction getContactsFromTimeAction) {
            injectGetContactsFromTimeAction(getContactsFromTimeAction);
        }

        @Override
        public void inject(final ContactSyncAction contactSyncAction) {
            injectContactSyncAction(contactSyncAction);
        }

        @Override
        public void inject(final SyncUserSettingsCommand syncUserSettingsCommand) {
            injectSyncUserSettingsCommand(syncUserSettingsCommand);
        }

        @Override
        public void inject(final SaveBlockNumberAction saveBlockNumberAction) {
            injectSaveBlockNumberAction(saveBlockNumberAction);
        }

        @Override
        public void inject(final DeleteBlockNumberAction deleteBlockNumberAction) {
            injectDeleteBlockNumberAction(deleteBlockNumberAction);
        }

        @Override
        public void inject(final GetBlockNumberListAction getBlockNumberListAction) {
            injectGetBlockNumberListAction(getBlockNumberListAction);
        }

        @Override
        public void inject(final GetContactCommand getContactCommand) {
            injectGetContactCommand(getContactCommand);
        }

        @Override
        public void inject(final SaveSyncAccessPoints saveSyncAccessPoints) {
            injectSaveSyncAccessPoints(saveSyncAccessPoints);
        }

        @Override
        public void inject(final RestorePasswordCommand restorePasswordCommand) {
            injectRestorePasswordCommand(restorePasswordCommand);
        }

        @Override
        public void inject(final LoadVideoThumbnailCommand loadVideoThumbnailCommand) {
            injectLoadVideoThumbnailCommand(loadVideoThumbnailCommand);
        }

        @Override
        public void inject(final LoadMediaCommand loadMediaCommand) {
            injectLoadMediaCommand(loadMediaCommand);
        }

        @Override
        public void inject(final GetContactsCommand getContactsCommand) {
            injectGetContactsCommand(getContactsCommand);
        }

        @Override
        public void inject(final PubNubAuthCommand pubNubAuthCommand) {
            injectPubNubAuthCommand(pubNubAuthCommand);
        }

        @Override
        public void inject(final GetAutoreplyAction getAutoreplyAction) {
            injectGetAutoreplyAction(getAutoreplyAction);
        }

        @Override
        public void inject(final SaveAutoreplyAction saveAutoreplyAction) {
            injectSaveAutoreplyAction(saveAutoreplyAction);
        }

        @Override
        public void inject(final GetTextingEnabledCommand getTextingEnabledCommand) {
            injectGetTextingEnabledCommand(getTextingEnabledCommand);
        }

        @Override
        public void inject(final EnableAutoreplyCommand enableAutoreplyCommand) {
            injectEnableAutoreplyCommand(enableAutoreplyCommand);
        }

        @Override
        public void inject(
                final GetUnifiedConversationMessagesListAction getUnifiedConversationMessagesListAction) {
            injectGetUnifiedConversationMessagesListAction(getUnifiedConversationMessagesListAction);
        }

        /**
         * The application object can also be field-injected through this activity component, not
         * only through the parent.
         */
        @Override
        public void inject(final GHMApplication ghmApplication) {
            injectGHMApplication(ghmApplication);
        }

        @Override
        public void inject(final UserDataHelper userDataHelper) {
            injectUserDataHelper(userDataHelper);
        }

        @Override
        public void inject(final AccessPointSelector accessPointSelector) {
            injectAccessPointSelector(accessPointSelector);
        }

        @Override
        public void inject(final VoipHelper voipHelper) {
            injectVoipHelper(voipHelper);
        }

        @Override
        public void inject(final EndCallReceiver endCallReceiver) {
            injectEndCallReceiver(endCallReceiver);
        }

        @Override
        public void inject(final IncomingPstnCallReceiver incomingPstnCallReceiver) {
            injectIncomingPstnCallReceiver(incomingPstnCallReceiver);
        }

        @Override
        public void inject(final AccessPointListItem accessPointListItem) {
            injectAccessPointListItem(accessPointListItem);
        }

        @Override
        public void inject(final SyncSettingsView syncSettingsView) {
            injectSyncSettingsView(syncSettingsView);
        }

        @Override
        public void inject(final ContactDetailsCursorAdapter contactDetailsCursorAdapter) {
            injectContactDetailsCursorAdapter(contactDetailsCursorAdapter);
        }

        @Override
        public void inject(final OutgoingCallReceiver outgoingCallReceiver) {
            injectOutgoingCallReceiver(outgoingCallReceiver);
        }

        @Override
        public void inject(final HistoryCallCache historyCallCache) {
            injectHistoryCallCache(historyCallCache);
        }

        @Override
        public void inject(final PubNubEventService pubNubEventService) {
            injectPubNubEventService(pubNubEventService);
        }

        @Override
        public void inject(final VoipNotificationHelper voipNotificationHelper) {
            injectVoipNotificationHelper(voipNotificationHelper);
        }

        @Override
        public void inject(final VoipPubNubHelper voipPubNubHelper) {
            injectVoipPubNubHelper(voipPubNubHelper);
        }

        @Override
        public void inject(final AudioControlView audioControlView) {
            injectAudioControlView(audioControlView);
        }

        @Override
        public void inject(final PubNubMAPIHelper pubNubMAPIHelper) {
            injectPubNubMAPIHelper(pubNubMAPIHelper);
        }

        @Override
        public void inject(final PubNubEDGEHelper pubNubEDGEHelper) {
            injectPubNubEDGEHelper(pubNubEDGEHelper);
        }

        @Override
        public void inject(final PubNubFCMService pubNubFCMService) {
            injectPubNubFCMService(pubNubFCMService);
        }

        @Override
        public void inject(final DeleteNotificationReceiver deleteNotificationReceiver) {
            injectDeleteNotificationReceiver(deleteNotificationReceiver);
        }

        @Override
        public void inject(final BackgroundRefreshMAPI backgroundRefreshMAPI) {
            injectBackgroundRefreshMAPI(backgroundRefreshMAPI);
        }

        @Override
        public void inject(final BackgroundRefreshEDGE backgroundRefreshEDGE) {
            injectBackgroundRefreshEDGE(backgroundRefreshEDGE);
        }

        @Override
        public void inject(final BackgroundRefreshWrapper backgroundRefreshWrapper) {
            injectBackgroundRefreshWrapper(backgroundRefreshWrapper);
        }

        /**
         * Presenter overloads are told apart by their enclosing screen type; injectPresenter
         * suffixes 2 to 20 follow the order in which they appear here.
         */
        @Override
        public void inject(final SplashScreen.Presenter presenter) {
            injectPresenter(presenter);
        }

        @Override
        public void inject(final TextsDoneScreen.Presenter presenter) {
            // injectPresenter2 serves TextsDoneScreen only; swapping the numbered helpers would
            // inject the wrong presenter type.
            injectPresenter2(presenter);
        }

        @Override
        public void inject(final HomeScreen.Presenter presenter) {
            injectPresenter3(presenter);
        }

        @Override
        public void inject(final ForgotPasswordScreen.Presenter presenter) {
            injectPresenter4(presenter);
        }

        @Override
        public void inject(final SetupMyNumberScreen.Presenter presenter) {
            injectPresenter5(presenter);
        }

        @Override
        public void inject(final SettingsScreen.Presenter presenter) {
            injectPresenter6(presenter);
        }

        @Override
        public void inject(final IncomingCallerIdScreen.Presenter presenter) {
            injectPresenter7(presenter);
        }

        @Override
        public void inject(final VoicemailGreetingScreen.Presenter presenter) {
            injectPresenter8(presenter);
        }

        @Override
        public void inject(final AnsweringOptionScreen.Presenter presenter) {
            injectPresenter9(presenter);
        }

        @Override
        public void inject(final KeypadScreen.Presenter presenter) {
            injectPresenter10(presenter);
        }

        @Override
        public void inject(final ContactsMainScreen.Presenter presenter) {
            injectPresenter11(presenter);
        }

        @Override
        public void inject(final ContactsPageScreen.Presenter presenter) {
            injectPresenter12(presenter);
        }

        @Override
        public void inject(final FeedbackScreen.Presenter presenter) {
            injectPresenter13(presenter);
        }

        @Override
        public void inject(final ChatScreen.Presenter presenter) {
            injectPresenter14(presenter);
        }

        @Override
        public void inject(final InboxScreen.Presenter presenter) {
            injectPresenter15(presenter);
        }

        @Override
        public void inject(final SetupGreetingExtensionScreen.Presenter presenter) {
            injectPresenter16(presenter);
        }

        @Override
        public void inject(final HistoryScreen.Presenter presenter) {
            injectPresenter17(presenter);
        }

        @Override
        public void inject(final AccessNumberScreen.Presenter presenter) {
            injectPresenter18(presenter);
        }

        @Override
        public void inject(final InterceptCallScreen.Presenter presenter) {
            injectPresenter19(presenter);
        }

        @Override
        public void inject(final CallForwardingScreen.Presenter presenter) {
            // injectPresenter20 is the final numbered helper and belongs to CallForwardingScreen.
            injectPresenter20(presenter);
        }
        @Override
        public CoreApi provideCoreApi() {
            // Dagger's checkNotNullFromComponent throws a NullPointerException when the parent
            // returns null. A null from appComponent therefore fails here instead of reaching the
            // caller, and every provide method below keeps this guarantee.
            return Preconditions.checkNotNullFromComponent(appComponent.provideCoreApi());
        }

        @Override
        public EdgeApi provideEdgeApi() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideEdgeApi());
        }

        @Override
        public UnifiedInboxApi provideUnifiedInboxApi() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideUnifiedInboxApi());
        }

        /**
         * The method name says file download, but the type returned is ThirdPartyApi. The name has
         * to match the ActivityComponent declaration, because this method overrides it.
         */
        @Override
        public ThirdPartyApi provideFileDownloadApi() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideFileDownloadApi());
        }

        @Override
        public ContactSyncAPI provideContactSyncApi() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideContactSyncApi());
        }

        @Override
        public AuthService provideAuthService() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideAuthService());
        }

        @Override
        public UserService provideUserService() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideUserService());
        }

        /**
         * The type is written out in full because AuthenticationApi from the
         * data.authentication.remote package is also imported. Without the full name, the simple
         * name would resolve to the imported type and the override would not match.
         */
        @Override
        public com.common.dacmobile.AuthenticationApi provideAuthApi() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideAuthApi());
        }

        /**
         * Returns the nested IBlockNumberAPI interface type rather than BlockNumberAPI, matching
         * the declared return type of the interface method.
         */
        @Override
        public BlockNumberAPI.IBlockNumberAPI provideBlockNumberApi() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideBlockNumberApi());
        }

        @Override
        public VoiceMailAPI.IVoiceMailGreetingAPI provideVoicemailApi() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideVoicemailApi());
        }

        @Override
        public TextingAPI.ITextingAPI provideTextingApi() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideTextingApi());
        }

        @Override
        public AutoreplyAPI.IAutoreplyAPI provideAutoReplayApi() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideAutoReplayApi());
        }

        /**
         * The ActionPipe from the parent is returned unwrapped. Callers therefore see the same
         * pipe object the parent handed out on this call, with the same null check as the API
         * providers.
         */
        @Override
        public ActionPipe<SaveCallForwardingAction> provideSaveCallForwardingAction() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideSaveCallForwardingAction());
        }

        @Override
        public ActionPipe<GetCallForwardingAction> provideGetCallForwardingAction() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideGetCallForwardingAction());
        }

        @Override
        public ActionPipe<CreatePSTNCallCommand> provideCreatePSTNCallAction() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideCreatePSTNCallAction());
        }

        @Override
        public ActionPipe<GetMessageListAction> provideGetSmsListAction() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideGetSmsListAction());
        }

        /**
         * Return type and method name are split over two lines only for length. The method is
         * still a plain pass-through to the parent.
         */
        @Override
        public ActionPipe<GetUnifiedConversationMessagesListAction>
        provideGetUnifiedMessagesAction() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideGetUnifiedMessagesAction());
        }

        @Override
        public ActionPipe<GetCallHistoryCommand> provideGetCallHistoryCommand() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideGetCallHistoryCommand());
        }

        @Override
        public ActionPipe<UploadGreetingAction> provideUploadGreetingAction() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideUploadGreetingAction());
        }

        @Override
        public ActionPipe<DeleteGreetingAction> provideDeleteGreetingAction() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideDeleteGreetingAction());
        }

        @Override
        public ActionPipe<SaveUserDetailsAction> provideSaveUserDetailsAction() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideSaveUserDetailsAction());
        }

        @Override
        public ActionPipe<SaveCallDestinationAction> provideSaveCallDestinationAction() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideSaveCallDestinationAction());
        }

        @Override
        public ActionPipe<RefreshTokenAction> provideRefreshTokenAction() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideRefreshTokenAction());
        }

        @Override
        public ActionPipe<LogoutUserAction> provideLogoutUserAction() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideLogoutUserAction());
        }

        /**
         * Each inject overload only delegates to a numbered private helper. The numbering starts
         * at 21, and a helper number says nothing about the screen it serves, so keep each
         * overload paired with its own helper when adding or removing targets.
         */
        @Override
        public void inject(SyncSettingsScreen.Presenter presenter) {
            // Java picks an inject overload by the declared type at the call site, not the runtime
            // type. The argument's static type must be the exact Presenter listed here, or a
            // different overload, or none, is chosen.
            injectPresenter21(presenter);
        }

        @Override
        public void inject(CallForwardingExtensionListScreen.Presenter presenter) {
            injectPresenter22(presenter);
        }

        @Override
        public void inject(ContactsSettingsScreen.Presenter presenter) {
            injectPresenter23(presenter);
        }

        @Override
        public void inject(ContactsOrderScreen.Presenter presenter) {
            injectPresenter24(presenter);
        }

        @Override
        public void inject(ContactsStoreLocationScreen.Presenter presenter) {
            injectPresenter25(presenter);
        }

        @Override
        public void inject(AddCallDestinationScreen.Presenter presenter) {
            injectPresenter26(presenter);
        }

        @Override
        public void inject(ForgotUserIdScreen.Presenter presenter) {
            injectPresenter27(presenter);
        }

        /**
         * Sign-in and two-factor verification presenters are injected through this same activity
         * component as every other screen. Both of them therefore see the parent's AuthService and
         * token actions.
         */
        @Override
        public void inject(SignInScreen.Presenter presenter) {
            injectPresenter28(presenter);
        }

        @Override
        public void inject(VoiceMessageDetailsScreen.Presenter presenter) {
            injectPresenter29(presenter);
        }

        /**
         * FaxMessageScreen comes from the callsTab package, while VoiceMessageDetailsScreen comes
         * from calls_tab. The two package names differ only in style, so an import change can
         * silently pick a different class.
         */
        @Override
        public void inject(FaxMessageScreen.Presenter presenter) {
            injectPresenter30(presenter);
        }

        @Override
        public void inject(HistoryDetailsScreen.Presenter presenter) {
            injectPresenter31(presenter);
        }

        @Override
        public void inject(TextsTabScreen.Presenter presenter) {
            injectPresenter32(presenter);
        }

        @Override
        public void inject(TextsUndoneScreen.Presenter presenter) {
            injectPresenter33(presenter);
        }

        @Override
        public void inject(FavoritesMainScreen.Presenter presenter) {
            injectPresenter34(presenter);
        }

        @Override
        public void inject(FavoriteExtensionsScreen.Presenter presenter) {
            injectPresenter35(presenter);
        }

        @Override
        public void inject(FavoriteNumbersScreen.Presenter presenter) {
            injectPresenter36(presenter);
        }

        @Override
        public void inject(AboutScreen.Presenter presenter) {
            injectPresenter37(presenter);
        }

        @Override
        public void inject(WebPageScreen.Presenter presenter) {
            injectPresenter38(presenter);
        }

        @Override
        public void inject(LicensesScreen.Presenter presenter) {
            injectPresenter39(presenter);
        }

        @Override
        public void inject(LicenseTextScreen.Presenter presenter) {
            injectPresenter40(presenter);
        }

        @Override
        public void inject(SetupMyNumberSettingScreen.Presenter presenter) {
            injectPresenter41(presenter);
        }

        @Override
        public void inject(SetupMyExtensionSettingScreen.Presenter presenter) {
            injectPresenter42(presenter);
        }

        @Override
        public void inject(SetupMyExtensionScreen.Presenter presenter) {
            injectPresenter43(presenter);
        }

        @Override
        public void inject(VoiceMessageDetailsSheetScreen.Presenter presenter) {
            injectPresenter44(presenter);
        }

        @Override
        public void inject(VoipScreen.Presenter presenter) {
            injectPresenter45(presenter);
        }

        @Override
        public void inject(VoipKeypadScreen.Presenter presenter) {
            injectPresenter46(presenter);
        }

        @Override
        public void inject(BlockedNumbersScreen.Presenter presenter) {
            injectPresenter47(presenter);
        }

        @Override
        public void inject(AddBlockedNumberScreen.Presenter presenter) {
            injectPresenter48(presenter);
        }

        @Override
        public void inject(MessageImageDetailsScreen.Presenter presenter) {
            injectPresenter49(presenter);
        }

        @Override
        public void inject(MessageVideoDetailsScreen.Presenter presenter) {
            injectPresenter50(presenter);
        }

        @Override
        public void inject(PDFViewerScreen.Presenter presenter) {
            injectPresenter51(presenter);
        }

        @Override
        public void inject(OnboardingCallScreen.Presenter presenter) {
            injectPresenter52(presenter);
        }

        @Override
        public void inject(GroupMessageDetailScreen.Presenter presenter) {
            injectPresenter53(presenter);
        }

        @Override
        public void inject(EnableWiFiCallingScreen.Presenter presenter) {
            injectPresenter54(presenter);
        }

        @Override
        public void inject(SetupCallExperienceScreen.Presenter presenter) {
            injectPresenter55(presenter);
        }

        @Override
        public void inject(CreateNewContactScreen.Presenter presenter) {
            injectPresenter56(presenter);
        }

        @Override
        public void inject(EditContactScreen.Presenter presenter) {
            injectPresenter57(presenter);
        }

        @Override
        public void inject(ContactDetailsScreen.Presenter presenter) {
            injectPresenter58(presenter);
        }

        @Override
        public void inject(GeneralSettingsScreen.Presenter presenter) {
            injectPresenter59(presenter);
        }

        @Override
        public void inject(SetupDefaultPhoneNumberScreen.Presenter presenter) {
            injectPresenter60(presenter);
        }

        @Override
        public void inject(CallSettingsScreen.Presenter presenter) {
            injectPresenter61(presenter);
        }

        @Override
        public void inject(LocalContactsScreen.Presenter presenter) {
            injectPresenter62(presenter);
        }

        /**
         * The nested type is CallsTabPresenter.Presenter, not a Screen.Presenter like its
         * neighbours. The import from the calls_tab package decides which class this is.
         */
        @Override
        public void inject(CallsTabPresenter.Presenter presenter) {
            injectPresenter63(presenter);
        }

        @Override
        public void inject(SubscriptionDetailsSettingsScreen.Presenter presenter) {
            injectPresenter64(presenter);
        }

        @Override
        public void inject(ReferralSettingsScreen.Presenter presenter) {
            injectPresenter65(presenter);
        }

        @Override
        public void inject(ConversationsTabScreen.Presenter presenter) {
            injectPresenter66(presenter);
        }

        @Override
        public void inject(ActiveConversationsScreen.Presenter presenter) {
            injectPresenter67(presenter);
        }

        @Override
        public void inject(ArchivedConversationsScreen.Presenter presenter) {
            injectPresenter68(presenter);
        }

        @Override
        public void inject(ConversationDetailsScreen.Presenter presenter) {
            injectPresenter69(presenter);
        }

        @Override
        public void inject(BetaFeaturesSettingsScreen.Presenter presenter) {
            injectPresenter70(presenter);
        }

        @Override
        public void inject(ConversationFilterScreen.Presenter presenter) {
            injectPresenter71(presenter);
        }

        @Override
        public void inject(Verify2FAScreen.Presenter presenter) {
            injectPresenter72(presenter);
        }

        /**
         * Overload resolution uses the static type here too. If a caller holds a MainActivity or
         * PickerActivity through a BaseActivity reference, this overload runs and only the
         * BaseActivity helper is applied.
         */
        @Override
        public void inject(BaseActivity baseActivity) {
            injectBaseActivity(baseActivity);
        }

        /**
         * Chosen only when the reference is statically typed as MainActivity. It is a separate
         * path from the BaseActivity overload above.
         */
        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        @Override
        public void inject(PickerActivity pickerActivity) {
            injectPickerActivity(pickerActivity);
        }

        @Override
        public void inject(HistoryListItem historyListItem) {
            injectHistoryListItem(historyListItem);
        }

        @Override
        public void inject(InboxVoicemailListItem inboxVoicemailListItem) {
            injectInboxVoicemailListItem(inboxVoicemailListItem);
        }

        @Override
        public void inject(TextsListItem textsListItem) {
            injectTextsListItem(textsListItem);
        }

        @Override
        public void inject(ConversationsListItem conversationsListItem) {
            injectConversationsListItem(conversationsListItem);
        }

        @Override
        public void inject(FavoriteListItem favoriteListItem) {
            injectFavoriteListItem(favoriteListItem);
        }

        @Override
        public void inject(BlockedNumberListItem blockedNumberListItem) {
            injectBlockedNumberListItem(blockedNumberListItem);
        }

        /**
         * Helper objects and loaders are injected through the same component as the views, so they
         * get the same parent-backed dependencies.
         */
        @Override
        public void inject(MakeCallHelper makeCallHelper) {
            injectMakeCallHelper(makeCallHelper);
        }

        @Override
        public void inject(OutgoingCallAskActivity outgoingCallAskActivity) {
            injectOutgoingCallAskActivity(outgoingCallAskActivity);
        }

        /**
         * CNameLoader is injected like a view. Whatever it obtains comes from this component and,
         * through it, from appComponent.
         */
        @Override
        public void inject(CNameLoader cNameLoader) {
            injectCNameLoader(cNameLoader);
        }

        @Override
        public void inject(InboxFaxListItem inboxFaxListItem) {
            injectInboxFaxListItem(inboxFaxListItem);
        }

        @Override
        public void inject(GifControlView gifControlView) {
            injectGifControlView(gifControlView);
        }

        /**
         * The parameter name says chat message list item, but the type that selects this overload
         * is ChatItem.
         */
        @Override
        public void inject(ChatItem chatMessageListItem) {
            injectChatItem(chatMessageListItem);
        }

        /**
         * Kept separate from ChatItem. A UnifiedConversationChatItem reference resolves here only
         * when its static type is exactly that class.
         */
        @Override
        public void inject(
                UnifiedConversationChatItem unifiedConversationMessageListItem) {
            injectUnifiedConversationChatItem(unifiedConversationMessageListItem);
        }

        @Override
        public void inject(ContactsChipAdapter adapter) {
            // An adapter is a valid injection target as well. The caller must invoke this itself,
            // because nothing in this class triggers it.
            injectContactsChipAdapter(adapter);
        }

        @Override
        public void inject(ReceptionistPopup receptionistPopup) {
            injectReceptionistPopup(receptionistPopup);
        }

        @Override
        public void inject(WelcomeActivity welcomeActivity) {
            injectWelcomeActivity(welcomeActivity);
        }

        @Override
        public void inject(WelcomeNonAdminFragment welcomeNonAdminFragment) {
            injectWelcomeNonAdminFragment(welcomeNonAdminFragment);
        }

        @Override
        public void inject(WelcomeAdminFragment welcomeAdminFragment) {
            injectWelcomeAdminFragment(welcomeAdminFragment);
        }

        /**
         * The parameter name refers to instant response, but the overload is selected by
         * TextingSelectNumbersFragment.
         */
        @Override
        public void inject(TextingSelectNumbersFragment
                                   instantResponseSelectNumbersFragment) {
            injectTextingSelectNumbersFragment(instantResponseSelectNumbersFragment);
        }

        @Override
        public void inject(
                InstantResponseMessageFragment instantResponseMessageFragment) {
            injectInstantResponseMessageFragment(instantResponseMessageFragment);
        }

        /**
         * The parameter name says bottom sheet, but the type is InstantResponseMessageCardFragment
         * from the card2 package. Only that type reaches this overload.
         */
        @Override
        public void inject(
                InstantResponseMessageCardFragment instantResponseMessageBottomSheetFragment) {
            injectInstantResponseMessageCardFragment(instantResponseMessageBottomSheetFragment);
        }

        /**
         * WebPageOnboardingActivity is imported from the ui.view package, not ui.activity. Callers
         * must hold that exact class for this overload to match.
         */
        @Override
        public void inject(
                WebPageOnboardingActivity webPageOnboardingActivity) {
            injectWebPageOnboardingActivity(webPageOnboardingActivity);
        }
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
    /**
     * Passed straight through from the parent graph. The check throws at the point of access if
     * AppComponent returns null.
     */
    @Override
    public VoipNotificationHelper provideVoipNotificationHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideVoipNotificationHelper());
    }

    @Override
    public VoipPubNubHelper provideVoipPubNubHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideVoipPubNubHelper());
    }

    /**
     * Taken from this component's own provider, not the parent, so its lifetime follows the
     * activity graph.
     */
    @Override
    public MakeCallHelper provideMakeCallPresenterHelper() {
      return provideMakeCallPresenterHelperProvider.get();
    }

    @Override
    public ActivityResultPresenter provideActivityResultPresenter() {
      return provideActivityResultPresenterProvider.get();
    }

    @Override
    public RxPermissions provideRxPermissions() {
      return provideRxPermissionsProvider.get();
    }

    /**
     * Field injection for a command built outside Dagger. All dependencies are set in this call,
     * and the instance is returned so the caller can chain it. Every parent-supplied value is
     * null-checked, while conversationsRepositoryProvider.get() is passed in without a check.
     */
    private AuthenticateCommand injectAuthenticateCommand(AuthenticateCommand instance) {
      AuthenticateCommand_MembersInjector.injectApp(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      AuthenticateCommand_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      AuthenticateCommand_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      AuthenticateCommand_MembersInjector.injectHistoryCallCache(instance, Preconditions.checkNotNullFromComponent(appComponent.getHistoryCallCache()));
      AuthenticateCommand_MembersInjector.injectAuthService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideAuthService()));
      AuthenticateCommand_MembersInjector.injectTextingRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      AuthenticateCommand_MembersInjector.injectContactsRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      // Comes from this component's provider, not from appComponent, so it is the only
      // activity-scoped dependency this command receives.
      AuthenticateCommand_MembersInjector.injectConversationsRepository(instance, conversationsRepositoryProvider.get());
      return instance;
    }

    /**
     * Combines parent-supplied helpers with coreService(), which this component builds itself, so
     * coreService() needs no null check here.
     */
    private DeleteCallDestinationAction injectDeleteCallDestinationAction(DeleteCallDestinationAction instance) {
      DeleteCallDestinationAction_MembersInjector.injectCallingForwardingManager(instance, Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper()));
      DeleteCallDestinationAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // coreService() is called again for every injection below. Whether all commands share one
      // service instance depends on how that method builds it.
      DeleteCallDestinationAction_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    private GetCallForwardingAction injectGetCallForwardingAction(GetCallForwardingAction instance) {
      GetCallForwardingAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      GetCallForwardingAction_MembersInjector.injectSharedData(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      GetCallForwardingAction_MembersInjector.injectCallForwardingHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper()));
      GetCallForwardingAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      GetCallForwardingAction_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    private SaveCallForwardingAction injectSaveCallForwardingAction(SaveCallForwardingAction instance) {
      SaveCallForwardingAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      SaveCallForwardingAction_MembersInjector.injectCallingForwardingHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper()));
      SaveCallForwardingAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      SaveCallForwardingAction_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    /**
     * Needs only the janet instance, which the command presumably uses to dispatch further
     * commands.
     */
    private LoadFullUserDetailsCommand injectLoadFullUserDetailsCommand(LoadFullUserDetailsCommand instance) {
      LoadFullUserDetailsCommand_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      return instance;
    }

    /**
     * Mixes parent bindings with two repositories from this component. The refresh pipe is the
     * parent's GetCallHistoryCommand provision, so history refreshes go through the
     * application-level pipe.
     */
    private LoadFullUserDataCommand injectLoadFullUserDataCommand(LoadFullUserDataCommand instance) {
      LoadFullUserDataCommand_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // Injected into a field named refreshHistoryPipe, although the parent method is named
      // provideGetCallHistoryCommand.
      LoadFullUserDataCommand_MembersInjector.injectRefreshHistoryPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetCallHistoryCommand()));
      // Activity-level repository, obtained through this component's provider and not null-checked
      // like the parent values.
      LoadFullUserDataCommand_MembersInjector.injectInboxRepository(instance, inboxRepositoryProvider.get());
      LoadFullUserDataCommand_MembersInjector.injectTextingRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      LoadFullUserDataCommand_MembersInjector.injectConversationsRepository(instance, conversationsRepositoryProvider.get());
      // The flag is read once at injection time. Whether later changes are seen depends on the
      // type that appComponent.unifiedViewFlag() returns.
      LoadFullUserDataCommand_MembersInjector.injectUnifiedViewFlag(instance, Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      return instance;
    }

    /**
     * The user-service actions below all receive the same three parent bindings: application, user
     * data helper and user service.
     */
    private GetUserDetailsAction injectGetUserDetailsAction(GetUserDetailsAction instance) {
      GetUserDetailsAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      GetUserDetailsAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      GetUserDetailsAction_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideUserService()));
      return instance;
    }

    private GetUserOnboardingProgressAction injectGetUserOnboardingProgressAction(
        GetUserOnboardingProgressAction instance) {
      GetUserOnboardingProgressAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      GetUserOnboardingProgressAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      GetUserOnboardingProgressAction_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideUserService()));
      return instance;
    }

    private SetUserOnboardingProgressAction injectSetUserOnboardingProgressAction(
        SetUserOnboardingProgressAction instance) {
      SetUserOnboardingProgressAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      SetUserOnboardingProgressAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      SetUserOnboardingProgressAction_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideUserService()));
      return instance;
    }

    private GetUserBannersAction injectGetUserBannersAction(GetUserBannersAction instance) {
      GetUserBannersAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      GetUserBannersAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      GetUserBannersAction_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideUserService()));
      return instance;
    }

    private UpdateUserBannerAction injectUpdateUserBannerAction(UpdateUserBannerAction instance) {
      UpdateUserBannerAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      UpdateUserBannerAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      UpdateUserBannerAction_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideUserService()));
      return instance;
    }

    private UpdateUserContactSettingsAction injectUpdateUserContactSettingsAction(
        UpdateUserContactSettingsAction instance) {
      UpdateUserContactSettingsAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      UpdateUserContactSettingsAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      UpdateUserContactSettingsAction_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideUserService()));
      return instance;
    }

    /**
     * Has the widest set of dependencies of the actions here. It is the only one that receives
     * usecaseHandler and a use case built by this component.
     */
    private GetAccessPointAction injectGetAccessPointAction(GetAccessPointAction instance) {
      // Receives context(), not application(). The two are separate parent bindings and should not
      // be swapped without checking what each returns.
      GetAccessPointAction_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.context()));
      GetAccessPointAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      GetAccessPointAction_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      // A pipe for saving synced access points, used so this action can hand results to another
      // command.
      GetAccessPointAction_MembersInjector.injectSaveSyncAccessPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveSyncAccessPoints()));
      GetAccessPointAction_MembersInjector.injectTextingRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      GetAccessPointAction_MembersInjector.injectCoreService(instance, coreService());
      GetAccessPointAction_MembersInjector.injectUsecaseHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()));
      // Built by this component through syncGrasshopperNumberContactUseCase() rather than taken
      // from the parent, so it is created per injection unless that method caches it.
      GetAccessPointAction_MembersInjector.injectSyncGrasshopperNumberContactUseCase(instance, syncGrasshopperNumberContactUseCase());
      return instance;
    }

    private GetExtensionCommand injectGetExtensionCommand(GetExtensionCommand instance) {
      GetExtensionCommand_MembersInjector.injectApp(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      GetExtensionCommand_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      GetExtensionCommand_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    /**
     * The app field is filled from context(), not application(), unlike GetExtensionCommand.
     */
    private GetCallHistoryCommand injectGetCallHistoryCommand(GetCallHistoryCommand instance) {
      GetCallHistoryCommand_MembersInjector.injectApp(instance, Preconditions.checkNotNullFromComponent(appComponent.context()));
      GetCallHistoryCommand_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      GetCallHistoryCommand_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      GetCallHistoryCommand_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      GetCallHistoryCommand_MembersInjector.injectContactHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      GetCallHistoryCommand_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      GetCallHistoryCommand_MembersInjector.injectHistoryCallCache(instance, Preconditions.checkNotNullFromComponent(appComponent.getHistoryCallCache()));
      GetCallHistoryCommand_MembersInjector.injectCoreService(instance, coreService());
      // A new TrackEventDataCase is created on each injection. No instance is shared between
      // commands.
      GetCallHistoryCommand_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    /**
     * The only command here that receives both edgeService() and coreService().
     */
    private CreatePSTNCallCommand injectCreatePSTNCallCommand(CreatePSTNCallCommand instance) {
      CreatePSTNCallCommand_MembersInjector.injectApp(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      CreatePSTNCallCommand_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      CreatePSTNCallCommand_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      CreatePSTNCallCommand_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      CreatePSTNCallCommand_MembersInjector.injectSharedData(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      CreatePSTNCallCommand_MembersInjector.injectEdgeService(instance, edgeService());
      CreatePSTNCallCommand_MembersInjector.injectCoreService(instance, coreService());
      // As with TrackEventDataCase, a fresh TrackEventCase is built for each command and not taken
      // from the graph.
      CreatePSTNCallCommand_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Uses edgeService() built in this component together with several parent bindings. The order
     * of injector calls has no effect because each one only sets a field.
     */
    private GetMessageListAction injectGetMessageListAction(GetMessageListAction instance) {
      GetMessageListAction_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      GetMessageListAction_MembersInjector.injectSharedData(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      GetMessageListAction_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      GetMessageListAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      GetMessageListAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      GetMessageListAction_MembersInjector.injectEdgeService(instance, edgeService());
      GetMessageListAction_MembersInjector.injectTextingRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      return instance;
    }

    /**
     * The only injector that uses GHMApplication() rather than application() for the application
     * field, and the only one that receives voiceMailAPI().
     */
    private UploadGreetingAction injectUploadGreetingAction(UploadGreetingAction instance) {
      UploadGreetingAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));
      UploadGreetingAction_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      UploadGreetingAction_MembersInjector.injectGreetingHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callGreetingHelper()));
      UploadGreetingAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // voiceMailAPI() is built by this component. It is not checked for null, unlike the parent
      // values above.
      UploadGreetingAction_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }
    /**
     * Sets the application, user data helper and voicemail API. The API comes from a local factory
     * method rather than from appComponent, so it is not null-checked here.
     */
    private DeleteGreetingAction injectDeleteGreetingAction(DeleteGreetingAction instance) {
      // GHMApplication() is a different accessor from application() and context(), which other
      // injectors use. Keep each action on the accessor it is wired to now, because the injected
      // field types may differ.
      DeleteGreetingAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));DeleteGreetingAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));DeleteGreetingAction_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }

    /**
     * Only the application is injected. Any other field of ContactsDetailsCommand stays at its
     * default value unless set elsewhere.
     */
    private ContactsDetailsCommand injectContactsDetailsCommand(ContactsDetailsCommand instance) {
      ContactsDetailsCommand_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    private ContactsCommand injectContactsCommand(ContactsCommand instance) {
      ContactsCommand_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));ContactsCommand_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      return instance;
    }

    private SaveUserDetailsAction injectSaveUserDetailsAction(SaveUserDetailsAction instance) {
      SaveUserDetailsAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));SaveUserDetailsAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));SaveUserDetailsAction_MembersInjector.injectUserService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideUserService()));
      return instance;
    }

    /**
     * Mixes app-scoped helpers with coreService(), which is built locally. A call-forwarding
     * helper is needed in addition to the core service.
     */
    private SaveCallDestinationAction injectSaveCallDestinationAction(
        SaveCallDestinationAction instance) {
      SaveCallDestinationAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));SaveCallDestinationAction_MembersInjector.injectCallingForwardingHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper()));SaveCallDestinationAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));SaveCallDestinationAction_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    /**
     * Needs both rxPreferences and the greeting helper besides the voicemail API. The injection
     * order matches GetGreetingAction's set except that the application comes first.
     */
    private SetDefaultCustomGreeting injectSetDefaultCustomGreeting(
        SetDefaultCustomGreeting instance) {
      SetDefaultCustomGreeting_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));SetDefaultCustomGreeting_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));SetDefaultCustomGreeting_MembersInjector.injectGreetingHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callGreetingHelper()));SetDefaultCustomGreeting_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));SetDefaultCustomGreeting_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }

    /**
     * The application field here is filled from context(), not application(). Changing the
     * accessor also changes the type that must match the injectInjector signature.
     */
    private SavePushSettingsAction injectSavePushSettingsAction(SavePushSettingsAction instance) {
      SavePushSettingsAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.context()));SavePushSettingsAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));SavePushSettingsAction_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    private GetEditContactUriCommand injectGetEditContactUriCommand(
        GetEditContactUriCommand instance) {
      GetEditContactUriCommand_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));GetEditContactUriCommand_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      return instance;
    }

    private GetGreetingAction injectGetGreetingAction(GetGreetingAction instance) {
      GetGreetingAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));GetGreetingAction_MembersInjector.injectGreetingHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callGreetingHelper()));GetGreetingAction_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));GetGreetingAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));GetGreetingAction_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }

    private GetGreetingListAction injectGetGreetingListAction(GetGreetingListAction instance) {
      GetGreetingListAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));GetGreetingListAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));GetGreetingListAction_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }

    /**
     * Unlike the other greeting actions, this one gets Janet instead of the voicemail API, so it
     * goes through the Janet pipeline instead of a direct API call.
     */
    private GetActiveGreetingAction injectGetActiveGreetingAction(
        GetActiveGreetingAction instance) {
      GetActiveGreetingAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));GetActiveGreetingAction_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));GetActiveGreetingAction_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      return instance;
    }

    private GetCallerNameCommand injectGetCallerNameCommand(GetCallerNameCommand instance) {
      GetCallerNameCommand_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));GetCallerNameCommand_MembersInjector.injectThirdPartyService(instance, thirdPartyService());
      return instance;
    }

    /**
     * The usecase handler and contact sync API both come from the parent component and are
     * null-checked. The preferences are probably used to store a sync time, but the code here does
     * not show that.
     */
    private GetContactsFromTimeAction injectGetContactsFromTimeAction(
        GetContactsFromTimeAction instance) {
      GetContactsFromTimeAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));GetContactsFromTimeAction_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));GetContactsFromTimeAction_MembersInjector.injectContactSyncAPI(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContactSyncApi()));GetContactsFromTimeAction_MembersInjector.injectUsecaseHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()));
      return instance;
    }

    /**
     * TrackEventCase is created with new on every injection and does not come from the component.
     * Each ContactSyncAction therefore gets its own instance, and no binding can replace it
     * without changing this line.
     */
    private ContactSyncAction injectContactSyncAction(ContactSyncAction instance) {
      ContactSyncAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));ContactSyncAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));ContactSyncAction_MembersInjector.injectContactSyncAPI(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContactSyncApi()));ContactSyncAction_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private SyncUserSettingsCommand injectSyncUserSettingsCommand(
        SyncUserSettingsCommand instance) {
      SyncUserSettingsCommand_MembersInjector.injectApp(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));SyncUserSettingsCommand_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));SyncUserSettingsCommand_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));SyncUserSettingsCommand_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      return instance;
    }

    private SaveBlockNumberAction injectSaveBlockNumberAction(SaveBlockNumberAction instance) {
      SaveBlockNumberAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));SaveBlockNumberAction_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));SaveBlockNumberAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));SaveBlockNumberAction_MembersInjector.injectBlockNumberAPI(instance, blockNumberAPI());
      return instance;
    }

    /**
     * Gets no user data helper, unlike the save and list block-number actions. Its only
     * collaborators are the application and blockNumberAPI().
     */
    private DeleteBlockNumberAction injectDeleteBlockNumberAction(DeleteBlockNumberAction instance) {
      DeleteBlockNumberAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));DeleteBlockNumberAction_MembersInjector.injectBlockNumberAPI(instance, blockNumberAPI());
      return instance;
    }

    private GetBlockNumberListAction injectGetBlockNumberListAction(
        GetBlockNumberListAction instance) {
      GetBlockNumberListAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));GetBlockNumberListAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));GetBlockNumberListAction_MembersInjector.injectBlockNumberAPI(instance, blockNumberAPI());
      return instance;
    }

    /**
     * Janet is the only dependency, so this command can only dispatch further actions and has no
     * direct access to the application.
     */
    private GetContactCommand injectGetContactCommand(GetContactCommand instance) {
      GetContactCommand_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      return instance;
    }

    private GetAutoreplyAction injectGetAutoreplyAction(GetAutoreplyAction instance) {
      GetAutoreplyAction_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));GetAutoreplyAction_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));GetAutoreplyAction_MembersInjector.injectAutoreplyAPI(instance, autoreplyAPI());
      return instance;
    }

    /**
     * Mixes two sources. The history pipe and cache come null-checked from appComponent, while the
     * inbox repository comes from the local provider without a null check. inboxRepositoryProvider
     * must already be set before this runs, or get() throws a NullPointerException.
     */
    private SaveSyncAccessPoints injectSaveSyncAccessPoints(SaveSyncAccessPoints instance) {
      SaveSyncAccessPoints_MembersInjector.injectRefreshHistoryPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetCallHistoryCommand()));SaveSyncAccessPoints_MembersInjector.injectHistoryCallCache(instance, Preconditions.checkNotNullFromComponent(appComponent.getHistoryCallCache()));SaveSyncAccessPoints_MembersInjector.injectInboxRepository(instance, inboxRepositoryProvider.get());
      return instance;
    }

    private RestorePasswordCommand injectRestorePasswordCommand(RestorePasswordCommand instance) {
      RestorePasswordCommand_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));RestorePasswordCommand_MembersInjector.injectAuthService(instance, Preconditions.checkNotNullFromComponent(appComponent.provideAuthService()));
      return instance;
    }

    /**
     * The media pipe comes from provideLoadVideoCommand(). This command delegates loading to that
     * pipe and takes the application for context.
     */
    private LoadVideoThumbnailCommand injectLoadVideoThumbnailCommand(
        LoadVideoThumbnailCommand instance) {
      LoadVideoThumbnailCommand_MembersInjector.injectLoadMediaPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideLoadVideoCommand()));LoadVideoThumbnailCommand_MembersInjector.injectApp(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Shares thirdPartyService() with GetCallerNameCommand. Because that method is called once per
     * injection, each instance may get its own service object, depending on how the method is
     * written.
     */
    private LoadMediaCommand injectLoadMediaCommand(LoadMediaCommand instance) {
      LoadMediaCommand_MembersInjector.injectApp(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));LoadMediaCommand_MembersInjector.injectThirdPartyService(instance, thirdPartyService());
      return instance;
    }

    /**
     * Gets a content resolver instead of the application. The contact helper and repository come
     * from the parent component, so these instances are shared across injections only if the
     * parent scopes them.
     */
    private GetContactsCommand injectGetContactsCommand(GetContactsCommand instance) {
      GetContactsCommand_MembersInjector.injectContentResolver(instance, Preconditions.checkNotNullFromComponent(appComponent.provideContentResolver()));GetContactsCommand_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));GetContactsCommand_MembersInjector.injectContactHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));GetContactsCommand_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      return instance;
    }

    /**
     * Has the most dependencies of any injector here: seven, including the feature flag and shared
     * data. If any app-scoped one is null, injection stops partway, leaving the fields before it
     * set and the ones after it unset.
     */
    private PubNubAuthCommand injectPubNubAuthCommand(PubNubAuthCommand instance) {
      PubNubAuthCommand_MembersInjector.injectApp(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));PubNubAuthCommand_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));PubNubAuthCommand_MembersInjector.injectSharedData(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedData()));PubNubAuthCommand_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));PubNubAuthCommand_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));PubNubAuthCommand_MembersInjector.injectFeatureFlag(instance, Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));PubNubAuthCommand_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }
    private GetUnifiedConversationMessagesListAction injectGetUnifiedConversationMessagesListAction(GetUnifiedConversationMessagesListAction instance) {
      // Every value taken from appComponent goes through checkNotNullFromComponent. A parent
      // provision method that returns null fails right here with an error naming the component,
      // instead of leaving a null field to fail later.
      GetUnifiedConversationMessagesListAction_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      GetUnifiedConversationMessagesListAction_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      // This value comes straight from this component's provider with no null check. Whether each
      // call returns the same or a new repository depends on how the provider was scoped when it
      // was built.
      GetUnifiedConversationMessagesListAction_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) conversationsRepositoryProvider.get());
      GetUnifiedConversationMessagesListAction_MembersInjector.injectTextingRepository(instance, (TextingRepository) Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      return instance;
    }

    private SaveAutoreplyAction injectSaveAutoreplyAction(SaveAutoreplyAction instance) {
      // This target takes the GHMApplication type through appComponent.GHMApplication(), unlike
      // the targets that take the plain Application.
      SaveAutoreplyAction_MembersInjector.injectApplication(instance, (GHMApplication) Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));
      SaveAutoreplyAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      SaveAutoreplyAction_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      // The autoreply API comes from a method on this component rather than from appComponent. Its
      // scoping therefore follows that method, not the parent.
      SaveAutoreplyAction_MembersInjector.injectAutoreplyAPI(instance, autoreplyAPI());
      return instance;
    }

    private GetTextingEnabledCommand injectGetTextingEnabledCommand(GetTextingEnabledCommand instance) {
      GetTextingEnabledCommand_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      GetTextingEnabledCommand_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // Both autoreplySettings() and textingAPI() are resolved within this component, the same way
      // as autoreplyAPI() in the other autoreply actions.
      GetTextingEnabledCommand_MembersInjector.injectAutoreplySettings(instance, autoreplySettings());
      GetTextingEnabledCommand_MembersInjector.injectTextingAPI(instance, textingAPI());
      return instance;
    }

    private EnableAutoreplyCommand injectEnableAutoreplyCommand(EnableAutoreplyCommand instance) {
      EnableAutoreplyCommand_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      EnableAutoreplyCommand_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      EnableAutoreplyCommand_MembersInjector.injectAutoreplyAPI(instance, autoreplyAPI());
      return instance;
    }

    private GHMApplication injectGHMApplication(GHMApplication instance) {
      GHMApplication_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      GHMApplication_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // GHMApplication receives HistoryCallCache and PubNubEventService as finished instances from
      // appComponent. Their own fields are filled by the inject methods further down, not by this
      // one.
      GHMApplication_MembersInjector.injectHistoryCallCache(instance, (HistoryCallCache) Preconditions.checkNotNullFromComponent(appComponent.getHistoryCallCache()));
      GHMApplication_MembersInjector.injectPubNubEventService(instance, (PubNubEventService) Preconditions.checkNotNullFromComponent(appComponent.getPubNubEventService()));
      GHMApplication_MembersInjector.injectTextingRepository(instance, (TextingRepository) Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      GHMApplication_MembersInjector.injectNotificationManager(instance, (NotificationManager) Preconditions.checkNotNullFromComponent(appComponent.notificationManager()));
      GHMApplication_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      return instance;
    }

    private UserDataHelper injectUserDataHelper(UserDataHelper instance) {
      UserDataHelper_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      UserDataHelper_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      UserDataHelper_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      // Pipes are injected lazily through DoubleCheck.lazy, so the provider is resolved on the
      // first get() and the same value is returned afterwards. This keeps UserDataHelper from
      // needing the pipes while it is being built, which matters if creating the pipes depends on
      // UserDataHelper itself.
      UserDataHelper_MembersInjector.injectPipes(instance, DoubleCheck.lazy(providePipesProvider));
      UserDataHelper_MembersInjector.injectUserService(instance, (UserService) Preconditions.checkNotNullFromComponent(appComponent.provideUserService()));
      // A fresh TrackEventCase and TrackEventDataCase are created for each injected
      // UserDataHelper. They are not shared with other instances.
      UserDataHelper_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      UserDataHelper_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    private AccessPointSelector injectAccessPointSelector(AccessPointSelector instance) {
      AccessPointSelector_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      AccessPointSelector_MembersInjector.injectTextingRepository(instance, (TextingRepository) Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      // This uses the component-local repository provider, the same one
      // GetUnifiedConversationMessagesListAction and PubNubEventService read from.
      AccessPointSelector_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) conversationsRepositoryProvider.get());
      AccessPointSelector_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // UnifiedViewFlag comes from appComponent, the same source PubNubEventService uses.
      AccessPointSelector_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      return instance;
    }

    private VoipHelper injectVoipHelper(VoipHelper instance) {
      VoipHelper_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      VoipHelper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      VoipHelper_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      VoipHelper_MembersInjector.injectGson(instance, (Gson) Preconditions.checkNotNullFromComponent(appComponent.gson()));
      VoipHelper_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      VoipHelper_MembersInjector.injectCallForwardingHelper(instance, (CallForwardingHelper) Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper()));
      VoipHelper_MembersInjector.injectNotificationHelper(instance, (VoipNotificationHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipNotificationHelper()));
      VoipHelper_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      VoipHelper_MembersInjector.injectConnectivityUtil(instance, (ConnectivityUtil) Preconditions.checkNotNullFromComponent(appComponent.provideConnectivityUtil()));
      VoipHelper_MembersInjector.injectNotificationManager(instance, (NotificationManager) Preconditions.checkNotNullFromComponent(appComponent.notificationManager()));
      VoipHelper_MembersInjector.injectQualtricsManager(instance, (QualtricsManager) Preconditions.checkNotNullFromComponent(appComponent.provideQualtricsManager()));
      return instance;
    }

    private EndCallReceiver injectEndCallReceiver(EndCallReceiver instance) {
      // The receiver gets VoipHelper through provideVoipHelper(). Whether that matches the
      // instance filled by injectVoipHelper depends on the parent's scoping.
      EndCallReceiver_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      EndCallReceiver_MembersInjector.injectNotificationHelper(instance, (VoipNotificationHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipNotificationHelper()));
      return instance;
    }

    private IncomingPstnCallReceiver injectIncomingPstnCallReceiver(IncomingPstnCallReceiver instance) {
      IncomingPstnCallReceiver_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      IncomingPstnCallReceiver_MembersInjector.injectUsecaseHandler(instance, (UsecaseHandler) Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()));
      // restoreContactUsecase() is built locally and injected into the receiver field named
      // RestoreContactUsecase.
      IncomingPstnCallReceiver_MembersInjector.injectRestoreContactUsecase(instance, restoreContactUsecase());
      IncomingPstnCallReceiver_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
      return instance;
    }

    private AccessPointListItem injectAccessPointListItem(AccessPointListItem instance) {
      AccessPointListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      return instance;
    }

    private SyncSettingsView injectSyncSettingsView(SyncSettingsView instance) {
      SyncSettingsView_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      return instance;
    }

    private ContactDetailsCursorAdapter injectContactDetailsCursorAdapter(
        ContactDetailsCursorAdapter instance) {
      ContactDetailsCursorAdapter_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      return instance;
    }

    private OutgoingCallReceiver injectOutgoingCallReceiver(OutgoingCallReceiver instance) {
      OutgoingCallReceiver_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // The pipe is passed as a raw ActionPipe, so the action type it carries is not checked at
      // this point.
      OutgoingCallReceiver_MembersInjector.injectCreatePSTNCallPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideCreatePSTNCallAction()));
      OutgoingCallReceiver_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      // The receiver's App field receives appComponent.context(), typed as Context, not the
      // Application used by other targets.
      OutgoingCallReceiver_MembersInjector.injectApp(instance, (Context) Preconditions.checkNotNullFromComponent(appComponent.context()));
      OutgoingCallReceiver_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      OutgoingCallReceiver_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      return instance;
    }

    private HistoryCallCache injectHistoryCallCache(HistoryCallCache instance) {
      // The refresh pipe comes from provideGetCallHistoryCommand(). Any refresh sent through this
      // field goes to that command's pipe.
      HistoryCallCache_MembersInjector.injectRefreshHistoryActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetCallHistoryCommand()));
      HistoryCallCache_MembersInjector.injectPubNubMAPIHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(appComponent.pubNubHelper()));
      HistoryCallCache_MembersInjector.injectHistoryCallDao(instance, (HistoryCallDao) Preconditions.checkNotNullFromComponent(appComponent.historyCallDao()));
      // HistoryCallCache gets its own new TrackEventCase, separate from the one given to
      // UserDataHelper and PubNubEventService.
      HistoryCallCache_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private PubNubEventService injectPubNubEventService(PubNubEventService instance) {
      PubNubEventService_MembersInjector.injectPubnubMAPIHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(appComponent.pubNubHelper()));
      // A new TrackEventCase is created per injection here as well, so tracking state is never
      // shared through this wiring.
      PubNubEventService_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      // The repository is wrapped in a lazy rather than fetched here as in the other inject
      // methods. PubNubEventService can therefore be injected before the repository is usable, and
      // get() is deferred until first use, after which the same instance is reused.
      PubNubEventService_MembersInjector.injectConversationsRepositoryLazy(instance, DoubleCheck.lazy(conversationsRepositoryProvider));
      PubNubEventService_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
      PubNubEventService_MembersInjector.injectUnleashManager(instance, (UnleashManager) Preconditions.checkNotNullFromComponent(appComponent.provideUnleashManager()));
      PubNubEventService_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      return instance;
    }

    private VoipNotificationHelper injectVoipNotificationHelper(VoipNotificationHelper instance) {
      // As with SaveAutoreplyAction, the GHMApplication type is required here rather than
      // Application.
      VoipNotificationHelper_MembersInjector.injectApplication(instance, (GHMApplication) Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));
      VoipNotificationHelper_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      VoipNotificationHelper_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      VoipNotificationHelper_MembersInjector.injectNotificationManager(instance, (NotificationManager) Preconditions.checkNotNullFromComponent(appComponent.notificationManager()));
      return instance;
    }

    private VoipPubNubHelper injectVoipPubNubHelper(VoipPubNubHelper instance) {
      VoipPubNubHelper_MembersInjector.injectPubNubHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(appComponent.pubNubHelper()));
      VoipPubNubHelper_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      // VoipHelper is taken from the parent graph, the same source EndCallReceiver uses.
      VoipPubNubHelper_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      VoipPubNubHelper_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      VoipPubNubHelper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      VoipPubNubHelper_MembersInjector.injectNotificationManager(instance, (NotificationManager) Preconditions.checkNotNullFromComponent(appComponent.notificationManager()));
      return instance;
    }

    private AudioControlView injectAudioControlView(AudioControlView instance) {
      // The field named LoadAudioPipe is filled from provideLoadVideoCommand(). The binding is
      // used exactly as provided.
      AudioControlView_MembersInjector.injectLoadAudioPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideLoadVideoCommand()));
      AudioControlView_MembersInjector.injectAudioStateMediator(instance, (ChatAudioStateMediator) Preconditions.checkNotNullFromComponent(appComponent.chatAudioStateMediator()));
      AudioControlView_MembersInjector.injectAudioManager(instance, (AudioManager) Preconditions.checkNotNullFromComponent(appComponent.provideAudioManager()));
      return instance;
    }

    private PutContactUsecase injectPutContactUsecase(PutContactUsecase instance) {
      PutContactUsecase_MembersInjector.injectGetContactsFromTimeAction(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsFromTimeAction()));
      PutContactUsecase_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      return instance;
    }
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
    /**
     * Fills a ForgotPasswordScreen presenter. The shared ScreenPresenter fields are set first,
     * then the fields specific to this screen.
     */
    private ForgotPasswordScreen.Presenter injectPresenter4(
        ForgotPasswordScreen.Presenter instance) {
      // The four ScreenPresenter calls open every inject method in this class. Keep them in step
      // whenever a field is added to or removed from the ScreenPresenter base.
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      com.prinelin.dialer.ui.screen.login.ForgotPasswordScreen_Presenter_MembersInjector.injectRestorePasswordPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideRestorePasswordCommand()));
      // The input method manager is injected again here, into the ForgotPasswordScreen presenter's
      // own field. It comes from the same appComponent.inputMethodManager() call as the base field
      // set above.
      com.prinelin.dialer.ui.screen.login.ForgotPasswordScreen_Presenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      return instance;
    }

    /**
     * Fills a SetupMyNumberScreen presenter. Its setup needs permissions, phone and user-data
     * helpers, and the pipes for saving user details, saving sync access points and loading full
     * user data.
     */
    private SetupMyNumberScreen.Presenter injectPresenter5(SetupMyNumberScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // RxPermissions is activity-scoped, so it comes from the local provider rather than from
      // appComponent.
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectSaveUserDetailsActionActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveUserDetailsAction()));
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectSaveSyncAccessPointsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveSyncAccessPoints()));
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectLoadFullUserDataPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideLoadFullUserDataCommand()));
      return instance;
    }

    /**
     * Fills a SettingsScreen presenter. This presenter takes the largest set of pipes and helpers
     * in this class.
     */
    private SettingsScreen.Presenter injectPresenter6(SettingsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      // The SettingsScreen presenter has its own Janet field besides the base one. Both are set
      // from appComponent.janet(), and each call runs its own null check.
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectCallForwardingHelper(instance, (CallForwardingHelper) Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectGreetingHelper(instance, (GreetingHelper) Preconditions.checkNotNullFromComponent(appComponent.callGreetingHelper()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectLoadFullUserDataPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideLoadFullUserDetailsCommand()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectSaveCallForwardingPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveCallForwardingAction()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectUploadGreetingPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideUploadGreetingAction()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectSyncUserSettingsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectSaveUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveUserDetailsAction()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectGetAutoreplyActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetAutoreplyActionPipe()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectUsecaseHandler(instance, (UsecaseHandler) Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()));
      // The value comes from getCachedInstantResponseUsecase(), the same helper that HomeScreen
      // uses for its cached-response field.
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectGetInstantResponseStatusUsecase(instance, getCachedInstantResponseUsecase());
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
      // A new TrackEventCase is created on every injection, so each presenter gets its own
      // instance. None is shared between presenters.
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Fills an IncomingCallerIdScreen presenter. This is the only inject method here that calls a
     * members injector by its imported simple name.
     */
    private IncomingCallerIdScreen.Presenter injectPresenter7(
        IncomingCallerIdScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      IncomingCallerIdScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      IncomingCallerIdScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // The injector method is named injectCallingForwardingHelper. It still receives the same
      // appComponent.callForwardingHelper() value that SettingsScreen gets.
      IncomingCallerIdScreen_Presenter_MembersInjector.injectCallingForwardingHelper(instance, (CallForwardingHelper) Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper()));
      IncomingCallerIdScreen_Presenter_MembersInjector.injectSaveCallForwardingPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveCallForwardingAction()));
      return instance;
    }

    /**
     * Fills a HomeScreen presenter. Its fields mix activity-scoped providers (fragment manager,
     * permissions, and the conversations and inbox repositories) with app-wide ones from
     * appComponent.
     */
    private HomeScreen.Presenter injectPresenter3(HomeScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      // The FragmentManager comes from the activity-scoped provider. It belongs to the current
      // activity, so it is not taken from appComponent.
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectFragmentManager(instance, (FragmentManager) provideSupportFragmentManagerProvider.get());
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectUsecaseHandler(instance, (UsecaseHandler) Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()));
      // HomeScreen receives two distinct instant-response use cases: the cached one from
      // getCachedInstantResponseUsecase() here, and the status one on the next line.
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectGetInstantResponseUsecase(instance, getCachedInstantResponseUsecase());
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectGetInstantResponseStatusUsecase(instance, getInstantResponseStatusUsecase());
      // The conversations and inbox repositories come from providers held in this component. The
      // texting repository comes from appComponent.
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectConversationsRepository(instance, (com.prinelin.dialer.repository.conversations.ConversationsRepository) conversationsRepositoryProvider.get());
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectTextingRepository(instance, (com.prinelin.dialer.repository.texting.TextingRepository) Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectInboxRepository(instance, (com.prinelin.dialer.repository.inbox.InboxRepository) inboxRepositoryProvider.get());
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectQualtricsManager(instance, (QualtricsManager) Preconditions.checkNotNullFromComponent(appComponent.provideQualtricsManager()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      // A fresh TrackEventCase is created per presenter, the same as in SettingsScreen.
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Fills a TextsDoneScreen presenter. Its screen-specific fields are set through
     * TextsPresenter_MembersInjector, so they are fields declared on TextsPresenter, and any
     * presenter injected through it receives the same set.
     */
    private TextsDoneScreen.Presenter injectPresenter2(TextsDoneScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      // MakeCallHelper and ActivityResultPresenter come from activity-scoped providers, because
      // both are obtained from this component rather than from appComponent.
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectEditContactUriPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetEditContactUriCommand()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      // Blocking, unblocking and listing blocked numbers each use a separate pipe, taken from the
      // save, delete and get-list block-number actions in that order.
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectUnblockNumberActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectGetBlockedNumbersListActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectTextingRepository(instance, (com.prinelin.dialer.repository.texting.TextingRepository) Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      // TrackEventCase and TrackEventDataCase are both created fresh for each presenter, with
      // nothing shared between injections.
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectContactRepository(instance, (com.prinelin.dialer.repository.contacts.ContactRepository) Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      return instance;
    }
    /**
     * Fills a VoicemailGreetingScreen presenter in place and returns the same instance, so callers
     * can inject and use it in one expression.
     */
    private VoicemailGreetingScreen.Presenter injectPresenter8(
        VoicemailGreetingScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(
          instance,
          provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(
          instance,
          Preconditions.<Janet>checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(
          instance,
          Preconditions.<InputMethodManager>checkNotNullFromComponent(appComponent.inputMethodManager()));
      VoicemailGreetingScreen_Presenter_MembersInjector.injectAudioManager(
          instance,
          Preconditions.<AudioManager>checkNotNullFromComponent(appComponent.provideAudioManager()));
      VoicemailGreetingScreen_Presenter_MembersInjector.injectRxPreferences(
          instance,
          Preconditions.<RxPreferences>checkNotNullFromComponent(appComponent.sharedPreferences()));
      // The toast helper is handed in twice, once through the base injector and once through the
      // screen's own setter; both come from the same provider, so removing either call leaves one
      // field unset.
      VoicemailGreetingScreen_Presenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      VoicemailGreetingScreen_Presenter_MembersInjector.injectGreetingHelper(
          instance,
          Preconditions.<GreetingHelper>checkNotNullFromComponent(appComponent.callGreetingHelper()));
      VoicemailGreetingScreen_Presenter_MembersInjector.injectRxPermissions(
          instance,
          provideRxPermissionsProvider.get());
      VoicemailGreetingScreen_Presenter_MembersInjector.injectUploadGreetingPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideUploadGreetingAction()));
      VoicemailGreetingScreen_Presenter_MembersInjector.injectDefaultCustomGreetingPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideSetDefaultCustomGreeting()));
      VoicemailGreetingScreen_Presenter_MembersInjector.injectActiveGreetingPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideGetActiveGreetingAction()));
      // A new TrackEventCase is built per injection, so presenters never share tracking state
      // through this object.
      VoicemailGreetingScreen_Presenter_MembersInjector.injectTrackEvent(
          instance,
          new TrackEventCase());
      return instance;
    }

    /**
     * Injects an AnsweringOptionScreen presenter: base members plus call forwarding, user data and
     * the save-call-destination pipe.
     */
    private AnsweringOptionScreen.Presenter injectPresenter9(
        AnsweringOptionScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(
          instance,
          provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(
          instance,
          Preconditions.<Janet>checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(
          instance,
          Preconditions.<InputMethodManager>checkNotNullFromComponent(appComponent.inputMethodManager()));
      AnsweringOptionScreen_Presenter_MembersInjector.injectCallForwardingHelper(
          instance,
          Preconditions.<CallForwardingHelper>checkNotNullFromComponent(appComponent.callForwardingHelper()));
      AnsweringOptionScreen_Presenter_MembersInjector.injectUserDataHelper(
          instance,
          Preconditions.<UserDataHelper>checkNotNullFromComponent(appComponent.userDataHelper()));
      AnsweringOptionScreen_Presenter_MembersInjector.injectSaveCallDestinationPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideSaveCallDestinationAction()));
      return instance;
    }

    /**
     * Injects a KeypadScreen presenter, the largest set of keypad dependencies; returns the passed
     * instance.
     */
    private KeypadScreen.Presenter injectPresenter10(KeypadScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(
          instance,
          provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(
          instance,
          Preconditions.<Janet>checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(
          instance,
          Preconditions.<InputMethodManager>checkNotNullFromComponent(appComponent.inputMethodManager()));
      KeypadScreen_Presenter_MembersInjector.injectAudioManager(
          instance,
          Preconditions.<AudioManager>checkNotNullFromComponent(appComponent.provideAudioManager()));
      KeypadScreen_Presenter_MembersInjector.injectMakeCallPresenter(
          instance,
          provideMakeCallPresenterHelperProvider.get());
      KeypadScreen_Presenter_MembersInjector.injectPhoneHelper(
          instance,
          Preconditions.<PhoneHelper>checkNotNullFromComponent(appComponent.providePhoneHelper()));
      // Receives the Activity directly from the activity-scoped provider, tying this presenter to
      // the current activity rather than the Application injected below.
      KeypadScreen_Presenter_MembersInjector.injectActivity(
          instance,
          provideActivityProvider.get());
      KeypadScreen_Presenter_MembersInjector.injectUserDataHelper(
          instance,
          Preconditions.<UserDataHelper>checkNotNullFromComponent(appComponent.userDataHelper()));
      KeypadScreen_Presenter_MembersInjector.injectRxPreferences(
          instance,
          Preconditions.<RxPreferences>checkNotNullFromComponent(appComponent.sharedPreferences()));
      KeypadScreen_Presenter_MembersInjector.injectSyncUserSettingsPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand()));
      KeypadScreen_Presenter_MembersInjector.injectRxPermissions(
          instance,
          provideRxPermissionsProvider.get());
      KeypadScreen_Presenter_MembersInjector.injectApp(
          instance,
          Preconditions.<Application>checkNotNullFromComponent(appComponent.application()));
      KeypadScreen_Presenter_MembersInjector.injectGetContactsPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideGetContactsCommand()));
      KeypadScreen_Presenter_MembersInjector.injectVoipHelper(
          instance,
          Preconditions.<VoipHelper>checkNotNullFromComponent(appComponent.provideVoipHelper()));
      KeypadScreen_Presenter_MembersInjector.injectVibrator(
          instance,
          Preconditions.<Vibrator>checkNotNullFromComponent(appComponent.provideVibrator()));
      // Wrapped in DoubleCheck.lazy so the sound pool helper is created only on the first get()
      // and that same instance is returned on every later get() of this Lazy; the keypad pays no
      // setup cost until a sound is needed.
      KeypadScreen_Presenter_MembersInjector.injectSoundPoolHelper(
          instance,
          DoubleCheck.lazy(keypadSoundPoolHelperProvider));
      // Built by this component's own dialerSpecial() factory on each injection, not read from the
      // app component.
      KeypadScreen_Presenter_MembersInjector.injectSpecial(
          instance,
          dialerSpecial());
      // Fresh tracking use cases per presenter, as in the other screens.
      KeypadScreen_Presenter_MembersInjector.injectTrackEvent(
          instance,
          new TrackEventCase());
      KeypadScreen_Presenter_MembersInjector.injectTrackEventData(
          instance,
          new TrackEventDataCase());
      return instance;
    }

    /**
     * Injects a ContactsMainScreen presenter with shared data, user data and a new
     * TrackEventDataCase.
     */
    private ContactsMainScreen.Presenter injectPresenter11(
        ContactsMainScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(
          instance,
          provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(
          instance,
          Preconditions.<Janet>checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(
          instance,
          Preconditions.<InputMethodManager>checkNotNullFromComponent(appComponent.inputMethodManager()));
      ContactsMainScreen_Presenter_MembersInjector.injectSharedData(
          instance,
          Preconditions.<SharedData>checkNotNullFromComponent(appComponent.sharedData()));
      ContactsMainScreen_Presenter_MembersInjector.injectUserDataHelper(
          instance,
          Preconditions.<UserDataHelper>checkNotNullFromComponent(appComponent.userDataHelper()));
      ContactsMainScreen_Presenter_MembersInjector.injectTrackEventData(
          instance,
          new TrackEventDataCase());
      return instance;
    }

    /**
     * Injects a ContactsPageScreen presenter; mixes app-wide values, activity-scoped providers and
     * use cases created locally.
     */
    private ContactsPageScreen.Presenter injectPresenter12(
        ContactsPageScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(
          instance,
          provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(
          instance,
          Preconditions.<Janet>checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(
          instance,
          Preconditions.<InputMethodManager>checkNotNullFromComponent(appComponent.inputMethodManager()));
      ContactsPageScreen_Presenter_MembersInjector.injectSharedData(
          instance,
          Preconditions.<SharedData>checkNotNullFromComponent(appComponent.sharedData()));
      // The activity result presenter comes from the activity-scoped provider so results delivered
      // to this activity reach the presenter.
      ContactsPageScreen_Presenter_MembersInjector.injectActivityResult(
          instance,
          provideActivityResultPresenterProvider.get());
      ContactsPageScreen_Presenter_MembersInjector.injectPhoneHelper(
          instance,
          Preconditions.<PhoneHelper>checkNotNullFromComponent(appComponent.providePhoneHelper()));
      ContactsPageScreen_Presenter_MembersInjector.injectActivity(
          instance,
          provideActivityProvider.get());
      ContactsPageScreen_Presenter_MembersInjector.injectRxPreference(
          instance,
          Preconditions.<RxPreferences>checkNotNullFromComponent(appComponent.sharedPreferences()));
      ContactsPageScreen_Presenter_MembersInjector.injectRxPermissions(
          instance,
          provideRxPermissionsProvider.get());
      ContactsPageScreen_Presenter_MembersInjector.injectContactsPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideContactsCommand()));
      // putContactUsecase() is a local factory method of this component, called anew for each
      // injection.
      ContactsPageScreen_Presenter_MembersInjector.injectPutContactUsecase(
          instance,
          putContactUsecase());
      ContactsPageScreen_Presenter_MembersInjector.injectGetContactsFromTimeAction(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideGetContactsFromTimeAction()));
      ContactsPageScreen_Presenter_MembersInjector.injectUserDataHelper(
          instance,
          Preconditions.<UserDataHelper>checkNotNullFromComponent(appComponent.userDataHelper()));
      ContactsPageScreen_Presenter_MembersInjector.injectTrackEventData(
          instance,
          new TrackEventDataCase());
      ContactsPageScreen_Presenter_MembersInjector.injectTrackEventCase(
          instance,
          new TrackEventCase());
      ContactsPageScreen_Presenter_MembersInjector.injectContactSyncActionActionPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideContactSyncAction()));
      ContactsPageScreen_Presenter_MembersInjector.injectContactRepository(
          instance,
          Preconditions.<ContactRepository>checkNotNullFromComponent(appComponent.contactRepository()));
      // The screen-specific toast setter runs after the base one; both receive the value from
      // provideToastHelperProvider.
      ContactsPageScreen_Presenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      return instance;
    }

    /**
     * FeedbackScreen needs only the four base ScreenPresenter members.
     */
    private FeedbackScreen.Presenter injectPresenter13(FeedbackScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(
          instance,
          provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(
          instance,
          Preconditions.<Janet>checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(
          instance,
          Preconditions.<InputMethodManager>checkNotNullFromComponent(appComponent.inputMethodManager()));
      return instance;
    }

    /**
     * Injects a ChatScreen presenter, covering messaging, media, contacts, calls and tracking
     * dependencies.
     */
    private ChatScreen.Presenter injectPresenter14(ChatScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(
          instance,
          provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(
          instance,
          Preconditions.<Janet>checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(
          instance,
          Preconditions.<InputMethodManager>checkNotNullFromComponent(appComponent.inputMethodManager()));
      // The setter is named injectApplication but is given appComponent.context(), a Context, not
      // appComponent.application().
      ChatScreen_Presenter_MembersInjector.injectApplication(
          instance,
          Preconditions.<Context>checkNotNullFromComponent(appComponent.context()));
      ChatScreen_Presenter_MembersInjector.injectPhoneHelper(
          instance,
          Preconditions.<PhoneHelper>checkNotNullFromComponent(appComponent.providePhoneHelper()));
      ChatScreen_Presenter_MembersInjector.injectContactHelper(
          instance,
          Preconditions.<ContactHelper>checkNotNullFromComponent(appComponent.contactHelper()));
      ChatScreen_Presenter_MembersInjector.injectRxPermissions(
          instance,
          provideRxPermissionsProvider.get());
      ChatScreen_Presenter_MembersInjector.injectUserDataHelper(
          instance,
          Preconditions.<UserDataHelper>checkNotNullFromComponent(appComponent.userDataHelper()));
      // Shares the MakeCallHelper provider with the keypad presenter, so both screens place calls
      // through the same provider.
      ChatScreen_Presenter_MembersInjector.injectMakeCallHelper(
          instance,
          provideMakeCallPresenterHelperProvider.get());
      ChatScreen_Presenter_MembersInjector.injectContentResolver(
          instance,
          Preconditions.<ContentResolver>checkNotNullFromComponent(appComponent.provideContentResolver()));
      ChatScreen_Presenter_MembersInjector.injectActivity(
          instance,
          provideActivityProvider.get());
      ChatScreen_Presenter_MembersInjector.injectActivityResult(
          instance,
          provideActivityResultPresenterProvider.get());
      ChatScreen_Presenter_MembersInjector.injectAudioStateMediator(
          instance,
          Preconditions.<ChatAudioStateMediator>checkNotNullFromComponent(appComponent.chatAudioStateMediator()));
      // getCompressedVideoCase() is built by this component per injection, like
      // putContactUsecase().
      ChatScreen_Presenter_MembersInjector.injectGetCompressedVideo(
          instance,
          getCompressedVideoCase());
      ChatScreen_Presenter_MembersInjector.injectPubNubEDGEHelper(
          instance,
          Preconditions.<PubNubEDGEHelper>checkNotNullFromComponent(appComponent.pubNubEDGEHelper()));
      ChatScreen_Presenter_MembersInjector.injectFeatureFlag(
          instance,
          Preconditions.<FeatureFlag>checkNotNullFromComponent(appComponent.featureFlag()));
      ChatScreen_Presenter_MembersInjector.injectTextingRepository(
          instance,
          Preconditions.<TextingRepository>checkNotNullFromComponent(appComponent.textingRepository()));
      ChatScreen_Presenter_MembersInjector.injectLoadMediaPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideLoadVideoCommand()));
      ChatScreen_Presenter_MembersInjector.injectMessageListPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideGetSmsListAction()));
      // Same sync-user-settings pipe the keypad presenter receives from the app component.
      ChatScreen_Presenter_MembersInjector.injectSyncUserSettingsPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand()));
      ChatScreen_Presenter_MembersInjector.injectLoadVideoThumbnailPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.loadVideoThumbnailCommand()));
      ChatScreen_Presenter_MembersInjector.injectContactRepository(
          instance,
          Preconditions.<ContactRepository>checkNotNullFromComponent(appComponent.contactRepository()));
      ChatScreen_Presenter_MembersInjector.injectTrackEvent(
          instance,
          new TrackEventCase());
      ChatScreen_Presenter_MembersInjector.injectTrackEventData(
          instance,
          new TrackEventDataCase());
      return instance;
    }
    /**
     * Fills the four ScreenPresenter base fields first, then the InboxScreen fields. The order
     * follows the class hierarchy, base members before subclass members, so a subclass setter that
     * reads a base field finds it already set.
     */
    private InboxScreen.Presenter injectPresenter15(InboxScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      InboxScreen_Presenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      InboxScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      InboxScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      InboxScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      InboxScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      InboxScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      InboxScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      InboxScreen_Presenter_MembersInjector.injectContactHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      // Uses this component's own coreService() method rather than a Provider field or
      // appComponent, so the presenter receives whatever that method returns on each call.
      InboxScreen_Presenter_MembersInjector.injectCoreService(instance, coreService());
      InboxScreen_Presenter_MembersInjector.injectApiCallHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callApiHelper()));
      InboxScreen_Presenter_MembersInjector.injectUnifiedViewFlag(instance, Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      InboxScreen_Presenter_MembersInjector.injectEditContactUriPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetEditContactUriCommand()));
      InboxScreen_Presenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      InboxScreen_Presenter_MembersInjector.injectUnblockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
      InboxScreen_Presenter_MembersInjector.injectGetContactsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsCommand()));
      InboxScreen_Presenter_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      InboxScreen_Presenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      InboxScreen_Presenter_MembersInjector.injectGetBlockedNumbersListActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction()));
      // TrackEventCase and TrackEventDataCase are created with new on every injection. No
      // presenter shares these instances with another presenter or with an earlier injection of
      // the same one.
      InboxScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      InboxScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      // Cast must match the type bound by provideUserNameLoaderProvider; the same provider feeds
      // HistoryScreen's CNAM loader below.
      InboxScreen_Presenter_MembersInjector.injectCnamLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
      return instance;
    }

    /**
     * Injects the fields declared on ExtensionListPresenter, not ones declared on
     * SetupGreetingExtensionScreen. That fits this presenter taking those members from
     * ExtensionListPresenter through inheritance.
     */
    private SetupGreetingExtensionScreen.Presenter injectPresenter16(
        SetupGreetingExtensionScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      // The application object is injected here under the name application. InboxScreen and
      // HistoryScreen receive the same appComponent.application() as context, and
      // SyncSettingsScreen receives it as app.
      ExtensionListPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ExtensionListPresenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      ExtensionListPresenter_MembersInjector.injectSharedData(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      return instance;
    }

    /**
     * Takes most of the same set as the inbox presenter: block and unblock pipes, contacts pipe,
     * blocked-list pipe, CNAM loader and tracking cases. The history-specific additions are the
     * refresh-history pipe and the history call cache, both from appComponent.
     */
    private HistoryScreen.Presenter injectPresenter17(HistoryScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      HistoryScreen_Presenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      HistoryScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      HistoryScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      HistoryScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      HistoryScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      HistoryScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      HistoryScreen_Presenter_MembersInjector.injectCallApiHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callApiHelper()));
      HistoryScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      HistoryScreen_Presenter_MembersInjector.injectContactHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      HistoryScreen_Presenter_MembersInjector.injectRefreshHistoryPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetCallHistoryCommand()));
      HistoryScreen_Presenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      HistoryScreen_Presenter_MembersInjector.injectUnblockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
      HistoryScreen_Presenter_MembersInjector.injectGetContactsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsCommand()));
      // Cache comes from appComponent.getHistoryCallCache(). Whether every history presenter
      // shares one cache depends on that method's scoping.
      HistoryScreen_Presenter_MembersInjector.injectHistoryCallCache(instance, Preconditions.checkNotNullFromComponent(appComponent.getHistoryCallCache()));
      HistoryScreen_Presenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      HistoryScreen_Presenter_MembersInjector.injectGetBlockedNumbersListActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction()));
      HistoryScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      HistoryScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      HistoryScreen_Presenter_MembersInjector.injectUnifiedViewFlag(instance, Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      HistoryScreen_Presenter_MembersInjector.injectCnamLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
      return instance;
    }

    /**
     * Injects only preferences and a fresh TrackEventDataCase beyond the base fields. This
     * presenter receives no TrackEventCase.
     */
    private AccessNumberScreen.Presenter injectPresenter18(AccessNumberScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      AccessNumberScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      AccessNumberScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    /**
     * Beyond the base fields, only preferences and RxPermissions are injected here.
     */
    private InterceptCallScreen.Presenter injectPresenter19(InterceptCallScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      InterceptCallScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      InterceptCallScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      return instance;
    }

    /**
     * All call-forwarding collaborators here come from appComponent; none come from this
     * component's own providers apart from the base ActivityHelper and ToastHelper.
     */
    private CallForwardingScreen.Presenter injectPresenter20(CallForwardingScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      CallForwardingScreen_Presenter_MembersInjector.injectCallForwardingHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper()));
      CallForwardingScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      CallForwardingScreen_Presenter_MembersInjector.injectSaveCallDestinationPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveCallDestinationAction()));
      CallForwardingScreen_Presenter_MembersInjector.injectSaveCallForwardingPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveCallForwardingAction()));
      // The same get-call-forwarding action feeds CallForwardingExtensionListScreen's
      // callForwardingPipe below. Changing the appComponent binding affects both screens.
      CallForwardingScreen_Presenter_MembersInjector.injectCallForwardingPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetCallForwardingAction()));
      CallForwardingScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      return instance;
    }

    /**
     * ActivityHelper is injected twice: once into the ScreenPresenter base field and once into a
     * SyncSettingsScreen field. Each time it comes from a separate
     * provideActivityOwnerHelperProvider.get() call, so the two fields hold the same object only
     * if that provider is scoped.
     */
    private SyncSettingsScreen.Presenter injectPresenter21(SyncSettingsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      SyncSettingsScreen_Presenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      SyncSettingsScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      SyncSettingsScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      SyncSettingsScreen_Presenter_MembersInjector.injectApp(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      SyncSettingsScreen_Presenter_MembersInjector.injectPubNubEDGEHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.pubNubEDGEHelper()));
      SyncSettingsScreen_Presenter_MembersInjector.injectSaveSyncAccessPointsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveSyncAccessPoints()));
      // The inbox repository comes from this component's inboxRepositoryProvider, the same one the
      // inbox presenter uses. The texting repository on the next line comes from appComponent.
      SyncSettingsScreen_Presenter_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      SyncSettingsScreen_Presenter_MembersInjector.injectTextingRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      SyncSettingsScreen_Presenter_MembersInjector.injectSavePushSettingsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSavePushSettingsAction()));
      SyncSettingsScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      SyncSettingsScreen_Presenter_MembersInjector.injectSyncUserSettingsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand()));
      return instance;
    }

    /**
     * Beyond the base fields, only user data and the get-call-forwarding pipe are injected here.
     */
    private CallForwardingExtensionListScreen.Presenter injectPresenter22(
        CallForwardingExtensionListScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      CallForwardingExtensionListScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      CallForwardingExtensionListScreen_Presenter_MembersInjector.injectCallForwardingPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetCallForwardingAction()));
      return instance;
    }
    /**
     * Fills a ForgotUserIdScreen presenter and returns the same instance so the call can be
     * chained.
     */
    private ForgotUserIdScreen.Presenter injectPresenter27(
        ForgotUserIdScreen.Presenter instance) {
      // The four ScreenPresenter fields always come first, in every inject method. The
      // screen-specific fields follow, so no subclass step runs before the base fields are set.
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, provideActivityOwnerHelperProvider.get());
      // checkNotNullFromComponent throws as soon as the parent component hands back null.
      // Injection stops at that step, and the presenter is left partly filled.
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      // The activity comes from this component's own provider, not from AppComponent. The
      // presenter is tied to the current activity, not to the application.
      ForgotUserIdScreen_Presenter_MembersInjector.injectActivity(instance, provideActivityProvider.get());
      ForgotUserIdScreen_Presenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ForgotUserIdScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      ForgotUserIdScreen_Presenter_MembersInjector.injectRxPermissions(instance, provideRxPermissionsProvider.get());
      return instance;
    }

    /**
     * Fills the SignInScreen presenter. It needs the widest set of action pipes, because sign-in
     * loads user details, settings, banners, contacts and onboarding state.
     */
    private SignInScreen.Presenter injectPresenter28(SignInScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      // Calls the module factory directly instead of a cached provider. A module method that
      // returns a new object gives each presenter its own confirmer.
      SignInScreen_Presenter_MembersInjector.injectConfirmer(instance, ActivityModule_ProvidePopupPresenterFactory.providePopupPresenter(activityModule));
      SignInScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      SignInScreen_Presenter_MembersInjector.injectAuthenticatePipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideAuthenticateAction()));
      SignInScreen_Presenter_MembersInjector.injectSaveSyncAPsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveSyncAccessPoints()));
      SignInScreen_Presenter_MembersInjector.injectSavePushSettingsActionActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSavePushSettingsAction()));
      SignInScreen_Presenter_MembersInjector.injectLoadFullUserDetailsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideLoadFullUserDetailsCommand()));
      SignInScreen_Presenter_MembersInjector.injectGetAutoreplyActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetAutoreplyActionPipe()));
      SignInScreen_Presenter_MembersInjector.injectGetUserBannersActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetUserBannersAction()));
      SignInScreen_Presenter_MembersInjector.injectGetContactsFromTimeAction(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsFromTimeAction()));
      SignInScreen_Presenter_MembersInjector.injectGetUserOnboardingProgressActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetUserOnboardingProgressAction()));
      SignInScreen_Presenter_MembersInjector.injectUsecaseHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()));
      // This use case and the others built by local methods here are assembled inside this
      // component, not taken from AppComponent. They get no null check at this step.
      SignInScreen_Presenter_MembersInjector.injectRestoreContactUsecase(instance, restoreContactUsecase());
      SignInScreen_Presenter_MembersInjector.injectFeatureFlag(instance, Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
      SignInScreen_Presenter_MembersInjector.injectPutContactUsecase(instance, putContactUsecase());
      SignInScreen_Presenter_MembersInjector.injectVoipHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      SignInScreen_Presenter_MembersInjector.injectActivity(instance, provideActivityProvider.get());
      SignInScreen_Presenter_MembersInjector.injectSpecial(instance, dialerSpecial());
      SignInScreen_Presenter_MembersInjector.injectUnleashManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideUnleashManager()));
      SignInScreen_Presenter_MembersInjector.injectRxPermissions(instance, provideRxPermissionsProvider.get());
      // A new TrackEventCase is created on each injection. Tracking state is never shared between
      // presenters through this component.
      SignInScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      SignInScreen_Presenter_MembersInjector.injectAuthorizeUseCase(instance, authorizeUseCase());
      return instance;
    }

    /**
     * Fills the voice message details presenter. It takes the most activity-scoped providers,
     * covering calls, permissions, activity results and screen locking.
     */
    private VoiceMessageDetailsScreen.Presenter injectPresenter29(
        VoiceMessageDetailsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      // The toast helper is injected twice in this method, once into the ScreenPresenter field and
      // once into the VoiceMessagePresenter field. Both values come from the same provider.
      ScreenPresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      VoiceMessagePresenter_MembersInjector.injectAudioManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideAudioManager()));
      VoiceMessagePresenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      VoiceMessagePresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      VoiceMessagePresenter_MembersInjector.injectMakeCallHelper(instance, provideMakeCallPresenterHelperProvider.get());
      VoiceMessagePresenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      VoiceMessagePresenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      // Activity results are delivered through an activity-level presenter. Handlers registered by
      // this screen therefore follow the activity that owns them.
      VoiceMessagePresenter_MembersInjector.injectActivityResult(instance, provideActivityResultPresenterProvider.get());
      VoiceMessagePresenter_MembersInjector.injectRxPermissions(instance, provideRxPermissionsProvider.get());
      VoiceMessagePresenter_MembersInjector.injectEditContactUriPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetEditContactUriCommand()));
      VoiceMessagePresenter_MembersInjector.injectDownloadMessagePipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideLoadVideoCommand()));
      VoiceMessagePresenter_MembersInjector.injectContactHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      VoiceMessagePresenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      VoiceMessagePresenter_MembersInjector.injectRxSensorManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideRxSensorManager()));
      // The name loader and the inbox repository come from this component's providers, not from
      // AppComponent. Their lifetime follows this component.
      VoiceMessagePresenter_MembersInjector.injectUserNameLoader(instance, provideUserNameLoaderProvider.get());
      VoiceMessagePresenter_MembersInjector.injectInboxRepository(instance, inboxRepositoryProvider.get());
      VoiceMessagePresenter_MembersInjector.injectApiCallHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callApiHelper()));
      VoiceMessagePresenter_MembersInjector.injectScreenLocker(instance, provideScreenLockerProvider.get());
      // The application instance is exposed by AppComponent under its own accessor name. It is
      // null-checked like the other parent bindings.
      VoiceMessagePresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));
      VoiceMessagePresenter_MembersInjector.injectCoreService(instance, coreService());
      VoiceMessagePresenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      VoiceMessagePresenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      VoiceMessagePresenter_MembersInjector.injectUnifiedViewFlag(instance, Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      return instance;
    }

    /**
     * Fills the contacts settings presenter. Besides the base fields it only needs user data,
     * preferences, the contact repository and the contact-settings action pipe.
     */
    private ContactsSettingsScreen.Presenter injectPresenter23(
        ContactsSettingsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      ContactsSettingsScreen_Presenter_MembersInjector.injectUpdateUserContactSettingsActionActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideUpdateUserContactSettingsAction()));
      ContactsSettingsScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      ContactsSettingsScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      ContactsSettingsScreen_Presenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      return instance;
    }

    /**
     * Fills the contacts order presenter. Apart from the base fields it reads only user data and
     * shared preferences, so it has no pipes.
     */
    private ContactsOrderScreen.Presenter injectPresenter24(ContactsOrderScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      ContactsOrderScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      ContactsOrderScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      return instance;
    }

    /**
     * Fills the contacts store-location presenter. It shares the contact-settings update pipe with
     * the contacts settings screen.
     */
    private ContactsStoreLocationScreen.Presenter injectPresenter25(
        ContactsStoreLocationScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      ContactsStoreLocationScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      ContactsStoreLocationScreen_Presenter_MembersInjector.injectUpdateUserContactSettingsActionActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideUpdateUserContactSettingsAction()));
      // A new TrackEventDataCase is created on each injection, as with TrackEventCase elsewhere in
      // this component.
      ContactsStoreLocationScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    /**
     * Fills the add-call-destination presenter with the phone helper and the save and delete
     * call-destination pipes.
     */
    private AddCallDestinationScreen.Presenter injectPresenter26(
        AddCallDestinationScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      AddCallDestinationScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      AddCallDestinationScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      AddCallDestinationScreen_Presenter_MembersInjector.injectSaveCallDestinationPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveCallDestinationAction()));
      AddCallDestinationScreen_Presenter_MembersInjector.injectDeleteCallDestinationPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideDeleteCallDestinationAction()));
      return instance;
    }
    /**
     * Base ScreenPresenter fields are set before the screen-specific ones, the same order in every
     * method here; keep it when adding fields so base members exist before subclass members are
     * filled.
     */
    private FaxMessageScreen.Presenter injectPresenter30(FaxMessageScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      FaxMessageScreen_Presenter_MembersInjector.injectApp(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      FaxMessageScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      FaxMessageScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      FaxMessageScreen_Presenter_MembersInjector.injectUserNameLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
      FaxMessageScreen_Presenter_MembersInjector.injectCallApiHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callApiHelper()));
      FaxMessageScreen_Presenter_MembersInjector.injectContactHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      FaxMessageScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      FaxMessageScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      FaxMessageScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      // The download pipe comes from the app component's video-loading command, so fax downloads
      // share that command's pipe.
      FaxMessageScreen_Presenter_MembersInjector.injectDownloadMessagePipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideLoadVideoCommand()));
      FaxMessageScreen_Presenter_MembersInjector.injectEditContactUriPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetEditContactUriCommand()));
      FaxMessageScreen_Presenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      FaxMessageScreen_Presenter_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      // Unlike the other members, this one comes from a method on this component, not from a
      // provider field or appComponent, so it is not null-checked here.
      FaxMessageScreen_Presenter_MembersInjector.injectCoreService(instance, coreService());
      FaxMessageScreen_Presenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      return instance;
    }

    /**
     * Fills the history-details presenter, which needs both block and unblock pipes plus the
     * blocked-number list so it can show and toggle a number's blocked state.
     */
    private HistoryDetailsScreen.Presenter injectPresenter31(HistoryDetailsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectSharedData(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      HistoryDetailsScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      HistoryDetailsScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectApiCallHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callApiHelper()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      HistoryDetailsScreen_Presenter_MembersInjector.injectRefreshHistoryActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetCallHistoryCommand()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectEditContactUriPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetEditContactUriCommand()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectUnblockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectGetBlockedNumbersListActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectGetContactsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsCommand()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectContactHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      // A new TrackEventCase is made on every injection, so each presenter gets its own tracker
      // instance rather than a shared one.
      HistoryDetailsScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      HistoryDetailsScreen_Presenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      // The unified-view flag is read once at injection; a later change in the app component is
      // not seen by an already injected presenter.
      HistoryDetailsScreen_Presenter_MembersInjector.injectUnifiedViewFlag(instance, Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      return instance;
    }

    /**
     * The texts tab presenter takes only the settings-sync pipe and a tracker beyond the base
     * members; it does not receive a call helper or permissions.
     */
    private TextsTabScreen.Presenter injectPresenter32(TextsTabScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      TextsTabScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      TextsTabScreen_Presenter_MembersInjector.injectSyncUserSettingsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand()));
      TextsTabScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * TextsUndoneScreen.Presenter is filled through TextsPresenter_MembersInjector, so its members
     * are those declared on TextsPresenter rather than on the screen's own presenter.
     */
    private TextsUndoneScreen.Presenter injectPresenter33(TextsUndoneScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      TextsPresenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      TextsPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      TextsPresenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      TextsPresenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      TextsPresenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      TextsPresenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      TextsPresenter_MembersInjector.injectEditContactUriPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetEditContactUriCommand()));
      TextsPresenter_MembersInjector.injectContactHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      TextsPresenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      TextsPresenter_MembersInjector.injectUnblockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
      TextsPresenter_MembersInjector.injectGetBlockedNumbersListActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction()));
      TextsPresenter_MembersInjector.injectTextingRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      TextsPresenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      // Gets a fresh TrackEventDataCase alongside the fresh TrackEventCase; each injection creates
      // its own pair.
      TextsPresenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      TextsPresenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      return instance;
    }

    /**
     * The favorites main presenter reads the same sharedPreferences object the history and
     * favorite-numbers presenters get, so preference changes made by one are visible to the
     * others.
     */
    private FavoritesMainScreen.Presenter injectPresenter34(FavoritesMainScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      FavoritesMainScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      FavoritesMainScreen_Presenter_MembersInjector.injectSharedData(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      FavoritesMainScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      FavoritesMainScreen_Presenter_MembersInjector.injectRxPreference(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      FavoritesMainScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      FavoritesMainScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Members declared on ExtensionListPresenter are injected between the base ScreenPresenter
     * members and this screen's own, following the class hierarchy from base to leaf.
     */
    private FavoriteExtensionsScreen.Presenter injectPresenter35(FavoriteExtensionsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      ExtensionListPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ExtensionListPresenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      ExtensionListPresenter_MembersInjector.injectSharedData(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      FavoriteExtensionsScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      FavoriteExtensionsScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * The favorite-numbers presenter gets its contact repository from appComponent and its call
     * helper from the activity-scoped provider, so it places calls through the same helper as the
     * other presenters injected by this component.
     */
    private FavoriteNumbersScreen.Presenter injectPresenter36(FavoriteNumbersScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      FavoriteNumbersScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      FavoriteNumbersScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      FavoriteNumbersScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      FavoriteNumbersScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      FavoriteNumbersScreen_Presenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      FavoriteNumbersScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      FavoriteNumbersScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }
        /**
         * Besides the base fields, About gets the Application and its own TrackEventCase.
         */
        private AboutScreen.Presenter injectPresenter37(AboutScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            AboutScreen_Presenter_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(this.appComponent.application()));
            // A new TrackEventCase is built for each injected presenter, so no tracking state is
            // shared between presenters.
            AboutScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
            return instance;
        }

        /**
         * The web page presenter gets only the base fields plus UserDataHelper.
         */
        private WebPageScreen.Presenter injectPresenter38(WebPageScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            WebPageScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            return instance;
        }

        /**
         * Licenses needs nothing beyond the four ScreenPresenter base fields.
         */
        private LicensesScreen.Presenter injectPresenter39(LicensesScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            return instance;
        }

        /**
         * The license text presenter also gets a service built by this component's
         * thirdPartyService().
         */
        private LicenseTextScreen.Presenter injectPresenter40(LicenseTextScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            LicenseTextScreen_Presenter_MembersInjector.injectThirdPartyService(instance, thirdPartyService());
            return instance;
        }

        /**
         * Setup-my-number settings: base fields first, then its own dependencies.
         */
        private SetupMyNumberSettingScreen.Presenter injectPresenter41(SetupMyNumberSettingScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(this.appComponent.sharedData()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(this.appComponent.application()));
            // Janet is injected a second time through the subclass injector, from the same
            // appComponent.janet() binding as the base step above. Both fields therefore refer to
            // whatever that binding returns.
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.sharedPreferences()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectPubNubMAPIHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(this.appComponent.pubNubHelper()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectPubnubAuthPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.providePubNubAuthCommand()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectSaveUserDetailsActionActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSaveUserDetailsAction()));
            return instance;
        }

        /**
         * SetupMyExtensionSetting and SetupMyExtension share the SelectExtensionPresenter step
         * between the base fields and their own fields.
         */
        private SetupMyExtensionSettingScreen.Presenter injectPresenter42(SetupMyExtensionSettingScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            SelectExtensionPresenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(this.appComponent.provideVoipHelper()));
            SelectExtensionPresenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            SelectExtensionPresenter_MembersInjector.injectSyncUserSettingsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSyncUserSettingsCommand()));
            // The save-user-details pipe is injected once for the SelectExtensionPresenter field
            // and again for the subclass field on the next line. Both come from
            // provideSaveUserDetailsAction(), so changing that binding affects both.
            SelectExtensionPresenter_MembersInjector.injectSaveUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSaveUserDetailsAction()));
            SetupMyExtensionSettingScreen_Presenter_MembersInjector.injectSaveUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSaveUserDetailsAction()));
            SetupMyExtensionSettingScreen_Presenter_MembersInjector.injectTextingRepository(instance, (TextingRepository) Preconditions.checkNotNullFromComponent(this.appComponent.textingRepository()));
            // InboxRepository comes from this component's provider rather than directly from
            // appComponent. VoiceMessageDetailsSheetScreen uses the same provider.
            SetupMyExtensionSettingScreen_Presenter_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
            return instance;
        }

        /**
         * Same layering as injectPresenter42. The subclass step adds the autoreply pipe and
         * UserDataHelper on top of the shared SelectExtensionPresenter fields.
         */
        private SetupMyExtensionScreen.Presenter injectPresenter43(SetupMyExtensionScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            SelectExtensionPresenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(this.appComponent.provideVoipHelper()));
            SelectExtensionPresenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            SelectExtensionPresenter_MembersInjector.injectSyncUserSettingsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSyncUserSettingsCommand()));
            SelectExtensionPresenter_MembersInjector.injectSaveUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSaveUserDetailsAction()));
            SetupMyExtensionScreen_Presenter_MembersInjector.injectSaveUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSaveUserDetailsAction()));
            SetupMyExtensionScreen_Presenter_MembersInjector.injectGetAutoreplyAction(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideGetAutoreplyActionPipe()));
            SetupMyExtensionScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            return instance;
        }

        /**
         * VoiceMessageDetailsSheetScreen.Presenter is injected through three layers: the
         * ScreenPresenter base fields, the VoiceMessagePresenter fields, and finally its own
         * Activity field.
         */
        private VoiceMessageDetailsSheetScreen.Presenter injectPresenter44(VoiceMessageDetailsSheetScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            VoiceMessagePresenter_MembersInjector.injectAudioManager(instance, (AudioManager) Preconditions.checkNotNullFromComponent(this.appComponent.provideAudioManager()));
            VoiceMessagePresenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.sharedPreferences()));
            // ToastHelper is requested again for the VoiceMessagePresenter field, separately from
            // the base-field injection above.
            VoiceMessagePresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) this.provideToastHelperProvider.get());
            VoiceMessagePresenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
            VoiceMessagePresenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            VoiceMessagePresenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            // The activity-result presenter, RxPermissions, MakeCallHelper, screen locker, name
            // loader and Activity all come from this component's providers. They are tied to this
            // component, not to the AppComponent.
            VoiceMessagePresenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
            VoiceMessagePresenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
            VoiceMessagePresenter_MembersInjector.injectEditContactUriPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideGetEditContactUriCommand()));
            VoiceMessagePresenter_MembersInjector.injectDownloadMessagePipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideLoadVideoCommand()));
            VoiceMessagePresenter_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(this.appComponent.contactHelper()));
            VoiceMessagePresenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSaveBlockNumberAction()));
            VoiceMessagePresenter_MembersInjector.injectRxSensorManager(instance, (RxSensorManager) Preconditions.checkNotNullFromComponent(this.appComponent.provideRxSensorManager()));
            VoiceMessagePresenter_MembersInjector.injectUserNameLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
            VoiceMessagePresenter_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
            VoiceMessagePresenter_MembersInjector.injectApiCallHelper(instance, (ApiCallHelper) Preconditions.checkNotNullFromComponent(this.appComponent.callApiHelper()));
            VoiceMessagePresenter_MembersInjector.injectScreenLocker(instance, (ScreenLocker) provideScreenLockerProvider.get());
            VoiceMessagePresenter_MembersInjector.injectApp(instance, (GHMApplication) Preconditions.checkNotNullFromComponent(this.appComponent.GHMApplication()));
            // The core service is built by this component's coreService() for each injection.
            VoiceMessagePresenter_MembersInjector.injectCoreService(instance, coreService());
            VoiceMessagePresenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
            VoiceMessagePresenter_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(this.appComponent.contactRepository()));
            VoiceMessagePresenter_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(this.appComponent.unifiedViewFlag()));
            // The Activity is set last, after every VoiceMessagePresenter field.
            VoiceMessageDetailsSheetScreen_Presenter_MembersInjector.injectActivity(instance, (Activity) provideActivityProvider.get());
            return instance;
        }
        /**
         * Fills every injectable member of the call screen presenter and returns the same
         * instance, so the call can be chained with other code.
         */
        private VoipScreen.Presenter injectPresenter45(VoipScreen.Presenter instance) {
            // The four ScreenPresenter members (activity helper, Janet, toast helper, input method
            // manager) are injected in the same order in every method here. Any screen added to
            // this component needs the same four calls.
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            // checkNotNullFromComponent throws a NullPointerException if appComponent returns
            // null, so a missing application dependency fails here during injection rather than
            // later inside the presenter.
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            VoipScreen_Presenter_MembersInjector.injectAudioManager(instance, (AudioManager) Preconditions.checkNotNullFromComponent(this.appComponent.provideAudioManager()));
            VoipScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            VoipScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(this.appComponent.sharedData()));
            VoipScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            VoipScreen_Presenter_MembersInjector.injectRxSensorManager(instance, (RxSensorManager) Preconditions.checkNotNullFromComponent(this.appComponent.provideRxSensorManager()));
            // The Activity comes from this component's provider, not from appComponent, so a
            // presenter only sees the activity it was injected for. Holding it past that
            // activity's lifetime keeps the activity in memory.
            VoipScreen_Presenter_MembersInjector.injectActivity(instance, (Activity) this.provideActivityProvider.get());
            VoipScreen_Presenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(this.appComponent.provideVoipHelper()));
            VoipScreen_Presenter_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(this.appComponent.contactHelper()));
            // RxPermissions, the screen locker and the make-call helper come from activity-level
            // providers. Whether two presenters in the same activity share an instance depends on
            // how those providers are scoped, which this method does not decide.
            VoipScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) this.provideRxPermissionsProvider.get());
            VoipScreen_Presenter_MembersInjector.injectScreenLocker(instance, (ScreenLocker) this.provideScreenLockerProvider.get());
            VoipScreen_Presenter_MembersInjector.injectVoipNotificationHelper(instance, (VoipNotificationHelper) Preconditions.checkNotNullFromComponent(this.appComponent.provideVoipNotificationHelper()));
            VoipScreen_Presenter_MembersInjector.injectVoipPubNubHelper(instance, (VoipPubNubHelper) Preconditions.checkNotNullFromComponent(this.appComponent.provideVoipPubNubHelper()));
            // The contacts pipe is passed as a raw ActionPipe, so the compiler does not check its
            // action type. Returning a pipe of another command type from appComponent would only
            // fail when the presenter uses it.
            VoipScreen_Presenter_MembersInjector.injectGetContactsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideGetContactsCommand()));
            // The make-call helper comes from provideMakeCallPresenterHelperProvider, the same
            // provider used by the keypad and group message presenters.
            VoipScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) this.provideMakeCallPresenterHelperProvider.get());
            VoipScreen_Presenter_MembersInjector.injectVibrator(instance, (Vibrator) Preconditions.checkNotNullFromComponent(this.appComponent.provideVibrator()));
            VoipScreen_Presenter_MembersInjector.injectContentResolver(instance, (ContentResolver) Preconditions.checkNotNullFromComponent(this.appComponent.provideContentResolver()));
            VoipScreen_Presenter_MembersInjector.injectSensorManager(instance, (SensorManager) Preconditions.checkNotNullFromComponent(this.appComponent.sensorManager()));
            // Each injection creates new TrackEventCase and TrackEventDataCase objects, so
            // presenters never share tracking case instances with each other or with earlier
            // injections.
            VoipScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
            VoipScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
            return instance;
        }

        /**
         * Fills the in-call keypad presenter. Apart from the lazy sound pool helper, every
         * dependency is fetched as soon as this method runs.
         */
        private VoipKeypadScreen.Presenter injectPresenter46(VoipKeypadScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            // The make-call helper is injected through injectMakeCallPresenter, yet it comes from
            // the same provider that VoipScreen and GroupMessageDetailScreen receive as
            // makeCallHelper.
            VoipKeypadScreen_Presenter_MembersInjector.injectMakeCallPresenter(instance, (MakeCallHelper) this.provideMakeCallPresenterHelperProvider.get());
            VoipKeypadScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            VoipKeypadScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            VoipKeypadScreen_Presenter_MembersInjector.injectVibrator(instance, (Vibrator) Preconditions.checkNotNullFromComponent(this.appComponent.provideVibrator()));
            VoipKeypadScreen_Presenter_MembersInjector.injectAudioManager(instance, (AudioManager) Preconditions.checkNotNullFromComponent(this.appComponent.provideAudioManager()));
            VoipKeypadScreen_Presenter_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(this.appComponent.application()));
            // DoubleCheck.lazy wraps the provider, so no sound pool helper is built until the
            // presenter first calls get(), and every later get() on that same Lazy returns the
            // first instance. A presenter that never plays a key sound never builds one.
            VoipKeypadScreen_Presenter_MembersInjector.injectSoundPoolHelper(instance, DoubleCheck.lazy(this.keypadSoundPoolHelperProvider));
            return instance;
        }

        /**
         * Fills the blocked numbers list presenter with the pipes for loading and deleting blocked
         * numbers.
         */
        private BlockedNumbersScreen.Presenter injectPresenter47(BlockedNumbersScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            // The list and delete pipes come from separate appComponent methods, so they are two
            // distinct pipes even though both deal with blocked numbers.
            BlockedNumbersScreen_Presenter_MembersInjector.injectBlockNumberListPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideGetBlockNumberListAction()));
            BlockedNumbersScreen_Presenter_MembersInjector.injectDeleteBlockNumberPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideDeleteBlockNumberAction()));
            BlockedNumbersScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            BlockedNumbersScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
            BlockedNumbersScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
            return instance;
        }

        /**
         * Fills the add-blocked-number presenter. The delete pipe comes from
         * provideDeleteBlockNumberAction, the same method the blocked numbers list presenter uses.
         */
        private AddBlockedNumberScreen.Presenter injectPresenter48(AddBlockedNumberScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            AddBlockedNumberScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            AddBlockedNumberScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            AddBlockedNumberScreen_Presenter_MembersInjector.injectSaveBlockNumberPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSaveBlockNumberAction()));
            AddBlockedNumberScreen_Presenter_MembersInjector.injectDeleteBlockNumberPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideDeleteBlockNumberAction()));
            return instance;
        }

        /**
         * Fills the image detail presenter. The activity result presenter comes from an
         * activity-level provider, so results go through the current activity.
         */
        private MessageImageDetailsScreen.Presenter injectPresenter49(MessageImageDetailsScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            MessageImageDetailsScreen_Presenter_MembersInjector.injectContentResolver(instance, (ContentResolver) Preconditions.checkNotNullFromComponent(this.appComponent.provideContentResolver()));
            MessageImageDetailsScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) this.provideActivityResultPresenterProvider.get());
            return instance;
        }

        /**
         * Fills the video detail presenter. It receives the Application rather than the Activity,
         * along with the pipe that loads video media.
         */
        private MessageVideoDetailsScreen.Presenter injectPresenter50(MessageVideoDetailsScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            MessageVideoDetailsScreen_Presenter_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(this.appComponent.application()));
            MessageVideoDetailsScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) this.provideActivityResultPresenterProvider.get());
            MessageVideoDetailsScreen_Presenter_MembersInjector.injectLoadMediaPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideLoadVideoCommand()));
            return instance;
        }

        /**
         * Fills the PDF viewer presenter. Its Context comes from appComponent, not from the
         * activity provider.
         */
        private PDFViewerScreen.Presenter injectPresenter51(PDFViewerScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            PDFViewerScreen_Presenter_MembersInjector.injectContext(instance, (Context) Preconditions.checkNotNullFromComponent(this.appComponent.context()));
            return instance;
        }

        /**
         * Fills the onboarding call presenter with RxPreferences, which appComponent exposes
         * through its sharedPreferences() method.
         */
        private OnboardingCallScreen.Presenter injectPresenter52(OnboardingCallScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            OnboardingCallScreen_Presenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.sharedPreferences()));
            OnboardingCallScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            return instance;
        }

        /**
         * Fills the group message detail presenter, which gets the most activity-level helpers
         * after VoipScreen: activity result, permissions and make-call.
         */
        private GroupMessageDetailScreen.Presenter injectPresenter53(GroupMessageDetailScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            GroupMessageDetailScreen_Presenter_MembersInjector.injectEditContactUriPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideGetEditContactUriCommand()));
            GroupMessageDetailScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) this.provideActivityResultPresenterProvider.get());
            GroupMessageDetailScreen_Presenter_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(this.appComponent.contactHelper()));
            GroupMessageDetailScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) this.provideRxPermissionsProvider.get());
            GroupMessageDetailScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            GroupMessageDetailScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) this.provideMakeCallPresenterHelperProvider.get());
            GroupMessageDetailScreen_Presenter_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(this.appComponent.contactRepository()));
            GroupMessageDetailScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            return instance;
        }

        /**
         * Fills the Wi-Fi calling setup presenter. It receives both the PubNub helper and the
         * PubNub auth pipe from appComponent, and it gets a TrackEventCase but no
         * TrackEventDataCase.
         */
        private EnableWiFiCallingScreen.Presenter injectPresenter54(EnableWiFiCallingScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            EnableWiFiCallingScreen_Presenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.sharedPreferences()));
            EnableWiFiCallingScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) this.provideRxPermissionsProvider.get());
            // The Activity again comes from this component's provider. Of the presenters shown,
            // only the call screen and this one receive it.
            EnableWiFiCallingScreen_Presenter_MembersInjector.injectActivity(instance, (Activity) this.provideActivityProvider.get());
            EnableWiFiCallingScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            EnableWiFiCallingScreen_Presenter_MembersInjector.injectPubnubHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(this.appComponent.pubNubHelper()));
            EnableWiFiCallingScreen_Presenter_MembersInjector.injectPubnubAuthPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.providePubNubAuthCommand()));
            EnableWiFiCallingScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
            return instance;
        }
    /**
     * Fills a SetupCallExperienceScreen presenter in place and returns the same instance. The four
     * ScreenPresenter fields come first, then the screen's own fields. Any value taken from
     * appComponent that is null throws a NullPointerException here, which stops the injection
     * partway.
     */
    private SetupCallExperienceScreen.Presenter injectPresenter55(
            SetupCallExperienceScreen.Presenter instance) {
      // Providers are raw, so each get() result is cast here. A provider bound to a different type
      // fails with a ClassCastException at injection time, not at compile time.
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      // janet() is read from appComponent on every injection; the null check runs each time, not
      // once.
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      SetupCallExperienceScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      SetupCallExperienceScreen_Presenter_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      SetupCallExperienceScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      SetupCallExperienceScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // RxPermissions comes from an activity-level provider rather than from appComponent. Values
      // read through these providers are not null-checked in this method.
      SetupCallExperienceScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      // ActionPipe is used without a type argument, so the compiler will not notice if the wrong
      // pipe is passed. Only the accessor name ties this slot to the save-user-details action.
      SetupCallExperienceScreen_Presenter_MembersInjector.injectSaveUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveUserDetailsAction()));
      return instance;
    }

    /**
     * Fills a CreateNewContactScreen presenter. The ContactPresenter fields (phone helper and
     * tracking) sit between the ScreenPresenter fields and the screen's own fields.
     */
    private CreateNewContactScreen.Presenter injectPresenter56(
            CreateNewContactScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      ContactPresenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      // Each injection creates a new TrackEventDataCase and TrackEventCase. Tracking objects are
      // therefore never shared between presenters or between two injections of the same presenter.
      ContactPresenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      ContactPresenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      CreateNewContactScreen_Presenter_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      CreateNewContactScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      CreateNewContactScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      return instance;
    }

    /**
     * Fills an EditContactScreen presenter. It shares the ContactPresenter fields with
     * CreateNewContactScreen and adds the block-number pipes and Application.
     */
    private EditContactScreen.Presenter injectPresenter57(EditContactScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      ContactPresenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      ContactPresenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      ContactPresenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      EditContactScreen_Presenter_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      EditContactScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      EditContactScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      EditContactScreen_Presenter_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      // The save and delete block-number pipes are both raw ActionPipe. Swapping the two accessors
      // would still compile, so keep each accessor matched to its slot.
      EditContactScreen_Presenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      EditContactScreen_Presenter_MembersInjector.injectDeleteBlockNumberActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
      return instance;
    }

    /**
     * Fills a ContactDetailsScreen presenter. It takes no ContactPresenter fields, so phone helper
     * and tracking are set through this screen's own injector.
     */
    private ContactDetailsScreen.Presenter injectPresenter58(
            ContactDetailsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      // provideMakeCallPresenterHelperProvider is read twice in this method, here and for
      // injectMakeCallPresenter. Each read is a separate get() call, so whether both fields hold
      // one object depends on how that provider is scoped.
      ContactDetailsScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      ContactDetailsScreen_Presenter_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      ContactDetailsScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      ContactDetailsScreen_Presenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      ContactDetailsScreen_Presenter_MembersInjector.injectDeleteBlockNumberActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
      ContactDetailsScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      ContactDetailsScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      // The get-contacts pipe is raw ActionPipe as well; only the accessor name ties it to this
      // slot.
      ContactDetailsScreen_Presenter_MembersInjector.injectGetContactsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsCommand()));
      ContactDetailsScreen_Presenter_MembersInjector.injectMakeCallPresenter(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      ContactDetailsScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Fills a GeneralSettingsScreen presenter. This is the largest set here, mixing app-level
     * values, activity-level providers and a usecase built by this component.
     */
    private GeneralSettingsScreen.Presenter injectPresenter59(
            GeneralSettingsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectNotificationManager(instance, (NotificationManager) Preconditions.checkNotNullFromComponent(appComponent.notificationManager()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectPubNubMAPIHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(appComponent.pubNubHelper()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectUsecaseHandler(instance, (UsecaseHandler) Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()));
      // The persisted cache and the in-memory cache have the same type, Cache. Exchanging
      // persistCache() and inMemoryCache() would compile and silently swap the two.
      GeneralSettingsScreen_Presenter_MembersInjector.injectPersitedCache(instance, (Cache) Preconditions.checkNotNullFromComponent(appComponent.persistCache()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectInMemoryCache(instance, (Cache) Preconditions.checkNotNullFromComponent(appComponent.inMemoryCache()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectHistoryCallCache(instance, (HistoryCallCache) Preconditions.checkNotNullFromComponent(appComponent.getHistoryCallCache()));
      // Both repositories come from this component's providers, not from appComponent, so neither
      // is null-checked here.
      GeneralSettingsScreen_Presenter_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      GeneralSettingsScreen_Presenter_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) conversationsRepositoryProvider.get());
      // deleteContactUsecase() is built by a method on this component and is passed in without a
      // null check.
      GeneralSettingsScreen_Presenter_MembersInjector.injectDeleteContactUsecase(instance, deleteContactUsecase());
      GeneralSettingsScreen_Presenter_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      GeneralSettingsScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    /**
     * Fills a SetupDefaultPhoneNumberScreen presenter. It needs only app-level values past the
     * ScreenPresenter fields and uses no activity-level provider of its own.
     */
    private SetupDefaultPhoneNumberScreen.Presenter injectPresenter60(
            SetupDefaultPhoneNumberScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      SetupDefaultPhoneNumberScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      SetupDefaultPhoneNumberScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      SetupDefaultPhoneNumberScreen_Presenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      // This save-user-details pipe comes from the same accessor as the one in the
      // SetupCallExperienceScreen presenter.
      SetupDefaultPhoneNumberScreen_Presenter_MembersInjector.injectSaveUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveUserDetailsAction()));
      return instance;
    }

    /**
     * Fills a CallSettingsScreen presenter. Three raw ActionPipe slots are not present here (block
     * number, contacts), but two are: the PubNub auth pipe and the save-call-destination pipe.
     */
    private CallSettingsScreen.Presenter injectPresenter61(
            CallSettingsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      // The accessor sharedPreferences() supplies the RxPreferences value; the cast fixes the type
      // this presenter receives.
      CallSettingsScreen_Presenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      CallSettingsScreen_Presenter_MembersInjector.injectCallForwardingHelper(instance, (CallForwardingHelper) Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper()));
      CallSettingsScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      // The PubNub auth pipe and the save-call-destination pipe are both raw ActionPipe and must
      // stay paired with their own accessors.
      CallSettingsScreen_Presenter_MembersInjector.injectPubnubAuthPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.providePubNubAuthCommand()));
      CallSettingsScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      CallSettingsScreen_Presenter_MembersInjector.injectGreetingHelper(instance, (GreetingHelper) Preconditions.checkNotNullFromComponent(appComponent.callGreetingHelper()));
      CallSettingsScreen_Presenter_MembersInjector.injectSaveCallDestinationPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveCallDestinationAction()));
      CallSettingsScreen_Presenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      CallSettingsScreen_Presenter_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      CallSettingsScreen_Presenter_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
      // New tracking objects per injection, as in the other presenters.
      CallSettingsScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      CallSettingsScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }
        /**
         * Fills a LocalContactsScreen presenter and returns the same instance. Steps run in order,
         * so a failing null check partway leaves earlier fields set and later ones unset.
         */
        private LocalContactsScreen.Presenter injectPresenter62(
                final LocalContactsScreen.Presenter presenter) {
            // These four base fields are set on every presenter in this class. A new
            // ScreenPresenter dependency must be added to each injectPresenter method, or that
            // screen's field stays unset.
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            LocalContactsScreen_Presenter_MembersInjector.injectSharedData(
                    presenter,
                    (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
            LocalContactsScreen_Presenter_MembersInjector.injectActivityResult(
                    presenter, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
            LocalContactsScreen_Presenter_MembersInjector.injectPhoneHelper(
                    presenter,
                    (PhoneHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
            LocalContactsScreen_Presenter_MembersInjector.injectActivity(
                    presenter, (Activity) provideActivityProvider.get());
            LocalContactsScreen_Presenter_MembersInjector.injectRxPermissions(
                    presenter, (RxPermissions) provideRxPermissionsProvider.get());
            // Injected as a raw ActionPipe. The cast carries no action type, so a mismatch with
            // the presenter's expected command only shows when the pipe is used.
            LocalContactsScreen_Presenter_MembersInjector.injectContactsPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideContactsCommand()));
            LocalContactsScreen_Presenter_MembersInjector.injectUserDataHelper(
                    presenter,
                    (UserDataHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            LocalContactsScreen_Presenter_MembersInjector.injectContactRepository(
                    presenter,
                    (ContactRepository)
                            Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
            // A new TrackEventDataCase is built on each injection, so each presenter gets its own
            // instance rather than a shared one.
            LocalContactsScreen_Presenter_MembersInjector.injectTrackEventData(
                    presenter, new TrackEventDataCase());
            // Also created fresh per injection, separate from any TrackEventCase held by other
            // presenters.
            LocalContactsScreen_Presenter_MembersInjector.injectTrackEventCase(
                    presenter, new TrackEventCase());
            return presenter;
        }

        /**
         * Fills a CallsTabPresenter presenter. It gets TrackEventData but no TrackEventCase,
         * unlike the local contacts presenter.
         */
        private CallsTabPresenter.Presenter injectPresenter63(final CallsTabPresenter.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            CallsTabPresenter_Presenter_MembersInjector.injectSharedData(
                    presenter,
                    (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
            CallsTabPresenter_Presenter_MembersInjector.injectUserDataHelper(
                    presenter,
                    (UserDataHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            CallsTabPresenter_Presenter_MembersInjector.injectTrackEventData(
                    presenter, new TrackEventDataCase());
            return presenter;
        }

        /**
         * Fills the subscription details presenter: base fields, then UserDataHelper and the
         * QualtricsManager taken from appComponent.
         */
        private SubscriptionDetailsSettingsScreen.Presenter
        injectPresenter64(
                final SubscriptionDetailsSettingsScreen.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            SubscriptionDetailsSettingsScreen_Presenter_MembersInjector
                    .injectUserDataHelper(
                            presenter,
                            (UserDataHelper)
                                    Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            SubscriptionDetailsSettingsScreen_Presenter_MembersInjector
                    .injectQualtricsManager(
                            presenter,
                            (QualtricsManager)
                                    Preconditions.checkNotNullFromComponent(appComponent.provideQualtricsManager()));
            return presenter;
        }

        /**
         * Fills the referral settings presenter. Beyond the base fields, its only dependency is
         * the SquatchManager from appComponent.
         */
        private ReferralSettingsScreen.Presenter injectPresenter65(
                final ReferralSettingsScreen.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            ReferralSettingsScreen_Presenter_MembersInjector.injectSquatchManager(
                    presenter,
                    (SquatchManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.provideSquatchManager()));
            return presenter;
        }
        /**
         * Fills the conversations tab presenter. Unlike its neighbors, the parameter is not final,
         * but it is never reassigned, and the same instance is returned.
         */
        private ConversationsTabScreen.Presenter injectPresenter66(
                ConversationsTabScreen.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            ConversationsTabScreen_Presenter_MembersInjector.injectUserDataHelper(
                    presenter,
                    (UserDataHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            return presenter;
        }

        /**
         * Fills the active conversations presenter through ConversationsScreen_MembersInjector,
         * the same shared injector used for archived conversations. Keep both methods in step when
         * a ConversationsScreen field changes.
         */
        private ActiveConversationsScreen.Presenter injectPresenter67(
                final ActiveConversationsScreen.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            ConversationsScreen_MembersInjector.injectPhoneHelper(
                    presenter,
                    (PhoneHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
            // Receives the Application from appComponent. ConversationDetailsScreen instead gets a
            // Context under the same injectApplication name.
            ConversationsScreen_MembersInjector.injectApplication(
                    presenter,
                    (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
            ConversationsScreen_MembersInjector.injectMakeCallHelper(
                    presenter, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
            ConversationsScreen_MembersInjector.injectUserDataHelper(
                    presenter,
                    (UserDataHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            ConversationsScreen_MembersInjector.injectContactHelper(
                    presenter,
                    (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
            // The three block-list pipes are distinct appComponent provisions: save, delete and
            // list. Their order here only matters if the presenter's setters depend on one
            // another.
            ConversationsScreen_MembersInjector.injectSaveBlockNumberActionPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
            ConversationsScreen_MembersInjector.injectUnblockNumberActionPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
            ConversationsScreen_MembersInjector.injectGetBlockedNumbersListActionPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction()));

            // The only ConversationsScreen dependency that comes from a local Provider without a
            // null check. A null from this provider reaches the presenter unchecked.
            ConversationsScreen_MembersInjector.injectConversationsRepository(
                    presenter, (ConversationsRepository) conversationsRepositoryProvider.get());
            ConversationsScreen_MembersInjector.injectContactRepository(
                    presenter,
                    (ContactRepository)
                            Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
            // Each injection creates a new TrackEventCase instance.
            ConversationsScreen_MembersInjector.injectTrackEvent(presenter, new TrackEventCase());
            return presenter;
        }

        /**
         * Fills the archived conversations presenter with the same steps and sources as the active
         * conversations one.
         */
        private ArchivedConversationsScreen.Presenter injectPresenter68(
                final ArchivedConversationsScreen.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            ConversationsScreen_MembersInjector.injectPhoneHelper(
                    presenter,
                    (PhoneHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
            ConversationsScreen_MembersInjector.injectApplication(
                    presenter,
                    (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
            ConversationsScreen_MembersInjector.injectMakeCallHelper(
                    presenter, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
            ConversationsScreen_MembersInjector.injectUserDataHelper(
                    presenter,
                    (UserDataHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            ConversationsScreen_MembersInjector.injectContactHelper(
                    presenter,
                    (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
            ConversationsScreen_MembersInjector.injectSaveBlockNumberActionPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
            ConversationsScreen_MembersInjector.injectUnblockNumberActionPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
            ConversationsScreen_MembersInjector.injectGetBlockedNumbersListActionPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction()));

            ConversationsScreen_MembersInjector.injectConversationsRepository(
                    presenter, (ConversationsRepository) conversationsRepositoryProvider.get());
            ConversationsScreen_MembersInjector.injectContactRepository(
                    presenter,
                    (ContactRepository)
                            Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
            ConversationsScreen_MembersInjector.injectTrackEvent(presenter, new TrackEventCase());
            return presenter;
        }

        /**
         * Fills the conversation details presenter, the largest set here. It mixes activity-bound
         * providers (Activity, RxPermissions, ActivityResultPresenter, MakeCallHelper) with
         * app-wide services and action pipes.
         */
        private ConversationDetailsScreen.Presenter injectPresenter69(
                final ConversationDetailsScreen.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            // Passes appComponent.context() typed as Context, not the Application instance used by
            // the conversation list presenters.
            ConversationDetailsScreen_Presenter_MembersInjector.injectApplication(
                    presenter,
                    (Context) Preconditions.checkNotNullFromComponent(appComponent.context()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectPhoneHelper(
                    presenter,
                    (PhoneHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectContactHelper(
                    presenter,
                    (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectRxPermissions(
                    presenter, (RxPermissions) provideRxPermissionsProvider.get());
            ConversationDetailsScreen_Presenter_MembersInjector.injectUserDataHelper(
                    presenter,
                    (UserDataHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectMakeCallHelper(
                    presenter, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
            ConversationDetailsScreen_Presenter_MembersInjector.injectContentResolver(
                    presenter,
                    (ContentResolver)
                            Preconditions.checkNotNullFromComponent(appComponent.provideContentResolver()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectActivity(
                    presenter, (Activity) provideActivityProvider.get());
            ConversationDetailsScreen_Presenter_MembersInjector.injectActivityResult(
                    presenter, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
            ConversationDetailsScreen_Presenter_MembersInjector.injectAudioStateMediator(
                    presenter,
                    (ChatAudioStateMediator)
                            Preconditions.checkNotNullFromComponent(appComponent.chatAudioStateMediator()));
            // Created by the getCompressedVideoCase() helper, not taken from appComponent or a
            // provider field, and without a null check.
            ConversationDetailsScreen_Presenter_MembersInjector.injectGetCompressedVideo(
                    presenter, getCompressedVideoCase());
            ConversationDetailsScreen_Presenter_MembersInjector.injectPubNubEDGEHelper(
                    presenter,
                    (PubNubEDGEHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.pubNubEDGEHelper()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectFeatureFlag(
                    presenter,
                    (FeatureFlag)
                            Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectTextingRepository(
                    presenter,
                    (TextingRepository)
                            Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
            // The load-media pipe comes from provideLoadVideoCommand; the separate thumbnail pipe
            // below comes from loadVideoThumbnailCommand.
            ConversationDetailsScreen_Presenter_MembersInjector.injectLoadMediaPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideLoadVideoCommand()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectMessageListPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideGetUnifiedMessagesAction()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectSyncUserSettingsPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectLoadVideoThumbnailPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.loadVideoThumbnailCommand()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectContactRepository(
                    presenter,
                    (ContactRepository)
                            Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
            // Same local provider as the conversation list presenters, so the repository they get
            // comes from one source.
            ConversationDetailsScreen_Presenter_MembersInjector.injectConversationsRepository(
                    presenter, (ConversationsRepository) conversationsRepositoryProvider.get());
            // Both tracking cases are new instances for this presenter only.
            ConversationDetailsScreen_Presenter_MembersInjector.injectTrackEvent(
                    presenter, new TrackEventCase());
            ConversationDetailsScreen_Presenter_MembersInjector.injectTrackEventData(
                    presenter, new TrackEventDataCase());
            return presenter;
        }

        /**
         * Fills the beta features presenter: base fields, then UserDataHelper and the
         * UnifiedViewFlag from appComponent, both null-checked.
         */
        private BetaFeaturesSettingsScreen.Presenter injectPresenter70(
                final BetaFeaturesSettingsScreen.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            BetaFeaturesSettingsScreen_Presenter_MembersInjector.injectUserDataHelper(
                    presenter,
                    (UserDataHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            BetaFeaturesSettingsScreen_Presenter_MembersInjector.injectUnifiedViewFlag(
                    presenter, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
            return presenter;
        }
    /**
     * Fills a PickerActivity. TrackEventDataCase and TrackEventCase are constructed here on every
     * call, so each picker gets its own tracking objects rather than a shared one; RxPermissions
     * instead comes from the provider field, whose scoping decides whether it is shared.
     */
    private PickerActivity injectPickerActivity(PickerActivity instance) {
      PickerActivity_MembersInjector.injectContactSyncActionActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideContactSyncAction()));
      PickerActivity_MembersInjector.injectGetContactsFromTimeActionActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetContactsFromTimeAction()));
      PickerActivity_MembersInjector.injectContext(instance, (Context) Preconditions.checkNotNullFromComponent(
              appComponent.context()));
      PickerActivity_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(
              appComponent.application()));
      PickerActivity_MembersInjector.injectPubNubMAPIHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(
              appComponent.pubNubHelper()));
      // New instances per injection: two activities never share tracking state through these
      // fields.
      PickerActivity_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      PickerActivity_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      PickerActivity_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      return instance;
    }

    /**
     * Fills a ConversationFilterScreen presenter. The first four calls set the ScreenPresenter
     * base fields and match those in the other presenter injector; keep them in step so every
     * screen presenter gets the same activity helper, Janet, toast helper and input method
     * manager.
     */
    private ConversationFilterScreen.Presenter injectPresenter71(ConversationFilterScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(
              appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(
              appComponent.inputMethodManager()));
      // Repository comes from the provider field, not from appComponent, so it follows the
      // activity component's binding for this type.
      ConversationFilterScreen_Presenter_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) conversationsRepositoryProvider.get());
      ConversationFilterScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(
              appComponent.userDataHelper()));
      return instance;
    }

    /**
     * Fills a Verify2FAScreen presenter. After the shared ScreenPresenter base fields it takes the
     * OTP, authorization and contact use cases from helper methods of this component and the
     * remaining services from appComponent; the Activity comes from provideActivityProvider.
     */
    private Verify2FAScreen.Presenter injectPresenter72(Verify2FAScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(
              appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(
              appComponent.inputMethodManager()));
      // These use cases are built by methods on this component, so whether each call returns a new
      // object depends on those methods.
      Verify2FAScreen_Presenter_MembersInjector.injectVerifyOtpUseCase(instance, verifyOtpUseCase());
      Verify2FAScreen_Presenter_MembersInjector.injectRequestNewOtpUseCase(instance, requestNewOtpUseCase());
      Verify2FAScreen_Presenter_MembersInjector.injectAuthorizeUseCase(instance, authorizeUseCase());
      Verify2FAScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(
              appComponent.userDataHelper()));
      Verify2FAScreen_Presenter_MembersInjector.injectLoadFullUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideLoadFullUserDetailsCommand()));
      // A new TrackEventCase is made for each presenter injected.
      Verify2FAScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      Verify2FAScreen_Presenter_MembersInjector.injectGetContactsFromTimeAction(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetContactsFromTimeAction()));
      Verify2FAScreen_Presenter_MembersInjector.injectPutContactUsecase(instance, putContactUsecase());
      Verify2FAScreen_Presenter_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) conversationsRepositoryProvider.get());
      Verify2FAScreen_Presenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(
              appComponent.provideVoipHelper()));
      // Activity reference comes from this component's provider; it is tied to the hosting
      // activity and should not outlive it.
      Verify2FAScreen_Presenter_MembersInjector.injectActivity(instance, (Activity) provideActivityProvider.get());
      Verify2FAScreen_Presenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(
              appComponent.sharedPreferences()));
      Verify2FAScreen_Presenter_MembersInjector.injectHistoryCallCache(instance, (HistoryCallCache) Preconditions.checkNotNullFromComponent(
              appComponent.getHistoryCallCache()));
      Verify2FAScreen_Presenter_MembersInjector.injectTextingRepository(instance, (TextingRepository) Preconditions.checkNotNullFromComponent(
              appComponent.textingRepository()));
      Verify2FAScreen_Presenter_MembersInjector.injectContactsRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(
              appComponent.contactRepository()));
      Verify2FAScreen_Presenter_MembersInjector.injectUnleashManager(instance, (UnleashManager) Preconditions.checkNotNullFromComponent(
              appComponent.provideUnleashManager()));
      Verify2FAScreen_Presenter_MembersInjector.injectGetUserBannersActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetUserBannersAction()));
      Verify2FAScreen_Presenter_MembersInjector.injectGetUserOnboardingProgressActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetUserOnboardingProgressAction()));
      Verify2FAScreen_Presenter_MembersInjector.injectSaveSyncAPsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideSaveSyncAccessPoints()));
      Verify2FAScreen_Presenter_MembersInjector.injectSavePushSettingsActionActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideSavePushSettingsAction()));
      Verify2FAScreen_Presenter_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(
              appComponent.application()));
      Verify2FAScreen_Presenter_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(
              appComponent.featureFlag()));
      return instance;
    }

    /**
     * MainActivity receives only its own FeatureFlag field here; the BaseActivity fields it may
     * inherit are filled by injectBaseActivity, which is a separate method and is not called from
     * this one.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(
              appComponent.featureFlag()));
      return instance;
    }

    /**
     * Fills every BaseActivity field: app-wide services and action pipes from appComponent,
     * activity-level helpers from provider fields, and several use cases from methods of this
     * component. A field added to BaseActivity needs a matching call here or it stays unset.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(
              appComponent.inputMethodManager()));
      BaseActivity_MembersInjector.injectPubNubMAPIHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(
              appComponent.pubNubHelper()));
      BaseActivity_MembersInjector.injectPubNubEDGEHelper(instance, (PubNubEDGEHelper) Preconditions.checkNotNullFromComponent(
              appComponent.pubNubEDGEHelper()));
      BaseActivity_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(
              appComponent.userDataHelper()));
      BaseActivity_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      BaseActivity_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(
              appComponent.janet()));
      BaseActivity_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(
              appComponent.contactRepository()));
      BaseActivity_MembersInjector.injectHistoryCallCache(instance, (HistoryCallCache) Preconditions.checkNotNullFromComponent(
              appComponent.getHistoryCallCache()));
      // Activity result presenter, activity helper, toast helper and make-call helper all come
      // from provider fields, so they follow this component's scope rather than the application's.
      BaseActivity_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      BaseActivity_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(
              appComponent.sharedPreferences()));
      BaseActivity_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      BaseActivity_MembersInjector.injectVoipPubNubHeper(instance, (VoipPubNubHelper) Preconditions.checkNotNullFromComponent(
              appComponent.provideVoipPubNubHelper()));
      BaseActivity_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      BaseActivity_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(
              appComponent.provideVoipHelper()));
      BaseActivity_MembersInjector.injectGson(instance, (Gson) Preconditions.checkNotNullFromComponent(
              appComponent.gson()));
      BaseActivity_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      BaseActivity_MembersInjector.injectRefreshTokenPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideRefreshTokenAction()));
      BaseActivity_MembersInjector.injectGetExtensionsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetExtensionCommand()));
      BaseActivity_MembersInjector.injectLoadFullUserDataActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideLoadFullUserDataCommand()));
      BaseActivity_MembersInjector.injectGetAutoreplyActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetAutoreplyActionPipe()));
      BaseActivity_MembersInjector.injectGetUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetUserDetailsAction()));
      BaseActivity_MembersInjector.injectGetContactsFromTimeAction(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetContactsFromTimeAction()));
      BaseActivity_MembersInjector.injectSaveSyncAccessPointsActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideSaveSyncAccessPoints()));
      BaseActivity_MembersInjector.injectSavePushSettingsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideSavePushSettingsAction()));
      BaseActivity_MembersInjector.injectUserOnboardingProgressActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetUserOnboardingProgressAction()));
      BaseActivity_MembersInjector.injectNotificationManager(instance, (NotificationManager) Preconditions.checkNotNullFromComponent(
              appComponent.notificationManager()));
      BaseActivity_MembersInjector.injectSyncPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideSyncUserSettingsCommand()));
      BaseActivity_MembersInjector.injectLogoutUserPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideLogoutUserAction()));
      BaseActivity_MembersInjector.injectUsecaseHandler(instance, (UsecaseHandler) Preconditions.checkNotNullFromComponent(
              appComponent.usecaseHandler()));
      // Use cases and helpers produced by methods of this component rather than the parent; their
      // lifetime is set by those methods.
      BaseActivity_MembersInjector.injectRestoreContactUsecase(instance, restoreContactUsecase());
      BaseActivity_MembersInjector.injectGetContactUserCase(instance, getContactUsecase());
      BaseActivity_MembersInjector.injectContactJsonHelper(instance, contactJsonHelper());
      BaseActivity_MembersInjector.injectRefreshTokenAction(instance, refreshTokenAction());
      BaseActivity_MembersInjector.injectPutContactUsecase(instance, putContactUsecase());
      BaseActivity_MembersInjector.injectNoInternetHelper(instance, noInternetHelper());
      BaseActivity_MembersInjector.injectQualtricsManager(instance, (QualtricsManager) Preconditions.checkNotNullFromComponent(
              appComponent.provideQualtricsManager()));
      BaseActivity_MembersInjector.injectUnleashManager(instance, (UnleashManager) Preconditions.checkNotNullFromComponent(
              appComponent.provideUnleashManager()));
      BaseActivity_MembersInjector.injectConnectivityUtil(instance, (ConnectivityUtil) Preconditions.checkNotNullFromComponent(
              appComponent.provideConnectivityUtil()));
      BaseActivity_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(
              appComponent.unifiedViewFlag()));
      BaseActivity_MembersInjector.injectSyncGrasshopperNumberContactUseCase(instance, syncGrasshopperNumberContactUseCase());
      BaseActivity_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      // TrackEventCase, TrackEventDataCase and LogoutUserAction are constructed directly on every
      // injection, so each activity holds its own instances.
      BaseActivity_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      BaseActivity_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      BaseActivity_MembersInjector.injectLogoutUserAction(instance, new LogoutUserAction());
      return instance;
    }

    /**
     * Fills a history list item. The same callApiHelper() value is passed to both
     * injectCallApiHelper and injectApiCallHelper, so the two fields receive whatever appComponent
     * returns on each of the two calls.
     */
    private HistoryListItem injectHistoryListItem(HistoryListItem instance) {
      HistoryListItem_MembersInjector.injectCallApiHelper(instance, (ApiCallHelper) Preconditions.checkNotNullFromComponent(
              appComponent.callApiHelper()));
      HistoryListItem_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(
              appComponent.userDataHelper()));
      HistoryListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(
              appComponent.providePhoneHelper()));
      // The name loader comes from the provider field shared by history, voicemail and
      // conversation list items.
      HistoryListItem_MembersInjector.injectUserNameLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
      HistoryListItem_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(
              appComponent.contactHelper()));
      HistoryListItem_MembersInjector.injectApiCallHelper(instance, (ApiCallHelper) Preconditions.checkNotNullFromComponent(
              appComponent.callApiHelper()));
      return instance;
    }

    /**
     * Fills a voicemail list item with phone helper, user data, name loader and API helper; it
     * takes no tracking objects.
     */
    private InboxVoicemailListItem injectInboxVoicemailListItem(InboxVoicemailListItem instance) {
      InboxVoicemailListItem_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(
              appComponent.userDataHelper()));
      InboxVoicemailListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(
              appComponent.providePhoneHelper()));
      InboxVoicemailListItem_MembersInjector.injectUserNameLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
      InboxVoicemailListItem_MembersInjector.injectApiCallHelper(instance, (ApiCallHelper) Preconditions.checkNotNullFromComponent(
              appComponent.callApiHelper()));
      return instance;
    }

    /**
     * Fills a texts list item. Each item gets new tracking objects, so a list with many rows
     * constructs one pair per row.
     */
    private TextsListItem injectTextsListItem(TextsListItem instance) {
      TextsListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(
              appComponent.providePhoneHelper()));
      TextsListItem_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      TextsListItem_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    /**
     * Fills a conversation list item; the tracking case is new per item while the name loader and
     * phone helper come from shared sources.
     */
    private ConversationsListItem injectConversationsListItem(ConversationsListItem instance) {
      ConversationsListItem_MembersInjector.injectUserNameLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
      ConversationsListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(
              appComponent.providePhoneHelper()));
      ConversationsListItem_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }
    /**
     * Fills the injectable members of an already constructed view; the caller owns the instance
     * and gets the same object back, so this can be used inline after construction.
     */
    private FavoriteListItem injectFavoriteListItem(FavoriteListItem instance) {
      // Every app-level dependency is null-checked as it is read, so a null binding in the parent
      // component fails on this line, naming the component, rather than later inside the view.
      FavoriteListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      FavoriteListItem_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      return instance;
    }

    private BlockedNumberListItem injectBlockedNumberListItem(BlockedNumberListItem instance) {
      BlockedNumberListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      return instance;
    }

    /**
     * Injection order follows the member list only; none of these setters reads another injected
     * field, so reordering them does not change the result.
     */
    private MakeCallHelper injectMakeCallHelper(MakeCallHelper instance) {
      MakeCallHelper_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      MakeCallHelper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      MakeCallHelper_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      MakeCallHelper_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      MakeCallHelper_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      MakeCallHelper_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      MakeCallHelper_MembersInjector.injectCreatePSTNCallPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideCreatePSTNCallAction()));
      MakeCallHelper_MembersInjector.injectConnectivityUtil(instance, (ConnectivityUtil) Preconditions.checkNotNullFromComponent(appComponent.provideConnectivityUtil()));
      // A new TrackEventCase is created per injected instance; it is not shared across helpers or
      // fragments.
      MakeCallHelper_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private OutgoingCallAskActivity injectOutgoingCallAskActivity(OutgoingCallAskActivity instance) {
      // The call helper comes from the activity-scoped provider, not from injectMakeCallHelper, so
      // the activity receives the helper produced by the module's factory.
      OutgoingCallAskActivity_MembersInjector.injectCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      OutgoingCallAskActivity_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      OutgoingCallAskActivity_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      OutgoingCallAskActivity_MembersInjector.injectGetContactsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsCommand()));
      return instance;
    }

    private CNameLoader injectCNameLoader(CNameLoader instance) {
      CNameLoader_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      CNameLoader_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      CNameLoader_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      CNameLoader_MembersInjector.injectPrefs(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      CNameLoader_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      CNameLoader_MembersInjector.injectGetCallerNamePipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGGetCallerNameCommand()));
      CNameLoader_MembersInjector.injectApiCallHelper(instance, (ApiCallHelper) Preconditions.checkNotNullFromComponent(appComponent.callApiHelper()));
      CNameLoader_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      return instance;
    }

    private InboxFaxListItem injectInboxFaxListItem(InboxFaxListItem instance) {
      InboxFaxListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      InboxFaxListItem_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      InboxFaxListItem_MembersInjector.injectApiCallHelper(instance, (ApiCallHelper) Preconditions.checkNotNullFromComponent(appComponent.callApiHelper()));
      // The user-name loader is resolved through the activity module's provider (id 11), separate
      // from injectCNameLoader, which only fills members of a CNameLoader handed to it.
      InboxFaxListItem_MembersInjector.injectUserNameLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
      InboxFaxListItem_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      InboxFaxListItem_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      return instance;
    }

    private GifControlView injectGifControlView(GifControlView instance) {
      GifControlView_MembersInjector.injectLoadMediaPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideLoadVideoCommand()));
      return instance;
    }

    private ChatItem injectChatItem(ChatItem instance) {
      ChatItem_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      ChatItem_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      ChatItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      ChatItem_MembersInjector.injectVideoThumbnailPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.loadVideoThumbnailCommand()));
      return instance;
    }

    private UnifiedConversationChatItem injectUnifiedConversationChatItem(
        UnifiedConversationChatItem instance) {
      UnifiedConversationChatItem_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      UnifiedConversationChatItem_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      UnifiedConversationChatItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      UnifiedConversationChatItem_MembersInjector.injectVideoThumbnailPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.loadVideoThumbnailCommand()));
      UnifiedConversationChatItem_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      return instance;
    }

    private ContactsChipAdapter injectContactsChipAdapter(ContactsChipAdapter instance) {
      ContactsChipAdapter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      return instance;
    }

    private ReceptionistPopup injectReceptionistPopup(ReceptionistPopup instance) {
      ReceptionistPopup_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      ReceptionistPopup_MembersInjector.injectUserService(instance, (UserService) Preconditions.checkNotNullFromComponent(appComponent.provideUserService()));
      return instance;
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      // A new view-model factory is obtained on every injection; activities and fragments each
      // receive their own factory instance.
      WelcomeActivity_MembersInjector.injectFactory(instance, viewModelFactory());
      WelcomeActivity_MembersInjector.injectConnectivityUtil(instance, (ConnectivityUtil) Preconditions.checkNotNullFromComponent(appComponent.provideConnectivityUtil()));
      return instance;
    }

    private WelcomeNonAdminFragment injectWelcomeNonAdminFragment(WelcomeNonAdminFragment instance) {
      WelcomeNonAdminFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private WelcomeAdminFragment injectWelcomeAdminFragment(WelcomeAdminFragment instance) {
      WelcomeAdminFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private TextingSelectNumbersFragment injectTextingSelectNumbersFragment(
        TextingSelectNumbersFragment instance) {
      TextingSelectNumbersFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      TextingSelectNumbersFragment_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private InstantResponseMessageFragment injectInstantResponseMessageFragment(
        InstantResponseMessageFragment instance) {
      InstantResponseMessageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      InstantResponseMessageFragment_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private InstantResponseMessageCardFragment injectInstantResponseMessageCardFragment(
        InstantResponseMessageCardFragment instance) {
      // This fragment uses a dedicated factory instead of the shared viewModelFactory, so it can
      // construct its card view model with different dependencies.
      InstantResponseMessageCardFragment_MembersInjector.injectFactory(instance, instantResponseMessageCardViewModelFactory());
      InstantResponseMessageCardFragment_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private WebPageOnboardingActivity injectWebPageOnboardingActivity(
        WebPageOnboardingActivity instance) {
      WebPageOnboardingActivity_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // The presenter is produced freshly for each injected activity rather than taken from a
      // provider field.
      WebPageOnboardingActivity_MembersInjector.injectPresenter(instance, webPageOnboardingPresenter());
      return instance;
    }

    /**
     * No members need filling for this type, so injection is a deliberate no-op; the method must
     * still exist because ActivityComponent declares it.
     */
    @Override
    public void inject(LogoutUserAction logoutUserAction) {
    }

    @Override
    public void inject(RefreshTokenAction refreshTokenAction) {
    }

    @Override
    public void inject(ChatMessageAdapter chatMessageAdapter) {
    }

    @Override
    public void inject(ActionBarSpinnerAdapter actionBarSpinnerAdapter) {
    }

    @Override
    public void inject(PhoneHelper phoneHelper) {
    }

    @Override
    public void inject(FavoriteExtensionsView favoriteExtensionsView) {
    }

    @Override
    public void inject(InstantResponseBannerFragment instantResponseBannerFragment) {
    }

    @Override
    public void inject(MonthlyBillDialogFragment monthlyBillDialogFragment) {
    }

    // Resolves the binding registered under the given id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final ActivityComponentImpl activityComponentImpl;

      private final int id;

      public SwitchingProvider(ActivityComponentImpl activityComponentImpl, int id) {
        this.activityComponentImpl = activityComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id chooses which binding is built; each provider field in the component is given one
        // fixed id, so renumbering a case without changing the id the field was created with hands
        // out the wrong type under an unchecked cast, failing only later as a ClassCastException
        // where the value is used.
        switch (id) {
          case 0:
          return (T) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.conversationsRepository());

          case 1:
          // A new InboxRepository is constructed on every call through this case; whether callers
          // share one depends on how the provider field holding id 1 is wrapped, not on this
          // switch.
          return (T) new InboxRepository((UserDataHelper) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.userDataHelper()), (Application) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.application()), activityComponentImpl.coreService(), (InboxMessageDao) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.inboxDao()), (RxPreferences) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.sharedPreferences()));

          case 2:
          return (T) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.providePipes());

          case 3:
          return (T) ActivityModule_ProvideActivityOwnerHelperFactory.provideActivityOwnerHelper(activityComponentImpl.activityModule);

          case 4:
          return (T) ActivityModule_ProvideToastHelperFactory.provideToastHelper(activityComponentImpl.activityModule, (Context) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.context()));

          case 5:
          return (T) ActivityModule_ProvideActivityFactory.provideActivity(activityComponentImpl.activityModule);

          case 6:
          // The MakeCallHelper is built from the ActivityResultPresenter taken from its own
          // provider (id 7), so the helper and any other consumer of that provider receive
          // whatever instance that provider hands out rather than a separately constructed
          // presenter.
          return (T) ActivityModule_ProvideMakeCallPresenterHelperFactory.provideMakeCallPresenterHelper(activityComponentImpl.activityModule, (ActivityResultPresenter) activityComponentImpl.provideActivityResultPresenterProvider.get());

          case 7:
          return (T) ActivityModule_ProvideActivityResultPresenterFactory.provideActivityResultPresenter(activityComponentImpl.activityModule);

          case 8:
          return (T) ActivityModule_ProvideRxPermissionsFactory.provideRxPermissions(activityComponentImpl.activityModule);

          case 9:
          return (T) ActivityModule_ProvideSupportFragmentManagerFactory.provideSupportFragmentManager(activityComponentImpl.activityModule);

          case 10:
          // Likewise a fresh KeypadSoundPoolHelper is built on each call here, combining app-level
          // Application and AudioManager with this component's own sound pool helper.
          return (T) new KeypadSoundPoolHelper((Application) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.application()), (AudioManager) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.provideAudioManager()), activityComponentImpl.soundPoolHelper());

          case 11:
          return (T) ActivityModule_ProvideUserNameLoaderFactory.provideUserNameLoader(activityComponentImpl.activityModule);

          case 12:
          return (T) ActivityModule_ProvideScreenLockerFactory.provideScreenLocker(activityComponentImpl.activityModule);

          // An id with no case is a wiring error, not a runtime condition, so it fails loudly with
          // the offending id instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
