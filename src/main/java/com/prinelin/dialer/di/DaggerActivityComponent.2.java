package com.prinelin.dialer.di;

import com.prinelin.data.authentication.di.AuthenticationModule;
import com.prinelin.data.network.NetworkModule;
import com.prinelin.data.network.WAFModule;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.di.modules.ViewModelFactoryModule;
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
import com.prinelin.dialer.service.voip.VoipHelper;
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
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Activity-scoped Dagger component that serves objects from the app-wide graph reached through
 * appComponent.
 */
public final class DaggerActivityComponent {

    /**
     * Every inject overload hands its target to a matching private injectX method, so one
     * component can fill fields of commands, actions, receivers, services, views and screen
     * presenters.
     */
    public static final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Left null until initialize runs; any call before that fails with a NullPointerException.
         */
        private Provider conversationsRepositoryProvider;

        private Provider inboxRepositoryProvider;

        private Provider keypadSoundPoolHelperProvider;

        private Provider provideActivityOwnerHelperProvider;

        private Provider provideActivityProvider;

        private Provider provideActivityResultPresenterProvider;

        private Provider provideMakeCallPresenterHelperProvider;

        private Provider providePipesProvider;

        private Provider provideRxPermissionsProvider;

        private Provider provideScreenLockerProvider;

        private Provider provideSupportFragmentManagerProvider;

        private Provider provideToastHelperProvider;

        private Provider provideUserNameLoaderProvider;

        /**
         * Self reference given to each SwitchingProvider, which uses it to build the binding
         * chosen by its integer id.
         */
        private final ActivityComponentImpl activityComponentImpl = this;

        /**
         * Parent graph; every binding this component does not create itself is read from here.
         */
        private final AppComponent appComponent;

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
    }
}
