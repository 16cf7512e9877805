/*
 * A Mortar popup presenter that passes each popup result to an Action1 listener; the no-argument
 * constructor uses a listener that does nothing.
 */
package com.prinelin.dialer.ui.util;

import mortar.PopupPresenter;

import rx.functions.Action1;
import rx.functions.Actions;

public class ActionPopupPresenter<T> extends PopupPresenter {

    private Action1<T> listener;

    public ActionPopupPresenter() {
        listener = Actions.empty();
    }

    public ActionPopupPresenter(Action1<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onPopupResult(Object o) {
        // The cast is unchecked, so the popup must return a T.
        listener.call((T) o);
    }
}
