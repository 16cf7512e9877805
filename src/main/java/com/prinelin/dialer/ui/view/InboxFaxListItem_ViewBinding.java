/*
 * Wires one fax row. The base binding fills the shared swipe-more field first. This constructor
 * then looks up the row's nine views by id and resolves three colours from the source view's
 * context. unbind clears those nine fields and then hands over to the base. A missing id, or a
 * view of the wrong type, makes the constructor throw IllegalStateException naming the field.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.prinelin.dialer.R;

/**
 * Binds the views and colours of one fax row to InboxFaxListItem's fields.
 */
public class InboxFaxListItem_ViewBinding extends InboxListItem_ViewBinding {
  /**
   * Kept apart from the base binding's own reference, so each level's unbind checks and clears
   * only its own fields.
   */
  private InboxFaxListItem target;

  public InboxFaxListItem_ViewBinding(InboxFaxListItem target) {
    this(target, target);
  }

  public InboxFaxListItem_ViewBinding(InboxFaxListItem target, View source) {
    super(target, source);

    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
    target.receivedTime = Utils.findRequiredViewAsType(source, R.id.received_time, "field 'receivedTime'", TextView.class);
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.readIndicatorIcon = Utils.findRequiredViewAsType(source, R.id.dot_icon, "field 'readIndicatorIcon'", ImageView.class);
    target.swipeCall = Utils.findRequiredViewAsType(source, R.id.swipe_call, "field 'swipeCall'", TextView.class);
    target.swipeDelete = Utils.findRequiredViewAsType(source, R.id.swipe_delete, "field 'swipeDelete'", TextView.class);
    // Looks up swipe_more a second time, so swipeShowMore and the base class's swipeMore hold the
    // same view.
    target.swipeShowMore = Utils.findRequiredViewAsType(source, R.id.swipe_more, "field 'swipeShowMore'", TextView.class);
    target.extensionInfo = Utils.findRequiredViewAsType(source, R.id.extension_info, "field 'extensionInfo'", TextView.class);

    // The colours are resolved once, as ints, with the theme of the source's context at bind time;
    // unbind leaves them set.
    Context context = source.getContext();
    target.backgroundUnread = ContextCompat.getColor(context, R.color.background_color_unread);
    target.unreadGray = ContextCompat.getColor(context, R.color.inbox_unread);
    target.accentGrey = ContextCompat.getColor(context, R.color.colorAccentGrey);
  }

  @Override
  public void unbind() {
    InboxFaxListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.from = null;
    target.receivedTime = null;
    target.layout = null;
    target.readIndicatorIcon = null;
    target.swipeCall = null;
    target.swipeDelete = null;
    target.swipeShowMore = null;
    target.extensionInfo = null;

    super.unbind();
  }
}
