/*
 * A broadcast receiver that runs the EDGE background refresh. Each broadcast injects the
 * receiver's dependencies, builds a fresh BackgroundRefreshWrapper and hands it refresh as the
 * action to run under a wake lock. refresh fetches texting conversations and, when the unified
 * view flag is on, unified conversations as well. On each success it logs an event and tells the
 * wrapper to stop its timer and release the lock. The static start and isRunning methods pass
 * alarm scheduling and detection to the wrapper, with the EDGE environment fixed.
 */
package com.prinelin.dialer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.util.NetworkHelper;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;

import io.techery.presenta.mortar.DaggerService;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class BackgroundRefreshEDGE extends BroadcastReceiver {

    /**
     * A new wrapper is made on each broadcast, and this field is set to null after a successful
     * fetch.
     */
    public BackgroundRefreshWrapper backgroundRefreshWrapper;

    @Inject UserDataHelper userDataHelper;
    @Inject TextingRepository textingRepository;
    @Inject ConversationsRepository conversationRepository;
    @Inject TrackEventCase trackEvent;
    @Inject
    UnifiedViewFlag unifiedViewFlag;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((AppComponent) DaggerService.getDaggerComponent(context.getApplicationContext())).inject(this);
        backgroundRefreshWrapper = new BackgroundRefreshWrapper();
        backgroundRefreshWrapper.setRefreshAction(this::refresh);
        // The wrapper calls refresh synchronously, but only for the refresh action, only while it
        // has no lock yet, and only when an access token and a UI are present.
        backgroundRefreshWrapper.onReceive(context, intent, NetworkHelper.Environment.EDGE);
    }

    public final void refresh() {
        List<String> e164 = userDataHelper.getUseMessageAccessPointsE164();
        // Nothing is fetched when there are no access-point numbers or texting is hidden. The
        // wrapper's lock then stays held until its 120-second timer calls finishRefresh.
        if (e164.isEmpty() || !userDataHelper.showText()) return;
        // Kept for both fetches, as the first success nulls the field; the lock is not counted,
        // so a second release does no harm.
        BackgroundRefreshWrapper wrapper = backgroundRefreshWrapper;

        textingRepository.fetchConversations(e164, null)
                .subscribe(dbConversations -> {
                            trackEvent.invoke(EventType.BACKGROUND_REFRESH_EDGE);
                            wrapper.finishRefresh();
                            backgroundRefreshWrapper = null;
                        },
                        error->{
                            // A failed fetch only logs, leaving the lock to the other fetch or to
                            // the timer.
                            Timber.i("REFRESH %s", error.toString());
                        });

        if (unifiedViewFlag.isUnifiedViewEnabled()) {
            Timber.i("UnifiedViewAPICALL::BackgroundRefreshEdge::refresh");
            conversationRepository.fetchUnifiedConversations(e164,null,null)
                    .subscribe(dbConversations -> {
                                trackEvent.invoke(EventType.BACKGROUND_REFRESH_UNIFIED);
                                wrapper.finishRefresh();
                                backgroundRefreshWrapper = null;
                            },
                            error->{
                                Timber.i("REFRESH %s", error.toString());
                            });
        }
    }

    /**
     * DISABLED cancels the repeating alarm for this receiver; INTERVAL_MINUTE schedules it.
     */
    public static void start(Context context, BackgroundRefreshWrapper.BackgroundRefreshType type) {
        BackgroundRefreshWrapper.start(context, type, NetworkHelper.Environment.EDGE);
    }

    /**
     * Returns true when a matching PendingIntent for this receiver already exists, as created by
     * start.
     */
    public boolean isRunning(Context context) {
        return BackgroundRefreshWrapper.isRunning(context, NetworkHelper.Environment.EDGE);
    }
}
