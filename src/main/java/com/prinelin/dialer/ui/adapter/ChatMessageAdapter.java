/*
 * Shows a chat thread as ChatItem rows of four kinds: received, or sent as delivered, pending or
 * failed, each with its own row layout. In delete mode (the public deleteMessages flag) every row
 * shows a checkbox, and taps on the row, the text or the checkbox add or remove the message in
 * selectedMessages. The toolbar title then shows the count, and the delete action is enabled only
 * while something is selected. Media taps go to the two click callbacks, and a failed row's resend
 * icon reports its position to ResendMessageInterface. setItems replaces the list and makes the
 * next bound row reset its offset.
 */
package com.prinelin.dialer.ui.adapter;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.CustomToolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.common.message.MediaData;
import com.common.message.MessageData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.ChatItem;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action2;

public class ChatMessageAdapter extends RecyclerViewAdapter<ChatMessageAdapter.ItemViewHolder> {

  private static final int TYPE_SENT = 0;
  private static final int TYPE_RECEIVED = 1;
  private static final int TYPE_SENT_PENDING = 2;
  private static final int TYPE_SENT_FAILED =3;
  private final Context context;
  /**
   * Set by setItems and cleared by the first onBindViewHolder after it, so move(0) runs on one row
   * per new list.
   */
  private boolean offsetToZero;
  private List<MessageData> messages;
  /**
   * The constructor sets both callbacks to no-op lambdas, so media taps do nothing until the
   * setters are called.
   */
  private Action2<MediaData, MessageData> mediaItemClicked;
  private Action2<MediaData, MessageData> mediaItemLongClicked;
  /**
   * Holds selected messages across rebinds; contains and remove match them with equals, and each
   * bind restores its checkbox from this list.
   */
  private List<MessageData> selectedMessages;
  private ResendMessageInterface resendMessageInterface;
  /**
   * Read on each bind to show or hide the checkboxes, so a change shows only after the rows are
   * bound again.
   */
  public boolean deleteMessages;
  private CustomToolbar toolbar;

  public interface ResendMessageInterface{
    void onResendClick(int position);
  }

  public void setResendMessageInterface(ResendMessageInterface resendMessageInterface){
    this.resendMessageInterface = resendMessageInterface;
  }

  public ChatMessageAdapter(Context context) {
    this.messages = new ArrayList<>();
    this.mediaItemClicked = (mediaData, messageData) -> {};
    this.mediaItemLongClicked = (mediaData, messageData) -> {};
    this.context = context;
    this.selectedMessages = new ArrayList<>();
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Picks the row layouts by view type; TYPE_RECEIVED and any other value fall to the received
    // layouts.
    final ChatItem view = viewType == TYPE_SENT
            ? new ChatItem(context, R.layout.chat_message_sent_row, R.layout.chat_message_sent_media_item)
            : (viewType == TYPE_SENT_PENDING
             ? new ChatItem(context, R.layout.chat_message_sent_row_penging, R.layout.chat_message_sent_media_item)
             : (viewType == TYPE_SENT_FAILED
             ? new ChatItem(context, R.layout.chat_message_sent_row_failed, R.layout.chat_message_sent_media_item)
             : new ChatItem(context, R.layout.chat_message_received_row, R.layout.chat_message_received_media_item)));
    return new ItemViewHolder(view, viewType);
  }

  public void setMediaItemClicked(Action2<MediaData, MessageData> action) {
    this.mediaItemClicked = action;
  }

  public void setMediaItemLongClicked(Action2<MediaData, MessageData> action) {
    this.mediaItemLongClicked = action;
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, final int position) {
    ChatItem itemView = (ChatItem) holder.itemView;
    MessageData message = messages.get(position);

    // A recycled holder keeps its old checkbox state, so every bind sets it from selectedMessages.
    if(selectedMessages.contains(message)){
      holder.cbSelect.setChecked(true);
    } else {
      holder.cbSelect.setChecked(false);
    }

    // These listeners capture this bind's position and keep using it until the row is bound again.
    holder.cbSelect.setOnClickListener(view -> connectDeleteMessages(holder,position));
    holder.layout.setOnClickListener(view -> dealClick(holder, position));
    // Only failed rows look up a resend icon, so it is null for the other types.
    if (holder.resendImageView != null) {
      holder.resendImageView.setOnClickListener(view -> resendClick(position));
    }
    if (holder.textView != null) {
      holder.textView.setOnClickListener(view -> dealClick(holder, position));
    }
    holder.cbSelect.setVisibility(deleteMessages ? View.VISIBLE : View.GONE);
    itemView.bind(message);
    itemView.setMediaDataClicked(mediaData -> {
      mediaItemClicked.call(mediaData, message);
    });
    itemView.setMediaDataLongClicked(mediaData -> {
      mediaItemLongClicked.call(mediaData, message);
    });
    // Only the first row bound after setItems moves to 0; rows bound later keep their offset.
    if (offsetToZero) {
      offsetToZero = false;
      itemView.move(0);
    }
  }

  /**
   * Needs setResendMessageInterface to have been called first; the icon exists only on failed
   * rows.
   */
  private void resendClick(int position) {
    resendMessageInterface.onResendClick(position);
  }

  /**
   * A checkbox click has already flipped the box, so its new checked state decides whether the
   * message is added or removed. Outside delete mode this returns at once.
   */
  private void connectDeleteMessages(ItemViewHolder holder, int position){
    if(!deleteMessages){
      return;
    }
    MessageData message = messages.get(position);
    if(holder.cbSelect.isChecked()){
      selectedMessages.add(message);
    } else {
      selectedMessages.remove(message);
    }

    // Without a toolbar neither the title nor the delete action is updated.
    if(toolbar != null) {
      toolbar.setTitle(context.getResources().getString(R.string.message_delete_mode_title, selectedMessages.size()));
    }
    if(toolbar == null){
      return;
    }
    MenuItem item = toolbar.findItem(R.id.action_delete);

    // The delete action is enabled from one selected message upward and disabled at zero, so
    // removing the last selection disables it.
    if(selectedMessages.size() > 0){
      if(!item.isEnabled()) item.setEnabled(true);
    } else {
      item.setEnabled(false);
    }
  }



  /**
   * Taps on the row or the text flip the checkbox here and the selection follows it; the toolbar
   * is then updated as in connectDeleteMessages.
   */
  private void dealClick(ItemViewHolder holder, int position){
    if(!deleteMessages){
      return;
    }
    MessageData message = messages.get(position);
    if(holder.cbSelect.isChecked()){
      holder.cbSelect.setChecked(false);
      selectedMessages.remove(message);
    } else {
      holder.cbSelect.setChecked(true);
      selectedMessages.add(message);
    }

    if(toolbar != null) {
      toolbar.setTitle(context.getResources().getString(R.string.message_delete_mode_title, selectedMessages.size()));
    }
    if(toolbar == null){
      return;
    }
    MenuItem item = toolbar.findItem(R.id.action_delete);

    if(selectedMessages.size() > 0){
      if(!item.isEnabled()) item.setEnabled(true);
    } else {
      item.setEnabled(false);
    }
  }



  @Override
  public int getItemViewType(int position) {
    // Inbound messages are always TYPE_RECEIVED; outbound ones become pending or failed by their
    // state and are otherwise TYPE_SENT.
    int viewType = !messages.get(position).isOutboundMessage()
            ? TYPE_RECEIVED
            : TYPE_SENT;

    if(viewType == TYPE_SENT && messages.get(position).getState()== MessageData.State.Pending){
      viewType = TYPE_SENT_PENDING;
    } else if(viewType == TYPE_SENT && messages.get(position).getState()==MessageData.State.Failed){
      viewType = TYPE_SENT_FAILED;
    }

    return viewType;
  }

  @Override
  public int getItemCount() {
    return messages.size();
  }

  /**
   * Returns the live list, so callers see the adapter's selection and can change it.
   */
  public List<MessageData> getSelectedItemList(){
    return selectedMessages;
  }

  /**
   * Skips a message that is already selected, so each appears once; checkboxes change only when
   * rows are bound again.
   */
  public void setSelectedItem(MessageData message){
    if(!selectedMessages.contains(message)){
      selectedMessages.add(message);
    }
  }

  /**
   * Keeps the given list and sets offsetToZero before the redraw, so the first rebind resets its
   * offset.
   */
  public void setItems(List<MessageData> messages) {
    this.messages = messages;
    this.offsetToZero = true;
    notifyDataSetChanged();
  }

  @Override
  public MessageData getItem(int position) {
    return messages.get(position);
  }

  public List<MessageData> getAllItems(){
    return messages;
  }

  /**
   * Does not redraw; the checkboxes clear on the next bind.
   */
  public void clearSelectedMessages(){
    selectedMessages.clear();
  }

  public void setToolbar(CustomToolbar toolbar) {
    this.toolbar = toolbar;
  }

  /**
   * Looks up the tap targets once; the row container's id depends on the view type, and only
   * failed rows get a resend icon.
   */
  public class ItemViewHolder extends RecyclerView.ViewHolder {

    public CheckBox cbSelect;
    public RelativeLayout layout;
    public TextView textView;
    public ImageView resendImageView;

    public ItemViewHolder(ChatItem itemView, int viewType) {
      super(itemView);
      cbSelect = itemView.findViewById(R.id.delete_check_box);
      textView = itemView.findViewById(R.id.tv_chat_text);
      if (viewType == TYPE_SENT) {
        layout = itemView.findViewById(R.id.chat_msg_sent_row);
      }else if (viewType == TYPE_SENT_PENDING){
        layout = itemView.findViewById(R.id.chat_msg_sent_row_pending);
      }else if (viewType == TYPE_SENT_FAILED){
        layout = itemView.findViewById(R.id.chat_msg_sent_row_failed);
        resendImageView = itemView.findViewById(R.id.chat_message_ic_resend);
      } else {
        layout = itemView.findViewById(R.id.chat_msg_received_row);
      }
    }
  }
}
