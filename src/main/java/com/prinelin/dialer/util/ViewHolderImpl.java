/*
 * Plain RecyclerView holder that wraps an item view with no extra state.
 */
package com.prinelin.dialer.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderImpl extends RecyclerView.ViewHolder {

    public ViewHolderImpl(View itemView) {
        super(itemView);
    }
}
