package com.prinelin.dialer.di;

import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.api.AuthenticateCommand;
import com.prinelin.dialer.service.api.AuthenticateCommand_MembersInjector;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand_MembersInjector;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction_MembersInjector;
import com.prinelin.dialer.service.api.GetAccessPointAction;
import com.prinelin.dialer.service.api.GetAccessPointAction_MembersInjector;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.service.api.GetCallForwardingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetMessageListAction;
import com.prinelin.dialer.service.api.GetMessageListAction_MembersInjector;
import com.prinelin.dialer.service.api.GetUserBannersAction;
import com.prinelin.dialer.service.api.GetUserBannersAction_MembersInjector;
import com.prinelin.dialer.service.api.GetUserDetailsAction;
import com.prinelin.dialer.service.api.GetUserDetailsAction_MembersInjector;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;
import com.prinelin.dialer.service.api.SaveCallForwardingAction_MembersInjector;
import com.prinelin.dialer.service.api.SetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.SetUserOnboardingProgressAction_MembersInjector;
import com.prinelin.dialer.service.api.UpdateUserBannerAction;
import com.prinelin.dialer.service.api.UpdateUserBannerAction_MembersInjector;
import com.prinelin.dialer.service.api.UpdateUserContactSettingsAction;
import com.prinelin.dialer.service.api.UpdateUserContactSettingsAction_MembersInjector;
import com.prinelin.dialer.service.api.UploadGreetingAction;
import com.prinelin.dialer.service.api.UploadGreetingAction_MembersInjector;
import com.prinelin.dialer.service.command.GetCallHistoryCommand;
import com.prinelin.dialer.service.command.GetCallHistoryCommand_MembersInjector;
import com.prinelin.dialer.service.command.GetExtensionCommand;
import com.prinelin.dialer.service.command.GetExtensionCommand_MembersInjector;
import com.prinelin.dialer.service.command.LoadFullUserDataCommand;
import com.prinelin.dialer.service.command.LoadFullUserDataCommand_MembersInjector;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand_MembersInjector;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger component for activity scope. Bindings it does not own are read through the enclosing
 * AppComponent on every request, and its own bindings come from the Provider fields below.
 */
public final class DaggerActivityComponent {
  /**
   * Activity-level graph. It relies on appComponent for application-wide objects, and every value
   * taken from it passes a non-null check, so a null from a parent provision method fails here
   * instead of deeper inside a command.
   */
  public static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Parent graph. Each application-level dependency is requested anew on every call, so any
     * caching of those objects is decided by AppComponent, not here.
     */
    private final AppComponent appComponent;

    /**
     * Providers are fields rather than local values so each binding keeps whatever scoping its
     * factory applies across repeated get() calls within this component.
     */
    private Provider<RxPermissions> provideRxPermissionsProvider;

    private Provider<MakeCallHelper> provideMakeCallPresenterHelperProvider;

    private Provider<ActivityResultPresenter> provideActivityResultPresenterProvider;

    /**
     * Used by both injectAuthenticateCommand and injectLoadFullUserDataCommand. Those two receive
     * the same instance only if the provider behind this field is scoped.
     */
    private Provider<ConversationsRepository> conversationsRepositoryProvider;

    private Provider<InboxRepository> inboxRepositoryProvider;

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
  }
}
