/*
 * Rx callback that mirrors an action's lifecycle on a presenter's horizontal progress bar: the bar
 * is shown on start and hidden on success or failure.
 */
package com.prinelin.dialer.ui.util;

import com.prinelin.dialer.ui.ScreenPresenter;

import io.techery.janet.ActionState;

import rx.functions.Action1;

public class HorizontalProgressSwitcher<A> implements Action1<ActionState<A>> {
    private final ScreenPresenter presenter;

    public HorizontalProgressSwitcher(ScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ActionState<A> actionState) {
        // Other statuses, such as progress updates, leave the bar as it is.
        if (actionState.status == ActionState.Status.FAIL
                || actionState.status == ActionState.Status.SUCCESS) {
            presenter.hideHorizontalProgress();
        }
        if (actionState.status == ActionState.Status.START) {
            presenter.showHorizontalProgress();
        }
    }
}
