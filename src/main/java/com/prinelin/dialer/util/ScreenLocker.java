/*
 * Holds a single wake lock for the calling activity, used to turn the screen off and on through
 * lockScreen and to let go of it through release. The constructor builds the lock once, and the
 * other methods check isHeld so they only acquire or release on a real state change.
 */
package com.prinelin.dialer.util;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;

import java.lang.reflect.Field;

public class ScreenLocker {

    public final PowerManager.WakeLock wakeLock;

    public ScreenLocker(Activity context){
        // proximity screen-off wake lock value, used when the field can't be looked up
        int powerLockType = 32;
        // Any failure while reading the field by reflection is swallowed, so powerLockType keeps
        // the fallback value.
        try {
            Class<?> clazz = PowerManager.class.getClass();
            Field field = clazz.getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK");
            powerLockType = field.getInt(null);

        } catch (Throwable ignored) {

        }

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(powerLockType, getClass().getName());
    }


    /**
     * Repeated calls with the same flag do nothing, because acquire and release only run when the
     * held state differs from the request.
     */
    public void lockScreen(boolean lock) {
        if (!wakeLock.isHeld() && lock) {
            wakeLock.acquire();
        }
        if(wakeLock.isHeld() && !lock) {
            wakeLock.release();
        }
    }

    /**
     * Only releases when held, so it can follow lockScreen(false) without a second release.
     */
    public void release() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
