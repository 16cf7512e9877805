/*
 * Receives an item drag between two positions and the dismissal of an item at one position.
 */
package com.prinelin.dialer.ui.util.recyclerview;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
