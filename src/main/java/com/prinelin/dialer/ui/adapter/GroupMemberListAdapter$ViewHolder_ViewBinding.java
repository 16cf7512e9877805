/*
 * Fills a group member holder's four views, the name and phone number texts and the message-back
 * and call-back images, by finding each one by id in the row view; a missing or mistyped view
 * makes construction fail. unbind nulls all four fields and the target, and a second call throws.
 */
package com.prinelin.dialer.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class GroupMemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupMemberListAdapter.ViewHolder target;

  public GroupMemberListAdapter$ViewHolder_ViewBinding(GroupMemberListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.group_member_name, "field 'name'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.group_member_phone_number, "field 'phoneNumber'", TextView.class);
    target.messageBack = Utils.findRequiredViewAsType(source, R.id.message_back, "field 'messageBack'", ImageView.class);
    target.callBack = Utils.findRequiredViewAsType(source, R.id.call_back, "field 'callBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupMemberListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phoneNumber = null;
    target.messageBack = null;
    target.callBack = null;
  }
}
