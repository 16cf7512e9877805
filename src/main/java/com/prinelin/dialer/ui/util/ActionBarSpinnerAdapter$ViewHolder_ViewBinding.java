/*
 * ButterKnife binding for ActionBarSpinnerAdapter.ViewHolder: the constructor finds the row's
 * text1 view and assigns it, and unbind clears it.
 */
package com.prinelin.dialer.ui.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActionBarSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActionBarSpinnerAdapter.ViewHolder target;

  public ActionBarSpinnerAdapter$ViewHolder_ViewBinding(ActionBarSpinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no android.R.id.text1 view or that view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionBarSpinnerAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
