/*
 * Keeps call-forwarding rules per extension in two layers: an in-memory map and one list
 * preference per extension. setCallForwarding writes both layers. Every observable read goes
 * through observeCallForwardingCached, which prefers memory and otherwise falls back to one
 * preference read. It drops null entries and entries without an extension ID, and delivers on the
 * Android main thread. The other methods flatten those lists into destinations and filter them by
 * the user's cell number, using the default extension when none is given.
 */
package com.prinelin.dialer.service;

import com.common.entities.APICallForwarding;
import com.common.entities.APICallForwardingDestination;
import com.common.entities.APIExtension;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.util.ListByListFilter;
import com.prinelin.dialer.util.RxPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CallForwardingHelper {

    /**
     * A plain HashMap keyed by extension ID, written both by setCallForwarding and, on the
     * computation scheduler, by observeCallForwardingCached.
     */
    public final HashMap<UUID, List<APICallForwarding>> forwardings;

    public final UserDataHelper userDataHelper;
    public RxPreferences rxPreferences;

    public CallForwardingHelper(UserDataHelper userDataHelper, RxPreferences rxPreferences) {
        this.userDataHelper = userDataHelper;
        forwardings = new HashMap<>();
        this.rxPreferences = rxPreferences;
    }

    public final Preference<List<APICallForwarding>> getForwardingPref(UUID uuid) {
        // The key is "forwarding_list" followed by the UUID's string form, so each extension has
        // its own stored list.
        return rxPreferences.getList("forwarding_list" + uuid, APICallForwarding.class);
    }

    /**
     * Методо выбирает список форвардингов для заданного extension.
     * Кэширует записи
     */
    public Observable<APICallForwarding> getCallForwardingCachedForExtension(APIExtension extension) {
        // Emits each forwarding one at a time rather than as a list. Because equals is called on
        // the forwarding's ID, an extension with a null ID yields nothing instead of throwing.
        return observeCallForwardingCached(extension.getId())
                .flatMap(Observable::from)
                .filter(forwarding -> forwarding.getExtensionID().equals(extension.getId()));

    }

    /**
     * Emit list of call forwarding destinations, which available for current user.
     */
    public Observable<List<APICallForwardingDestination>> observeAcceptableDestinations() {
        return observeAcceptableDestinations(userDataHelper.getDefaultExtensionId());
    }

    /**
     * Returns list of call forwarding destinations which avaliable for current user
     */
    public Observable<List<APICallForwarding>> getAcceptableCallForwardingList() {
        return getAcceptableCallForwardingList(userDataHelper.getDefaultExtensionId());
    }

    public Observable<List<APICallForwarding>> getAcceptableCallForwardingList(UUID extensionId) {
        // The cell number is read once, when this method is called rather than when the stream is
        // subscribed, so an existing stream does not see a later change.
        String myCellNumber = userDataHelper.getMyCellNumber();

        return observeCallForwardingCached(extensionId).compose(new ListByListFilter<>(
                APICallForwarding::getDestinations,
                forwarding -> forwarding.getPhoneNumber().equals(myCellNumber)));

    }


    public Observable<List<APICallForwardingDestination>> observeAcceptableDestinations(UUID extensionId) {
        String myCellNumber = userDataHelper.getMyCellNumber();

        // Emits a single list, which is empty when no destination's phone number equals the user's
        // cell number.
        return observeAllDestinationList(extensionId)
                .flatMap(Observable::from)
                .filter(forwarding -> forwarding.getPhoneNumber().equals(myCellNumber))
                .toList();
    }


    /**
     * @return Emit list of all call forwarding destinations.
     */
    public Observable<List<APICallForwardingDestination>> observeAllDestinationList() {
        return observeAllDestinationList(userDataHelper.getDefaultExtensionId());
    }

    public Observable<List<APICallForwardingDestination>> observeAllDestinationList(UUID extensionId) {
        // Joins the destinations of all of the extension's forwardings into one list.
        return observeCallForwardingCached(extensionId)
                .flatMap(Observable::from)
                .flatMap(callForwarding -> Observable.from(callForwarding.getDestinations()))
                .toList();
    }

    /**
     * Set call forwarding list.
     * Forwardings will be cached, so next calls of {@link #getCallForwardingCachedForExtension(APIExtension)},
     * will returns cached value.
     */
    public void setCallForwarding(List<APICallForwarding> forwardings) {

        // distinct drops repeated forwardings by equals, then groupBy splits them by extension.
        // For example, f1 and f3 on extension A and f2 on B store A as [f1, f3] and B as [f2].
        // Extensions absent from the argument keep whatever was cached before, and an empty
        // argument changes nothing.
        Observable.from(forwardings)
                .distinct()
                .groupBy(APICallForwarding::getExtensionID)
                .subscribe(group -> {

                    group.toList().subscribe(groupForwarding -> {
                        this.forwardings.put(group.getKey(), groupForwarding);
                        getForwardingPref(group.getKey()).set(groupForwarding);
                    });
                });

    }

    /**
     * Return list of call forwardings.
     * If cached list not available, call forwardings will be loaded from preferences.
     */
    public final Observable<List<APICallForwarding>> observeCallForwardingCached(UUID extensionId) {
        // Memory wins when present; otherwise only the first preference value is taken, so the
        // stream completes.
        Observable<List<APICallForwarding>> callForwardingObs = forwardings.get(extensionId) == null
                ? getForwardingPref(extensionId).asObservable().take(1)
                : Observable.just(getValue(extensionId));
        return callForwardingObs
                .subscribeOn(Schedulers.computation())
                .doOnNext(callForwardings -> forwardings.put(extensionId, callForwardings))
                .flatMap(Observable::from)
                .filter(callForwarding -> callForwarding != null)
                .filter(callForwarding -> callForwarding.getExtensionID() != null)
                .toList()
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final List<APICallForwarding> getValue(UUID extensionId) {
        List<APICallForwarding> list = forwardings.get(extensionId);
        // Never returns null: a missing extension gives a new empty list, which is not stored.
        return list == null ? new ArrayList<>() : list;
    }

    public Observable<Boolean> isDNDEnabled() {

        // Emits one Boolean per destination rather than one overall answer: true for each inactive
        // destination and false for active ones. For example, destinations active then inactive
        // give false then true, and no destinations emit nothing.
        return observeAllDestinationList()
                .flatMap(Observable::from)
                .map(destination -> destination != null && !destination.getActive());
    }

    public Observable<APICallForwardingDestination> observeDefaultDestination() {
        // Takes the first acceptable destination; when there is none, the stream completes without
        // emitting.
        return observeAcceptableDestinations()
                .flatMap(Observable::from)
                .take(1);
    }
}
