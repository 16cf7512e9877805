/*
 * A broadcast receiver that runs the MAPI background refresh. Each broadcast injects dependencies,
 * builds a new BackgroundRefreshWrapper and hands it refresh. refresh reloads full user details at
 * most once per 30 minutes, tracked by a stored start time. It then waits for both an inbox fetch
 * and a call-history command, and on their joint success it logs an event and releases the
 * wrapper's wake lock. start and isRunning pass the work to the wrapper with MAPI fixed.
 */
package com.prinelin.dialer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.command.GetCallHistoryCommand;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
import com.prinelin.dialer.service.util.NetworkHelper;
import com.prinelin.dialer.service.util.RxBridgeKt;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;

import io.techery.janet.ActionPipe;
import io.techery.presenta.mortar.DaggerService;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class BackgroundRefreshMAPI extends BroadcastReceiver {

    public BackgroundRefreshWrapper backgroundRefreshWrapper;

    @Inject RxPreferences preferences;
    @Inject ActionPipe<GetCallHistoryCommand> getHistoryPipe;
    @Inject ActionPipe<LoadFullUserDetailsCommand> refreshUserDetails;
    @Inject InboxRepository inboxRepository;
    @Inject TrackEventCase trackEvent;
    public Preference prefStartTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((AppComponent) DaggerService.getDaggerComponent(context.getApplicationContext())).inject(this);
        backgroundRefreshWrapper = new BackgroundRefreshWrapper();
        backgroundRefreshWrapper.setRefreshAction(this::refresh);
        backgroundRefreshWrapper.onReceive(context, intent, NetworkHelper.Environment.MAPI);
    }

    public final void refresh() {
        // The stored value holds the epoch milliseconds of the last user-details reload, and the
        // cast reads it as a Long.
        prefStartTime = preferences.getLong("refresh_start_time_mapi");
        long lastTimeRefreshed = System.currentTimeMillis() - (Long) prefStartTime.get();

        // If the stored time is 40 minutes old, the difference is 2,400,000 ms and toMinutes gives
        // 40, so details reload. At 29 minutes 59 seconds, toMinutes truncates to 29 and nothing
        // is sent.
        if (TimeUnit.MILLISECONDS.toMinutes(lastTimeRefreshed) >= 30) {
            refreshUserDetails.send(new LoadFullUserDetailsCommand());
            // The time is recorded when the command is sent, not when it finishes, so the next
            // reload waits 30 minutes either way.
            prefStartTime.set(System.currentTimeMillis());
        }

        // Zip waits for both the inbox fetch (its completion as its one item) and the call-history
        // result before reporting one success.
        Observable.zip(
                RxBridgeKt.toRxJava1(inboxRepository.fetchMessages().toSingleDefault(true).toObservable()),
                getHistoryPipe.createObservableResult(new GetCallHistoryCommand(false)),
                (list, callHistoryCommand) -> true)
                .onBackpressureDrop()
                .subscribe(dbConversations -> {
                    // Runs only once both sources have emitted. An error from either goes to
                    // Timber and leaves the wake lock for the wrapper's 120-second timer.
                    trackEvent.invoke(EventType.BACKGROUND_REFRESH_INBOX);
                    backgroundRefreshWrapper.finishRefresh();
                    backgroundRefreshWrapper = null;
                }, Timber::e);

    }

    /**
     * DISABLED cancels the alarm; INTERVAL_MINUTE repeats it roughly every 60,000 ms.
     */
    public static void start(Context context, BackgroundRefreshWrapper.BackgroundRefreshType type) {
        BackgroundRefreshWrapper.start(context, type, NetworkHelper.Environment.MAPI);
    }

    public boolean isRunning(Context context) {
        return BackgroundRefreshWrapper.isRunning(context, NetworkHelper.Environment.MAPI);
    }
}
