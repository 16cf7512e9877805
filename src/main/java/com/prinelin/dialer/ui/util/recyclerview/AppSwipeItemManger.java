/*
 * Tracks which single row of a swipeable list is open and keeps bound SwipeLayouts consistent with
 * it. bind attaches a SwipeMemory and an OnLayoutListener to each layout once, then only refreshes
 * their position when the view is rebound. SwipeMemory updates mOpenPosition and closes other rows
 * as the user swipes. openItem and closeItem set mOpenPosition directly and ask the adapter to
 * rebind, after which OnLayoutListener opens or closes each layout to match.
 */
package com.prinelin.dialer.ui.util.recyclerview;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Custom implementation of library's swipe manager
 * in order to disable auto reopening swiped item
 */
public class AppSwipeItemManger {

    protected AppSwipeAdapterInterface swipeAdapterInterface;

    public final int INVALID_POSITION = -1;
    /**
     * Only one position is held, so at most one row counts as open.
     */
    protected int mOpenPosition = INVALID_POSITION;
    private Attributes.Mode mode = Attributes.Mode.Single;
    /**
     * Edge of the last opened row, reused when re-opening it during layout.
     */
    protected SwipeLayout.DragEdge mCurrentDragEdge = SwipeLayout.DragEdge.Left;

    /**
     * Every SwipeLayout bound once, open or not; used to close rows in bulk.
     */
    protected List<SwipeLayout> mShownLayouts = new ArrayList<>();

    public AppSwipeItemManger(AppSwipeAdapterInterface swipeAdapterInterface) {
        if (swipeAdapterInterface != null) {
            this.swipeAdapterInterface = swipeAdapterInterface;
        } else {
            throw new IllegalArgumentException("SwipeAdapterInterface can not be null");
        }
    }

    public Attributes.Mode getMode() {
        return mode;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        // Changing mode forgets the tracked layouts and the open row.
        mShownLayouts.clear();
        mOpenPosition = INVALID_POSITION;
    }

    public void bind(View view, int position) {
        int resId = swipeAdapterInterface.getSwipeLayoutResourceId(position);
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(resId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }

        // The tag keyed by the layout id marks a layout that already has listeners. A recycled
        // view then gets its positions updated instead of a second set of listeners.
        if (swipeLayout.getTag(resId) == null) {
            OnLayoutListener onLayoutListener = new OnLayoutListener(position);
            SwipeMemory swipeMemory = new SwipeMemory(position);
            swipeLayout.addSwipeListener(swipeMemory);
            swipeLayout.addOnLayoutListener(onLayoutListener);
            swipeLayout.setTag(resId, new ValueBox(position, swipeMemory, onLayoutListener));
            mShownLayouts.add(swipeLayout);
        } else {
            ValueBox valueBox = (ValueBox) swipeLayout.getTag(resId);
            valueBox.swipeMemory.setPosition(position);
            valueBox.onLayoutListener.setPosition(position);
            valueBox.position = position;
        }

        // Posting to the main looper runs the animated close after the current bind finishes, so a
        // rebound row ends up closed.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            swipeLayout.close(true);
        });
    }

    public void openItem(int position) {
        this.mOpenPosition = position;
        // The adapter refresh rebinds rows, and their OnLayoutListener then applies the new open
        // position.
        swipeAdapterInterface.notifyDatasetChanged();
    }

    public void closeItem(int position) {
        // Closing a different position leaves the open one untouched but still refreshes.
        if (mOpenPosition == position) {
            mOpenPosition = INVALID_POSITION;
        }
        swipeAdapterInterface.notifyDatasetChanged();
    }

    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout s : mShownLayouts) {
            if (!s.equals(layout)) s.close();
        }
    }

    public void closeAllItems() {
        mOpenPosition = INVALID_POSITION;
        for (SwipeLayout s : mShownLayouts) {
            s.close();
        }
    }

    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    public List<Integer> getOpenItems() {
        // Always a one-element list. With nothing open it holds INVALID_POSITION, -1.
        return Collections.singletonList(mOpenPosition);
    }

    public List<SwipeLayout> getOpenLayouts() {
        // Returns a copy of every tracked layout, not just the open ones.
        return new ArrayList<SwipeLayout>(mShownLayouts);
    }

    public boolean isOpen(int position) {
        return mOpenPosition == position;
    }

    /**
     * Stored as the layout's tag so rebinding can reach the listeners created for it.
     */
    public class ValueBox {
        OnLayoutListener onLayoutListener;
        SwipeMemory swipeMemory;
        int position;

        public ValueBox(int position, SwipeMemory swipeMemory, OnLayoutListener onLayoutListener) {
            this.swipeMemory = swipeMemory;
            this.onLayoutListener = onLayoutListener;
            this.position = position;
        }
    }

    public class SwipeMemory extends SimpleSwipeListener {
        private int position;

        public SwipeMemory(int position) {
            this.position = position;
        }

        @Override
        public void onStartClose(SwipeLayout layout) {
            mOpenPosition = INVALID_POSITION;
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // Closing every other layout as this one starts opening keeps a single row open.
            closeAllExcept(layout);
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            // The position is recorded only when opening completes, together with its drag edge.
            mOpenPosition = position;
            mCurrentDragEdge = layout.getDragEdge();
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public class OnLayoutListener implements SwipeLayout.OnLayout {
        private int position;

        public OnLayoutListener(int position) {
            this.position = position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onLayout(SwipeLayout swipeLayout) {
            // Applies the stored state without animation on each layout pass of the row.
            if (isOpen(position)) {
                swipeLayout.open(false, false, mCurrentDragEdge);
            } else {
                swipeLayout.close(false, false);
            }
        }
    }
}
