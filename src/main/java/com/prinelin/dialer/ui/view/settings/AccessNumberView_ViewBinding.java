/*
 * Binds AccessNumberView: the list, the label and the switch go into the target's fields, the
 * plus-one row gets a debounced click handler that calls rowClicked(), and the plus_one_us string
 * is read from resources into plusOneUS. unbind() nulls the view fields, detaches the row's click
 * listener and throws if called twice. It leaves plusOneUS set, because it is a string rather than
 * a view.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class AccessNumberView_ViewBinding implements Unbinder {
  private AccessNumberView target;

  private View plusOneRowView;

  public AccessNumberView_ViewBinding(AccessNumberView target) {
    this(target, target);
  }

  public AccessNumberView_ViewBinding(final AccessNumberView target, View source) {
    this.target = target;

    target.accessNumberList = Utils.findRequiredViewAsType(source, R.id.access_number_list, "field 'accessNumberList'", ListView.class);
    target.plusOne = Utils.findRequiredViewAsType(source, R.id.plus_one, "field 'plusOne'", TextView.class);
    target.plusOneSwitch = Utils.findRequiredViewAsType(source, R.id.plus_one_switch_button, "field 'plusOneSwitch'", SwitchCompat.class);
    View view;
    // The row has no field on the target; it is found only to receive clicks, and the lookup
    // throws if plus_one_row is missing.
    view = Utils.findRequiredView(source, R.id.plus_one_row, "method 'rowClicked'");
    plusOneRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rowClicked();
      }
    });
    // The string is resolved once here through the source view's context, so the value does not
    // change while the binding lasts.
    Context context = source.getContext();
    target.plusOneUS = context.getResources().getString(R.string.plus_one_us);
  }

  @Override
  public void unbind() {
    AccessNumberView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind() throws instead of clearing the fields twice.
    this.target = null;

    target.accessNumberList = null;
    target.plusOne = null;
    target.plusOneSwitch = null;

    // The listener is detached because the row view may outlive the binding.
    plusOneRowView.setOnClickListener(null);
    plusOneRowView = null;
  }
}
