package com.prinelin.dialer.di;
import android.content.Context;
import com.common.dacmobile.AuthService;
import com.common.dacmobile.AutoreplyAPI;
import com.common.dacmobile.BlockNumberAPI;
import com.common.dacmobile.ContactSyncAPI;
import com.common.dacmobile.CoreApi;
import com.common.dacmobile.EdgeApi;
import com.common.dacmobile.TextingAPI;
import com.common.dacmobile.ThirdPartyApi;
import com.common.dacmobile.UnifiedInboxApi;
import com.common.dacmobile.UserService;
import com.common.dacmobile.VoiceMailAPI;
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
import com.prinelin.dialer.service.UserDataHelper;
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
import com.prinelin.dialer.service.api.LogoutUserAction;
import com.prinelin.dialer.service.api.RefreshTokenAction;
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
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.adapter.ContactDetailsCursorAdapter;
import com.prinelin.dialer.ui.view.AccessPointListItem;
import com.prinelin.dialer.ui.view.AccessPointSelector;
import com.prinelin.dialer.ui.view.settings.SyncSettingsView;
import com.prinelin.dialer.ui.widget.AudioControlView;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;

import retrofit2.Retrofit;

/**
 * Holds the Dagger component for the app. Every public method below either hands a request to a
 * private injector or returns what a stored provider yields. The class adds no logic of its own
 * beyond choosing which provider answers which request.
 */
public final class DaggerAppComponent {

    /**
     * Implements AppComponent by delegation. Each inject overload forwards to a matching private
     * method, and each provide method reads a Provider field. Keep the overloads and the fields in
     * step with the AppComponent interface, or the class stops compiling.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * The provider fields are raw Provider types, so every getter casts the result of get(). A
         * provider that yields the wrong type compiles cleanly here and only fails with a
         * ClassCastException when the getter runs. Any field left unassigned fails with a
         * NullPointerException on first use instead.
         */
        private Provider provideAuthApiProvider;
        private Provider provideAutoreplyApiProvider;
        private Provider provideBlockNumberApiProvider;
        private Provider provideContactSyncRetrofitProvider;
        private Provider provideContextProvider;
        private Provider provideCoreApiProvider;
        private Provider provideCreatePSTNCallActionProvider;
        private Provider provideDeleteBlockNumberActionProvider;
        private Provider provideDeleteCallDestinationActionProvider;
        private Provider provideDeleteGreetingActionProvider;
        private Provider provideEdgeApiProvider;
        private Provider provideGetActiveGreetingActionProvider;
        private Provider provideGetBlockNumberListActionProvider;
        private Provider provideGetCallForwardingActionProvider;
        private Provider provideGetCallHistoryCommandProvider;
        private Provider provideGetMessagesListForTheUnifiedViewProvider;
        private Provider provideGetSmsListActionProvider;
        private Provider provideGetUserBannersActionProvider;
        private Provider provideGetUserDetailsActionProvider;
        private Provider provideGetUserOnboardingProgressActionProvider;
        private Provider provideLoadFullUserDataCommandProvider;
        private Provider provideLoadFullUserDetailsCommandProvider;
        private Provider provideLogoutUserActionProvider;
        private Provider provideRefreshTokenActionProvider;
        private Provider provideSaveBlockNumberActionProvider;
        private Provider provideSaveCallDestinationActionProvider;
        private Provider provideSaveCallForwardingActionProvider;
        private Provider provideSavePushSettingsActionProvider;
        private Provider provideSaveSyncAccessPointsProvider;
        private Provider provideSaveUserDetailsActionProvider;
        private Provider provideSetDefaultCustomGreetingProvider;
        private Provider provideSetUserOnboardingProgressActionProvider;
        private Provider provideTextingApiProvider;
        private Provider provideThirdPartyApiProvider;
        private Provider provideUnifiedInboxApiProvider;
        private Provider provideUpdateUserBannerActionProvider;
        private Provider provideUploadGreetingActionProvider;
        private Provider provideVoiceMailGreetingApiProvider;

        /**
         * Java picks among the inject overloads by the argument's static type. A caller holding a
         * supertype reference gets a compile error, or a different overload, rather than this one.
         */
        @Override
        public void inject(SetUserOnboardingProgressAction action) {
            injectSetUserOnboardingProgressAction(action);
        }

        @Override
        public void inject(GetUserBannersAction action) {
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

        @Override
        public void inject(GetAccessPointAction action) {
            injectGetAccessPointAction(action);
        }

        @Override
        public void inject(GetExtensionCommand command) {
            injectGetExtensionCommand(command);
        }

        @Override
        public void inject(GetCallHistoryCommand command) {
            injectGetCallHistoryCommand(command);
        }

        @Override
        public void inject(CreatePSTNCallCommand command) {
            injectCreatePSTNCallCommand(command);
        }

        @Override
        public void inject(GetMessageListAction action) {
            injectGetMessageListAction(action);
        }

        @Override
        public void inject(UploadGreetingAction action) {
            injectUploadGreetingAction(action);
        }

        @Override
        public void inject(DeleteGreetingAction action) {
            injectDeleteGreetingAction(action);
        }

        @Override
        public void inject(ContactsDetailsCommand command) {
            injectContactsDetailsCommand(command);
        }

        @Override
        public void inject(ContactsCommand command) {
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
            injectSetDefaultCustomGreeting(greeting);
        }

        @Override
        public void inject(SavePushSettingsAction action) {
            injectSavePushSettingsAction(action);
        }

        @Override
        public void inject(GetEditContactUriCommand command) {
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
            injectGetCallerNameCommand(command);
        }

        @Override
        public void inject(GetContactsFromTimeAction action) {
            injectGetContactsFromTimeAction(action);
        }

        @Override
        public void inject(ContactSyncAction action) {
            injectContactSyncAction(action);
        }

        @Override
        public void inject(SyncUserSettingsCommand command) {
            injectSyncUserSettingsCommand(command);
        }

        @Override
        public void inject(SaveBlockNumberAction action) {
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
            injectGetContactCommand(command);
        }

        @Override
        public void inject(SaveSyncAccessPoints points) {
            injectSaveSyncAccessPoints(points);
        }

        @Override
        public void inject(RestorePasswordCommand command) {
            injectRestorePasswordCommand(command);
        }

        @Override
        public void inject(LoadVideoThumbnailCommand command) {
            injectLoadVideoThumbnailCommand(command);
        }

        @Override
        public void inject(LoadMediaCommand command) {
            injectLoadMediaCommand(command);
        }

        @Override
        public void inject(GetContactsCommand command) {
            injectGetContactsCommand(command);
        }

        @Override
        public void inject(PubNubAuthCommand command) {
            injectPubNubAuthCommand(command);
        }

        @Override
        public void inject(GetAutoreplyAction action) {
            injectGetAutoreplyAction(action);
        }

        @Override
        public void inject(SaveAutoreplyAction action) {
            injectSaveAutoreplyAction(action);
        }

        @Override
        public void inject(GetTextingEnabledCommand command) {
            injectGetTextingEnabledCommand(command);
        }

        @Override
        public void inject(EnableAutoreplyCommand command) {
            injectEnableAutoreplyCommand(command);
        }

        @Override
        public void inject(GetUnifiedConversationMessagesListAction action) {
            injectGetUnifiedConversationMessagesListAction(action);
        }

        /**
         * The application and the long-lived helpers, receivers and views are injected through
         * this same component. Anything they receive comes from the providers held here.
         */
        @Override
        public void inject(GHMApplication application) {
            injectGHMApplication(application);
        }

        @Override
        public void inject(UserDataHelper helper) {
            injectUserDataHelper(helper);
        }

        @Override
        public void inject(AccessPointSelector selector) {
            injectAccessPointSelector(selector);
        }

        @Override
        public void inject(VoipHelper helper) {
            injectVoipHelper(helper);
        }

        @Override
        public void inject(EndCallReceiver receiver) {
            injectEndCallReceiver(receiver);
        }

        @Override
        public void inject(IncomingPstnCallReceiver receiver) {
            injectIncomingPstnCallReceiver(receiver);
        }

        @Override
        public void inject(AccessPointListItem item) {
            injectAccessPointListItem(item);
        }

        @Override
        public void inject(SyncSettingsView view) {
            injectSyncSettingsView(view);
        }

        @Override
        public void inject(ContactDetailsCursorAdapter adapter) {
            injectContactDetailsCursorAdapter(adapter);
        }

        @Override
        public void inject(OutgoingCallReceiver receiver) {
            injectOutgoingCallReceiver(receiver);
        }

        @Override
        public void inject(HistoryCallCache cache) {
            injectHistoryCallCache(cache);
        }

        @Override
        public void inject(PubNubEventService service) {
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
            injectAudioControlView(view);
        }

        @Override
        public void inject(PubNubMAPIHelper helper) {
            injectPubNubMAPIHelper(helper);
        }

        @Override
        public void inject(PubNubEDGEHelper helper) {
            injectPubNubEDGEHelper(helper);
        }

        @Override
        public void inject(PubNubFCMService service) {
            injectPubNubFCMService(service);
        }

        @Override
        public void inject(DeleteNotificationReceiver receiver) {
            injectDeleteNotificationReceiver(receiver);
        }

        @Override
        public void inject(BackgroundRefreshMAPI mapi) {
            injectBackgroundRefreshMAPI(mapi);
        }

        @Override
        public void inject(BackgroundRefreshEDGE edge) {
            injectBackgroundRefreshEDGE(edge);
        }

        @Override
        public void inject(BackgroundRefreshWrapper wrapper) {
            injectBackgroundRefreshWrapper(wrapper);
        }

        /**
         * Returns whatever provideCoreApiProvider yields. This method does not decide whether the
         * result is shared between callers or built fresh each time; that depends only on how the
         * provider was set up.
         */
        @Override
        public CoreApi provideCoreApi() {
            return (CoreApi) provideCoreApiProvider.get();
        }

        @Override
        public EdgeApi provideEdgeApi() {
            return (EdgeApi) provideEdgeApiProvider.get();
        }

        @Override
        public UnifiedInboxApi provideUnifiedInboxApi() {
            return (UnifiedInboxApi) provideUnifiedInboxApiProvider.get();
        }

        /**
         * The name differs from the field it reads. provideFileDownloadApi returns the
         * ThirdPartyApi provider's value, so a change to either name must keep this pairing
         * intact.
         */
        @Override
        public ThirdPartyApi provideFileDownloadApi() {
            return (ThirdPartyApi) provideThirdPartyApiProvider.get();
        }

        /**
         * Builds a new ContactSyncAPI on every call, wrapped around the Retrofit from the
         * contact-sync provider. Two calls give two distinct wrappers even when that Retrofit is
         * shared. Callers that compare instances or keep per-instance state must not assume a
         * single object.
         */
        @Override
        public ContactSyncAPI provideContactSyncApi() {
            return new ContactSyncAPI((Retrofit) provideContactSyncRetrofitProvider.get());
        }

        /**
         * Builds a new AuthService on every call from the context, the authentication API and
         * CoreApi. The constructor arguments keep that order. CoreApi is read from the same
         * provider as provideCoreApi, so both see whatever that provider yields. Each call reads
         * all three providers again.
         */
        @Override
        public AuthService provideAuthService() {
            return new AuthService((Context) provideContextProvider.get(),
                    (com.common.dacmobile.AuthenticationApi) provideAuthApiProvider.get(),
                    (CoreApi) provideCoreApiProvider.get());
        }

        /**
         * Creates a new UserService on every call around CoreApi. Because nothing is cached, any
         * state held in the service is lost between calls.
         */
        @Override
        public UserService provideUserService() {
            return new UserService((CoreApi) provideCoreApiProvider.get());
        }

        /**
         * The fully qualified AuthenticationApi name is used because that type is not imported.
         * This is the same provider that provideAuthService passes to AuthService.
         */
        @Override
        public com.common.dacmobile.AuthenticationApi provideAuthApi() {
            return (com.common.dacmobile.AuthenticationApi) provideAuthApiProvider.get();
        }

        /**
         * The interface types nested in the API classes (IBlockNumberAPI and its siblings below)
         * are what callers receive, not the outer classes. A provider must yield an implementation
         * of the nested interface, or the cast fails.
         */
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
         * The method name reads AutoReplay while the field reads Autoreply. The interface fixes
         * the method name, so renaming it means changing AppComponent and every caller too.
         */
        @Override
        public AutoreplyAPI.IAutoreplyAPI provideAutoReplayApi() {
            return (AutoreplyAPI.IAutoreplyAPI) provideAutoreplyApiProvider.get();
        }

        /**
         * The action pipe getters return the raw ActionPipe cast from the provider. Assigning it
         * to the generic return type is an unchecked conversion, so a pipe for a different action
         * type would only fail later, when an action is sent or read. Whether each pipe is shared
         * depends on its provider.
         */
        @Override
        public ActionPipe<SaveCallForwardingAction> provideSaveCallForwardingAction() {
            return (ActionPipe) provideSaveCallForwardingActionProvider.get();
        }

        @Override
        public ActionPipe<GetCallForwardingAction> provideGetCallForwardingAction() {
            return (ActionPipe) provideGetCallForwardingActionProvider.get();
        }

        /**
         * The method says Action while the type is CreatePSTNCallCommand. Both this getter and
         * inject(CreatePSTNCallCommand) serve the same class, so the command can be sent through
         * the pipe and also receive injection.
         */
        @Override
        public ActionPipe<CreatePSTNCallCommand> provideCreatePSTNCallAction() {
            return (ActionPipe) provideCreatePSTNCallActionProvider.get();
        }

        /**
         * provideGetSmsListAction serves GetMessageListAction through the SmsList provider. The
         * method, field and type names differ, so match them by the provider field, not by the
         * name.
         */
        @Override
        public ActionPipe<GetMessageListAction> provideGetSmsListAction() {
            return (ActionPipe) provideGetSmsListActionProvider.get();
        }

        /**
         * Reads provideGetMessagesListForTheUnifiedViewProvider, whose name does not match the
         * method name. This getter pairs with the GetUnifiedConversationMessagesListAction
         * injector.
         */
        @Override
        public ActionPipe<GetUnifiedConversationMessagesListAction> provideGetUnifiedMessagesAction() {
            return (ActionPipe) provideGetMessagesListForTheUnifiedViewProvider.get();
        }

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
         * The RefreshToken and LogoutUser pipes have no matching inject overload in this class.
         * Their actions get no members from this component's inject methods.
         */
        @Override
        public ActionPipe<RefreshTokenAction> provideRefreshTokenAction() {
            return (ActionPipe) provideRefreshTokenActionProvider.get();
        }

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

        /**
         * The method name is plural, Banners, while the field and type are singular,
         * UpdateUserBanner. Keep the pairing with the provider field when renaming either side.
         */
        @Override
        public ActionPipe<UpdateUserBannerAction> provideUpdateUserBannersAction() {
            return (ActionPipe) provideUpdateUserBannerActionProvider.get();
        }
    }
}
