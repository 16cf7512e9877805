/*
 * Looks up LicenseView's text view by id, searching the view itself when given only the target,
 * and clears it on unbind.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

/**
 * Binds the licence text view of LicenseView.
 */
public class LicenseView_ViewBinding implements Unbinder {
    private LicenseView target;

    public LicenseView_ViewBinding(LicenseView target) {
        this(target, target);
    }

    public LicenseView_ViewBinding(LicenseView target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        LicenseView target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
    }
}
