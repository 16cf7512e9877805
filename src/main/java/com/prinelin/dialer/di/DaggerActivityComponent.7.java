package com.prinelin.dialer.di;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import com.common.dacmobile.SharedData;
import com.common.dacmobile.UserService;
import com.google.gson.Gson;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.GHMApplication_MembersInjector;
import com.prinelin.dialer.receiver.EndCallReceiver;
import com.prinelin.dialer.receiver.EndCallReceiver_MembersInjector;
import com.prinelin.dialer.receiver.IncomingPstnCallReceiver;
import com.prinelin.dialer.receiver.IncomingPstnCallReceiver_MembersInjector;
import com.prinelin.dialer.receiver.OutgoingCallReceiver;
import com.prinelin.dialer.receiver.OutgoingCallReceiver_MembersInjector;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.HistoryCallCache_MembersInjector;
import com.prinelin.dialer.service.PubNubEventService;
import com.prinelin.dialer.service.PubNubEventService_MembersInjector;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.UserDataHelper_MembersInjector;
import com.prinelin.dialer.service.api.EnableAutoreplyCommand;
import com.prinelin.dialer.service.api.EnableAutoreplyCommand_MembersInjector;
import com.prinelin.dialer.service.api.GetTextingEnabledCommand;
import com.prinelin.dialer.service.api.GetTextingEnabledCommand_MembersInjector;
import com.prinelin.dialer.service.api.GetUnifiedConversationMessagesListAction;
import com.prinelin.dialer.service.api.GetUnifiedConversationMessagesListAction_MembersInjector;
import com.prinelin.dialer.service.api.SaveAutoreplyAction;
import com.prinelin.dialer.service.api.SaveAutoreplyAction_MembersInjector;
import com.prinelin.dialer.service.database.HistoryCallDao;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipHelper_MembersInjector;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;
import com.prinelin.dialer.service.voip.VoipNotificationHelper_MembersInjector;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper_MembersInjector;
import com.prinelin.dialer.ui.adapter.ContactDetailsCursorAdapter;
import com.prinelin.dialer.ui.adapter.ContactDetailsCursorAdapter_MembersInjector;
import com.prinelin.dialer.ui.util.ChatAudioStateMediator;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.AccessPointListItem;
import com.prinelin.dialer.ui.view.AccessPointListItem_MembersInjector;
import com.prinelin.dialer.ui.view.AccessPointSelector;
import com.prinelin.dialer.ui.view.AccessPointSelector_MembersInjector;
import com.prinelin.dialer.ui.view.settings.SyncSettingsView;
import com.prinelin.dialer.ui.view.settings.SyncSettingsView_MembersInjector;
import com.prinelin.dialer.ui.widget.AudioControlView;
import com.prinelin.dialer.ui.widget.AudioControlView_MembersInjector;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase_MembersInjector;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.dialer.util.featuremanagement.UnleashManager;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

/**
 * Holds the Dagger-generated wiring that sets fields on objects built outside Dagger (receivers,
 * views, actions, services); the actual object creation happens elsewhere.
 */
public final class DaggerActivityComponent {

  /**
   * Subcomponent-style implementation that reads nearly every dependency from the parent
   * AppComponent. Only conversationsRepositoryProvider and providePipesProvider belong to this
   * component, so only those two are provider-based.
   */
  public static final class ActivityComponentImpl implements ActivityComponent {
    private final AppComponent appComponent;

    private Provider conversationsRepositoryProvider;

    private Provider providePipesProvider;

    private GetUnifiedConversationMessagesListAction injectGetUnifiedConversationMessagesListAction(GetUnifiedConversationMessagesListAction instance) {
      // Every value taken from appComponent goes through checkNotNullFromComponent. A parent
      // provision method that returns null fails right here with an error naming the component,
      // instead of leaving a null field to fail later.
      GetUnifiedConversationMessagesListAction_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      GetUnifiedConversationMessagesListAction_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      // This value comes straight from this component's provider with no null check. Whether each
      // call returns the same or a new repository depends on how the provider was scoped when it
      // was built.
      GetUnifiedConversationMessagesListAction_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) conversationsRepositoryProvider.get());
      GetUnifiedConversationMessagesListAction_MembersInjector.injectTextingRepository(instance, (TextingRepository) Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      return instance;
    }

    private SaveAutoreplyAction injectSaveAutoreplyAction(SaveAutoreplyAction instance) {
      // This target takes the GHMApplication type through appComponent.GHMApplication(), unlike
      // the targets that take the plain Application.
      SaveAutoreplyAction_MembersInjector.injectApplication(instance, (GHMApplication) Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));
      SaveAutoreplyAction_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      SaveAutoreplyAction_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      // The autoreply API comes from a method on this component rather than from appComponent. Its
      // scoping therefore follows that method, not the parent.
      SaveAutoreplyAction_MembersInjector.injectAutoreplyAPI(instance, autoreplyAPI());
      return instance;
    }

    private GetTextingEnabledCommand injectGetTextingEnabledCommand(GetTextingEnabledCommand instance) {
      GetTextingEnabledCommand_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      GetTextingEnabledCommand_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // Both autoreplySettings() and textingAPI() are resolved within this component, the same way
      // as autoreplyAPI() in the other autoreply actions.
      GetTextingEnabledCommand_MembersInjector.injectAutoreplySettings(instance, autoreplySettings());
      GetTextingEnabledCommand_MembersInjector.injectTextingAPI(instance, textingAPI());
      return instance;
    }

    private EnableAutoreplyCommand injectEnableAutoreplyCommand(EnableAutoreplyCommand instance) {
      EnableAutoreplyCommand_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      EnableAutoreplyCommand_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      EnableAutoreplyCommand_MembersInjector.injectAutoreplyAPI(instance, autoreplyAPI());
      return instance;
    }

    private GHMApplication injectGHMApplication(GHMApplication instance) {
      GHMApplication_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      GHMApplication_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // GHMApplication receives HistoryCallCache and PubNubEventService as finished instances from
      // appComponent. Their own fields are filled by the inject methods further down, not by this
      // one.
      GHMApplication_MembersInjector.injectHistoryCallCache(instance, (HistoryCallCache) Preconditions.checkNotNullFromComponent(appComponent.getHistoryCallCache()));
      GHMApplication_MembersInjector.injectPubNubEventService(instance, (PubNubEventService) Preconditions.checkNotNullFromComponent(appComponent.getPubNubEventService()));
      GHMApplication_MembersInjector.injectTextingRepository(instance, (TextingRepository) Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      GHMApplication_MembersInjector.injectNotificationManager(instance, (NotificationManager) Preconditions.checkNotNullFromComponent(appComponent.notificationManager()));
      GHMApplication_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      return instance;
    }

    private UserDataHelper injectUserDataHelper(UserDataHelper instance) {
      UserDataHelper_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      UserDataHelper_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      UserDataHelper_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      // Pipes are injected lazily through DoubleCheck.lazy, so the provider is resolved on the
      // first get() and the same value is returned afterwards. This keeps UserDataHelper from
      // needing the pipes while it is being built, which matters if creating the pipes depends on
      // UserDataHelper itself.
      UserDataHelper_MembersInjector.injectPipes(instance, DoubleCheck.lazy(providePipesProvider));
      UserDataHelper_MembersInjector.injectUserService(instance, (UserService) Preconditions.checkNotNullFromComponent(appComponent.provideUserService()));
      // A fresh TrackEventCase and TrackEventDataCase are created for each injected
      // UserDataHelper. They are not shared with other instances.
      UserDataHelper_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      UserDataHelper_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    private AccessPointSelector injectAccessPointSelector(AccessPointSelector instance) {
      AccessPointSelector_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      AccessPointSelector_MembersInjector.injectTextingRepository(instance, (TextingRepository) Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      // This uses the component-local repository provider, the same one
      // GetUnifiedConversationMessagesListAction and PubNubEventService read from.
      AccessPointSelector_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) conversationsRepositoryProvider.get());
      AccessPointSelector_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // UnifiedViewFlag comes from appComponent, the same source PubNubEventService uses.
      AccessPointSelector_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      return instance;
    }

    private VoipHelper injectVoipHelper(VoipHelper instance) {
      VoipHelper_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      VoipHelper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      VoipHelper_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      VoipHelper_MembersInjector.injectGson(instance, (Gson) Preconditions.checkNotNullFromComponent(appComponent.gson()));
      VoipHelper_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      VoipHelper_MembersInjector.injectCallForwardingHelper(instance, (CallForwardingHelper) Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper()));
      VoipHelper_MembersInjector.injectNotificationHelper(instance, (VoipNotificationHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipNotificationHelper()));
      VoipHelper_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      VoipHelper_MembersInjector.injectConnectivityUtil(instance, (ConnectivityUtil) Preconditions.checkNotNullFromComponent(appComponent.provideConnectivityUtil()));
      VoipHelper_MembersInjector.injectNotificationManager(instance, (NotificationManager) Preconditions.checkNotNullFromComponent(appComponent.notificationManager()));
      VoipHelper_MembersInjector.injectQualtricsManager(instance, (QualtricsManager) Preconditions.checkNotNullFromComponent(appComponent.provideQualtricsManager()));
      return instance;
    }

    private EndCallReceiver injectEndCallReceiver(EndCallReceiver instance) {
      // The receiver gets VoipHelper through provideVoipHelper(). Whether that matches the
      // instance filled by injectVoipHelper depends on the parent's scoping.
      EndCallReceiver_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      EndCallReceiver_MembersInjector.injectNotificationHelper(instance, (VoipNotificationHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipNotificationHelper()));
      return instance;
    }

    private IncomingPstnCallReceiver injectIncomingPstnCallReceiver(IncomingPstnCallReceiver instance) {
      IncomingPstnCallReceiver_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      IncomingPstnCallReceiver_MembersInjector.injectUsecaseHandler(instance, (UsecaseHandler) Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()));
      // restoreContactUsecase() is built locally and injected into the receiver field named
      // RestoreContactUsecase.
      IncomingPstnCallReceiver_MembersInjector.injectRestoreContactUsecase(instance, restoreContactUsecase());
      IncomingPstnCallReceiver_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
      return instance;
    }

    private AccessPointListItem injectAccessPointListItem(AccessPointListItem instance) {
      AccessPointListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      return instance;
    }

    private SyncSettingsView injectSyncSettingsView(SyncSettingsView instance) {
      SyncSettingsView_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      return instance;
    }

    private ContactDetailsCursorAdapter injectContactDetailsCursorAdapter(
        ContactDetailsCursorAdapter instance) {
      ContactDetailsCursorAdapter_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      return instance;
    }

    private OutgoingCallReceiver injectOutgoingCallReceiver(OutgoingCallReceiver instance) {
      OutgoingCallReceiver_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // The pipe is passed as a raw ActionPipe, so the action type it carries is not checked at
      // this point.
      OutgoingCallReceiver_MembersInjector.injectCreatePSTNCallPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideCreatePSTNCallAction()));
      OutgoingCallReceiver_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      // The receiver's App field receives appComponent.context(), typed as Context, not the
      // Application used by other targets.
      OutgoingCallReceiver_MembersInjector.injectApp(instance, (Context) Preconditions.checkNotNullFromComponent(appComponent.context()));
      OutgoingCallReceiver_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      OutgoingCallReceiver_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      return instance;
    }

    private HistoryCallCache injectHistoryCallCache(HistoryCallCache instance) {
      // The refresh pipe comes from provideGetCallHistoryCommand(). Any refresh sent through this
      // field goes to that command's pipe.
      HistoryCallCache_MembersInjector.injectRefreshHistoryActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetCallHistoryCommand()));
      HistoryCallCache_MembersInjector.injectPubNubMAPIHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(appComponent.pubNubHelper()));
      HistoryCallCache_MembersInjector.injectHistoryCallDao(instance, (HistoryCallDao) Preconditions.checkNotNullFromComponent(appComponent.historyCallDao()));
      // HistoryCallCache gets its own new TrackEventCase, separate from the one given to
      // UserDataHelper and PubNubEventService.
      HistoryCallCache_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private PubNubEventService injectPubNubEventService(PubNubEventService instance) {
      PubNubEventService_MembersInjector.injectPubnubMAPIHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(appComponent.pubNubHelper()));
      // A new TrackEventCase is created per injection here as well, so tracking state is never
      // shared through this wiring.
      PubNubEventService_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      // The repository is wrapped in a lazy rather than fetched here as in the other inject
      // methods. PubNubEventService can therefore be injected before the repository is usable, and
      // get() is deferred until first use, after which the same instance is reused.
      PubNubEventService_MembersInjector.injectConversationsRepositoryLazy(instance, DoubleCheck.lazy(conversationsRepositoryProvider));
      PubNubEventService_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
      PubNubEventService_MembersInjector.injectUnleashManager(instance, (UnleashManager) Preconditions.checkNotNullFromComponent(appComponent.provideUnleashManager()));
      PubNubEventService_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      return instance;
    }

    private VoipNotificationHelper injectVoipNotificationHelper(VoipNotificationHelper instance) {
      // As with SaveAutoreplyAction, the GHMApplication type is required here rather than
      // Application.
      VoipNotificationHelper_MembersInjector.injectApplication(instance, (GHMApplication) Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));
      VoipNotificationHelper_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      VoipNotificationHelper_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      VoipNotificationHelper_MembersInjector.injectNotificationManager(instance, (NotificationManager) Preconditions.checkNotNullFromComponent(appComponent.notificationManager()));
      return instance;
    }

    private VoipPubNubHelper injectVoipPubNubHelper(VoipPubNubHelper instance) {
      VoipPubNubHelper_MembersInjector.injectPubNubHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(appComponent.pubNubHelper()));
      VoipPubNubHelper_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      // VoipHelper is taken from the parent graph, the same source EndCallReceiver uses.
      VoipPubNubHelper_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      VoipPubNubHelper_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      VoipPubNubHelper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      VoipPubNubHelper_MembersInjector.injectNotificationManager(instance, (NotificationManager) Preconditions.checkNotNullFromComponent(appComponent.notificationManager()));
      return instance;
    }

    private AudioControlView injectAudioControlView(AudioControlView instance) {
      // The field named LoadAudioPipe is filled from provideLoadVideoCommand(). The binding is
      // used exactly as provided.
      AudioControlView_MembersInjector.injectLoadAudioPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideLoadVideoCommand()));
      AudioControlView_MembersInjector.injectAudioStateMediator(instance, (ChatAudioStateMediator) Preconditions.checkNotNullFromComponent(appComponent.chatAudioStateMediator()));
      AudioControlView_MembersInjector.injectAudioManager(instance, (AudioManager) Preconditions.checkNotNullFromComponent(appComponent.provideAudioManager()));
      return instance;
    }

    private PutContactUsecase injectPutContactUsecase(PutContactUsecase instance) {
      PutContactUsecase_MembersInjector.injectGetContactsFromTimeAction(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsFromTimeAction()));
      PutContactUsecase_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      return instance;
    }

  }
}
