/*
 * Binds the recyclerView field of SetupExtensionView to its layout view on construction and nulls
 * it on unbind, which throws if called a second time.
 */
package com.prinelin.dialer.ui.view.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class SetupExtensionView_ViewBinding implements Unbinder {
  private SetupExtensionView target;

  public SetupExtensionView_ViewBinding(SetupExtensionView target) {
    this(target, target);
  }

  public SetupExtensionView_ViewBinding(SetupExtensionView target, View source) {
    this.target = target;

    // Fails with the field description if recycler_view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SetupExtensionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
