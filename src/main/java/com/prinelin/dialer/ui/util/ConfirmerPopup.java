/*
 * A BasePopup that reports each button press to the presenter as a PopupResult through
 * onDismissed. Because the base class sends cancellation to onNeutralClick, a cancelled dialog
 * also yields NEUTRAL.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;

import mortar.PopupPresenter;

public class ConfirmerPopup extends BasePopup<ConfirmerPopup.PopupResult> {

    public ConfirmerPopup(Context context) {
        super(context);
    }

    @Override
    public void onPositiveClick(PopupPresenter poup) {
        poup.onDismissed(PopupResult.POSITIVE);
    }

    @Override
    public void onNegativeClick(PopupPresenter popup) {
        popup.onDismissed(PopupResult.NEGATIVE);
    }

    @Override
    public void onNeutralClick(PopupPresenter popup) {
        popup.onDismissed(PopupResult.NEUTRAL);
    }

    /**
     * The values reported through onDismissed, one per dialog button.
     */
    public enum PopupResult {
        POSITIVE, NEUTRAL, NEGATIVE
    }
}
