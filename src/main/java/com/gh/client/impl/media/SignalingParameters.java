/*
 * Holds what signaling returns for setting up a peer connection: the ICE servers, whether this
 * side initiates, the client id and the initial ICE candidates. The lists are stored as given.
 */
package com.gh.client.impl.media;

import java.util.List;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;

/**
 * Struct holding the signaling parameters.
 */
public class SignalingParameters {
    public final List<PeerConnection.IceServer> iceServers;
    public final boolean initiator;
    public final String clientId;
    public final List<IceCandidate> iceCandidates;

    public SignalingParameters(List<PeerConnection.IceServer>iceServers, boolean initiator,
                               String clientId, List<IceCandidate> iceCandidates) {
        this.iceServers = iceServers;
        this.initiator = initiator;
        this.clientId = clientId;
        this.iceCandidates = iceCandidates;
    }
}
