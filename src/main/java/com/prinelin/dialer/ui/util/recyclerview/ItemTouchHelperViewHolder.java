/*
 * Lets a view holder react when it is selected and when it is later cleared.
 */
package com.prinelin.dialer.ui.util.recyclerview;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
