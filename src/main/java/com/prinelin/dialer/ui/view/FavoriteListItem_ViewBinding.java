/*
 * Binds a FavoriteListItem's view fields to children of a source view and clears them again. The
 * constructor looks up each id once and stores the result on the target. unbind nulls the same
 * fields and may run only once, because it drops its reference to the target on the first call.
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

public final class FavoriteListItem_ViewBinding implements Unbinder {
  private FavoriteListItem target;

  /**
   * Uses the item itself as the view to search, for when the item is its own layout root.
   */
  public FavoriteListItem_ViewBinding(FavoriteListItem target) {
    this(target, target);
  }

  /**
   * Every lookup is optional, so a layout lacking an id leaves that field null rather than
   * failing; contactSecondTitleHolder is read from the contact_phone id.
   */
  public FavoriteListItem_ViewBinding(FavoriteListItem target, View source) {
    this.target = target;

    target.sectionLetter = Utils.findOptionalViewAsType(source, R.id.section_letter, "field 'sectionLetter'", TextView.class);
    target.contactPicture = Utils.findOptionalViewAsType(source, R.id.contact_picture, "field 'contactPicture'", TextView.class);
    target.contactImage = Utils.findOptionalViewAsType(source, R.id.contact_image, "field 'contactImage'", ImageView.class);
    target.contactName = Utils.findOptionalViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.contactSecondTitleHolder = Utils.findOptionalViewAsType(source, R.id.contact_phone, "field 'contactSecondTitleHolder'", TextView.class);
    // deleteButton and dragHandle skip the type check and take whatever view findViewById returns,
    // or null.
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
    FavoriteListItem target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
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
