/*
 * Shows a list of SettingsSearchItem entries in a RecyclerView, each in a SettingsSearchItemView
 * created per holder and filled through bind. setData replaces the list and refreshes every row.
 */
package com.prinelin.dialer.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelin.dialer.data.entities.SettingsSearchItem;
import com.prinelin.dialer.ui.adapter.viewholder.SettingsSearchItemView;
import com.prinelin.dialer.ui.view.BlockedNumberListItem;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class SettingsSearchAdapter extends RecyclerViewAdapter {
    private List<SettingsSearchItem> data = Collections.emptyList();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingsSearchItemView itemView = new SettingsSearchItemView(parent.getContext());

        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; it
        // adds no behaviour.
        return new RecyclerView.ViewHolder(itemView) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingsSearchItemView view = (SettingsSearchItemView) holder.itemView;

        view.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        // The list starts empty, so the count is zero until setData is called.
        return data.size();
    }

    @Override
    public SettingsSearchItem getItem(int position) {
        return data.get(position);
    }

    public void remove(BlockedNumberListItem item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void onDelete(Action1<Integer> action) {

    }

    public void setData(List<SettingsSearchItem> data) {
        // The caller's list is held by reference, not copied.
        this.data = data;
        notifyDataSetChanged();
    }
}
