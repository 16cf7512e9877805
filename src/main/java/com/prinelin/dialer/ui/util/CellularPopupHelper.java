/*
 * Shows a single-button cellular notice built from string resources and routes its result to the
 * given action through a SimplePopupPresenter. The SimpleConfirmerPopup view is built once and
 * reused, and dropView detaches it.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.ScreenPresenter;

import rx.functions.Action1;

public class CellularPopupHelper {

    private Context context;
    private SimplePopupPresenter cellularConfirmPopup;
    private SimpleConfirmerPopup confirmer;

    public CellularPopupHelper(Context context) {
        this.context = context;
        confirmer = new SimpleConfirmerPopup(context);
    }

    public CellularPopupHelper(ScreenPresenter presenter) {
        this(presenter.getContext());
    }

    public void show(Action1 action) {
        // A new presenter is made per show, so only the most recent one is tracked for dropView.
        cellularConfirmPopup = new SimplePopupPresenter(action);
        cellularConfirmPopup.takeView(confirmer);
        cellularConfirmPopup.show(new Confirmation.Builder(context)
            .setTitle(R.string.cellular_popup_title)
            .setBody(R.string.cellular_popup_message)
            .setPositive(R.string.ok)
            .build());
    }

    public void dropView() {
        // Does nothing if show was never called.
        if (cellularConfirmPopup == null) return;
        cellularConfirmPopup.dropView(confirmer);
    }
}
