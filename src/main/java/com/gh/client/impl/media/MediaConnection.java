/*
 * Manages one audio-only WebRTC peer connection and the SDP exchanges made on it. create() queues
 * the building of the factory, local audio track, constraints and peer connection on the executor.
 * createOffer, createAnswer, hold and reconnect then start an exchange, which is only accepted
 * while mediaDescriptionState is DONE. The SDPObserver turns created descriptions into local
 * descriptions and answers remote offers; once ICE gathering is COMPLETE it hands the local
 * description to the listener and returns the state to DONE. The PCObserver relays ICE events to
 * the listener, re-runs onSetSuccess when gathering completes, and reports ICE failure only after
 * a configured delay; reportError lets only the first error through and blocks further peer
 * connection work.
 */
package com.gh.client.impl.media;

import android.content.Context;
import android.os.Handler;

import com.gh.client.GHError;
import com.gh.client.impl.media.util.LooperExecutor;
import com.gh.client.impl.media.util.SDPHelper;
import com.gh.client.impl.settings.GHSettings;
import com.gh.client.logging.Logger;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;

// Wraps a single audio-only WebRTC peer connection and drives its SDP offer/answer exchange
public class MediaConnection {
    private static final String DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT = "DtlsSrtpKeyAgreement";
    private final static Logger logger = Logger.getLogger(MediaConnection.class);
    /**
     * One observer instance of each kind serves every call on the peer connection, so onSetSuccess
     * runs after both local and remote sets and must decide what to do from the signaling and
     * gathering states.
     */
    private final PCObserver pcObserver = new PCObserver();
    private final SDPObserver sdpObserver = new SDPObserver();
    MediaStream localMediaStream;
    MediaStream remoteMediaStream;
    PeerConnectionFactory.Options options = null;
    AudioTrack localAudioTrack;
    PeerConnection.SignalingState pcState =
            PeerConnection.SignalingState.STABLE;
    /**
     * canRenegotiate and iceRestartInProgress are boxed and start as false; onSetSuccess unboxes
     * both, so setCanRenegotiate must not be given null.
     */
    Boolean canRenegotiate;
    Boolean iceRestartInProgress;
    private SessionDescription localSdp;
    private LooperExecutor executor;
    private boolean preferIsac;
    Context context;
    private PeerConnection peerConnection;
    private PeerConnectionFactory factory;
    private Timer statsTimer;
    private MediaConstraints sdpMediaConstraints;
    private MediaConstraints sdpHoldMediaConstraints;
    private boolean enableAudio;
    /**
     * hold and reconnect are set by hold() and reconnect() to pick offer constraints and SDP
     * rewriting; setRemoteDescription clears both once it has used them.
     */
    private boolean hold;
    /**
     * Becomes true after the first remote answer, or after a non-initiator forwards its first
     * local description; from then on onSetSuccess takes the renegotiation branch.
     */
    private boolean established;
    private Handler handler;
    private long callStartedTimeMs;
    private boolean isError;
    /**
     * True only when this side made the first offer before the connection was established.
     */
    private boolean isInitiator;
    private boolean reconnect;
    /**
     * Set when a remote re-offer had its setup attribute rewritten to actpass; it is read once in
     * onSetSuccess and then cleared.
     */
    private boolean remoteReoffer;
    /**
     * Posted when ICE reports FAILED and removed by createOffer, createAnswer and closeInternal,
     * so a renegotiation started within the delay prevents the error report.
     */
    private Runnable delayIceError;
    // Progress of the current SDP negotiation
    MediaDescriptionState mediaDescriptionState;
    MediaConnectionEvents listener;
    AudioResource localAudio;
    ConnectionParameters connectionParameters;
    SignalingParameters signalingParameters;
    /**
     * The same object as this, used by the inner classes to pass the outer connection to the
     * listener.
     */
    MediaConnection mc;
    final int connectionId;

    /**
     * The state starts at DONE so that the first createOffer or createAnswer is accepted. The
     * no-argument Android Handler binds to the calling thread's Looper, so this constructor must
     * run on a thread that has one.
     */
    public MediaConnection(LooperExecutor executor) {
        connectionId = 0;
        hold = false;
        reconnect = false;
        established = false;
        mediaDescriptionState = MediaDescriptionState.DONE;
        callStartedTimeMs = 0;
        iceRestartInProgress = canRenegotiate = false;
        handler = new Handler();
        delayIceError = new Runnable() {
            @Override
            public void run() {
                logger.d("threadId: " + Thread.currentThread().getId() + " delayed ice_failed from " +
                        "peer connection\n");
                reportError(GHError.MEDIA_ICE_FAILED, GHError.MEDIA_ICE_FAILED.getMessage());
            }
        };
        logger.setLogLevel(GHSettings.getInstance().getLogLevel());
        // Without a supplied executor, a new one is created and started here.
        if (executor != null) {
            this.executor = executor;
        } else {
            this.executor = new LooperExecutor();
            this.executor.requestStart();
        }
        mc = this;
    }

    /**
     * Called from the runnable queued by create(), after the factory is built; it initialises the
     * shared AudioResource with this factory.
     */
    public void init(PeerConnectionFactory factory, ConnectionParameters connectionParameters) {
        logger.d("Init");
        this.connectionParameters = connectionParameters;
        this.factory = factory;
        localAudio = AudioResource.getInstance();
        localAudio.init(this.factory, this.connectionParameters);
        preferIsac = false;
        // Prefer ISAC when it is the configured audio codec.
        if (connectionParameters.audioCodec != null && connectionParameters.audioCodec
                .equals("ISAC")) {
            preferIsac = true;
        }
    }

    public void setCanRenegotiate(Boolean canRenegotiate) {
        this.canRenegotiate = canRenegotiate;
    }

    public Boolean getCanRenegotiate() {
        return canRenegotiate;
    }

    public void setListener(MediaConnectionEvents listener) {
        this.listener = listener;
    }

    /**
     * Must be called before create(), because create() and its queued runnable read
     * connectionParameters, context and options.
     */
    public void init(Context context, ConnectionParameters connectionParameters,
                     PeerConnectionFactory.Options options) {
        this.options = options;
        this.connectionParameters = connectionParameters;
        this.context = context;
    }


    /**
     * Resets the hold and reconnect flags, makes a new stats timer and records the start time used
     * by every delay log. The peer connection only exists once the queued runnable has run.
     */
    public void create(final SignalingParameters signalingParameters) {
        logger.d("create videoCallEnabled: " + this.connectionParameters.videoCallEnabled);
        this.signalingParameters = signalingParameters;
        reconnect = false;
        hold = false;
        statsTimer = new Timer();
        callStartedTimeMs = System.currentTimeMillis();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                factory = MediaConnectionFactory.getInstance().create(context, connectionParameters,
                        options);
                logger.d(" threadId: " + Thread.currentThread().getId() + "create factory null?" +
                        (factory == null));
                init(factory, connectionParameters);
                localAudioTrack = localAudio.createAudioTrack();
                createMediaConstraints();
                peerConnection = createConnection();
            }
        });
    }

    /**
     * The normal set receives audio and is also used for answers; the hold set receives nothing.
     * Both refuse video and googIPv6. IceRestart is added only to the normal set and only when
     * settings enable it, so every normal offer then requests an ICE restart.
     */
    private void createMediaConstraints() {
        sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio",
                "true"));
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googIPv6", "false"));
        if (GHSettings.getInstance().isIceRestart())
            sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("IceRestart",
                    "true"));
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo",
                "false"));

        sdpHoldMediaConstraints = new MediaConstraints();
        sdpHoldMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio",
                "false"));
        sdpHoldMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googIPv6", "false"));
        sdpHoldMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo",
                "false"));
    }

    /**
     * Builds the configuration from the signaling ICE servers, with TCP candidates and IPv6
     * disabled and RTCP multiplexing required. On failure it returns null, and queued work that
     * checks peerConnection then does nothing.
     */
    public PeerConnection createConnection() {
        logger.d("createConnection before iceServer");
        PeerConnection.RTCConfiguration iceConfiguration =
                new PeerConnection.RTCConfiguration(signalingParameters.iceServers);
        logger.d("createConnection after iceServer");

        iceConfiguration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        iceConfiguration.disableIPv6OnWifi = true;
        iceConfiguration.maxIPv6Networks = 0;
        iceConfiguration.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        isInitiator = false;

        peerConnection = factory.createPeerConnection(iceConfiguration, pcObserver);
        if (peerConnection != null) {
            logger.d("createConnection peerConnection Success");
            setupMediaStream();
            return peerConnection;
        } else {
            logger.e("peerConnection Failed");
            return null;
        }

    }

    /**
     * Requires peerConnection to be set; createConnection calls it only after its non-null check.
     */
    public void setupMediaStream() {
        localMediaStream = factory.createLocalMediaStream("GHMS");
        localAudioTrack = localAudio.createAudioTrack();
        localMediaStream.addTrack(localAudioTrack);
        peerConnection.addStream(localMediaStream);
    }

    // Release the peer connection, audio resource and factory
    private void closeInternal() {
        logger.d("closeInternal Closing peer connection.");
        handler.removeCallbacks(delayIceError);
        statsTimer.cancel();
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }

        // Close audio control object
        if (localAudio != null) {
            localAudio.close();
            localAudio = null;
        }
        logger.d("closeInternal Closing peer connection factory.");
        if (factory != null) {
            MediaConnectionFactory.getInstance().close();
            factory = null;
        }
        options = null;
        sdpHoldMediaConstraints = null;
        sdpMediaConstraints = null;
        localMediaStream = null;
        localAudioTrack = null;
        remoteMediaStream = null;
        localSdp = null;
    }

    public boolean isError() {
        return isError;
    }

    /**
     * The listener is told at once, before the queued closeInternal runs, so it must already be
     * set.
     */
    public void close() {
        logger.d("close Closing media connection.");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                closeInternal();
            }
        });
        logger.d("close Closing peer connection done.");
        listener.onPeerConnectionClosed(this);
    }


    /**
     * A null sdp means a local offer is created; a non-null sdp is applied as the remote offer. It
     * returns OK once the work is queued, and later failures arrive through the listener. It
     * returns MEDIA_UPDATE_IN_PROGRESS while another exchange is pending.
     */
    public GHError createOffer(final String sdp) {
        GHError err = GHError.OK;
        long delay = System.currentTimeMillis() - callStartedTimeMs;
        // Cancel any pending delayed ice_failed report
        handler.removeCallbacks(delayIceError);
        logger.i("threadId: " + Thread.currentThread().getId() + "createOffer MediaDescState:" +
                mediaDescriptionState + " delay:" + delay + "ms");

        if (mediaDescriptionState != MediaDescriptionState.DONE) {
            logger.w("createOffer Media Update in Progress MediaDescState:" + mediaDescriptionState);
            return GHError.MEDIA_UPDATE_IN_PROGRESS;
        }

        mediaDescriptionState = sdp == null ? MediaDescriptionState.GET_LOCAL_OFFER
                : MediaDescriptionState.SET_REMOTE_OFFER;
        // hold and reconnect are captured before queuing, so the runnable acts on the values they
        // had at call time even if they change before it runs.
        final boolean offerHold = hold;
        final boolean offerReconnect = reconnect;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // If there is no peer connection or an error has been latched, nothing runs and
                // the state stays non-DONE. Later offers and answers then return
                // MEDIA_UPDATE_IN_PROGRESS.
                if (peerConnection != null && !isError) {
                    logger.d("threadId: " + Thread.currentThread().getId() +
                            " createOffer for Peerconnection");
                    if (sdp == null) {
                        logger.d(" Media Connection offerWithout Sdp as Initator");
                        // isInitiator is only set before establishment, so a later re-offer from
                        // the side that answered first leaves it false.
                        if (!established)
                            isInitiator = true;
                        // Set Sate before actual execution
                        mediaDescriptionState = MediaDescriptionState.GET_LOCAL_OFFER;
                        // Reconnect takes precedence over hold. toggleAudio(false) enables the
                        // local tracks and toggleAudio(true) disables them.
                        if (offerReconnect) {
                            // toggle audio before offer for hold toggle
                            toggleAudio(false);
                            if (GHSettings.getInstance().isIceRestart())
                                iceRestartInProgress = true;
                            peerConnection.createOffer(sdpObserver, sdpMediaConstraints);
                        } else if (offerHold) {
                            // toggle audio before offer for hold toggle
                            toggleAudio(true);
                            peerConnection.createOffer(sdpObserver, sdpHoldMediaConstraints);
                        } else {
                            peerConnection.createOffer(sdpObserver, sdpMediaConstraints);
                        }
                    } else {
                        logger.d("createOffer Media Connection offerWith Sdp" +
                                " as not Initator");
                        // Set Sate before actual execution
                        SessionDescription sessionDescription
                                = new SessionDescription(SessionDescription.Type.OFFER, sdp);
                        mediaDescriptionState = MediaDescriptionState.SET_REMOTE_OFFER;
                        setRemoteDescription(sessionDescription);
                    }
                }
            }
        });
        return err;
    }

    public GHError createAnswer() {
        return createAnswer(null);
    }

    /**
     * Applies the peer's answer. established is set right after the set is requested, without
     * waiting for onSetSuccess.
     */
    public GHError createAnswer(final String sdp) {
        // The answer is the remote SDP, so there is nothing to set without one.
        if (sdp == null) {
            return GHError.NULL_ARGUMENT_ERROR;
        }
        GHError err = GHError.OK;
        long delay = System.currentTimeMillis() - callStartedTimeMs;
        // Cancel any pending delayed ice_failed report
        handler.removeCallbacks(delayIceError);
        logger.d("createAnswer MediaDescState:" + mediaDescriptionState + " delay:" + delay + "ms");

        if (mediaDescriptionState != MediaDescriptionState.DONE) {
            logger.d("createAnswer Media Update in Progress MediaDescState:" + mediaDescriptionState);
            return GHError.MEDIA_UPDATE_IN_PROGRESS;
        }

        mediaDescriptionState = MediaDescriptionState.SET_REMOTE_ANSWER;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    logger.d(" threadId: " + Thread.currentThread().getId() + " createAnswer for " +
                            "Peerconnection");
                    // Reset reconnect state
                    reconnect = false;
                    SessionDescription sessionDescription = new SessionDescription(
                            SessionDescription.Type.ANSWER, sdp);
                    // Set Sate before actual execution
                    mediaDescriptionState = MediaDescriptionState.SET_REMOTE_ANSWER;
                    setRemoteDescription(sessionDescription);
                    if (!established)
                        established = true;
                }
            }
        });
        return err;
    }

    /**
     * The argument means mute: true disables every local audio track and false enables them.
     * localMediaStream must already exist.
     */
    private void toggleAudio(boolean enable) {
        List<AudioTrack> audioTracks = localMediaStream.audioTracks;
        for (int i = 0; audioTracks.size() > i; i++) {
            logger.d("toggleAudio Track");
            audioTracks.get(i).setEnabled(!enable);
        }
    }

    public void mute(boolean muteOn) {
        toggleAudio(muteOn);
    }

    /**
     * If createOffer rejects the call because an exchange is in progress, the flags set here stay
     * set and shape the next exchange.
     */
    public GHError hold(String sdp) {
        hold = true;
        reconnect = false;
        enableAudio = false;
        return createOffer(sdp);
    }

    public GHError reconnect(String sdp) {
        reconnect = true;
        hold = false;
        enableAudio = true;
        return createOffer(sdp);
    }

    // Resend the Hold or enable Offer before sdp exchange for Media Reject
    public void mediaReject() {
        if (reconnect) {
            hold(null);
        } else if (hold) {
            reconnect(null);
        }
        hold = false;
        reconnect = false;
    }

    /**
     * Only the first error reaches the listener, because isError is latched and this code never
     * resets it.
     */
    private void reportError(GHError error, final String errorMessage) {
        logger.e("reportError Peerconnection error: " + errorMessage + " isError:" + isError);
        if (!isError) {
            listener.onPeerConnectionError(this, error, errorMessage);
            isError = true;
        }
    }

    /**
     * Unlike toggleAudio, true here enables the track.
     */
    public void setAudio(boolean enable) {
        enableAudio = enable;
        if (localAudioTrack != null) {
            localAudioTrack.setEnabled(enableAudio);
        }
    }

    /**
     * A local offer goes from GET_LOCAL_OFFER to DONE once gathering completes. A remote offer
     * goes SET_REMOTE_OFFER, then GET_LOCAL_ANSWER, then DONE. A remote answer goes
     * SET_REMOTE_ANSWER, then DONE.
     */
    public enum MediaDescriptionState {
        DONE, GET_LOCAL_OFFER,
        SET_REMOTE_OFFER, SET_REMOTE_ANSWER, GET_LOCAL_ANSWER
    }

    /**
     * Rewrites the SDP text before setting it: it prefers ISAC when configured and sets the opus
     * start bitrate only when it is above 0. During a hold or reconnect, a remote offer gets
     * setup=actpass and marks remoteReoffer.
     */
    public void setRemoteDescription(SessionDescription sdp) {
        if (peerConnection == null || isError) {
            return;
        }
        String sdpDescription = sdp.description;
        if (preferIsac) {
            sdpDescription = SDPHelper.preferCodec(sdpDescription, "ISAC", true);
        }
        if (connectionParameters.audioStartBitrate > 0) {
            sdpDescription = SDPHelper.setStartBitrate("opus",
                    false, sdpDescription,
                    connectionParameters.audioStartBitrate);
        }
        logger.d("setRemoteDescription sigState:" + peerConnection.signalingState() +
                " mediaDescState:" + mediaDescriptionState + " hold:" + hold + " reconnect:" +
                reconnect + " initiator:" + isInitiator);

        if (hold || reconnect) {
            if (mediaDescriptionState == MediaDescriptionState.SET_REMOTE_OFFER) {
                //ACT-PASS
                sdpDescription = SDPHelper.modifyAttribute(sdpDescription,
                        "setup", "actpass");
                remoteReoffer = true;
            }

            if (hold && mediaDescriptionState == MediaDescriptionState.GET_LOCAL_OFFER) {
                sdpDescription = SDPHelper.modifyMode(sdpDescription, "sendrecv");
            }
            hold = false;
            reconnect = false;
        }

        logger.d("setRemoteDescription sigState:" + peerConnection.signalingState() +
                " MediaDescState:" + mediaDescriptionState);
        if (hold) {
            peerConnection.setRemoteDescription(sdpObserver, null);
        } else {
            logger.d("setRemoteDescription Before set remote SDP." + sdpDescription);
            // Keeps the original type, offer or answer, with the rewritten text.
            SessionDescription sdpRemote = new SessionDescription(sdp.type, sdpDescription);
            peerConnection.setRemoteDescription(sdpObserver, sdpRemote);
        }
    }

    private void onStatsReady(final StatsReport[] reports) {
        listener.onPeerConnectionStatsReady(this, reports);
    }

    /**
     * A null selector requests all stats; the reports go to the listener through onStatsReady.
     */
    public void getStats() {
        if ((peerConnection == null) || isError) {
            return;
        }
        boolean success = peerConnection.getStats(new StatsObserver() {
            @Override
            public void onComplete(final StatsReport[] reports) {
                onStatsReady(reports);
            }
        }, null);
        if (!success) {
            logger.e("getStats() returns false!");
        }
    }

    /**
     * Runs immediately and then every periodMs, and each tick queues getStats on the executor. A
     * non-positive period, or re-enabling after the timer was cancelled, makes Timer.schedule
     * throw; the exception is caught and logged, and only create() makes a new timer.
     */
    public void enableStatsEvents(boolean enable, int periodMs) {
        logger.e("enableStatsEvents ?:" + enable);
        if (enable) {
            try {
                statsTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                getStats();
                            }
                        });
                    }
                }, 0, periodMs);
            } catch (Exception e) {
                logger.e("Can not schedule statistics timer", e);
            }
        } else {
            statsTimer.cancel();
        }
    }

    // Events reported for each connection instance
    public interface MediaConnectionEvents {
        public void onIceCandidate(MediaConnection peerConnection, final IceCandidate candidate);

        public void onIceDisconnected(MediaConnection pc);

        public void onIceConnected(MediaConnection pc);

        public void onPeerConnectionClosed(MediaConnection pc);

        public void onPeerConnectionStatsReady(MediaConnection pc,
                                               final StatsReport[] reports);

        public void onPeerConnectionError(MediaConnection pc, GHError errType,
                                          final String description);

        public void onLocalDescription(MediaConnection peerConnection,
                                       final SessionDescription sessionDescription);
    }

    public class SDPObserver implements SdpObserver {
        private SDPObserver() {
        }

        @Override
        public void onCreateSuccess(final SessionDescription sdp) {
            long delay = System.currentTimeMillis() - callStartedTimeMs;
            logger.d("onCreateSuccess  delay=" + delay + "ms sigState:" + peerConnection
                    .signalingState() + " MediaDescState:" + mediaDescriptionState);
            if ((localSdp != null) && !hold && !reconnect) {
                reportError(GHError.MEDIA_CREATE_SDP, "Multiple SDP create.");
            } else {
                String sdpDescription = sdp.description;
                if (preferIsac) {
                    sdpDescription = SDPHelper.preferCodec(sdpDescription, "ISAC", true);
                }
                final SessionDescription sdpLocal = new SessionDescription(sdp.type,
                        sdpDescription);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (peerConnection != null && !isError) {
                            peerConnection.setLocalDescription(sdpObserver, sdpLocal);
                        }
                    }
                });
            }
        }

        @Override
        public void onSetSuccess() {
            if (peerConnection == null || isError) {
                return;
            }
            logger.d("onSetSuccess pc states sig:" + peerConnection.signalingState()
                    + " iceConn: " + peerConnection.iceConnectionState()
                    + " iceGather:" + peerConnection.iceGatheringState()
                    + " MediaDesc:" + mediaDescriptionState);

            long delay = System.currentTimeMillis() - callStartedTimeMs;
            logger.i("onSetSuccess: delay=" + delay + "ms");
            // Remote offer set: create the local answer
            if (peerConnection.signalingState() == PeerConnection.SignalingState.HAVE_REMOTE_OFFER) {
                logger.d("onSetSuccess Set Remote sdp, do " +
                        "createAnswer mediaDescriptionState:" + mediaDescriptionState.toString());
                mediaDescriptionState = MediaDescriptionState.GET_LOCAL_ANSWER;
                peerConnection.createAnswer(sdpObserver, sdpMediaConstraints);
            } else if (peerConnection.iceGatheringState() == PeerConnection.IceGatheringState
                    .COMPLETE) {
                if (mediaDescriptionState == MediaDescriptionState.SET_REMOTE_ANSWER) {
                    logger.d("onSetSuccess Set Remote Answer is Done " + peerConnection
                            .signalingState().toString());
                    mediaDescriptionState = MediaDescriptionState.DONE;
                    if (!established)
                        established = true;
                } else if (peerConnection.signalingState() == PeerConnection.SignalingState
                        .HAVE_LOCAL_OFFER|| mediaDescriptionState == MediaDescriptionState
                        .GET_LOCAL_ANSWER) {
                    if (established) {
                        // During an ICE restart the state still becomes DONE but the offer is held
                        // back. At COMPLETE the flag is cleared and this is re-entered through
                        // HAVE_LOCAL_OFFER, and then the offer is forwarded.
                        if (isInitiator) {
                            logger.d("onSetSuccess On Local sdp Initiator canRenegotiate "
                                    + canRenegotiate + " iceRestartProgress? " + iceRestartInProgress);
                            mediaDescriptionState = MediaDescriptionState.DONE;
                            if (!iceRestartInProgress)
                                listener.onLocalDescription(mc, peerConnection
                                        .getLocalDescription());
                        } else {
                            logger.d("onSetSuccess On Local sdp Not Initiator canRenegotiate " + canRenegotiate);
                            String offerSdp = peerConnection.getLocalDescription().description;
                            // isInitiator is false in this branch, so when the peer cannot
                            // renegotiate and a hold, reconnect or remote re-offer applies, setup
                            // is rewritten to active.
                            if (!canRenegotiate && (hold || reconnect || remoteReoffer)) {
                                offerSdp = SDPHelper.modifyAttribute(offerSdp, "setup",
                                        isInitiator ? "passive" : "active");
                            }
                            remoteReoffer = false;
                            logger.d("onSetSuccess initator Local SDP set succesfully, " +
                                    "forwarding local sdp");
                            SessionDescription
                                    localDescription = new SessionDescription
                                    (peerConnection.getLocalDescription().type, offerSdp);
                            mediaDescriptionState = MediaDescriptionState.DONE;
                            listener.onLocalDescription(mc, localDescription);
                        }
                    } else {
                        // Before establishment the description is forwarded unchanged, and a
                        // non-initiator is marked established once its answer has gone out.
                        logger.d("onSetSuccess On Local sdp Initiator?:" + isInitiator + " " +
                                "canRenegotiate:" + canRenegotiate);
                        listener.onLocalDescription(mc, peerConnection
                                .getLocalDescription());
                        if (mediaDescriptionState == MediaDescriptionState.GET_LOCAL_ANSWER
                                || mediaDescriptionState == MediaDescriptionState.GET_LOCAL_OFFER) {
                            logger.d("onSetSuccess On Local sdp " +
                                    "State " + mediaDescriptionState.toString());
                            mediaDescriptionState = MediaDescriptionState.DONE;
                        }
                        // Non-initiator marks the connection established
                        if (!isInitiator) {
                            established = true;
                        }
                    }

                }
            } else {
                logger.d("onSetSuccess Local SDP is not Ready" +
                        " ICE GatheringState is " +
                        peerConnection.iceGatheringState());
            }
        }

        @Override
        public void onCreateFailure(final String error) {
            long delay = System.currentTimeMillis() - callStartedTimeMs;
            logger.i("onCreateFailure delay=" + delay + "ms");
            reportError(GHError.MEDIA_SET_SDP, "createSDP error: " + error);
        }

        @Override
        public void onSetFailure(final String error) {
            long delay = System.currentTimeMillis() - callStartedTimeMs;
            logger.i("onSetFailure delay=" + delay + "ms");
            reportError(GHError.MEDIA_SET_SDP, "setSDP error: " + error);
        }
    }

    // Implementation detail: observe ICE & stream changes and react accordingly.
    public class PCObserver implements PeerConnection.Observer {
        private PCObserver() {
        }

        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            logger.d("onIceCandidate " + candidate.toString());
            listener.onIceCandidate(mc, candidate);
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            logger.d("onSignalingChange SignalingState: " + newState.toString());
        }

        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
            logger.d("onIceConnectionChange IceConnectionState: " + newState.toString());
            // On FAILED the error is posted after getDelayMediaFail() seconds; for example, 5
            // gives 5000 ms. A later CONNECTED does not remove it.
            if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                listener.onIceConnected(mc);
            } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                listener.onIceDisconnected(mc);
            } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                handler.postDelayed(delayIceError, GHSettings.getInstance().getDelayMediaFail() *
                        1000);
            }
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            logger.d("onIceGatheringChange IceGatheringState: " + newState.toString());
            // iceRestartInProgress is cleared before onSetSuccess runs, so a withheld restart
            // offer is forwarded by that call.
            if (newState == PeerConnection.IceGatheringState.COMPLETE) {
                // On complete trigger onSetSuccess to forward the sdp with its ice candidates
                iceRestartInProgress = false;
                sdpObserver.onSetSuccess();
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
            logger.d("IceConnectionReceiving changed to " + receiving);
        }

        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
            for (IceCandidate c : candidates) {
                logger.d("onIceCandidatesRemoved " + c.toString());
            }

        }

        @Override
        public void onAddStream(final MediaStream stream) {
            logger.d("onAddStream ");
            // The remote stream is stored before the error check, so it is kept even after an
            // error; a stream with more than one audio track is reported as MEDIA_STREAM_ERROR.
            remoteMediaStream = stream;
            if (peerConnection == null || isError) {
                return;
            }
            if (stream.audioTracks.size() > 1) {
                reportError(GHError.MEDIA_STREAM_ERROR, "Weird-looking stream: " + stream);
                return;
            }
        }

        @Override
        public void onRemoveStream(final MediaStream stream) {
            logger.d("onRemoveStream");
            remoteMediaStream = null;
        }

        @Override
        public void onDataChannel(final DataChannel dc) {
            logger.i("MediaConnection doesn't use data " +
                    "channels, but got: " + dc.label() + " anyway!");
        }

        @Override
        public void onRenegotiationNeeded() {
            logger.d("onRenegotiationNeeded");
        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        }
    }
}
