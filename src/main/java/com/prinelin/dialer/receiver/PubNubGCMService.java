/*
 * Receives Firebase Cloud Messaging pushes and turns them into app actions. On each message the
 * service first injects its Dagger fields, then drops the push unless a user is logged in, and
 * then routes it. A payload with a "notification" key goes through getAlert to one of two paths.
 * The SMS path parses a JSONMessage, stores it through the texting repository and may show it. The
 * inbox path keeps missed call, voicemail and fax alerts in a persisted list. Other payloads go to
 * VoIP handling when both VoIP settings are on, and otherwise to PSTN handling, which may insert a
 * contact; every notification is posted through notifyMessage.
 */
package com.prinelin.dialer.receiver;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.common.business.AppSettings;
import com.common.dacmobile.EdgeService;
import com.common.entities.JSONMessage;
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
import com.prinelin.dialer.util.AnalyticsUtil;
import com.prinelin.dialer.util.DateUtils;
import com.prinelin.dialer.util.IBCXLogObserver;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.TrackingUtil;
import com.prinelin.dialer.util.contacts.ContactMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.techery.presenta.mortar.DaggerService;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class PubNubGCMService extends FirebaseMessagingService {
    public static final String TAG = PubNubGCMService.class.getSimpleName();
    /**
     * Gap in milliseconds between vibration pulses. It is read only once, when
     * PUSH_VIBRATE_PATTERN is built, so changing it later does not change the pattern.
     */
    public static long PUSH_DELAY = 250;
    /**
     * Android reads this array as alternating off and on durations in milliseconds: wait 0,
     * vibrate 380, pause 250, vibrate 120, pause 250, vibrate 120.
     */
    public static long[] PUSH_VIBRATE_PATTERN = new long[] { 0, 380, PUSH_DELAY, 120, PUSH_DELAY, 120 };

    @Inject
    public NotificationManager notificationManager;
    @Inject
    public RxPreferences rxPreferences;
    @Inject
    public GHMApplication application;
    @Inject
    public EdgeService edgeService;
    @Inject
    public PhoneHelper phoneHelper;
    @Inject
    public TextingRepository textingRepository;
    @Inject
    public ContactRepository contactRepository;
    @Inject
    public Gson gson;
    @Inject
    public UserDataHelper userDataHelper;
    @Inject
    public VoipHelper voipHelper;
    @Inject
    public PubNubMAPIHelper pubnubMAPIHelper;
    @Inject
    public VoipPubNubHelper voipPubNubHelper;
    /**
     * A second RxPreferences field. The "voip_enabled" flag is read through this one, while the
     * inbox list goes through rxPreferences.
     */
    @Inject
    public RxPreferences preferences;
    @Inject
    public ContactMapper contactMapper;
    @Inject
    public UsecaseHandler usecaseHandler;
    @Inject
    public InsertAndUpdateContactUsecase insertAndUpdateContactUsecase;
    @Inject
    public DummyContactStorageImpl dummyContactStorage;
    @Inject
    public RefreshTokenAction refreshTokenAction;
    @Inject
    public FeatureFlag featureFlag;


    /**
     * Holds the edge-service message lookups started by handleSMSPush so that onDestroy can
     * dispose them; the other subscriptions in this class are not added to it.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PubNubGCMService() {
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The component is fetched before the login check; it injects the fields and sends the
        // token refresh for a logged-in user.
        AppComponent appComponent = (AppComponent) DaggerService.getDaggerComponent(getApplication());
        appComponent.inject(this);
        // The fields are injected above, since onMessageReceived may not have run on this
        // instance yet.
        if (userDataHelper !=null && userDataHelper.isLoggedIn()){
            refreshTokenAction.setForce(false);
            appComponent.provideRefreshTokenAction().send(refreshTokenAction);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        Context context = getApplicationContext();
        ((AppComponent) DaggerService.getDaggerComponent(context)).inject(this);

        if (data != null && data.keySet() != null) {
            Timber.d("FCM message: " + data.toString());
            // A logged-out user gets nothing from any branch below: no push data is stored and
            // nothing is shown.
            if (!userDataHelper.isLoggedIn()) {
                Logging.logError("We can't deliver a push notification when the user isn't logged in!");
                return;
            }

            if (data.keySet().contains("notification")) {
                handleDataPush(data);
            } else {
                // Both the stored "voip_enabled" preference and AppSettings must be on to take the
                // VoIP path. If either one is off, even a VoIP payload goes to handlePSTNPush.
                if ((Boolean) preferences.getBoolean("voip_enabled").get() && AppSettings.isVoipEnabled(context)) {
                    handleVoipPush(data, context);
                } else {
                    handlePSTNPush(data);
                }
            }
        }
    }

    /*
       The FCM push notifications sent from sms, inbox and missed calls are a bit more complex.
       So they come under the notification header and have a different json body than the voip
       or pstn ones.
     */
    public final void handleDataPush(Map<String, String> bundle) {
        // An empty alert ends the handling here, including one from a payload whose alert is
        // missing or JSON null.
        String alert = getAlert(bundle);

        if (TextUtils.isEmpty(alert)) {
            return;
        }

        // Because this check comes after getAlert, a notification value that is not a JSON object
        // throws before the foreground test is reached.
        if (application.hasUI()) {
            /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
                 We only want to handle messages and inboxes
                 if the user is not looking at the app right now.
             * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * */
            return;
        }

        // GsonUtil's JSON validity test picks the route. An alert it accepts is parsed as a
        // JSONMessage by handleSMSPush, and any other alert goes to handleInboxPush.
        if (GsonUtil.INSTANCE.isJSONValid(alert)) {
            handleSMSPush(alert);
        } else {
            handleInboxPush(alert);
        }
    }

    /**
     * Re-serialises the "alert" object of the notification JSON, or for a text alert the
     * notification, whose "alert" the inbox line reads; a missing alert gives an empty string.
     * Throws if the value is not a JSON object.
     */
    public final String getAlert(Map<String, String> bundle) {
        if (bundle.containsKey("notification")) {
            String message = bundle.get("notification").toString();
            JsonParser parser = new JsonParser();
            JsonObject jsonObject = parser.parse(message).getAsJsonObject();
            JsonElement alertJson = jsonObject.get("alert");
            if (alertJson == null || alertJson.isJsonNull()) {
                return "";
            }
            // For an object alert only the alert is returned, so
            // {"alert":{"type":"sms_notification"}} gives {"type":"sms_notification"}. For a
            // string alert the whole notification is returned, so handleInboxPush can still find
            // its "alert" key.
            return alertJson.isJsonPrimitive() ? jsonObject.toString() : alertJson.toString();
        }
        return "";
    }

    /*
        If the feature is enabled and no call is in progress we handle the information
        and pass it along to the VoipPubNubHelper to deal with.
     */
    public final void handleVoipPush(Map<String, String> bundle, Context context) {
        // The settings are checked again here, together with the call state. While a call is in
        // progress the push is dropped, and it is not passed to the PSTN path either.
        if ((Boolean) preferences.getBoolean("voip_enabled").get() && AppSettings.isVoipEnabled(context) && !voipHelper.isCallInProgress()) {
            // The data map is turned into JSON and parsed as PubNubVoipModel, so only payload keys
            // that match the model's fields get filled.
            String jsonBundle = BundleUtils.bundleToJson(bundle, gson);
            Timber.d("FCM json voip: " + jsonBundle);
            PubNubVoipModel voipModel = gson.fromJson(jsonBundle, PubNubVoipModel.class);
            // The channel id is built from two payload values: a VPS id of 42 and a DNIS of
            // 5551234 give "gh.42_5551234".
            voipModel.setChannelId("gh." + voipModel.getVpsID() + "_" + voipModel.getDnis());
            voipPubNubHelper.onGCMVoipMessage(voipModel);
        }
    }

    /*
        Handles new inbound PSTN calls.
        Currently used for the contacts management.
     */
    public void handlePSTNPush(Map<String, String> bundle) {
        // Both contact permissions are required because a matching push ends in a contact insert
        // or update. Without either one, the push is ignored without any log.
        if (checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || checkCallingOrSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (!featureFlag.isInboundCallExperienceEnabled()) {
            return;
        }

        // Building the json object
        String jsonBundle = BundleUtils.bundleToJson(bundle, gson);

        // Building the model object
        PubNubPSTNModel pstnModel = getPSTNModel(jsonBundle, gson);

        // Skipping if the subtype is not Originate
        if (pstnModel == null || (pstnModel.getSubtype() == null || pstnModel.getSubtype() !=
                PubNubPSTNModel.Subtype.Originate)) {
            // A null model, a missing subtype, or any subtype other than Originate all stop here.
            return;
        }

        // Skipping if the delta of sent date is out of interval
        long delta = DateUtils.getDelta(DateUtils.secondsToMillis(Long.parseLong(pstnModel.getOriginateTime())));
        // The originate time is parsed as whole seconds and turned into milliseconds before the
        // delta is taken, so "1000" becomes 1,000,000 ms; a non-numeric value makes parseLong
        // throw. The push goes on only while DateUtils judges that delta to be inside this 10000
        // ms window.
        long millis = 10000;
        if (DateUtils.isOutOfInterval(delta, millis)) {

            // onCompleted is called directly on a new IBCXLogObserver, which passes the stale-push
            // event name with no error name.
            new IBCXLogObserver<>(TAG, "ibcx_stop_handling_notification_is_out_of_interval", null).onCompleted();
            return;
        }

        // mapping model to object
        Contact contact = contactMapper.map(pstnModel);
        // ContactMapper may return null, and then nothing is written. Otherwise the
        // insert-or-update use case runs, and its success or failure is reported under the two
        // event names given to the observer.
        if (contact != null) {
            // adding only gh dummy contacts
            usecaseHandler.execute(insertAndUpdateContactUsecase, contact)
                    .subscribe(new IBCXLogObserver<>(TAG, "ibcx_insert_update_dummy_contact_when_pstn", "ibcx_error_insert_update_dummy_contact_when_pstn"));

        }


    }



    /*
        Tries to return a PubNubPSTNModel based on a json string.
     */
    public static PubNubPSTNModel getPSTNModel(String jsonBundle, Gson gson) {
        // Only a NullPointerException is caught and turned into null. Any other exception thrown
        // while Gson parses reaches handlePSTNPush.
        try {
            return gson.fromJson(jsonBundle, PubNubPSTNModel.class);
        } catch (NullPointerException ignored) {
            Timber.e(ignored);
        }
        return null;
    }

    public final void notifyMessage(NotificationCompat.Builder mBuilder) {
        // Nothing is posted for a null builder or while onboarding is still needed.
        if (mBuilder == null) return;
        if (userDataHelper.isOnboardingV4needed()) {
            return;
        }
        // Every notification uses this same id, so each new one replaces the one shown before it
        // instead of stacking.
        int id = 1001;
        // The sound is given as an android.resource URI, built from the package name and a numeric
        // resource id.
        Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + application.getPackageName() + "/2131755008");

        // Auto-cancel removes the notification when it is tapped. The light blinks opaque green,
        // 600 ms on and 600 ms off.
        mBuilder.setAutoCancel(true)
                .setVibrate(PUSH_VIBRATE_PATTERN)
                .setSound(alarmSound)
                .setLights(Color.argb(255, 0, 255, 0), 600, 600);

        notificationManager.notify(id, mBuilder.build());
    }

    /*
        Currently used for display incoming sms and for applying sms changes.
         See observeSmsNotification() and handleInboxPush() for the meat and bones.
     */
    public final void handleSMSPush(String alert) {

        // Parsing runs on the scheduler from RxUtil. A parse failure, or an error thrown inside
        // the switch, goes to Timber.e.
        Observable.just(alert)
                .subscribeOn(RxUtil.getScheduler())
                .map(s -> gson.fromJson(s, JSONMessage.class))
                .subscribe(jsonMessage -> {
                    // Only these three type values do anything; every other type is ignored.
                    switch (jsonMessage.type) {
                        case "sms_notification":
                        case "message_notification":
                            observeSmsNotification(jsonMessage.data);
                            break;
                        case "sms_message_change":
                            compositeDisposable.add(
                                    edgeService.getMessage(jsonMessage.data.uuid).subscribe(messageData -> {
                                        if (messageData.deleted || messageData.getDeletedConversation()) {
                                            textingRepository
                                                    .setConversationDelete(messageData)
                                                    .subscribe(() -> {
                                                    }, Timber::e);
                                        } else {
                                            textingRepository
                                                    .addMessage(messageData)
                                                    .subscribe(() -> {
                                                    }, Timber::e);

                                        }
                                    }, Timber::e)
                            );
                            break;

                    }

                }, Timber::e);
    }


    public void observeSmsNotification(MessageData newSms) {
        // The message flows as a one-item stream that each filter can end early. It is stored only
        // when the VPS uses SMS. It is marked delivered and tracked only when showSMSNotification
        // accepts the cleaned VPS number. Only an inbound message leads to a notification.
        io.reactivex.Observable.fromCallable(() -> newSms)
                /* we only handle fully-fledged accounts and those using SMS */
                .filter(message -> MessagesUtil.isVPSUsingSMS(application))
                .map(multiMessage -> {
                    // everything will be stored anyways even if it's not an sms message
                    textingRepository.addMessage(newSms)
                            .subscribe(() -> {
                            }, Timber::e);
                    return multiMessage;
                })
                .filter(multiMessage -> multiMessage != null)
                .filter(multiMessage -> MessagesUtil.showSMSNotification(phoneHelper.cleanNumber(multiMessage.mVPSNumber)))
                /* handle menial stuff */
                .doOnNext(multiMessage -> {
                    ContactHelper.setContactName(application, multiMessage);
                    // The message is stored twice: once as received in the map step above, and
                    // again here after the contact name and the Delivered state are set.
                    multiMessage.state = MessageData.State.Delivered;
                    // saving "delivered" state
                    textingRepository.addMessage(multiMessage)
                            .subscribe(() -> {
                            }, Timber::e);

                    AnalyticsUtil.logReceivedNotification(multiMessage.getUUID());
                    TrackingUtil.SegmentTracking_2.trackEvent(TrackingUtil.TrackingEvents.INCOMING_TEXT);
                })
                .filter(multiMessage -> !multiMessage.isOutboundMessage())
                /* build notification's data */
                .map(multiMessage -> {
                    // A group message targets its groupNumbers, and any other message targets the
                    // other party. For example, an empty groupNumbers with mOtherNumber 5551234
                    // opens the conversation with 5551234.
                    String target = TextUtils.isEmpty(newSms.groupNumbers) ? newSms.mOtherNumber : newSms.groupNumbers;
                    Intent activate = new Intent(application, BaseActivity.class);
                    activate.setAction("messsage_intent");
                    activate.putExtra("message_target_phone", target);
                    activate.putExtra("message_gh_number", newSms.getGHNumber());

                    int defaultRequestCode = 1001;
                    int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;


                    // With a fixed request code and FLAG_UPDATE_CURRENT, each later SMS
                    // notification rewrites the extras of the same PendingIntent rather than
                    // creating a new one.
                    int requestCode = defaultRequestCode;
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(application, requestCode, activate, flags);

                    // The sender name stays an empty string unless a contact with that number is
                    // stored, and the title method receives that empty string.
                    String from = "";
                    /* we will look for contact's fullname only if it's saved in db */
                    Contact contact = contactRepository.getContactByPhone(newSms.mOtherNumber);
                    if (contact != null)
                        from = contact.getContactFullName();

                    // A group message gets a fixed title built with getName. A one-to-one message
                    // gets the title from getPrettyPushMessageTitle.
                    String title = TextUtils.isEmpty(newSms.groupNumbers) ?
                            newSms.getPrettyPushMessageTitle(from) :
                            "Group message from " + newSms.getName();


                    return new NotificationCompat.Builder(application, "GH_data_channel")
                            .setCategory("msg")
                            .setSmallIcon(R.drawable.icon)
                            .setContentTitle(title)
                            .setContentText(newSms.body)
                            .setContentIntent(resultPendingIntent)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                })
                /* notify user :) */
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifyMessage, Timber::e);
    }

    @Override
    public void onDestroy() {
        // Clearing disposes the tracked edge-service lookups, so their callbacks do not write to
        // the repository after the service is gone.
        compositeDisposable.clear();
        super.onDestroy();
    }

    /*
        Currently handles missed and inbox.
     */
    public void handleInboxPush(String alert) {
        // The alert string is parsed into a generic map. Without an "alert" key the push is logged
        // and dropped.
        Map alertMap = new Gson().fromJson(alert, Map.class);
        if (!alertMap.containsKey("alert")) {
            Timber.e("FCM json inbox payload alert missing " + alert);
            return;
        }

        Object objAlert = alertMap.get("alert");
        String alertStr = objAlert.toString();
        List<String> inboxList = rxPreferences.getList("inbox", String.class).get();
        // The new alert goes to the front of the persisted "inbox" list, which is written back at
        // once. The list therefore holds every alert stored so far, newest first, and the title
        // and lines below are built from all of them.
        inboxList.add(0, alertStr);
        rxPreferences.getList("inbox", String.class).set(inboxList);
        String inboxTitle = getInboxTitle(inboxList);

        Intent activate = new Intent(application, BaseActivity.class);
        // The action depends only on the newest alert. It can be null when that alert names
        // neither a missed call nor a voicemail or fax.
        activate.setAction(getInboxAction(alertStr));

        // The count shows only for two or more alerts. A single alert gets no count and no inbox
        // style, since its title is already the alert text.
        String inboxContentInfo = inboxList.size() > 1 ? Integer.toString(inboxList.size()) : "";

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(application, "GH_data_channel")
                .setContentText(inboxTitle)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle("Grasshopper")
                .setDeleteIntent(getDeleteIntent())
                .setStyle(inboxList.size() > 1 ? getInboxStyle(inboxTitle, inboxList) : null)
                .setContentIntent(getContentIntent(activate, PendingIntent.FLAG_UPDATE_CURRENT))
                .setContentInfo(inboxContentInfo);

        notifyMessage(mBuilder);
    }

    public final NotificationCompat.InboxStyle getInboxStyle(String inboxTitle, List<String> inboxList) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle("Grasshopper");
        inboxStyle.setSummaryText(inboxTitle);
        // At most nine lines are added. The counter is checked after each addLine, so the loop
        // breaks once the ninth line is in. Because the list is newest first, the oldest alerts
        // are the ones left out.
        int inboxLines = 0;
        for ( String inboxMessage : inboxList) {
            inboxStyle.addLine(inboxMessage);
            inboxLines = inboxLines + 1;
            if (inboxLines > 8) {
                break;
            }
        }

        return inboxStyle;
    }

    public final String getInboxAction(String alert) {
        String intentAction = null;
        // Missed is tested first, so an alert containing both MISSED and VOICEMAIL opens
        // "history".
        if (isMissed(alert)) {
            intentAction = "history";
        } else if (isInbox(alert)) {
            intentAction = "inbox";
        }
        return intentAction;
    }

    public final PendingIntent getDeleteIntent() {
        Intent intent = new Intent(application, DeleteNotificationReceiver.class);
        intent.setAction("DELETE_ACTION");
        intent.putExtra("inbox", "inbox");
        // Dismissing the notification sends this broadcast, with the action and extra set above,
        // to DeleteNotificationReceiver.
        return PendingIntent.getBroadcast(application.getApplicationContext(), 1001, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public final PendingIntent getContentIntent(Intent activate, int action) {
        // FLAG_IMMUTABLE is always added to the caller's flags; handleInboxPush passes only
        // FLAG_UPDATE_CURRENT.
        return PendingIntent.getActivity(application, 1001, activate, action | PendingIntent.FLAG_IMMUTABLE);
    }


    public String getInboxTitle(List<String> alerts) {
        int voiceNoteCount = 0,
                missedCallCount = 0,
                smsCount = 0;


        // Each alert is counted in exactly one bucket. Missed calls are tested first, then
        // anything containing SMS in any letter case, and every other alert counts as a voice
        // message.
        for (String alert : alerts) {
            if (isMissed(alert)) {
                missedCallCount++;
            } else if (alert.toUpperCase().contains("SMS")) {
                smsCount++;
            } else {
                voiceNoteCount++;
            }
        }

        StringBuilder sb = new StringBuilder();

        // A single alert is shown as it is. An empty list takes the else branch and returns an
        // empty string.
        if (alerts.size() == 1) {
            // we don't want 1 voicemail, 0 missed calls
            sb.append(alerts.get(0));
        } else {
            // A comma is added only when some text already comes before the next part. Two
            // voicemails, one missed call and three SMS alerts give "2 messages, 1 missed call, 3
            // sms". One missed call and one SMS give "1 missed call, 1 New sms".
            if (voiceNoteCount == 1) {
                sb.append("1 message");
            } else if (voiceNoteCount > 1) {
                sb.append(voiceNoteCount).append(" messages");
            }

            if (missedCallCount != 0 && sb.length() > 0) {
                sb.append(", ");
            }

            if (missedCallCount == 1) {
                sb.append("1 missed call");
            } else if (missedCallCount > 1) {
                sb.append(missedCallCount).append(" missed calls");
            }

            if (smsCount != 0 && sb.length() > 0) {
                sb.append(", ");
            }

            if (smsCount == 1) {
                sb.append("1 New sms");
            } else if (smsCount > 1) {
                sb.append(smsCount).append(" sms");
            }
        }

        return sb.toString();
    }

    public boolean isInbox(String alert) {
        // The match is made on the upper-cased alert, so "New voicemail" counts as an inbox alert.
        return contains(alert, "FAX", "VOICEMAIL");
    }

    public boolean isMissed(String alert) {
        return contains(alert, "MISSED");
    }

    public final boolean contains(String alert, String... keyWords) {
        // Only the alert is upper-cased, so a keyword matches only when it is given in upper case.
        alert = alert.toUpperCase();
        for (String s : keyWords) {
            if (alert.contains(s)) {
                return true;
            }
        }

        return false;
    }

}
