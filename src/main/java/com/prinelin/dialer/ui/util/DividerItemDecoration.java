package com.prinelin.dialer.ui.util;

import android.content.Context;

/**
 * A divider (the theme's {@code android:listDivider}) between the items of a vertical or horizontal
 * list: RecyclerView's own DividerItemDecoration.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    /**
     * Orientation is RecyclerView's HORIZONTAL or VERTICAL; the parent rejects any other value.
     */
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
