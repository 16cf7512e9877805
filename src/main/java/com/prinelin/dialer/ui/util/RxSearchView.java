package com.prinelin.dialer.ui.util;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding.internal.Preconditions;

import rx.Observable;

/** Observables of an AppCompat SearchView. */
public final class RxSearchView {

    private RxSearchView() {
    }

    /**
     * The view's query text changes and submits, starting with its current query. Subscribing sets
     * the view's query text listener (one at a time); it must happen on the main thread.
     */
    @CheckResult
    @NonNull
    public static Observable<SearchViewQueryTextEvent> queryTextChangeEvents(@NonNull SearchView view) {
        // Fails when called, not later when subscribed.
        Preconditions.checkNotNull(view, "view == null");
        // Nothing is set on the view until a subscriber arrives.
        return Observable.create(new SearchViewQueryTextChangeEventsOnSubscribe(view));
    }
}
