/*
 * Supplies the dependency graph with one Janet ActionPipe per action or command class, and keeps
 * every pipe it builds in a shared set that is also exposed for injection. Each provider method
 * leads into the private three-argument createPipe. That method asks the injected Janet for a pipe
 * tied to a scheduler and records the pipe before returning it. Most pipes share one fixed thread
 * pool owned by this module instance, while the two message-list pipes run on RxJava's io
 * scheduler. The set is filled as a side effect of pipe creation, so it holds only pipes whose
 * providers have already run.
 */
package com.prinelin.dialer.di.modules;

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

import dagger.Provides;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;
import io.techery.janet.ReadActionPipe;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Both fields below belong to the module instance, so everything built from the same instance
 * shares one registry set and one thread pool.
 */
@dagger.Module
public class CachedPipeModule {

    /**
     * Registry of every pipe returned by createPipe, typed as the read side of the pipe.
     * providePipes hands out this very instance rather than a snapshot, so pipes added after it
     * was injected still show up in it. Adding the same pipe object a second time leaves a single
     * entry.
     */
    private final Set<ReadActionPipe> pipes = new HashSet<>();

    /**
     * Default scheduler for pipes built through the two-argument createPipe: a fixed pool of three
     * threads per available processor. The pool is sized once, when the module is constructed, so
     * a device reporting 4 processors gets 12 threads, and it is created even if no provider ever
     * runs.
     */
    private final Scheduler scheduler = Schedulers.from(Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 3));

    /**
     * Returns the live registry, so what a reader sees depends on which pipe providers have been
     * called before the read. As a singleton binding, the component hands the same set to every
     * injection site.
     */
    @Provides
    @Singleton
    public Set<ReadActionPipe> providePipes() {
        return pipes;
    }

    @Provides
    @Singleton
    public ActionPipe<SaveCallForwardingAction> provideSaveCallForwardingAction(Janet janet) {
        return createPipe(SaveCallForwardingAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<GetCallForwardingAction> provideGetCallForwardingAction(Janet janet) {
        return createPipe(GetCallForwardingAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<CreatePSTNCallCommand> provideCreatePSTNCallAction(Janet janet) {
        return createPipe(CreatePSTNCallCommand.class, janet);
    }

    /**
     * Passes Schedulers.io() instead of the shared pool, so loading the message list does not
     * compete with the other pipes for the fixed pool's limited threads.
     */
    @Provides
    @Singleton
    public ActionPipe<GetMessageListAction> provideGetSmsListAction(Janet janet) {
        return createPipe(GetMessageListAction.class, janet, Schedulers.io());
    }

    /**
     * Takes the same io scheduler as the message list above. The pipe still goes through the
     * three-argument createPipe and is therefore registered like all the others.
     */
    @Provides
    @Singleton
    public ActionPipe<GetUnifiedConversationMessagesListAction> provideGetMessagesListForTheUnifiedView(Janet janet) {
        return createPipe(GetUnifiedConversationMessagesListAction.class, janet, Schedulers.io());
    }

    @Provides
    @Singleton
    public ActionPipe<GetCallHistoryCommand> provideGetCallHistoryCommand(Janet janet) {
        return createPipe(GetCallHistoryCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<UploadGreetingAction> provideUploadGreetingAction(Janet janet) {
        return createPipe(UploadGreetingAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<DeleteGreetingAction> provideDeleteGreetingAction(Janet janet) {
        return createPipe(DeleteGreetingAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<SaveUserDetailsAction> provideSaveUserDetailsAction(Janet janet) {
        return createPipe(SaveUserDetailsAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<SaveCallDestinationAction> provideSaveCallDestinationAction(Janet janet) {
        return createPipe(SaveCallDestinationAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<RefreshTokenAction> provideRefreshTokenAction(Janet janet) {
        return createPipe(RefreshTokenAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<LogoutUserAction> provideLogoutUserAction(Janet janet) {
        return createPipe(LogoutUserAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<DeleteCallDestinationAction> provideDeleteCallDestinationAction(Janet janet) {
        return createPipe(DeleteCallDestinationAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<SetDefaultCustomGreeting> provideSetDefaultCustomGreeting(Janet janet) {
        return createPipe(SetDefaultCustomGreeting.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<GetActiveGreetingAction> provideGetActiveGreetingAction(Janet janet) {
        return createPipe(GetActiveGreetingAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<GetBlockNumberListAction> provideGetBlockNumberListAction(Janet janet) {
        return createPipe(GetBlockNumberListAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<SaveBlockNumberAction> provideSaveBlockNumberAction(Janet janet) {
        return createPipe(SaveBlockNumberAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<DeleteBlockNumberAction> provideDeleteBlockNumberAction(Janet janet) {
        return createPipe(DeleteBlockNumberAction.class, janet);
    }

    /**
     * LoadFullUserDetailsCommand here and LoadFullUserDataCommand further down get separate pipes
     * and separate registry entries, because each provider calls createPipe with its own class.
     */
    @Provides
    @Singleton
    public ActionPipe<LoadFullUserDetailsCommand> provideLoadFullUserDetailsCommand(Janet janet) {
        return createPipe(LoadFullUserDetailsCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<GetUserDetailsAction> provideGetUserDetailsAction(Janet janet) {
        return createPipe(GetUserDetailsAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<GetUserOnboardingProgressAction> provideGetUserOnboardingProgressAction(Janet janet) {
        return createPipe(GetUserOnboardingProgressAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<SetUserOnboardingProgressAction> provideSetUserOnboardingProgressAction(Janet janet) {
        return createPipe(SetUserOnboardingProgressAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<GetUserBannersAction> provideGetUserBannersAction(Janet janet) {
        return createPipe(GetUserBannersAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<UpdateUserBannerAction> provideUpdateUserBannerAction(Janet janet) {
        return createPipe(UpdateUserBannerAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<UpdateUserContactSettingsAction> provideUpdateUserContactSettingsAction(Janet janet) {
        return createPipe(UpdateUserContactSettingsAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<ContactsCommand> provideContactsCommand(Janet janet) {
        return createPipe(ContactsCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<ContactsDetailsCommand> provideContactsDetailsCommand(Janet janet) {
        return createPipe(ContactsDetailsCommand.class, janet);
    }

    /**
     * Authentication, token refresh and logout pipes run on the shared pool too. A long-running
     * action there takes one of the same threads that the other default-scheduler pipes use.
     */
    @Provides
    @Singleton
    public ActionPipe<AuthenticateCommand> provideAuthenticateAction(Janet janet) {
        return createPipe(AuthenticateCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<GetEditContactUriCommand> provideGetEditContactUriCommand(Janet janet) {
        return createPipe(GetEditContactUriCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<SyncUserSettingsCommand> provideSyncUserSettingsCommand(Janet janet) {
        return createPipe(SyncUserSettingsCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<GetCallerNameCommand> provideGetCallerNameCommand(Janet janet) {
        return createPipe(GetCallerNameCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<GetContactsFromTimeAction> provideGetContactsFromTimeAction(Janet janet) {
        return createPipe(GetContactsFromTimeAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<ContactSyncAction> provideContactSyncAction(Janet janet) {
        return createPipe(ContactSyncAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<SavePushSettingsAction> provideSavePushSettingsAction(Janet janet) {
        return createPipe(SavePushSettingsAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<SaveSyncAccessPoints> provideSaveSyncAccessPoints(Janet janet) {
        return createPipe(SaveSyncAccessPoints.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<RestorePasswordCommand> provideRestorePasswordCommand(Janet janet) {
        return createPipe(RestorePasswordCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<LoadMediaCommand> provideLoadMediaCommand(Janet janet) {
        return createPipe(LoadMediaCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<LoadVideoThumbnailCommand> provideLoadVideoThumbnailCommand(Janet janet) {
        return createPipe(LoadVideoThumbnailCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<GetExtensionCommand> provideGetExtensionAction(Janet janet) {
        return createPipe(GetExtensionCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<LoadFullUserDataCommand> provideLoadFullUserDataCommand(Janet janet) {
        return createPipe(LoadFullUserDataCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<GetContactsCommand> provideGetContactsCommand(Janet janet) {
        return createPipe(GetContactsCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<PubNubAuthCommand> providePubNubAuthCommand(Janet janet) {
        return createPipe(PubNubAuthCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<GetAutoreplyAction> provideGetAutoreplyAction(Janet janet) {
        return createPipe(GetAutoreplyAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<SaveAutoreplyAction> provideSaveAutoreplyAction(Janet janet) {
        return createPipe(SaveAutoreplyAction.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<GetTextingEnabledCommand> provideGetTextingEnabledCommand(Janet janet) {
        return createPipe(GetTextingEnabledCommand.class, janet);
    }

    @Provides
    @Singleton
    public ActionPipe<EnableAutoreplyCommand> provideEnableAutoreplyCommand(Janet janet) {
        return createPipe(EnableAutoreplyCommand.class, janet);
    }

    /**
     * Overload for the common case. It fills in the module's fixed pool, so every provider that
     * does not name a scheduler shares those threads.
     */
    private <T> ActionPipe<T> createPipe(Class<T> clz, Janet janet) {
        return createPipe(clz, janet, scheduler);
    }

    /**
     * The only place where pipes are created and registered. A new provider that bypasses it would
     * return a pipe that is missing from the set returned by providePipes.
     */
    private <T> ActionPipe<T> createPipe(Class<T> clz, Janet janet, Scheduler scheduler) {
        // The parameter shadows the field, so Janet receives the scheduler the caller passed in,
        // which is not necessarily the shared pool.
        ActionPipe<T> pipe = janet.createPipe(clz, scheduler);
        // Registration happens before the pipe is returned, so when a caller receives the pipe,
        // anyone holding the registry can already see it.
        pipes.add(pipe);
        return pipe;
    }
}
