/*
 * Shows a dialog stating a monthly price and passes the user's accept or cancel taps to listeners
 * set through the binder interface. show builds the fragment, stores the price in a field and
 * displays it. onCreateView then inflates the data-binding layout, and onResume pushes the price,
 * a cleared loading flag and both listeners into the binding. Listeners set after onResume reach
 * the binding only on the next onResume. setLoading writes straight to the binding, so it needs
 * onCreateView to have run.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.prinelin.dialer.R;
import com.prinelin.dialer.util.Formatters;

public class MonthlyBillDialogFragment extends DialogFragment implements MonthlyBillDialogBinder {

    public static final String TAG = "MonthlyBillDialogFragment";

    private int monthlyPrice;
    private OnAcceptClickListener acceptClickListener;
    private OnCancelClickListener cancelClickListener;
    private MonthlyBillDialogFragmentBinding binding;

    public static MonthlyBillDialogFragment getInstance(int monthlyPrice) {
        MonthlyBillDialogFragment fragment = new MonthlyBillDialogFragment();
        // The price is held in a field, not in the arguments bundle, so it is set only on
        // instances created through this factory.
        fragment.monthlyPrice = monthlyPrice;
        return fragment;
    }

    public static MonthlyBillDialogBinder show(FragmentManager fragmentManager, int monthlyPrice) {
        MonthlyBillDialogFragment fragment = getInstance(monthlyPrice);
        // A theme of zero keeps the default dialog theme for the normal style.
        fragment.setStyle(DialogFragment.STYLE_NORMAL, 0);
        fragment.show(fragmentManager, TAG);
        return fragment;
    }

    /**
     * Fills the text view with the localized message, inserting the price as formatted by
     * Formatters.
     */
    public static void setMessageAdapter(TextView textView, int monthlyPrice) {
        textView.setText(textView.getContext().getString(R.string.texting_monthly_bill_dialog_message, Formatters.formatPrice(monthlyPrice)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_texting_monthly_bill, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the dialog as wide as the screen and as tall as its content, with a transparent
        // window background.
        getDialog().getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow()
                .setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        binding.setPrice(monthlyPrice);
        // Every resume resets the loading state to false, even if setLoading(true) was called
        // before.
        binding.setLoading(false);
        binding.setAcceptClickListener(acceptClickListener);
        binding.setCancelClickListener(cancelClickListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy, the fragment keeps no reference to the caller's listeners.
        acceptClickListener = null;
        cancelClickListener = null;
    }

    @Override
    public MonthlyBillDialogBinder setLoading(boolean isLoading) {
        binding.setLoading(isLoading);
        return this;
    }

    @Override
    public MonthlyBillDialogBinder closeDialog() {
        // Dismisses through the dialog object, which getDialog returns only once the dialog has
        // been created.
        getDialog().dismiss();
        return this;
    }

    @Override
    public MonthlyBillDialogBinder setOnAcceptClickListener(OnAcceptClickListener clickListener) {
        acceptClickListener = clickListener;
        return this;
    }

    @Override
    public MonthlyBillDialogBinder setOnCancelClickListener(OnCancelClickListener clickListener) {
        cancelClickListener = clickListener;
        return this;
    }
}
