/*
 * Loads the merged, newest-first call history for a set of extensions as a Janet command. run
 * either uses the given extension ids or builds them from the user's valid extensions minus a
 * stored exclusion list, then loadHistory decides between the local cache and the network. Network
 * results are fetched in batches of 500 ids, merged with cached calls, de-duplicated by call id
 * and sorted. The result is then written back to the cache along with the "history_update_time"
 * preference that gates the next fetch. The latest list is kept in data, reported by onProgress
 * and then onSuccess, and cancel stops the subscription.
 */
package com.prinelin.dialer.service.command;

import android.content.Context;

import com.common.dacmobile.CoreService;
import com.common.entities.APICall;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventDataCase;

import io.techery.janet.Command;
import io.techery.janet.Janet;
import io.techery.janet.command.annotations.CommandAction;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

@CommandAction
public class GetCallHistoryCommand extends Command<List<APICall>> {
    @Inject PhoneHelper phoneHelper;
    @Inject ContactHelper contactHelper;
    @Inject UserDataHelper userDataHelper;
    @Inject HistoryCallCache historyCallCache;
    @Inject CoreService coreService;
    @Inject TrackEventDataCase trackEventData;
    @Inject Janet janet;
    @Inject Context app;
    @Inject RxPreferences prefs;

    /**
     * Holds the last list emitted, and onSuccess sends this value on completion, so it stays null
     * if the stream completes without emitting.
     */
    public List<APICall> data;
    public List extensionsToRefresh;
    public Subscription subscription;
    /**
     * When true, loadHistory reads the cache even if the last update is older than 25 seconds.
     */
    public boolean fromCache;


    public GetCallHistoryCommand (List extensionsToRefresh) {
        this.extensionsToRefresh = extensionsToRefresh;
    }

    public GetCallHistoryCommand (boolean fromCache) {
        this.fromCache = fromCache;
    }

    public GetCallHistoryCommand() {
    }

    @Override
    public void run(final CommandCallback<List<APICall>> callback) {
        // A non-empty explicit list skips the exclusion filtering entirely.
        if (extensionsToRefresh != null && !extensionsToRefresh.isEmpty()) {
            loadHistory(callback, extensionsToRefresh);
        } else {
            // Ids in the stored exclusion list are dropped, and toList gathers the rest into one
            // list, which may be empty, for loadHistory.
            List<UUID> idsFromSP = userDataHelper.loadCoreExclusionExtensionList();
            Observable<UUID> extensions = Observable.from(userDataHelper.getValidExtensions())
                    .filter(apiExtension -> !idsFromSP.contains(apiExtension.getId()))
                    .map(apiExtension -> apiExtension.getId());

            extensions
                    .toList()
                    .subscribe(extensionsId -> loadHistory(callback, extensionsId), callback::onFail);
        }
    }


    public final void loadHistory(CommandCallback<List<APICall>> callback, List<UUID> extensionsId) {
        // With no ids there is nothing to fetch, so an empty list is reported at once without
        // touching the cache or the preference.
        if (extensionsId.isEmpty()) {
            callback.onSuccess(Collections.emptyList());
            return;
        }
        // A missing preference counts as 0, which makes the elapsed time large and forces a
        // network fetch unless fromCache is set.
        long lastUpdatedTime = prefs.getLong("history_update_time") != null ?
                prefs.getLong("history_update_time").get() : 0;
        // History fetched within the last 25 seconds is served from the cache
        boolean recentlyUpdated = (System.currentTimeMillis() - lastUpdatedTime) < 1000 * 25;

        Observable<List<APICall>> loading;
        if (fromCache || recentlyUpdated) {
            loading = historyCallCache.read();
        } else {
            int size = extensionsId.size();

            // Lists larger than the 500-id batch size are reported to analytics with their size.
            // For example, 1200 ids send Size "1200" and are then split into batches of 500, 500
            // and 200.
            if (size > 500) {
                Map<String, String> analyticsProperty = new HashMap<>();
                analyticsProperty.put("Size", String.valueOf(size));
                trackEventData.invoke(EventType.MORE_THAN_MAX_EXTENSIONS, analyticsProperty);
            }

            // Each batch is checked against isCanceled before its request, and requests run on the
            // io scheduler and may finish in any order. The cached list is appended only after all
            // batches complete, so distinct keeps the network copy of a call seen in both sources.
            // The sorted result is written to the cache and the update time is stamped only after
            // the sort succeeds.
            loading = Observable.from(extensionsId)
                    .buffer(500)
                    .filter(it -> !isCanceled())
                    .filter(ext -> ext != null && ext.size() > 0)
                    .flatMap(ext -> coreService.getCallHistory(userDataHelper.getVpsId(), ext)
                            .subscribeOn(Schedulers.io())
                            .flatMap(Observable::just)
                    )
                    .concatWith(historyCallCache.read())
                    .flatMap(Observable::from)
                    .distinct(APICall::getId)
                    .toSortedList((lhs, rhs) -> rhs.getDate().compareTo(lhs.getDate()))
                    .doOnNext(list -> historyCallCache.write(list))
                    .doOnNext(list -> prefs.getLong("history_update_time").set(System.currentTimeMillis()));
        }
        // Any error reaches onFail, onProgress(0) marks each emitted list, and onSuccess waits for
        // completion.
        subscription = loading.subscribe(list -> {
            data = list;
            callback.onProgress(0);
        }, callback::onFail, () -> {
            callback.onSuccess(data);
        });
    }

    public List<APICall> getData() {
        return data;
    }

    /**
     * Unsubscribing stops pending batches and the cache read, so the subscriber receives no
     * further events. A cancel before loadHistory has assigned subscription does nothing.
     */
    @Override
    public void cancel() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    public boolean fromCache() {
        return fromCache;
    }
}
