/*
 * Lists extensions in a RecyclerView, optionally preceded by a single header view set through
 * setDescriptionHeader. While a header is present, positions are shifted by one: position 0 is the
 * header, and getItem subtracts one to reach the data list. One row can be shown as checked
 * through setSelectedPosition, and that value is compared with the adapter position during
 * binding.
 */
package com.prinelin.dialer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.entities.APIExtension;
import com.prinelin.dialer.ui.view.ExtensionListItem;

import java.util.Collections;
import java.util.List;

public class ExtensionAdapter extends RecyclerViewAdapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 1;

    private final Context context;
    private View header;

    private List<APIExtension> items;
    /**
     * NO_POSITION means no row is checked; the value is an adapter position, so it includes the
     * header offset.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public ExtensionAdapter(Context context) {
        this.context = context;
        this.items = Collections.emptyList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == HEADER) {
            // Every header holder wraps the same stored header view.
            return new RecyclerView.ViewHolder(header) {
            };
        }

        return new RecyclerView.ViewHolder(new ExtensionListItem(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == HEADER) {
            return;
        }

        ExtensionListItem listItem = (ExtensionListItem) holder.itemView;
        listItem.bind(getItem(position));
        listItem.setChecked(selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        int count = items.size();
        // With a header and three extensions this returns 4.
        return header != null ? ++count : count;
    }

    public void setData(List<APIExtension> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public APIExtension getItem(int position) {
        // With a header, position 1 maps to index 0 of items.
        if (header != null) position -= 1;
        return items.get(position);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (header != null && position == 0) {
            return HEADER;
        }

        return super.getItemViewType(position);
    }

    public void setDescriptionHeader(View header) {
        this.header = header;
        notifyDataSetChanged();
    }
}
