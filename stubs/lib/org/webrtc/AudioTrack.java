/*
 * Stand-in for the WebRTC media engine (package org.webrtc), whose native library only loads on
 * Android devices: the types and members the VoIP client calls, acting as an engine that connects
 * at once. See PeerConnection.
 */
package org.webrtc;

/** An audio track, local (from an AudioSource) or remote. */
public class AudioTrack extends MediaStreamTrack {
    private final AudioSource source;

    AudioTrack(String id, AudioSource source) {
        super(id, AUDIO_TRACK_KIND);
        this.source = source;
    }
}
