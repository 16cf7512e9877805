package com.prinelin.dialer.di;

import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.api.ContactSyncAction;
import com.prinelin.dialer.service.api.ContactSyncAction_MembersInjector;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction_MembersInjector;
import com.prinelin.dialer.service.api.DeleteGreetingAction;
import com.prinelin.dialer.service.api.DeleteGreetingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetActiveGreetingAction;
import com.prinelin.dialer.service.api.GetActiveGreetingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.GetAutoreplyAction_MembersInjector;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction_MembersInjector;
import com.prinelin.dialer.service.api.GetGreetingAction;
import com.prinelin.dialer.service.api.GetGreetingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetGreetingListAction;
import com.prinelin.dialer.service.api.GetGreetingListAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.service.api.SaveCallDestinationAction_MembersInjector;
import com.prinelin.dialer.service.api.SavePushSettingsAction;
import com.prinelin.dialer.service.api.SavePushSettingsAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints_MembersInjector;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.api.SaveUserDetailsAction_MembersInjector;
import com.prinelin.dialer.service.api.SetDefaultCustomGreeting;
import com.prinelin.dialer.service.api.SetDefaultCustomGreeting_MembersInjector;
import com.prinelin.dialer.service.command.GetCallerNameCommand;
import com.prinelin.dialer.service.command.GetCallerNameCommand_MembersInjector;
import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.service.command.GetContactsCommand_MembersInjector;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction_MembersInjector;
import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.prinelin.dialer.service.command.LoadMediaCommand_MembersInjector;
import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand;
import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand_MembersInjector;
import com.prinelin.dialer.service.command.PubNubAuthCommand;
import com.prinelin.dialer.service.command.PubNubAuthCommand_MembersInjector;
import com.prinelin.dialer.service.command.RestorePasswordCommand;
import com.prinelin.dialer.service.command.RestorePasswordCommand_MembersInjector;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.ContactsCommand;
import com.prinelin.dialer.service.command.cursor.ContactsCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.ContactsDetailsCommand;
import com.prinelin.dialer.service.command.cursor.ContactsDetailsCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.GetContactCommand;
import com.prinelin.dialer.service.command.cursor.GetContactCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand_MembersInjector;
import com.prinelin.domain.tracking.TrackEventCase;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger component implementation that fills the injectable fields of action and command objects.
 * Nothing is built by constructor here; each inject method takes an already created instance, sets
 * its members and returns that same instance, so callers can write new X() and inject it in one
 * expression.
 */
public final class DaggerActivityComponent {

  // Helpers that inject app-scoped dependencies into action and command objects.
  public static final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Provider rather than a plain field, so get() is called each time a SaveSyncAccessPoints is
     * injected. Whether that yields a shared or a fresh repository depends on how the provider is
     * bound, and the binding is made outside these methods.
     */
    private Provider<InboxRepository> inboxRepositoryProvider;

    /**
     * Every app-scoped dependency is read through this component. Each value it returns passes
     * through Preconditions.checkNotNullFromComponent, so a null from the parent component fails
     * at injection time with a NullPointerException instead of later inside the action.
     */
    private final AppComponent appComponent;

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
  }
}
