/*
 * Adapter side of AppSwipeItemManger: supplies each position's swipe layout id and refreshes data.
 */
package com.prinelin.dialer.ui.util.recyclerview;

public interface AppSwipeAdapterInterface {

    public int getSwipeLayoutResourceId(int position);

    public void notifyDatasetChanged();
}
