/*
 * Adapts an RxJava Action0 to a long-click listener that runs the action on every long press.
 */
package com.prinelin.dialer.ui.util;

import android.view.View;

import rx.functions.Action0;

public class ActionLongClickListener implements View.OnLongClickListener {

    private Action0 clickAction;

    public ActionLongClickListener(Action0 clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public boolean onLongClick(View v) {
        clickAction.call();
        // Returning true marks the long press as handled, so the view does not also fire its
        // ordinary click.
        return true;
    }
}
