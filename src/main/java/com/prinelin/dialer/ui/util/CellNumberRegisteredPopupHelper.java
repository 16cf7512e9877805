/*
 * Shows a single-button notice that a cell number is registered and runs the given action through
 * a SimplePopupPresenter. One SimpleConfirmerPopup view is created and reused for every show, and
 * dropView detaches it.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.ScreenPresenter;

import rx.functions.Action1;

public class CellNumberRegisteredPopupHelper {

    private Context context;
    private SimpleConfirmerPopup confirmer;
    private SimplePopupPresenter confirmPopup;

    public CellNumberRegisteredPopupHelper(ScreenPresenter presenter) {
        this.context = presenter.getContext();
        this.confirmer = new SimpleConfirmerPopup(context);
    }

    public void show(Action1 action) {
        // Falls back to the default message string resource.
        show(action, context.getString(R.string.cellnumber_registered_popup_message));
    }

    public void show(Action1 action, String message) {
        // Each show creates a new presenter, so dropView detaches only the latest one.
        confirmPopup = new SimplePopupPresenter(action);
        confirmPopup.takeView(confirmer);
        confirmPopup.show(new Confirmation.Builder(context)
                .setTitle(R.string.cellnumber_registered_popup_title)
                .setBody(message)
                .setPositive(R.string.ok)
                .build());
    }

    public void dropView() {
        // Calling dropView before any show does nothing.
        if (confirmPopup == null) return;
        confirmPopup.dropView(confirmer);
    }
}
