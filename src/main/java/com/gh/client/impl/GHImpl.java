package com.gh.client.impl;

import android.content.Context;

import com.gh.client.GH;
import com.gh.client.GHClient;
import com.gh.client.GHClientListener;
import com.gh.client.impl.Native.GHSip;
import com.gh.client.impl.settings.GHSettings;
import com.gh.client.logging.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Singleton class for initialising and managing the various features of GH client
 *
 */
public class GHImpl {

    /**
     * define possible state for GH
     */
        public enum GHState {
          /**
           * Uninitialza state
           */
          NONE,

          /**
           *  initialization in-progress
           */
          INITIALIZING,

          /**
           *  initialization successful
           */
          INITIALIZED,

         /**
           * GH is in error
           */
          ERROR,

          /**
           * GH is in Shutdown
           */
          SHUTDOWN,

      }

    /**
     * Logger for GH Implementation
     */
    private static final Logger logger = Logger.getLogger(GH.class);
    /**
     * Singleton instance
     */
    private static volatile GHImpl         instance;
    /**
     * state of GH instance
     */
    private final AtomicReference<GHState> state          = new AtomicReference<GHState>(GHState.NONE);

    /**
     * GH Listener
     */
    private GH.InitListener                ghListener;

    /**
     * GH Client handle
     */
    private GHClientImpl                   client         = null;

    /**
     * Native shutdown scheduled by shutdown() and not yet run
     */
    private ScheduledFuture<?>             pendingShutdown;

    /**
     * Application context
     */
    protected Context                      context;

    /**
     * Get singleton instance
     */
    public static GHImpl getInstance() {
        // Double-checked locking: the volatile field lets callers skip the lock once the instance
        // exists, and the second null check inside the lock stops two threads that both saw null
        // from creating two instances.
        if (instance == null) {
            synchronized (GHImpl.class) {
                if (instance == null) {
                    instance = new GHImpl();
                }
            }
        }
        return instance;
    }

    /**
     * get Application context
     */
    public Context getContext() {
        return context;
    }
    /**
     * helper method to initialize GHSip stack
     */
    private void initSip(){

        // Any nonzero result from GHSip.Init counts as failure here: the state goes back to NONE
        // and the listener is told through onError.
        if(GHSip.get().Init() != 0)
        {
            logger.i(" GH-SIP Init Failed");
            state.set(GHState.NONE);
            ghListener.onError(new RuntimeException(
                    "GH.initialize() Failed"));
        }
        else
        {
            logger.i(" GH-SIP Init Done");
        }

    }

    /**
     * Initializing GH client
     *
     * @param context
     *          The context in which to configure the GH instance.
     * @param listener
     *          When the SDK and all configured integrations have been initialized, this listener
     *          will be called.
     */
    public void initialize(Context context, GH.InitListener listener) {

        logger.setLogLevel(GHSettings.getInstance().getLogLevel());

        // A native shutdown still pending from shutdown() runs now, so that it cannot tear down
        // the stack of this new session later.
        if (state.get() == GHState.SHUTDOWN && pendingShutdown != null && pendingShutdown.cancel(false)) {
            GHSip.get().shutdown();
            state.set(GHState.NONE);
        }

        // Only one call can move the state from NONE to INITIALIZING, so a second or concurrent
        // initialize gets an error on its own listener and leaves the stored listener and context
        // as they were.
        if (!state.compareAndSet(GHState.NONE, GHState.INITIALIZING)) {
            listener.onError(new RuntimeException(
                    "GH.initialize() already called"));
            return;
        }

        ghListener = listener;
        this.context = context;
        Logger.setContext(context);

        //Initialize Stack
        initSip();

        // The state ends at INITIALIZED and onInitialized is called only when initSip succeeded.
        if (!state.compareAndSet(GHState.INITIALIZING, GHState.INITIALIZED)) {
            return;
        }
        ghListener.onInitialized();
    }

    public boolean isInitialized() {
        return state.get() == GHState.INITIALIZED;
    }

    public boolean isInitializing() {
        return state.get() == GHState.INITIALIZING;
    }

    public void shutdown(final Context context) {

        // Shutdown only proceeds from INITIALIZED. A call made during INITIALIZING just logs a
        // warning, so the caller has to retry once initialization is done.
        if (!state.compareAndSet(GHState.INITIALIZED, GHState.SHUTDOWN)) {
            if(isInitializing() == true)
            {
                logger.w("GH.initialize() Not Yet finished");
            }
            else
            {
                logger.e("GH.shutdown()Failed");
            }
            return;
        }

        logger.i("GH.shutdown()");

        // The state goes back to NONE once the native shutdown is done, so a later initialize is
        // accepted again.
        client = null;
        this.context = null;

        // Native shutdown waits two seconds on a new single-thread scheduler. A re-initialize
        // within that window runs it at once instead, and the scheduler itself is never shut down.
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
        pendingShutdown = scheduler.schedule(new Runnable() {
            public void run() { GHSip.get().shutdown(); state.set(GHState.NONE);}
        }, 2, TimeUnit.SECONDS);

    }

    /**
     * Creates a GHClient which provides access to the services and maintains the state of Client.
     *
     * @see GHClientListener
     *
     * @return A GHClient instance
     */
    public GHClient initClient(GHClientListener listener) {
        if (!isInitialized()) {
            logger.e("GH createClient() called without a successful call to GH.initialize()");
            return null;
        }
        // A client is created only once per initialized session. Later calls reuse it and just
        // enable it again, and the listener passed on a reuse is ignored.
        if (client == null) {
            client = new GHClientImpl(context, listener);
            client.setClientListener(listener);
        }
        client.enable();
        return client;
    }

    /**
     * Return GH client instance
     */
    public GHClientImpl getClient() {
        return client;
    }



    /**
     * -----------------------------------------------------------------------
     * Network Status update for GH media Manager
     * -----------------------------------------------------------------------
     */

    /**
     * Notify Network status change to GHSip
     *
     * @param isNetworkAvailable
     */
    public void setNetworkStatus(Boolean isNetworkAvailable) {

        // Network changes that arrive before initClient, or after shutdown clears the client, are
        // dropped.
        if(client != null)
        {
            client.setNetStatus(isNetworkAvailable);
        }

    }



    /**
     * The body is empty, so this setter has no effect on the singleton.
     */
    public static void setInstance(GHImpl instance) {
    }



}
