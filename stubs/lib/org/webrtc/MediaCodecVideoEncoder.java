/*
 * Stand-in for the WebRTC media engine (package org.webrtc), whose native library only loads on
 * Android devices: the types and members the VoIP client calls, acting as an engine that connects
 * at once. See PeerConnection.
 */
package org.webrtc;

/** Hardware video encoder queries (the old libjingle API). */
public class MediaCodecVideoEncoder {
    /** This engine has no hardware video encoder. */
    public static boolean isVp8HwSupported() {
        // Always false in this stub, unlike WebRTC, which queries the device's codecs.
        return false;
    }
}
