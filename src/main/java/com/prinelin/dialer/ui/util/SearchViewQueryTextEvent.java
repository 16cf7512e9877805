/*
 * Immutable record of one query text event from an AppCompat SearchView: the view, its text at
 * that moment, and whether the event was a submit. Instances come only from create. Equality and
 * hashCode use the same three values, so equal events hash alike.
 */
package com.prinelin.dialer.ui.util;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding.view.ViewEvent;

/** A query text change, or a submit, of an AppCompat SearchView. */
public final class SearchViewQueryTextEvent extends ViewEvent<SearchView> {

    private final CharSequence queryText;
    private final boolean submitted;

    private SearchViewQueryTextEvent(@NonNull SearchView view, @NonNull CharSequence queryText, boolean submitted) {
        super(view);
        this.queryText = queryText;
        this.submitted = submitted;
    }

    @NonNull
    public static SearchViewQueryTextEvent create(@NonNull SearchView view, @NonNull CharSequence queryText,
            boolean submitted) {
        return new SearchViewQueryTextEvent(view, queryText, submitted);
    }

    @NonNull
    public CharSequence queryText() {
        return queryText;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchViewQueryTextEvent)) return false;
        SearchViewQueryTextEvent other = (SearchViewQueryTextEvent) o;
        // The view is compared by identity, while the text uses the CharSequence's own equals, so
        // a String never equals another CharSequence type even with the same characters.
        return other.view() == view()
                && other.queryText.equals(queryText)
                && other.submitted == submitted;
    }

    @Override
    public int hashCode() {
        // Usual 17/37 mix: with view hash v, text hash t and a submit, the result is
        // ((17*37+v)*37+t)*37+1.
        int result = 17;
        result = result * 37 + view().hashCode();
        result = result * 37 + queryText.hashCode();
        result = result * 37 + (submitted ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchViewQueryTextEvent{view=" + view() + ", queryText=" + queryText
                + ", submitted=" + submitted + '}';
    }
}
