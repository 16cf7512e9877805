/*
 * Stand-in for the WebRTC media engine (package org.webrtc), whose native library only loads on
 * Android devices: the types and members the VoIP client calls, acting as an engine that connects
 * at once. See PeerConnection.
 */
package org.webrtc;

/** Told the reports of one PeerConnection.getStats request. */
public interface StatsObserver {
    void onComplete(StatsReport[] reports);
}
