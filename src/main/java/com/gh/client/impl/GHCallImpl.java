/*
 * Models one call, tying SIP signalling through the native GHSip layer to a WebRTC media
 * connection from MediaManager. An outgoing call runs make and then mediaOffer, and
 * onLocalDescription sends the resulting offer with makeCall. An incoming call runs setIncoming,
 * then answer and mediaOffer, and the local answer goes out through answerCall. Native
 * handleState* callbacks move the state to CONNECTED and feed remote SDP into the media layer,
 * while hold, reconnect, refresh and remote re-offers in handleStateModify share the hold,
 * reconnect, modifyInProgress and onhold fields so that one renegotiation runs at a time. Many
 * listener callbacks are posted to the LooperExecutor, which must be set before they fire.
 */
package com.gh.client.impl;

import com.gh.client.GHCall;
import com.gh.client.GHCall.State;
import com.gh.client.GHCallListener;
import com.gh.client.GHError;
import com.gh.client.GHException;
import com.gh.client.impl.Native.GHSip;
import com.gh.client.impl.media.MediaConnection;
import com.gh.client.impl.media.MediaConnectionListener;
import com.gh.client.impl.media.MediaManager;
import com.gh.client.impl.media.util.LooperExecutor;
import com.gh.client.impl.media.util.SDPHelper;
import com.gh.client.impl.settings.GHSettings;
import com.gh.client.logging.Logger;

/**
 * One instance per call; equality is by callId alone.
 */
public class GHCallImpl implements GHCallExt {
    private static final Logger logger = Logger.getLogger(GHCall.class);

    /**
     * Set by setCallInfo or by the native handleStateTrying, handleStateProgress and
     * handleStateAnswered callbacks; disconnectWithStats and mediaReject send a SIP hangup or
     * reply only once it is non-null.
     */
    String callId;
    String name;
    String user;
    String peerUser;
    String peerName;
    String target;
    String remoteSdp;
    String localSdp;
    GHCallListener listener = null;
    GHClientImpl client = null;
    /**
     * Set by setIncoming; selects the answering path in answer() and the setup attribute (passive
     * for incoming, active otherwise) when the saved remote SDP is reapplied.
     */
    Boolean incoming = false;
    /**
     * True after handleStateProgress has applied an early SDP, so handleStateAnswered does not
     * apply the final answer again; handleStateAnswered resets it for the next negotiation.
     */
    Boolean progress = false;
    /**
     * Pending-hold flag: set by hold(String) before the media renegotiation and cleared when
     * handleStateConfirmed or modifyRespCall reports the outcome.
     */
    Boolean hold = false;
    /**
     * Pending-resume flag, set by reconnect(String) and refresh() and cleared when the
     * renegotiation completes.
     */
    Boolean reconnect = false;
    /**
     * Marks a renegotiation started by refresh(), so handleStateConfirmed completes it without
     * calling onReconnect.
     */
    Boolean refresh= false;

    public enum HoldDirection {
        HOLD_NONE, HOLD_LOCAL, HOLD_REMOTE, HOLD_BOTH
    }

    /**
     * Bitmask built from HoldDirection ordinals: LOCAL is 1 and REMOTE is 2, so a call held from
     * both sides holds 1|2 = 3, the ordinal of HOLD_BOTH. handleStateConfirmed sets and clears the
     * local bit, and modifyRespCall does the same for the remote bit.
     */
    int onhold = HoldDirection.HOLD_NONE.ordinal();
    /**
     * Desired mute state; handleStateConfirmed reapplies it to the media after a resume when it is
     * true.
     */
    Boolean mute = false;
    public enum Direction {
        NONE, LOCAL, REMOTE, BOTH
    }
    /**
     * Which side started the current re-offer: LOCAL for hold or reconnect from the API, REMOTE
     * for handleStateModify. While it is not NONE, new hold or reconnect requests return early and
     * a remote re-offer is answered with 491.
     */
    Direction modifyInProgress = Direction.NONE;
    /**
     * Becomes true once the call is established. disconnect then asks MediaManager for stats
     * first, and the actual hangup happens in onMediaStats.
     */
    Boolean disconnectWStats =  false;
    Boolean canRenegotiate = false;
    /**
     * SIP status passed to hangupCall; it starts at 0 and is forced to 486 when hanging up while
     * still CONNECTING.
     */
    int disconnectCode = 0;
    /**
     * Last quality error forwarded to the listener, so a repeat of the same code is not reported
     * again.
     */
    GHError mediaError = GHError.OK;
    private LooperExecutor executor;
    private MediaConnection mediaConnection;
    /**
     * Receives media events; it is registered on MediaManager in the constructor and passed again
     * to setupOffer.
     */
    private MediaConnectionListener mediaConnectionListener = new MediaConnectionListener() {
        @Override
        public void onLocalDescription(MediaConnection connection, String localSdp, boolean offer) {

            logger.i("onLocalDescription state:"+ state.toString() + "SDP:   " + (localSdp != null ? localSdp : "null"));
            // A local description that arrives while CONNECTED belongs to a re-offer. For a remote
            // re-offer it is our answer, sent as a 200 reply by modifyRespCall. Otherwise it is
            // our new offer, sent by modifyCall, and a send failure is handled like a 500
            // response, so the hold or resume is reported as failed and the saved remote SDP is
            // reapplied.
            if(state == State.CONNECTED) {
                if(modifyInProgress == Direction.REMOTE) {
                    modifyRespCall(localSdp);
                } else if (modifyCall(localSdp) != GHError.OK.getCode()) {
                    handleStateConfirmed(null, 500);
                }
                return;
            }
            // First negotiation: an offer belongs to an outgoing call and starts the SIP call. An
            // answer belongs to an incoming call and is sent only if answer() has already set
            // CONNECTING; otherwise it is stored, and MEDIA_SETUP_DONE lets answer() send it
            // later.
            if (offer) {
                listener.onConnecting(self);
                state = State.CONNECTING;
                makeCall(localSdp);
            } else {
                setLocalSdp(localSdp);
                if (state == State.CONNECTING) {
                    answerCall(localSdp);
                } else {
                    state = State.MEDIA_SETUP_DONE;
                }
            }
            logger.i("onLocalDescription new state:"+ state.toString());
        }

        @Override
        public void onConnectionClose(MediaConnection connection) {
            logger.i(" webrtc onConnectionClose");
            // mediaDisconnect notifies the listener at once and posts disconnect to the executor.
            mediaDisconnect();
        }

        @Override
        public void onConnectionError(MediaConnection connection, GHError errorCode, String errorReason) {
            logger.i(" webrtc media onConnectionError " + errorReason);
            // Any connection error is reported as MEDIA_TIMEOUT, whatever errorCode holds.
            mediaReject(GHError.MEDIA_TIMEOUT.getCode(), errorReason);
        }

        @Override
        public void onMediaStats(MediaConnection connection, String stats) {
            logger.i(" webrtc onMediaStats " + stats);
            disconnectWithStats(stats);
        }

        @Override
        public void onMediaQualityError(MediaConnection connection, final GHError errorCode, final String errorReason) {
            // Compares the code with the last forwarded error. The same code twice in a row is
            // forwarded once; a different code is forwarded and becomes the new last one.
            if(mediaError.getCode() != errorCode.getCode()) {
                logger.i(" webrtc onMediaQualityError " + errorCode.getMessage());
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMediaQualityError(self, errorCode, errorReason);
                    }
                });
                mediaError = errorCode;
            }
        }
    };
    /**
     * Call state. On the paths shown it moves IDLE, MEDIA_SETUP, CONNECTING, CONNECTED,
     * DISCONNECTED, with MEDIA_SETUP_DONE when an incoming answer SDP is ready before answer().
     */
    GHCall.State state = State.IDLE;
    private MediaManager mediaManager;

    GHSip ghSip;
    /**
     * Outer instance kept for use inside the anonymous Runnable and listener classes, where this
     * refers to the inner object.
     */
    GHCallImpl self;
    /**
     * Takes the native handle via GHSip.get() and hooks up the media listener. No media connection
     * exists until mediaOffer runs.
     */
    public GHCallImpl(GHClientImpl client, MediaManager mediaManager) {
        logger.setLogLevel(GHSettings.getInstance().getLogLevel());
        this.client = client;
        this.mediaManager = mediaManager;
        mediaManager.setListener(mediaConnectionListener);
        ghSip = GHSip.get();
        self = this;
        logger.i("GHCall cbject created for new call");
    }

    @Override
    public void setCallCtrlListener(GHCallListener callCtrlListener) throws GHException {

        // Refuses null. Most callbacks here call listener without checking it; callDisconnected is
        // the only method that tolerates a null listener.
        if(callCtrlListener == null) {
            throw new GHException("Null paramCallCtrlListener Parameter", new NullPointerException());
        }

        this.listener = callCtrlListener;
    }

    @Override
    public void reject() {
    }

    public void makeCall(String sdp){
        logger.i("Enter Make call to:"+ peerUser + "target:"+target);
        // A non-zero native result is reported to the listener as CONNECTION_DECLINED, and the
        // state stays CONNECTING.
        if(ghSip.makeCall(this, user, peerUser, target, sdp) != 0){
            listener.onDisconnected(this, GHError.CONNECTION_DECLINED);
            logger.e("Make call failed");
        }

    }

    /**
     * Sends the local re-offer. Returns the code of GHError.OK or of CONNECTION_DECLINED, and
     * onLocalDescription turns the latter into a 500-style failure.
     */
    public int modifyCall(String sdp){
        if(ghSip.modifyCall(this, sdp) != 0){
            int retCode  = GHError.CONNECTION_DECLINED.getCode();
            String reason = GHError.CONNECTION_DECLINED.getMessage();
            logger.e( "Modify call failed");
            return retCode;
        }else{
            return GHError.OK.getCode();
        }
    }

    /**
     * Completes a remote re-offer: clears modifyInProgress, reports hold or resume to the
     * listener, updates the remote bit of onhold, then replies 200 OK with the local answer SDP.
     * With onhold 1, a remote hold makes it 1|2 = 3, and a later remote resume gives 3 & ~2 = 1.
     */
    public int modifyRespCall(String sdp){
        modifyInProgress = Direction.NONE;
        logger.i("modifyRespCall onhold:" + onhold);
        if(state == State.CONNECTED) {
            if(hold == true) {
                listener.onHold(this, GHError.OK);
                hold = false;
                onhold |= HoldDirection.HOLD_REMOTE.ordinal();
            }  else {
                reconnect = false;
                onhold &= ~(HoldDirection.HOLD_REMOTE.ordinal());
                listener.onReconnect(this, GHError.OK);
            }
        }
        // The listener and onhold are updated before this reply is sent, so a failed reply leaves
        // them changed and only returns CONNECTION_DECLINED's code.
        if(ghSip.replyCall(this, 200, "OK", sdp) != 0){
            int retCode  = GHError.CONNECTION_DECLINED.getCode();
            logger.e("Modify Resp call failed");
            return retCode;
        }
        logger.i("modifyRespCall End " + modifyInProgress + " onhold:" + onhold);
        return 0;
    }

    /**
     * A null user falls back to the access point from GHSettings, used as both user and name. Only
     * an IDLE call may start; a synchronous media setup exception is reported as
     * MEDIA_SETUP_ERROR.
     */
    @Override
    public void make(String user, String peerUser, String target, GHCallListener listener) {
        this.peerUser = peerUser;
        this.peerName = peerUser;
        this.target = target;
        if(user != null) {
            this.user = user;
            this.name = user;
        } else {
            this.user = GHSettings.getInstance().getAccessPoint();
            this.name = this.user;
        }

        this.listener = listener;
        logger.i("make call to:"+ peerUser + " target:"+target);
        if(state == State.IDLE){

            try {
                logger.i("make call, get local sdp from peer connection(webrtc)");
                // The resulting local SDP arrives in onLocalDescription, which sends it with
                // makeCall when it is flagged as an offer.
                mediaOffer(true, null);
            }
            catch(Exception e){
                this.listener.onDisconnected(this, GHError.MEDIA_SETUP_ERROR);
                logger.e("Setup Media Offer failed exception= "+e.toString());
            }
        } else{
            this.listener.onDisconnected(this, GHError.CALL_STATE_INVALID);
            logger.e("GHCall State " +state.toString());
        }
    }

    /**
     * Does nothing once the call is IDLE or DISCONNECTED. An established call first requests media
     * stats, and the hangup carrying them runs when onMediaStats fires; any other call hangs up
     * and cleans up at once.
     */
    @Override
    public void disconnect() {
        logger.i("Disconnect GHCall State " + state.toString() + " disconnectWithStats?:" +disconnectWStats);
        if(state == State.DISCONNECTED || state == State.IDLE){
            logger.i("Call Already in Disconnect State");
            return;
        }
        if(disconnectWStats) {
            mediaManager.disconnectWithMediaStats(mediaConnection);
        } else {
            disconnectWithStats(null);
        }

    }

    /**
     * Unregisters the call from the client, terminates the media connection and sets DISCONNECTED.
     * mediaManager is nulled afterwards, so terminate runs at most once.
     */
    public void cleanupCall() {
        client.ceanupCallCtrl(this);
        if(mediaManager != null) {
            mediaManager.terminate(mediaConnection);
            mediaManager = null;
        }
        state = State.DISCONNECTED;
    }

    /**
     * Sends the SIP hangup only when the call is active and callId is known, then always cleans
     * up. For example, a call ended while CONNECTING sends 486 with GHError.fromCode(486)'s
     * message, while a CONNECTED call sends disconnectCode, which stays 0 unless it was set
     * earlier.
     */
    public void disconnectWithStats(String stats) {
        if(state != State.IDLE
           && state != State.DISCONNECTED) {
            if(callId!=null) {
                if(state == State.CONNECTING) {
                    disconnectCode = 486;
                }
                ghSip.hangupCall(this, disconnectCode,
                                 GHError.fromCode(disconnectCode).getMessage(), stats);
            }
        }
        logger.i("Disconnect GHCall State " + state.toString());
        cleanupCall();
    }

    /**
     * Local hold request, ignored while any renegotiation is pending. An error from hold(String)
     * goes to onHold. The hold-flag check skips the cases where hold(String) returned OK without
     * starting anything, such as a call already on local hold.
     */
    @Override
    public void hold() {
        if(modifyInProgress != Direction.NONE) {
            logger.i("hold  Modify in Progress");
            return;
        }
        GHError result = hold(null);
        if(result != GHError.OK) {
            listener.onHold(this, result);
        } else if(hold == true) {
            modifyInProgress = Direction.LOCAL;
        }

    }

    /**
     * Local resume. It is refused with INVALID_METHOD when only the remote side holds (onhold ==
     * 2); with onhold 3 the local resume proceeds. Success marks modifyInProgress LOCAL until
     * handleStateConfirmed finishes it.
     */
    @Override
    public void reconnect() {
        if(modifyInProgress != Direction.NONE) {
            return;
        }
        if(onhold == HoldDirection.HOLD_REMOTE.ordinal()) {
            logger.w("GHCall Cannot reconnect Remote Hold " + onhold);
            listener.onReconnect(this, GHError.INVALID_METHOD);
            return;
        }
        GHError result = reconnect(null);
        if(result != GHError.OK) {
            listener.onReconnect(this, result);
        } else {
            modifyInProgress = Direction.LOCAL;
        }
    }

    /**
     * Applies only on a change and only while CONNECTED; a request in any other state is dropped
     * and the field keeps its old value.
     */
    @Override
    public void mute(boolean mute) {
        if(this.mute.booleanValue() == mute) {
        } else if(state == State.CONNECTED) {
            this.mute = mute;
            mediaManager.mute(mediaConnection, mute);
        }

    }
    /**
     * Renegotiates media without a hold change. It is allowed only on a CONNECTED call with no
     * hold bits and no resume pending. It reuses the resume path (mediaManager.hold with false)
     * and sets refresh so handleStateConfirmed skips onReconnect.
     */
    @Override
    public void refresh() {
        if(onhold != HoldDirection.HOLD_NONE.ordinal() || state !=State.CONNECTED || reconnect != false) {
            logger.w("Reconnect in Progress" + state.toString());
            return;
        }
        if(mediaManager.hold(mediaConnection, false ,null) != GHError.OK) {
            logger.w("refresh GHCall Failed");
            return;
        }
        this.refresh = true;
        reconnect = true;
    }

    @Override
    public boolean isIncoming() {
        return this.incoming.booleanValue();
    }

    /**
     * Returns at once when CONNECTED. If the local answer SDP is already stored
     * (MEDIA_SETUP_DONE), it is sent now. Otherwise media setup starts from the stored remote SDP
     * unless it is already running, and CONNECTING makes onLocalDescription send the answer when
     * it arrives.
     */
    @Override
    public void answer() {
       logger.i("Answer GHCall State: "+ state.toString());
        if(getState() == State.CONNECTED) {
            return;
        }
        if(state == State.MEDIA_SETUP_DONE){

                answerCall();
        } else {
            if(isIncoming() && state != State.MEDIA_SETUP) {
                mediaOffer(false, getRemoteSdp());
            }
            // Must come after mediaOffer, which sets MEDIA_SETUP; CONNECTING is what makes
            // onLocalDescription send the answer instead of storing it.
            state = State.CONNECTING;
        }
    }

    /**
     * Sends the SIP answer using the login from GHSettings. A native failure is reported through
     * both onDisconnected overloads, the second with GHError.OK.
     */
    public void answerCall(String localSdp) {
        String selfUser = GHSettings.getInstance().getUserLogin();
        if(ghSip.answerCall(this, selfUser, localSdp) != 0){
            listener.onDisconnected(this);
            listener.onDisconnected(this, GHError.OK);
        }
    }
    public void answerCall() {
        answerCall(getLocalSdp());
    }

    /**
     * A native failure is reported through onDtmfInfo with SOCKET_ERROR's code.
     */
    @Override
    public void sendDigit(String digit) {
        if(ghSip.sendDtmf(this, digit)!=0)
        {
            listener.onDtmfInfo(this, GHError.SOCKET_ERROR.getCode());
        }
    }

    /**
     * Starts a hold renegotiation: a null remoteSdp means a local request, a non-null one a remote
     * re-offer. It returns OK without action when a local request finds the call already on local
     * hold, when the call is not CONNECTED (after notifying onHold with CALL_STATE_INVALID) or
     * when a hold is pending. Otherwise it sets the hold flag and returns MediaManager's result.
     */
    public GHError hold(String remoteSdp) {
        GHError result = GHError.OK;
        if(remoteSdp == null) {
            // Tests bit 1: with onhold 3 (both sides), localHold is 1 and the request is ignored.
            int localHold = onhold & (HoldDirection.HOLD_LOCAL.ordinal());
            logger.i("onHold Value:" + onhold + " localHold:" + localHold);
            if(localHold == HoldDirection.HOLD_LOCAL.ordinal()) {
                logger.w("GHCall Already on Local Hold ");
                return result;
            }
        } else {
            int localHold = onhold & (HoldDirection.HOLD_LOCAL.ordinal());
            logger.i("onHold Value:" + onhold + " localHold:" + localHold);
            if(localHold == HoldDirection.HOLD_REMOTE.ordinal()) {
                logger.w("GHCall Already on Remote Hold ");
                return result;
            }

        }

        if(state != State.CONNECTED) {
            logger.w("GHCall Not Connected State " + state.toString());
            listener.onHold(this, GHError.CALL_STATE_INVALID);
            return result;
        }

        if(hold == true) {
            logger.i("Already in GHCall State hold");
            return result;
        }

        hold = true;
        logger.i("Hold GHCall State:" + state.toString() + " hold:" + hold + "onhold:" +onhold);
        return mediaManager.hold(mediaConnection, true, remoteSdp);
    }

    /**
     * Resume counterpart of hold(String), with a null remoteSdp for a local request. A
     * MediaManager failure is reported through onReconnect here and also returned. On success the
     * reconnect flag is set and any pending hold flag is cleared.
     */
    public GHError reconnect(String remoteSdp) {
        GHError result = GHError.OK;
        if(state != State.CONNECTED) {
            logger.w("GHCall Not Connected State " + state.toString());
            listener.onReconnect(this, GHError.CALL_STATE_INVALID);
            return result;
        }

        logger.i("reconnect GHCall  hold:" + hold + " onhold:" + onhold + " reconnect:" +reconnect);
        if(reconnect == true) {
            return result;
        }
        result = mediaManager.hold(mediaConnection, false, remoteSdp);
        if(result != GHError.OK) {
            logger.w("reconnect GHCall  Failed Error:" + result);
            listener.onReconnect(this, result);
            return result;
        }
        reconnect = true;
        hold = false;
        return result;
    }

    /**
     * Hands a remote answer SDP to the media connection, along with !incoming and canRenegotiate;
     * a null SDP is ignored.
     */
    public void mediaAnswer(String remoteSdp) {
        if(remoteSdp!=null) {
            mediaManager.setupAnswer(mediaConnection, !incoming, remoteSdp, canRenegotiate);
        }
    }
    public void mediaRejected() {
        mediaManager.rejectOffer(mediaConnection);
    }
    /**
     * Creates the media connection and enters MEDIA_SETUP; the SDP it produces comes back through
     * onLocalDescription. Callers that need another state set it after this call returns.
     */
    public void mediaOffer(Boolean enableAcl, String remoteSdp) {
        state = State.MEDIA_SETUP;
        if(remoteSdp!=null) {
            logger.i("mediaOffer sdp \n" + remoteSdp);
        }
        mediaConnection = mediaManager.setupOffer(enableAcl, remoteSdp, canRenegotiate, mediaConnectionListener);
    }

    /**
     * Notifies the listener of the error right away and posts the SIP side to the executor. An
     * unconnected incoming call with a callId is marked DISCONNECTED and hung up with 488. A
     * CONNECTED call in a remote re-offer gets a 488 reply and stays up. Anything else goes
     * through disconnect().
     */
    public void mediaReject(final int error, final String reason) {
        logger.i("mediaReject state:"+ state.toString() + " status?:"+error+"Reason: "+reason);

        executor.execute(new Runnable() {

            @Override
            public void run() {
                if(isIncoming() && getState() != State.CONNECTED) {
                    if(callId != null) {
                        state = State.DISCONNECTED;
                        ghSip.hangupCall(self, 488, "Not Acceptable Here", null);
                        return;
                    }
                }
                if(getState() == State.CONNECTED) {
                    if(callId != null && modifyInProgress == Direction.REMOTE) {
                        ghSip.replyCall(self, 488, "Not Acceptable Here", null);
                        return;
                    }
                }
                disconnect();
            }
        });
        callDisconnected(error, reason);
    }

    /**
     * The listener hears of the disconnect before the posted disconnect() runs.
     */
    public void mediaDisconnect() {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                disconnect();
            }
        });
        callDisconnected();
    }

    @Override
    public GHCall.State getState() {
        return state;
    }

    /**
     * True when either hold bit is set, whether for a local, remote or two-sided hold.
     */
    @Override
    public boolean isHold() {
        return (onhold != 0);
    }

    /**
     * Records the callId and peer name from native signalling; later hangups and replies need the
     * callId.
     */
    @Override
    public void handleStateTrying(String peerName, String callId) {
        logger.i("handleStateTrying");
        this.callId = callId;
        this.peerName = peerName;
    }

    /**
     * Applies early SDP only once. A response without SDP only updates callId and renegotiability.
     * The first one with SDP sets progress and goes through handleStateConfirmed, and later ones
     * are ignored until handleStateAnswered clears progress.
     */
    @Override
    public void handleStateProgress(String sdp, String peerName, String callId, int renegotiable, int code) {
        logger.i("handleStateProgress peerName:" + peerName + " callId:" + callId + " sdp \n" + sdp);
        this.callId = callId;
        this.canRenegotiate = (renegotiable != 0);
        if(sdp == null) {
            return;
        }
        if(progress == true) {
            logger.i("handleStateProgress peerName:" + peerName + " callId:" + callId + " Call Progress already handled \n");
            return;
        }

        progress = true;
        handleStateConfirmed(sdp, code);
    }

    /**
     * If no early SDP was applied, the final answer goes to handleStateConfirmed on the executor.
     * Either way progress is reset, so the next negotiation can use early SDP again.
     */
    @Override
    public void handleStateAnswered(final String sdp, String peerName, String callId, int renegotiable, final int code) {
        logger.i("handleStateAnswered peerName:" + peerName + " callId:" + callId);
        this.callId = callId;
        this.canRenegotiate = (renegotiable != 0);
      if(progress == false) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    handleStateConfirmed(sdp, code);
                }
            });

        }
        progress = false;
    }

    /**
     * Acts only on the first call; once the state is CONNECTED, later calls do nothing. The state
     * changes immediately, while the media call info and onConnected run on the executor.
     * disconnectWStats switches disconnect to the stats path.
     */
    @Override
    public void handleStateEstablished(final String callId) {
        logger.d("Enter handleStateEstablished callid:"+callId + " user:"+user+ " puser:"+peerUser);
        if(state != State.CONNECTED) {
            state = State.CONNECTED;
            final GHCall call = this;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    logger.i("handleStateEstablished callid:"+callId + " user:"+user+ " puser:"+peerUser);
                    mediaManager.setCallInfo(callId, user, peerUser);
                    listener.onConnected(call);
                }
            });

            disconnectWStats = true;
        }
    }


    /**
     * Handles a remote re-offer, refusing it with 491 while any local or remote renegotiation is
     * pending. Otherwise SDPHelper decides between hold and resume, which starts with the remote
     * SDP, and modifyRespCall sends the answer later. On a synchronous error, NULL_ARGUMENT_ERROR
     * becomes NOT_ACCEPTABLE and every other error REQUEST_PENDING; the reply goes out and the
     * pending state is reset.
     */
    @Override
    public void handleStateModify(String sdp, String callId) {
        SDPHelper.HoldType holdType = SDPHelper.checkForHold(sdp);
        GHError result;
        if(modifyInProgress != Direction.NONE || hold == true || reconnect == true) {
            logger.i("handleStateModify " + modifyInProgress + " HoldType:" + holdType
                + "hold:"+ hold + "reconnect:" + reconnect);
            GHSip.get().replyCall(this, 491, "Request Pending", null);
            return;
        }
        modifyInProgress = Direction.REMOTE;
        logger.i("handleStateModify CallId:" + callId + "state:" + state.toString() + "holdType:" +holdType.toString());
        switch(holdType) {
            case GH_HOLD_AUDIO:
                result = hold(sdp);
                break;
            case GH_HOLD_AUDIO_VIDEO:
                result = hold(sdp);
                break;
            case GH_HOLD_NONE:
                result = reconnect(sdp);
                break;
            default:
                result = reconnect(sdp);
                break;
        }
        if(result != GHError.OK) {
           if(result == GHError.NULL_ARGUMENT_ERROR) {
               result = GHError.fromCode(GHError.NOT_ACCEPTABLE.getCode());
           } else {
               result = GHError.fromCode(GHError.REQUEST_PENDING.getCode());
           }
            logger.i("handleStateModify " + modifyInProgress + " hold:"+ hold +  "reconnect:" + reconnect);
           GHSip.get().replyCall(this, result.getCode(), result.getMessage(), null);
           modifyInProgress = Direction.NONE;
           hold = false;
       }
    }

    /**
     * Runs on the executor. With a hold pending, or a resume pending and a positive status, the
     * termination counts as a failed renegotiation: the call is kept and rolled back via
     * handleStateConfirmed(null, 500). Otherwise a positive status only notifies and cleans up,
     * while a zero or negative status notifies and then runs disconnect(), which may still send a
     * hangup.
     */
    @Override
    public void handleStateTerminated(final int status, final String reason, String msg) {
        logger.i("handleStateTerminated Code: " + status + " Reason:" + reason);
        executor.execute(new Runnable() {

            @Override
            public void run() {

                if(hold == true || (reconnect == true && status > 0)) {
                    logger.w("handleStateTerminated modify Failed, Keep the existing session active hold:"
                            + hold + " reconnect:" + reconnect);
                    handleStateConfirmed(null, 500);
                    return;
                }
                if(state == State.DISCONNECTED || state == State.IDLE){
                    return;
                }
                if(status > 0 ) {
                    callDisconnected(status, reason);
                    cleanupCall();
                } else {
                    callDisconnected(status, reason);
                    disconnect();
                }
            }
        });
    }

    /**
     * Moves to CONNECTING and tells the listener, as onLocalDescription does for outgoing offers.
     */
    public void handleStateConnecting() {
        logger.i("handleStateConnecting");
        state = State.CONNECTING;
        listener.onConnecting(this);
    }

    /**
     * Applies a remote SDP and, for a CONNECTED call, finishes a local renegotiation. modifyStatus
     * 500 marks failure: onHold gets CONNECTION_DECLINED and the local bit is not set. Example: a
     * hold that succeeds with onhold 2 gives 2|1 = 3, and a later resume gives 3 & ~1 = 2.
     */
    public void handleStateConfirmed(String sdp, int modifyStatus){
        logger.i("handleStateConfirmed state:"+state.toString() + " status:"+modifyStatus + " hold:" +hold);
        if(sdp != null) {
            logger.i("handleStateConfirmed sdp:\n" + sdp);
            // A hold answer is applied but not saved, so remoteSdp keeps the last active remote
            // SDP used for rollback.
            if(hold == true) {
                mediaAnswer(sdp);
            } else {
                remoteSdp = sdp;
                mediaAnswer(sdp);
            }

        }

        if(state == State.CONNECTED) {
            logger.i("handleStateConfirmed modifyStatus:"+modifyStatus + " hold:" + hold + " reconnect:" + reconnect +
                     " mute:"+ mute);
            // With no SDP, the saved remote SDP is reapplied with setup forced to passive for
            // incoming calls and active otherwise.
            if(sdp == null) {
                String modifySdp = SDPHelper.modifyAttribute(
                        remoteSdp, "setup", (incoming) ? "passive" : "active");
                mediaAnswer(modifySdp);
            }
            if(hold == true) {
                listener.onHold(this, (modifyStatus == 500) ? GHError.CONNECTION_DECLINED : GHError.OK);
                hold = false;
                if(modifyStatus != 500) {
                    onhold |= HoldDirection.HOLD_LOCAL.ordinal();
                }
            }  else {
                reconnect = false;
                if(mute) {
                    mediaManager.mute(mediaConnection, mute);
                }
                onhold &=  ~HoldDirection.HOLD_LOCAL.ordinal();
                // A refresh finishes silently, and the flag is cleared either way.
                if(refresh == false) {
                    listener.onReconnect(this, GHError.OK);
                }
                refresh = false;

            }
            modifyInProgress = Direction.NONE;
        }
    }





    /**
     * Code 0 means a normal end.
     */
    public void callDisconnected(){
        callDisconnected(0, null);
    }

    /**
     * A non-zero code is mapped by GHError.fromCode to a single onDisconnected(call, error). Code
     * 0 calls both overloads, the second with GHError.OK.
     */
    public void callDisconnected(int code, String status){
        if(listener == null) {
            logger.i("callDisconnected Call Listener not Set");
            return;
        }
        if(code != 0) {
            logger.i("callDisconnected Status "+code+" "+ status);
            GHError reason = GHError.fromCode(code);
            listener.onDisconnected(this, reason);
        } else {
            logger.i("callDisconnected");
            listener.onDisconnected(this);
            listener.onDisconnected(this, GHError.OK);
        }
    }
    /**
     * Forwards only the native code to the listener; message and Src are not used.
     */
    @Override
    public void handleStateDtmfInfo(int code, String message, String Src) {
        logger.i("handleStateDtmfInfo Code: " + code);
        listener.onDtmfInfo(this, code);
    }

    public String getRemoteSdp() {
        return remoteSdp;
    }

    public void setRemoteSdp(String sdp){
        remoteSdp = sdp;
    }

    public String getLocalSdp() {
        return localSdp;
    }

    public void setLocalSdp(String sdp){
        localSdp = sdp;
    }

    /**
     * Marks the call as incoming and puts it in CONNECTING, so answer() starts media setup from
     * the remote SDP.
     */
    public void setIncoming(){
        incoming = true;
        state = State.CONNECTING;
    }

    /**
     * Must be set before any code that posts to it runs, such as handleStateEstablished,
     * handleStateTerminated, mediaReject or a media quality error.
     */
    public void setExecutor(LooperExecutor executor) {
        this.executor = executor;
    }

    @Override
    public String getPeerName(){
        return peerName;
    }

    /**
     * Uses remoteName as both peerUser and peerName, and selfName as both user and name.
     */
    public void setCallInfo(String callId, String selfName, String remoteName) {
        logger.i("setCallInfo user:"+selfName+ " puser:" + remoteName);
        this.callId = callId;
        this.peerUser = remoteName;
        this.peerName = remoteName;
        this.user = selfName;
        this.name = selfName;
    }
    /**
     * Same as the overload above, and also stores whether the session may be renegotiated, which
     * mediaOffer and mediaAnswer pass to MediaManager.
     */
    public void setCallInfo(String callId, String selfName, String remoteName, Boolean canRenegotiate) {
        logger.i("setCallInfo user:"+selfName+ " puser:" + remoteName);
        this.callId = callId;
        this.peerUser = remoteName;
        this.peerName = remoteName;
        this.user = selfName;
        this.name = selfName;
        this.canRenegotiate = canRenegotiate;
    }
    @Override
    public String getCallId() {
        return callId;
    }

    /**
     * Compares by callId only: two calls whose callId is still null are equal, and a non-null
     * callId never equals a null one.
     */
    @Override
    public boolean equals(Object lhs) {
        boolean result = false;
        if (lhs == null || (lhs instanceof GHCallImpl) == false) {
            result = false;
        } else {
            GHCallImpl callImpl = (GHCallImpl) lhs;
            if(callId == null) {
                result = ((callImpl.callId == null) ? true :false);
            } else {
                result = callId.equals(callImpl.callId);
            }
        }
        return result;
    }
}
