/*
 * Stand-in for Square Flow 0.12 (com.squareup.flow:flow, not served): flow.History.
 * Written from this app's callers; only what they use, plus Entry for flow.path.
 */
package flow;

import android.os.Parcelable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An immutable, non-empty stack of screens (bottom first). Each entry also keeps the view state
 * saved when its screen was left, so going back restores it; histories made from one another share
 * their entries.
 */
public final class History {
    /** One screen of a history and the view state saved for it (flow.path reads and writes it). */
    public static final class Entry {
        private final Object path;
        private SparseArray<Parcelable> viewState;

        Entry(Object path) {
            if (path == null) {
                throw new NullPointerException("History entries may not be null");
            }
            this.path = path;
        }

        public Object getPath() {
            return path;
        }

        public SparseArray<Parcelable> getViewState() {
            return viewState;
        }

        public void setViewState(SparseArray<Parcelable> viewState) {
            this.viewState = viewState;
        }
    }

    final List<Entry> entries;

    private History(List<Entry> entries) {
        this.entries = Collections.unmodifiableList(entries);
    }

    public static History single(Object path) {
        return emptyBuilder().push(path).build();
    }

    public static Builder emptyBuilder() {
        return new Builder(new ArrayList<Entry>());
    }

    public Builder buildUpon() {
        return new Builder(new ArrayList<>(entries));
    }

    @SuppressWarnings("unchecked")
    public <T> T top() {
        return (T) topEntry().getPath();
    }

    public Entry topEntry() {
        return entries.get(entries.size() - 1);
    }

    public int size() {
        return entries.size();
    }

    /** Position (from the bottom) of the entry holding path, or -1. */
    int indexOf(Object path) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    /** This history cut down to its entries 0..index. */
    History upTo(int index) {
        return new History(new ArrayList<>(entries.subList(0, index + 1)));
    }

    public static final class Builder {
        private final List<Entry> entries;

        private Builder(List<Entry> entries) {
            this.entries = entries;
        }

        public Builder push(Object path) {
            entries.add(new Entry(path));
            return this;
        }

        Builder pushEntry(Entry entry) {
            entries.add(entry);
            return this;
        }

        public History build() {
            if (entries.isEmpty()) {
                throw new IllegalStateException("History may not be empty");
            }
            return new History(new ArrayList<>(entries));
        }
    }
}
