/*
 * Stand-in for the WebRTC media engine (package org.webrtc), whose native library only loads on
 * Android devices: the types and members the VoIP client calls, acting as an engine that connects
 * at once. See PeerConnection.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** A video track and the renderers it draws into (the old libjingle API). */
public class VideoTrack extends MediaStreamTrack {
    private final List<VideoRenderer> renderers = new ArrayList<>();

    VideoTrack(String id) {
        super(id, VIDEO_TRACK_KIND);
    }

    /**
     * The renderer is only listed here; unlike WebRTC's, no frame ever reaches it.
     */
    public void addRenderer(VideoRenderer renderer) {
        renderers.add(renderer);
    }
}
