/*
 * Notified with the view holder on which a drag should start.
 */
package com.prinelin.dialer.ui.util.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
