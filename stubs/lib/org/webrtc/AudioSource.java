/*
 * Stand-in for the WebRTC media engine (package org.webrtc), whose native library only loads on
 * Android devices: the types and members the VoIP client calls, acting as an engine that connects
 * at once. See PeerConnection.
 */
package org.webrtc;

/** The local microphone as a media source. */
public class AudioSource extends MediaSource {
    final MediaConstraints constraints;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }
}
