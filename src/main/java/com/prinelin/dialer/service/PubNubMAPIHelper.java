/*
 * Keeps the app's PubNub subscription alive and turns incoming JSON payloads into typed models for
 * the rest of the app. The constructor injects through the app's Dagger component, builds a
 * PubNubWrapper from stored MAPI keys, and wires Janet pipes: a successful auth initialises the
 * wrapper with the filtered granted channels, a token refresh or saved access points trigger auth
 * or resubscribe, and a VoIP toggle triggers auth again. PubNub calls status() and message() on
 * this listener. status() switches BackgroundRefreshMAPI on or off, while message() parses
 * payloads and posts them on the main thread into two PublishSubjects, exposed by observeMessages
 * and observeSilentMessages. Preferences hold the shared state: granted channels, refresh start
 * time and registered cell number.
 */
package com.prinelin.dialer.service;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.dacmobile.SharedData;
import com.common.entities.APIUserDetails;
import com.common.entities.PubNubAuth;
import com.f2prateek.rx.preferences.Preference;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.receiver.BackgroundRefreshMAPI;
import com.prinelin.dialer.receiver.BackgroundRefreshWrapper.BackgroundRefreshType;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.api.SavePushSettingsAction;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.command.GetCallHistoryCommand;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.dialer.service.command.PubNubAuthCommand;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.model.pubnub.PubNubAuthData;
import com.prinelin.dialer.service.model.pubnub.PubNubContactData;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageModel;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageType;
import com.prinelin.dialer.service.model.pubnub.PubNubProfileRefresh;
import com.prinelin.dialer.service.util.NetworkHelper;
import com.prinelin.dialer.service.util.RxUtil;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.StringUtils;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.enums.PNStatusCategory;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult;
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult;
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.pubnub.api.models.consumer.pubsub.PNSignalResult;
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult;
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult;

import dagger.Lazy;

import io.techery.janet.ActionPipe;
import io.techery.janet.helper.ActionStateToActionTransformer;
import io.techery.presenta.mortar.DaggerService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class PubNubMAPIHelper extends SubscribeCallback {
    public static final String TAG = PubNubMAPIHelper.class.getSimpleName();
    /**
     * isSupportedType rejects these types, so observeMessages never delivers them, even when they
     * arrive over PubNub or through eventEmitter.
     */
    public static final List<PubNubMessageType> IGNORED_TYPES = Arrays.asList(
            PubNubMessageType.NOTE, PubNubMessageType.MESSAGE_FLAG, PubNubMessageType.MOVED_FAX, PubNubMessageType.MISSED);

    @Inject
    Application app;
    @Inject
    ActionPipe<PubNubAuthCommand> authActionPipe;
    @Inject
    ActionPipe<SyncUserSettingsCommand> syncPipe;
    @Inject
    ActionPipe<GetCallHistoryCommand> getCallHistoryPipe;
    @Inject
    ActionPipe<GetContactsFromTimeAction> getContactsFromTimeAction;
    @Inject
    Lazy<InboxRepository> inboxRepositoryLazy;
    @Inject
    RxPreferences preferences;
    @Inject
    Gson gson;
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    ActionPipe<RefreshTokenAction> refreshTokenPipe;
    @Inject
    ActionPipe<RefreshTokenAction> refreshTokenAction;
    @Inject
    ActionPipe<SavePushSettingsAction> disablePushActionAction;
    @Inject
    SharedData sharedData;
    @Inject
    NetworkHelper networkHelper;
    @Inject
    ActionPipe<SaveSyncAccessPoints> saveSyncAccessPointsActionPipe;
    @Inject
    PutContactUsecase putContactUsecase;
    @Inject
    Lazy<ConversationsRepository> conversationsRepositoryLazy;
    @Inject
    TrackEventCase trackEvent;
    @Inject
    ActionPipe<SyncUserSettingsCommand> syncPipeAfterOnboarding;
    @Inject
    ActionPipe<GetUserOnboardingProgressAction> getUserOnboardingProgressActionActionPipe;

    public final PubNubWrapper pubNubWrapper;
    public final BackgroundRefreshMAPI backgroundRefresh;
    /**
     * Typed messages, both parsed from PubNub payloads that carry a type and pushed in through
     * eventEmitter; onNext is always posted through handler, so subscribers get items on the main
     * thread.
     */
    public final PublishSubject<PubNubMessageModel> subject;
    /**
     * Payloads with no message type but with an operation type land here; they are read by
     * observeSilentMessages.
     */
    public final PublishSubject<PubNubContactData> contactSubject;

    public final Handler handler;
    /**
     * Holds 0 while background refresh is disabled, otherwise the wall-clock millis at which the
     * last refresh schedule started.
     */
    public final Preference<Long> prefStartTime;
    /**
     * Written on every successful auth; resubscribe rebuilds its channel list from this stored
     * value rather than asking the server again.
     */
    public final Preference<List<String>> grantedChannels;
    /**
     * Reads "not_registered" until the first successful auth stores the user's cell number.
     */
    public final Preference<String> registeredCellNumber;
    /**
     * Any change after subscription triggers a new auth.
     */
    public final Preference<Boolean> voipPref;


    /**
     * Injection must run first, because every following line reads injected fields such as
     * preferences and the pipes.
     */
    public PubNubMAPIHelper(final Application application) {
        ((AppComponent) DaggerService.getDaggerComponent(application)).inject(this);

        backgroundRefresh = new BackgroundRefreshMAPI();

        subject = PublishSubject.create();
        contactSubject = PublishSubject.create();

        prefStartTime = preferences.getLong("refresh_start_time");
        grantedChannels = preferences.getList("granted_channels", String.class);
        registeredCellNumber = preferences.getString("registered_cell_number", "not_registered");
        voipPref = preferences.getBoolean("voip_enabled");

        // The wrapper is created from the MAPI push channels and keys read from preferences,
        // before any auth has run in this instance.
        PubNubAuthData pubNubAuthData = new PubNubAuthData();
        pubNubAuthData.setPushChannelsPref(preferences.getList("pub_nub_push_mapi_channels", String.class));
        pubNubAuthData.setSubscribeKeyPref(preferences.getString("pub_nub_subscribe_mapi_key"));
        pubNubAuthData.setPublishKeyPref(preferences.getString("publish_key_mapi"));
        pubNubAuthData.setAuthKeyPref(preferences.getString("pub_nub_auth_mapi_key"));

        pubNubWrapper = new PubNubWrapper(application, pubNubAuthData);
        pubNubWrapper.addListener(this);

        // Each action state is logged before ActionStateToActionTransformer, which passes on only
        // successful actions and turns a failure into the error handler below; onBackpressureDrop
        // discards states when the subscriber falls behind.
        authActionPipe
                .observe()
                .onBackpressureDrop()
                .doOnNext(action -> pubNubWrapper.logAuthStatus(action.status))
                .compose(new ActionStateToActionTransformer<>())
                .subscribe(action -> {
                    final PubNubAuth pubNubAuth = action.getResult();

                    // All three keys must be non-empty; for example, an auth key with an empty
                    // subscribe key counts as not authenticated and only schedules a retry every
                    // minute.
                    final boolean isAuthenticated = !StringUtils.isEmpty(pubNubAuth.getAuthKey())
                            && !StringUtils.isEmpty(pubNubAuth.getPublishKey())
                            && !StringUtils.isEmpty(pubNubAuth.getSubscribeKey());

                    if (isAuthenticated) {
                        // The granted channels are stored before init, so a later resubscribe uses
                        // the same list the wrapper was started with.
                        grantedChannels.set(pubNubAuth.getGrantedChannels());
                        registeredCellNumber.set(userDataHelper.getMyCellNumber());

                        final List<String> channelsToSubscribe = getChannelsToSubscribe(pubNubAuth.getGrantedChannels());
                        System.out.println("channels = " + channelsToSubscribe);
                        pubNubWrapper.init(pubNubAuth, channelsToSubscribe);
                    } else {
                        startBackgroundRefresh(BackgroundRefreshType.INTERVAL_MINUTE);
                    }
                }, throwable -> {
                    // Only HTTP 401 and 500 schedule the one-minute background refresh; any other
                    // error code, or a non-HTTP error, is only logged.
                    int errorCode = networkHelper.getRequestErrorCode(throwable);

                    switch (errorCode) {
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                            startBackgroundRefresh(BackgroundRefreshType.INTERVAL_MINUTE);
                            break;
                    }
                    Timber.e(throwable);
                });

        // A new token needs a fresh PubNub auth; an unchanged token only resubscribes, and
        // resubscribe itself falls back to auth when the wrapper is not alive.
        refreshTokenPipe.observeSuccess()
                .observeOn(RxUtil.getScheduler())
                .subscribe(refreshToken -> {
                    if (refreshToken.isNewToken()) {
                        auth();
                    } else {
                        resubscribe();
                    }
                }, throwable -> Timber.d(throwable, "refreshTokenPipe::subscribe"));
        saveSyncAccessPointsActionPipe.observeSuccess()
                .observeOn(RxUtil.getScheduler())
                .subscribe(syncAccessPoints -> {
                    System.out.print("Output saveSyncAccessPointsActionPipe");
                    resubscribe();
                }, throwable -> Timber.d(throwable, "saveSyncAccessPointsActionPipe"));
        // skip(1) drops the value emitted at subscription time, so only a real change of the VoIP
        // setting triggers auth.
        voipPref
                .asObservable()
                .skip(1)
                .subscribe(aBoolean -> {
                    auth();
                }, throwable -> Timber.d(throwable, "voipPref"));
        // Subscribes the profile-refresh and contact-sync handlers now, before the wrapper can
        // deliver messages; PublishSubject would not replay earlier items.
        initObservers();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Logs out first, then auth() sends a new auth command only if hasFullUserDetails passes;
     * otherwise the wrapper stays logged out.
     */
    public void refresh() {
        pubNubWrapper.logout();
        auth();
    }

    /**
     * The token check runs once, when this method is called, not at subscription. The observable
     * emits a single null either way: a failure of the push-settings action is replaced by null,
     * so the wrapper logout in doOnNext still runs.
     */
    public final Observable disableAllPushChannels() {
        return Observable.just(isTokenValid())
                .observeOn(RxUtil.getScheduler())
                .flatMap(isTokenValid -> {
                    Observable observable;
                    if (isTokenValid) {
                        observable =
                                disablePushActionAction
                                        .createObservableResult(new SavePushSettingsAction(true))
                                        .onErrorResumeNext(Observable.just(null));
                    } else {
                        observable = Observable.just(null);
                    }
                    return observable.doOnNext(o -> pubNubWrapper.logout());
                });

    }

    /**
     * With a live wrapper, this rebuilds the channel list from the stored grants and excludes the
     * current exclusion list; with a dead wrapper, it falls back to a full auth.
     */
    private void resubscribe() {
        if (pubNubWrapper.isAlive()) {
            final List<String> channels = getChannelsToSubscribe(grantedChannels.get());
            pubNubWrapper.resubscribe(channels);
        } else {
            auth();
        }
    }

    /**
     * Does nothing silently when user details or the token are missing, so callers such as refresh
     * and resubscribe may end with no subscription.
     */
    private void auth() {
        if (hasFullUserDetails()) {
            final PubNubAuthCommand pubNubAuthCommand = new PubNubAuthCommand();
            authActionPipe.send(pubNubAuthCommand);
        }
    }

    /**
     * Profile refreshes that repeat the previous batch ID are dropped, so a run of messages for
     * one batch syncs settings once. The sync is also skipped while onboarding v4 is still needed.
     */
    public final void initObservers() {
        observeMessages(PubNubMessageType.PROFILE_REFRESH)
                .observeOn(Schedulers.computation())
                .cast(PubNubProfileRefresh.class)
                .distinctUntilChanged(PubNubProfileRefresh::getRefreshBatchID)
                .doOnNext((PubNubProfileRefresh profileRefresh) -> trackEvent
                        .invoke(EventType.PUB_NUB_REFRESH_USER_PROFILE))
                .subscribe(pubNubProfileRefresh -> {
                    if (!userDataHelper.isOnboardingV4needed()) {
                        syncPipe.send(new SyncUserSettingsCommand());
                    }
                }, throwable -> Timber.d(throwable, "initObservers"));
        observeSilentMessages(PubNubMessageType.CONTACT_SYNC)
                .doOnNext(pubNubContactData -> trackEvent.invoke(EventType.PUB_NUB_SYNC_CONTACTS))
                .subscribe(pubNubContactData -> {
                    // The contact sync is forwarded with the payload's fromTime, so contacts are
                    // fetched from that point onward.
                    String fromTime = pubNubContactData.getFromTime();
                    getContactsFromTimeAction
                            .send(new GetContactsFromTimeAction(putContactUsecase, fromTime, true));
                }, throwable -> Timber.d(throwable, "PubnubMAPIHelper::initObservers::observeSilentMessages(ContactSync)"));
    }

    /**
     * All three must hold: the user details have a VpsId, an extension is selected, and the token
     * is valid; a null user details object fails the first check.
     */
    public final boolean hasFullUserDetails() {
        APIUserDetails userDetails = userDataHelper.getUserDetails();
        Object vpsCredentials = userDetails != null ? userDetails.VpsId : null;

        return vpsCredentials != null
                && userDataHelper.getSelectedExtension() != null
                && isTokenValid();
    }

    public boolean isTokenValid() {
        return userDataHelper.getToken().isValid();
    }

    // Drops extension channels whose extension is on the core exclusion list
    public final List<String> getChannelsToSubscribe(final List<String> grantedChannels) {
        // Keeps the order and duplicates of the input. For example, granted
        // ["gh.user-1","gh.ext-A","gh.ext-B"] with A excluded gives ["gh.user-1","gh.ext-B"]; a
        // null list throws at the loop.
        List<String> channelsToSubscribe = new ArrayList<>();
        List<String> excludedExtensions = new ArrayList<>();

        for (UUID extension : (List<UUID>) userDataHelper.loadCoreExclusionExtensionList()) {
            excludedExtensions.add(extension.toString());
        }

        for (String grantedChannel : grantedChannels) {
            if (grantedChannel.startsWith("gh.ext-")) {
                // replaceAll treats "gh.ext-" as a regex and removes every match, not just the
                // prefix. The remainder must then equal UUID.toString() exactly, which is
                // lowercase hex, to be excluded.
                final String extensionUuid = grantedChannel.replaceAll("gh.ext-", "");
                if (!excludedExtensions.contains(extensionUuid)) {
                    channelsToSubscribe.add(grantedChannel);
                }
            } else {
                channelsToSubscribe.add(grantedChannel);
            }
        }
        return channelsToSubscribe;
    }

    @Override
    public void status(PubNub pubnub, PNStatus status) {
        // Only a connected category without an error counts as established; error categories from
        // PubNubWrapper tear down and retry, and any other status is only logged.
        final PNStatusCategory statusCategory = status.getCategory();

        final boolean isErrorStatus = status.isError();

        final boolean isErrorCategory = PubNubWrapper.ERROR_CATEGORIES.contains(statusCategory);

        final boolean isConnectionEstablished = PNStatusCategory.PNConnectedCategory == statusCategory
                && !isErrorStatus;
        Timber.i("PubNubMAPIHelper " + "status category : " + statusCategory
                + " | status operation : " + status.getOperation()
                + " = error " + isErrorStatus
                + " | affectedChannels" + status.getAffectedChannels());

        // On connect, call history and inbox messages are fetched to fill gaps, and background
        // refresh is disabled, which also stores 0 as the start time.
        if (isConnectionEstablished) {
            getCallHistoryPipe.send(new GetCallHistoryCommand());
            inboxRepositoryLazy.get().fetchMessages().subscribe(() -> {
                // Do not need do anything on complete
            }, Timber::e);
            startBackgroundRefresh(BackgroundRefreshType.DISABLED);
        } else if (isErrorCategory) {
            // The isRunning check makes a burst of error statuses destroy the wrapper and schedule
            // the retry only once, until that refresh stops running.
            if (!backgroundRefresh.isRunning(app)) {
                pubNubWrapper.destroy();
                trackEvent.invoke(EventType.PUB_NUB_API_CONNECTION_ERROR);
                startBackgroundRefresh(BackgroundRefreshType.INTERVAL_MINUTE);
            }
        }
    }

    /**
     * Stores 0 for DISABLED and the current millis otherwise, then hands the type to
     * BackgroundRefreshMAPI.
     */
    private void startBackgroundRefresh(BackgroundRefreshType type) {
        final long startTime = BackgroundRefreshType.DISABLED == type ? 0 : System.currentTimeMillis();
        prefStartTime.set(startTime);
        BackgroundRefreshMAPI.start(app, type);
    }

    @Override
    public void message(PubNub pubnub, PNMessageResult pnMessageResult) {
        JsonElement element = pnMessageResult.getMessage();

        Timber.i("message received channelId: " + pnMessageResult.getChannel() + ", message: " + element);
        try {
            String jsonString;
            // A JSON string primitive holds the JSON text itself and is unwrapped with
            // getAsString; objects are serialised back to text so both shapes are parsed the same
            // way.
            if (element.isJsonPrimitive()) {
                jsonString = element.getAsString();
            } else {
                jsonString = element.toString();
            }

            if (TextUtils.isEmpty(jsonString)) {
                return;
            }

            // Parsing is done in two passes: the base model is read to find the type, then the
            // payload is re-read as that type's class. A payload with neither a type nor an
            // operation type is dropped without a log.
            if (gson.fromJson(jsonString, PubNubMessageModel.class).getType() != null) {

                PubNubMessageType type = gson.fromJson(jsonString, PubNubMessageModel.class).getType();

                PubNubMessageModel pubNubMessageModel =
                        (PubNubMessageModel) gson.fromJson(jsonString, type.getClassType());

                pubNubMessageModel.setChannelId(pnMessageResult.getChannel());

                // Posting to the main looper puts delivery to subscribers on the main thread,
                // whatever thread PubNub calls from.
                handler.post(() -> {
                    subject.onNext(pubNubMessageModel);
                });
                // Every typed message also resubscribes, or authenticates if the wrapper is dead;
                // contact payloads do not.
                resubscribe();
            } else if (gson.fromJson(jsonString,
                    PubNubContactData.class).getOperationType() != null) {

                PubNubMessageType type = gson.fromJson(jsonString,
                        PubNubContactData.class).getOperationType();

                PubNubContactData pubNubMessageModel =
                        (PubNubContactData) gson.fromJson(jsonString, type.getClassType());

                handler.post(() -> {
                    contactSubject.onNext(pubNubMessageModel);
                });
            }
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    /**
     * A null or empty type list means all types. Consecutive equal models are dropped before type
     * filtering, and ignored types are always removed.
     */
    public Observable<PubNubMessageModel> observeMessages(PubNubMessageType... pubNubMessageTypes) {
        return subject
                .onBackpressureDrop()
                .doOnError(throwable -> Timber.d(throwable, "observeMessages"))
                .distinctUntilChanged()
                .filter(pubNubMessageModel -> pubNubMessageTypes == null || pubNubMessageTypes.length == 0
                        || Arrays.asList(pubNubMessageTypes).contains(pubNubMessageModel.getType()))
                .filter(PubNubMAPIHelper::isSupportedType);
    }

    /**
     * Same filtering as observeMessages but over contact payloads, matched on the operation type,
     * with no ignored-type filter.
     */
    public Observable<PubNubContactData> observeSilentMessages(PubNubMessageType... pubNubMessageTypes) {
        return contactSubject
                .onBackpressureDrop()
                .doOnError(throwable -> Timber.d(throwable, "observeSilentMessages"))
                .distinctUntilChanged()
                .filter(pubNubContactData -> pubNubMessageTypes == null || pubNubMessageTypes.length == 0
                        || Arrays.asList(pubNubMessageTypes).contains(pubNubContactData.getOperationType()));
    }

    public static boolean isSupportedType(PubNubMessageModel pubNubMessageModel) {
        return !IGNORED_TYPES.contains(pubNubMessageModel.getType());
    }

    /**
     * Once push channels are disabled and the wrapper is logged out, background refresh is turned
     * off and its start time is reset to 0.
     */
    public Observable logout() {
        return disableAllPushChannels()
                .doOnNext(o -> startBackgroundRefresh(BackgroundRefreshType.DISABLED));
    }

    @Override
    public void presence(PubNub pnObj, PNPresenceEventResult pnPresenceEventResult) {

    }

    public void destroy() {
        pubNubWrapper.destroy();
    }

    public String getRegisteredCellNumber() {
        return registeredCellNumber.get();
    }

    /**
     * The progress action is sent before the success listener subscribes. take(1) ends the
     * listener after the first success seen on that pipe, from any sender, so repeated calls do
     * not pile up listeners.
     */
    public void triggerSyncRefreshAfterOnboarding() {
        getUserOnboardingProgressActionActionPipe.send(new GetUserOnboardingProgressAction());
        getUserOnboardingProgressActionActionPipe.observeSuccess()
                .observeOn(RxUtil.getScheduler())
                .take(1)
                .subscribe(onboardingProgressAction -> {
                    syncPipeAfterOnboarding.send(new SyncUserSettingsCommand());
                }, throwable ->
                        Timber.d(throwable, "getUserOnboardingProgressActionActionPipe"));
    }

    /**
     * Puts a model into the same main-thread stream as parsed PubNub messages, so observers cannot
     * tell the two sources apart; unlike message(), this does not resubscribe.
     */
    public void eventEmitter(PubNubMessageModel pubNubMessageModel) {
        handler.post(() -> {
            subject.onNext(pubNubMessageModel);
        });
    }

    /**
     * Signal, object-metadata, message-action and file events are received but not handled.
     */
    @Override
    public void signal(PubNub pubnub, PNSignalResult pnSignalResult) {

    }

    @Override
    public void uuid(PubNub pubnub, PNUUIDMetadataResult pnUUIDMetadataResult) {

    }

    @Override
    public void channel(PubNub pubnub, PNChannelMetadataResult pnChannelMetadataResult) {

    }

    @Override
    public void membership(PubNub pubnub, PNMembershipResult pnMembershipResult) {

    }

    @Override
    public void messageAction(PubNub pubnub, PNMessageActionResult pnMessageActionResult) {

    }

    @Override
    public void file(PubNub pubnub, PNFileEventResult pnFileEventResult) {

    }
}
