/*
 * Picks computation when called on the Android main thread, which moves work off it, and immediate
 * on any other thread.
 */
package com.prinelin.dialer.service.util;

import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class RxUtil {

    public static Scheduler getScheduler() {
        return Thread.currentThread() == Looper.getMainLooper().getThread()
                               ? Schedulers.computation()
                               : Schedulers.immediate();
    }
}
