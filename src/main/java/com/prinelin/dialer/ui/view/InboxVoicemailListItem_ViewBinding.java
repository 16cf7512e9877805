/*
 * ButterKnife.bind in the row's constructor reaches this class and calls the two-argument
 * constructor with the row as source. The base binding fills swipeMore first, then the ten
 * voicemail views are looked up by id. unbind clears those ten fields before the base clears its
 * own, and a second unbind throws.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinelin.dialer.R;

/**
 * Binds the views of one voicemail row to InboxVoicemailListItem's fields.
 */
public class InboxVoicemailListItem_ViewBinding extends InboxListItem_ViewBinding {
  /**
   * Separate from the base binding's target, so each level's unbind checks its own reference.
   */
  private InboxVoicemailListItem target;

  public InboxVoicemailListItem_ViewBinding(InboxVoicemailListItem target) {
    this(target, target);
  }

  public InboxVoicemailListItem_ViewBinding(InboxVoicemailListItem target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is of another type.
    target.readIndicatorIcon = Utils.findRequiredViewAsType(source, R.id.dot_icon, "field 'readIndicatorIcon'", ImageView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
    target.receivedTime = Utils.findRequiredViewAsType(source, R.id.received_time, "field 'receivedTime'", TextView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.voicemail_length, "field 'length'", TextView.class);
    target.transcription = Utils.findRequiredViewAsType(source, R.id.voicemail_transcription, "field 'transcription'", TextView.class);
    target.extensionInfo = Utils.findRequiredViewAsType(source, R.id.extension_info, "field 'extensionInfo'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.voicemail_info, "field 'info'", ImageView.class);
    target.swipeCall = Utils.findRequiredViewAsType(source, R.id.swipe_call, "field 'swipeCall'", TextView.class);
    target.swipeChat = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'swipeChat'", TextView.class);
    target.swipeDelete = Utils.findRequiredViewAsType(source, R.id.swipe_delete, "field 'swipeDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    InboxVoicemailListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind fails the null check instead of clearing twice.
    this.target = null;

    target.readIndicatorIcon = null;
    target.from = null;
    target.receivedTime = null;
    target.length = null;
    target.transcription = null;
    target.extensionInfo = null;
    target.info = null;
    target.swipeCall = null;
    target.swipeChat = null;
    target.swipeDelete = null;

    super.unbind();
  }
}
