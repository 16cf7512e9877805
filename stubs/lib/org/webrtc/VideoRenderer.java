/*
 * Stand-in for the WebRTC media engine (package org.webrtc), whose native library only loads on
 * Android devices: the types and members the VoIP client calls, acting as an engine that connects
 * at once. See PeerConnection.
 */
package org.webrtc;

/** Draws the frames of a VideoTrack through its Callbacks (the old libjingle API). */
public class VideoRenderer {
    /** Receives each frame to draw. */
    public interface Callbacks {
    }

    final Callbacks callbacks;

    /**
     * Unlike WebRTC's, these Callbacks get no frames, since they declare no renderFrame.
     */
    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
}
