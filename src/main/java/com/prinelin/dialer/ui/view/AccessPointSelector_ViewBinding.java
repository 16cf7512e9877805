/*
 * Connects an AccessPointSelector's text and spinner fields to views found by id, and clears them
 * again on unbind.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class AccessPointSelector_ViewBinding implements Unbinder {
  private AccessPointSelector target;

  public AccessPointSelector_ViewBinding(AccessPointSelector target) {
    // Uses the selector itself as the view tree to search.
    this(target, target);
  }

  public AccessPointSelector_ViewBinding(AccessPointSelector target, View source) {
    this.target = target;

    // The text field comes from the platform text1 id, and a missing or mistyped view throws an
    // exception naming the field.
    target.spinnerOneItem = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'spinnerOneItem'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_nav, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    AccessPointSelector target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerOneItem = null;
    target.spinner = null;
  }
}
