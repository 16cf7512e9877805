package com.gh.client;

/**
 * Instances of the GHClientListener interface are used to get notified of the state
 * of the client and of incoming calls.
 */
public interface GHClientListener {

    /**
     * onSuccess is called when the client is ready to be used, user will be able to make vocie calls.
     */
    void onSuccess();

    /**
     * onFailed is called when the client can't available for vocie.
     * @param error The error occurred during the operation.
     */
    void onFailed(int error);

    /**
     * Called before the call is added to the client's call list, so the call is not yet counted as
     * active inside this callback.
     */
    void onIncomingCall(GHCall call);



}
