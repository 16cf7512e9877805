/*
 * Lets a caller drive the monthly bill dialog: toggle loading, close it and receive accept or
 * cancel taps. Each method returns the binder so calls can be chained.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers;

public interface MonthlyBillDialogBinder {

    interface OnAcceptClickListener {
        void onAccept();
    }

    interface OnCancelClickListener {
        void onCancel();
    }

    MonthlyBillDialogBinder setLoading(boolean isLoading);

    MonthlyBillDialogBinder closeDialog();

    MonthlyBillDialogBinder setOnAcceptClickListener(OnAcceptClickListener clickListener);

    MonthlyBillDialogBinder setOnCancelClickListener(OnCancelClickListener clickListener);
}
