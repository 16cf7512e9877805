/*
 * Answers swipes the listener did not take by showing a dialog, and routes the user's choice to a
 * DialogListener together with the swipe direction. The inherited isValid flag selects between a
 * plain notice and a two-button confirm dialog. An atomic flag stops a second dialog from opening
 * while one is showing.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.pager;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.prinelin.dialer.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class DialogSwipeHandler extends BaseSwipeHandler {

    private final Context activity;
    private final DialogListener dialogListener;
    /**
     * Set when a dialog is shown and cleared by its dismiss listener, so swipes made while a
     * dialog is open add no second one.
     */
    private final AtomicBoolean swipeAlertShowed = new AtomicBoolean(false);

    public DialogSwipeHandler(AppCompatActivity activity, DialogListener dialogListener) {
        super(activity);
        this.activity = activity;
        this.dialogListener = dialogListener;
    }

    @Override
    public boolean onHorizontalSwiped(SwipeDirection direction) {
        // Returns false when the base listener handled the swipe, and true otherwise, whether or
        // not a dialog was shown.
        if (!super.onHorizontalSwiped(direction)) {
            if (!swipeAlertShowed.get()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme_DialogStyle_InstantResponse)
                        .setOnDismissListener(dialog -> swipeAlertShowed.set(false));

                // The notice has only a positive button with no action and stays cancelable.
                if (!isValid) {
                    swipeAlertShowed.set(true);
                    builder.setPositiveButton(R.string.instant_response_welcome_swipe_alert_invalid_positive_button, null);
                    builder.setTitle(R.string.instant_response_welcome_swipe_alert_title);
                    builder.setMessage(R.string.instant_response_welcome_swipe_alert_invalid_message);
                    builder.show();
                } else {
                    swipeAlertShowed.set(true);
                    builder.setPositiveButton(R.string.instant_response_welcome_swipe_alert_positive_button, (d, i) ->
                            dialogListener.onPositiveButtonPressed(direction)
                    );
                    builder.setNegativeButton(R.string.instant_response_welcome_swipe_alert_negative_button, (d, i) ->
                            dialogListener.onNegativeButtonPressed()
                    );
                    // Not cancelable, so this dialog closes only through one of its two buttons,
                    // and each button reaches the listener.
                    builder.setCancelable(false);
                    builder.setTitle(R.string.instant_response_welcome_swipe_alert_title);
                    builder.setMessage(R.string.instant_response_welcome_swipe_alert_message);
                    builder.show();
                }
            }
            return true;
        }
        return false;
    }

    public interface DialogListener {
        void onNegativeButtonPressed();

        void onPositiveButtonPressed(SwipeDirection direction);
    }
}
