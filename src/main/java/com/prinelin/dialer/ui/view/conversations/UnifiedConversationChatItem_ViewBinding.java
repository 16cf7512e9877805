/*
 * Binds the child views of a UnifiedConversationChatItem by id and reads five pixel sizes from
 * resources into its fields. Eight views are required and throw at bind time if missing or of the
 * wrong type. secondaryText is optional and stays null when the layout lacks that id. unbind
 * clears only the view references.
 */
package com.prinelin.dialer.ui.view.conversations;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.LinkHandlerTextView;

public final class UnifiedConversationChatItem_ViewBinding implements Unbinder {
  private UnifiedConversationChatItem target;

  public UnifiedConversationChatItem_ViewBinding(UnifiedConversationChatItem target) {
    this(target, target);
  }

  public UnifiedConversationChatItem_ViewBinding(UnifiedConversationChatItem target, View source) {
    this.target = target;

    target.actionIcon = Utils.findRequiredViewAsType(source, R.id.iv_conversation_type_button, "field 'actionIcon'", ImageView.class);
    target.informationIcon = Utils.findRequiredViewAsType(source, R.id.iv_conversation_info_button, "field 'informationIcon'", ImageView.class);
    target.chatText = Utils.findRequiredViewAsType(source, R.id.tv_chat_text, "field 'chatText'", LinkHandlerTextView.class);
    target.messageDuration = Utils.findRequiredViewAsType(source, R.id.tv_message_duration, "field 'messageDuration'", TextView.class);
    target.messageBubbleContainer = Utils.findRequiredViewAsType(source, R.id.message_bubble_container, "field 'messageBubbleContainer'", LinearLayout.class);
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'timestamp'", TextView.class);
    target.deleteCheckbox = Utils.findRequiredViewAsType(source, R.id.delete_check_box, "field 'deleteCheckbox'", AppCompatCheckBox.class);
    target.attachContainer = Utils.findRequiredViewAsType(source, R.id.attached_media_container, "field 'attachContainer'", ViewGroup.class);
    // Optional lookup, so code that uses secondaryText must allow for null.
    target.secondaryText = Utils.findOptionalViewAsType(source, R.id.secondary_text, "field 'secondaryText'", TextView.class);
    Context context = source.getContext();
    // Sizes come from the source view's context, so they follow that context's screen density;
    // getDimensionPixelSize rounds each one to whole pixels.
    Resources res = context.getResources();
    target.offsetToSkipTouch = res.getDimensionPixelSize(R.dimen.offset_skip_touch);
    target.dateExtraMargin = res.getDimensionPixelSize(R.dimen.date_extra_margin);
    target.pickFileRadius = res.getDimensionPixelSize(R.dimen.chat_radius);
    target.videoIconWidth = res.getDimensionPixelSize(R.dimen.ic_video_width);
    target.pickFileHeight = res.getDimensionPixelSize(R.dimen.chat_attach_image_height);
  }

  @Override
  public void unbind() {
    UnifiedConversationChatItem target = this.target;
    // Unbinding works only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The five dimension ints are left as they are, since they hold no reference to a view.
    target.actionIcon = null;
    target.informationIcon = null;
    target.chatText = null;
    target.messageDuration = null;
    target.messageBubbleContainer = null;
    target.timestamp = null;
    target.deleteCheckbox = null;
    target.attachContainer = null;
    target.secondaryText = null;
  }
}
