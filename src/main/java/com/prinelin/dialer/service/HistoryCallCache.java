package com.prinelin.dialer.service;

import android.content.Context;

import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.command.GetCallHistoryCommand;
import com.prinelin.dialer.service.database.HistoryCallDao;
import com.prinelin.dialer.service.model.pubnub.PubNubCDR;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageModel;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageType;
import com.prinelin.dialer.service.util.RxUtil;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;

import io.techery.janet.ActionPipe;
import io.techery.presenta.mortar.DaggerService;

import com.common.entities.APICall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Actions;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * <p>
 * Class to cache the first request data.
 * <p>
 * note: don't use for huge amounts of data in memory
 * </p>
 */
public class HistoryCallCache {

    /**
     * Replaced wholesale by read() on each emission and mutated in place by observeWrite() and
     * clear(), so callers holding this reference may see it change or go stale.
     */
    public List<APICall> cache = new ArrayList<>();
    /**
     * Emits null after each completed write, so subscribers get only a "something changed" signal
     * and must re-read to get data.
     */
    public PublishSubject updateSubject;

    @Inject
    PubNubMAPIHelper pubNubMAPIHelper;
    @Inject
    ActionPipe<GetCallHistoryCommand> refreshHistoryActionPipe;
    @Inject
    HistoryCallDao historyCallDao;
    @Inject
    TrackEventCase trackEvent;

    public HistoryCallCache(Context context) {
        AppComponent daggerComponent = DaggerService.getDaggerComponent(context);
        daggerComponent.inject(this);

        updateSubject = PublishSubject.create();

        // Any CDR or missed-call push triggers a refresh scoped to that message's extension; a
        // null extension UUID falls through to a full-history refresh.
        pubNubMAPIHelper.observeMessages(PubNubMessageType.CDR_RAW, PubNubMessageType.FCM_MISSED_CALL)
                .cast(PubNubCDR.class)
                .map(PubNubMessageModel::getExtensionUUID)
                .doOnNext(uuid -> trackEvent.invoke(EventType.PUG_NUB_REFRESH_RECENT))
                .subscribe(this::refreshCallHistory,
                        throwable -> Timber.d(throwable, "HistoryCallCache::pubNubMAPIHelper.observeMessages"));

    }

    /**
     * Read data from memory cache or from db itself
     *
     * @return observable with data
     */
    @SuppressWarnings("unchecked")
    public Observable<List<APICall>> read() {
        // Emits twice: the in-memory list first, then the database contents, and the second
        // emission replaces the cache; on a first call the first emission is an empty list.
        return Observable.just(cache)
                .subscribeOn(RxUtil.getScheduler())
                .mergeWith(Observable.fromCallable(() -> (List<APICall>) historyCallDao.getAll()))
                .doOnNext(items -> cache = items);
    }

    /**
     * Write data into db
     *
     * @param items data
     * @return observable of the written data
     */
    public Observable<List<APICall>> observeWrite(List<APICall> items) {
        // The memory cache is cleared and refilled before the database write, so a failing DAO
        // write leaves memory updated but the database not.
        return Observable.just(items)
                .subscribeOn(RxUtil.getScheduler())
                .doOnNext(items1 -> cache.clear())
                .doOnNext(items1 -> cache.addAll(items1))
                .doOnNext(items1 -> historyCallDao.addAll(items1))
                .doOnCompleted(updated());
    }

    /**
     * Write data into db
     *
     * @param items data
     */
    public void write(List<APICall> items) {
        // Fire-and-forget; errors are only logged at debug level.
        observeWrite(items)
                .subscribe(Actions.empty(), throwable -> Timber.d(throwable, "write"));
    }

    /**
     * Clear calls history
     */
    public void clear() {
        // The memory cache is emptied only after the DAO clear succeeds; on failure both keep
        // their contents.
        Observable.fromCallable(() -> historyCallDao.clear())
                .subscribeOn(RxUtil.getScheduler())
                .doOnNext(integer -> cache.clear())
                .subscribe(Actions.empty(), throwable -> Timber.d(throwable, "clear"));
    }

    /**
     * Send request to refresh call history for one extension uuid, or full history
     *
     * @param extensionUUID extension uuid, or null for full history
     */
    public final void refreshCallHistory(UUID extensionUUID) {
        // A null UUID sends a command with a null list rather than an empty one, which requests
        // the full history.
        refreshHistoryActionPipe.send(new GetCallHistoryCommand(extensionUUID == null ? null : Arrays.asList(extensionUUID)));
    }

    /**
     * Send update subject
     *
     * @return Action0
     */
    public final Action0 updated() {
        // onNext(null) is allowed on an RxJava 1 subject, so listeners must not dereference the
        // value.
        return () -> updateSubject.onNext(null);
    }
}
