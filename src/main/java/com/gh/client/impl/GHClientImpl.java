/*
 * Runs a client that registers with a registrar through GHSip and keeps track of the calls made
 * while it is registered. enable() and refresh() both go through enableCall, which sets up the
 * proxy and the profile, creates the call list and MediaManager if they are missing, and starts
 * registration. Results come back through handleStateRegistered or handleStateRegisterFailed,
 * which set state and notify the listener. refresh work runs on a LooperExecutor thread, and
 * failure callbacks are posted to a Handler. Both threads read and write the state, flags,
 * counters and timestamps. Calls can only be created while state is READY.
 */
package com.gh.client.impl;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import com.gh.client.GHCall;
import com.gh.client.GHCallListener;
import com.gh.client.GHClient;
import com.gh.client.GHClientListener;
import com.gh.client.GHError;
import com.gh.client.GHException;
import com.gh.client.impl.Native.GHSip;
import com.gh.client.impl.media.MediaManager;
import com.gh.client.impl.media.util.LooperExecutor;
import com.gh.client.impl.settings.GHSettings;
import com.gh.client.logging.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GHClientImpl extends GHClient {

    /**
     * Used twice below: as the most refreshes counted before refreshCount is reset, and as a
     * window in seconds inside which a refresh that is already in progress is not started again.
     */
    private static final int REFRESH_LIMIT = 5;
    private static final Logger logger = Logger.getLogger(GHClient.class);
    /**
     * createFromParcel reads nothing from the parcel and returns the client held by the GHImpl
     * singleton. newArray always throws.
     */
    public static final Parcelable.Creator<GHClientImpl> CREATOR = new Parcelable.Creator<GHClientImpl>() {
        @Override
        public GHClientImpl createFromParcel(Parcel source) {
            return GHImpl.getInstance().getClient();
        }

        @Override
        public GHClientImpl[] newArray(int size) {
            throw new UnsupportedOperationException();
        }
    };

    /**
     * Starts as IDLE through init(). enableCall moves it to PROGRESS or FAILED, and only
     * handleStateRegistered sets READY.
     */
    GHClient.State state;
    /**
     * disable() does nothing past returning 1 unless both this flag and client_proxy_set are true.
     * Each flag is set by its setup method.
     */
    Boolean client_profile_set = false;
    Boolean client_proxy_set = false;
    /**
     * null until the first enableCall, and set back to null by disable(). Every reader checks it
     * for null first, except disable's loop, which runs only when both setup flags are set.
     */
    private List<GHCallImpl> calls = null;
    private final LooperExecutor executor;
    /**
     * errorStatus holds the last failure code. errorStatusCount counts only back-to-back repeats
     * of that same code. Both are reset to OK and 0 when registration succeeds.
     */
    int errorStatus = 0;
    int errorStatusCount = 0;
    long lastErrorTimeStamp = 0;
    long lastRefreshTimeStamp = 0;
    /**
     * Set after a background refresh has registered again. handleStateRegistered reads it to
     * decide whether active calls should also be refreshed, and both result handlers clear it.
     */
    private Boolean refresh = false;
    /**
     * When true, incoming calls are rejected, makeCall throws, and any registration failure is
     * reported as NETWORK_DOWN.
     */
    private Boolean netDown = false;
    private int refreshCount = 0;
    GHClientListener listener = null;
    PendingIntent incomingIntent = null;
    private MediaManager mediaManager = null;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * onFailed is delivered on that thread.
     */
    private Handler handler = new Handler();
    private Context context;

    public void setClientListener(GHClientListener l) {
        this.listener = l;
    }

    private void init() {
        refreshCount = 0;
        logger.i("initVoipClient done...");
        state = GHClient.State.IDLE;
    }

    /**
     * Starts the executor thread here, so background refresh work can be queued as soon as
     * construction ends.
     */
    public GHClientImpl(Context context) {
        this.context = context;
        executor = new LooperExecutor();
        logger.i("Loope Executor Start in ThreadId:" + Thread.currentThread().getId());
        executor.requestStart();
        logger.setLogLevel(GHSettings.getInstance().getLogLevel());
        init();
    }

    public GHClientImpl(Context context, GHClientListener l) {
        this(context);
        this.listener = l;
    }

    public void setupClientProfile() {
        client_profile_set = true;
        GHSip.get().setupClientProfile();
    }

    public void setupClientProxy() {
        client_proxy_set = true;
        logger.i("setupClientProxy with registrar..." + GHSettings.getInstance().getClientProxyDomain());
        GHSip.get().setupClientProxy();
    }

    /**
     * reloadSettings is called after settings has been changed.
     */
    public void reloadSettings() {
        // Only the profile is pushed again; the proxy is set up once more on the next enableCall.
        setupClientProfile();
    }

    /**
     * getState is used to get the current known state of the client.
     * @return getState returns a known state for the client.
     */
    public State getState() {
        return state;
    }

    /**
     * Sets up the client and registers it with the registrar.
     *
     * @return error code of the registration request.
     */
    private int enableCall(int option) {
        // Proxy and profile are set up again on every enable or refresh, before registering.
        setupClientProxy();
        setupClientProfile();
        logger.i("GH enableCall called state:" + state.toString());

        // The call list and MediaManager are built only when missing, so after disable() nulls
        // them, the next enable builds them again.
        if (calls == null) {
            calls = new ArrayList<GHCallImpl>();
        }

        if (mediaManager == null) {
            mediaManager = new MediaManager();
            mediaManager.init(context);
        }
        // option is 0 from enable() and 1 from a background refresh.
        int ret = GHSip.get().register(this, GHSettings.getInstance().getExpires(), option);
        // A failure that register returns straight away is handled at once: state becomes FAILED
        // and handleStateRegisterFailed posts onFailed. The same code is then returned to the
        // caller.
        if (ret != GHError.OK.getCode()) {
            logger.e("GH register failed state:" + state.toString());
            state = GHClient.State.FAILED;
            handleStateRegisterFailed(ret);
            return ret;
        }
        // PROGRESS only means the request was sent; READY waits for handleStateRegistered.
        state = GHClient.State.PROGRESS;

        return ret;

    }

    /**
     * enables the client.
     *
     * @return errorcode
     */
    public int enable() {
        return enableCall(0);
    }

    /**
     * to disable call if in active then disable call update.
     *
     * @return errorcode
     */
    public int disable() {

        // An IDLE client returns 0 at once, even if it was never enabled.
        if (state == GHClient.State.IDLE) {
            logger.i("Client already in Idle State.");
            return 0;
        }

        if (!client_profile_set || !client_proxy_set) {
            logger.e("Not set GHClient Profile " + client_profile_set + "or client proxy" + client_proxy_set);
            return 1;
        }

        logger.i("Disable Client state:" + state.toString());

        if (isCallActive()) {
            logger.w("Cleanup calls before disabling the client");
        }

        // Every tracked call is disconnected, and then the list and MediaManager are dropped, so
        // nothing from the old session survives into the next enable.
        for (GHCallImpl impl : calls) {
            impl.disconnectWithStats(null);
        }

        calls.clear();
        mediaManager = null;
        calls = null;
        state = GHClient.State.IDLE;
        return 0;
    }

    /**
     * re-registers the client in the background.
     *
     * @return errorcode
     */
    public synchronized int refresh() {
        // The state from before this refresh is captured here, because the next step overwrites
        // state with PROGRESS before the task runs. The task needs the earlier value to spot a
        // refresh that is already in progress.
        final GHClient.State tempState = state;
        // Once more than REFRESH_LIMIT refreshes have been counted, the counter goes back to 0 and
        // the refresh still goes ahead.
        if (refreshCount > REFRESH_LIMIT) {
            logger.w("Max Connection Retry Count:" + refreshCount + "Reached Check the Network");
            refreshCount = 0;
        }

        logger.w("refresh register threadId:" + Thread.currentThread().getId());
        state = GHClient.State.PROGRESS;

        executor.execute(new Runnable() {
            @Override
            public void run() {

                long nowTimeStamp = System.currentTimeMillis();
                String nowTimeStampString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());

                // Each gap is in whole seconds and stays 0 while its timestamp is unset.
                long errorDiffTimeStampSeconds = 0;
                if (lastErrorTimeStamp != 0) {
                    errorDiffTimeStampSeconds = (nowTimeStamp - lastErrorTimeStamp) / 1000;
                }

                long refreshDiffTimeStampSeconds = 0;
                if (lastRefreshTimeStamp != 0) {
                    refreshDiffTimeStampSeconds = (nowTimeStamp - lastRefreshTimeStamp) / 1000;
                }


                logger.w("refresh timestamp: " + nowTimeStampString + " inside run refresh register threadId:" + Thread.currentThread().getId());
                logger.i("refresh register status: lastErrorCode:" + GHError.fromCode(errorStatus).getMessage() + " errorStatusCount:" + errorStatusCount + " lastErrorTimeStamp:" + lastErrorTimeStamp + " lastErrorDiffTime:" + errorDiffTimeStampSeconds + " refreshDiffTime:" + refreshDiffTimeStampSeconds + " state:" + tempState.toString() + " refreshCount:" + refreshCount);


                // Skips a refresh that comes within REFRESH_LIMIT seconds while the earlier state
                // was PROGRESS. For example, a refresh 3 s after the last one gives 3 < 5, so it
                // returns early. With no refresh on record the gap is 0, so while PROGRESS the
                // first refresh is skipped too.
                if (refreshDiffTimeStampSeconds < REFRESH_LIMIT) {
                    if (tempState == GHClient.State.PROGRESS) {
                        logger.w("tid:" + Thread.currentThread().getId() + " Refresh Already in Progress returning, last refresh diff time:" + refreshDiffTimeStampSeconds);
                        // The timestamp is moved even on a skip, so refreshes that keep arriving
                        // less than 5 s apart keep pushing the window forward.
                        lastRefreshTimeStamp = nowTimeStamp; //Update new refresh timestamp
                        return;
                    }
                }

                // Else attempt the refresh to the registrar.
                enableCall(1);
                // These updates run after enableCall returns. A registration result that arrives
                // later sees refresh as true.
                refreshCount++;
                refresh = true;
                lastRefreshTimeStamp = nowTimeStamp;

            }
        });

        // Always returns OK, because the work is only queued here; the real result reaches the
        // listener later.
        return GHError.OK.getCode();
    }

    public void setNetStatus(Boolean netDown) {
        this.netDown = netDown;
    }

    public Boolean isCallActive() {
        return (calls != null && calls.size() != 0);
    }

    public GHCallImpl getCallFromCallIdOrPeerName(String callId, String peerName) {

        if (calls == null) {
            logger.i("getCallFromCallIdOrPeerName: Call List is NULL");
            return null;
        }

        logger.i("getCallFromCallIdOrPeerName: Call Count:" + calls.size());
        for (GHCallImpl impl : calls) {
            // A call matches either when it has no call ID yet and its peer name equals peerName,
            // or when its call ID equals callId. The first match in list order wins. callId is
            // dereferenced, so null throws unless an earlier call matched by peer name.
            if ((impl.getCallId() == null && peerName != null && peerName.equals(impl.getPeerName())) || callId.equals(impl.getCallId())) {
                return impl;
            }
        }

        return null;
    }

    public GHCallImpl getCallCtrl(String tag) {

        if (calls == null) {
            logger.i("getCallFromCallIdOrPeerName: Call List is NULL");
            return null;
        }

        logger.i("Call Count:" + calls.size());
        GHCallImpl impl = null;
        for (GHCallImpl call : calls) {
            logger.i("getCallCtrl  callId:" + call.getCallId());
            // Calls with no ID yet are skipped, and a null tag matches nothing.
            if (call.getCallId() != null && call.getCallId().equals(tag)) {
                impl = call;
                break;
            }
        }

        return impl;
    }

    public void ceanupCallCtrl(GHCallImpl call_object) {

        if (call_object == null || calls == null) {
            logger.i("ceanupCallCtrl call object or calls is null");
            return;
        }

        logger.i("ceanupCallCtrl cleanup calls size:" + calls.size());
        // Removes by equality; if the call is not in the list, nothing changes.
        calls.remove(call_object);
        logger.i("ceanupCallCtrl cleanup done calls size:" + calls.size());
    }

    public void handleStateRegistered(final int statusCode) {

        // SHUTDOWN is turned into IDLE rather than READY, so a registration that finishes while
        // shutting down leaves the client unusable for calls.
        if (state == GHClient.State.SHUTDOWN) {
            state = GHClient.State.IDLE;
            logger.i("handleStateRegistered Client Disabled");
        } else {
            logger.i("handleStateRegistered Client Ready status:" + statusCode);
            state = GHClient.State.READY;
        }
        // Refresh active calls after a refresh on network change or a 201 registration status.
        if ((refresh && GHSettings.getInstance().isRefreshCallOnNWChange()) || statusCode == 201) {
            if (isCallActive()) {

                // The calls are refreshed on the executor thread, and the list is read when the
                // task runs, not when it is queued.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (GHCallImpl impl : calls) {
                            impl.refresh();
                        }
                    }
                });
            }
        }

        refresh = false;
        refreshCount = 0;
        // Runs on the thread that reported the result, unlike onFailed, which is posted. listener
        // must be set.
        listener.onSuccess();
        errorStatusCount = 0;
        errorStatus = GHError.OK.getCode();
    }

    public void handleStateRegisterFailed(int status) {

        long nowTimeStamp = System.currentTimeMillis();
        logger.i("handleStateRegisterFailed status: " + GHError.fromCode(status).getMessage() + " lastErrorCode:" + GHError.fromCode(errorStatus).getMessage() + " lastErrorTimeStamp:" + lastErrorTimeStamp + " lastErrorDiffTime:" + (lastErrorTimeStamp != 0 ? ((nowTimeStamp - lastErrorTimeStamp) / 1000) : 0));

        state = GHClient.State.FAILED;

        // A down network overrides whatever code register reported. The other branch only logs.
        if (netDown) {
            status = GHError.NETWORK_DOWN.getCode();
        } else {
            if (isCallActive() || (status == GHError.CONNECTION_DOWN.getCode() && refreshCount < REFRESH_LIMIT)) {
                logger.i("handleStateRegisterFailed refresh connection as there is an active call or net changed " + status);
            }
        }

        refresh = false;
        refreshCount = 0;

        //maintain error code count.
        if (status == errorStatus) {
            // Counts repeats of the same code, for example two 408 failures in a row raise the
            // count by 1. A new code leaves the count as it is and becomes errorStatus.
            errorStatusCount++;
        }

        lastErrorTimeStamp = System.currentTimeMillis();
        errorStatus = status;

        // The runnable reads errorStatus when it runs, so if a newer failure lands before then,
        // the newer code is the one delivered.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed(errorStatus);
            }
        });
    }

    public void handleStateRegistring() {
        logger.i("handleStateRegistring");
    }

    public GHCallImpl createCall() {

        // Callers get null unless state is READY, so each caller has to check for it.
        if ((state != GHClient.State.READY)) {
            logger.e("GHClient Not Ready, Retry after it become READY");
            return null;
        }
        // The new call shares this client's MediaManager and executor. It is not added to calls
        // here; the caller does that.
        GHCallImpl impl = new GHCallImpl(this, mediaManager);
        impl.setExecutor(executor);
        return impl;
    }

    public void handleIncomingCall(String remoteSDP, String remoteNumber, String tag, int earlyMedia) {

        logger.i("handleIncomingCall");
        // createCall can return null when the client is not READY; such an incoming call is not
        // handled.
        final GHCallImpl impl = createCall();
        if (impl == null) {
            logger.e("handleIncomingCall: GHClient Not Ready");
            return;
        }
        // Any non-zero earlyMedia value counts as true.
        impl.setCallInfo(tag, GHSettings.getInstance().getUserLogin(), remoteNumber, (earlyMedia != 0));

        if (GHSettings.getInstance().isDoNotDistrurb() || netDown) {
            // Reject when do-not-disturb is on or the network is down.
            if (netDown) {
                // The network-down case wins over do-not-disturb. Either way the call is hung up
                // with USER_NOT_AVAILABLE and never added to calls.
                GHSip.get().hangupCall(impl, GHError.USER_NOT_AVAILABLE.getCode(), "Network Down", null);
            } else {
                GHSip.get().hangupCall(impl, GHError.USER_NOT_AVAILABLE.getCode(), "Do Not Disturb", null);
            }

            return;
        }

        // A second call is turned away as busy unless call waiting is on in settings.
        if (isCallActive() && !GHSettings.getInstance().isCallWaiting()) {
            logger.e("Call Already in Progress");
            GHSip.get().hangupCall(impl, GHError.USER_BUSY.getCode(), "User Busy", null);
        } else {

            impl.setIncoming();
            impl.setRemoteSdp(remoteSDP);

            if (GHSettings.getInstance().isEarlyMediaSetup()) {
                impl.mediaOffer(false, remoteSDP);
            }

            // With no listener set, the call is hung up and not tracked.
            if (listener == null) {
                logger.e("Client Listener Not Set");
                GHSip.get().hangupCall(impl, GHError.USER_NOT_AVAILABLE.getCode(), "Temporarily Unavailable", null);
            } else {
                // The listener is told first and the call is added afterwards, so inside
                // onIncomingCall, isCallActive() does not yet count this call.
                listener.onIncomingCall(impl);
                calls.add(impl);
            }

        }
    }

    /**
     * makeCall starts an outgoing call.
     *
     * @throws GHException thrown when the client is not ready, a call is active or the network is down.
     * @return GHCall instance of ghcall.
     */
    public GHCall makeCall(final String number, final String peerName, final String displayname, GHCallListener l) throws GHException {
        // The checks run in this order: not READY, then an active call, then a down network. So
        // makeCall allows only one call at a time, whatever the call-waiting setting.
        if (state != GHClient.State.READY) {
            logger.i("GHClient Not Ready");
            throw new GHException("GHClient Not Ready");
        }

        if (isCallActive()) {
            logger.i("Call Already in Progress");
            throw new GHException("Call Already in Progress");
        }

        if (netDown) {
            logger.i("Network Down");
            throw new GHException("Network Down");
        }

        GHCallImpl impl = createCall();

        if (impl == null) {
            throw new GHException("NULL GHCall Object", new NullPointerException());
        }

        // The call is tracked only after make() returns; if make throws, it is never added.
        impl.make(number, peerName, displayname, l);
        calls.add(impl);
        return impl;
    }

    /**
     * sends event info for the given call tag.
     *
     * @return result of the request, 0 when the client is not ready.
     */
    public int sendInfo(String callTag, String[] info) {
        // Returns 0 without contacting GHSip when the client is not READY.
        if (state != GHClient.State.READY) {
            logger.e("GHClient Not Ready to sendInfo");
            return 0;
        }

        return GHSip.get().sendInfo(callTag, info);
    }

}
