/*
 * Lets an Observable emit SearchView query events: the current query right away, then each text
 * change (submitted false) and each submit (submitted true). One listener is installed per
 * subscription and cleared when that subscription ends.
 */
package com.prinelin.dialer.ui.util;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding.internal.Preconditions;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

final class SearchViewQueryTextChangeEventsOnSubscribe implements Observable.OnSubscribe<SearchViewQueryTextEvent> {

    final SearchView view;

    public SearchViewQueryTextChangeEventsOnSubscribe(SearchView view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super SearchViewQueryTextEvent> subscriber) {
        // Throws unless called on the main thread, because SearchView listeners must be set there.
        Preconditions.checkUiThread();

        final SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                // After unsubscription both callbacks return false, leaving the SearchView to its
                // default handling.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(SearchViewQueryTextEvent.create(view, view.getQuery(), true));
                    return true;
                }
                return false;
            }

            @Override public boolean onQueryTextChange(String newText) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(SearchViewQueryTextEvent.create(view, newText, false));
                    return true;
                }
                return false;
            }
        };
        // Replaces any existing listener, so only the latest subscriber receives events.
        view.setOnQueryTextListener(listener);

        // Unsubscribing removes the listener on the main thread.
        subscriber.add(new MainThreadSubscription() {
            @Override public void onUnsubscribe() {
                view.setOnQueryTextListener(null);
            }
        });

        // Emit initial value.
        subscriber.onNext(SearchViewQueryTextEvent.create(view, view.getQuery(), false));
    }
}
