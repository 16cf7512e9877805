/*
 * Janet action-state observer that passes true to ViewUtil.setViewTreeEnabled only once the action
 * has succeeded or failed. Every other status passes false.
 */
package com.prinelin.dialer.ui.util;

import android.view.View;

import com.prinelin.dialer.util.ViewUtil;

import io.techery.janet.ActionState;

import rx.functions.Action1;

public class ViewEnabledAction<T> implements Action1<ActionState<T>> {

    private final View view;

    public ViewEnabledAction(View view) {
        this.view = view;
    }

    @Override
    public void call(ActionState<T> actionState) {
        ViewUtil.setViewTreeEnabled(view, actionState.status == ActionState.Status.FAIL || actionState.status == ActionState.Status.SUCCESS);
    }
}
