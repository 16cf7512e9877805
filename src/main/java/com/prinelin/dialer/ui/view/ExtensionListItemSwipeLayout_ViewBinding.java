/*
 * Fills the child-view fields of an ExtensionListItemSwipeLayout from whatever layout it holds,
 * treating every child as optional, so a missing id leaves its field null instead of failing. No
 * listeners are attached, so unbind only nulls the fields and marks the binding cleared, and a
 * second unbind throws. Code reading these fields has to allow for null, since a layout may omit
 * any of these ids.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public final class ExtensionListItemSwipeLayout_ViewBinding implements Unbinder {
  private ExtensionListItemSwipeLayout target;

  public ExtensionListItemSwipeLayout_ViewBinding(ExtensionListItemSwipeLayout target) {
    this(target, target);
  }

  public ExtensionListItemSwipeLayout_ViewBinding(ExtensionListItemSwipeLayout target,
      View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent but throws IllegalStateException
    // when a view with that id has a different type.
    target.sectionLetter = Utils.findOptionalViewAsType(source, R.id.section_letter, "field 'sectionLetter'", TextView.class);
    target.contactPicture = Utils.findOptionalViewAsType(source, R.id.contact_picture, "field 'contactPicture'", TextView.class);
    target.contactImage = Utils.findOptionalViewAsType(source, R.id.contact_image, "field 'contactImage'", ImageView.class);
    target.contactName = Utils.findOptionalViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.contactSecondTitleHolder = Utils.findOptionalViewAsType(source, R.id.contact_phone, "field 'contactSecondTitleHolder'", TextView.class);
    // deleteButton and dragHandle use plain findViewById, so they get no type check and no
    // descriptive error; they are null when the id is absent.
    target.deleteButton = source.findViewById(R.id.delete_button);
    target.dragHandle = source.findViewById(R.id.drag_handle);
    target.swipeDelete = Utils.findOptionalViewAsType(source, R.id.swipe_delete, "field 'swipeDelete'", ImageView.class);
    target.sectionSpacing = Utils.findOptionalViewAsType(source, R.id.section_spacing, "field 'sectionSpacing'", LinearLayout.class);
    target.sectionLetterContainer = Utils.findOptionalViewAsType(source, R.id.section_letter_container, "field 'sectionLetterContainer'", LinearLayout.class);
    target.imageContainer = Utils.findOptionalViewAsType(source, R.id.container_image, "field 'imageContainer'", LinearLayout.class);
    target.callButton = Utils.findOptionalViewAsType(source, R.id.call_button, "field 'callButton'", Button.class);
    target.messageButton = Utils.findOptionalViewAsType(source, R.id.message_button, "field 'messageButton'", Button.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing this.target before nulling the fields makes any
    // repeated call throw.
    ExtensionListItemSwipeLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionLetter = null;
    target.contactPicture = null;
    target.contactImage = null;
    target.contactName = null;
    target.contactSecondTitleHolder = null;
    target.deleteButton = null;
    target.dragHandle = null;
    target.swipeDelete = null;
    target.sectionSpacing = null;
    target.sectionLetterContainer = null;
    target.imageContainer = null;
    target.callButton = null;
    target.messageButton = null;
  }
}
