/*
 * Binds a ConversationFilterView to its layout: the constructor fills the target's fields with the
 * checkboxes, warning block, message row and reset button found by id, and attaches click handlers
 * that call resetFilters and applyFilters on the target. unbind may run only once; it nulls those
 * fields and removes both handlers.
 */
package com.prinelin.dialer.ui.view.conversations;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public final class ConversationFilterView_ViewBinding implements Unbinder {
    private ConversationFilterView target;

    private View view7f0a00b8;

    private View view7f0a00b5;

    /**
     * Looks views up under the target itself, which must already hold the inflated layout.
     */
    public ConversationFilterView_ViewBinding(ConversationFilterView target) {
        this(target, target);
    }

    public ConversationFilterView_ViewBinding(final ConversationFilterView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // type, leaving any fields set before it in place.
        target.smsCheckbox = Utils.findRequiredViewAsType(source, R.id.sms_checkbox, "field 'smsCheckbox'", CheckBox.class);
        target.voicemailCheckbox = Utils.findRequiredViewAsType(source, R.id.voicemail_checkbox, "field 'voicemailCheckbox'", CheckBox.class);
        target.callsCheckbox = Utils.findRequiredViewAsType(source, R.id.calls_checkbox, "field 'callsCheckbox'", CheckBox.class);
        target.faxCheckbox = Utils.findRequiredViewAsType(source, R.id.fax_checkbox, "field 'faxCheckbox'", CheckBox.class);
        target.smsWarning = Utils.findRequiredViewAsType(source, R.id.sms_warning, "field 'smsWarning'", ConstraintLayout.class);
        target.warningText = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'warningText'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", LinearLayout.class);
        target.messageTextBox = Utils.findRequiredViewAsType(source, R.id.message_text_box, "field 'messageTextBox'", TextView.class);
        target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", ImageView.class);
        // btn_reset_filters is both a field and a click target, so the view is also kept in
        // view7f0a00b8 for unbind.
        view = Utils.findRequiredView(source, R.id.btn_reset_filters, "field 'resetFilters' and method 'resetFilters'");
        target.resetFilters = Utils.castView(view, R.id.btn_reset_filters, "field 'resetFilters'", Button.class);
        view7f0a00b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetFilters();
            }
        });
        // btn_apply_filters has no field on the target; view7f0a00b5 is its only reference here,
        // kept so its handler can be removed.
        view = Utils.findRequiredView(source, R.id.btn_apply_filters, "method 'applyFilters'");
        view7f0a00b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applyFilters();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing this.target first makes any later unbind call throw instead of running twice.
        ConversationFilterView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.smsCheckbox = null;
        target.voicemailCheckbox = null;
        target.callsCheckbox = null;
        target.faxCheckbox = null;
        target.smsWarning = null;
        target.warningText = null;
        target.message = null;
        target.messageTextBox = null;
        target.messageIcon = null;
        target.resetFilters = null;

        // Removing the click handlers stops the buttons from calling resetFilters or applyFilters
        // on a target whose fields are now null.
        view7f0a00b8.setOnClickListener(null);
        view7f0a00b8 = null;
        view7f0a00b5.setOnClickListener(null);
        view7f0a00b5 = null;
    }
}
