package com.prinelin.dialer.ui.view.conversations

import android.view.View

/**
 * GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
