/*
 * Notified with the item instance whose checked state changed.
 */
package com.prinelin.dialer.ui.util.recyclerview;

public interface OnItemCheckListener<T> {
    void onCheckedChanged(T instance);
}
