/*
 * Binds the recycler view inside a SyncSettingsView layout to its field and clears that field
 * again on unbind. The one-argument constructor uses the target itself as the root to search.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class SyncSettingsView_ViewBinding implements Unbinder {
  private SyncSettingsView target;

  @UiThread
  public SyncSettingsView_ViewBinding(SyncSettingsView target) {
    this(target, target);
  }

  @UiThread
  public SyncSettingsView_ViewBinding(SyncSettingsView target, View source) {
    this.target = target;

    // Butterknife throws here, naming the field, if the id is missing from the layout or the view
    // is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncSettingsView target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
