/*
 * Supplies a swipeable RecyclerView list of inbox messages and picks a fax row or a voicemail row
 * for each item from the ordinal of its message type. setData replaces the backing list. Each bind
 * wires the row's call, chat, delete and more streams, plus the info stream on non-fax rows, to
 * callbacks registered through the on* setters, and each callback receives the position that was
 * bound. A separate selection list drives each row's checked state; setActionItem toggles an entry
 * and deselectAll clears it. Callbacks default to no-op actions, so rows can be bound before any
 * callback is registered.
 */
package com.prinelin.dialer.ui.adapter;

import android.view.ViewGroup;

import com.common.entities.APIMessage;
import com.common.entities.APIMessageTypeType;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.RecyclerViewSwipeAdapter;
import com.prinelin.dialer.ui.view.InboxFaxListItem;
import com.prinelin.dialer.ui.view.InboxListItem;
import com.prinelin.dialer.ui.view.InboxVoicemailListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Actions;

public class InboxAdapter extends RecyclerViewSwipeAdapter {
    /**
     * Each callback holds Actions.empty() until a setter replaces it, so subscribing it during
     * bind never passes null.
     */
    private Action1<Integer> deleteAction = Actions.empty();
    private Action1<Integer> callAction = Actions.empty();
    private Action1<Integer> chatAction = Actions.empty();
    private Action1<Integer> infoAction = Actions.empty();
    private Action1<Integer> onMoreAction = Actions.empty();
    /**
     * Starts as an immutable empty list. setData stores the caller's list by reference, so remove
     * later edits that caller-owned list.
     */
    private List<APIMessage> items = Collections.emptyList();
    /**
     * Selected messages are matched by equals through contains and remove. setActionItem toggles
     * membership, so no message is added twice.
     */
    private List<APIMessage> actionItems = new ArrayList<>();
    private boolean showText;
    private boolean swipeEnabled = true;

    @Override
    public SwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SwipeViewHolder holder;
        // The view type is the ordinal returned by getItemViewType. Any type other than Fax gets
        // the voicemail row.
        if(viewType == APIMessageTypeType.Fax.ordinal()) {
            InboxFaxListItem faxListItem = new InboxFaxListItem(parent.getContext());
            holder = new SwipeViewHolder(faxListItem);
        } else {
            InboxVoicemailListItem voicemailListItem = new InboxVoicemailListItem(parent.getContext());
            holder = new SwipeViewHolder(voicemailListItem);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        APIMessage item = getItem(position);
        return item.getMessageType().ordinal();
    }

    @Override
    public void onBindViewHolder(SwipeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final APIMessage item = getItem(position);

        InboxListItem view = (InboxListItem) holder.itemView;

        // A null entry skips this step, so the row keeps whatever checked state it had from its
        // previous bind.
        if (item != null) {
            boolean checked = actionItems.contains(item);
            view.setChecked(checked);
        }

        // A recycled row that still shows a different message is closed before rebinding, so its
        // swipe state does not carry over to the new item.
        if (view.getMessage() != null && !view.getMessage().equals(item)) {
            view.close(false, true);
        }

        // onCreateViewHolder built every non-fax holder as an InboxVoicemailListItem, so this cast
        // holds. Fax rows expose no info stream.
        if (holder.getItemViewType() != APIMessageTypeType.Fax.ordinal()) {
            InboxVoicemailListItem inboxVoicemailListItem = (InboxVoicemailListItem) view;
            inboxVoicemailListItem.onInfo().map(aVoid -> position).subscribe(infoAction);
        }

        view.bind(item);

        //noinspection Convert2MethodRef
        Action1 action = (Action1<Void>) ignored -> closeAllItems();

        view.setRightSwipeEnabled(swipeEnabled);

        // Each action stream first closes every open swipe row through the shared action, then
        // maps the tap to the position captured at bind time. For example, a call tap on the row
        // bound at position 3 passes 3 to callAction.
        view.onCall()
                .doOnNext(action)
                .map(aVoid -> position)
                .subscribe(callAction);

        view.onChat()
                .doOnNext(action)
                .map(aVoid -> position)
                .subscribe(chatAction);

        view.onDelete()
                .doOnNext(action)
                .map(aVoid -> position)
                .subscribe(deleteAction);

        view.onMore()
                .doOnNext(action)
                .map(aVoid -> position)
                .subscribe(onMoreAction);

        view.showText(showText);
    }

    @Override
    public int getItemCount() {
        // The null check covers setData(null), which would otherwise make the count fail.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public void setData(List<APIMessage> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public APIMessage getItem(int position) {
        // There is no bounds check, so any position outside 0 to size-1 throws.
        return items.get(position);
    }

    public void remove(APIMessage item) {
        // Every open row is closed first, then notifyDataSetChanged rebinds all rows, so the
        // positions captured by the callbacks match the shortened list.
        items.remove(item);
        closeAllItems();
        notifyDataSetChanged();
    }

    public void onDelete(Action1<Integer> action) {
        deleteAction = action;
    }

    public void onCall(Action1<Integer> action) {
        callAction = action;
    }

    public void onInfo(Action1<Integer> action) {
        infoAction = action;
    }

    public void onChat(Action1<Integer> action) {
        chatAction = action;
    }

    public void onMore(Action1<Integer> action) {
        onMoreAction = action;
    }

    public void showText(boolean show) {
        showText = show;
    }

    public void setActionItem(int position) {
        APIMessage apiMessage = getItem(position);
        // Toggles the message at this position. A first call at position 2 adds that message and
        // refreshes row 2; a second call removes it again.
        if (actionItems.contains(apiMessage)) {
            actionItems.remove(apiMessage);
            notifyItemChanged(position);
        } else {
            actionItems.add(apiMessage);
            notifyItemChanged(position);
        }
    }

    public void deselectAll() {
        actionItems.clear();
        notifyDataSetChanged();
    }

    public List<APIMessage> getSelectedItemList() {
        // Returns the live selection list, not a copy, so a caller's edits change what rows show
        // as checked.
        return actionItems;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        notifyDatasetChanged();
    }
}
