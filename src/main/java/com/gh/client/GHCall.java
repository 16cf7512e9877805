package com.gh.client;

/**
 * A call handle as seen by the application; state changes arrive through the GHCallListener given
 * to make or setCallCtrlListener.
 */
public interface GHCall {

    /**
     * Known state of the call.
     */
    enum State {

        /**
         * the call is idle, that it is, it's not doing anything.
         */
        IDLE,
        /**
         * the call is trying to setup a end to end connection towards the remote peer.
         */
        CONNECTING,
        /**
         * the call is successfully and fully connected the remote peer, media might or might not have started.
         */
        CONNECTED,
        /**
         * the call has been disconnected, from the remote peer or locally.
         */
        DISCONNECTED,
        /**
         * the call is in a media re/initial setup phase.
         */
        MEDIA_SETUP,
        /**
         * the call has finished the media re/initial setup phase.
         */
        MEDIA_SETUP_DONE,

        /**
         * the call object state is undefined, might be a call that has not been used.
         */
        UNDEFINED
    }

    /**
     * setCallCtrlListener is used to listen call state changes.
     * @param l proxy for listening to call changes.
     * @throws GHException thrown when the listener can't be set or no proxy provided.
     */
    void setCallCtrlListener(GHCallListener l) throws GHException;

    /**
     * make is used to make a outgoing SIP call.
     * @param number number dialed.
     * @param peerName name of the remote peer.
     * @param displayname display name for the call.
     * @param l the call proxy to interface the call.
     */
    void make(final String number, final String peerName, final String displayname, final GHCallListener l);

    /**
     * mute or unmute a call.
     * @param flag flag is true for mute, false for unmute.
     */
    void mute(boolean flag);

    /**
     * refresh is used to trigger a call state resync with the remote peer and voip server.
     */
    void refresh();
    /**
     * return type of call
     */
    boolean isIncoming();

    /**
     * accept or answer is used to accept a incoming call.
     */
    void answer();

    /**
     * reject terminates the call with with a indication that the call was rejected.
     */
    void reject();

    /**
     * disconnect terminates the call with a indication that normal call clearing.
     */
    void disconnect();

    /**
     * State is used to get the current known state of the call object.
     * @return getState returns a known state for the call object.
     */
    State getState();
    /**
     * hold a call, will send a signal to remote peer asking for the call to be hold.
     */
    void hold();

    /**
     * reconnect a held call, will send a signal to remote peer asking for the call to be reconnected.
     */
    void reconnect();

    /**
     * Ishold is used to check if the call is currently hold.
     */
     boolean isHold();

    /**
     * send a dtmf digit as a text string to the remote peer.
     */
    void sendDigit(String digit);

    /**
     * get peer name.
     */
    String getPeerName();
}
