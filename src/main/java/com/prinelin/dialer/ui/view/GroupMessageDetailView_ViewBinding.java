/*
 * Binds GroupMessageDetailView's list field to the group members RecyclerView and clears it on
 * unbind, throwing if unbind has already run.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class GroupMessageDetailView_ViewBinding implements Unbinder {
  private GroupMessageDetailView target;

  public GroupMessageDetailView_ViewBinding(GroupMessageDetailView target) {
    this(target, target);
  }

  public GroupMessageDetailView_ViewBinding(GroupMessageDetailView target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.group_members_list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupMessageDetailView target = this.target;
    // The target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
