/*
 * Contract for a media source that is initialized with a factory and parameters, builds
 * constraints, resets and closes.
 */
package com.gh.client.impl.media;

import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnectionFactory;

public interface MediaResource {

	public void reset(boolean fullReset);
	public void close();
	public void init(PeerConnectionFactory fcf, ConnectionParameters cp);
	public MediaConstraints createMediaConstraints();
	
}
