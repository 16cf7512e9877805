/*
 * Lists MessageData items as swipeable RecyclerView rows, each a TextsListItem. Binding sets a
 * row's checked state from a selection list and its swipe directions from two flags. It also
 * connects the row's archive, call, read, delete, more and details streams to callbacks registered
 * through the on* setters, and each callback receives the bound position. Callbacks start as null
 * and are read when an event fires, so a row bound before registration still reaches a callback
 * set later. selectAll, deselectAll and setActionItem edit the selection and refresh rows.
 */
package com.prinelin.dialer.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.message.MessageData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.RecyclerViewSwipeAdapter;
import com.prinelin.dialer.ui.view.texts.TextsListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class TextsAdapter extends RecyclerViewSwipeAdapter {
    private List<MessageData> items;
    /**
     * The list reference is fixed but its contents change. getSelectedItemList hands out this same
     * list.
     */
    private final List<MessageData> actionItems;
    private Action1<Integer> archiveAction;
    private Action1<Integer> callAction;
    private Action1<Integer> deleteAction;
    private Action1<Integer> detailsAction;
    private Action1<Integer> moreAction;
    private Action1<Integer> readAction;
    private boolean swipeEnabled = true;
    private boolean leftSwipeEnabled = true;
    private final Context context;

    public TextsAdapter(Context context) {
        this.context = context;
        items = Collections.emptyList();
        actionItems = new ArrayList<>();
    }

    @Override
    public SwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built with the adapter's own context, not the parent's.
        return new SwipeViewHolder(new TextsListItem(context));
    }

    @Override
    public void onBindViewHolder(SwipeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        TextsListItem view = (TextsListItem) holder.itemView;

        MessageData item = getItem(position);

        // getItem returns null for an empty list; binding then stops early and the row keeps its
        // previous content.
        if (item == null) {
            return;
        }

        view.setChecked(actionItems.contains(item));

        view.bind(item);

        view.setRightSwipeEnabled(swipeEnabled);
        // Left swipe needs both flags. For example, swipeEnabled false turns off both directions
        // whatever leftSwipeEnabled holds.
        view.setLeftSwipeEnabled(swipeEnabled && leftSwipeEnabled);

        // Each filter and subscriber reads the callback field when the event fires. An event with
        // no callback registered is dropped.
        view.onArchive().filter(aVoid -> archiveAction != null).map(aVoid -> position).subscribe(p -> archiveAction.call(p));
        view.onCall().filter(aVoid -> callAction != null).map(aVoid -> position).subscribe(p -> callAction.call(p));
        view.onAsRead().filter(aVoid -> readAction != null).map(aVoid -> position).subscribe(p -> readAction.call(p));
        view.onDelete().filter(aVoid -> deleteAction != null).map(aVoid -> position).subscribe(p -> deleteAction.call(p));
        view.onMore().filter(aVoid -> moreAction != null).map(aVoid -> position).subscribe(p -> moreAction.call(p));
        view.onDetails().filter(aVoid -> detailsAction != null).map(aVoid -> position).subscribe(p -> detailsAction.call(p));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public void setData(List<MessageData> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public MessageData getItem(int position) {
        // Returns null only when the list is empty; other out-of-range positions still throw.
        return items.isEmpty() ? null : items.get(position);
    }

    public void onDone(Action1<Integer> action) {
        archiveAction = action;
    }

    public void onDelete(Action1<Integer> action) {
        deleteAction = action;
    }

    public void onCall(Action1<Integer> action) {
        callAction = action;
    }

    public void onMore(Action1<Integer> action) {
        moreAction = action;
    }

    public void onDetails(Action1<Integer> action) {
        detailsAction = action;
    }

    public void onRead(Action1<Integer> action) {
        readAction = action;
    }

    public List<MessageData> getSelectedItemList() {
        return actionItems;
    }

    public void selectAll() {
        actionItems.clear();
        // Clearing first means repeated selectAll calls do not duplicate entries.
        actionItems.addAll(items);
        notifyDataSetChanged();
    }

    public void deselectAll() {
        actionItems.clear();
        notifyDataSetChanged();
    }

    public boolean isActionItemEmpty() {
        return actionItems.isEmpty();
    }

    public int actionItemSize() {
        return actionItems.size();
    }

    public boolean setActionItem(int position) {
        // Reads items directly instead of using getItem, so an empty list throws here rather than
        // yielding null.
        MessageData apiMessage = items.get(position);
        if (actionItems.contains(apiMessage)) {
            actionItems.remove(apiMessage);
            notifyItemChanged(position);
            // The return value reports the new state: true when the message was just selected,
            // false when it was deselected.
            return false;
        } else {
            actionItems.add(apiMessage);
            notifyItemChanged(position);
            return true;
        }
    }

    public MessageData getActionItem() {
        // Returns the earliest selected message that is still in the selection, or null when
        // nothing is selected.
        return actionItems.isEmpty() ? null : actionItems.get(0);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        notifyDatasetChanged();
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
        notifyDatasetChanged();
    }
}
