/*
 * Asked for more items with the current size, items left and last visible position.
 */
package com.prinelin.dialer.ui.util.recyclerview;

public interface OnMoreListener {
    void onMoreAsked(int currentSize, int itemsLeft, int maxLastVisiblePosition);
}
