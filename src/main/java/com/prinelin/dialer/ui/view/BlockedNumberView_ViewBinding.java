/*
 * Finds a BlockedNumberView's description text, list and empty view by id, and nulls them on
 * unbind.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class BlockedNumberView_ViewBinding implements Unbinder {
  private BlockedNumberView target;

  public BlockedNumberView_ViewBinding(BlockedNumberView target) {
    // Uses the view itself as the tree to search.
    this(target, target);
  }

  public BlockedNumberView_ViewBinding(BlockedNumberView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing, and the first two
    // also throw if the view has another type.
    target.listTopDescView = Utils.findRequiredViewAsType(source, R.id.list_top_desc, "field 'listTopDescView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    BlockedNumberView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listTopDescView = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
