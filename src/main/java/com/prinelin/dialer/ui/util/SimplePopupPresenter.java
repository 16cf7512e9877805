/*
 * Popup presenter that treats the popup's result as a Boolean and hands it to an optional
 * listener.
 */
package com.prinelin.dialer.ui.util;

import mortar.PopupPresenter;

import rx.functions.Action1;

public class SimplePopupPresenter extends PopupPresenter {

    private Action1<Boolean> listener;

    @Override
    public void onPopupResult(Object result) {
        onPopupResult((Boolean) result);
    }

    public void onPopupResult(Boolean isPos) {
        // With the no-argument constructor the listener is null, so results are dropped.
        if (listener != null)
            listener.call(isPos);
    }

    public SimplePopupPresenter(Action1<Boolean> listener) {
        this.listener = listener;
    }

    public SimplePopupPresenter() {
    }
}
