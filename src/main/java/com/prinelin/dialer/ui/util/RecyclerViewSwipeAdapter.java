/*
 * Abstract swipe-row adapter that turns clicks and long clicks on each row's SwipeLayout into
 * listener calls carrying the row's current adapter position. Subclasses supply the swipe layout
 * id per position, and binding only registers the row with mItemManger for its swipe state.
 * Listeners can be set or replaced at any time, because the streams read the fields when each
 * event arrives.
 */
package com.prinelin.dialer.ui.util;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.prinelin.dialer.ui.adapter.RecyclerViewAdapter;
import com.prinelin.dialer.ui.util.recyclerview.AppRecyclerSwipeAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.RxLifecycle;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public abstract class RecyclerViewSwipeAdapter extends AppRecyclerSwipeAdapter<RecyclerViewSwipeAdapter.SwipeViewHolder> {

    private RecyclerViewAdapter.OnItemClickListener listener;
    private RecyclerViewAdapter.OnLongItemClickListener longClickListener;

    @Override
    public abstract int getSwipeLayoutResourceId(int position);

    /**
     * New click streams are created on every attach. RxLifecycle.bindView ends them when the view
     * detaches, so reattaching a recycled row does not stack subscriptions.
     */
    @Override
    public void onViewAttachedToWindow(final SwipeViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SwipeLayout swipeLayout = (SwipeLayout) holder.itemView;

        // The position is read at click time, so rows that have moved report their new index.
        // Clicks while the position is NO_POSITION are dropped, and an error is only logged.
        RxView.clicks(swipeLayout)
                .filter(aVoid -> listener != null)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindView(swipeLayout))
                .map(aVoid -> holder.getAdapterPosition())
                .filter(position -> position != RecyclerView.NO_POSITION)
                .subscribe(integer -> listener.onItemClicked(swipeLayout, integer), e -> Timber.d(e, "onViewAttachedToWindow: RxView.clicks"));

        RxView.longClicks(swipeLayout)
                .filter(aVoid -> longClickListener != null)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindView(swipeLayout))
                .map(aVoid -> holder.getAdapterPosition())
                .filter(position -> position != RecyclerView.NO_POSITION)
                .subscribe(integer -> longClickListener.onLongItemClicked(swipeLayout, integer), e -> Timber.d(e, "onViewAttachedToWindow: RxView.longClicks"));

    }

    public void setOnItemClickListener(RecyclerViewAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnLongClickListener(RecyclerViewAdapter.OnLongItemClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Only the swipe state is bound here; row content is left to subclasses.
     */
    @Override
    public void onBindViewHolder(SwipeViewHolder holder, int position) {
        mItemManger.bind(holder.itemView, position);
    }

    /**
     * The constructor takes a SwipeLayout, matching the cast of itemView in
     * onViewAttachedToWindow.
     */
    public class SwipeViewHolder extends RecyclerView.ViewHolder {

        public SwipeViewHolder(SwipeLayout itemView) {
            super(itemView);

        }
    }
}
