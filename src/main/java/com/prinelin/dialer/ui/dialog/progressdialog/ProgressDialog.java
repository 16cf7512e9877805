/*
 * Shows a ProgressBar as the whole content of a dialog that cannot be cancelled, on a transparent
 * window background. DialogManager keeps one such dialog per manager, creating it on the first
 * show and reusing it afterwards. Repeated show calls therefore never stack dialogs, and hide does
 * nothing when no dialog is showing.
 */
package com.prinelin.dialer.ui.dialog.progressdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

/** A modal spinner over the screen while work goes on; back does not close it. */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
        // getWindow() can return null, and then the default background stays.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Shows one progress dialog at a time. */
    public static class DialogManager {
        private final Context context;
        private ProgressDialog dialog;

        public DialogManager(Context context) {
            this.context = context;
        }

        public void show() {
            // Created lazily with the manager's context, and kept after hide so a later show
            // reuses it.
            if (dialog == null) {
                dialog = new ProgressDialog(context);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        public void hide() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
