/*
 * Shows call-forwarding destinations as rows with a formatted number, an active checkbox and a
 * drag handle, and lets the user reorder them. Touching the handle asks dragStartListener to start
 * a drag, and the drag then calls onItemMove, which swaps entries in the list and moves the row.
 * Toggling a checkbox writes the new state into the destination and passes it to checkListener.
 * The phone formatter comes from the app's Dagger component reached through the context.
 */
package com.prinelin.dialer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.entities.APICallForwardingDestination;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.util.recyclerview.ItemTouchHelperAdapter;
import com.prinelin.dialer.ui.util.recyclerview.OnItemCheckListener;
import com.prinelin.dialer.ui.util.recyclerview.OnStartDragListener;

import io.techery.presenta.mortar.DaggerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CallForwardingListAdapter
        extends RecyclerViewAdapter<CallForwardingListAdapter.DestinationViewHolder>
        implements ItemTouchHelperAdapter {

    private List<APICallForwardingDestination> items;
    private PhoneHelper phoneHelper;
    private final OnStartDragListener dragStartListener;
    private final OnItemCheckListener checkListener;
    private Context context;

    public CallForwardingListAdapter(Context context, OnStartDragListener dragListener,
                                     OnItemCheckListener checkListener) {
        // Starts with an empty list, so getItemCount is zero until setData.
        this.items = new ArrayList<>();
        this.context = context;
        this.dragStartListener = dragListener;
        // The context's Dagger component must be an AppComponent, or this cast fails.
        this.phoneHelper = ((AppComponent) DaggerService.getDaggerComponent(context)).providePhoneHelper();
        this.checkListener = checkListener;
    }

    @Override
    public DestinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DestinationViewHolder(LayoutInflater.from(context).inflate(R.layout.call_forwarding_access_point_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final DestinationViewHolder holder, int position) {
        APICallForwardingDestination item = getItem(position);
        holder.number.setText(getPhoneValue(item));
        // Only ACTION_DOWN starts a drag, and returning false leaves the touch unconsumed.
        holder.dragView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dragStartListener.onStartDrag(holder);
            }
            return false;
        });
        holder.dragView.setImageResource(R.drawable.grey_sandwich);

        // Clearing the listener first keeps setChecked on a recycled holder from firing the
        // listener of the row it showed before and changing that destination.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.getActive());
        holder.checkBox.setTag(item);
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Changes the destination object itself, so the new state stays in the list the
            // adapter holds.
            item.setActive(isChecked);
            checkListener.onCheckedChanged(item);
        });
    }

    public String getPhoneValue(APICallForwardingDestination item) {
        return phoneHelper.formatNumber(item.getPhoneNumber());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setData(List<APICallForwardingDestination> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public APICallForwardingDestination getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Exchanges the two entries so the list order matches the moved row; a move from 1 to 2
        // turns A,B,C into A,C,B.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * Holds the three child views, looked up once from the inflated row layout.
     */
    public static class DestinationViewHolder extends RecyclerView.ViewHolder {

        private ImageView dragView;
        private TextView number;
        private CheckBox checkBox;

        public DestinationViewHolder(View itemView) {
            super(itemView);
            dragView = itemView.findViewById(R.id.drag_handle);
            number = itemView.findViewById(R.id.number);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
