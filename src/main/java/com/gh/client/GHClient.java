package com.gh.client;

/**
 * defines a call controller for handling call state and events.
 *
 */
public abstract class GHClient {
    /**
     * Client lifecycle: IDLE after construction, PROGRESS while registering, READY once
     * registered, FAILED on a registration error, SHUTDOWN while disabling.
     */
    public enum State {
        /**
         * Initial state and also the state reached when a registration completes after SHUTDOWN.
         */
        IDLE,
        PROGRESS,
        /**
         * Only in this state can calls be created, placed or info sent.
         */
        READY,
        FAILED,
        SHUTDOWN;
    }

   /**
    * setClientListener is used to set the listener for client events.
    * @param l client listener.
    */
    public abstract void setClientListener(GHClientListener l);

    /**
     * makeCall starts an outgoing call.
     * @throws GHException thrown when the client is not ready or the call can't be made.
     * @return GHCall instance of ghcall.
     */
    public abstract GHCall makeCall(String number, String peerName, String displayname,GHCallListener l) throws GHException;
    /**
     * getState returns the current state of the client.
     * @return State, State Of the Client.
     */
    public abstract State getState();

    /**
     * reloadSettings is called after settings has been changed.
     */
    public abstract void reloadSettings();


    /**
     * to enable call .
     *
     * @return errorcode
     */
    public abstract int enable();
    /**
     * to disable call if in active then disable call update.
     *
     * @return errorcode
     */
    public abstract int disable();
    /**
     * refresh re-registers the client.
     *
     * @return errorcode
     */
    public abstract int refresh();

    /**
    * sendInfo sends event info for the given call tag.
    */
    public abstract int sendInfo(String callTag, String[] info);

}
