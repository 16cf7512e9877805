/*
 * Callback the photo adapter uses to report which position was removed.
 */
package com.prinelin.dialer.ui.view;

public interface ChatAttachedPhotoViewAdapterInterface {
    void onItemRemoved(int position);
}
