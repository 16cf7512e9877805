/*
 * Runs a VoIP client for the dialer. It starts the SDK and then the client only when the voip
 * feature, the "voip_enabled" preference and network connectivity all allow it, and it writes
 * account and server settings into the shared GHSettings singleton. Work that arrives before the
 * client is ready (an outgoing call, a delivered or rejected info message, an incoming-call alert)
 * is parked in single pending slots and replayed from the client listener's onSuccess. A failure
 * ends a parked call with UNDEFINED_ERROR and starts a 60-second refresh loop that runs until a
 * success. Each reconnect of the network triggers a refresh.
 */
package com.prinelin.dialer.service.voip;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.common.dacmobile.WebConnectionDestinationType;
import com.common.dacmobile.WebUtility;
import com.common.util.Logging;
import com.f2prateek.rx.preferences.Preference;
import com.gh.client.GH;
import com.gh.client.GHCall;
import com.gh.client.GHCallListener;
import com.gh.client.GHClient;
import com.gh.client.GHClientListener;
import com.gh.client.GHError;
import com.gh.client.GHException;
import com.gh.client.impl.GHClientImpl;
import com.gh.client.impl.settings.GHSettings;
import com.google.gson.Gson;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.receiver.VoipDismissNotificationReceiver;
import com.prinelin.dialer.receiver.VoipRejectIncomingCallReceiver;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.model.pubnub.PubNubVoipModel;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.util.EmptyGHCall;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.GHConnectionListener;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.StringUtils;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;

import io.techery.presenta.mortar.DaggerService;

import java.io.File;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class VoipHelper {

    public static final String TAG = VoipHelper.class.getName();
    // Pending requests older than this are dropped once the client becomes ready
    static final long PENDING_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(9);

    @Inject
    SharedData sharedData;

    @Inject
    PhoneHelper phoneHelper;

    @Inject
    QualtricsManager qualtricsManager;

    @Inject
    NotificationManager notificationManager;

    @Inject
    Application application;

    @Inject
    VoipNotificationHelper notificationHelper;

    @Inject
    RxPreferences rxPreferences;

    @Inject
    UserDataHelper userDataHelper;

    @Inject
    CallForwardingHelper callForwardingHelper;

    @Inject
    ConnectivityUtil connectivityUtil;

    @Inject
    Gson gson;

    /**
     * Main-looper handler, so call listeners and callEstablishedAction are always invoked on the
     * main thread.
     */
    private Handler handler;
    /**
     * Null until initClient succeeds; reset to null on SDK init error, on an initClient exception
     * and in destroy, so most methods test it before use.
     */
    private GHClientImpl client;
    private Ringtone ringtone;
    /**
     * Set from outside through setInProgress and ORed with the client's PROGRESS state in
     * isCallInProgress, so a call can count as in progress even when the client does not report
     * it.
     */
    private boolean inProgress;
    /**
     * Each of these four slots holds at most one request, and onSuccess clears all of them after
     * replaying what is still valid.
     */
    private PendingCall pendingCall;
    private PendingSendInfo pendingSendInfo;
    private PubNubVoipModel pendingIncomingCall;
    private PubNubVoipModel pendingRejectInfo;

    /**
     * Emits true after each successful setup or refresh, once parked work has been replayed, and
     * false on each failure; as a PublishSubject it gives late subscribers only later results.
     */
    private PublishSubject<Boolean> clientSubject = PublishSubject.create();
    /**
     * True only between an onSuccess and the next onFailed; isClientInitialized also requires a
     * non-null client and an initialized SDK.
     */
    private boolean clientInitialized;
    /**
     * Failure code for which the current retry loop was started; onSuccess sets it to
     * Integer.MIN_VALUE so the next failure of any code starts a new loop.
     */
    private int refreshOnError;
    /**
     * Zero means no success yet; the value is used only in log messages.
     */
    private long lastSuccessTimeStampMs = 0;

    /**
     * Holds the preference and connectivity subscriptions made in the constructor.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * User-facing switch read in initVoipClient, updateVoipSettings and onSuccess in addition to
     * the feature flag in AppSettings.
     */
    private Preference<Boolean> voipEnabled;

    /**
     * Callback for GH.initialize: success goes straight on to creating the client, while an error
     * ends any parked call and drops the client.
     */
    private GH.InitListener initListener = new GH.InitListener() {
        @Override
        public void onInitialized() {
            initClient();
        }

        @Override
        public void onError(Exception error) {
            Timber.e(TAG, "Voip client initialize Error", error);
            notificationHelper.hide();
            if (pendingCall != null) {
                // The call is copied to a local and the field cleared before posting, so the
                // posted lambda still reaches the right listener and a new makeCall can park
                // another call.
                PendingCall failedCall = pendingCall;
                pendingCall = null;
                handler.post(() -> failedCall.callListener.onDisconnected(null, GHError.UNDEFINED_ERROR));
            }
            if (client != null) {
                client.disable();
            }
            client = null;
        }
    };

    /**
     * Listener given to GH.initClient; it receives the result of the first setup and of every
     * later refresh.
     */
    private GHClientListener initClientListener = new GHClientListener() {
        // The running 60-second retry loop; unsubscribeRefresher runs before each new loop and on
        // success, so at most one loop is active.
        private Subscription refreshSubscriber;

        @Override
        public void onFailed(int code) {
            Timber.i("voip Client setup/refresh failed: " + GHError.fromCode(code).getMessage());
            notificationHelper.hide();
            if (pendingCall != null) {
                PendingCall failedCall = pendingCall;
                pendingCall = null;
                handler.post(() -> failedCall.callListener.onDisconnected(null, GHError.UNDEFINED_ERROR));
            }
            // A new loop starts only when the failure code changes, so repeated failures with the
            // same code, including those caused by the loop itself, keep the loop already running.
            // Example: refreshOnError is MIN_VALUE after a success, a failure with code X starts a
            // loop and stores X, and the next failure with X starts nothing.
            if (refreshOnError != code) {
                GHError lastError = GHError.fromCode(refreshOnError);
                if (lastSuccessTimeStampMs > 0) {
                    Timestamp lastSuccessTimeStamp = new Timestamp(lastSuccessTimeStampMs);
                    Timber.i("onFailed, Refresh on voip Client lastError "
                            + lastError.getMessage() + " lastSuccessTimeStamp " + lastSuccessTimeStamp);
                } else {
                    Timber.i("onFailed, Refresh on voip Client Setup Failed lastError "
                            + lastError.getMessage());
                }
                refreshOnError = code;
                unsubscribeRefresher();
                // One refresh runs at once; the interval's first tick comes only after 60 seconds.
                refresh();
                refreshSubscriber = Observable.interval(60, TimeUnit.SECONDS)
                        .onBackpressureDrop()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(a -> {
                            Timber.i("onFailed, Refresh voip Client in background until it become success");
                            refresh();
                        });
            }

            // Set on every failure, whether or not a new loop was started.
            clientInitialized = false;
            clientSubject.onNext(false);
        }

        @Override
        public void onSuccess() {
            // Turned off again after the refresh-on-network-change flag was set by
            // updateVoipSettings or by the connectivity handler during a call.
            GHSettings.getInstance().setRefreshCallOnNWChange(false);
            // With the preference off this returns before the loop is stopped, the client is
            // marked ready or parked work is replayed, and clientSubject emits nothing, so
            // refresh() observers waiting for true get no value.
            if (!voipEnabled.get()) {
                Timber.i("onSuccess, voip client flag wificalling is disabled. user might have disabled it, check the logs");
                return;
            }
            refreshOnError = Integer.MIN_VALUE;
            unsubscribeRefresher();
            Timber.i("onSuccess, voip Client setup/refresh");
            clientInitialized = true;
            lastSuccessTimeStampMs = System.currentTimeMillis();
            // Replay runs on the main looper, where makeCall and the other entry points are used.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A parked call takes precedence: when one exists, parked send info and
                    // incoming-call requests are not replayed and are cleared below.
                    if (pendingCall != null) {
                        makeCall(pendingCall.outgoingNumber, pendingCall.toNumber,
                                pendingCall.targetNumber, pendingCall.callListener, pendingCall.callEstablishedListener);
                    } else {
                        // Age is measured from the model's own timestamp: a model created 5
                        // seconds ago is replayed, one created 12 seconds ago is dropped.
                        if (pendingSendInfo != null
                                && System.currentTimeMillis() - pendingSendInfo.model.getUnixTimeMillis() < PENDING_DELAY_MILLIS) {
                            sendInfo(pendingSendInfo.from, pendingSendInfo.cellNumber, pendingSendInfo.model);
                        }
                        if (pendingIncomingCall != null
                                && System.currentTimeMillis() - pendingIncomingCall.getUnixTimeMillis() < PENDING_DELAY_MILLIS) {
                            startIncomingCall(pendingIncomingCall);
                        }
                    }
                    // Reject info is checked whether or not a call was parked.
                    if (pendingRejectInfo != null
                            && System.currentTimeMillis() - pendingRejectInfo.getUnixTimeMillis() < PENDING_DELAY_MILLIS) {
                        sendRejectInfo(pendingRejectInfo);
                    }

                    // The slots are cleared whether or not they were replayed, so stale requests
                    // never outlive a success.
                    pendingSendInfo = null;
                    pendingRejectInfo = null;
                    pendingIncomingCall = null;
                    pendingCall = null;

                    // Emitted after replay, so observers of refresh() see true only after parked
                    // work has been started.
                    clientSubject.onNext(true);
                }
            });
        }

        // Incoming calls do not arrive through this callback; startIncomingCall is driven by a
        // PubNubVoipModel passed in from outside.
        @Override
        public void onIncomingCall(GHCall ghCall) { }

        private void unsubscribeRefresher() {
            if (refreshSubscriber != null && !refreshSubscriber.isUnsubscribed()) {
                refreshSubscriber.unsubscribe();
                refreshSubscriber = null;
            }
        }
    };

    /**
     * Injection has to come first, because every later step uses injected fields.
     */
    public VoipHelper(GHMApplication context) {
        ((AppComponent) DaggerService.getDaggerComponent(context)).inject(this);

        handler = new Handler(Looper.getMainLooper());

        voipEnabled = rxPreferences.getBoolean("voip_enabled");

        // An rx-preferences observable emits the current value on subscribe, so an enabled
        // preference starts the client right away and every later switch to true starts it again;
        // switching it off does not stop the client here.
        compositeSubscription.add(voipEnabled.asObservable()
                .subscribe(enabled -> {
                    Timber.i("voip client, wificalling enabled?:" + enabled);
                    if (enabled) {
                        initVoipClient();
                    }
                }));

        // Every reconnect triggers a refresh; during a call the SDK is also told to refresh that
        // call on the network change. The observable returned by refresh is not subscribed, so its
        // errors are ignored.
        compositeSubscription.add(connectivityUtil.isConnectedObservable()
                .subscribe(isConnected -> {
                    if (!isConnected) {
                        return;
                    }
                    if (isCallInProgress()) {
                        GHSettings.getInstance().setRefreshCallOnNWChange(true);
                    }
                    Timber.i("voip client Refresh on Network change");
                    refresh();
                }));
    }

    /**
     * Login is checked only here; initVoipClient does no login check of its own, but
     * updateVoipSettings skips all settings for a logged-out user.
     */
    public void init() {
        if (!userDataHelper.isLoggedIn()) {
            Timber.i("voip client init failed, user is not logged in");
            return;
        }
        initVoipClient();
    }

    /**
     * The default ringtone is resolved once and reused; if resolving throws, the field stays null
     * and the next call tries again. It loops until stopRingtone.
     */
    public void startRingtone() {
        if (ringtone == null) {
            try {
                Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(application, RingtoneManager.TYPE_RINGTONE);
                ringtone = RingtoneManager.getRingtone(application, ringtoneUri);
            } catch (Exception ex) {
                Logging.logError(TAG + ": Can't get default ringtone uri: " + Logging.getExceptionInfo(ex));
            }
        }
        if (ringtone != null) {
            ringtone.setLooping(true);
            ringtone.play();
        }
    }

    /**
     * Cancels the incoming-call notification too, so the sound and the alert end together; the
     * Ringtone object is kept for reuse.
     */
    public void stopRingtone() {
        cancelIncomingNotification();
        if (ringtone != null) {
            ringtone.stop();
        }
    }

    /**
     * Only one outgoing call can be queued. If the client is not ready, the first request is
     * stored and a refresh or init is started. A second request arriving while one is queued fails
     * at once with UNDEFINED_ERROR and also clears the queued call, so neither is replayed. A
     * failed refresh or init ends the queued call with UNDEFINED_ERROR too.
     */
    public void makeCall(String outgoingNumber, String toNumber, String targetNumber, GHCallListener callListener,
                         Action1<GHCall> callEstablishedAction) {
        Timber.i("makeCall outgoingNumber " + outgoingNumber + " toNumber " + toNumber
                + " targetNumber " + targetNumber);
        // The numbers are cleaned before they can be parked, so a replayed call passes already
        // cleaned values.
        outgoingNumber = phoneHelper.cleanNumber(outgoingNumber);
        toNumber = phoneHelper.cleanNumber(toNumber);
        if (client != null && GH.isInitialized()) {
            if (client.getState() != GHClient.State.READY) {
                Timber.i("makeCall VOIP Client is not ready = " + client.getState().name());
                if (pendingCall != null) {
                    callListener.onDisconnected(null, GHError.UNDEFINED_ERROR);
                    pendingCall = null;
                } else {
                    pendingCall = new PendingCall(outgoingNumber, toNumber, targetNumber, callListener, callEstablishedAction);
                    // Calls client.refresh directly rather than refresh(), so no connectivity
                    // check is done; the outcome arrives through initClientListener, which replays
                    // or fails this parked call.
                    client.refresh();
                }
                return;
            }
            pendingCall = null;
            GHCall call = null;
            // A GHException is swallowed, and a null result is replaced with EmptyGHCall, so
            // callEstablishedAction always receives a non-null call.
            try {
                if (StringUtils.isEmpty(targetNumber)) {
                    call = client.makeCall(outgoingNumber, toNumber, null, callListener);
                } else {
                    call = client.makeCall(outgoingNumber, toNumber, targetNumber, callListener);
                }
            } catch (GHException e) {
                e.printStackTrace();
            }
            if (call == null) {
                call = new EmptyGHCall();
            }

            GHCall finalCall = call;
            handler.post(() -> {
                callEstablishedAction.call(finalCall);
            });

        } else {
            Timber.e("makeCall Failed, VOIP Client is not Initialized");
            if (pendingCall != null) {
                callListener.onDisconnected(null, GHError.UNDEFINED_ERROR);
                pendingCall = null;
            } else if (!connectivityUtil.isConnected()) {
                callListener.onDisconnected(null, GHError.UNDEFINED_ERROR);
            } else {
                pendingCall = new PendingCall(outgoingNumber, toNumber, targetNumber, callListener, callEstablishedAction);
                initVoipClient();
            }
        }
    }

    /**
     * When the client is not ready, only the first request is kept and later ones are ignored.
     * Unlike sendRejectInfo and startIncomingCall this does not call initVoipClient, so a parked
     * request is sent only after some other success, and only within PENDING_DELAY_MILLIS of the
     * model's timestamp.
     */
    public void sendInfo(String outgoingNumber, String cellNumber, PubNubVoipModel model) {
        if (!isClientInitialized()) {
            if (pendingSendInfo != null) {
                return;
            }
            pendingSendInfo = new PendingSendInfo(outgoingNumber, cellNumber, model);
            return;
        } else {
            pendingSendInfo = null;
        }
        // Same header layout as sendRejectInfo except that the action is Delivered; the from
        // number and the cell number come from the caller.
        String[] headers = {
                "X-DR-CP-Dest: " + model.buildTarget(),
                "X-FollowMe-PstnLegID: " + model.pstnLegID,
                "X-FollowMe-Action: Delivered",
                "X-FollowMe-CellNumber: " + phoneHelper.cleanNumber(cellNumber),
        };
        Timber.i("sendInfo headers = " + Arrays.toString(headers));
        Timber.d("sendInfo from = " + phoneHelper.cleanNumber(outgoingNumber));
        client.sendInfo(phoneHelper.cleanNumber(outgoingNumber), headers);
    }

    /**
     * Starts initialization and keeps the newest request, overwriting any parked one. The from
     * number comes from the saved outgoing number and the cell number from the user data.
     */
    public void sendRejectInfo(PubNubVoipModel pendingRejectInfo) {
        if (!isClientInitialized()) {
            initVoipClient();
            this.pendingRejectInfo = pendingRejectInfo;
            return;
        } else {
            this.pendingRejectInfo = null;
        }

        String outgoingNumber = phoneHelper.cleanNumber(AppSettings.loadOutGoingNumber(application));
        String cellNumber = userDataHelper.getMyCellNumber();
        String[] headers = {
                "X-DR-CP-Dest: " + pendingRejectInfo.buildTarget(),
                "X-FollowMe-PstnLegID: " + pendingRejectInfo.pstnLegID,
                "X-FollowMe-Action: Rejected",
                "X-FollowMe-CellNumber: " + phoneHelper.cleanNumber(cellNumber),
        };
        Timber.i("reject sendInfo headers = " + Arrays.toString(headers));
        Timber.d("reject sendInfo from = " + outgoingNumber);
        client.sendInfo(outgoingNumber, headers);
    }

    /**
     * Starts initialization and keeps the first parked call, ignoring later ones until a success
     * clears the slot.
     */
    public void startIncomingCall(PubNubVoipModel pubNubVoipModel) {
        if (!isClientInitialized()) {
            initVoipClient();
            if (pendingIncomingCall != null) {
                return;
            }
            pendingIncomingCall = pubNubVoipModel;
            return;
        } else {
            pendingIncomingCall = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent activityIntent = new Intent(application, BaseActivity.class);
            // Android 10 and later restrict starting activities from the background, so from Q on
            // the activity is reached through a full-screen notification instead of a direct
            // start.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activityIntent.putExtra("incoming_voip_call",
                        gson.toJson(pubNubVoipModel, PubNubVoipModel.class));
                application.startActivity(activityIntent);
            } else {
                activityIntent.putExtra("incoming_voip_call",
                        gson.toJson(pubNubVoipModel, PubNubVoipModel.class));
                // Request code 0 with FLAG_UPDATE_CURRENT means each new alert replaces the extras
                // of the previous PendingIntent with the latest model.
                PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(application, 0,
                        activityIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                Intent reject = new Intent(application, VoipRejectIncomingCallReceiver.class);
                reject.setAction("reject");
                reject.putExtra("incoming_voip_call",
                        gson.toJson(pubNubVoipModel, PubNubVoipModel.class));
                PendingIntent rejectIncomingCallIntent = PendingIntent.getBroadcast(application,
                        46573, reject,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // The answer action opens BaseActivity with action "accept", and TaskStackBuilder
                // gives it its parent back stack.
                Intent answer = new Intent(application, BaseActivity.class);
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                answer.setAction("accept");
                answer.putExtra("incoming_voip_call",
                        gson.toJson(pubNubVoipModel, PubNubVoipModel.class));
                PendingIntent pendingIntent = TaskStackBuilder.create(application)
                        .addNextIntentWithParentStack(answer).getPendingIntent(0,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // Fires when the user swipes the notification away.
                Intent dismissIntent = new Intent(application, VoipDismissNotificationReceiver.class);
                PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(application, 0,
                        dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // The alert removes itself after one minute (setTimeoutAfter) and on tap
                // (setAutoCancel).
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(application, "GH_call")
                                .setSmallIcon(R.drawable.icon)
                                .setContentTitle(application.getString(R.string.incoming_call_notification_title))
                                .setContentText(pubNubVoipModel.getCallerIDName())
                                .setVibrate(new long[] { 0L, 250L, 250L, 250L, 250L })
                                .addAction(0, application.getString(R.string.reject), rejectIncomingCallIntent)
                                .addAction(0, application.getString(R.string.answer), pendingIntent)
                                .setDeleteIntent(dismissPendingIntent)
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setTimeoutAfter(DateUtils.MINUTE_IN_MILLIS)
                                .setAutoCancel(true)
                                .setCategory(NotificationCompat.CATEGORY_CALL);

                // The full-screen intent is attached only with USE_FULL_SCREEN_INTENT granted;
                // without it the alert is a high-priority notification only.
                if (application.checkSelfPermission(Manifest.permission.USE_FULL_SCREEN_INTENT) ==
                        PackageManager.PERMISSION_GRANTED) {
                    notificationBuilder.setFullScreenIntent(fullScreenPendingIntent, true);
                }

                Notification notification = notificationBuilder.build();
                // Uses the same id that cancelIncomingNotification cancels, so a new alert
                // replaces the old one.
                notificationManager.notify(7475, notification);

                // The ringtone is started only on this Q-and-later path.
                startRingtone();
            }
        });
    }

    public Observable<Boolean> observeClientInitialized() {
        return clientSubject.asObservable()
                .observeOn(AndroidSchedulers.mainThread());
    }

    public boolean isCallInProgress() {
        return (client != null && (client.getState() == GHClient.State.PROGRESS))
                || inProgress;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public void endCall() {
        notificationHelper.hide();
        qualtricsManager.increaseTotalEvents();
    }

    /**
     * Returns null when there is no client or vPhone is empty; otherwise the client decides what
     * to return.
     */
    public GHCall getCurrentCall(String vPhone) {
        if (client != null
                && !TextUtils.isEmpty(vPhone)) {
            return client.getCallCtrl(vPhone);
        }

        return null;
    }

    /**
     * Disables and drops the client, then shuts down the SDK.
     */
    public void destroy() {
        if (client != null) {
            client.disable();
        }
        client = null;
        GH.shutdown(application);
    }

    public boolean isClientInitialized() {
        return clientInitialized && client != null && GH.isInitialized();
    }

    /**
     * Three gates (feature flag, preference, connectivity) end silently. Settings are pushed
     * before the SDK or client starts. In this class it is only called with null, so the saved
     * outgoing number is used.
     */
    private void initVoipClient(String countryCode) {
        if (!AppSettings.isVoipEnabled(application)) {
            Timber.i("voip client init failed, voip is not enabled.");
            return;
        }
        if (!voipEnabled.get()) {
            Timber.i("voip client init failed, wificalling is not enabled.");
            return;
        }
        if (!connectivityUtil.isConnected()) {
            Timber.i("voip client init failed, Network is not connected");
            return;
        }

        updateVoipSettings(countryCode);

        // First use starts the SDK asynchronously and initListener creates the client; if the SDK
        // is up but the client is missing, the client is created directly; if both exist only the
        // settings are reloaded.
        if (!GH.isInitialized()) {
            try {
                GH.initialize(application, initListener);
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (client == null) {
            initClient();
        }
    }

    private void initVoipClient() {
        initVoipClient(null);
    }

    /**
     * The listener's onSuccess or onFailed reports whether setup worked; an exception here leaves
     * client null with no listener callback.
     */
    private void initClient() {
        Timber.i(TAG, "init voip client");
        try {
            client = (GHClientImpl) GH.initClient(initClientListener);
        } catch (Exception e) {
            client = null;
            Timber.w(getClass().getSimpleName(), "voip client Initialisation Failed" + e.getLocalizedMessage());
        }
    }

    /**
     * Callers in this class ignore the returned observable, so the effect that matters is the
     * client.refresh call. The observable either errors at once or waits for the next true from
     * clientSubject.
     */
    private Observable<Boolean> refresh() {
        if (lastSuccessTimeStampMs > 0) {
            Timestamp lastSuccessTimeStamp = new Timestamp(lastSuccessTimeStampMs);
            Timber.i("Refresh voip Client lastSuccessTimeStamp " + lastSuccessTimeStamp);
        }
        Observable<Boolean> refreshObservable;

        if (!connectivityUtil.isConnected()) {
            refreshObservable = Observable.error(new Throwable("No internet connection"));
        } else if (client == null) {
            refreshObservable = Observable.error(new Throwable("voip Client isn't initialised"));
        } else {
            client.refresh();
            // PROGRESS or IDLE after refresh means a result is still pending; any other state is
            // reported as an error.
            if (client.getState() == GHClient.State.PROGRESS
                    || client.getState() == GHClient.State.IDLE) {
                refreshObservable = observeClientInitialized().filter(aBoolean -> aBoolean);
            } else {
                refreshObservable =
                        Observable.error(new Throwable("Wasn't able to refresh voip client. See GHClient logs"));
            }
        }
        return refreshObservable;
    }

    public void cancelIncomingNotification() {
        notificationManager.cancel(7475);
    }

    public void updateVoipSettings() {
        updateVoipSettings(null);
    }

    /**
     * Skips silently unless the user is logged in, the feature flag and the preference are on, and
     * user details with a VpsId exist.
     */
    public void updateVoipSettings(String countryCode) {
        if (!userDataHelper.isLoggedIn()) {
            return;
        }

        if (!AppSettings.isVoipEnabled(application)) {
            return;
        }

        if (!voipEnabled.get()) {
            return;
        }

        if (userDataHelper.getUserDetails() == null || userDataHelper.getUserDetails().VpsId == null) {
            return;
        }

        GHSettings ghSettings = GHSettings.getInstance();
        // A new subscription is made on each call, and the DND value is applied whenever the
        // observable emits, possibly after this method returns.
        callForwardingHelper.isDNDEnabled()
                .subscribe(ghSettings::setDoNotDistrurb);

        // Proxy domain is chosen by the configured environment; any environment not listed falls
        // back to the common domain.
        if (WebUtility.getEnvironment(application) == WebConnectionDestinationType.Production) {
            ghSettings.setClientProxyDomain(WebUtility.getVoipDomainProd());
        } else if (WebUtility.getEnvironment(application) == WebConnectionDestinationType.STAGING) {
            ghSettings.setClientProxyDomain(WebUtility.getVoipDomainStaging());
        } else if (WebUtility.getEnvironment(application) == WebConnectionDestinationType.AUTO_REP) {
            ghSettings.setClientProxyDomain(WebUtility.getVoipDomainAutorep());
        } else if (WebUtility.getEnvironment(application) == WebConnectionDestinationType.UCFT1) {
            ghSettings.setClientProxyDomain(WebUtility.getVoipDomainUcft1());
        } else if (WebUtility.getEnvironment(application) == WebConnectionDestinationType.UCFT2) {
            ghSettings.setClientProxyDomain(WebUtility.getVoipDomainUcft2());
        } else if (WebUtility.getEnvironment(application) == WebConnectionDestinationType.UCFT3) {
            ghSettings.setClientProxyDomain(WebUtility.getVoipDomainUcft3());
        } else {
            ghSettings.setClientProxyDomain(WebUtility.getVoipDomainCommon());
        }

        ghSettings.setStunUrl("stun:webclient-stun.ghuser.com:19302");
        ghSettings.setClientProxyPort(Integer.parseInt("443"));
        ghSettings.setClientProxyProtocol("wss");
        ghSettings.setUserLogin(AppSettings.loadLastLoginUsername(application));
        ghSettings.setUserPassword(AppSettings.loadLoginPsw(application));

        // A non-empty countryCode argument overrides the saved outgoing number. The chosen number
        // is converted to E.164 and set as both access point and VPS number; if both are empty
        // those settings keep their earlier values.
        String fromNumber = countryCode;
        if (StringUtils.isEmpty(fromNumber)) {
            fromNumber = AppSettings.loadOutGoingNumber(application);
        }
        if (!StringUtils.isEmpty(fromNumber)) {
            fromNumber = phoneHelper.getE164Number(fromNumber);
            ghSettings.setAccessPoint(fromNumber);
            ghSettings.setVpsNumber(fromNumber);
        }

        // Set to true on every settings push; onSuccess sets it back to false.
        ghSettings.setRefreshCallOnNWChange(true);

        ghSettings.setExpires(40);
        ghSettings.setExtensionId(userDataHelper.getSelectedExtension().getId().toString());
        ghSettings.setVpsId(userDataHelper.getUserDetails().VpsId.toString());
        ghSettings.setAuthToken(userDataHelper.getToken().getAccessToken());
        ghSettings.setDeviceId(sharedData.getAndroidID(application));

        ghSettings.setUAInfo("Grasshopper Android v6.1.2-1997");

        // A live client receives the new settings through reloadSettings.
        if (client != null) {
            client.reloadSettings();
        }
    }

    /**
     * Snapshot of a makeCall request held until the client is ready; onSuccess passes these fields
     * back to makeCall.
     */
    private static class PendingCall {
        String outgoingNumber;
        String toNumber;
        String targetNumber;
        GHCallListener callListener;
        private Action1<GHCall> callEstablishedListener = c -> {};

        PendingCall(String outgoingNumber, String toNumber, String targetNumber,
                    GHCallListener callListener, Action1<GHCall> callEstablishedListener) {
            new GHConnectionListener();
            this.callEstablishedListener = callEstablishedListener;
            this.callListener = callListener;
            this.outgoingNumber = outgoingNumber;
            this.toNumber = toNumber;
            this.targetNumber = targetNumber;
        }
    }

    /**
     * Snapshot of a sendInfo request; onSuccess replays it only while the model is younger than
     * PENDING_DELAY_MILLIS.
     */
    private static class PendingSendInfo {
        final String from;
        final String cellNumber;
        final PubNubVoipModel model;

        private PendingSendInfo(String from, String cellNumber, PubNubVoipModel model) {
            this.from = from;
            this.cellNumber = cellNumber;
            this.model = model;
        }
    }

    /**
     * Returns File objects for the two SDK log names in the app's external files directory, in
     * backup-then-main order; whether the files exist is not checked.
     */
    public static List getVoipLogs(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        File logFile1 = new File(externalFilesDir, "voip_sdk_bkp.log");
        File logFile2 = new File(externalFilesDir, "voip_sdk_main.log");
        return Arrays.asList(logFile1, logFile2);
    }

}
