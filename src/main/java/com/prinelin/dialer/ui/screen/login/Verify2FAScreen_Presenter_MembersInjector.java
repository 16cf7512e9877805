/*
 * Fills the dependency fields of a Verify2FAScreen.Presenter through Dagger's MembersInjector
 * contract. The create factory or the constructor captures twenty-six javax.inject Provider
 * objects, one per dependency. injectMembers then calls get on each in a fixed order and hands
 * each result to a static setter. The first four values are routed through
 * ScreenPresenter_MembersInjector, while the remaining twenty-two are written by this class's own
 * static inject methods straight into the presenter's fields. Nothing is injected until
 * injectMembers is called on a presenter that already exists.
 */
package com.prinelin.dialer.ui.screen.login;

import android.app.Activity;
import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetUserBannersAction;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.SavePushSettingsAction;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.featuremanagement.UnleashManager;
import com.prinelin.domain.authentication.usecase.AuthorizeUseCase;
import com.prinelin.domain.authentication.usecase.RequestNewOtpUseCase;
import com.prinelin.domain.authentication.usecase.VerifyOtpUseCase;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Keeps no state besides the providers, so one injector can serve many presenters. Each
 * injectMembers call asks the providers again, and whether that yields a new or a shared object
 * depends on how each binding is scoped where the providers come from.
 */
public final class Verify2FAScreen_Presenter_MembersInjector
        implements MembersInjector<Verify2FAScreen.Presenter> {
    /**
     * Providers are stored rather than resolved at construction, so no dependency is built until
     * injectMembers runs. This field and the next three feed the ScreenPresenter_MembersInjector
     * setters, not this class's own.
     */
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<Janet> janetProvider;
    private final Provider<ToastHelper> toastHelperProvider;
    private final Provider<InputMethodManager> immProvider;
    /**
     * From here down each provider pairs with exactly one static inject method below and one field
     * on the presenter. Adding a dependency therefore means a new field here, a matching
     * constructor and create parameter, a setter, and a line in injectMembers.
     */
    private final Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider;
    private final Provider<RequestNewOtpUseCase> requestNewOtpUseCaseProvider;
    private final Provider<AuthorizeUseCase> authorizeUseCaseProvider;
    private final Provider<UserDataHelper> userDataHelperProvider;
    private final Provider<ActionPipe<LoadFullUserDetailsCommand>> loadFullUserDetailsPipeProvider;
    /**
     * Named trackEventProvider, while the constructor parameter is trackEventCaseProvider; only
     * the assignment in the constructor links the two.
     */
    private final Provider<TrackEventCase> trackEventProvider;
    private final Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionProvider;
    private final Provider<PutContactUsecase> putContactUsecaseProvider;
    private final Provider<ConversationsRepository> conversationsRepositoryProvider;
    private final Provider<VoipHelper> voipHelperProvider;
    /**
     * The Activity here and the Application further down are separate bindings with distinct
     * types, so the presenter receives two different objects from two providers.
     */
    private final Provider<Activity> activityProvider;
    private final Provider<RxPreferences> rxPreferencesProvider;
    private final Provider<HistoryCallCache> historyCallCacheProvider;
    private final Provider<TextingRepository> textingRepositoryProvider;
    private final Provider<ContactRepository> contactsRepositoryProvider;
    private final Provider<UnleashManager> unleashManagerProvider;
    private final Provider<ActionPipe<GetUserBannersAction>> getUserBannersActionPipeProvider;
    private final Provider<ActionPipe<GetUserOnboardingProgressAction>> getUserOnboardingProgressActionPipeProvider;
    /**
     * The saveSyncAPsPipe name is used as it stands across the field, the setter and the presenter
     * field it writes.
     */
    private final Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAPsPipeProvider;
    private final Provider<ActionPipe<SavePushSettingsAction>> savePushSettingsActionActionPipeProvider;
    private final Provider<Application> appProvider;
    private final Provider<FeatureFlag> featureFlagProvider;

    /**
     * Takes the providers in the same order as create. All twenty-six parameter types are
     * distinct, so a misordered argument fails to compile rather than wiring the wrong dependency.
     * No parameter is checked for null; a null provider only shows up later as a
     * NullPointerException inside injectMembers.
     */
    public Verify2FAScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
                                                     Provider<Janet> janetProvider,
                                                     Provider<ToastHelper> toastHelperProvider,
                                                     Provider<InputMethodManager> immProvider,
                                                     Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
                                                     Provider<RequestNewOtpUseCase> requestNewOtpUseCaseProvider,
                                                     Provider<AuthorizeUseCase> authorizeUseCaseProvider,
                                                     Provider<UserDataHelper> userDataHelperProvider,
                                                     Provider<ActionPipe<LoadFullUserDetailsCommand>> loadFullUserDetailsPipeProvider,
                                                     Provider<TrackEventCase> trackEventCaseProvider,
                                                     Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionProvider,
                                                     Provider<PutContactUsecase> putContactUsecaseProvider,
                                                     Provider<ConversationsRepository> conversationsRepositoryProvider,
                                                     Provider<VoipHelper> voipHelperProvider,
                                                     Provider<Activity> activityProvider,
                                                     Provider<RxPreferences> rxPreferencesProvider,
                                                     Provider<HistoryCallCache> historyCallCacheProvider,
                                                     Provider<TextingRepository> textingRepositoryProvider,
                                                     Provider<ContactRepository> contactsRepositoryProvider,
                                                     Provider<UnleashManager> unleashManagerProvider,
                                                     Provider<ActionPipe<GetUserBannersAction>> getUserBannersActionPipeProvider,
                                                     Provider<ActionPipe<GetUserOnboardingProgressAction>> getUserOnboardingProgressActionPipeProvider,
                                                     Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAPsPipeProvider,
                                                     Provider<ActionPipe<SavePushSettingsAction>> savePushSettingsActionActionPipeProvider,
                                                     Provider<Application> appProvider,
                                                     Provider<FeatureFlag> featureFlagProvider) {
        // Plain assignments only; no provider is called here, so constructing the injector
        // triggers no dependency creation.
        this.activityHelperProvider = activityHelperProvider;
        this.janetProvider = janetProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.immProvider = immProvider;
        this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
        this.requestNewOtpUseCaseProvider = requestNewOtpUseCaseProvider;
        this.authorizeUseCaseProvider = authorizeUseCaseProvider;
        this.userDataHelperProvider = userDataHelperProvider;
        this.loadFullUserDetailsPipeProvider = loadFullUserDetailsPipeProvider;
        // Stores the constructor's trackEventCaseProvider into the trackEventProvider field that
        // injectMembers reads.
        this.trackEventProvider = trackEventCaseProvider;
        this.getContactsFromTimeActionProvider = getContactsFromTimeActionProvider;
        this.putContactUsecaseProvider = putContactUsecaseProvider;
        this.conversationsRepositoryProvider = conversationsRepositoryProvider;
        this.voipHelperProvider = voipHelperProvider;
        this.activityProvider = activityProvider;
        this.rxPreferencesProvider = rxPreferencesProvider;
        this.historyCallCacheProvider = historyCallCacheProvider;
        this.textingRepositoryProvider = textingRepositoryProvider;
        this.contactsRepositoryProvider = contactsRepositoryProvider;
        this.unleashManagerProvider = unleashManagerProvider;
        this.getUserBannersActionPipeProvider = getUserBannersActionPipeProvider;
        this.getUserOnboardingProgressActionPipeProvider = getUserOnboardingProgressActionPipeProvider;
        this.saveSyncAPsPipeProvider = saveSyncAPsPipeProvider;
        this.savePushSettingsActionActionPipeProvider = savePushSettingsActionActionPipeProvider;
        this.appProvider = appProvider;
        this.featureFlagProvider = featureFlagProvider;
    }

    /**
     * Static factory that forwards its arguments unchanged to the constructor. It returns the
     * result typed as the MembersInjector interface, so callers depend only on injectMembers.
     */
    public static MembersInjector<Verify2FAScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider,
                                                                    Provider<Janet> janetProvider,
                                                                    Provider<ToastHelper> toastHelperProvider,
                                                                    Provider<InputMethodManager> immProvider,
                                                                    Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
                                                                    Provider<RequestNewOtpUseCase> requestNewOtpUseCaseProvider,
                                                                    Provider<AuthorizeUseCase> authorizeUseCaseProvider,
                                                                    Provider<UserDataHelper> userDataHelperProvider,
                                                                    Provider<ActionPipe<LoadFullUserDetailsCommand>> loadFullUserDetailsPipeProvider,
                                                                    Provider<TrackEventCase> trackEventProvider,
                                                                    Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionProvider,
                                                                    Provider<PutContactUsecase> putContactUsecaseProvider,
                                                                    Provider<ConversationsRepository> conversationsRepositoryProvider,
                                                                    Provider<VoipHelper> voipHelperProvider,
                                                                    Provider<Activity> activityProvider,
                                                                    Provider<RxPreferences> rxPreferencesProvider,
                                                                    Provider<HistoryCallCache> historyCallCacheProvider,
                                                                    Provider<TextingRepository> textingRepositoryProvider,
                                                                    Provider<ContactRepository> contactsRepositoryProvider,
                                                                    Provider<UnleashManager> unleashManagerProvider,
                                                                    Provider<ActionPipe<GetUserBannersAction>> getUserBannersActionPipeProvider,
                                                                    Provider<ActionPipe<GetUserOnboardingProgressAction>> getUserOnboardingProgressActionPipeProvider,
                                                                    Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAPsPipeProvider,
                                                                    Provider<ActionPipe<SavePushSettingsAction>> savePushSettingsActionActionPipeProvider,
                                                                    Provider<Application> appProvider,
                                                                    Provider<FeatureFlag> featureFlagProvider) {
        // Argument order here must match the constructor's parameter order one for one, from
        // activityHelperProvider through featureFlagProvider.
        return new Verify2FAScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider,
                toastHelperProvider, immProvider, verifyOtpUseCaseProvider, requestNewOtpUseCaseProvider,
                authorizeUseCaseProvider, userDataHelperProvider, loadFullUserDetailsPipeProvider,
                trackEventProvider, getContactsFromTimeActionProvider, putContactUsecaseProvider,
                conversationsRepositoryProvider, voipHelperProvider, activityProvider,
                rxPreferencesProvider, historyCallCacheProvider, textingRepositoryProvider,
                contactsRepositoryProvider, unleashManagerProvider, getUserBannersActionPipeProvider,
                getUserOnboardingProgressActionPipeProvider, saveSyncAPsPipeProvider,
                savePushSettingsActionActionPipeProvider, appProvider, featureFlagProvider);
    }

    /**
     * Resolves each provider once per call and assigns the value. Calling it twice on the same
     * presenter overwrites every field with whatever the providers return the second time. If a
     * get call throws partway, fields set by earlier lines stay assigned and later ones keep
     * whatever they held before. For example, a failure at the VoipHelper step leaves the first
     * thirteen fields set and activity through featureFlag untouched.
     */
    @Override
    public void injectMembers(Verify2FAScreen.Presenter instance) {
        // These four setters belong to ScreenPresenter_MembersInjector, so changes to how the
        // activity helper, Janet, toast helper and input method manager are stored go there, not
        // into this class.
        ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
        ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
        ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
        // Last of the values routed through ScreenPresenter_MembersInjector; every line after this
        // uses a setter declared in this class.
        ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
        // Each line from here on writes one field, and no setter reads another field. The order of
        // lines therefore only decides which fields are already set if a later get call fails.
        injectVerifyOtpUseCase(instance, verifyOtpUseCaseProvider.get());
        injectRequestNewOtpUseCase(instance, requestNewOtpUseCaseProvider.get());
        injectAuthorizeUseCase(instance, authorizeUseCaseProvider.get());
        injectUserDataHelper(instance, userDataHelperProvider.get());
        injectLoadFullUserDetailsPipe(instance, loadFullUserDetailsPipeProvider.get());
        injectTrackEvent(instance, trackEventProvider.get());
        injectGetContactsFromTimeAction(instance, getContactsFromTimeActionProvider.get());
        injectPutContactUsecase(instance, putContactUsecaseProvider.get());
        injectConversationsRepository(instance, conversationsRepositoryProvider.get());
        injectVoipHelper(instance, voipHelperProvider.get());
        // The Activity comes from its own provider on every call, so injecting the same presenter
        // again replaces the stored Activity with whatever that provider currently returns.
        injectActivity(instance, activityProvider.get());
        injectRxPreferences(instance, rxPreferencesProvider.get());
        injectHistoryCallCache(instance, historyCallCacheProvider.get());
        injectTextingRepository(instance, textingRepositoryProvider.get());
        injectContactsRepository(instance, contactsRepositoryProvider.get());
        // The UnleashManager and the FeatureFlag set at the end arrive through separate providers
        // and land in separate fields.
        injectUnleashManager(instance, unleashManagerProvider.get());
        injectGetUserBannersActionPipe(instance, getUserBannersActionPipeProvider.get());
        injectGetUserOnboardingProgressActionPipe(instance, getUserOnboardingProgressActionPipeProvider.get());
        injectSaveSyncAPsPipe(instance, saveSyncAPsPipeProvider.get());
        injectSavePushSettingsActionActionPipe(instance, savePushSettingsActionActionPipeProvider.get());
        injectApp(instance, appProvider.get());
        // Final assignment; once it returns normally, all twenty-six fields have been set from
        // their providers.
        injectFeatureFlag(instance, featureFlagProvider.get());
    }

    /**
     * Writes directly to a presenter field, so that field cannot be private. This class sits in
     * the same package as Verify2FAScreen, which lets package-private fields be reached. The value
     * is stored exactly as passed, including null.
     */
    public static void injectVerifyOtpUseCase(Verify2FAScreen.Presenter instance,
                                              VerifyOtpUseCase verifyOtpUseCase) {
        instance.verifyOtpUseCase = verifyOtpUseCase;
    }

    /**
     * Like every setter here, it is public and static, so other code can set this one field
     * without running the full injectMembers pass.
     */
    public static void injectRequestNewOtpUseCase(Verify2FAScreen.Presenter instance,
                                                  RequestNewOtpUseCase requestNewOtpUseCase) {
        instance.requestNewOtpUseCase = requestNewOtpUseCase;
    }

    public static void injectAuthorizeUseCase(Verify2FAScreen.Presenter instance,
                                              AuthorizeUseCase authorizeUseCase) {
        instance.authorizeUseCase = authorizeUseCase;
    }

    public static void injectUserDataHelper(Verify2FAScreen.Presenter instance,
                                            UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    /**
     * Stores the ActionPipe reference as given; the setter neither sends an action on it nor
     * subscribes to it.
     */
    public static void injectLoadFullUserDetailsPipe(Verify2FAScreen.Presenter instance,
                                                     ActionPipe<LoadFullUserDetailsCommand> loadFullUserDetailsPipe) {
        instance.loadFullUserDetailsPipe = loadFullUserDetailsPipe;
    }

    public static void injectTrackEvent(Verify2FAScreen.Presenter instance,
                                        TrackEventCase trackEvent) {
        instance.trackEvent = trackEvent;
    }

    /**
     * The field receives the pipe object itself, not the result of running a
     * GetContactsFromTimeAction.
     */
    public static void injectGetContactsFromTimeAction(Verify2FAScreen.Presenter instance,
                                                       ActionPipe<GetContactsFromTimeAction> getContactsFromTimeAction) {
        instance.getContactsFromTimeAction = getContactsFromTimeAction;
    }

    public static void injectPutContactUsecase(Verify2FAScreen.Presenter instance,
                                               PutContactUsecase putContactUsecase) {
        instance.putContactUsecase = putContactUsecase;
    }

    public static void injectConversationsRepository(Verify2FAScreen.Presenter instance,
                                                     ConversationsRepository conversationsRepository) {
        instance.conversationsRepository = conversationsRepository;
    }

    /**
     * Replaces any earlier VoipHelper on the presenter without touching the previous instance.
     */
    public static void injectVoipHelper(Verify2FAScreen.Presenter instance, VoipHelper voipHelper) {
        instance.voipHelper = voipHelper;
    }

    /**
     * Assigns the Activity with no lifecycle check; the reference stays in the presenter field
     * until another injection overwrites it.
     */
    public static void injectActivity(Verify2FAScreen.Presenter instance, Activity activity) {
        instance.activity = activity;
    }

    public static void injectRxPreferences(Verify2FAScreen.Presenter instance,
                                           RxPreferences rxPreferences) {
        instance.rxPreferences = rxPreferences;
    }

    public static void injectHistoryCallCache(Verify2FAScreen.Presenter instance,
                                              HistoryCallCache historyCallCache) {
        instance.historyCallCache = historyCallCache;
    }

    public static void injectTextingRepository(Verify2FAScreen.Presenter instance,
                                               TextingRepository textingRepository) {
        instance.textingRepository = textingRepository;
    }

    public static void injectContactsRepository(Verify2FAScreen.Presenter instance,
                                                ContactRepository contactsRepository) {
        instance.contactsRepository = contactsRepository;
    }

    public static void injectUnleashManager(Verify2FAScreen.Presenter instance,
                                            UnleashManager unleashManager) {
        instance.unleashManager = unleashManager;
    }

    /**
     * One of four ActionPipe setters in this group; each stores only its pipe and none depends on
     * the others having been set first.
     */
    public static void injectGetUserBannersActionPipe(Verify2FAScreen.Presenter instance,
                                                      ActionPipe<GetUserBannersAction> getUserBannersActionPipe) {
        instance.getUserBannersActionPipe = getUserBannersActionPipe;
    }

    public static void injectGetUserOnboardingProgressActionPipe(Verify2FAScreen.Presenter instance,
                                                                 ActionPipe<GetUserOnboardingProgressAction> getUserOnboardingProgressActionPipe) {
        instance.getUserOnboardingProgressActionPipe = getUserOnboardingProgressActionPipe;
    }

    public static void injectSaveSyncAPsPipe(Verify2FAScreen.Presenter instance,
                                             ActionPipe<SaveSyncAccessPoints> saveSyncAPsPipe) {
        instance.saveSyncAPsPipe = saveSyncAPsPipe;
    }

    public static void injectSavePushSettingsActionActionPipe(Verify2FAScreen.Presenter instance,
                                                              ActionPipe<SavePushSettingsAction> savePushSettingsActionActionPipe) {
        instance.savePushSettingsActionActionPipe = savePushSettingsActionActionPipe;
    }

    /**
     * Stores the Application separately from the Activity field set by injectActivity, so both
     * references sit on the presenter at once.
     */
    public static void injectApp(Verify2FAScreen.Presenter instance, Application app) {
        instance.app = app;
    }

    /**
     * Last setter. A new setter added here is never called during injection unless a matching line
     * is also added to injectMembers.
     */
    public static void injectFeatureFlag(Verify2FAScreen.Presenter instance,
                                         FeatureFlag featureFlag) {
        instance.featureFlag = featureFlag;
    }
}
