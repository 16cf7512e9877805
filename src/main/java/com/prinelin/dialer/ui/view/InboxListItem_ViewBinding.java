package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

/**
 * Binds the swipe action every inbox row has to InboxListItem's field; the rows' own bindings
 * extend this one.
 */
public class InboxListItem_ViewBinding implements Unbinder {
  private InboxListItem target;

  public InboxListItem_ViewBinding(InboxListItem target) {
    // The row view itself is the root searched for its children.
    this(target, target);
  }

  public InboxListItem_ViewBinding(InboxListItem target, View source) {
    this.target = target;

    // This throws if the subclass layout has no swipe_more or it is not a TextView. Every row
    // layout must therefore include it.
    target.swipeMore = Utils.findRequiredViewAsType(source, R.id.swipe_more, "field 'swipeMore'", TextView.class);
  }

  @Override
  public void unbind() {
    InboxListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMore = null;
  }
}
