/*
 * Callbacks through which a media connection reports its local SDP, errors, media-quality
 * problems, closure and statistics, each naming the connection.
 */
package com.gh.client.impl.media;

import com.gh.client.GHError;

public interface MediaConnectionListener {

	void onLocalDescription(MediaConnection pc, String sdp, boolean isOffer);

	void onConnectionError(MediaConnection pc, GHError err, String message);

	void onMediaQualityError(MediaConnection pc, GHError err, String message);
	
	void onConnectionClose(MediaConnection pc);
	
	void onMediaStats(MediaConnection pc, String stats);
	
}
