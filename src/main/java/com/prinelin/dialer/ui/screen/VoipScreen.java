/*
 * Runs the full-screen VoIP call screen for both outgoing calls and incoming calls announced
 * through PubNub messages. The screen object holds the numbers, caller name and incoming model,
 * and its inner Presenter reads and rewrites them. onLoad normalizes the numbers, installs a
 * placeholder call and attaches the connection listener. It then starts the outgoing call or the
 * incoming ringing, subscribes to hangup, picked-off and client-state streams, and asks for the
 * microphone permission. Listener callbacks and view actions update the shared currentCall wrapper
 * and redraw through getView().updateUI(). endCall and dropView stop ringing, reset audio and
 * window state and leave the screen.
 */
package com.prinelin.dialer.ui.screen;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.Toast;

import com.common.dacmobile.SharedData;
import com.gh.client.GHCall;
import com.gh.client.GHError;
import com.gh.client.impl.GHCallImpl;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.service.model.pubnub.PubNubVoipModel;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.EmptyGHCall;
import com.prinelin.dialer.ui.util.Hacks;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.VoipView;
import com.prinelin.dialer.util.GHCallWrapper;
import com.prinelin.dialer.util.GHConnectionListener;
import com.prinelin.dialer.util.GHUIConnectionListener;
import com.prinelin.dialer.util.RxTimer;
import com.prinelin.dialer.util.ScreenLocker;
import com.prinelin.dialer.util.StringUtils;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.jakewharton.rxbinding.view.RxView;
import com.nvanbenschoten.rxsensor.RxSensorManager;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;
import flow.NotPersistent;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * Holds the call parameters that its Presenter reads and rewrites; NotPersistent keeps it out of
 * persisted Flow history.
 */
@NotPersistent
@Layout(R.layout.voip_view)
@WithPresenter(VoipScreen.Presenter.class)
public class VoipScreen extends Path {

    /**
     * Passed as the first argument of the Timber.i calls in connectionListener.
     */
    private static final String TAG = "VoipScreen";

    /**
     * Rewritten in onLoad: formatted unless it contains letters, and cleaned before it is compared
     * with PubNub ANI and AP values.
     */
    private String targetNumber;
    /**
     * onLoad passes this through phoneHelper.formatNumber even when it holds a caller name.
     */
    private String name;// this can be number
    /**
     * Only the value "accept" (any case) changes behaviour; it makes onLoad answer an incoming
     * call at once instead of ringing.
     */
    private final String action;

    /**
     * Stays null for incoming calls; it is only used to place outgoing calls and to update VoIP
     * settings.
     */
    private String fromNumber;
    /**
     * Null means outgoing: isOutgoingCall and every incoming-only branch test this field.
     */
    private PubNubVoipModel incomingPubNubCall;

    // this is for outgoing call
    public VoipScreen(String name, String target, String from) {
        targetNumber = target;
        fromNumber = from;
        this.name = name;
        // The empty action keeps the "accept" branch in onLoad from matching.
        action = "";
    }

    // this is for incoming call
    public VoipScreen(PubNubVoipModel pubNubVoipModel, String action) {
        incomingPubNubCall = pubNubVoipModel;
        // For incoming calls the caller's ANI becomes the number that hangup and picked-off
        // messages are matched against.
        targetNumber = pubNubVoipModel.getANI();
        name = pubNubVoipModel.getCallerIDName();
        this.action = action;
    }

    /**
     * Bridges VoipView and the call: connectionListener callbacks and view actions mutate
     * currentCall, then redraw through updateUI.
     */
    public class Presenter extends ScreenPresenter<VoipView> implements BackSupport.HandlesBack {

        @Inject ContentResolver contentResolver;
        @Inject Vibrator vibrator;
        @Inject VoipNotificationHelper voipNotificationHelper;
        @Inject VoipHelper voipHelper;
        @Inject TrackEventCase trackEvent;
        @Inject TrackEventDataCase trackEventData;
        @Inject ScreenLocker screenLocker;
        @Inject SensorManager sensorManager;
        @Inject RxSensorManager rxSensorManager;
        @Inject MakeCallHelper makeCallHelper;
        @Inject ContactHelper contactHelper;
        @Inject PhoneHelper phoneHelper;
        @Inject VoipPubNubHelper voipPubNubHelper;
        @Inject SharedData sharedData;
        @Inject ActionPipe<GetContactsCommand> getContactsPipe;
        @Inject RxPermissions rxPermissions;
        @Inject Activity activity;
        @Inject AudioManager audioManager;
        @Inject UserDataHelper userDataHelper;

        /**
         * Non-null only while the incoming ring tone plays; startRinging uses it as a guard and
         * stopRinging releases it.
         */
        private MediaPlayer ringSound;
        /**
         * Never null after onLoad: it starts as a wrapped EmptyGHCall and is replaced once
         * voipHelper.makeCall hands back the real call.
         */
        private GHCallWrapper currentCall;
        /**
         * Elapsed seconds, written by the one-second interval started in onConnected and formatted
         * by getCallDuration.
         */
        private long callDuration;
        private SimpleConfirmerPopup permissionPopup;
        private SimplePopupPresenter permissionAlwaysDenied;

        /**
         * Delay passed to RxTimer.delay before the screen closes; some disconnect paths use half
         * of it.
         */
        public static final int END_DURATION = 1000;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // Stops any ringtone voipHelper may still be playing, since this screen takes over
            // ringing for incoming calls.
            voipHelper.stopRingtone();
            // These window flags let the call show over the lock screen and keep the display on;
            // dropView clears the same set.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

            name = phoneHelper.formatNumber(name);
            // Numbers containing letters are left as typed: "1800FLOWERS" matches the pattern and
            // skips formatting, while "5551234567" is formatted.
            if (!StringUtils.isEmpty(targetNumber) && !targetNumber.matches(".*[a-zA-Z].*")) {
                // don't format number if there are alphas
                targetNumber = phoneHelper.formatNumber(targetNumber);
            }
            fromNumber = phoneHelper.cleanNumber(fromNumber);

            // The placeholder wrapper lets the many currentCall reads work before a real call
            // exists; the second constructor argument is false here and in makeCall, and true only
            // in inviteToCall.
            if (currentCall == null)
                currentCall = new GHCallWrapper(new EmptyGHCall(), false);
            // Attaches connectionListener to whatever call the wrapper holds, which on a fresh
            // load is the placeholder.
            setCallListener();
            voipHelper.updateVoipSettings(fromNumber);

            registerProximitySensor();

            if (isOutgoingCall())
                makeCall(fromNumber, targetNumber);


            // Closes the screen when a hangup message names this call: either the cleaned ANI or
            // the cleaned AP must contain the cleaned target number.
            bind(voipPubNubHelper.observeHangupMessages())
                    .filter(pubNubVoipModel -> pubNubVoipModel != null &&
                            (phoneHelper.cleanNumber(pubNubVoipModel.getANI()).contains(phoneHelper.cleanNumber(targetNumber))
                                    || phoneHelper.cleanNumber(pubNubVoipModel.getAP()).contains(phoneHelper.cleanNumber(targetNumber))))
                    .subscribe(pubNubVoipModel -> endCall(END_DURATION));

            // A picked-off message only closes an incoming call that is neither connecting nor in
            // progress, and only when the cleaned ANI contains the target number.
            bind(voipPubNubHelper.observePickedOffMessages())
                    .filter(voipPubNubModel -> !currentCall.isCallInProgress() && !currentCall.isConnecting())
                    .filter(o -> !isOutgoingCall())
                    .filter(pubNubVoipModel -> pubNubVoipModel != null && (phoneHelper.cleanNumber(pubNubVoipModel.getANI()).contains(phoneHelper.cleanNumber(targetNumber))))
                    .subscribe(pubNubVoipModel -> endCall(END_DURATION));

            // end this screen if the client is no longer initialized and no call is in progress
            bind(voipHelper.observeClientInitialized())
                    .filter(initialized -> !initialized)
                    .filter(o -> !currentCall.isCallInProgress())
                    .subscribe(initialized -> endCall(END_DURATION));

            // Incoming calls either answer immediately, when the action is "accept", or play the
            // ring tone and vibrate until answer or reject.
            if (!isOutgoingCall()) {
                // this is incoming call
                if ("accept".equalsIgnoreCase(action)) {
                    answer();
                    voipHelper.stopRingtone();
                } else {
                    startRinging();
                }
            }

            // The popup is created here and is shown only by showMicPermissionAlwaysDenied;
            // dropView detaches it again.
            permissionPopup = new SimpleConfirmerPopup((activity));
            // A positive answer opens this app's system settings page, so the user can grant a
            // permission that can no longer be requested.
            permissionAlwaysDenied = new SimplePopupPresenter(yes -> {
                if (yes && activity != null) {
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.prinelin.dialer")));
                }
            });
            permissionAlwaysDenied.takeView(permissionPopup);
            // Requested on every load; the result either redraws, shows a rationale toast, or
            // offers the settings popup.
            requestMicPermissions();
            getView().updateUI();
            // Uses the call screen colour; dropView restores R.color.statusBarColor.
            activity.getWindow().setStatusBarColor(getResources().getColor(R.color.voip_status_bar_color));
        }

        private void startRinging() {
            // The device-specific audio mode is set before the ringSound guard, so it runs again
            // on a repeated call.
            if (Hacks.needGalaxySAudioHack()) {
                audioManager.setMode(AudioManager.MODE_RINGTONE);
            }

            // Prevents a second MediaPlayer from starting while one already rings.
            if (ringSound != null) return;

            try {
                // Vibrates when the ringer is in vibrate mode or the system "vibrate when ringing"
                // setting is 1; the pattern {0, 1000, 1000} with repeat index 1 gives one second
                // on, one second off, repeating until vibrator.cancel.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE ||
                        Settings.System.getInt(contentResolver, Settings.System.VIBRATE_WHEN_RINGING, 0) == 1) {
                    vibrator.vibrate(new long[]{0, 1000, 1000}, 1);
                }
            } catch (Exception e) {
                Timber.e(e, "cannot vibrate incoming call");
            }

            // The resource descriptor is closed by try-with-resources once the player is prepared
            // and started; any failure is logged and leaves the call silent.
            try (AssetFileDescriptor afd = activity.getResources().openRawResourceFd(R.raw.incoming_call)) {
                ringSound = new MediaPlayer();
                ringSound.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                ringSound.setAudioStreamType(AudioManager.STREAM_RING);
                // Looping keeps the tone going until stopRinging stops and releases the player.
                ringSound.setLooping(true);
                ringSound.prepare();
                ringSound.start();
            } catch (Exception e) {
                Timber.e(e, "cannot handle incoming call");
            }

        }

        /**
         * Safe to call repeatedly: endCall, answer, onConnected and dropView all call it, and it
         * only touches the player when one exists.
         */
        private void stopRinging() {
            voipHelper.stopRingtone();
            if (ringSound != null) {
                ringSound.stop();
                ringSound.release();
                ringSound = null;

                // Audio switches to communication mode only when a ring tone was actually playing.
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
            // Vibration is cancelled on every call, whether or not a tone was playing.
            vibrator.cancel();
        }

        private void registerProximitySensor() {

            SensorEventListener sensorEventListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // Readings below 5 lock the screen during the call: a value of 0 (object near
                    // the ear) locks, a value of 5 or more unlocks.
                    screenLocker.lockScreen(event.values[0] < 5f);
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };

            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL);

            // The listener is unregistered when the view detaches, so the sensor outlives neither
            // the view nor the screen.
            RxView.detaches(getView()).subscribe(aVoid -> sensorManager.unregisterListener(sensorEventListener));
        }

        public boolean showSuspectedSpam() {
            // The outgoing check short-circuits first, so incomingPubNubCall is only dereferenced
            // when it is non-null.
            return !isOutgoingCall() && incomingPubNubCall.isSuspectedSpam();
        }

        /**
         * Bound to the view's lifecycle, so a result arriving after the view is gone is dropped.
         */
        private void requestMicPermissions() {
            rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO)
                    .compose(RxLifecycle.bindView(getView()))
                    .subscribe(permission -> {
                        if (permission.granted) {
                            updateUI();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // The system may still show its dialog again, so only a toast explains
                            // why the permission is needed.
                            toastHelper.showStatusToast(0, R.string.allow_permission_to_start_call);
                        } else {
                            // Without a rationale and without a grant, the request cannot be shown
                            // again, so the popup offers the settings page instead.
                            showMicPermissionAlwaysDenied();
                        }
                    }, throwable -> {
                        Timber.d(throwable, "requestMicPermissions");
                    });
        }

        private void showMicPermissionAlwaysDenied() {
            permissionPopup.show(new Confirmation.Builder(activity)
                    .setTitle(R.string.permission_denied_title)
                    .setBody(R.string.permission_record_audio_always_denied_message)
                    .setPositive(R.string.title_settings)
                    .setNegative(R.string.cancel)
                    .build(),
                    false,
                    permissionAlwaysDenied
            );
        }

        /**
         * Without the microphone permission, mute only asks for it again; isMute already reports
         * muted in that state.
         */
        public void mute() {
            if (!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                requestMicPermissions();
                return;
            }

            // Tracking fires only when switchMute returns true; the view is redrawn either way.
            if (currentCall.switchMute()) {
                onDialMute();
            }
            updateUI();
        }

        private void setSpeakerPhoneOn(boolean state) {
            audioManager.setSpeakerphoneOn(state);
        }

        /**
         * Tells the PubNub side about the rejection before rejecting locally, then closes after
         * the full delay.
         */
        public void reject() {
            voipHelper.sendRejectInfo(incomingPubNubCall);
            trackEvent.invoke(EventType.INCOMING_CALL_REJECTED);
            currentCall.reject();
            endCall(END_DURATION);
        }

        /**
         * Incoming PubNub calls are answered by placing a new call leg through inviteToCall;
         * otherwise the existing call is answered.
         */
        public void answer() {
            stopRinging();
            if (incomingPubNubCall != null) {
                inviteToCall();
            } else {
                currentCall.answer();
            }
            // Marks the call connecting at once so the view leaves the ringing state before any
            // listener callback arrives.
            currentCall.setConnecting(true);
            updateUI();
            voipHelper.cancelIncomingNotification();
            // Redraws once after 5000 units of RxTimer delay to pick up state that may have
            // changed without a callback.
            RxTimer.delay(getView(), 5000).subscribe(aLong -> {
                updateUI();
            });
        }

        /**
         * The callback swaps the placeholder for the real call wrapper; until then currentCall is
         * the EmptyGHCall wrapper.
         */
        private void makeCall(String from, String to) {
            // The listener is wrapped in GHUIConnectionListener, the same wrapper setCallListener
            // uses, before it is handed to the call.
            GHUIConnectionListener connectionListenerWrapper = new GHUIConnectionListener(connectionListener);
            Action1 callback = (Action1<GHCall>) ghCall -> {
                currentCall = new GHCallWrapper(ghCall, false);
                updateUI();
            };
            voipHelper.makeCall(from, to, null, connectionListenerWrapper, callback);
        }

        /**
         * Joins an incoming call by dialling from the caller's ANI to the AP, with the model's
         * buildTarget as the target; the resulting wrapper is created with true.
         */
        private void inviteToCall() {
            GHUIConnectionListener connectionListenerWrapper = new GHUIConnectionListener(connectionListener);
            Action1 callback = (Action1<GHCall>) ghCall -> {
                currentCall = new GHCallWrapper(ghCall, true);
                updateUI();
            };
            voipHelper.makeCall(
                    incomingPubNubCall.getANI(),
                    incomingPubNubCall.getAP(),
                    incomingPubNubCall.buildTarget(),
                    connectionListenerWrapper,
                    callback
            );
        }

        /**
         * Receives call state changes for the current call and turns them into wrapper state,
         * tracking events, redraws and screen exit.
         */
        GHConnectionListener connectionListener = new GHConnectionListener() {

            @Override
            public void onConnecting(GHCall call) {
                Timber.i(TAG, "Call connecting");

                // Returns before touching call state when the view is gone.
                if (getView() == null) return;

                // Connecting is set before the ending check, so the flag is recorded even when no
                // redraw follows.
                currentCall.setConnecting(true);
                if (currentCall.isEnding()) return;
                updateUI();
                voipHelper.setInProgress(true);

                if (currentCall.isIncoming()) {
                    trackEvent.invoke(EventType.INCOMING_CALL_RECEIVED);
                } else {
                    trackEvent.invoke(EventType.VOIP_OUTBOUND_WIFI_CALL_CONNECTING);
                }
            }

            @Override
            public void onConnected(GHCall call) {
                Timber.i(TAG, "Call connected");
                // Call state, progress flag and ringing are updated before the view and ending
                // checks, so they stay consistent even when the UI is skipped.
                currentCall.setConnecting(false);
                voipHelper.setInProgress(true);
                stopRinging();

                if (currentCall.isEnding()) return;
                if (getView() == null) return;

                showStatusNotification(call);
                updateUI();
                if (currentCall.isIncoming()) {
                    trackEvent.invoke(EventType.INCOMING_CALL_ANSWERED);
                } else {
                    trackEvent.invoke(EventType.VOIP_OUTBOUND_WIFI_CALL_CONNECTED);
                }

                // Emits 0 after one second and counts up each second; bound to the view, so the
                // counter stops when the view detaches.
                Observable.interval(1, 1, TimeUnit.SECONDS)
                        .onBackpressureDrop()
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(along -> getView() != null)
                        .compose(RxLifecycle.bindView(getView()))
                        .subscribe(aLong -> {
                            callDuration = aLong;
                            updateUI();
                        });
            }

            @Override
            public void onDisconnected(GHCall call) {
                Timber.i(TAG, "Call onDisconnected");
                // A plain disconnect closes the screen after half of END_DURATION.
                endCall(END_DURATION / 2);
            }

            @Override
            public void onReconnect(GHCall call, GHError e) {
                Timber.i(TAG, "Call onReconnect");
                voipHelper.setInProgress(true);
                // Only an OK reconnect clears the hold state; any other error is shown as a long
                // toast.
                if (e == GHError.OK) {
                    currentCall.setHoldState(false);
                } else {
                    Toast.makeText(activity, "onReconnect Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Reapplies the wrapper's mute state to the reconnected call.
                currentCall.mute(currentCall.isMute());
                updateUI();
            }

            @Override
            public void onDisconnected(GHCall call, GHError e) {
                Timber.i(TAG, "Call onDisconnected error: " + e.getMessage());

                // An OK status does nothing here; errors toast, and outgoing calls keep the screen
                // for the full delay while incoming calls use half.
                if (e != GHError.OK) {
                    if (e == GHError.MEDIA_TIMEOUT) {
                        trackEvent.invoke(EventType.WIFI_CALLING_ENDED_MEDIA_TIMEOUT);
                    }

                    Toast.makeText(activity, "onDisconnected Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    if (isOutgoingCall()) {
                        endCall(END_DURATION); // keep screen a bit longer
                    } else {
                        endCall(END_DURATION / 2);
                    }
                }
            }

            @Override
            public void onMediaQualityError(GHCall call, GHError errorType, String errorMessage) {
                if (getView() == null) return;

                // OK hides the quality banner, a network change is only logged, and every other
                // error shows the banner.
                if (errorType == GHError.OK) {
                    getView().showBadQualityBanner(false);
                    trackEvent.invoke(EventType.CALL_QUALITY_BECOME_GOOD);
                } else if (errorType == GHError.MEDIA_NETWORK_CHANGE) {
                    Timber.e(errorMessage);
                } else {
                    getView().showBadQualityBanner(true);
                    trackEvent.invoke(EventType.CALL_QUALITY_BECOME_BAD);
                }
            }
        };

        /**
         * Falls back to the formatted number when no name is known; with name "alice" and no hold,
         * an incoming call shows the incoming_call string built with "Alice".
         */
        public String getStatusText() {
            final String caller;
            if (StringUtils.isEmpty(name)) {
                caller = phoneHelper.formatNumber(targetNumber);
            } else {
                caller = StringUtils.firstUpperCase(name);
            }

            // Hold is checked before progress, so a held call always shows the on_hold text.
            if (currentCall.isHold()) {
                return getString(R.string.on_hold, caller);
            } else if (currentCall.isCallInProgress()) {
                // Reading the status clears the connecting flag once the call is in progress.
                currentCall.setConnecting(false);
                return caller;
            }

            if (currentCall.isDisconnected()) {
                return caller;
            }

            if (isOutgoingCall()) {
                return getString(R.string.calling, caller);
            } else {
                return getString(R.string.incoming_call, caller);
            }
        }

        /**
         * Ended calls show call_ended; before connection the number is shown under a distinct
         * name; during the call 125 seconds gives "02:05" and 3725 seconds gives "01:02:05".
         */
        public String getCallDuration() {
            if (currentCall.isDisconnected()) {
                return getString(R.string.call_ended);
            } else if (!currentCall.isCallInProgress()) {
                // An empty string is returned when the name equals the number, so the same text is
                // not shown twice.
                if (!StringUtils.isEmpty(name) && !name.equals(targetNumber)) {
                    return targetNumber;
                } else {
                    return "";
                }
            } else {
                long hours = TimeUnit.SECONDS.toHours(callDuration);
                long minutes = TimeUnit.SECONDS.toMinutes(callDuration) % 60;
                long seconds = TimeUnit.SECONDS.toSeconds(callDuration) % 60;
                if (hours == 0) {
                    return String.format("%02d:%02d", minutes, seconds);
                } else {
                    return String.format("%02d:%02d:%02d", hours, minutes, seconds);
                }
            }
        }

        public boolean isOutgoingCall() {
            return incomingPubNubCall == null;
        }

        public boolean isSpeakerOn() {
            return audioManager.isSpeakerphoneOn();
        }

        /**
         * Failures while attaching the listener are logged and otherwise ignored.
         */
        private void setCallListener() {
            if (currentCall != null) {
                try {
                    currentCall.setCallCtrlListener(new GHUIConnectionListener(connectionListener));
                } catch (Exception e) {
                    Timber.w(getClass().getSimpleName(), "Failed to set call listener: " + e.getLocalizedMessage());
                }
            }
        }

        /**
         * The speaker tracking event fires only when the speaker is being turned on.
         */
        public void speaker() {
            boolean speakerOn = audioManager.isSpeakerphoneOn();
            setSpeakerPhoneOn(!speakerOn);
            if (!speakerOn)
                onSpeaker();
            updateUI();
        }

        @Override
        public void dropView(VoipView view) {
            // Undoes every window flag onLoad added.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

            stopRinging();
            setSpeakerPhoneOn(false);
            if (currentCall != null) {

                try {
                    // The UI listener is replaced before disconnecting, so the disconnect does not
                    // reach connectionListener and re-enter endCall during teardown.
                    currentCall.setCallCtrlListener(new GHConnectionListener());
                    currentCall.disconnect();
                    currentCall.endCall();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            screenLocker.release();
            // Called without a number, unlike the fromNumber call in onLoad.
            voipHelper.updateVoipSettings();

            // Resets the audio mode set by startRinging or stopRinging.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.unloadSoundEffects();
            permissionAlwaysDenied.dropView(permissionPopup);
            activity.getWindow().setStatusBarColor(getResources().getColor(R.color.statusBarColor));
            super.dropView(view);
        }

        private void updateUI() {
            if (getView() == null) return;
            getView().updateUI();
        }

        @Override
        public boolean onBackPressed() {
            // The back key first closes the keypad, then ends a live call, and only otherwise
            // reports whether the call is ending.
            if (getView().hasKeypad()) {
                getView().hideKeypad();
                return true;
            }

            if (!currentCall.isDisconnected()) {
                endCall(END_DURATION);
                return true;
            }
            return currentCall.isEnding();
        }

        /**
         * Call state is ended before the view check, so the call stops even when the view is
         * already gone.
         */
        public void endCall(int duration) {
            stopRinging();

            voipHelper.setInProgress(false);
            currentCall.endCall();

            if (getView() == null) return;

            getView().updateUI();
            getView().hideKeypad();

            // After the delay the task is finished when this screen is the only Flow history
            // entry; otherwise Flow goes back one screen.
            RxTimer.delay(getView(), duration).subscribe(aLong -> {

                if (Flow.get(getView()).getHistory().size() <= 1) {
                    activityHelper.getActivity().finishAndRemoveTask();
                } else {
                    goBack();
                }
            });
            // Tracking and voipHelper.endCall run after the exit timer is scheduled, and are
            // skipped when there was no view.
            onEndCall(duration);
            voipHelper.endCall();
        }

        public boolean showCancelCall() {
            // Outgoing calls always show cancel; incoming calls only once connecting, connected or
            // disconnected.
            return currentCall.isDisconnected() || currentCall.isConnectingOrConnected() || isOutgoingCall();
        }

        public void showStatusNotification(GHCall call) {
            // Only GHCallImpl exposes the call id and peer name the notification needs; other
            // calls show nothing.
            if (call == null || !(call instanceof GHCallImpl)) return;
            GHCallImpl impl = (GHCallImpl) call;
            voipNotificationHelper.show(impl.getCallId(), impl.getPeerName());
        }

        public boolean isMute() {
            // A missing microphone permission counts as muted, even when the call itself is not
            // muted.
            return currentCall.isMute() || !rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
        }

        public boolean isHold() {
            return currentCall.isHold();
        }

        /**
         * The view's end button path: records an ended event chosen by call direction, then closes
         * after the full delay.
         */
        public void endCall() {
            if (currentCall.isIncoming()) {
                trackEvent.invoke(EventType.WIFI_CALLING_ENDED);
            } else {
                trackEvent.invoke(EventType.VOIP_OUTBOUND_WIFI_CALL_ENDED);
            }
            endCall(END_DURATION);
        }

        public void switchHold() {
            // Hold tracking is sent only when switchHold returns true.
            if (currentCall.switchHold()) {
                onHold();
            }
        }

        public boolean isCallInProgress() {
            return currentCall.isCallInProgress();
        }

        public void sendDigit(String digit) {
            currentCall.sendDigit(digit);
        }

        /**
         * This method and the three private helpers below each send DIAL_ON_WIFI_CALL_ACTION with
         * a single "cta" entry naming the control pressed.
         */
        public void onDialTracking() {
            Map<String, String> data = new HashMap<>();
            data.put("cta", "dial");
            trackEventData.invoke(EventType.DIAL_ON_WIFI_CALL_ACTION, data);
        }

        private void onDialMute() {
            Map<String, String> data = new HashMap<>();
            data.put("cta", "mute");
            trackEventData.invoke(EventType.DIAL_ON_WIFI_CALL_ACTION, data);
        }

        private void onSpeaker() {
            Map<String, String> data = new HashMap<>();
            data.put("cta", "speaker");
            trackEventData.invoke(EventType.DIAL_ON_WIFI_CALL_ACTION, data);
        }

        private void onHold() {
            Map<String, String> data = new HashMap<>();
            data.put("cta", "hold");
            trackEventData.invoke(EventType.DIAL_ON_WIFI_CALL_ACTION, data);
        }

        /**
         * Records the duration argument passed to endCall under "length_of_call" in a
         * DIAL_ON_WIFI_CALL_END event.
         */
        private void onEndCall(int duration) {
            Map<String, Object> data = new HashMap<>();
            data.put("length_of_call", duration);
            trackEventData.invoke(EventType.DIAL_ON_WIFI_CALL_END, data);
        }
    }
}
