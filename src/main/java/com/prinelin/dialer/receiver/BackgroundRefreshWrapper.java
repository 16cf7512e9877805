/*
 * Shared machinery for both background-refresh receivers. Static methods schedule, cancel and
 * detect a repeating RTC_WAKEUP alarm whose broadcast targets the receiver chosen by the
 * environment. onReceive takes a partial wake lock and starts a 120-second safety timer. It runs
 * the refresh action only when an access token exists and the app reports a UI. finishRefresh
 * stops the timer and releases the lock. Receivers must call setRefreshAction before onReceive,
 * because the default action does nothing.
 */
package com.prinelin.dialer.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.util.NetworkHelper;
import com.prinelin.dialer.util.RxTimer;
import com.prinelin.domain.tracking.EventType;

import io.techery.presenta.mortar.DaggerService;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action0;

public class BackgroundRefreshWrapper {

    @Inject UserDataHelper userDataHelper;
    /**
     * Set in onReceive and not reset by this class, so one wrapper starts at most one refresh.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * finishRefresh uses both this field and wakeLock, so it must only run after onReceive has set
     * them.
     */
    public Subscription forceFinish;
    public Action0 refreshAction = () -> {};

    public static void start(Context context,
                             BackgroundRefreshType type,
                             NetworkHelper.Environment environment) {
        Context appContext = context.getApplicationContext();
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);

        final Class serviceClass = getClassType(environment);

        // The same action string and request code 0 appear here and in isRunning, so both refer to
        // one PendingIntent.
        Intent intent = new Intent(appContext, serviceClass);
        intent.setAction("refresh_action");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (type == BackgroundRefreshType.DISABLED) {
            Analytics.logEvent(EventType.BACKGROUND_REFRESH_STOP);
            alarmManager.cancel(pendingIntent);
        } else {
            // A trigger time of 0 is already past, so the first alarm fires promptly. It then
            // repeats inexactly at the type's interval, 60,000 ms for INTERVAL_MINUTE.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    0L,
                    type.getInterval(),
                    pendingIntent);
            Analytics.logEvent(EventType.BACKGROUND_REFRESH_START);
        }
    }

    public void onReceive(Context context, Intent intent, NetworkHelper.Environment env) {
        ((AppComponent) DaggerService.getDaggerComponent(context.getApplicationContext())).inject(this);
        if ("refresh_action".equals(intent.getAction())) {
            //  If it is already running then don't trigger again.
            if (wakeLock != null) return;

            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getTag(env));
            // Without reference counting, one release frees the lock, and a second finishRefresh,
            // from the timer or another fetch, does no harm.
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire();

            // safety timer: release the wake lock after 2 minutes if the refresh hasn't finished
            forceFinish = RxTimer.delay(120, TimeUnit.SECONDS)
                    .subscribe(v -> finishRefresh());

            GHMApplication appContext = (GHMApplication) context.getApplicationContext();
            // With no token, no access token or no UI, the refresh ends at once: the timer stops
            // and the lock is released.
            if (userDataHelper.getToken() == null ||
                    userDataHelper.getToken().getAccessToken() == null ||
                    !appContext.hasUI()) {
                finishRefresh();
                return;
            }
            refreshAction.call();
        }
    }

    /**
     * Throws NullPointerException if called before onReceive has acquired the lock and started the
     * timer.
     */
    public void finishRefresh() {
        forceFinish.unsubscribe();
        wakeLock.release();
    }

    public void setRefreshAction(Action0 refreshAction) {
        this.refreshAction = refreshAction;
    }

    /**
     * FLAG_NO_CREATE only looks up an existing matching PendingIntent and never creates one.
     */
    public static boolean isRunning(Context context, NetworkHelper.Environment env) {
        Intent intent = new Intent(context, getClassType(env));
        intent.setAction("refresh_action");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null;
    }

    /**
     * EDGE maps to "GHRefreshEDGE". Every other environment maps to "GHRefreshMAPI", because
     * getClassType sends it to BackgroundRefreshMAPI.
     */
    public static String getTag(NetworkHelper.Environment env) {
        final Class serviceClass = getClassType(env);
        if (isCoreAPI(serviceClass)) {
            return "GHRefreshEDGE";
        } else {
            return "GHRefreshMAPI";
        }
    }

    public static boolean isCoreAPI(Class classType) {
        return classType == BackgroundRefreshEDGE.class;
    }

    public static Class getClassType(NetworkHelper.Environment environment) {
        return environment == NetworkHelper.Environment.EDGE ?
                BackgroundRefreshEDGE.class : BackgroundRefreshMAPI.class;
    }

    public enum BackgroundRefreshType {

        /**
         * start cancels the alarm for DISABLED, so this -1 interval never reaches AlarmManager.
         */
        DISABLED(-1),
        INTERVAL_MINUTE(TimeUnit.SECONDS.toMillis(60));

        public final long interval;
        BackgroundRefreshType(long ms) {
            interval = ms;
        }

        public long getInterval() {
            return interval;
        }
    }
}
