/*
 * Binds OnboardingCallView's number field and OK button from a source view, and clears them again.
 * The constructor looks up both required views and routes clicks to onOkClick. It keeps the button
 * in view2131362599 so unbind can remove the listener. Unbind nulls the stored target first, so a
 * second call throws IllegalStateException.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class OnboardingCallView_ViewBinding implements Unbinder {
    private OnboardingCallView target;

    private View view2131362599;

    public OnboardingCallView_ViewBinding(OnboardingCallView target) {
        this(target, target);
    }

    public OnboardingCallView_ViewBinding(final OnboardingCallView target, View source) {
        this.target = target;

        View view;
        target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onOkClick'");
        view2131362599 = view;
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a fast
        // double tap reaches onOkClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClick();
            }
        });
    }

    @Override
    public void unbind() {
        OnboardingCallView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.phoneNumberView = null;

        view2131362599.setOnClickListener(null);
        view2131362599 = null;
    }
}
