/*
 * Hosts the app's single navigation activity: it builds the starting screen history from the
 * launch intent, sends each screen change into the activity helper's container, and reroutes later
 * intents to new histories. Injected fields are filled by component.inject in onCreate, which must
 * run before createFlowSupport and every other use of them. Subscriptions made in onCreate are
 * either bound to the lifecycle or kept in subscriptions until onDestroy. Subscriptions made in
 * onResume go into resumeSubscriptions and are cleared in onPause. Token refresh failures, logout
 * actions, account cancellation and a changed product GUID all end in logoutOnErrorStatus, which
 * replaces the history with the sign-in screen.
 */
package com.prinelin.dialer.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.common.entities.SigninSteps;
import com.common.util.Logging;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.GetUserDetailsAction;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.LogoutUserAction;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.api.SavePushSettingsAction;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.dialer.service.command.GetExtensionCommand;
import com.prinelin.dialer.service.command.LoadFullUserDataCommand;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.model.pubnub.PubNubVoipModel;
import com.prinelin.dialer.service.util.RxUtil;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.DynamicLinkHandler;
import com.prinelin.dialer.ui.screen.ChatScreen;
import com.prinelin.dialer.ui.screen.HomeScreen;
import com.prinelin.dialer.ui.screen.KeypadScreen;
import com.prinelin.dialer.ui.screen.VoipScreen;
import com.prinelin.dialer.ui.screen.calls_tab.CallsTabPresenter;
import com.prinelin.dialer.ui.screen.conversations.ConversationDetailsScreen;
import com.prinelin.dialer.ui.screen.login.SignInScreen;
import com.prinelin.dialer.ui.screen.login.SplashScreen;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.NoInternetHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.util.SyncPopupHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.ui.view.HomeView;
import com.prinelin.dialer.ui.view.WebPageOnboardingActivity;
import com.prinelin.dialer.ui.view.instantresponse.welcome.WelcomeActivity;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.contacts.GetContactUsecase;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.usecase.contacts.RestoreContactUsecase;
import com.prinelin.dialer.usecase.contacts.SyncGrasshopperNumberContactUseCase;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.FileUtil;
import com.prinelin.dialer.util.IMMLeaks;
import com.prinelin.dialer.util.MultipleSignInUtil;
import com.prinelin.dialer.util.PresentaBackSupport;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.contacts.ContactJsonHelper;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.dialer.util.featuremanagement.UnleashManager;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import flow.Flow;
import flow.FlowDelegate;
import flow.History;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.janet.ActionState;
import io.techery.janet.Janet;
import io.techery.presenta.addition.flow.util.GsonParceler;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.BundleServiceRunner;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Serves as the Flow dispatcher, as the view of the activity-result presenter, and as the dynamic
 * link handler, with all three roles sharing the same lifecycle callbacks.
 */
public class BaseActivity extends MortarScopeActivity implements Flow.Dispatcher, ActivityResultPresenter.View, DynamicLinkHandler {

    /**
     * INBOX_INTENT, HISTORY_INTENT, MESSAGE_INTENT and OUTGOING_CALL_ACTION are compared against
     * Intent.getAction(). The remaining keys name string extras read from the same intents.
     */
    public static final String INBOX_INTENT = "inbox";
    public static final String HISTORY_INTENT = "history";
    public static final String MESSAGE_INTENT = "messsage_intent";
    public static final String OUTGOING_CALL_ACTION = "outgoing_call_action";
    public static final String NAME_KEY = "name_key";
    public static final String MESSAGE_TARGET_PHONE = "message_target_phone";
    public static final String MESSAGE_GH_NUMBER = "message_gh_number";
    public static final String TARGET_NUMBER_KEY = "target_number_key";
    /**
     * The extra holds JSON that getActionScreen parses with Gson into a PubNubVoipModel. Its
     * presence alone, without any action, is enough for createFlowSupport to start on a splash
     * screen.
     */
    public static final String INCOMING_VOIP_CALL_JSON = "incoming_voip_call";
    private static final String TAG = "BaseActivity";
    // Dynamic DeepLink
    public static final String DOMAIN = "grasshopper.page.link";
    /**
     * onNewIntent treats a data URI as a dynamic link when its text contains either DOMAIN or
     * TEST_DOMAIN.
     */
    public static final String TEST_DOMAIN = "sampleghdomain.page.link";
    /**
     * Both link handlers lowercase the whole link before looking for this substring, so the match
     * ignores case.
     */
    public static final String INSTANT_RESPONSE_DYN_LINK_PATH = "instantresponse";
    /**
     * Static and shared. It is true only while the last dispatched top screen is exactly a
     * ChatScreen, and it is reset to false on every pause.
     */
    public static boolean chatScreenInFrontOf = false;
    /**
     * Static and overwritten from two places: the success listener in handleDynamicLink, and
     * onNewIntent, which stores the data URI of any new intent, not only links.
     */
    public static Uri dynamicLink = null;
    /**
     * Cleared in onDestroy. It holds subscriptions that outlive pause and resume.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Cleared in every onPause, because onResume adds its subscriptions again on each resume and
     * they would otherwise pile up.
     */
    private final CompositeSubscription resumeSubscriptions = new CompositeSubscription();
    @Inject
    ActivityHelper activityHelper;
    @Inject
    InputMethodManager imm;
    @Inject
    ContactJsonHelper contactJsonHelper;
    @Inject
    PubNubEDGEHelper pubNubEDGEHelper;
    @Inject
    PubNubMAPIHelper pubNubMAPIHelper;
    @Inject
    ContactRepository contactRepository;
    @Inject
    InboxRepository inboxRepository;
    @Inject
    HistoryCallCache historyCallCache;
    @Inject
    RxPermissions rxPermissions;
    @Inject
    GetContactUsecase getContactUserCase;
    @Inject
    PutContactUsecase putContactUsecase;
    @Inject
    RestoreContactUsecase restoreContactUsecase;
    @Inject
    SyncGrasshopperNumberContactUseCase syncGrasshopperNumberContactUseCase;

    @Inject
    ActivityResultPresenter activityResult;
    @Inject
    Janet janet;
    @Inject
    NoInternetHelper noInternetHelper;
    /**
     * onCreate sends a GetContactsFromTimeAction through this pipe, starting from the epoch.
     */
    @Inject
    ActionPipe<GetContactsFromTimeAction> getContactsFromTimeAction;
    @Inject
    ActionPipe<LoadFullUserDataCommand> loadFullUserDataActionPipe;
    @Inject
    ActionPipe<SyncUserSettingsCommand> syncPipe;
    @Inject
    ActionPipe<GetExtensionCommand> getExtensionsPipe;
    @Inject
    ActionPipe<GetAutoreplyAction> getAutoreplyActionPipe;
    @Inject
    ActionPipe<SaveSyncAccessPoints> saveSyncAccessPointsActionPipe;
    @Inject
    TrackEventCase trackEvent;
    @Inject
    RxPreferences rxPreferences;
    @Inject
    ConnectivityUtil connectivityUtil;
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    QualtricsManager qualtricsManager;
    @Inject
    UnleashManager unleashManager;
    @Inject
    ToastHelper toastHelper;
    @Inject
    MakeCallHelper makeCallHelper;
    @Inject
    NotificationManager notificationManager;
    @Inject
    VoipHelper voipHelper;
    @Inject
    VoipPubNubHelper voipPubNubHeper;
    @Inject
    ActionPipe<SavePushSettingsAction> savePushSettingsPipe;
    @Inject
    ActionPipe<GetUserOnboardingProgressAction> userOnboardingProgressActionPipe;

    @Inject
    UsecaseHandler usecaseHandler;

    @Inject
    ActionPipe<RefreshTokenAction> refreshTokenPipe;
    @Inject
    ActionPipe<GetUserDetailsAction> getUserDetailsPipe;
    /**
     * One shared instance. onCreate marks it non-forced before sending it through
     * refreshTokenPipe.
     */
    @Inject
    RefreshTokenAction refreshTokenAction;
    @Inject
    ActionPipe<LogoutUserAction> logoutUserPipe;
    @Inject
    LogoutUserAction logoutUserAction;
    @Inject
    Gson gson;
    @Inject
    TrackEventDataCase trackEventData;
    @Inject
    UnifiedViewFlag unifiedViewFlag;

    private SimpleConfirmerPopup confirmer;
    private FlowDelegate flowSupport;
    private SimplePopupPresenter popupPresenter;
    /**
     * The top Path of the last traversal. It stays null until the first dispatch, which is why
     * onResume checks it for null.
     */
    private Path updatedScreen;
    private SyncPopupHelper syncPopupHelper;
    private MultipleSignInUtil multipleSignInUtil;

    /**
     * Resolves any pending dynamic link in the current intent asynchronously. Both listeners are
     * registered with this activity as their scope, so the Tasks API drops them when the activity
     * stops. A success with null data means the intent carried no link.
     */
    @Override
    public void handleDynamicLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @SuppressLint("TimberArgCount")
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        if (pendingDynamicLinkData != null) {
                            Timber.d("DL: " + String.format("\ndeepLink: %1$s", String.valueOf(pendingDynamicLinkData.getLink())));
                            Uri deepLink = pendingDynamicLinkData.getLink();
                            if (deepLink != null) {
                                dynamicLink = deepLink;

                                // An instant-response link opens the welcome activity through the
                                // overridden startActivity. Any other link only switches tabs when
                                // a HomeView instance already exists. Otherwise the link just
                                // stays in the static dynamicLink.
                                if (dynamicLink.toString().toLowerCase().contains(INSTANT_RESPONSE_DYN_LINK_PATH)) {
                                    Intent intent = WelcomeActivity.createStartIntent(BaseActivity.this);
                                    startActivity(intent);
                                } else {
                                    HomeView homeViewInstance = HomeView.homeViewInstance;
                                    if (homeViewInstance != null) {
                                        homeViewInstance.setTabBasedOnDynamicLink(dynamicLink);
                                    }
                                }
                            }
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Logging.logInfo("Failed to process dynamic link.");
                    }
                });
    }

    /**
     * Records the new top screen and updates the chat flag, then lets the container animate the
     * change. The options menu is rebuilt before Flow is told the traversal completed, and Flow
     * holds back any queued traversal until that callback runs.
     */
    @Override
    public void dispatch(Flow.Traversal traversal, Flow.TraversalCallback callback) {
        if (traversal.destination.top() != updatedScreen) {
            updatedScreen = traversal.destination.top();
        }
        // The comparison is on the exact class, so subclasses of ChatScreen leave the flag false.
        chatScreenInFrontOf = updatedScreen.getClass() == ChatScreen.class;
        activityHelper.getContainer().dispatch(traversal, () -> {
            invalidateOptionsMenu();
            try {
                callback.onTraversalCompleted();
            } catch (StackOverflowError ignored) {
            }
        });
    }

    /**
     * Writes the rx.ring-buffer.size system property, which RxJava 1 reads to size its internal
     * buffers. onCreate calls it before any of its own subscriptions are built.
     */
    public void updateRingBufferSizeForRxJava1() {
        // set ring buffer size as 128 for RxJava1
        System.setProperty("rx.ring-buffer.size", "128");
    }
    /**
     * The order matters. super.onCreate runs first, then inject, because createFlowSupport already
     * reads voipHelper, userDataHelper, unifiedViewFlag and trackEvent. The popup presenter must
     * take the confirmer view before any subscription can call show.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IMMLeaks.fixFocusedViewLeak(getApplication());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        updateRingBufferSizeForRxJava1();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        component.inject(this);
        multipleSignInUtil = new MultipleSignInUtil(this);
        multipleSignInUtil.takeView();
        activityHelper.onCreate();
        activityResult.takeView(this);
        flowSupport = createFlowSupport(savedInstanceState);
        syncPopupHelper = new SyncPopupHelper(this);
        confirmer = new SimpleConfirmerPopup(this);
        popupPresenter = new SimplePopupPresenter();
        popupPresenter.takeView(confirmer);

        // A forced refresh that produced a new token reloads the full user data. Non-forced
        // refreshes, like the one sent from onCreate, never trigger this reload. This subscription
        // is bound to the lifecycle.
        refreshTokenPipe.observeWithReplay()
                .filter(a -> a.status == ActionState.Status.SUCCESS && a.action.isForce() && a.action.isNewToken())
                .compose(bindToLifecycle())
                .subscribe(a -> loadFullUserDataActionPipe.send(new LoadFullUserDataCommand()), Timber::e);

        // Only a failed refresh whose cause is an HTTP 400 forces sign-out; other failures and
        // other status codes are ignored. Because the pipe replays its latest state, a failure
        // sent before this subscription exists also triggers the sign-out.
        refreshTokenPipe.observeWithReplay()
                .filter(a -> a.status == ActionState.Status.FAIL)
                .map(a -> a.exception.getCause())
                .ofType(HttpException.class)
                .map(e -> e.code() == 400)
                .filter(a -> a)
                .compose(bindToLifecycle())
                .subscribe(a -> {
                    Timber.d("User Logout: FORCE");
                    HashMap<String, String> eventProps = new HashMap<>();
                    eventProps.put("event_type", "app_generated");
                    eventProps.put("reason", "token_expired");
                    trackEventData.invoke(EventType.SIGN_OUT, eventProps);
                    logoutOnErrorStatus();
                }, Timber::e);

        // Each new logout action signs the user out locally once it succeeds or fails. The
        // tracked reason is always "token_expired".
        logoutUserPipe.observe()
                .filter(a -> a.status == ActionState.Status.SUCCESS || a.status == ActionState.Status.FAIL)
                .compose(bindToLifecycle())
                .subscribe(a -> {
                    HashMap<String, String> eventProps = new HashMap<>();
                    eventProps.put("event_type", "app_generated");
                    eventProps.put("reason", "token_expired");
                    trackEventData.invoke(EventType.SIGN_OUT, eventProps);
                    logoutOnErrorStatus();
                }, Timber::e);

        // Each true value from the account-cancellation stream signs the user out. The sign-out is
        // switched to the main thread first, because it changes the navigation history.
        userDataHelper.observeUserAccountCanceled()
                .filter(canceled -> canceled)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> logoutOnErrorStatus(), Timber::e);

        userDataHelper.getVpsId();

        // Dynamic Link
        handleDynamicLink();
        // Every creation sends a non-forced refresh. The first subscription above only reloads
        // user data for forced refreshes, so this send never causes a reload.
        refreshTokenAction.setForce(false);
        refreshTokenPipe.send(refreshTokenAction);

        // Runs only for a logged-in user with the contacts setting on. The start time is the
        // epoch, so the request covers every contact changed since then.
        if (userDataHelper.isLoggedIn() && userDataHelper.getShowContactsGH()) {
            getContactsFromTimeAction.send(new GetContactsFromTimeAction(putContactUsecase,"1970-01-01T00:00:00Z", Boolean.FALSE));

        }

        contactRepository.preloadLocalContacts(null);
        // Every state this pipe emits except FAIL reloads the contacts, so a started action
        // triggers the preload as well as a finished one.
        subscriptions.add(
                janet.createPipe(GetContactsFromTimeAction.class, Schedulers.newThread())
                        .observe()
                        .compose(bindToLifecycle())
                        .subscribe(cache -> {
                            if (cache.status != ActionState.Status.FAIL) {
                                contactRepository.preloadGHContacts(null);
                            }
                        }, Timber::e));

        // After each successful settings sync, the voicemail and missed-call push setting is
        // enabled and the default notification settings are checked. This runs on RxUtil's
        // scheduler, not on the main thread.
        syncPipe.observeSuccess()
                .observeOn(RxUtil.getScheduler())
                .compose(bindToLifecycle())
                .subscribe((v) -> {
                    userDataHelper.setEnableVmMissedPushSettings(true);
                    userDataHelper.checkAndSetDefaultNotificationSettings();
                }, Timber::e);

        // Each time the connection reports true, both managers are initialized again. Their
        // exceptions are caught inside the callback so that one failure does not end this
        // connectivity subscription.
        subscriptions.add(connectivityUtil.isConnectedObservable().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean connected) {
                if (connected) {
                    try {
                        unleashManager.initialize();
                        qualtricsManager.initialize();
                    } catch (Exception e) {
                        Timber.e(e, "Some error occurred during Unleash or Qualtrics initialization");
                    }
                }
            }
        }, Timber::e));

        // The sync use case runs on every emitted permission result, whether the permissions were
        // granted or not.
        if (userDataHelper.isLoggedIn()) {
            subscriptions.add(rxPermissions.request(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                    .subscribe(permitted -> usecaseHandler.execute(syncGrasshopperNumberContactUseCase, null)));
        }

    }

    /**
     * Strips the scheme and encoded spaces from the data URI. For example, "tel:555%20123" becomes
     * "555123". Returns null when the intent has no data.
     */
    private String getNumberFromIntent(Intent intent) {
        Uri dataUri = intent.getData();

        if (dataUri == null)
            return null;

        return dataUri.toString().replaceAll("tel:", "").replaceAll("%20", "");
    }
    /**
     * Builds the default history. An outgoing-call intent with no call already in progress starts
     * directly on the call screen. Everything else starts on a splash screen that wraps the action
     * screen. After a restore, a logged-in user also gets HomeScreen pushed above the splash
     * screen. A retained non-configuration instance or saved bundle passed to FlowDelegate can
     * take the place of this history.
     */
    private FlowDelegate createFlowSupport(Bundle savedInstanceState) {
        FlowDelegate.NonConfigurationInstance nonConfig =
                (FlowDelegate.NonConfigurationInstance) getLastCustomNonConfigurationInstance();

        History history;
        if (OUTGOING_CALL_ACTION.equals(getIntent().getAction()) && !voipHelper.isCallInProgress()) {
            history = History.single(getVoipScreen(getIntent()));
        } else if (getIntent().getStringExtra(INCOMING_VOIP_CALL_JSON) != null) {
            history = History.single(new SplashScreen(getActionScreen(getIntent())));
        } else {
            if (savedInstanceState == null) {
                history = History.single(new SplashScreen(getActionScreen(getIntent())));
            } else {
                history = History.single(new SplashScreen(getActionScreen(getIntent())));
                if (history.top() instanceof SplashScreen) {
                    if (userDataHelper.isLoggedIn()) history = history.buildUpon().push(new HomeScreen()).build();
                }
            }
        }

        try {
            return FlowDelegate.onCreate(
                    nonConfig,
                    getIntent(),
                    savedInstanceState,
                    new GsonParceler(new Gson()),
                    history,
                    this
            );
        } catch (Exception e) {
            // If restoring from the saved bundle throws, the delegate is created again without the
            // bundle, so the app falls back to the history built above.
            return FlowDelegate.onCreate(
                    nonConfig,
                    getIntent(),
                    null,
                    new GsonParceler(new Gson()),
                    history,
                    this
            );
        }
    }

    /**
     * Maps an intent to the screen it asks for, or returns null when nothing matches. Actions are
     * checked before extras, so an intent with a message action and a call extra opens chat.
     * Several branches also track events, clear stored preferences or change window flags.
     */
    private Path getActionScreen(Intent intent) {
        Path actionScreen = null;
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action) ||
                Intent.ACTION_DIAL.equals(action) ||
                Intent.ACTION_CALL.equals(action)) {
            // DIALER is an enum constant, so the keypad screen set here, with its prefilled
            // number, stays attached to that tab for every later HomeScreen built on DIALER.
            HomeScreen.Tab.DIALER.setTabScreen(new KeypadScreen(getNumberFromIntent(intent)));
            actionScreen = new HomeScreen(HomeScreen.Tab.DIALER);
        } else if (MESSAGE_INTENT.equals(action)) {
            if (!unifiedViewFlag.isUnifiedViewEnabled()) {
                trackEvent.invoke(EventType.SMS_NOTIFICATION_CLICK);
                actionScreen = new ChatScreen(intent.getStringExtra(MESSAGE_TARGET_PHONE), intent.getStringExtra(MESSAGE_GH_NUMBER));
            } else {
                trackEvent.invoke(EventType.UNIFIED_VIEW_OPENED_FROM_SMS_NOTIFICATION);
                actionScreen = new ConversationDetailsScreen(intent.getStringExtra(MESSAGE_TARGET_PHONE), intent.getStringExtra(MESSAGE_GH_NUMBER));
            }
        } else if (INBOX_INTENT.equals(action)) {
            trackEvent.invoke(unifiedViewFlag.isUnifiedViewEnabled() ? EventType.UNIFIED_VIEW_OPENED_FROM_VOICEMAIL_NOTIFICATION : EventType.INBOX_NOTIFICATION_CLICK);
            clearInboxPref();
            actionScreen = new HomeScreen(HomeScreen.Tab.CALLS);
            // The cast relies on a HomeScreen built on Tab.CALLS exposing a CallsTabPresenter as
            // its tab screen. The mode is changed on that presenter, and then the presenter is put
            // back on the screen.
            CallsTabPresenter presenter = (CallsTabPresenter) ((HomeScreen) actionScreen).getTabScreen();
            presenter.setCurrentMode(CallsTabPresenter.CallsTabMode.VOICEMAIL_LIST);
            ((HomeScreen) actionScreen).setTabScreen(presenter);
        } else if (HISTORY_INTENT.equals(action)) {
            Timber.d("History: getActionScreen: %s", action);
            trackEvent.invoke(unifiedViewFlag.isUnifiedViewEnabled() ? EventType.UNIFIED_VIEW_OPENED_FROM_CALLS_NOTIFICATION : EventType.HISTORY_NOTIFICATION_CLICK);
            clearInboxPref();
            actionScreen = new HomeScreen(HomeScreen.Tab.CALLS);
            CallsTabPresenter presenter = (CallsTabPresenter) ((HomeScreen) actionScreen).getTabScreen();
            presenter.setCurrentMode(CallsTabPresenter.CallsTabMode.HISTORY_LIST);
            ((HomeScreen) actionScreen).setTabScreen(presenter);
        } else if (intent.hasExtra(INCOMING_VOIP_CALL_JSON)) {
            // Lets the incoming-call screen turn the display on and show above the lock screen.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            String voipCallJson = intent.getStringExtra(INCOMING_VOIP_CALL_JSON);
            PubNubVoipModel voipModel = gson.fromJson(voipCallJson, PubNubVoipModel.class);
            // Returns straight away and passes the intent action through to the call screen.
            return new VoipScreen(voipModel, action);
        } else if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            // EXTRA_STREAM can hold one Uri or a list of them. Only the first Uri in a list is
            // used. When neither form yields a Uri, null is passed on to FileUtil.getPath.
            Uri uri = null;
            Object extra = intent.getExtras().get(Intent.EXTRA_STREAM);
            if (extra instanceof Uri) {
                uri = (Uri) extra;
            } else if (extra instanceof List) {
                List<Object> extras = (List<Object>) extra;
                if (!extras.isEmpty() && extras.get(0) instanceof Uri) {
                    uri = (Uri) extras.get(0);
                }
            }
            actionScreen = new ChatScreen(FileUtil.getPath(getApplication(), uri));
        }
        return actionScreen;
    }

    /**
     * Deletes the list stored under the "inbox" key. It runs whenever the app opens from a
     * voicemail or history notification.
     */
    private void clearInboxPref(){
        rxPreferences.getList(INBOX_INTENT, String.class).delete();
    }

    /**
     * Routes intents that arrive while the activity is running. setIntent comes first so that
     * later getIntent calls see the new intent. Screen changes happen only for a logged-in user.
     * Any exception during routing is logged, and the intent is then dropped.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.d("onNewIntent: %s", intent);
        if(intent != null){
            dynamicLink = intent.getData();
            Timber.d("onNewIntentData: %s", dynamicLink);
        } else {
            dynamicLink = null;
        }

        setIntent(intent);
        flowSupport.onNewIntent(intent);
        try {
            Path actionScreen = null;

            if (userDataHelper.isLoggedIn()) {
                // A recognised link replaces the top with a HomeScreen built from the link. An
                // instant-response link also launches the welcome activity over it.
                if (dynamicLink != null && (dynamicLink.toString().contains(DOMAIN) || dynamicLink.toString().contains(TEST_DOMAIN))) {
                    if (dynamicLink.toString().toLowerCase().contains(INSTANT_RESPONSE_DYN_LINK_PATH)) {
                        Intent createStartIntent = WelcomeActivity.createStartIntent(this);
                        startActivity(createStartIntent);
                    }
                    Flow.get(this).set(new HomeScreen(dynamicLink));
                } else if (OUTGOING_CALL_ACTION.equals(intent.getAction())) {
                    // Flow.set puts the call screen on top of the current history instead of
                    // replacing the whole history.
                    Flow.get(this).set(getVoipScreen(intent));
                } else if (!Intent.ACTION_VIEW.equals(intent.getAction()) &&
                        !Intent.ACTION_DIAL.equals(intent.getAction()) &&
                        !Intent.ACTION_CALL.equals(intent.getAction())) {
                    actionScreen = getActionScreen(intent);
                    if (actionScreen != null) {
                        History.Builder builder = History.emptyBuilder();
                        if (!(actionScreen instanceof HomeScreen)) {
                            HomeScreen.Tab tab = HomeScreen.Tab.getCorrespondingTab(actionScreen, unifiedViewFlag.isUnifiedViewEnabled());
                            if (tab == null) tab = HomeScreen.Tab.CONTACTS;
                            builder.push(new HomeScreen(tab));
                        }
                        builder.push(actionScreen);
                        Flow.get(this).
                                setHistory(builder.build(), Flow.Direction.REPLACE);
                    }
                } else {
                    // For view, dial and call, getActionScreen always returns a HomeScreen on
                    // DIALER. The inner check is then false, and the history becomes that single
                    // screen.
                    actionScreen = getActionScreen(intent);
                    if (actionScreen != null) {
                        History.Builder builder = History.emptyBuilder();
                        if (!(actionScreen instanceof HomeScreen)) {
                            HomeScreen.Tab dialer = HomeScreen.Tab.DIALER;
                            HomeScreen.Tab.DIALER.setTabScreen(new KeypadScreen(getNumberFromIntent(intent)));
                            builder.push(new HomeScreen(dialer));
                        }
                        builder.push(actionScreen);
                        Flow.get(this).
                                setHistory(builder.build(), Flow.Direction.REPLACE);
                    }
                }
            }
        } catch (Exception e) {
            Timber.d(e, "");
        }
    }

    /**
     * Builds an outgoing-call screen from the name and number extras and the saved outgoing
     * number. An extra that is missing is passed along as null.
     */
    public VoipScreen getVoipScreen(Intent intent) {
        final String targetNumber = intent.getStringExtra(BaseActivity.TARGET_NUMBER_KEY);
        final String targetName = intent.getStringExtra(BaseActivity.NAME_KEY);
        return new VoipScreen(targetName, targetNumber, AppSettings.loadOutGoingNumber(this));
    }

    /**
     * Exceptions from super and from the Flow resume are logged and swallowed, so resuming carries
     * on. For a logged-in user, it either runs a full settings sync or fetches user details, then
     * asks for onboarding progress.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (IllegalArgumentException e) {
            Logging.logError(e.getMessage());
        }
        try {
            flowSupport.onResume();
        } catch (StackOverflowError ignore) {
            Logging.logError("Exception in flowSupport.onResume ");
        }
        syncPopupHelper.onResume();
        // Recomputed on every resume because onPause forced the flag to false. It stays false
        // until the first dispatch sets updatedScreen.
        chatScreenInFrontOf = updatedScreen != null && updatedScreen.getClass() == ChatScreen.class;
        if (makeCallHelper != null) makeCallHelper.onResume(BaseActivity.this);

        if (userDataHelper != null && userDataHelper.isLoggedIn()) {
            // A full sync runs only when the app was installed from an update and texting access
            // is not yet supported. Every other resume fetches user details, which the
            // subscription below watches for a changed product GUID.
            if (activityHelper.isInstallFromUpdate() && !userDataHelper.isAccessPointTextingAccessSupported()) {
                syncPipe.send(new SyncUserSettingsCommand());
            } else {
                GetUserDetailsAction getUserDetailsAction = new GetUserDetailsAction();
                getUserDetailsPipe.send(getUserDetailsAction);
            }
            userDataHelper.fetchRubyUsageIfNeeded();
        }

        // Subscribed on every resume and released on pause. A changed product GUID logs the user
        // out, then shows the multiple-sign-in dialog on the UI thread.
        resumeSubscriptions.add(getUserDetailsPipe.observe()
                .filter(a -> a.action.isProductGuidChanged())
                .subscribe(a -> {
                    logoutOnErrorStatus();
                    runOnUiThread(() -> multipleSignInUtil.showMultipleSignInDialog());
                }, e -> Timber.d(e, "BaseActivity::getUserDetailsPipe")));

        if (userDataHelper != null && userDataHelper.isLoggedIn()) {
            GetUserOnboardingProgressAction onboardingProgressAction = new GetUserOnboardingProgressAction();
            userOnboardingProgressActionPipe.send(onboardingProgressAction);
        }
        // Only actions flagged to alert on failure pass the filter, and then only a FAIL state
        // shows the popup. The switch to the main thread comes first because the popup touches
        // views.
        resumeSubscriptions.add(savePushSettingsPipe.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(a -> a.action.getShowAlertOnFail())
                .subscribe(a -> {
                    if (a.status.equals(ActionState.Status.FAIL)) {
                        popupPresenter.show(new Confirmation.Builder(this)
                                .setBody(R.string.pubsubpush_failed)
                                .setPositive(R.string.ok)
                                .build());
                    }
                }, e -> Timber.e(e, "PubSubPush Exception")));
        if (userDataHelper!= null && userDataHelper.isContactsOptionInNativeOnboarding()){
            checkOnboardingContactPickerIntent();
        }
    }

    // Handles when returning from PickerActivity during onboarding, to update next setup step
    private void checkOnboardingContactPickerIntent() {
        if (userDataHelper.isLoggedIn() && !userDataHelper.getUpdatedUserSetupStatus()) {
            String key = PickerActivity.PICKER_ACTIVITY_INTENT_KEY_ONBOARDING;
            String val = PickerActivity.class.toString();
            Intent pickerActivityIntent = getIntent();
            if (pickerActivityIntent != null && pickerActivityIntent.hasExtra(PickerActivity.PICKER_ACTIVITY_INTENT_KEY_ONBOARDING)) {
                userDataHelper.setWelcomeBusinessContactsShownOnce(true);
                if (pickerActivityIntent.getStringExtra(key).equals(val + PickerActivity.PICKER_ACTIVITY_END_BY_ADDCONTACTS)) {
                    userDataHelper.setWelcomeBusinessContactsShown(true);
                    SharedData.singleton().signinSteps.setCurrentStep(SigninSteps.SETUP_STEPS.SETUP_WELCOME_BUSINESS_CONTACTS);
                    userDataHelper.showNextUserSetupScreen(SigninSteps.SETUP_STEPS.SETUP_WELCOME_BUSINESS_CONTACTS,
                            Flow.get(this), activityHelper.getActivity());
                } else if (pickerActivityIntent.getStringExtra(key).equals(val + PickerActivity.PICKER_ACTIVITY_END_BY_BACKARROW)) {
                    SharedData.singleton().signinSteps.setCurrentStep(SigninSteps.SETUP_STEPS.SETUP_PHONE_NUMBER);
                    userDataHelper.showNextUserSetupScreen(SigninSteps.SETUP_STEPS.SETUP_PHONE_NUMBER,
                            Flow.get(this), activityHelper.getActivity());

                }
                // Overwriting the value with an empty string means neither ending marker matches
                // on the next resume, so the setup step is not repeated.
                pickerActivityIntent.putExtra(key, "");    // clean up the intent
            }
        }
    }

    /**
     * Local sign-out runs whether or not the remote logout succeeds: an error is turned into a
     * null item. Then, on the main thread, the helper is destroyed, user data cleared, the
     * keyboard hidden, and the history replaced by SignInScreen alone. Several triggers can call
     * this method.
     */
    private void logoutOnErrorStatus() {
        try {
            logoutPubNub()
                    .onErrorResumeNext(Observable.just(null))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> {
                        pubNubMAPIHelper.destroy();
                        clearUserData();
                        hideKeyboard();
                        Flow.get(BaseActivity.this).setHistory(History.single(new SignInScreen()), Flow.Direction.REPLACE);
                    }, e -> Timber.d(e, "logoutOnErrorStatus::logoutPubNub"));
        } catch (Exception e) {
            Logging.logInfo("Exception during logoutOnErrorStatus " + e.getMessage());
        }
    }

    /**
     * Clears the session's state in order: the notification, the login, the VoIP helper, the inbox
     * and call caches, the stored user details, and the survey properties.
     */
    private void clearUserData() {
        notificationManager.cancel(1001);
        userDataHelper.logout();
        voipHelper.destroy();
        inboxRepository.clear();
        historyCallCache.clear();
        userDataHelper.clearFullUserDetails();
        qualtricsManager.resetAllProperties();
    }

    /**
     * Merging with an 8-second interval and taking one item caps the wait. For example, a logout
     * that emits after 2 seconds passes its own item, while one that hangs or completes without
     * emitting is cut off by the interval's first tick at 8 seconds.
     */
    private Observable<Object> logoutPubNub() {
        return pubNubMAPIHelper.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .mergeWith(Observable.interval(8, TimeUnit.SECONDS))
                .take(1);
    }

    /**
     * Tears down what onResume set up, in reverse: the resume subscriptions, the sync popup
     * helper, the chat flag, the keyboard and the call helper. super.onPause runs last.
     */
    @Override
    public void onPause() {
        flowSupport.onPause();
        resumeSubscriptions.clear();
        syncPopupHelper.onPause();
        chatScreenInFrontOf = false;
        hideKeyboard();
        if (makeCallHelper != null) makeCallHelper.onPause();
        super.onPause();
    }

    /**
     * The no-internet helper is attached to the snackbar container while the activity is started
     * and detached again in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        FrameLayout layout = (FrameLayout) findViewById(R.id.snackbar_container);
        noInternetHelper.attach(layout);
        qualtricsManager.resetInAppTime();
    }

    @Override
    public void onStop() {
        noInternetHelper.detach();
        super.onStop();
    }

    /**
     * Flow's services are looked up first so that Flow.get(this) works. Before createFlowSupport
     * has run, flowSupport is null and only platform services are returned.
     */
    @Override
    public Object getSystemService(String name) {
        Object service = flowSupport != null ? flowSupport.getSystemService(name) : null;
        return service == null ? super.getSystemService(name) : service;
    }

    /**
     * Each save step has its own try block, so a failure in the Flow state does not stop the
     * Mortar bundle from being saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            flowSupport.onSaveInstanceState(outState);
        } catch(RuntimeException e) {
            Timber.e(e);
        }

        try {
            BundleServiceRunner.getBundleServiceRunner(this).onSaveInstanceState(outState);
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    /**
     * This return value is what createFlowSupport reads back through
     * getLastCustomNonConfigurationInstance after a configuration change.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return flowSupport.onRetainNonConfigurationInstance();
    }

    /**
     * Back presses go first to the container's views, then to Flow's history. The default
     * behaviour, which finishes the activity, runs only when neither of them handles the press.
     */
    @Override
    public void onBackPressed() {
        if (PresentaBackSupport.onBackPressed(activityHelper.getContainer())) {
            hideKeyboard();
            return;
        }

        if (flowSupport.onBackPressed()) {
            hideKeyboard();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Uses the root view's window token, so it works without knowing which view has focus. An
     * IllegalArgumentException from the input manager is logged instead of thrown.
     */
    private void hideKeyboard() {
        IBinder token = getWindow().getDecorView().getRootView().getWindowToken();
        try {
            imm.hideSoftInputFromWindow(token, 0);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
        }
    }

    /**
     * Views are dropped from both presenters and the long-lived subscriptions cleared before super
     * tears down the scope.
     */
    @Override
    public void onDestroy() {
        activityResult.dropView(this);
        popupPresenter.dropView(confirmer);
        subscriptions.clear();
        super.onDestroy();
    }

    /**
     * Checks that some activity can handle the intent before starting it, and shows a toast when
     * none can. Any exception while starting is swallowed. handleDynamicLink and onNewIntent start
     * the welcome activity through this override too.
     */
    @Override public void startActivity(Intent intent) {
        try {
            if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                super.startActivity(intent);
            } else{
                toastHelper.showStatusToast(Toast.LENGTH_SHORT, R.string.no_activities);
            }
        } catch (Exception ee) {
        }
    }

    /**
     * Returns the scope field inherited from MortarScopeActivity.
     */
    @Override public MortarScope getMortarScope() {
        return activityScope;
    }

    @Override public void startActivityForResult(Intent intent, int requestCode) {
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception ee) {

        }
    }

    /**
     * A successful web onboarding result moves setup past the call-experience step and is not
     * forwarded to the presenter. Every other result is forwarded. A PSTN call result also adds
     * one to the survey event count first.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle ending of the call experience setup screen.
        if (requestCode == WebPageOnboardingActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            userDataHelper.showNextUserSetupScreen(SigninSteps.SETUP_STEPS.SETUP_WELCOME_CALL_EXPERIENCE, Flow.get(this),
                    activityHelper.getActivity());
        } else {
            if (requestCode == MakeCallHelper.PSTN_REQUEST_CODE){
                qualtricsManager.increaseTotalEvents();
            }
            activityResult.onActivityResultReceived(requestCode, resultCode, data);
        }
    }

    /**
     * Satisfies ActivityResultPresenter.View by returning this activity as its context.
     */
    @Override public Context getActivity() {
        return this;
    }
}
