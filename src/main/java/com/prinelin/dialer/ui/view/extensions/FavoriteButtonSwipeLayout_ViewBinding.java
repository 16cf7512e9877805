/*
 * Attaches a FavoriteButtonSwipeLayout's picture, image and name views through ButterKnife, then
 * detaches them. The constructor finds each view by id and stores it in the layout's fields.
 * unbind clears those fields and the held target.
 */
package com.prinelin.dialer.ui.view.extensions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public final class FavoriteButtonSwipeLayout_ViewBinding implements Unbinder {
  private FavoriteButtonSwipeLayout target;

  public FavoriteButtonSwipeLayout_ViewBinding(FavoriteButtonSwipeLayout target) {
    // The layout is also the view searched, so the lookups run over its own children.
    this(target, target);
  }

  public FavoriteButtonSwipeLayout_ViewBinding(FavoriteButtonSwipeLayout target, View source) {
    this.target = target;

    // Optional lookups leave a field null when this id is missing, instead of failing.
    target.contactPicture = Utils.findOptionalViewAsType(source, R.id.contact_picture, "field 'contactPicture'", TextView.class);
    target.contactImage = Utils.findOptionalViewAsType(source, R.id.contact_image, "field 'contactImage'", ImageView.class);
    target.contactName = Utils.findOptionalViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteButtonSwipeLayout target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactPicture = null;
    target.contactImage = null;
    target.contactName = null;
  }
}
