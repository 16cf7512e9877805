/*
 * Connects a keypad button holder to the label and subtext views found in the button view. unbind
 * nulls both fields and the stored target, and calling it twice throws IllegalStateException.
 */
package com.prinelin.dialer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public final class GridDialerButtonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridDialerButtonAdapter.ViewHolder target;

  public GridDialerButtonAdapter$ViewHolder_ViewBinding(GridDialerButtonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dialerLabel = Utils.findRequiredViewAsType(source, R.id.tv_keypad_label, "field 'dialerLabel'", TextView.class);
    target.dialerSubtext = Utils.findRequiredViewAsType(source, R.id.tv_keypad_subtext, "field 'dialerSubtext'", TextView.class);
  }

  @Override
  public void unbind() {
    GridDialerButtonAdapter.ViewHolder target = this.target;
    // A null target here means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialerLabel = null;
    target.dialerSubtext = null;
  }
}
