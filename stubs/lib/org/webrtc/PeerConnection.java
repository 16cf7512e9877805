/*
 * Stand-in for the WebRTC media engine (package org.webrtc), whose native library only loads on
 * Android devices: the types and members the VoIP client calls, acting as an engine that connects
 * at once.
 *
 * A PeerConnection here follows the offer/answer state machine of the real one (signaling states,
 * one audio section with ICE credentials, DTLS fingerprint and setup role, direction from the local
 * tracks and the constraints or the remote offer), gathers one host candidate on this machine when
 * a local description with new ICE credentials is set, and completes ICE as soon as both
 * descriptions are set and the remote one carries a candidate. Every observer callback runs on the
 * factory's signaling thread. No media packets flow: stats report zero traffic.
 */
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** One peer connection: offer/answer, ICE and stats. */
public class PeerConnection {

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public static class IceServer {
        public final List<String> urls;

        private IceServer(List<String> urls) {
            this.urls = urls;
        }

        public static Builder builder(String uri) {
            List<String> urls = new ArrayList<>();
            urls.add(uri);
            return new Builder(urls);
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;

            private Builder(List<String> urls) {
                this.urls = urls;
            }

            public IceServer createIceServer() {
                return new IceServer(urls);
            }
        }

        @Override
        public String toString() {
            return urls.toString();
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public boolean disableIPv6OnWifi;
        public int maxIPv6Networks = 5;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    private static final String CRLF = "\r\n";
    private static final String HOST_ADDRESS = "127.0.0.1";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final PeerConnectionFactory factory;
    /**
     * Stored but never read, so the ICE servers, TCP policy and other settings have no effect
     * here; the real engine uses the servers to gather STUN and TURN candidates.
     */
    private final RTCConfiguration configuration;
    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final long sessionId = Math.abs(RANDOM.nextLong() % 1000000000000L);
    private final long localSsrc = 1 + (RANDOM.nextInt() & 0x7fffffffL);
    private final String cname = randomString(16);
    /**
     * Random bytes formatted as a SHA-256 fingerprint; the real engine derives the fingerprint
     * from a DTLS certificate it generates, and this stub has no certificate at all.
     */
    private final String fingerprint = randomFingerprint();
    /**
     * A random port from 10000 to 59999 that the host candidate, the local description and the
     * stats name; unlike the real engine, no socket is bound to it, so nothing can reach it.
     */
    private final int hostPort = 10000 + RANDOM.nextInt(50000);
    private long sessionVersion = 2;
    private String iceUfrag = randomString(4);
    private String icePwd = randomString(24);
    private String gatheredUfrag;
    private final List<IceCandidate> localCandidates = new ArrayList<>();
    private MediaStream remoteStream;
    private long remoteSsrc;

    private volatile SignalingState signalingState = SignalingState.STABLE;
    private volatile IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private volatile IceGatheringState iceGatheringState = IceGatheringState.NEW;
    private volatile SessionDescription localDescription;
    private volatile SessionDescription remoteDescription;
    private volatile boolean disposed;

    PeerConnection(PeerConnectionFactory factory, RTCConfiguration configuration, Observer observer) {
        this.factory = factory;
        this.configuration = configuration;
        this.observer = observer;
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public IceGatheringState iceGatheringState() {
        return iceGatheringState;
    }

    /** The local description with the candidates gathered so far, as the real engine gives it. */
    public SessionDescription getLocalDescription() {
        SessionDescription local = localDescription;
        if (local == null) {
            return null;
        }
        String sdp = local.description;
        if (!localCandidates.isEmpty()) {
            sdp = sdp.replace("m=audio 9 ", "m=audio " + hostPort + " ")
                    .replace("c=IN IP4 0.0.0.0", "c=IN IP4 " + HOST_ADDRESS);
            StringBuilder builder = new StringBuilder(sdp);
            for (IceCandidate candidate : localCandidates) {
                builder.append("a=").append(candidate.sdp).append(CRLF);
            }
            if (iceGatheringState == IceGatheringState.COMPLETE) {
                builder.append("a=end-of-candidates").append(CRLF);
            }
            sdp = builder.toString();
        }
        return new SessionDescription(local.type, sdp);
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /**
     * Only records the stream, whose audio tracks then shape later offers and answers; the real
     * engine also signals onRenegotiationNeeded after a stream is added, which this stub never
     * does.
     */
    public boolean addStream(MediaStream stream) {
        if (disposed) {
            return false;
        }
        localStreams.add(stream);
        return true;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (signalingState == SignalingState.CLOSED) {
                sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
                return;
            }
            if (localDescription != null && "true".equals(find(constraints, "IceRestart"))) {
                iceUfrag = randomString(4);
                icePwd = randomString(24);
            }
            boolean send = hasLocalAudio();
            boolean receive = !"false".equals(find(constraints, "OfferToReceiveAudio"));
            String sdp = buildSdp(direction(send, receive), "actpass");
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (signalingState != SignalingState.HAVE_REMOTE_OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer called when PeerConnection is in a wrong state.");
                return;
            }
            String remote = remoteDescription.description;
            String remoteDirection = mediaDirection(remote);
            boolean remoteSends = remoteDirection.equals("sendrecv") || remoteDirection.equals("sendonly");
            boolean remoteReceives = remoteDirection.equals("sendrecv") || remoteDirection.equals("recvonly");
            String remoteSetup = attribute(remote, "setup");
            String setup = "active".equals(remoteSetup) ? "passive" : "active";
            String sdp = buildSdp(direction(hasLocalAudio() && remoteReceives, remoteSends), setup);
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            if (sdp == null || sdp.description == null) {
                sdpObserver.onSetFailure("SessionDescription is NULL.");
                return;
            }
            SignalingState next;
            if (sdp.type == SessionDescription.Type.OFFER
                    && (signalingState == SignalingState.STABLE || signalingState == SignalingState.HAVE_LOCAL_OFFER)) {
                next = SignalingState.HAVE_LOCAL_OFFER;
            } else if (sdp.type == SessionDescription.Type.ANSWER
                    && signalingState == SignalingState.HAVE_REMOTE_OFFER) {
                next = SignalingState.STABLE;
            } else {
                sdpObserver.onSetFailure("Failed to set local " + sdp.type.canonicalForm()
                        + " sdp: Called in wrong state: " + signalingState);
                return;
            }
            String ufrag = attribute(sdp.description, "ice-ufrag");
            if (ufrag == null) {
                sdpObserver.onSetFailure("Failed to set local " + sdp.type.canonicalForm()
                        + " sdp: no ice-ufrag.");
                return;
            }
            localDescription = sdp;
            changeSignalingState(next);
            boolean gather = !ufrag.equals(gatheredUfrag);
            if (gather) {
                localCandidates.clear();
                iceGatheringState = IceGatheringState.GATHERING;
                observer.onIceGatheringChange(IceGatheringState.GATHERING);
            }
            sdpObserver.onSetSuccess();
            if (gather) {
                // The single candidate names the loopback address and the unbound port; the real
                // engine gathers candidates from the machine's network interfaces.
                IceCandidate candidate = new IceCandidate("audio", 0, String.format(Locale.US,
                        "candidate:%d 1 udp 2122260223 %s %d typ host generation 0 ufrag %s",
                        Math.abs(cname.hashCode()), HOST_ADDRESS, hostPort, ufrag));
                localCandidates.add(candidate);
                observer.onIceCandidate(candidate);
                gatheredUfrag = ufrag;
                iceGatheringState = IceGatheringState.COMPLETE;
                observer.onIceGatheringChange(IceGatheringState.COMPLETE);
            }
            connectIce();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            if (sdp == null || sdp.description == null) {
                sdpObserver.onSetFailure("SessionDescription is NULL.");
                return;
            }
            SignalingState next;
            if (sdp.type == SessionDescription.Type.OFFER
                    && (signalingState == SignalingState.STABLE || signalingState == SignalingState.HAVE_REMOTE_OFFER)) {
                next = SignalingState.HAVE_REMOTE_OFFER;
            } else if (sdp.type == SessionDescription.Type.ANSWER
                    && signalingState == SignalingState.HAVE_LOCAL_OFFER) {
                next = SignalingState.STABLE;
            } else {
                sdpObserver.onSetFailure("Failed to set remote " + sdp.type.canonicalForm()
                        + " sdp: Called in wrong state: " + signalingState);
                return;
            }
            if (!sdp.description.contains("m=audio ") || attribute(sdp.description, "ice-ufrag") == null) {
                sdpObserver.onSetFailure("Failed to set remote " + sdp.type.canonicalForm()
                        + " sdp: Failed to parse SessionDescription.");
                return;
            }
            remoteDescription = sdp;
            changeSignalingState(next);
            String direction = mediaDirection(sdp.description);
            if (remoteStream == null && (direction.equals("sendrecv") || direction.equals("sendonly"))) {
                String ssrc = attribute(sdp.description, "ssrc");
                remoteSsrc = ssrc == null ? 0 : Long.parseLong(ssrc.split(" ")[0]);
                remoteStream = new MediaStream("remote");
                AudioTrack track = new AudioTrack("remoteAudio", null);
                remoteStream.addTrack(track);
                observer.onAddStream(remoteStream);
                observer.onAddTrack(new RtpReceiver(track), new MediaStream[] {remoteStream});
            }
            sdpObserver.onSetSuccess();
            connectIce();
        });
    }

    /** Legacy stats: one report set per request, delivered on the signaling thread. */
    public boolean getStats(StatsObserver statsObserver, MediaStreamTrack track) {
        // The track argument is ignored, so the full report set comes back every time; the real
        // engine limits the legacy reports to the given track when one is passed.
        if (disposed) {
            return false;
        }
        post(() -> statsObserver.onComplete(statsReports()));
        return true;
    }

    /**
     * Closes the connection on the signaling thread and waits for that, as the real engine does:
     * no observer callback runs after this returns.
     */
    public void dispose() {
        // Only marks the connection closed; the real engine also removes and disposes the local
        // streams added with addStream, while here their tracks and sources stay LIVE.
        Runnable close = () -> {
            if (disposed) {
                return;
            }
            disposed = true;
            if (iceConnectionState == IceConnectionState.CONNECTED) {
                factory.audioRunning(false);
            }
            signalingState = SignalingState.CLOSED;
            iceConnectionState = IceConnectionState.CLOSED;
        };
        if (factory.onSignalingThread() || factory.signalingThread.isShutdown()) {
            close.run();
            return;
        }
        try {
            factory.signalingThread.submit(close).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (java.util.concurrent.ExecutionException | java.util.concurrent.RejectedExecutionException e) {
            close.run();
        }
    }

    private void post(Runnable task) {
        if (disposed || factory.signalingThread.isShutdown()) {
            return;
        }
        factory.signalingThread.execute(() -> {
            if (!disposed) {
                task.run();
            }
        });
    }

    private void changeSignalingState(SignalingState next) {
        if (signalingState != next) {
            signalingState = next;
            observer.onSignalingChange(next);
        }
    }

    /** ICE checks succeed at once once both sides' credentials and a remote candidate are known. */
    private void connectIce() {
        if (iceConnectionState != IceConnectionState.NEW || localDescription == null
                || remoteDescription == null || iceGatheringState != IceGatheringState.COMPLETE
                || !remoteDescription.description.contains("a=candidate:")) {
            return;
        }
        // Both states are reported back to back with no connectivity checks; the real engine
        // reaches CONNECTED only after checks over the network succeed.
        iceConnectionState = IceConnectionState.CHECKING;
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        iceConnectionState = IceConnectionState.CONNECTED;
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        observer.onIceConnectionReceivingChange(true);
        factory.audioRunning(true);
    }

    private boolean hasLocalAudio() {
        for (MediaStream stream : localStreams) {
            if (!stream.audioTracks.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private String localStreamId() {
        for (MediaStream stream : localStreams) {
            if (!stream.audioTracks.isEmpty()) {
                return stream.getId();
            }
        }
        return null;
    }

    private String localTrackId() {
        for (MediaStream stream : localStreams) {
            if (!stream.audioTracks.isEmpty()) {
                return stream.audioTracks.get(0).id();
            }
        }
        return null;
    }

    private String buildSdp(String direction, String setup) {
        String streamId = localStreamId();
        StringBuilder sdp = new StringBuilder()
                .append("v=0").append(CRLF)
                .append("o=- ").append(sessionId).append(' ').append(sessionVersion++)
                .append(" IN IP4 ").append(HOST_ADDRESS).append(CRLF)
                .append("s=-").append(CRLF)
                .append("t=0 0").append(CRLF)
                .append("a=group:BUNDLE audio").append(CRLF)
                .append("a=msid-semantic: WMS").append(streamId == null ? "" : " " + streamId).append(CRLF)
                .append("m=audio 9 UDP/TLS/RTP/SAVPF 111 0 8 126").append(CRLF)
                .append("c=IN IP4 0.0.0.0").append(CRLF)
                .append("a=rtcp:9 IN IP4 0.0.0.0").append(CRLF)
                .append("a=ice-ufrag:").append(iceUfrag).append(CRLF)
                .append("a=ice-pwd:").append(icePwd).append(CRLF)
                .append("a=ice-options:trickle").append(CRLF)
                .append("a=fingerprint:sha-256 ").append(fingerprint).append(CRLF)
                .append("a=setup:").append(setup).append(CRLF)
                .append("a=mid:audio").append(CRLF)
                .append("a=").append(direction).append(CRLF)
                .append("a=rtcp-mux").append(CRLF)
                .append("a=rtpmap:111 opus/48000/2").append(CRLF)
                .append("a=fmtp:111 minptime=10;useinbandfec=1").append(CRLF)
                .append("a=rtpmap:0 PCMU/8000").append(CRLF)
                .append("a=rtpmap:8 PCMA/8000").append(CRLF)
                .append("a=rtpmap:126 telephone-event/8000").append(CRLF);
        if (streamId != null && direction.startsWith("send")) {
            sdp.append("a=ssrc:").append(localSsrc).append(" cname:").append(cname).append(CRLF)
                    .append("a=ssrc:").append(localSsrc).append(" msid:").append(streamId).append(' ')
                    .append(localTrackId()).append(CRLF);
        }
        return sdp.toString();
    }

    private StatsReport[] statsReports() {
        double now = System.currentTimeMillis();
        boolean connected = iceConnectionState == IceConnectionState.CONNECTED;
        String local = HOST_ADDRESS + ":" + hostPort;
        String remote = remoteDescription == null ? "" : candidateAddress(remoteDescription.description);
        List<StatsReport> reports = new ArrayList<>();
        reports.add(new StatsReport("googLibjingleSession_" + sessionId, "googLibjingleSession", now,
                values("googInitiator", String.valueOf(localDescription != null
                        && localDescription.type == SessionDescription.Type.OFFER))));
        reports.add(new StatsReport("googCertificate_" + fingerprint.substring(0, 8), "googCertificate", now,
                values("googFingerprint", fingerprint, "googFingerprintAlgorithm", "sha-256")));
        reports.add(new StatsReport("bweforvideo", "VideoBwe", now,
                values("googAvailableSendBandwidth", "0", "googAvailableReceiveBandwidth", "0",
                        "googTargetEncBitrate", "0", "googActualEncBitrate", "0",
                        "googRetransmitBitrate", "0", "googTransmitBitrate", "0", "googBucketDelay", "0")));
        reports.add(new StatsReport("Conn-audio-1-0", "googCandidatePair", now,
                values("googActiveConnection", String.valueOf(connected),
                        "googLocalAddress", local, "googRemoteAddress", remote,
                        "googLocalCandidateType", "local", "googRemoteCandidateType", "local",
                        "googTransportType", "udp", "googRtt", "0",
                        "bytesSent", "0", "bytesReceived", "0")));
        reports.add(new StatsReport("Cand-local", "localcandidate", now,
                values("ipAddress", HOST_ADDRESS, "portNumber", String.valueOf(hostPort),
                        "networkType", "unknown", "transport", "udp", "candidateType", "host")));
        if (hasLocalAudio()) {
            reports.add(new StatsReport("ssrc_" + localSsrc + "_send", "ssrc", now,
                    values("ssrc", String.valueOf(localSsrc), "transportId", "Channel-audio-1",
                            "mediaType", "audio", "googCodecName", "opus", "packetsSent", "0",
                            "bytesSent", "0", "packetsLost", "0", "googRtt", "0",
                            "googJitterReceived", "0", "audioInputLevel", "0")));
        }
        if (remoteStream != null) {
            reports.add(new StatsReport("ssrc_" + remoteSsrc + "_recv", "ssrc", now,
                    values("ssrc", String.valueOf(remoteSsrc), "transportId", "Channel-audio-1",
                            "mediaType", "audio", "googCodecName", "opus", "packetsReceived", "0",
                            "bytesReceived", "0", "packetsLost", "0", "googJitterReceived", "0",
                            "googCurrentDelayMs", "0", "audioOutputLevel", "0")));
        }
        return reports.toArray(new StatsReport[0]);
    }

    private static StatsReport.Value[] values(String... namesAndValues) {
        StatsReport.Value[] values = new StatsReport.Value[namesAndValues.length / 2];
        for (int i = 0; i < values.length; i++) {
            values[i] = new StatsReport.Value(namesAndValues[2 * i], namesAndValues[2 * i + 1]);
        }
        return values;
    }

    private static String direction(boolean send, boolean receive) {
        if (send && receive) return "sendrecv";
        if (send) return "sendonly";
        if (receive) return "recvonly";
        return "inactive";
    }

    private static String find(MediaConstraints constraints, String key) {
        return constraints == null ? null : constraints.find(key);
    }

    /** The value of the first "a=name:value" line, or null. */
    private static String attribute(String sdp, String name) {
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("a=" + name + ":")) {
                return line.substring(name.length() + 3).trim();
            }
        }
        return null;
    }

    private static String mediaDirection(String sdp) {
        for (String line : sdp.split("\r?\n")) {
            switch (line.trim()) {
                case "a=sendrecv": return "sendrecv";
                case "a=sendonly": return "sendonly";
                case "a=recvonly": return "recvonly";
                case "a=inactive": return "inactive";
                default: break;
            }
        }
        return "sendrecv";
    }

    /** "address:port" of the first candidate of an SDP. */
    private static String candidateAddress(String sdp) {
        String candidate = attribute(sdp, "candidate");
        if (candidate == null) {
            return "";
        }
        String[] fields = candidate.split(" ");
        return fields.length > 5 ? fields[4] + ":" + fields[5] : "";
    }

    private static String randomString(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return builder.toString();
    }

    private static String randomFingerprint() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            if (i > 0) builder.append(':');
            builder.append(String.format(Locale.US, "%02X", RANDOM.nextInt(256)));
        }
        return builder.toString();
    }
}
