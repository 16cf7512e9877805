/*
 * Connects AutoreplyView's fields and handlers to views found by id under a source view. The
 * constructor looks up each required view, assigns it to the target's field, and attaches click,
 * checked-change, text and touch listeners that call the target's annotated methods. Each view
 * that gets a listener is also kept in a field here, together with the text watcher, so that
 * unbind can detach exactly those listeners. unbind also nulls the target's view fields and may
 * succeed only once.
 */
package com.prinelin.dialer.ui.view;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class AutoreplyView_ViewBinding implements Unbinder {
    private AutoreplyView target;

    private View view2131755472;
    private View view2131755480;
    private TextWatcher view2131755471TextWatcher;
    private View view2131755471;
    private View view2131755476;
    private View view2131755212;

    /**
     * With one argument the view is its own source, so the ids are looked up in its own inflated
     * children.
     */
    public AutoreplyView_ViewBinding(AutoreplyView target) {
        this(target, target);
    }

    /**
     * The lint check is suppressed for the touch listener set on the scroll view below.
     */
    @SuppressLint("ClickableViewAccessibility")
    public AutoreplyView_ViewBinding(final AutoreplyView target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup throw, and the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.rl_settings_autoreply_saveButton, "field 'saveButton' and method 'saveAutoreplyButtonClicked'");
        // The cast is checked against Button, and a wrong type reports the field name.
        target.saveButton = Utils.castView(view, R.id.rl_settings_autoreply_saveButton, "field 'saveButton'", Button.class);
        view2131755472 = view;
        // The debouncing listener drops taps that arrive before the previous one has been
        // processed, so a quick double tap runs save once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveAutoreplyButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auto_reply_switch, "field 'autoreplySwitch' and method 'onToggleAutoreplySwitch'");
        target.autoreplySwitch = Utils.castView(view, R.id.tv_auto_reply_switch, "field 'autoreplySwitch'", Switch.class);
        view2131755480 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // The new checked state is dropped; the handler reads the switch itself. The
                // listener also fires on programmatic setChecked calls.
                target.onToggleAutoreplySwitch();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_settings_autoreply_text_input, "field 'editView' and method 'OnEditViewTextChange'");
        target.editView = Utils.castView(view, R.id.rl_settings_autoreply_text_input, "field 'editView'", TextView.class);
        view2131755471 = view;
        // The watcher is kept so unbind can remove this exact instance. Only onTextChanged is
        // forwarded, and it fires for setText as well as for typing.
        view2131755471TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.OnEditViewTextChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131755471TextWatcher);
        // inputLayout is a plain View, so no cast is needed.
        target.inputLayout = Utils.findRequiredView(source, R.id.rl_settings_autoreply_input_section, "field 'inputLayout'");
        target.savedLabel = Utils.findRequiredViewAsType(source, R.id.rl_settings_autoreply_input_saved_label, "field 'savedLabel'", TextView.class);
        target.wordCountLabel = Utils.findRequiredViewAsType(source, R.id.rl_settings_autoreply_input_wordcount, "field 'wordCountLabel'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.autoreply_view_layout, "field 'layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.auto_reply_scroll_view, "field 'scrollView' and method 'onTouch'");
        target.scrollView = Utils.castView(view, R.id.auto_reply_scroll_view, "field 'scrollView'", ScrollView.class);
        view2131755212 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // The handler returns false, so the scroll view still gets the touch and can
                // scroll.
                return target.onTouch();
            }
        });
        target.autorep_status = Utils.findRequiredViewAsType(source, R.id.tv_auto_reply_status_label, "field 'autorep_status'", TextView.class);
        // The feedback button has a handler but no field, so it is only kept here for unbind.
        view = Utils.findRequiredView(source, R.id.rl_settings_autoreply_sendfeedback, "method 'onSendFeebackButton'");
        view2131755476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendFeebackButton();
            }
        });
    }

    @Override
    public void unbind() {
        AutoreplyView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so a later unbind hits the check above.
        this.target = null;

        target.saveButton = null;
        target.autoreplySwitch = null;
        target.editView = null;
        target.inputLayout = null;
        target.savedLabel = null;
        target.wordCountLabel = null;
        target.layout = null;
        target.scrollView = null;
        target.autorep_status = null;

        // Removing each listener stops the views from calling into a target whose fields are now
        // null.
        view2131755472.setOnClickListener(null);
        view2131755472 = null;
        ((CompoundButton) view2131755480).setOnCheckedChangeListener(null);
        view2131755480 = null;
        ((TextView) view2131755471).removeTextChangedListener(view2131755471TextWatcher);
        // The watcher is removed before its reference is dropped; without it
        // removeTextChangedListener could not find this instance.
        view2131755471TextWatcher = null;
        view2131755471 = null;
        view2131755212.setOnTouchListener(null);
        view2131755212 = null;
        view2131755476.setOnClickListener(null);
        view2131755476 = null;
    }
}
