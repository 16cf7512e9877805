package com.prinelin.dialer.ui.util.recyclerview;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelin.dialer.ui.util.RecyclerViewSwipeAdapter;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Wrapper class for RecyclerView. Allows to handle default behaviour of RecyclerView in one place
 */
public class RecyclerViewWrapper {
    private RecyclerView recyclerView;
    private View emptyView;
    private View additionalViewToHide;
    private Func1<Integer, Boolean> endlessCallback;
    private final LinearLayoutManager layoutManager;

    /**
     * Only onChanged is overridden, so granular notifications such as notifyItemInserted do not
     * update the empty view.
     */
    private RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            checkIfEmpty();
        }
    };

    /**
     * Key in the hierarchy state container; it must not clash with view ids stored in the same
     * SparseArray.
     */
    private static final int RECYCLER_VIEW_STATE = 364532345;

    /**
     * Wraps RecyclerView to handle common stuff in one place
     *
     * @param recyclerView View to be wrapped
     */
    public RecyclerViewWrapper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Always uses a vertical LinearLayoutManager; the getters expose this same instance.
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastItemCount;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Any drag of the list closes open swipe items.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null && adapter instanceof RecyclerViewSwipeAdapter) {
                            RecyclerViewSwipeAdapter swipeAdapter = (RecyclerViewSwipeAdapter) adapter;
                            swipeAdapter.closeAllItems();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (endlessCallback == null) return;
                int totalItemCount = layoutManager.getItemCount();
                // Skips the callback until the item count changes after a callback reported true,
                // so one page of loading triggers only one request.
                if (totalItemCount == lastItemCount) return;

                // Example: 50 items with the last fully visible at 45 gives 5 left. When no item
                // is fully visible the position is -1, giving 51.
                int itemsLeft = totalItemCount - layoutManager.findLastCompletelyVisibleItemPosition();
                if (endlessCallback.call(itemsLeft)) lastItemCount = totalItemCount;
            }
        });
    }

    /**
     * Call back to call on list scroll
     *
     * @param endlessCallback Func1<Integer, Boolean>
     *                        which is called on scroll with the number of items left after the last completely
     *                        visible item, returns true if was called, to avoid duplicate invocations
     */
    public void setEndlessCallback(Func1<Integer, Boolean> endlessCallback) {
        this.endlessCallback = endlessCallback;
    }

    /**
     * Shows view which will be visible only if RecyclerView is empty
     *
     * @param emptyView view which will be visible only if RecyclerView is empty
     */
    public void addEmptyView(View emptyView) {
        this.emptyView = emptyView;
        ((ViewGroup) recyclerView.getParent()).addView(emptyView);
        checkIfEmpty();
    }

    /**
     * Shows view which will be visible only if RecyclerView is empty
     *
     * @param layoutId id of layout that will be inflated and added as empty view
     */
    public void addEmptyView(int layoutId) {
        // Inflated without a parent, so layout params from the root are ignored.
        addEmptyView(LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, null));
        checkIfEmpty();
    }

    /**
     * Allows to find a view which exists as a part of hierarchy
     *
     * @param parent         Parent to be searched in
     * @param emptyViewResId Id of searched view
     */
    public void setEmptyViewId(ViewGroup parent, int emptyViewResId) {
        emptyView = parent.findViewById(emptyViewResId);
        checkIfEmpty();
    }

    /**
     * View that will be visible only if RecyclerView is empty and a view hidden while it is visible
     *
     * @param emptyView view that will be visible only if RecyclerView is empty
     * @param view      view hidden while the empty view is visible
     */
    public void setEmptyAndAdditionalViewToHide(View emptyView, View view) {
        additionalViewToHide = view;
        setEmptyView(emptyView);
    }

    /**
     * @param emptyView view that will be visible only if RecyclerView is empty
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    /**
     * Shows the empty view if no adapter is specified or if adapter's item count is 0.
     * Should be invoked manually only in case if another view is visible instead of recycler view
     */
    public void checkIfEmpty() {
        if (emptyView != null) {
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // With no adapter set, the empty view is shown.
            emptyView.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            if (additionalViewToHide != null) {
                additionalViewToHide.setVisibility(emptyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Sets wrapped adapter to recyclerView and registers Observer to check if empty View should be visible
     *
     * @param adapter Adapter to be set
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
        if (currentAdapter != null) {
            // Unregisters from the old adapter so it no longer updates this wrapper.
            currentAdapter.unregisterAdapterDataObserver(observer);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Updates the empty view straight away, even when the adapter is null.
        observer.onChanged();
    }

    /**
     * Calls same stuff from LinearLayoutManager.setStackFromEnd
     */
    public void setStackFromEnd(boolean stackFromEnd) {
        layoutManager.setStackFromEnd(stackFromEnd);
    }

    /**
     * Saves state of RecyclerView to be able to restore its position and other state later
     * @param container     SparseArray which contains state
     * @see RecyclerViewWrapper#restoreHierarchyState(SparseArray)
     */
    public void saveHierarchyState(SparseArray<Parcelable> container) {
        container.put(RECYCLER_VIEW_STATE, layoutManager.onSaveInstanceState());
    }

    /**
     * Restores state of RecyclerView
     * @param container     SparseArray which contains state saved before
     * @see RecyclerViewWrapper#saveHierarchyState(SparseArray)
     */
    public void restoreHierarchyState(SparseArray<Parcelable> container) {
        if (container == null || container.get(RECYCLER_VIEW_STATE) == null) return;

        // State is applied on each of the first two layout passes, so the position survives data
        // that arrives after the first layout.
        RxView.layoutChanges(recyclerView)
                .take(2)
                .subscribe(res -> {
                    layoutManager.onRestoreInstanceState(container.get(RECYCLER_VIEW_STATE));
                    // Setting the manager again forces a relayout with the restored state.
                    recyclerView.setLayoutManager(layoutManager);
                }, error -> Timber.d(error, "restoreHierarchyState:layoutChanges"));
    }

    /**
     * @return RecyclerView's layout manager
     */
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Callback for end of list
     */
    public static class EndlessCallback implements Func1<Integer, Boolean> {
        private final int threshold;
        private final Action1<Integer> endlessCallback;

        public EndlessCallback(int threshold, Action1<Integer> endlessCallback) {
            this.threshold = threshold;
            this.endlessCallback = endlessCallback;
        }

        @Override
        public Boolean call(Integer itemsLeft) {
            // A threshold of 5 triggers once 5 or fewer items remain; returning true records the
            // current count so the request is not repeated.
            if (itemsLeft <= threshold) {
                endlessCallback.call(itemsLeft);
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
    }
}
