/*
 * Shows a Confirmation as an AlertDialog for a mortar PopupPresenter and hands each button press
 * to an abstract callback, which a subclass turns into a result. The dialog field is the shared
 * state: show sets it, each button and cancel listener and dismiss clear it, and isShowing reports
 * whether it is set. Calling show while a dialog is up logs an error and dismisses the old one
 * before building the new one. The perform*Click methods press buttons on the current dialog and
 * need one to be shown.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.prinelin.dialer.R;

import mortar.Popup;
import mortar.PopupPresenter;

import timber.log.Timber;

public abstract class BasePopup<T> implements Popup<Confirmation, T> {

    /**
     * Used to build the dialog and to resolve the positive button's color.
     */
    private Context context;
    /**
     * The dialog currently shown, or null.
     */
    private AlertDialog dialog;

    public BasePopup(Context context) {
        this.context = context;
    }

    public BasePopup(View view) {
        this(view.getContext());
    }

    @Override
    public Context getContext() {
        return context;
    }

    public abstract void onPositiveClick(PopupPresenter poup);

    public abstract void onNegativeClick(PopupPresenter popup);

    /**
     * Also called when the dialog is cancelled, so a subclass sees cancel and neutral as the same
     * event.
     */
    public abstract void onNeutralClick(PopupPresenter popup);

    @Override
    public void show(Confirmation confirmation, boolean cancelable, PopupPresenter popup) {
        Timber.i(confirmation.title);
        // A second show replaces the first dialog instead of stacking on top of it.
        if (dialog != null) {
            Timber.e(new IllegalStateException(String.format("Already showing: %s, can't show %s", dialog, confirmation.title)));
            dialog.dismiss();
        }

        dialog = new AlertDialog.Builder(context, R.style.ConfirmDialogStyle)
                .setTitle(confirmation.title)
                .setMessage(confirmation.body)
                .setIcon(confirmation.icon)
                .setPositiveButton(confirmation.positiveTitle, (dialogInterface, which) -> {
                    // The field is cleared before the callback runs, so isShowing is already false
                    // and the callback can show another confirmation without reaching the "Already
                    // showing" path.
                    dialog = null;
                    BasePopup.this.onPositiveClick(popup);
                })
                .setNegativeButton(confirmation.negativeTitle, (dialogInterface, which) -> {
                    dialog = null;
                    BasePopup.this.onNegativeClick(popup);
                })
                .setNeutralButton(confirmation.neutralTitle, (dialogInterface, which) -> {
                    dialog = null;
                    BasePopup.this.onNeutralClick(popup);
                })
                .setCancelable(true)
                .setOnCancelListener((dialogInterface) -> {
                    dialog = null;
                    BasePopup.this.onNeutralClick(popup);
                })
                .create();

        // Button views exist only once the dialog is shown, so they are styled in the show
        // listener rather than after create.
        dialog.setOnShowListener(dialogInterface -> {
            if (dialog == null) {
                return;
            }
            TextView positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            TextView negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            TextView neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

            // The positive button text is green by default and switches to the delete color when
            // isDestructive is nonzero; the other buttons keep the theme color and only lose
            // all-caps.
            int colorId = ContextCompat.getColor(getContext(), R.color.gh_green);
            if (confirmation.isDestructive != 0)
                colorId = ContextCompat.getColor(getContext(), R.color.delete_color);

            if (null != positiveButton) {
                positiveButton.setTextColor(colorId);
                positiveButton.setAllCaps(false);
            }

            if (null != negativeButton) {
                negativeButton.setAllCaps(false);
            }

            if (null != neutralButton) {
                neutralButton.setAllCaps(false);
            }

        });

        dialog.show();
    }

    @Override
    public boolean isShowing() {
        return dialog != null;
    }

    @Override
    public void dismiss(boolean getDown) {
        // Needs a current dialog; clearing the field makes isShowing report false.
        dialog.dismiss();
        dialog = null;
    }

    public void performPositiveClick() {
        // Fires the button's listener as if tapped, so the field is cleared and onPositiveClick
        // runs as for a real tap.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    public void performNegativeClick() {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    }

    public void performNeutralClick() {
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    }
}
