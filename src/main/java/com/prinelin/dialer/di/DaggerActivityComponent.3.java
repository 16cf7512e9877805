package com.prinelin.dialer.di;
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
import com.prinelin.data.authentication.remote.AuthenticationApi;
import com.prinelin.dialer.MainActivity;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand;
import com.prinelin.dialer.service.api.DeleteGreetingAction;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.service.api.GetMessageListAction;
import com.prinelin.dialer.service.api.GetUnifiedConversationMessagesListAction;
import com.prinelin.dialer.service.api.LogoutUserAction;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.api.UploadGreetingAction;
import com.prinelin.dialer.service.command.GetCallHistoryCommand;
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
import dagger.internal.Preconditions;

import io.techery.janet.ActionPipe;

/**
 * Outer holder for the activity-level component implementation; it adds no state or behaviour of
 * its own.
 */
public final class DaggerActivityComponent {

    /**
     * Every provision method in this class returns what the parent component returns on that call.
     * Nothing is cached here, so how long an instance lives and whether it is shared is decided by
     * appComponent, not by this class.
     */
    public static final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Parent component that all provide methods read from. It must be set before any provision
         * or inject method is called, or every call fails.
         */
        private final AppComponent appComponent;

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
    }
}
