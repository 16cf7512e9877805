/*
 * Binds the view fields and colour fields of ConversationsListItem from a source view. The
 * constructor looks up every child by id and resolves three colours, and unbind nulls the view
 * references once. A lookup fails with an exception naming the field when an id is missing or the
 * view has the wrong type, so the layout must contain every id listed here.
 */
package com.prinelin.dialer.ui.view.conversations;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class ConversationsListItem_ViewBinding implements Unbinder {
  private ConversationsListItem target;

  public ConversationsListItem_ViewBinding(ConversationsListItem target) {
    // With one argument, the item view itself is the source searched for children.
    this(target, target);
  }

  public ConversationsListItem_ViewBinding(ConversationsListItem target, View source) {
    this.target = target;

    target.readIndicator = Utils.findRequiredView(source, R.id.is_read_indicator, "field 'readIndicator'");
    // findRequiredViewAsType also casts to the given class, so a layout that uses a different
    // widget type for an id fails here.
    target.receivedTime = Utils.findRequiredViewAsType(source, R.id.received_time, "field 'receivedTime'", TextView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
    target.fromCenter = Utils.findRequiredViewAsType(source, R.id.from_center, "field 'fromCenter'", TextView.class);
    target.messageTypeIcon = Utils.findRequiredViewAsType(source, R.id.message_type_icon, "field 'messageTypeIcon'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.swipeCall = Utils.findRequiredViewAsType(source, R.id.swipe_call, "field 'swipeCall'", TextView.class);
    target.swipeArchive = Utils.findRequiredViewAsType(source, R.id.swipe_archive, "field 'swipeArchive'", TextView.class);
    target.swipeAsRead = Utils.findRequiredViewAsType(source, R.id.swipe_as_read, "field 'swipeAsRead'", TextView.class);
    target.swipeMore = Utils.findRequiredViewAsType(source, R.id.swipe_more, "field 'swipeMore'", TextView.class);
    target.swipeDetails = Utils.findRequiredViewAsType(source, R.id.swipe_details, "field 'swipeDetails'", TextView.class);
    target.swipeDelete = Utils.findRequiredViewAsType(source, R.id.swipe_delete, "field 'swipeDelete'", TextView.class);
    target.avatarIcon = Utils.findRequiredViewAsType(source, R.id.avatar_icon, "field 'avatarIcon'", TextView.class);
    target.avatarIcon2 = Utils.findRequiredViewAsType(source, R.id.avatar_icon_2, "field 'avatarIcon2'", ImageView.class);

    Context context = source.getContext();
    // Colours are resolved once from the source context at binding time and do not change later;
    // unbind leaves these int fields as they are.
    target.backgroundUnread = ContextCompat.getColor(context, R.color.background_color_unread);
    target.colorSelected = ContextCompat.getColor(context, R.color.colorSelected);
    target.transparent = ContextCompat.getColor(context, android.R.color.transparent);
  }

  @Override
  public void unbind() {
    ConversationsListItem target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readIndicator = null;
    target.receivedTime = null;
    target.from = null;
    target.fromCenter = null;
    target.messageTypeIcon = null;
    target.message = null;
    target.swipeCall = null;
    target.swipeArchive = null;
    target.swipeAsRead = null;
    target.swipeMore = null;
    target.swipeDetails = null;
    target.swipeDelete = null;
    target.avatarIcon = null;
    target.avatarIcon2 = null;
  }
}
