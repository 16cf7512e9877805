/*
 * Exposes one Janet ActionPipe per action or command type, plus a set of read-only pipes, as
 * provision methods of the Dagger graph. Like CommandsComponent, it has no @Component annotation,
 * so AppComponent, which extends it, supplies the generated implementations. A caller takes the
 * pipe for its action type, sends an action through it and observes the result. The separate
 * inject methods of CommandsComponent are how such actions receive their @Inject members.
 */
package com.prinelin.dialer.di;

import com.prinelin.dialer.service.api.AuthenticateCommand;
import com.prinelin.dialer.service.api.ContactSyncAction;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction;
import com.prinelin.dialer.service.api.DeleteGreetingAction;
import com.prinelin.dialer.service.api.EnableAutoreplyCommand;
import com.prinelin.dialer.service.api.GetActiveGreetingAction;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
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
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;

import io.techery.janet.ActionPipe;
import io.techery.janet.ReadActionPipe;

import java.util.Set;

/**
 * The generic argument is part of the binding key. ActionPipe<GetUserDetailsAction> and
 * ActionPipe<SaveUserDetailsAction> are therefore different bindings, and each needs its own
 * provider in the modules.
 */
public interface PipeComponent {

    /**
     * Each method serves exactly one action type. Whether two lookups return the same pipe depends
     * on the scope of its provider, since nothing here declares a scope.
     */
    ActionPipe<UploadGreetingAction> provideUploadGreetingAction();

    ActionPipe<GetActiveGreetingAction> provideGetActiveGreetingAction();

    ActionPipe<RefreshTokenAction> provideRefreshTokenAction();

    ActionPipe<DeleteGreetingAction> provideDeleteGreetingAction();

    ActionPipe<SaveAutoreplyAction> provideSaveAutoreplyActionPipe();

    ActionPipe<GetAutoreplyAction> provideGetAutoreplyActionPipe();

    ActionPipe<SaveSyncAccessPoints> provideSaveSyncAccessPoints();

    ActionPipe<SetDefaultCustomGreeting> provideSetDefaultCustomGreeting();

    ActionPipe<EnableAutoreplyCommand> provideEnableAutoreplyCommand();

    ActionPipe<GetUserDetailsAction> provideGetUserDetailsAction();

    ActionPipe<GetUnifiedConversationMessagesListAction> provideGetUnifiedMessagesAction();

    ActionPipe<AuthenticateCommand> provideAuthenticateAction();

    ActionPipe<CreatePSTNCallCommand> provideCreatePSTNCallAction();

    ActionPipe<SaveUserDetailsAction> provideSaveUserDetailsAction();

    ActionPipe<PubNubAuthCommand> providePubNubAuthCommand();

    /**
     * Dagger matches these methods by return type, not by name. provideLoadVideoCommand below
     * gives the LoadMediaCommand pipe, and loadVideoThumbnailCommand gives the thumbnail pipe.
     */
    ActionPipe<LoadVideoThumbnailCommand> loadVideoThumbnailCommand();

    ActionPipe<GetMessageListAction> provideGetSmsListAction();

    ActionPipe<LoadMediaCommand> provideLoadVideoCommand();

    ActionPipe<GetContactsCommand> provideGetContactsCommand();

    ActionPipe<GetExtensionCommand> provideGetExtensionCommand();

    ActionPipe<SavePushSettingsAction> provideSavePushSettingsAction();

    ActionPipe<GetTextingEnabledCommand> provideGetTextingEnabledCommand();

    ActionPipe<SyncUserSettingsCommand> provideSyncUserSettingsCommand();

    /**
     * The odd method name has no effect on injection; only the GetCallerNameCommand type argument
     * selects the binding.
     */
    ActionPipe<GetCallerNameCommand> provideGGetCallerNameCommand();

    ActionPipe<UpdateUserContactSettingsAction> provideUpdateUserContactSettingsAction();

    ActionPipe<LogoutUserAction> provideLogoutUserAction();

    ActionPipe<GetContactsFromTimeAction> provideGetContactsFromTimeAction();

    ActionPipe<GetUserBannersAction> provideGetUserBannersAction();

    ActionPipe<UpdateUserBannerAction> provideUpdateUserBannersAction();

    ActionPipe<GetUserOnboardingProgressAction> provideGetUserOnboardingProgressAction();

    ActionPipe<SetUserOnboardingProgressAction> provideSetUserOnboardingProgressAction();

    ActionPipe<LoadFullUserDataCommand> provideLoadFullUserDataCommand();

    ActionPipe<LoadFullUserDetailsCommand> provideLoadFullUserDetailsCommand();

    ActionPipe<RestorePasswordCommand> provideRestorePasswordCommand();

    ActionPipe<GetCallHistoryCommand> provideGetCallHistoryCommand();

    /**
     * Contact sync and the cursor contact commands get separate pipes, so observers of one do not
     * see actions sent through another.
     */
    ActionPipe<ContactSyncAction> provideContactSyncAction();

    ActionPipe<ContactsCommand> provideContactsCommand();

    ActionPipe<ContactsDetailsCommand> provideContactsDetailsCommand();

    ActionPipe<DeleteCallDestinationAction> provideDeleteCallDestinationAction();

    ActionPipe<SaveCallDestinationAction> provideSaveCallDestinationAction();

    ActionPipe<GetEditContactUriCommand> provideGetEditContactUriCommand();

    ActionPipe<GetBlockNumberListAction> provideGetBlockNumberListAction();

    ActionPipe<DeleteBlockNumberAction> provideDeleteBlockNumberAction();

    ActionPipe<SaveBlockNumberAction> provideSaveBlockNumberAction();

    ActionPipe<GetCallForwardingAction> provideGetCallForwardingAction();

    ActionPipe<SaveCallForwardingAction> provideSaveCallForwardingAction();

    /**
     * The set is keyed by the raw ReadActionPipe type. Contributions declared as ReadActionPipe
     * with a type argument, or as ActionPipe, would form a different key and not land here.
     * Holders of the set can observe through this type but have no send method on it.
     */
    Set<ReadActionPipe> providePipes();
}
