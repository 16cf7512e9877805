/*
 * Popup that reports a yes-or-no result: the positive button dismisses its presenter with true,
 * while the negative and neutral buttons both dismiss with false.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;
import android.view.View;

import mortar.PopupPresenter;

public class SimpleConfirmerPopup extends BasePopup<Boolean> {
    public SimpleConfirmerPopup(Context context) {
        super(context);
    }

    public SimpleConfirmerPopup(View customView) {
        super(customView);
    }

    @Override
    public void onPositiveClick(PopupPresenter presenter) {
        presenter.onDismissed(true);
    }

    @Override
    public void onNegativeClick(PopupPresenter presenter) {
        presenter.onDismissed(false);
    }

    @Override
    public void onNeutralClick(PopupPresenter presenter) {
        // Neutral counts as a refusal, the same as negative.
        presenter.onDismissed(false);
    }
}
