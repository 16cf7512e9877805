/*
 * Wraps a GHCall with local flags for connecting, hold, mute and ending that the calls themselves
 * do not report. Hold is driven by DTMF: switchHold sends "##" to hold and "1" (incoming) or "2"
 * (outgoing) to release, and sendDigit clears the flag when the user types that release digit. A
 * null call is replaced by an EmptyGHCall so the methods need no null checks.
 */
package com.prinelin.dialer.util;

import com.gh.client.GHCall;
import com.gh.client.GHCall.State;
import com.gh.client.GHCallListener;
import com.gh.client.GHException;
import com.gh.client.impl.GHCallImpl;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.ui.util.EmptyGHCall;
import com.prinelin.domain.tracking.EventType;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class GHCallWrapper {

    public static final String TAG = GHCallWrapper.class.getSimpleName();
    public final boolean incomingCall;
    /**
     * Counts retries made by disconnect while media is still being set up; it is never reset.
     */
    public int tryToDisconnect = 0;

    public GHCall call;
    public boolean connecting;
    public boolean hold;
    public boolean mute;
    public boolean ending;

    public GHCallWrapper(GHCall call, boolean incoming) {
        this.call = call;
        this.incomingCall = incoming;

        if (call == null) {
            this.call = new EmptyGHCall();
        }
    }

    public void answer() {
        call.answer();
        connecting = true;
    }

    public void reject() {
        call.reject();
    }

    public void disconnect() {
        call.disconnect();

        // Only GHCallImpl instances take the retry path; any other call returns after the single
        // disconnect above.
        if (call == null || !(call instanceof GHCallImpl)) {
            return;
        }

        Timber.i("disconnect state = " + call.getState());
        // While media is still being set up, retry once a second up to five times
        if (call.getState() == null || call.getState() == State.MEDIA_SETUP) {
            tryToDisconnect++;
            // Each retry calls disconnect again, which sends another disconnect and may schedule
            // the next retry.
            RxTimer.delay(1, TimeUnit.SECONDS)
                    .takeUntil(x -> tryToDisconnect == 5)
                    .subscribe(x -> disconnect(), e -> Timber.d(e, "disconnect"));
        } else {
            call.disconnect();
        }
    }

    public void mute(boolean disable) {
        // A held call stays muted even when disable is false; the mute field is changed only by
        // switchMute.
        call.mute(hold || disable);
    }

    public void setCallCtrlListener(GHCallListener callCtrlListener) throws GHException {
        call.setCallCtrlListener(callCtrlListener);
    }

    public void sendDigit(String digit) {
        // Keeps the hold flag in step when the user types the same release digit that switchHold
        // sends; a null digit throws.
        if ((incomingCall && digit.equals("1")) || (!incomingCall && digit.equals("2"))) {
            hold = false;
        }
        call.sendDigit(digit);
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isIncoming() {
        return incomingCall;
    }

    public boolean switchMute() {
        mute = !mute;
        mute(mute);
        return mute;
    }

    public boolean isHold() {
        return hold;
    }

    public boolean switchHold() {
        if (hold) {
            if (incomingCall) {
                call.sendDigit("1");
            } else {
                call.sendDigit("2");
            }
            Analytics.logEvent(EventType.CALL_HOLD_OFF);
            hold = false;
        } else {
            // Two "#" tones put the call on hold.
            call.sendDigit("#");
            call.sendDigit("#");
            Analytics.logEvent(EventType.CALL_HOLD_ON);
            hold = true;
        }

        Timber.i(TAG, "hold switched to %s", hold);
        return hold;
    }

    public void endCall() {
        // Makes endCall run once: later calls return before touching the call.
        if (ending) {
            return;
        } else {
            Timber.i(TAG, "endCall ...");
        }

        // A failing disconnect is ignored so that connecting and ending are still set.
        try {
            call.disconnect();
        } catch (Exception ignored) {
        }

        connecting = false;
        ending = true;
    }

    public boolean isCallInProgress() {
        // Once ending is set this is false, and isDisconnected is true, whatever state the call
        // reports.
        return call.getState() == State.CONNECTED && !ending;
    }

    public void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean isDisconnected() {
        return call.getState() == State.DISCONNECTED || ending;
    }

    public boolean isEnding() {
        return ending;
    }

    public boolean isConnectingOrConnected() {
        return isConnecting() || isCallInProgress();
    }

    public void setHoldState(boolean hold) {
        this.hold = hold;
    }
}
