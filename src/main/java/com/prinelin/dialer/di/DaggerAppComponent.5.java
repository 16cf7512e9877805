package com.prinelin.dialer.di;

import android.app.Application;
import android.content.Context;
import com.common.dacmobile.SharedData;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand_MembersInjector;
import com.prinelin.dialer.service.api.DeleteGreetingAction;
import com.prinelin.dialer.service.api.DeleteGreetingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetAccessPointAction;
import com.prinelin.dialer.service.api.GetAccessPointAction_MembersInjector;
import com.prinelin.dialer.service.api.GetActiveGreetingAction;
import com.prinelin.dialer.service.api.GetActiveGreetingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetGreetingAction;
import com.prinelin.dialer.service.api.GetGreetingAction_MembersInjector;
import com.prinelin.dialer.service.api.GetGreetingListAction;
import com.prinelin.dialer.service.api.GetGreetingListAction_MembersInjector;
import com.prinelin.dialer.service.api.GetMessageListAction;
import com.prinelin.dialer.service.api.GetMessageListAction_MembersInjector;
import com.prinelin.dialer.service.api.GetUserBannersAction;
import com.prinelin.dialer.service.api.GetUserBannersAction_MembersInjector;
import com.prinelin.dialer.service.api.GetUserDetailsAction;
import com.prinelin.dialer.service.api.GetUserDetailsAction_MembersInjector;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.service.api.SaveCallDestinationAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;
import com.prinelin.dialer.service.api.SaveCallForwardingAction_MembersInjector;
import com.prinelin.dialer.service.api.SavePushSettingsAction;
import com.prinelin.dialer.service.api.SavePushSettingsAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.api.SaveUserDetailsAction_MembersInjector;
import com.prinelin.dialer.service.api.SetDefaultCustomGreeting;
import com.prinelin.dialer.service.api.SetDefaultCustomGreeting_MembersInjector;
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
import com.prinelin.dialer.service.command.cursor.ContactsCommand;
import com.prinelin.dialer.service.command.cursor.ContactsCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.ContactsDetailsCommand;
import com.prinelin.dialer.service.command.cursor.ContactsDetailsCommand_MembersInjector;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand_MembersInjector;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

/**
 * Dagger component; these members inject dependencies into the app's actions and commands.
 */
public final class DaggerAppComponent {

  public static final class AppComponentImpl implements AppComponent {
    /**
     * The providers are held as raw Provider and every get() result is cast at the point of use. A
     * binding that yields the wrong type only fails with a ClassCastException when the matching
     * inject method runs. Every provider field must be assigned before any inject method is
     * called, or get() throws a NullPointerException.
     */
    private Provider provideApplicationProvider;

    private Provider providePreferencesProvider;

    /**
     * This provider is cast to Context rather than Application. SavePushSettingsAction,
     * GetAccessPointAction and GetCallHistoryCommand take their context from it.
     */
    private Provider provideContextProvider;

    /**
     * This provider is cast to GHMApplication, while provideApplicationProvider is cast to the
     * plain Application. Actions that need the app-specific type read from this one.
     */
    private Provider provideGHMApplicationProvider;

    private Provider provideJanetProvider;

    private Provider bindConversationsRepositoryProvider;

    private Provider provideSharedDataProvider;

    private Provider providePhoneHelperProvider;

    private Provider provideSaveSyncAccessPointsProvider;

    private Provider provideGreetingHelperProvider;

    private Provider provideCallForwardingHelperProvider;

    private Provider provideContactHelperProvider;

    private Provider provideGetCallHistoryCommandProvider;

    private Provider provideUserManagerProvider;

    private Provider inboxRepositoryProvider;

    private Provider unifiedViewFlagProvider;

    private Provider provideHistoryCallCacheProvider;

    /**
     * Fills the fields of an instance the caller already built and returns the same object, so
     * calls can be chained. Setters run in order. If a provider throws, the instance is left
     * partly injected and the exception propagates.
     */
    private SetDefaultCustomGreeting injectSetDefaultCustomGreeting(SetDefaultCustomGreeting instance) {
      SetDefaultCustomGreeting_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      SetDefaultCustomGreeting_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      SetDefaultCustomGreeting_MembersInjector.injectGreetingHelper(instance, (GreetingHelper) provideGreetingHelperProvider.get());
      SetDefaultCustomGreeting_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      // The voice mail API comes from a method call rather than a provider field, so what is
      // shared depends on that method.
      SetDefaultCustomGreeting_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }

    private UpdateUserBannerAction injectUpdateUserBannerAction(UpdateUserBannerAction instance) {
      UpdateUserBannerAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      UpdateUserBannerAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      UpdateUserBannerAction_MembersInjector.injectUserService(instance, provideUserService());
      return instance;
    }

    /**
     * This uses the same five dependencies as SetDefaultCustomGreeting. The greeting actions read
     * the application through the GHMApplication-typed provider.
     */
    private UploadGreetingAction injectUploadGreetingAction(UploadGreetingAction instance) {
      UploadGreetingAction_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      UploadGreetingAction_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      UploadGreetingAction_MembersInjector.injectGreetingHelper(instance, (GreetingHelper) provideGreetingHelperProvider.get());
      UploadGreetingAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      UploadGreetingAction_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }

    /**
     * SaveCallForwardingAction and SaveCallDestinationAction receive identical dependencies,
     * including the same CallForwardingHelper provider.
     */
    private SaveCallForwardingAction injectSaveCallForwardingAction(SaveCallForwardingAction instance) {
      SaveCallForwardingAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      SaveCallForwardingAction_MembersInjector.injectCallingForwardingHelper(instance, (CallForwardingHelper) provideCallForwardingHelperProvider.get());
      SaveCallForwardingAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      SaveCallForwardingAction_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    private SaveCallDestinationAction injectSaveCallDestinationAction(SaveCallDestinationAction instance) {
      SaveCallDestinationAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      SaveCallDestinationAction_MembersInjector.injectCallingForwardingHelper(instance, (CallForwardingHelper) provideCallForwardingHelperProvider.get());
      SaveCallDestinationAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      SaveCallDestinationAction_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    private GetUserOnboardingProgressAction injectGetUserOnboardingProgressAction(GetUserOnboardingProgressAction instance) {
      GetUserOnboardingProgressAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      GetUserOnboardingProgressAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetUserOnboardingProgressAction_MembersInjector.injectUserService(instance, provideUserService());
      return instance;
    }

    private SetUserOnboardingProgressAction injectSetUserOnboardingProgressAction(SetUserOnboardingProgressAction instance) {
      SetUserOnboardingProgressAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      SetUserOnboardingProgressAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      SetUserOnboardingProgressAction_MembersInjector.injectUserService(instance, provideUserService());
      return instance;
    }

    /**
     * Unlike the upload and get greeting actions, delete receives no preferences and no greeting
     * helper.
     */
    private DeleteGreetingAction injectDeleteGreetingAction(DeleteGreetingAction instance) {
      DeleteGreetingAction_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      DeleteGreetingAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      DeleteGreetingAction_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }

    /**
     * The user data helper is set before the application here, unlike the other user-service
     * actions. Each setter is independent, so the order has no effect on the result.
     */
    private SaveUserDetailsAction injectSaveUserDetailsAction(SaveUserDetailsAction instance) {
      SaveUserDetailsAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      SaveUserDetailsAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      SaveUserDetailsAction_MembersInjector.injectUserService(instance, provideUserService());
      return instance;
    }

    private GetGreetingAction injectGetGreetingAction(GetGreetingAction instance) {
      GetGreetingAction_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      GetGreetingAction_MembersInjector.injectGreetingHelper(instance, (GreetingHelper) provideGreetingHelperProvider.get());
      GetGreetingAction_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      GetGreetingAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetGreetingAction_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }

    /**
     * The message list action takes both the Janet instance and the edge service, which lets it
     * dispatch further actions as well as call the API.
     */
    private GetMessageListAction injectGetMessageListAction(GetMessageListAction instance) {
      GetMessageListAction_MembersInjector.injectJanet(instance, (Janet) provideJanetProvider.get());
      GetMessageListAction_MembersInjector.injectSharedData(instance, (SharedData) provideSharedDataProvider.get());
      GetMessageListAction_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      GetMessageListAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      GetMessageListAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetMessageListAction_MembersInjector.injectEdgeService(instance, edgeService());
      GetMessageListAction_MembersInjector.injectTextingRepository(instance, aPITextingRepository());
      return instance;
    }

    /**
     * Only the application, the preferences and Janet are injected here. This action gets no voice
     * mail API, so any fetch must go through Janet.
     */
    private GetActiveGreetingAction injectGetActiveGreetingAction(GetActiveGreetingAction instance) {
      GetActiveGreetingAction_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      GetActiveGreetingAction_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      GetActiveGreetingAction_MembersInjector.injectJanet(instance, (Janet) provideJanetProvider.get());
      return instance;
    }

    private SavePushSettingsAction injectSavePushSettingsAction(SavePushSettingsAction instance) {
      SavePushSettingsAction_MembersInjector.injectApplication(instance, (Context) provideContextProvider.get());
      SavePushSettingsAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      SavePushSettingsAction_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    private GetGreetingListAction injectGetGreetingListAction(GetGreetingListAction instance) {
      GetGreetingListAction_MembersInjector.injectApplication(instance, (GHMApplication) provideGHMApplicationProvider.get());
      GetGreetingListAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetGreetingListAction_MembersInjector.injectVoiceMailAPI(instance, voiceMailAPI());
      return instance;
    }

    private UpdateUserContactSettingsAction injectUpdateUserContactSettingsAction(UpdateUserContactSettingsAction instance) {
      UpdateUserContactSettingsAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      UpdateUserContactSettingsAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      UpdateUserContactSettingsAction_MembersInjector.injectUserService(instance, provideUserService());
      return instance;
    }

    private GetUserBannersAction injectGetUserBannersAction(GetUserBannersAction instance) {
      GetUserBannersAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      GetUserBannersAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetUserBannersAction_MembersInjector.injectUserService(instance, provideUserService());
      return instance;
    }

    /**
     * This action has the widest set of dependencies in this class. Every provider it reads must
     * already be set, and the texting repository, core service, use-case handler and sync use case
     * come from their own methods.
     */
    private GetAccessPointAction injectGetAccessPointAction(GetAccessPointAction instance) {
      GetAccessPointAction_MembersInjector.injectContext(instance, (Context) provideContextProvider.get());
      GetAccessPointAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetAccessPointAction_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      // The pipe is cast to the raw ActionPipe type, so the element type of the sync pipe is not
      // checked at this point.
      GetAccessPointAction_MembersInjector.injectSaveSyncAccessPipe(instance, (ActionPipe) provideSaveSyncAccessPointsProvider.get());
      GetAccessPointAction_MembersInjector.injectTextingRepository(instance, aPITextingRepository());
      GetAccessPointAction_MembersInjector.injectCoreService(instance, coreService());
      GetAccessPointAction_MembersInjector.injectUsecaseHandler(instance, androidUsecaseHandler());
      GetAccessPointAction_MembersInjector.injectSyncGrasshopperNumberContactUseCase(instance, syncGrasshopperNumberContactUseCase());
      return instance;
    }

    /**
     * The application goes through injectApp rather than injectApplication. Both the edge and core
     * services are supplied.
     */
    private CreatePSTNCallCommand injectCreatePSTNCallCommand(CreatePSTNCallCommand instance) {
      CreatePSTNCallCommand_MembersInjector.injectApp(instance, (Application) provideApplicationProvider.get());
      CreatePSTNCallCommand_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      CreatePSTNCallCommand_MembersInjector.injectRxPreferences(instance, (RxPreferences) providePreferencesProvider.get());
      CreatePSTNCallCommand_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      CreatePSTNCallCommand_MembersInjector.injectSharedData(instance, (SharedData) provideSharedDataProvider.get());
      CreatePSTNCallCommand_MembersInjector.injectEdgeService(instance, edgeService());
      CreatePSTNCallCommand_MembersInjector.injectCoreService(instance, coreService());
      // A new TrackEventCase is built on every call, so each injected command gets its own
      // instance rather than one shared through a provider.
      CreatePSTNCallCommand_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Only the application and the phone helper are needed. No user data or service is injected.
     */
    private GetEditContactUriCommand injectGetEditContactUriCommand(GetEditContactUriCommand instance) {
      GetEditContactUriCommand_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      GetEditContactUriCommand_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      return instance;
    }

    private GetExtensionCommand injectGetExtensionCommand(GetExtensionCommand instance) {
      GetExtensionCommand_MembersInjector.injectApp(instance, (Application) provideApplicationProvider.get());
      GetExtensionCommand_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetExtensionCommand_MembersInjector.injectCoreService(instance, coreService());
      return instance;
    }

    /**
     * Only the application is injected, so this command depends on no user state.
     */
    private ContactsDetailsCommand injectContactsDetailsCommand(ContactsDetailsCommand instance) {
      ContactsDetailsCommand_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      return instance;
    }

    private ContactsCommand injectContactsCommand(ContactsCommand instance) {
      ContactsCommand_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      ContactsCommand_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      return instance;
    }

    private GetUserDetailsAction injectGetUserDetailsAction(GetUserDetailsAction instance) {
      GetUserDetailsAction_MembersInjector.injectApplication(instance, (Application) provideApplicationProvider.get());
      GetUserDetailsAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetUserDetailsAction_MembersInjector.injectUserService(instance, provideUserService());
      return instance;
    }

    /**
     * The context comes from the Context-typed provider. The history cache is shared through its
     * provider, while the tracking case is fresh for each command.
     */
    private GetCallHistoryCommand injectGetCallHistoryCommand(GetCallHistoryCommand instance) {
      GetCallHistoryCommand_MembersInjector.injectApp(instance, (Context) provideContextProvider.get());
      GetCallHistoryCommand_MembersInjector.injectJanet(instance, (Janet) provideJanetProvider.get());
      GetCallHistoryCommand_MembersInjector.injectPrefs(instance, (RxPreferences) providePreferencesProvider.get());
      GetCallHistoryCommand_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) providePhoneHelperProvider.get());
      GetCallHistoryCommand_MembersInjector.injectContactHelper(instance, (ContactHelper) provideContactHelperProvider.get());
      GetCallHistoryCommand_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      GetCallHistoryCommand_MembersInjector.injectHistoryCallCache(instance, (HistoryCallCache) provideHistoryCallCacheProvider.get());
      GetCallHistoryCommand_MembersInjector.injectCoreService(instance, coreService());
      // A new TrackEventDataCase is built on every call, so each history command gets its own
      // instance and none is shared between commands.
      GetCallHistoryCommand_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    /**
     * The application is not injected here. The command works through the user data helper, the
     * repositories, the history pipe and the unified view flag.
     */
    private LoadFullUserDataCommand injectLoadFullUserDataCommand(LoadFullUserDataCommand instance) {
      LoadFullUserDataCommand_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) provideUserManagerProvider.get());
      // The refresh pipe comes from the provider named for the call-history command and is cast to
      // the raw ActionPipe type. Any check that it carries GetCallHistoryCommand happens only
      // where the pipe is used, not here.
      LoadFullUserDataCommand_MembersInjector.injectRefreshHistoryPipe(instance, (ActionPipe) provideGetCallHistoryCommandProvider.get());
      LoadFullUserDataCommand_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      LoadFullUserDataCommand_MembersInjector.injectTextingRepository(instance, aPITextingRepository());
      LoadFullUserDataCommand_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) bindConversationsRepositoryProvider.get());
      LoadFullUserDataCommand_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) unifiedViewFlagProvider.get());
      return instance;
    }

    /**
     * Janet is the only dependency, so any work has to be dispatched as other actions through it.
     */
    private LoadFullUserDetailsCommand injectLoadFullUserDetailsCommand(LoadFullUserDetailsCommand instance) {
      LoadFullUserDetailsCommand_MembersInjector.injectJanet(instance, (Janet) provideJanetProvider.get());
      return instance;
    }
  }
}
