/*
 * Binds TextsListItem's annotated views and colors from a source view, and clears them again on
 * unbind. The constructor looks up each view by id and fails if a required view is absent or of
 * the wrong type. It then resolves the three colors once from the source's context. unbind may run
 * only once: it nulls the view fields and leaves the color ints in place, and a second call
 * throws.
 */
package com.prinelin.dialer.ui.view.texts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class TextsListItem_ViewBinding implements Unbinder {
  private TextsListItem target;

  /**
   * Uses the item itself as the source, which matches ButterKnife.bind(this) after the layout has
   * been inflated into it.
   */
  public TextsListItem_ViewBinding(TextsListItem target) {
    this(target, target);
  }

  public TextsListItem_ViewBinding(TextsListItem target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id can't be found.
    target.readIndicator = Utils.findRequiredView(source, R.id.is_read_indicator, "field 'readIndicator'");
    target.receivedTime = Utils.findRequiredViewAsType(source, R.id.received_time, "field 'receivedTime'", TextView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
    target.fromCenter = Utils.findRequiredViewAsType(source, R.id.from_center, "field 'fromCenter'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.swipeCall = Utils.findRequiredViewAsType(source, R.id.swipe_call, "field 'swipeCall'", TextView.class);
    target.swipeArchive = Utils.findRequiredViewAsType(source, R.id.swipe_archive, "field 'swipeArchive'", TextView.class);
    target.swipeAsRead = Utils.findRequiredViewAsType(source, R.id.swipe_as_read, "field 'swipeAsRead'", TextView.class);
    target.swipeMore = Utils.findRequiredViewAsType(source, R.id.swipe_more, "field 'swipeMore'", TextView.class);
    target.swipeDetails = Utils.findRequiredViewAsType(source, R.id.swipe_details, "field 'swipeDetails'", TextView.class);
    target.swipeDelete = Utils.findRequiredViewAsType(source, R.id.swipe_delete, "field 'swipeDelete'", TextView.class);

    Context context = source.getContext();
    // Each color is resolved into a plain int at bind time, so later theme or configuration
    // changes don't update these fields.
    target.backgroundUnread = ContextCompat.getColor(context, R.color.background_color_unread);
    target.colorSelected = ContextCompat.getColor(context, R.color.colorSelected);
    target.transparent = ContextCompat.getColor(context, android.R.color.transparent);
  }

  @Override
  public void unbind() {
    TextsListItem target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so this binding can't
    // clear them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readIndicator = null;
    target.receivedTime = null;
    target.from = null;
    target.fromCenter = null;
    target.message = null;
    target.swipeCall = null;
    target.swipeArchive = null;
    target.swipeAsRead = null;
    target.swipeMore = null;
    target.swipeDetails = null;
    target.swipeDelete = null;
  }
}
