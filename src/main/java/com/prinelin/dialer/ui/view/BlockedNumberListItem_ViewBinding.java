/*
 * Finds a BlockedNumberListItem's number text and delete icon by id, and nulls both on unbind.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class BlockedNumberListItem_ViewBinding implements Unbinder {
  private BlockedNumberListItem target;

  public BlockedNumberListItem_ViewBinding(BlockedNumberListItem target) {
    // Searches the row's own children.
    this(target, target);
  }

  public BlockedNumberListItem_ViewBinding(BlockedNumberListItem target, View source) {
    this.target = target;

    // Throws an exception naming the field if an id is missing or the view has another type.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlockedNumberListItem target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.delete = null;
  }
}
