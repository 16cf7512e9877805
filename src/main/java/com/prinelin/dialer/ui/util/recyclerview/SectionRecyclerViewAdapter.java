/*
 * Wraps another adapter and inserts header rows, so every position here is either a header or a
 * wrapped item shifted down by the headers before it. setSections sorts the sections and gives
 * each one its sectionedPosition, and every lookup scans that list to tell headers from items and
 * to convert positions. Headers get view type 0 and their own holder, while item rows pass to the
 * wrapped adapter with the type and position converted back. A change reported by the wrapped
 * adapter only causes a full refresh here; the sections are not recomputed, so setSections must be
 * called again when items move.
 */
package com.prinelin.dialer.ui.util.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelin.dialer.ui.adapter.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Wraps an adapter and puts a header row (a section's title) before the items that start a
 * section. Positions of this adapter count the headers; {@link #getItem(int)} maps them to the
 * wrapped adapter's items (null for a header). Changes of the wrapped adapter show here.
 *
 * @param <A> the wrapped adapter
 * @param <T> its items
 */
public class SectionRecyclerViewAdapter<A extends RecyclerViewAdapter, T> extends RecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Type 0 is reserved for headers, which is why the wrapped adapter's types are shifted by one.
     */
    private static final int SECTION_TYPE = 0;

    private final int sectionLayoutId;
    private final int titleViewId;
    private final A adapter;
    /** Sorted by first position; each with its position in this adapter. */
    private final List<Section> sections = new ArrayList<>();

    public SectionRecyclerViewAdapter(int sectionLayoutId, int titleViewId, A adapter) {
        this.sectionLayoutId = sectionLayoutId;
        this.titleViewId = titleViewId;
        this.adapter = adapter;
        // Any change in the wrapped adapter, even to one row, becomes a full refresh here, because
        // its positions don't match the shifted ones.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public A getAdapter() {
        return adapter;
    }

    /** Replaces the sections (in any order; two at the same first position make two headers). */
    public void setSections(Collection<Section> newSections) {
        sections.clear();
        // The given Section objects are stored and have their sectionedPosition overwritten, not
        // copied, so one object shared by two adapters gets mixed positions.
        sections.addAll(newSections);
        // The sort is stable, so sections with the same first position keep the order they were
        // given in.
        Collections.sort(sections, Comparator.comparingInt(section -> section.firstPosition));
        // Example: sections at 0 and 3 get sectionedPositions 0 and 4, the second header coming
        // after three items and one earlier header; items 0..2 sit at 1..3 and item 3 at 5.
        int offset = 0;
        for (Section section : sections) {
            section.sectionedPosition = section.firstPosition + offset;
            offset++;
        }
        notifyDataSetChanged();
    }

    /**
     * A linear scan over the sections, run several times per bind.
     */
    public boolean isSectionHeaderPosition(int position) {
        for (Section section : sections) {
            if (section.sectionedPosition == position) {
                return true;
            }
        }
        return false;
    }

    /** The wrapped adapter's position of an item row; NO_POSITION for a header. */
    public int sectionedPositionToPosition(int sectionedPosition) {
        if (isSectionHeaderPosition(sectionedPosition)) {
            return RecyclerView.NO_POSITION;
        }
        // Subtracts one for each header at or before the position: with headers at 0 and 4,
        // position 5 gives 5-2=3 and position 2 gives 2-1=1.
        int offset = 0;
        for (Section section : sections) {
            if (section.sectionedPosition > sectionedPosition) {
                break;
            }
            offset--;
        }
        return sectionedPosition + offset;
    }

    /** This adapter's position of the wrapped adapter's item. */
    public int positionToSectionedPosition(int position) {
        // Adds one for each section whose first item is at or before the item: with sections at 0
        // and 3, item 3 gives 3+2=5 and item 1 gives 1+1=2.
        int offset = 0;
        for (Section section : sections) {
            if (section.firstPosition > position) {
                break;
            }
            offset++;
        }
        return position + offset;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int position) {
        // A header has no item, so callers must check for null.
        if (isSectionHeaderPosition(position)) {
            return null;
        }
        return (T) adapter.getItem(sectionedPositionToPosition(position));
    }

    @Override
    public int getItemCount() {
        // One row per wrapped item plus one per section.
        return adapter.getItemCount() + sections.size();
    }

    /** Headers are type 0; the wrapped adapter's types are shifted by one. */
    @Override
    public int getItemViewType(int position) {
        if (isSectionHeaderPosition(position)) {
            return SECTION_TYPE;
        }
        return adapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
    }

    @Override
    public long getItemId(int position) {
        if (isSectionHeaderPosition(position)) {
            // Header ids count down from Integer.MAX_VALUE by section index (first header
            // MAX_VALUE, second MAX_VALUE-1), so they stay apart from item ids only while the
            // wrapped adapter's ids stay below that range.
            return Integer.MAX_VALUE - sections.indexOf(sectionAt(position));
        }
        return adapter.getItemId(sectionedPositionToPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates sectionLayoutId without attaching it to the parent; any other type goes
        // to the wrapped adapter with the shift undone, so type 3 here is its type 2.
        if (viewType == SECTION_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(sectionLayoutId, parent, false);
            return new SectionViewHolder(view, titleViewId);
        }
        return adapter.onCreateViewHolder(parent, viewType - 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isSectionHeaderPosition(position)) {
            ((SectionViewHolder) holder).title.setText(sectionAt(position).title);
        } else {
            // The wrapped adapter binds the holder it created, at its own position, so its code
            // never sees a header.
            adapter.onBindViewHolder(holder, sectionedPositionToPosition(position));
        }
    }

    /**
     * Returns null when no header is at that position; both callers check isSectionHeaderPosition
     * first.
     */
    private Section sectionAt(int sectionedPosition) {
        for (Section section : sections) {
            if (section.sectionedPosition == sectionedPosition) {
                return section;
            }
        }
        return null;
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public SectionViewHolder(View view, int titleViewId) {
            super(view);
            // The header layout must contain a TextView with titleViewId, otherwise title is null
            // and setText fails at bind time.
            title = view.findViewById(titleViewId);
        }
    }

    /** A section starting at an item of the wrapped adapter, with the title of its header. */
    public static class Section {
        /**
         * firstPosition is the wrapped adapter's index; sectionedPosition stays 0 until
         * setSections assigns it.
         */
        int firstPosition;
        int sectionedPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }

        public int getFirstPosition() {
            return firstPosition;
        }

        public CharSequence getTitle() {
            return title;
        }

        /**
         * Equality covers firstPosition and title only, so it does not change when setSections
         * assigns a sectionedPosition.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Section)) return false;
            Section section = (Section) o;
            return firstPosition == section.firstPosition && Objects.equals(title, section.title);
        }

        @Override
        public int hashCode() {
            return Objects.hash(firstPosition, title);
        }
    }
}
