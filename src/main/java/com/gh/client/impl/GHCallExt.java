package com.gh.client.impl;

import com.gh.client.GHCall;

/**
 * Internal object about a call has been established.
 */
public interface GHCallExt extends GHCall {

    /**
     * handleStateAnswered is used the voip stack informs the call has been answered by the remote peer.
     * Used to made attampt to start the media part
     */
    void handleStateAnswered(String callID,String uri, String sdp, int statusCode, int callDirection);

    /**
     * Called by the voip stack for provisional responses; the SDP may carry early media.
     */
    void handleStateProgress(String callID,String uri, String sdp, int statusCode, int callDirection);

    void handleStateModify(String callID, String sdp);

    /**
     * handleStateTrying is used the voip stack informs the call has trying a remote peer.
     */
    void handleStateTrying(String callID,String uri);

    /**
     * Status is the termination code reported by the voip stack; reason is free text for logs.
     */
    void handleStateTerminated(int status, String callID,String reason);

    void handleStateDtmfInfo(int digit, String callID,String reason);
    /**
     * handleStateEstablished is used the voip stack informs the call has been established i.e a end two end SIP dialog has been established with remote peer.
     */

    void handleStateEstablished(String answerSdp);

    /**
     * The SIP call identifier; may be null until the stack assigns one, which the client lookups
     * account for.
     */
    String getCallId();


}
