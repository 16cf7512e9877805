/*
 * Receives Firebase Cloud Messaging pushes and routes each payload by its keys. A "type" key goes
 * to SMS handling, an "alert" key goes to the inbox notification, and anything else takes the
 * legacy path to data, VoIP or PSTN handling. Injected fields are filled by the Dagger component
 * at each entry point before any handler reads them. SMS and inbox paths store data through the
 * texting repository or the "inbox" preference list, then show a notification through
 * notifyMessage. Message-change subscriptions are kept in compositeDisposable until the service is
 * destroyed.
 */
package com.prinelin.dialer.receiver;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.common.business.AppSettings;
import com.common.dacmobile.EdgeService;
import com.common.entities.JSONMessage;
import com.common.message.MediaData;
import com.common.message.MessageData;
import com.common.util.ContactHelper;
import com.common.util.GsonUtil;
import com.common.util.Logging;
import com.common.util.MessagesUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.contacts.DummyContactStorageImpl;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.model.pubnub.PubNubCDR;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageChanges;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageModel;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageType;
import com.prinelin.dialer.service.model.pubnub.PubNubPSTNModel;
import com.prinelin.dialer.service.model.pubnub.PubNubVoipModel;
import com.prinelin.dialer.service.util.BundleUtils;
import com.prinelin.dialer.service.util.RxUtil;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.contacts.InsertAndUpdateContactUsecase;
import com.prinelin.dialer.util.DateUtils;
import com.prinelin.dialer.util.IBCXLogObserver;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.contacts.ContactMapper;
import com.prinelin.dialer.util.featuremanagement.Feature;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventDataCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.techery.presenta.mortar.DaggerService;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class PubNubFCMService extends FirebaseMessagingService {
    public static final String TAG = "PubNubFCMService";

    /**
     * Holds only the edge-service subscriptions started for "sms_message_change"; onDestroy clears
     * them so pending fetches stop with the service.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PublishSubject<Boolean> subject = PublishSubject.create();

    @Inject
    Gson gson;
    @Inject
    NotificationManager notificationManager;
    @Inject
    EdgeService edgeService;
    @Inject
    TextingRepository textingRepository;
    @Inject
    RxPreferences preferences;
    @Inject
    ContactRepository contactRepository;
    @Inject
    RxPreferences rxPreferences;
    @Inject
    PubNubMAPIHelper pubnubMAPIHelper;
    @Inject
    FeatureFlag featureFlag;
    @Inject
    UserDataHelper userDataHelper;

    @Inject
    VoipHelper voipHelper;
    @Inject
    VoipPubNubHelper voipPubNubHelper;
    @Inject
    GHMApplication application;

    @Inject
    TrackEventDataCase trackEventData;
    @Inject
    PhoneHelper phoneHelper;

    @Inject
    DummyContactStorageImpl dummyContactStorage;

    @Inject
    InsertAndUpdateContactUsecase insertAndUpdateContactUsecase;

    @Inject
    UsecaseHandler usecaseHandler;

    @Inject
    RefreshTokenAction refreshTokenAction;

    @Inject
    ContactMapper contactMapper;

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);

        // Fields stay null until injected, and onMessageReceived injects separately, so this entry
        // point must inject before reading userDataHelper or refreshTokenAction.
        AppComponent pipeComponent = DaggerService.getDaggerComponent(getApplication());
        pipeComponent.inject(this);
        // A token refresh is sent without forcing, and only for a logged-in user; a new token
        // while logged out is ignored.
        if (userDataHelper != null && userDataHelper.isLoggedIn()) {
            refreshTokenAction.setForce(false);
            pipeComponent.provideRefreshTokenAction().send(refreshTokenAction);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Values are cast to String below, so a non-String value under "type", "alert", "ids" or
        // "changes" would throw ClassCastException.
        Map data = remoteMessage.getData();
        ((AppComponent) DaggerService.getDaggerComponent(getApplicationContext())).inject(PubNubFCMService.this);
        Timber.d("FCM message: %s", data);
        if (!userDataHelper.isLoggedIn()) {
            Logging.logError("We can't deliver a push notification when the user isn't logged in!");
            return;
        }
        // "type" takes priority over "alert". A map like {"alert":"Missed call"} with no "type" is
        // serialized back to JSON and handled as an inbox push. A map with neither key goes to the
        // legacy handler.
        final String type = (String) data.get("type");
        final String alert = (String) data.get("alert");
        if (type != null) {
            handleV1FcmType(type, data);
        } else if (alert != null) {
            handleInboxPush(gson.toJson(data));
        } else {
            handleLegacyGcm(data);
        }
    }

    public final void handleV1FcmType(String type, @NonNull Map data) {
        // Nothing is handled here while application.hasUI() is true.
        if (application.hasUI()) {
            return;
        }
        try {
            String ids = (String) data.get("ids");
            // "ids" carries a JSON array of UUIDs, and each UUID gets its own MessageData holding
            // only that UUID and the deletion flags. For example, '["a","b"]' leads to two
            // handleSMSByType calls that share the same "changes". The single deleted value sets
            // both the message and the conversation flag.
            if (ids != null) {
                Type arrayType = new TypeToken<List<String>>() {
                }.getType();
                List<String> uuids = gson.fromJson(ids, arrayType);
                for (String uuid : uuids) {
                    MessageData message = new MessageData();
                    message.setUUID(uuid);
                    String changes = (String) data.get("changes");
                    if (changes != null) {
                        PubNubMessageChanges pubNubMessageChanges = gson.fromJson(changes, PubNubMessageChanges.class);
                        message.setDeleted(pubNubMessageChanges.getDeleted());
                        message.setDeletedConversation(pubNubMessageChanges.getDeleted());
                    }
                    handleSMSByType(type, message);
                }
            } else {
                // "media" is removed from the map before it is reserialized, so the raw JSON
                // string never reaches MessageData. It is parsed separately as a List<MediaData>.
                // The removal changes the map obtained from the RemoteMessage.
                String mediaData = (String) data.remove("media");
                final String json = gson.toJson(data);
                MessageData message = gson.fromJson(json, MessageData.class);
                if (mediaData != null) {
                    Type arrayType = new TypeToken<List<MediaData>>() {
                    }.getType();
                    message.setMediaData(gson.fromJson(mediaData, arrayType));
                }
                handleSMSByType(type, message);
            }
        } catch (JsonSyntaxException e) {
            Timber.e(e);
        }
    }

    public final void handleLegacyGcm(@NonNull Map data) {
        // A "notification" key always wins. VoIP needs both the "voip_enabled" preference and
        // AppSettings, and handleVoipPush repeats that check. Every other payload is treated as
        // PSTN.
        if (data.containsKey("notification")) {
            handleDataPush(data);
        } else if ((Boolean.TRUE.equals(preferences.getBoolean("voip_enabled").get())) && AppSettings.isVoipEnabled(getApplicationContext())) {
            handleVoipPush(data, getApplicationContext());
        } else {
            handlePSTNPush(data);
        }
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    public final void handleDataPush(Map data) {
        final String extraData = getAlert(data);

        // An empty alert stops here, which covers a missing "notification", a null value and a
        // null or absent "alert". Having a UI also stops processing.
        if (TextUtils.isEmpty(extraData)) {
            return;
        }

        if (application.hasUI()) {
            return;
        }

        // Alert text that is valid JSON is parsed as an SMS JSONMessage; plain text becomes an
        // inbox line.
        if (GsonUtil.INSTANCE.isJSONValid(extraData)) {
            handleSMSPush(extraData);
        } else {
            handleInboxPush(extraData);
        }
    }

    /**
     * Uses Android's pattern format, which starts with a delay and then alternates durations in
     * milliseconds: wait 0, vibrate 380, pause 250, vibrate 120, pause 250, vibrate 120.
     */
    public static long[] PUSH_VIBRATE_PATTERN = {0L, 380L, 250L, 120L, 250L, 120L};

    public final String getAlert(Map map) {
        // Returns "" when the key is absent or its value is null. Malformed JSON makes parseString
        // throw, and a non-object value makes getAsJsonObject throw.
        if (map.containsKey("notification")) {
            String notification = (String) map.get("notification");
            if (notification == null) {
                return "";
            }

            JsonElement jsonElement = JsonParser.parseString(notification);
            // This expects "notification" to be a JSON object. An object alert is returned as JSON,
            // a string alert within the notification, whose "alert" the inbox line reads, and a
            // missing alert as an empty string.
            JsonElement jsonElements = jsonElement.getAsJsonObject().get("alert");
            if (jsonElements == null || jsonElements.isJsonNull()) {
                return "";
            }
            // For notification '{"alert":"hi"}' the whole '{"alert":"hi"}' is returned. For
            // '{"alert":{"k":1}}' only '{"k":1}' is returned.
            return jsonElements.isJsonPrimitive() ? jsonElement.toString() : jsonElements.toString();
        }
        return "";
    }

    public final void handleVoipPush(@NonNull Map map, Context context) {

        if ((Boolean.TRUE.equals(preferences.getBoolean("voip_enabled").get())) && AppSettings.isVoipEnabled(context)) {
            // Pushes arriving while a call is in progress are dropped. The channel id joins the
            // VPS id and DNIS; for example, vpsID 42 and dnis 100 give "gh.42_100".
            if (!voipHelper.isCallInProgress()) {
                String json = BundleUtils.bundleToJson(map, gson);
                Timber.d("FCM json voip: %s", json);
                PubNubVoipModel voipModel = gson.fromJson(json, PubNubVoipModel.class);
                String channelId = "gh" + "." + voipModel.getVpsID() + "_" + voipModel.getDnis();
                voipModel.setChannelId(channelId);
                voipPubNubHelper.onGCMVoipMessage(voipModel);
            }
        }
    }

    public void handlePSTNPush(Map map) {
        // Both contacts permissions are required because this path inserts or updates a contact;
        // without either one, or without the INBOUND_CALL_EXPERIENCE flag, the push is ignored.
        if (!(checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                checkCallingOrSelfPermission(Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED)) {
            return;
        }

        if (!featureFlag.feature(Feature.INBOUND_CALL_EXPERIENCE)) {
            return;
        }

        final String pstnJson = BundleUtils.bundleToJson(map, gson);
        PubNubPSTNModel psModel = getPSTNModel(pstnJson, gson);

        // A null model comes either from the NullPointerException caught in getPSTNModel or from
        // Gson returning null on empty input.
        if (psModel == null) {
            return;
        }

        if (psModel.getSubtype() != null) {
            if (psModel.getSubtype() == PubNubPSTNModel.Subtype.Originate) {
                // The originate time is in seconds and is converted to milliseconds. The delta
                // DateUtils returns for it is checked against a 10,000 ms interval, and stale
                // pushes are logged and dropped. A null or non-numeric time makes parseLong throw
                // NumberFormatException, which is not caught here.
                final long diffInMillis = DateUtils.getDelta(DateUtils.secondsToMillis(Long.parseLong(psModel.getOriginateTime())));
                if (DateUtils.isOutOfInterval(diffInMillis, 10000L)) {
                    new IBCXLogObserver(TAG, EventType.IBCX_STOP_HANDLING_NOTIFICATION_IS_OUT_OF_INTERVAL, null).onCompleted();
                    return;
                }
                final Contact contact = contactMapper.map(psModel);

                // The mapper may produce no contact. Only a non-null contact is inserted or
                // updated, and the outcome is logged with separate success and error event types.
                if (contact != null) {
                    usecaseHandler.execute(insertAndUpdateContactUsecase, contact)
                            .subscribe(new IBCXLogObserver(TAG, EventType.IBCX_INSERT_UPDATE_DUMMY_CONTACT_WHEN_PSTN, EventType.IBCX_ERROR_INSERT_UPDATE_DUMMY_CONTACT_WHEN_PSTN));
                }
            }
        }
    }

    @Nullable
    public static PubNubPSTNModel getPSTNModel(String json, Gson gso) {
        try {
            return gso.fromJson(json, PubNubPSTNModel.class);
        } catch (NullPointerException e) {
            Timber.e(e);
            return null;
        }
    }

    public final void notifyMessage(NotificationCompat.Builder builder) {
        // A null builder, or a user who still needs onboarding, means no notification is shown.
        if (builder == null) {
            return;
        }
        if (userDataHelper.isOnboardingV4needed()) {
            return;
        }
        Uri soundUri = Uri.parse("android.resource://" + application.getPackageName() + "/" + R.raw.inbox);
        builder.setAutoCancel(true)
                .setVibrate(PUSH_VIBRATE_PATTERN)
                .setSound(soundUri)
                .setLights(Color.argb(255, 0, 255, 0), 600, 600);

        // Every notification uses id 1001, so each new one replaces the one shown before.
        notificationManager.notify(1001, builder.build());
    }

    public final void handleSMSPush(String payload) {

        // JSON parsing runs on the RxUtil scheduler. A parse failure, or a null type reaching
        // handleSMSByType, ends in the error callback and is only logged.
        Observable.just(payload)
                .subscribeOn(RxUtil.getScheduler())
                .map(data -> gson.fromJson(data, JSONMessage.class))
                .subscribe(message -> {
                    handleSMSByType(message.type, message.data);
                }, Timber::e);

    }

    public final void handleSMSByType(String type, MessageData data) {
        // A null type throws NullPointerException here. Types other than the three listed are
        // ignored.
        if (type.equals("sms_notification") ||
                type.equals("message_notification")) {
            observeSmsNotification(data);
        } else if (type.equals("sms_message_change")) {
            // The push carries only a UUID, so the full message is fetched first. A deleted
            // message or conversation is removed; otherwise the message is stored or updated.
            compositeDisposable.add(edgeService.getMessage(data.uuid)
                    .subscribe(messageData -> {
                        if (messageData.deleted || messageData.getDeletedConversation()) {
                            textingRepository.setConversationDelete(messageData)
                                    .subscribe(() -> {
                                    }, Timber::e);
                        } else {
                            textingRepository.addMessage(messageData)
                                    .subscribe(() -> {
                                    }, Timber::e);
                        }
                    }, Timber::e));
        }
    }

    public final void observeSmsNotification(MessageData data) {
        // Nothing happens unless the VPS uses SMS. The message is stored once before the
        // notification filters, and again as Delivered with a contact name after passing them.
        // Outbound messages stop after storage and analytics, so they never raise a notification.
        io.reactivex.Observable.fromCallable(() -> data)
                .filter(messageData -> MessagesUtil.isVPSUsingSMS(application))
                .map(messageData -> {
                    textingRepository.addMessage(data)
                            .subscribe(() -> {
                            }, Timber::e);
                    return messageData;
                })
                .filter(messageData -> messageData != null)
                .filter(messageData -> MessagesUtil.showSMSNotification(phoneHelper.cleanNumber(messageData.mVPSNumber)))
                .doOnNext(messageData -> {
                    ContactHelper.setContactName(application, messageData);
                    messageData.state = MessageData.State.Delivered;
                    textingRepository.addMessage(messageData)
                            .subscribe(() -> {
                            }, Timber::e);
                    Map<String, Object> analyticsData = new HashMap<>();
                    analyticsData.put("Message", messageData.getUUID());
                    trackEventData.invoke(EventType.RECEIVE_NOTIFICATION, analyticsData);
                })
                .filter(messageData -> !messageData.isOutboundMessage())
                .map(messageData -> {
                    // A non-empty groupNumbers makes the group numbers the tap target and titles
                    // the notification "Group message from <name>". Otherwise the other party's
                    // number and contact name are used.
                    String phoneNumber = TextUtils.isEmpty(data.groupNumbers) ? data.mOtherNumber : data.groupNumbers;
                    Intent intent = new Intent(application, BaseActivity.class);
                    intent.setAction("messsage_intent");
                    intent.putExtra("message_target_phone", phoneNumber);
                    intent.putExtra("message_gh_number", data.getGHNumber());
                    // Request code 1001 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its
                    // extras always hold the most recent message's numbers.
                    PendingIntent pendingIntent = PendingIntent.getActivity(application, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    Contact contact = contactRepository.getContactByPhone(data.mOtherNumber);
                    String name = contact != null ? contact.getContactFullName() : "";
                    String title = TextUtils.isEmpty(data.groupNumbers) ?
                            data.getPrettyPushMessageTitle(name) :
                            "Group message from " + data.getName();
                    return new NotificationCompat.Builder(application, "GH_data_channel")
                            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                            .setSmallIcon(R.drawable.icon)
                            .setContentTitle(title)
                            .setContentText(data.body)
                            .setContentIntent(pendingIntent)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(builder -> {
                    notifyMessage(builder);
                }, Timber::e);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // inbox

    public final void handleInboxPush(String payload) {
        // The payload is parsed into a plain Map; a value under "alert" that is not a String
        // throws ClassCastException at the cast below.
        Gson gsonObj = new Gson();
        Map<?, ?> map = gsonObj.fromJson(payload, Map.class);
        if (!map.containsKey("alert")) {
            Timber.e("FCM json inbox payload alert missing " + payload);
            return;
        }

        String message = (String) map.get("alert");
        Class<String> type = String.class;
        RxPreferences prefs = rxPreferences;
        // A null stored list stops the push. Otherwise the new alert is prepended and the whole
        // list is saved back, so the list keeps growing across pushes, newest first.
        List<String> list = prefs.getList("inbox", type).get();
        if (list == null) {
            return;
        }

        list.add(0, message);
        prefs.getList("inbox", type).set(list);
        String title = getInboxTitle(list);

        Intent intent = new Intent(application, BaseActivity.class);
        // The action may be null when the alert mentions none of MISSED, FAX or VOICEMAIL.
        intent.setAction(getInboxAction(message));
        // A single item gets no inbox style and an empty content info; two or more get the
        // expanded style and the item count, for example "3".
        NotificationCompat.Builder builder = new NotificationCompat.Builder(application, "GH_data_channel")
                .setContentText(title)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle("Grasshopper")
                .setDeleteIntent(getDeleteIntent())
                .setStyle(list.size() > 1 ? getInboxStyle(title, list) : null)
                .setContentIntent(getContentIntent(intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setContentInfo(list.size() > 1 ? Integer.toString(list.size()) : "");

        notifyMessage(builder);
        // The missed-call event is emitted for every inbox push, whatever the alert text, but only
        // when a UI is present.
        emitFcmMissedCallEvent();
    }

    public final void emitFcmMissedCallEvent() {
        if (application.hasUI()) {
            PubNubMessageModel<Object> pubNubMessageModel = new PubNubCDR();
            pubNubMessageModel.setType(PubNubMessageType.FCM_MISSED_CALL);
            pubnubMAPIHelper.eventEmitter(pubNubMessageModel);
        }
    }

    public final NotificationCompat.InboxStyle getInboxStyle(String title, List<String> items) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle("Grasshopper");
        inboxStyle.setSummaryText(title);

        int count = 0;
        for (String item : items) {
            inboxStyle.addLine(item);
            // The count is checked after adding, so at most nine lines are added; a list of 12
            // items shows its 9 newest.
            if (++count > 8) {
                break;
            }
        }

        return inboxStyle;
    }

    public final String getInboxAction(String item) {
        String action = null;
        // MISSED is checked first, so "MISSED VOICEMAIL" maps to "history" rather than "inbox".
        if (isMissed(item)) {
            action = "history";
        } else if (isInbox(item)) {
            action = "inbox";
        }
        return action;
    }

    public final PendingIntent getDeleteIntent() {
        Intent intent = new Intent(application, DeleteNotificationReceiver.class);
        intent.setAction("DELETE_ACTION");
        intent.putExtra("inbox", "inbox");
        return PendingIntent.getBroadcast(application.getApplicationContext(), 1001, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public final PendingIntent getContentIntent(Intent intent, int flags) {
        return PendingIntent.getActivity(application, 1001, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    public final String getInboxTitle(List<String> items) {
        int inboxItems = 0;
        int missedCalls = 0;
        int smsItems = 0;
        // Each item is counted exactly once: missed first, then anything containing SMS, and
        // everything else, fax and voicemail included, as a message.
        for (String item : items) {
            if (isMissed(item)) {
                ++missedCalls;
            } else if (item.toUpperCase().contains("SMS")) {
                ++smsItems;
            } else {
                ++inboxItems;
            }
        }

        StringBuilder title = new StringBuilder();
        // A single item is shown as is. Otherwise the counts are joined; for example, ["Missed
        // call","New SMS","Voicemail","Fax"] gives "2 messages, 1 missed call, 1 New sms".
        if (items.size() == 1) {
            title.append(items.get(0));
        } else {
            if (inboxItems == 1) {
                title.append("1 message");
            } else if (inboxItems > 1) {
                title.append(inboxItems);
                title.append(" messages");
            }

            // A separator is added only when earlier text exists, so a list of only missed calls
            // gives "2 missed calls" with no leading comma.
            if (missedCalls != 0 && title.length() > 0) {
                title.append(", ");
            }
            if (missedCalls == 1) {
                title.append("1 missed call");
            } else if (missedCalls > 1) {
                title.append(missedCalls);
                title.append(" missed calls");
            }

            if (smsItems != 0 && title.length() > 0) {
                title.append(", ");
            }
            if (smsItems == 1) {
                title.append("1 New sms");
            } else if (smsItems > 1) {
                title.append(smsItems);
                title.append(" sms");
            }
        }

        return title.toString();
    }

    public final boolean isInbox(String item) {
        return contains(item, "FAX", "VOICEMAIL");
    }

    public final boolean isMissed(String item) {
        return contains(item, "MISSED");
    }

    public final boolean contains(String item, String... keys) {
        boolean found = false;
        // Only the item is uppercased, so keys must already be uppercase to match. A null item
        // throws, and an empty key list returns false.
        item = item.toUpperCase();
        for (String key : keys) {
            if (item.contains(key)) {
                found = true;
                break;
            }
        }
        return found;
    }
}
