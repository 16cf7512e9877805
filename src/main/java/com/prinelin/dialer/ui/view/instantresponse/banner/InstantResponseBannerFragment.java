/*
 * Shows a banner as a full-width dialog with an activate button and a close control, and reports
 * which one the user chose. Callers create it with show and then register up to three listeners on
 * the returned instance. The layout reaches handleButtonClick and handleCloseClick through the
 * observer set in onViewCreated. Each handler runs its listener, dismisses the dialog and forgets
 * the listener. Any dismissal also runs the dismiss listener once.
 */
package com.prinelin.dialer.ui.view.instantresponse.banner;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.prinelin.dialer.R;

public class InstantResponseBannerFragment extends DialogFragment {
    public static final String TAG = "InstantResponseBannerFragment";

    private InstantResponseBannerFragmentBinding binding;

    private OnActivateClickListener onActivateClickListener;
    private OnDismissListener onDismissListener;
    private OnCloseListener onCloseListener;

    /**
     * Each call builds a new instance and adds it under TAG to the given manager, so listeners
     * must be set on the returned object.
     */
    public static InstantResponseBannerFragment show(FragmentManager fm) {
        InstantResponseBannerFragment dialog = getInstance();
        dialog.show(fm, TAG);
        dialog.setStyle(STYLE_NORMAL, 0);
        return dialog;
    }

    private static InstantResponseBannerFragment getInstance() {
        return new InstantResponseBannerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instant_response_banner, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering this fragment as the observer is what lets the layout's click handlers reach
        // the two handle methods below.
        binding.setObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog already exists here, so its window is sized to full width and content height
        // over a transparent background. This repeats on every resume.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow()
                .setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        getDialog().setOnDismissListener(this::onDialogDismissed);
    }

    public void setOnActivateClickListener(OnActivateClickListener onActivateClickListener) {
        this.onActivateClickListener = onActivateClickListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    /**
     * This replaces the fragment's own dismiss listener, so it removes the fragment itself, with or
     * without a listener; the listener is cleared afterwards so a repeat dismiss event does not
     * call it again.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
            onDismissListener = null;
        }
        dismiss();
    }

    /**
     * Does nothing when no activate listener is set, including after a first click has cleared it,
     * so repeated taps call it once. Dismissing also fires the dialog dismiss listener installed
     * in onResume.
     */
    public void handleButtonClick() {
        if (onActivateClickListener != null) {
            onActivateClickListener.onActivateClick();
            dismiss();
            onActivateClickListener = null;
        }
    }

    public void handleCloseClick() {
        if (onCloseListener != null) {
            onCloseListener.onClose();
            dismiss();
            onCloseListener = null;
        }
    }

    public interface OnActivateClickListener {
        void onActivateClick();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnCloseListener {
        void onClose();
    }
}
