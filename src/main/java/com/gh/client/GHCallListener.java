package com.gh.client;

/**
 * Callbacks for one call; the same listener may receive events for the object passed in each
 * method, so implementations should key on that argument.
 */
public interface GHCallListener {
        /**
         * called when a outgoing call attempt is trying to establish a end to end setup with the remote peer.
         * @param c gh call object.
         */
        void onConnecting(GHCall c);
        /**
         * called when a outgoing call attempt has established end-to-end signalling with the remote peer.
         * @param c call call object.
         */
        void onConnected(GHCall c);
        /**
         * called when a incoming call attempt is currently ringing.
         * @param c call object.
         */
        void onRinging(GHCall c);
        /**
         * called when a currently active call has been disconnected / terminated/hangup.
         * @param c call object.
         */
        void onDisconnected(GHCall c);

        /**
         * called when disconnect called on current Call with reason.
         * @param c call object.
         * @param error error code
         */
        void onDisconnected(GHCall c, GHError error);
        /**
         * called when call is on hold.
         * @param c call object.
         * @param error error code.
         */
        void onHold(GHCall c, GHError error);
        /**
         * called when the call need to be refreshed.
         * @param c call object.
         * @param error error code.
         */
        void onReconnect(GHCall c, GHError error);
        /**
         * called when the call experience a bad media quality, this event is for informational purpose only.
         * @param c call object.
         * @param error error code.
         */
        void onMediaQualityError(GHCall c, GHError error, String idString);

        /**
         * Reports a DTMF digit received on the call as an integer rather than the text form used
         * by sendDigit.
         */
        void onDtmfInfo(GHCall c, int digit);

}
