/*
 * Lists the injection targets for the app's actions and commands, and exposes the network API
 * clients that the graph provides. It carries no @Component annotation, so Dagger implements it
 * only as part of a component that extends it, such as AppComponent. Each inject method fills the
 * @Inject members of an action or command object that exists before the call. That lets the action
 * reach APIs and helpers without taking them through its constructor. The provide methods at the
 * end hand the API types directly to code outside an action.
 */
package com.prinelin.dialer.di;

import com.common.dacmobile.AuthService;
import com.common.dacmobile.AuthenticationApi;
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

public interface CommandsComponent {

    void inject(GetActiveGreetingAction action);

    void inject(RefreshTokenAction action);

    void inject(GetUserDetailsAction action);

    void inject(GetAccessPointAction getAccessPointAction);

    void inject(SaveUserDetailsAction action);

    void inject(GetAutoreplyAction action);

    void inject(AuthenticateCommand action);

    void inject(UploadGreetingAction action);

    void inject(SaveAutoreplyAction action);

    void inject(SaveSyncAccessPoints action);

    void inject(DeleteGreetingAction action);

    void inject(GetGreetingListAction action);

    void inject(GetGreetingAction action);

    /**
     * Classes from service.command go through the same members injection as those from
     * service.api, even though they sit in a different package.
     */
    void inject(PubNubAuthCommand command);

    void inject(LoadVideoThumbnailCommand command);

    void inject(LoadMediaCommand command);

    void inject(GetContactsCommand command);

    void inject(GetUnifiedConversationMessagesListAction action);

    void inject(CreatePSTNCallCommand command);

    void inject(GetMessageListAction action);

    void inject(SetDefaultCustomGreeting action);

    void inject(EnableAutoreplyCommand action);

    void inject(GetExtensionCommand command);

    void inject(SavePushSettingsAction action);

    void inject(GetTextingEnabledCommand command);

    void inject(SyncUserSettingsCommand command);

    void inject(GetCallerNameCommand command);

    void inject(UpdateUserContactSettingsAction action);

    /**
     * These calls only fill fields on the given object. They create no new component and run no
     * action.
     */
    void inject(LogoutUserAction action);

    void inject(GetContactsFromTimeAction action);

    void inject(GetUserBannersAction action);

    void inject(UpdateUserBannerAction action);

    void inject(GetUserOnboardingProgressAction action);

    void inject(SetUserOnboardingProgressAction action);

    void inject(LoadFullUserDataCommand command);

    void inject(LoadFullUserDetailsCommand command);

    void inject(RestorePasswordCommand command);

    void inject(GetCallHistoryCommand command);

    void inject(ContactSyncAction action);

    void inject(DeleteCallDestinationAction action);

    void inject(SaveCallDestinationAction action);

    /**
     * The cursor commands in service.command.cursor are injected like the rest, with one method
     * per concrete type.
     */
    void inject(ContactsCommand command);

    void inject(ContactsDetailsCommand command);

    void inject(GetEditContactUriCommand getEditContactUriCommand);

    void inject(GetContactCommand getContactCommand);

    void inject(DeleteBlockNumberAction deleteBlockNumberAction);

    void inject(SaveBlockNumberAction saveBlockNumberAction);

    void inject(GetBlockNumberListAction getBlockNumberListAction);

    void inject(GetCallForwardingAction getCallForwardingAction);

    void inject(SaveCallForwardingAction saveCallForwardingAction);

    /**
     * Each API accessor needs a binding in RootModule or a module it includes.
     */
    AuthenticationApi provideAuthApi();

    AuthService provideAuthService();

    /**
     * Nested interface types such as AutoreplyAPI.IAutoreplyAPI are the binding keys, so a binding
     * for the outer class does not satisfy them.
     */
    AutoreplyAPI.IAutoreplyAPI provideAutoReplayApi();

    BlockNumberAPI.IBlockNumberAPI provideBlockNumberApi();

    ContactSyncAPI provideContactSyncApi();

    CoreApi provideCoreApi();

    EdgeApi provideEdgeApi();

    /**
     * This returns the ThirdPartyApi binding. Dagger matches on the return type and qualifiers
     * only, never on the method name.
     */
    ThirdPartyApi provideFileDownloadApi();

    TextingAPI.ITextingAPI provideTextingApi();

    UnifiedInboxApi provideUnifiedInboxApi();

    UserService provideUserService();

    /**
     * Voicemail greetings are reached through the nested IVoiceMailGreetingAPI type, so that exact
     * type must be bound.
     */
    VoiceMailAPI.IVoiceMailGreetingAPI provideVoicemailApi();
}
