/*
 * Fills InterceptCallView's listView from the R.id.listView child of a source view, which defaults
 * to the target itself, and clears the field again on unbind.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class InterceptCallView_ViewBinding implements Unbinder {
  private InterceptCallView target;

  public InterceptCallView_ViewBinding(InterceptCallView target) {
    this(target, target);
  }

  public InterceptCallView_ViewBinding(InterceptCallView target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    InterceptCallView target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
