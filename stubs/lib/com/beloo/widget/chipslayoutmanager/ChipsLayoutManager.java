// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager), not served here: a
// RecyclerView layout manager that lays items out left to right in rows (a new row when the next
// item does not fit or the row holds maxViewsInRow items) and scrolls the rows vertically.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    /** Rows hold their items packed at the start. */
    public static final int STRATEGY_DEFAULT = 1;
    /** The free space of a row is shared out evenly between and around its items. */
    public static final int STRATEGY_FILL_SPACE = 4;

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int rowStrategy;
    private final int maxViewsInRow;

    /** Each item's place (margins included) in content coordinates. */
    private final List<Rect> frames = new ArrayList<>();
    private int contentHeight;
    private int scrollOffset;

    private ChipsLayoutManager(int rowStrategy, int maxViewsInRow) {
        this.rowStrategy = rowStrategy;
        this.maxViewsInRow = maxViewsInRow;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        computeFrames(recycler, state.getItemCount());
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        fill(recycler);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int consumed = target - scrollOffset;
        if (consumed != 0) {
            scrollOffset = target;
            detachAndScrapAttachedViews(recycler);
            fill(recycler);
        }
        return consumed;
    }

    /**
     * Only the jump to a position is provided. smoothScrollToPosition is not overridden, so
     * RecyclerView's base LayoutManager version does nothing here, whereas the library scrolls
     * smoothly to the item.
     */
    @Override
    public void scrollToPosition(int position) {
        if (position >= 0 && position < frames.size()) {
            scrollOffset = frames.get(position).top;
            requestLayout();
        }
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - visibleHeight());
    }

    private void computeFrames(RecyclerView.Recycler recycler, int itemCount) {
        frames.clear();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = 0;
        List<Rect> row = new ArrayList<>();
        int rowWidth = 0;
        for (int position = 0; position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            recycler.recycleView(view);

            boolean full = maxViewsInRow > 0 && row.size() >= maxViewsInRow;
            if (!row.isEmpty() && (full || rowWidth + width > available)) {
                top += placeRow(row, rowWidth, available);
                row.clear();
                rowWidth = 0;
            }
            Rect frame = new Rect(rowWidth, top, rowWidth + width, top + height);
            row.add(frame);
            frames.add(frame);
            rowWidth += width;
        }
        if (!row.isEmpty()) {
            top += placeRow(row, rowWidth, available);
        }
        contentHeight = top;
    }

    /** Moves the row's items by the row strategy and returns the row's height. */
    private int placeRow(List<Rect> row, int rowWidth, int available) {
        int free = Math.max(0, available - rowWidth);
        int height = 0;
        for (int i = 0; i < row.size(); i++) {
            Rect frame = row.get(i);
            // Only STRATEGY_FILL_SPACE moves items. Every other value, including the library's
            // centring and fill-view strategies, leaves the row packed at the start as
            // STRATEGY_DEFAULT does.
            if (rowStrategy == STRATEGY_FILL_SPACE) {
                frame.offset(free * (i + 1) / (row.size() + 1), 0);
            }
            height = Math.max(height, frame.height());
        }
        return height;
    }

    private void fill(RecyclerView.Recycler recycler) {
        int left = getPaddingLeft();
        int top = getPaddingTop() - scrollOffset;
        int visibleTop = scrollOffset;
        int visibleBottom = scrollOffset + visibleHeight();
        for (int position = 0; position < frames.size(); position++) {
            Rect frame = frames.get(position);
            if (frame.bottom <= visibleTop || frame.top >= visibleBottom) {
                continue;
            }
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, left + frame.left, top + frame.top, left + frame.right, top + frame.bottom);
        }
    }

    public static class Builder {
        private int orientation = VERTICAL;
        private int rowStrategy = STRATEGY_DEFAULT;
        private int maxViewsInRow;

        /** Rows stacked vertically; only VERTICAL is laid out by this stand-in. */
        public Builder setOrientation(int orientation) {
            // The library also lays out HORIZONTAL, stacking items in columns that scroll
            // sideways; here any value other than VERTICAL throws instead.
            if (orientation != VERTICAL) {
                throw new IllegalArgumentException("only VERTICAL orientation is supported");
            }
            this.orientation = orientation;
            return this;
        }

        public Builder setRowStrategy(int rowStrategy) {
            this.rowStrategy = rowStrategy;
            return this;
        }

        public Builder setMaxViewsInRow(int maxViewsInRow) {
            this.maxViewsInRow = maxViewsInRow;
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(rowStrategy, maxViewsInRow);
        }
    }
}
