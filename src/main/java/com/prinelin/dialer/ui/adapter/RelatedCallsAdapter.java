/*
 * Builds a list whose position 0 is the header view passed to the constructor and whose later
 * positions show the calls given to setData. Every adapter position is therefore one more than its
 * index in the call list.
 */
package com.prinelin.dialer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.entities.APICall;
import com.prinelin.dialer.ui.view.HistoryListItem;

import java.util.Collections;
import java.util.List;

/**
 * The call details list: the details header first, then the other calls with the same number as
 * history rows.
 */
public class RelatedCallsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CALL = 1;

    private final Context context;
    private final View header;
    /**
     * Starts empty, so before setData the list shows the header alone, with a count of 1.
     */
    private List<APICall> calls = Collections.emptyList();

    public RelatedCallsAdapter(Context context, View header) {
        this.context = context;
        this.header = header;
    }

    /** Null shows no calls. */
    public void setData(List<APICall> calls) {
        this.calls = calls == null ? Collections.emptyList() : calls;
        notifyDataSetChanged();
    }

    public APICall getItem(int position) {
        // Expects position ≥ 1; for example, position 3 reads calls index 2.
        return calls.get(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_CALL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_HEADER ? header : new HistoryListItem(context);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row is never bound here; its content is whatever the caller put in the view.
        if (position > 0) {
            ((HistoryListItem) holder.itemView).bind(getItem(position));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so 4 calls give 5 rows.
        return calls.size() + 1;
    }
}
