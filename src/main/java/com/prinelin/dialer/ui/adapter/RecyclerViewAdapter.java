package com.prinelin.dialer.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose items can be read by position and whose rows report clicks and
 * long clicks (with the row's adapter position) to the listeners set on the adapter.
 */
public abstract class RecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }

    public interface OnLongItemClickListener {
        /** True when the long click was consumed. */
        boolean onLongItemClicked(View view, int position);
    }

    private OnItemClickListener listener;
    private OnLongItemClickListener longClickListener;

    /**
     * The position is the adapter position, the same one passed to the listeners.
     */
    public abstract Object getItem(int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnLongClickListener(OnLongItemClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /** The listeners are read at click time, so one set after the row was shown still hears it. */
    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        // Set again on every attach, replacing the handlers a recycled row had before.
        holder.itemView.setOnClickListener(view -> {
            // A row being removed or waiting for layout has no position, so its click is dropped.
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClicked(view, position);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            int position = holder.getAdapterPosition();
            // The long click counts as consumed only when a listener exists, the row has a
            // position, and the listener returns true.
            return longClickListener != null && position != RecyclerView.NO_POSITION
                    && longClickListener.onLongItemClicked(view, position);
        });
    }
}
