/*
 * Fills ForgotUserIdView's message and support views when constructed, sends taps on the support
 * view to usaMessageClick through a debounced listener, and copies the support number string from
 * resources; unbind clears the views and the listener and may run only once.
 */
package com.prinelin.dialer.ui.view.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

/**
 * Binds the message views, the support number string and the support number click of
 * ForgotUserIdView.
 */
public class ForgotUserIdView_ViewBinding implements Unbinder {
    private ForgotUserIdView target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View usaSupportView;

    public ForgotUserIdView_ViewBinding(ForgotUserIdView target) {
        this(target, target);
    }

    /**
     * Throws IllegalStateException if either view id is missing under source.
     */
    public ForgotUserIdView_ViewBinding(final ForgotUserIdView target, View source) {
        this.target = target;

        View view;
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        view = Utils.findRequiredView(source, R.id.usa_support, "field 'usaMessage' and method 'usaMessageClick'");
        target.usaMessage = Utils.castView(view, R.id.usa_support, "field 'usaMessage'", TextView.class);
        usaSupportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.usaMessageClick();
            }
        });

        // Read once from the source's resources; unbind leaves this string on the target.
        target.usaNumber = source.getContext().getResources().getString(R.string.forgot_user_id_message_usa_support_number);
    }

    @Override
    public void unbind() {
        ForgotUserIdView target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;
        target.usaMessage = null;

        usaSupportView.setOnClickListener(null);
        usaSupportView = null;
    }
}
