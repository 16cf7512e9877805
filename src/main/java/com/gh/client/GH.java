package com.gh.client;

import android.content.Context;

import com.gh.client.impl.GHImpl;

/**
 * The GH class is the entry point of the library. It is used to initialize the library
 * and to provide the 'GHClient' object.
 */

public abstract class GH {




    /**
     * Instances of the InitListener interface are used when the initialize method is called
     * to get notified when the library is initialized and ready to be used or in case it is
     * not possible to initialize the library.
     */
    public interface InitListener {
        /**
         * onInitialized is called when the library is initialized and is ready to be used.
         */
        void onInitialized();

        /**
         * onError is called when when an exception is encountered during the initialization.
         * @param ex The exception that occurred during the initialization.
         */
        void onError(Exception ex);
    }

    /**
     * Initializes the GH library.
     * @param context for your application.
     * @param initListener listener to notify the onInitialized status
     * @throws GHException thrown when the context or the listener is null.
     */
    public static void initialize(Context context, InitListener initListener) throws GHException {

        // Both null checks run before the implementation is touched, so a bad argument fails
        // synchronously and the listener is never half-registered.
        if(context == null) {
            // The IllegalArgumentException is only a cause marker; it carries no message, so the
            // GHException text is what identifies which argument was null.
            throw new GHException("NULL Context Object", new IllegalArgumentException());
        }

        if(initListener == null) {
            throw new GHException("NULL listener Object", new IllegalArgumentException());
        }

        // Success or failure of the actual startup is reported through the listener, not through
        // this call returning or throwing.
        GHImpl.getInstance().initialize(context, initListener);
    }


    /**
     * Shutdown forwards straight to the shared implementation with no null check on the context,
     * unlike initialize.
     */
    public static void shutdown( Context context){
        GHImpl.getInstance().shutdown(context);
    }

    /**
     * Returns the initialization state of the library.
     * @return true if the library is initialized.
     */
    public static boolean isInitialized() {
        return GHImpl.getInstance().isInitialized();
    }

    /**
     * Returns whatever client the shared implementation hands out; the listener is passed through
     * unchecked.
     */
    public static GHClient initClient(GHClientListener listener) {
        return GHImpl.getInstance().initClient(listener);
    }

    /**
     * Enables to set the network status.
     * @param netDown true if the network is in disconnected state.
     */
    public void setNetworkStatus(Boolean netDown) {
        // This is an instance method on an abstract class, yet it only forwards to the shared
        // singleton, so any instance affects the same global network flag.
        GHImpl.getInstance().setNetworkStatus(netDown);
    }

}
