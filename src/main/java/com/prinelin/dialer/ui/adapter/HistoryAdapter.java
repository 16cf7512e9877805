/*
 * Shows call history entries as swipeable rows, each drawn by a HistoryListItem view built in
 * code. Tapping a row's call, chat, info or more control first closes the swiped row. Then, if the
 * matching action has been set, it passes the row's position to that action. setData replaces the
 * list and redraws every row.
 */
package com.prinelin.dialer.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.entities.APICall;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.RecyclerViewSwipeAdapter;
import com.prinelin.dialer.ui.view.HistoryListItem;
import com.prinelin.domain.tracking.TrackEventCase;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class HistoryAdapter extends RecyclerViewSwipeAdapter {

    private final Context context;

    private List<APICall> items;

    private Action1<Integer> callAction;
    private Action1<Integer> chatAction;
    private Action1<Integer> contactAction;
    private Action1<Integer> infoAction;
    private Action1<Integer> moreAction;
    @Inject TrackEventCase trackEvent;

    public HistoryAdapter(Context context) {
        this.context = context;
        // Starting with an empty list lets counting and binding work before setData is called.
        this.items = Collections.emptyList();
    }

    @Override
    public SwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwipeViewHolder(new HistoryListItem(context)) {
        };
    }

    @Override
    public void onBindViewHolder(SwipeViewHolder holder, int position) {
        // Lets the swipe base class do its part of binding before this row's content and clicks
        // are set.
        super.onBindViewHolder(holder, position);
        HistoryListItem listItem = (HistoryListItem) holder.itemView;
        listItem.bind(getItem(position));

        // The row closes on every tap, even when no action is set, and the position passed on is
        // the one from this bind.
        listItem.onCall()
                .doOnNext(aVoid -> {
                    listItem.close();
                })
                .filter(aVoid -> callAction != null)
                .map(aVoid -> position)
                .subscribe(p -> callAction.call(p));

        listItem.onChat()
                .doOnNext(aVoid -> {
                    listItem.close();
                })
                .filter(aVoid -> chatAction != null)
                .map(aVoid -> position)
                .subscribe(p -> chatAction.call(p));

        listItem.onInfo()
                .doOnNext(aVoid -> {
                    listItem.close();
                })
                .filter(aVoid -> infoAction != null)
                .map(aVoid -> position)
                .subscribe(p -> infoAction.call(p));

        listItem.onMore()
                .doOnNext(aVoid -> {
                    listItem.close();
                })
                .filter(aVoid -> moreAction != null)
                .map(aVoid -> position)
                .subscribe(p -> moreAction.call(p));
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as no rows.
        return items == null ? 0 : items.size();
    }

    public void setData(List<APICall> data) {
        items = data;
        notifyDataSetChanged();
    }

    public APICall getItem(int position) {
        return items.get(position);
    }

    /**
     * The action field is read when the tap happens, so a new action applies to rows that are
     * already bound.
     */
    public void onCall(Action1<Integer> action) {
        this.callAction = action;
    }

    public void onChat(Action1<Integer> action) {
        this.chatAction = action;
    }

    public void onInfo(Action1<Integer> action) {
        this.infoAction = action;
    }

    public void onMore(Action1<Integer> action) {
        this.moreAction = action;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }
}
