/*
 * Keeps a PubNub subscription for texting alive and turns each incoming PubNub message into local
 * texting and conversation updates. The constructor builds a PubNubWrapper from edge keys and
 * channels stored in preferences and registers itself as its listener. It also reacts to two
 * action pipes: token refreshes lead to `reauth` or `resubscribe`, and saved access points lead to
 * `reauth` when needed. Authentication fetches keys from CoreService and passes them to
 * `pubNubWrapper.init` with channels built from the user's message access points. Status callbacks
 * decide between live updates and a scheduled background refresh. Each message is parsed for the
 * messages tab, for the unified view when its flag is on, and as a conversation event, with
 * results sent to repositories and two PublishSubjects.
 */
package com.prinelin.dialer.service;

import android.app.Application;
import android.text.TextUtils;

import com.common.dacmobile.CoreService;
import com.common.dacmobile.EdgeService;
import com.common.entities.APIAccessPoint;
import com.common.entities.PubNubAuth;
import com.common.message.MessageData;
import com.common.unified_conversations.ArchiveConversationEvent;
import com.common.unified_conversations.DeleteConversationEvent;
import com.common.unified_conversations.UnArchiveConversationEvent;
import com.common.unified_conversations.UndefinedConversationEvent;
import com.common.unified_conversations.UndefinedConversationEventError;
import com.common.unified_conversations.UnifiedConversationEvent;
import com.common.unified_conversations.UnifiedConversationsData;
import com.common.util.DateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.receiver.BackgroundRefreshEDGE;
import com.prinelin.dialer.receiver.BackgroundRefreshWrapper;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.model.pubnub.PubNubAuthData;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageData;
import com.prinelin.dialer.service.model.pubnub.PubNubUnifiedConversationsData;
import com.prinelin.dialer.service.util.NetworkHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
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

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;
import io.techery.presenta.mortar.DaggerService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import sdk.pendo.io.Pendo;

import timber.log.Timber;

public class PubNubEDGEHelper extends SubscribeCallback {

    public final PubNubWrapper pubNubWrapper;
    public final BackgroundRefreshEDGE backgroundRefresh;
    /**
     * Emits each message that reaches `setNewMessage` with a non-null number; `observe()` exposes
     * it on the main thread.
     */
    public final PublishSubject<MessageData> notificationSubject = PublishSubject.create();
    /**
     * Emits each message that `setNewMessageInUnifiedView` handles while the unified view flag is
     * on.
     */
    public final PublishSubject<UnifiedConversationsData> notificationSubjectForUnifiedConversation = PublishSubject.create();
    /**
     * Collects the subscriptions made by `auth`, `refreshConversations` and the per-message
     * lookups in `setNewMessageForMessagesTab`.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    EdgeService edgeService;
    @Inject
    GHMApplication application;
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    NetworkHelper networkHelper;
    @Inject
    RxPreferences preferences;
    @Inject
    TrackEventCase trackEvent;
    @Inject
    ActionPipe<RefreshTokenAction> refreshTokenPipe;
    @Inject
    ActionPipe<SaveSyncAccessPoints> saveSyncAccessPointsPipe;
    @Inject
    Gson gson;
    @Inject
    Janet janet;
    @Inject
    CoreService coreService;
    @Inject
    TextingRepository textingRepository;
    @Inject
    UnifiedViewFlag unifiedViewFlag;

    @Inject
    ConversationsRepository conversationsRepository;

    public PubNubEDGEHelper(Application application) {
        AppComponent daggerComponent = DaggerService.getDaggerComponent(application);
        daggerComponent.inject(this);

        backgroundRefresh = new BackgroundRefreshEDGE();

        // The wrapper starts from the channel list and the subscribe, publish and auth keys last
        // saved in preferences; `auth()` later hands it freshly fetched keys.
        PubNubAuthData pubNubAuthData = new PubNubAuthData();
        pubNubAuthData.setPushChannelsPref(preferences.getList("pub_nub_push_edge_channels", String.class));
        pubNubAuthData.setSubscribeKeyPref(preferences.getString("pub_nub_subscribe_edge_key"));
        pubNubAuthData.setPublishKeyPref(preferences.getString("publish_key_edge"));
        pubNubAuthData.setAuthKeyPref(preferences.getString("pub_nub_auth_edge_key"));
        pubNubWrapper = new PubNubWrapper(application, pubNubAuthData);
        pubNubWrapper.addListener(this);

        // A refresh that produced a new token runs `reauth`, which fetches new keys. An unchanged
        // token only resubscribes, and `resubscribe` itself falls back to `reauth` when the
        // wrapper is not alive.
        refreshTokenPipe
                .observeSuccess()
                .map(RefreshTokenAction::isNewToken)
                .subscribe(isNewToken -> {
                    if (isNewToken) {
                        reauth();
                    } else {
                        resubscribe();
                    }
                });

        // After access points are saved, `reauth` runs only if the wrapper is not alive or
        // `needToSubscribe` reports a difference between the channels computed now and the stored
        // channel list. Otherwise the current subscription is left as it is.
        saveSyncAccessPointsPipe
                .observeSuccess()
                .filter(ob -> !pubNubWrapper.isAlive() ||
                        pubNubWrapper.needToSubscribe(getAccessPointList(), preferences.getList("pub_nub_push_edge_channels", String.class).get()))
                .subscribe(ob -> reauth(),
                        e -> Timber.d(e, "saveSyncAccessPointsPipe"));
    }

    /**
     * Reuses the live connection with the channel list computed now; when the wrapper is not alive
     * it does a full `reauth` instead.
     */
    public final void resubscribe(){
        if (pubNubWrapper != null && pubNubWrapper.isAlive()) {
            pubNubWrapper.resubscribe(getAccessPointList());
        } else {
            reauth();
        }
    }

    /**
     * Authentication is skipped unless the token is valid, texting is shown and at least one
     * message access point exists.
     */
    public final void reauth() {
        if (isTextsAvailable()) {
            auth();
        }
    }

    /**
     * Requests edge keys for the E164 forms of the access points. A response with an empty auth,
     * publish or subscribe key is dropped without error, so the wrapper is not re-initialised.
     * Request failures go to `handleAuthError`.
     */
    public final void auth() {
        compositeDisposable.add(
                coreService.pubNubAuthForEdge(userDataHelper.getUseMessageAccessPointsE164())
                        .filter(pubNubAuth -> !(TextUtils.isEmpty(pubNubAuth.getAuthKey())
                                || TextUtils.isEmpty(pubNubAuth.getPublishKey())
                                || TextUtils.isEmpty(pubNubAuth.getSubscribeKey())))
                        .subscribe(pubNubAuth -> pubNubWrapper.init(pubNubAuth, getAccessPointList())
                                , this::handleAuthError)
        );
    }

    public final boolean isTextsAvailable() {
        return isTokenValid()
                && userDataHelper.showText()
                && !userDataHelper.getUseMessageAccessPoints().isEmpty();
    }

    public boolean isTokenValid() {
        return userDataHelper.getToken().isValid();
    }

    /**
     * Builds one channel name per access point: "gh.ap-" plus the parsed national number. For
     * example, a number whose national number is 2025550100 gives "gh.ap-2025550100". Parsing uses
     * an empty default region, so only numbers carrying a leading + and country code parse. Any
     * that throw NumberParseException are left out, so the result can be shorter than the access
     * point list.
     */
    public final List<String> getAccessPointList() {
        List<APIAccessPoint> useMessageAccessPoints = userDataHelper.getUseMessageAccessPoints();
        List<String> subscribedAccessPoints = new ArrayList<>();
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        for (APIAccessPoint useMessageAccessPoint : useMessageAccessPoints) {
            try {
                subscribedAccessPoints.add("gh.ap-" + String.valueOf(phoneUtil.parse(useMessageAccessPoint.getNumber().getPhoneNumber(), "")
                        .getNationalNumber()));
            } catch (NumberParseException ignored) {
            }
        }
        return subscribedAccessPoints;
    }

    @Override
    public void status(PubNub pubnub, PNStatus status) {
        // Connected means the category is PNConnectedCategory and the status is not an error;
        // error categories are those listed in `PubNubWrapper.ERROR_CATEGORIES`.
        PNStatusCategory pnStatusCategory = status.getCategory();
        final boolean isError = status.isError();
        boolean isStatusError = PubNubWrapper.ERROR_CATEGORIES.contains(pnStatusCategory);
        boolean isConnected = PNStatusCategory.PNConnectedCategory == pnStatusCategory && !isError;

        Timber.i("status category : " + pnStatusCategory + " | status operation : " + status.getOperation() + " = error " + isError);

        // On connect, conversations are fetched again and the edge background refresh is set to
        // DISABLED.
        if (isConnected) {
            refreshConversations();
            startBackgroundRefresh(BackgroundRefreshWrapper.BackgroundRefreshType.DISABLED);
        } else if (isStatusError && !backgroundRefresh.isRunning(application)) {
            pubNubWrapper.destroy();
            trackEvent.invoke(EventType.PUB_NUB_EDGE_CONNECTION_ERROR);
            startBackgroundRefresh(BackgroundRefreshWrapper.BackgroundRefreshType.INTERVAL_MINUTE);
        }

    }

    /**
     * Fetches the texting conversation list for all E164 access points, plus unified conversations
     * when the flag is on. No access points or hidden texting skips both fetches. Fetch errors are
     * only logged.
     */
    public final void refreshConversations() {
        List<String> useMessageAccessPoints = userDataHelper.getUseMessageAccessPointsE164();
        if (!useMessageAccessPoints.isEmpty() && userDataHelper.showText()) {
            compositeDisposable.add(
                    textingRepository.fetchConversations(useMessageAccessPoints, null)
                            .subscribe(Functions.emptyConsumer(),
                                    t -> {
                                        Timber.e(t);
                                    }));
            if (unifiedViewFlag.isUnifiedViewEnabled()) {
                Timber.i("UnifiedViewAPICALL::PubNubEDGEHelper::refreshConversations");
                compositeDisposable.add(
                        conversationsRepository.fetchUnifiedConversations(useMessageAccessPoints, null, null)
                                .subscribe(Functions.emptyConsumer(),
                                        t -> {
                                            Timber.e(t);
                                        }));
            }
        }
    }


    @Override
    public void message(PubNub pubnub, PNMessageResult message) {
        Timber.i("message: %s", message.getMessage());
        // The same string is handed to all three handlers below. The first two catch every
        // Exception, so a failure there does not stop the later steps.
        String data = message.getMessage().toString();

        // An empty payload is ignored before any parsing.
        if (TextUtils.isEmpty(data)) return;

        setNewMessageForMessagesTab(data);

        if (unifiedViewFlag.isUnifiedViewEnabled()) {
            setNewMessageForUnifiedConversationsViewTab(data);
        }

        handleConversationEvents(data);

    }

    /**
     * Handles responses for unified conversation events such as deleting, archiving and un-archiving conversations
     */
    public final void handleConversationEvents(String data) {
        // Only the three subclass checks below change local data. A parsed event matching none of
        // the four checks falls through without effect.
        try {
            // Get the event data from parsed json object
            UnifiedConversationEvent unifiedConversationEvent = gson.fromJson(data, UnifiedConversationEvent.class);

            // Get the higher level form of unified conversation event
            if (unifiedConversationEvent instanceof DeleteConversationEvent) {
                DeleteConversationEvent event = (DeleteConversationEvent) unifiedConversationEvent;
                // `requireNonNull` throws NullPointerException when the event has no legacy id,
                // and neither catch clause below handles it. The same applies to the archive
                // branches.
                conversationsRepository.deleteConversationLocally(Objects.requireNonNull(event.getLegacyId()))
                        .doOnError(e -> Timber.e(e))
                        .subscribe(
                                () -> {
                                },
                                e -> Timber.e(e)
                        );
            } else if (unifiedConversationEvent instanceof ArchiveConversationEvent) {
                ArchiveConversationEvent event = (ArchiveConversationEvent) unifiedConversationEvent;
                // Archiving and un-archiving share one repository call, differing only in the
                // boolean archive status passed.
                conversationsRepository.setConversationArchiveStatusLocally(Objects.requireNonNull(event.getLegacyId()), true)
                        .subscribe(
                                () -> {
                                },
                                e -> Timber.e(e)
                        );
            } else if (unifiedConversationEvent instanceof UnArchiveConversationEvent) {
                UnArchiveConversationEvent event = (UnArchiveConversationEvent) unifiedConversationEvent;
                conversationsRepository.setConversationArchiveStatusLocally(Objects.requireNonNull(event.getLegacyId()), false)
                        .subscribe(
                                () -> {
                                },
                                e -> Timber.e(e)
                        );
            } else if (unifiedConversationEvent instanceof UndefinedConversationEvent) {
                // An undefined event is turned into an exception only so the second catch logs it
                // at debug level.
                throw new UndefinedConversationEventError();
            }
        } catch (JsonSyntaxException e) {
            Timber.e(e);
        } catch (UndefinedConversationEventError e) {
            Timber.d(e, "Event error");
        }
    }

    public final void setNewMessageForUnifiedConversationsViewTab(String data) {
        try {
            // A payload without a messages list is treated as one message taken from its data
            // object.
            PubNubUnifiedConversationsData pubNubMessageData = gson.fromJson(data, PubNubUnifiedConversationsData.class);

            UnifiedConversationsData pubNubData = pubNubMessageData.getData();

            List<UnifiedConversationsData> messages = pubNubMessageData.getMessages();
            if (messages == null) {
                messages = new ArrayList<>();
                messages.add(pubNubData);
            }

            for (UnifiedConversationsData msg : messages) {
                // When the payload is a conversation whose top-level data is deleted, every
                // message in the list is flagged as deleted and as a deleted conversation; each
                // message's own deleted state is not consulted.
                if ((pubNubMessageData.isConversation() && pubNubMessageData.getData().isDeleted())) {
                    msg.setDeletedConversation(true);
                    msg.setDeleted(true);
                }
                setNewMessageInUnifiedView(msg);
            }
        } catch (Exception e) {
            // Any exception is logged and ends the loop, so messages after a failing one are not
            // processed.
            Timber.e(e);
        }
    }

    public final void setNewMessageInUnifiedView(UnifiedConversationsData unifiedConversationsData) {

        // Returns without any change or emission when the unified view flag is off.
        if (!unifiedViewFlag.isUnifiedViewEnabled()) {
            return;
        }
        // The uuid is copied into the legacy id and the name into the sender name. The timestamp
        // is set to the current time with zero extra seconds.
        unifiedConversationsData.setLegacyId(unifiedConversationsData.getUuid());
        unifiedConversationsData.setSenderName(unifiedConversationsData.getName());
        unifiedConversationsData.setTimestamp(DateUtils.INSTANCE.getCurrentTimestampWithAdditionalSeconds(0));
        Timber.d("PubNubEdgeHelper::setNewMessageInUnifiedView");
        conversationsRepository.addLocalMessage(unifiedConversationsData)
                .subscribe(
                        id -> {
                        },
                        e -> Timber.e(e)
                );
        // The emission does not depend on the outcome of `addLocalMessage`; a storage error is
        // only logged.
        notificationSubjectForUnifiedConversation.onNext(unifiedConversationsData);
    }

    public final void setNewMessageForMessagesTab(String data) {
        try {
            PubNubMessageData pubNubMessageData = gson.fromJson(data, PubNubMessageData.class);
            MessageData pubNubData = pubNubMessageData.getData();

            // As in the unified view, a payload without a messages list is handled as the single
            // message in its data object.
            List<MessageData> messages = pubNubMessageData.getMessages();
            if (messages == null) {
                messages = new ArrayList<>();
                messages.add(pubNubData);
            }

            for (MessageData msg : messages) {
                // Same rule as the unified view: a deleted conversation at the top level marks
                // every message in the list as deleted.
                if ((pubNubMessageData.getIsConversation() && pubNubMessageData.getData().deleted)) {
                    msg.setDeletedConversation(true);
                    msg.deleted = true;
                }
                // A message with a uuid but an empty or null number is fetched from EdgeService.
                // Its deleted-conversation flag is replaced with the payload's `getDeleted` value
                // before `setNewMessage`. A message with no uuid goes straight to `setNewMessage`,
                // which drops it only if its number is null.
                if (TextUtils.isEmpty(msg.mVPSNumber) && msg.uuid != null) {
                    // Message arrived without a number: load the full message by its uuid
                    compositeDisposable.add(
                            edgeService.getMessage(msg.uuid)
                                    .map(messageData -> {
                                        messageData.setDeletedConversation(pubNubMessageData.getDeleted());
                                        return messageData;
                                    })
                                    .subscribe(this::setNewMessage
                                            , e -> Timber.e(e)));
                } else {
                    setNewMessage(msg);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public final void setNewMessage(MessageData messageData) {
        // Messages without a number are dropped before tracking, storage or emission.
        if (messageData.mVPSNumber == null) return;
        Pendo.track("gh_receive_text", null);
        // Stores the message, then re-fetches its conversation by number. The fetch runs only
        // after the add completes, and errors in either step are only logged.
        textingRepository.addMessage(messageData)
                .andThen(textingRepository.fetchConversation(messageData.mVPSNumber))
                .subscribe(messageData1 -> {
                        },
                        e -> Timber.e(e));
        // Emits even while storage is still pending or has failed.
        notificationSubject.onNext(messageData);
    }

    public Observable<MessageData> observe() {
        // Subscribers get emissions on the Android main thread. Since it is a PublishSubject, they
        // see only messages that arrive after they subscribe.
        return notificationSubject.asObservable().observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void channel(PubNub pubnub, PNChannelMetadataResult pnChannelMetadataResult) {
        //ignored
    }

    @Override
    public void presence(PubNub pubnub, PNPresenceEventResult pnPresenceEventResult) {
        // Presence events are only logged.
        Timber.i("presence : %s", pnPresenceEventResult.getUserMetadata());
    }

    @Override
    public void signal(PubNub pubnub, PNSignalResult pnSignalResult) {
        //ignored
    }

    @Override
    public void uuid(PubNub pubnub, PNUUIDMetadataResult pnUUIDMetadataResult) {
        //ignored
    }

    @Override
    public void membership(PubNub pubnub, PNMembershipResult pnMembershipResult) {
        //ignored
    }

    @Override
    public void messageAction(PubNub pubnub, PNMessageActionResult pnMessageActionResult) {
        //ignored
    }

    @Override
    public void file(PubNub pubnub, PNFileEventResult pnFileEventResult) {
        //ignored
    }

    public final void startBackgroundRefresh(BackgroundRefreshWrapper.BackgroundRefreshType intervalMinute) {
        // Receives DISABLED when the connection comes up and INTERVAL_MINUTE after connection or
        // auth errors.
        BackgroundRefreshEDGE.start(application, intervalMinute);
    }

    public final void handleAuthError(Throwable throwable) {
        int requestErrorCode = networkHelper.getRequestErrorCode(throwable);
        // Only error codes 401 and 500 schedule the per-minute background refresh; any other code
        // leaves the refresh state unchanged. The stack trace is printed in every case.
        switch (requestErrorCode) {
            case 401:
            case 500:
                startBackgroundRefresh(BackgroundRefreshWrapper.BackgroundRefreshType.INTERVAL_MINUTE);
                break;
            default:
                break;
        }
        throwable.printStackTrace();
    }

    public boolean isAlive() {
        return pubNubWrapper.isAlive();
    }

}
