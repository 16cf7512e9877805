/*
 * Connects a chip row holder to its views: the constructor finds the name text and the remove
 * button in the given row view and stores them in the holder. unbind clears both fields and the
 * stored target, so a second unbind throws.
 */
package com.prinelin.dialer.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class ContactsChipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactsChipAdapter.ViewHolder target;

  public ContactsChipAdapter$ViewHolder_ViewBinding(ContactsChipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup fail, and the quoted field name
    // appears in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.remove_button, "field 'buttonClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ContactsChipAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.buttonClose = null;
  }
}
