/*
 * Declares which presenter types can receive their dependencies through this interface, with one
 * inject overload for each presenter, grouped by feature area. Every overload is named inject and
 * differs only in its parameter type. The compiler therefore picks the target from the argument's
 * static type at the call site, so a caller must hold a reference typed as one of the listed
 * Presenter classes or a subtype of one. Each presenter is a nested class named Presenter, so each
 * is written as Outer.Presenter; importing two of them directly would clash.
 */
package com.prinelin.dialer.di;

import com.prinelin.dialer.ui.screen.AboutScreen;
import com.prinelin.dialer.ui.screen.AddBlockedNumberScreen;
import com.prinelin.dialer.ui.screen.BlockedNumbersScreen;
import com.prinelin.dialer.ui.screen.ChatScreen;
import com.prinelin.dialer.ui.screen.CreateNewContactScreen;
import com.prinelin.dialer.ui.screen.EnableWiFiCallingScreen;
import com.prinelin.dialer.ui.screen.FavoritesMainScreen;
import com.prinelin.dialer.ui.screen.FeedbackScreen;
import com.prinelin.dialer.ui.screen.GroupMessageDetailScreen;
import com.prinelin.dialer.ui.screen.HistoryDetailsScreen;
import com.prinelin.dialer.ui.screen.HistoryScreen;
import com.prinelin.dialer.ui.screen.HomeScreen;
import com.prinelin.dialer.ui.screen.KeypadScreen;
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
import com.prinelin.dialer.ui.screen.calls_tab.InboxScreen;
import com.prinelin.dialer.ui.screen.calls_tab.VoiceMessageDetailsScreen;
import com.prinelin.dialer.ui.screen.contacts.ContactDetailsScreen;
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen;
import com.prinelin.dialer.ui.screen.contacts.ContactsPageScreen;
import com.prinelin.dialer.ui.screen.contacts.EditContactScreen;
import com.prinelin.dialer.ui.screen.contacts.FavoriteNumbersScreen;
import com.prinelin.dialer.ui.screen.contacts.LocalContactsScreen;
import com.prinelin.dialer.ui.screen.conversations.ActiveConversationsScreen;
import com.prinelin.dialer.ui.screen.conversations.ArchivedConversationsScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationDetailsScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationFilterScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationsTabScreen;
import com.prinelin.dialer.ui.screen.login.ForgotPasswordScreen;
import com.prinelin.dialer.ui.screen.login.ForgotUserIdScreen;
import com.prinelin.dialer.ui.screen.login.SetupCallExperienceScreen;
import com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen;
import com.prinelin.dialer.ui.screen.login.SignInScreen;
import com.prinelin.dialer.ui.screen.login.SplashScreen;
import com.prinelin.dialer.ui.screen.login.Verify2FAScreen;
import com.prinelin.dialer.ui.screen.settings.AccessNumberScreen;
import com.prinelin.dialer.ui.screen.settings.AddCallDestinationScreen;
import com.prinelin.dialer.ui.screen.settings.AnsweringOptionScreen;
import com.prinelin.dialer.ui.screen.settings.BetaFeaturesSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.CallForwardingExtensionListScreen;
import com.prinelin.dialer.ui.screen.settings.CallForwardingScreen;
import com.prinelin.dialer.ui.screen.settings.CallSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.ContactsOrderScreen;
import com.prinelin.dialer.ui.screen.settings.ContactsSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.ContactsStoreLocationScreen;
import com.prinelin.dialer.ui.screen.settings.FavoriteExtensionsScreen;
import com.prinelin.dialer.ui.screen.settings.GeneralSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.IncomingCallerIdScreen;
import com.prinelin.dialer.ui.screen.settings.InterceptCallScreen;
import com.prinelin.dialer.ui.screen.settings.ReferralSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.SettingsScreen;
import com.prinelin.dialer.ui.screen.settings.SetupDefaultPhoneNumberScreen;
import com.prinelin.dialer.ui.screen.settings.SetupGreetingExtensionScreen;
import com.prinelin.dialer.ui.screen.settings.SetupMyExtensionScreen;
import com.prinelin.dialer.ui.screen.settings.SetupMyExtensionSettingScreen;
import com.prinelin.dialer.ui.screen.settings.SetupMyNumberSettingScreen;
import com.prinelin.dialer.ui.screen.settings.SubscriptionDetailsSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.SyncSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.VoicemailGreetingScreen;
import com.prinelin.dialer.ui.screen.texts.TextsDoneScreen;
import com.prinelin.dialer.ui.screen.texts.TextsTabScreen;
import com.prinelin.dialer.ui.screen.texts.TextsUndoneScreen;

/**
 * A class implementing this interface must give a body for every inject overload, so adding a
 * screen here obliges each implementation to handle it. The grouping comments inside are for
 * reading only and change nothing about which types are accepted.
 */
public interface ScreenComponent {

    // Chat
    void inject(ChatScreen.Presenter presenter);
    /**
     * A presenter type may appear in only one overload, because a second inject with the same
     * parameter type is a compile error. Different outer classes that share the nested name
     * Presenter are still distinct types, so they coexist.
     */
    void inject(GroupMessageDetailScreen.Presenter presenter);
    void inject(MessageImageDetailsScreen.Presenter presenter);
    /**
     * The image and video detail presenters are unrelated types here, so each call binds to
     * exactly one of these two overloads, chosen from the argument's static type.
     */
    void inject(MessageVideoDetailsScreen.Presenter presenter);

    // Conversation
    void inject(ActiveConversationsScreen.Presenter presenter);
    void inject(ArchivedConversationsScreen.Presenter presenter);
    /**
     * The conversation detail and filter presenters both come from the conversations subpackage;
     * moving a screen class elsewhere changes only its import, not this declaration.
     */
    void inject(ConversationDetailsScreen.Presenter presenter);
    void inject(ConversationFilterScreen.Presenter presenter);
    void inject(ConversationsTabScreen.Presenter presenter);

    // History
    void inject(HistoryDetailsScreen.Presenter presenter);
    /**
     * A subclass of one of these history presenters, passed under its own static type, still
     * resolves to the overload for its parent, because overload resolution accepts subtypes when
     * no exact match exists.
     */
    void inject(HistoryScreen.Presenter presenter);

    // Login
    void inject(ForgotPasswordScreen.Presenter presenter);
    void inject(ForgotUserIdScreen.Presenter presenter);
    void inject(SetupCallExperienceScreen.Presenter presenter);
    /**
     * This SetupMyNumberScreen comes from the login package. It is a different type from
     * SetupMyNumberSettingScreen in the settings group, so the two setup screens go through
     * separate overloads.
     */
    void inject(SetupMyNumberScreen.Presenter presenter);
    void inject(SignInScreen.Presenter presenter);
    void inject(SplashScreen.Presenter presenter);
    void inject(Verify2FAScreen.Presenter presenter);
    /**
     * OnboardingCallScreen is imported from the root screen package but listed with the login
     * group; where it sits in the list has no effect on resolution.
     */
    void inject(OnboardingCallScreen.Presenter presenter);

    // PDF Viewer
    void inject(PDFViewerScreen.Presenter presenter);

    // Contacts
    void inject(ContactDetailsScreen.Presenter presenter);
    void inject(ContactsMainScreen.Presenter presenter);
    void inject(ContactsPageScreen.Presenter presenter);
    void inject(CreateNewContactScreen.Presenter presenter);
    void inject(EditContactScreen.Presenter presenter);
    /**
     * FeedbackScreen is imported from the root screen package although it is listed under
     * Contacts.
     */
    void inject(FeedbackScreen.Presenter presenter);
    void inject(LocalContactsScreen.Presenter presenter);

    // Calls
    void inject(CallsTabPresenter.Presenter presenter);
    /**
     * InboxScreen comes from the calls_tab package, while FaxMessageScreen further down comes from
     * callsTab. These are two separate packages, and each import must name the right one.
     */
    void inject(InboxScreen.Presenter presenter);
    void inject(VoiceMessageDetailsScreen.Presenter presenter);
    /**
     * VoiceMessageDetailsScreen (calls_tab) and VoiceMessageDetailsSheetScreen (root screen
     * package) are different classes, so each needs its own overload.
     */
    void inject(VoiceMessageDetailsSheetScreen.Presenter presenter);

    // Web Page
    void inject(WebPageScreen.Presenter presenter);

    // Licenses
    void inject(LicenseTextScreen.Presenter presenter);
    void inject(LicensesScreen.Presenter presenter);

    // Home
    void inject(HomeScreen.Presenter presenter);

    // Favorites and Voip Call
    void inject(VoipScreen.Presenter presenter);
    void inject(FavoritesMainScreen.Presenter presenter);
    void inject(KeypadScreen.Presenter presenter);
    /**
     * KeypadScreen and VoipKeypadScreen are independent types, so a keypad presenter of one kind
     * cannot be routed to the other's overload.
     */
    void inject(VoipKeypadScreen.Presenter presenter);

    // Settings
    void inject(SettingsScreen.Presenter presenter);
    void inject(AccessNumberScreen.Presenter presenter);
    void inject(AnsweringOptionScreen.Presenter presenter);
    void inject(BetaFeaturesSettingsScreen.Presenter presenter);
    void inject(CallSettingsScreen.Presenter presenter);
    void inject(IncomingCallerIdScreen.Presenter presenter);
    void inject(InterceptCallScreen.Presenter presenter);
    void inject(SetupDefaultPhoneNumberScreen.Presenter presenter);
    void inject(SetupGreetingExtensionScreen.Presenter presenter);
    /**
     * SetupMyExtensionScreen and SetupMyExtensionSettingScreen further down are separate classes
     * in the settings package, each with its own overload.
     */
    void inject(SetupMyExtensionScreen.Presenter presenter);
    void inject(SetupMyNumberSettingScreen.Presenter presenter);
    void inject(EnableWiFiCallingScreen.Presenter presenter);
    void inject(GeneralSettingsScreen.Presenter presenter);
    void inject(ContactsSettingsScreen.Presenter presenter);
    void inject(ContactsOrderScreen.Presenter presenter);
    void inject(ContactsStoreLocationScreen.Presenter presenter);
    void inject(SetupMyExtensionSettingScreen.Presenter presenter);
    void inject(BlockedNumbersScreen.Presenter presenter);
    void inject(AddBlockedNumberScreen.Presenter presenter);
    void inject(VoicemailGreetingScreen.Presenter presenter);
    void inject(SubscriptionDetailsSettingsScreen.Presenter presenter);
    void inject(CallForwardingExtensionListScreen.Presenter presenter);
    void inject(CallForwardingScreen.Presenter presenter);
    /**
     * FavoriteNumbersScreen is imported from the contacts package but declared in the settings
     * group; only its parameter type matters to callers.
     */
    void inject(FavoriteNumbersScreen.Presenter presenter);
    void inject(FavoriteExtensionsScreen.Presenter presenter);
    void inject(AddCallDestinationScreen.Presenter presenter);
    void inject(SyncSettingsScreen.Presenter presenter);
    void inject(ReferralSettingsScreen.Presenter presenter);

    // Fax
    void inject(FaxMessageScreen.Presenter presenter);

    // Texts
    void inject(TextsDoneScreen.Presenter presenter);
    void inject(TextsTabScreen.Presenter presenter);
    /**
     * The three texts presenters (done, tab and undone) are separate overloads, so each screen is
     * handled by its own method.
     */
    void inject(TextsUndoneScreen.Presenter presenter);

    // About
    void inject(AboutScreen.Presenter presenter);
}
