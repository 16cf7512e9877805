package com.amazonaws.waf.mobilesdk.runtime;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * The SDK's worker threads: one scheduler for the background token refresh and a pool for
 * callbacks and challenge requests. Daemon threads, so they never keep the process alive.
 */
public final class TaskExecutors {

    /**
     * All threads share the name "waf-sdk".
     */
    private static final ThreadFactory DAEMON = runnable -> {
        Thread thread = new Thread(runnable, "waf-sdk");
        thread.setDaemon(true);
        return thread;
    };

    private TaskExecutors() {
    }

    public static ScheduledExecutorService newScheduler() {
        // One thread, so scheduled refreshes never overlap.
        return Executors.newSingleThreadScheduledExecutor(DAEMON);
    }

    public static ExecutorService newExecutor() {
        // Reuses idle threads and adds one for each task that finds none free.
        return Executors.newCachedThreadPool(DAEMON);
    }
}
