/*
 * Base adapter for swipeable rows that forwards every open, close and mode call to the single
 * AppSwipeItemManger in mItemManger, built with this adapter. Subclasses supply
 * getSwipeLayoutResourceId and the usual adapter methods. The open-row state lives only in the
 * manager.
 */
package com.prinelin.dialer.ui.util.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.List;

/**
 * A RecyclerView adapter of swipeable rows (each with a SwipeLayout) whose open/closed state is
 * kept by an {@link AppSwipeItemManger}: one row open at a time, rows closed when rebound.
 */
public abstract class AppRecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements AppSwipeAdapterInterface {

    /**
     * Public and created along with the adapter, so subclasses and callers all act on this one
     * manager; replacing it loses the open-row state.
     */
    public AppSwipeItemManger mItemManger = new AppSwipeItemManger(this);

    @Override
    public abstract int getSwipeLayoutResourceId(int position);

    /**
     * notifyDatasetChanged, with a lower-case s, is the interface's method; it only forwards to
     * RecyclerView's notifyDataSetChanged.
     */
    @Override
    public void notifyDatasetChanged() {
        super.notifyDataSetChanged();
    }

    public void openItem(int position) {
        mItemManger.openItem(position);
    }

    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.removeShownLayouts(layout);
    }

    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    /**
     * The mode is kept by the manager; this adapter stores none itself.
     */
    public Attributes.Mode getMode() {
        return mItemManger.getMode();
    }

    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }
}
