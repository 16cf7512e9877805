/*
 * Scroll listener that forwards each RecyclerView scroll-state change, such as idle, dragging or
 * settling, to the given action.
 */
package com.prinelin.dialer.ui.util;

import androidx.recyclerview.widget.RecyclerView;

import rx.functions.Action1;

public class StateChanged extends RecyclerView.OnScrollListener {

    private Action1<Integer> stateAction;

    public StateChanged(Action1<Integer> stateAction) {
        this.stateAction = stateAction;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        stateAction.call(newState);
    }
}
