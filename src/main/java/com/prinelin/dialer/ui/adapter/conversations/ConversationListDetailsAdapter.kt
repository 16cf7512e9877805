/*
 * Shows the messages of one conversation as a list, picking one of four row layouts from each
 * message's direction and delivery state, and lets the user tick messages for deletion.
 * getItemViewType chooses the type, onCreateViewHolder builds the matching
 * UnifiedConversationChatItem, ItemViewHolder finds that layout's row and resend views, and
 * onBindViewHolder wires the clicks. Selection is kept in selectedMessages, which the checkbox and
 * row-tap handlers update together with the toolbar title and delete action, both gated by
 * deleteMessages. Items arrive through setItems, addItem and updateItem.
 */
package com.prinelin.dialer.ui.adapter.conversations

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.CustomToolbar
import androidx.recyclerview.widget.RecyclerView

import com.common.message.MediaData
import com.common.unified_conversations.State
import com.common.unified_conversations.UnifiedConversationsData
import com.prinelin.dialer.R
import com.prinelin.dialer.ui.adapter.RecyclerViewAdapter
import com.prinelin.dialer.ui.screen.callsTab.FaxMessageScreen
import com.prinelin.dialer.ui.screen.calls_tab.VoiceMessageDetailsScreen
import com.prinelin.dialer.ui.view.conversations.UnifiedConversationChatItem

import flow.Flow

import rx.functions.Action2

class ConversationListDetailsAdapter(
    private val context: Context,
    private var toolbar: CustomToolbar?,
    private val mediaItemClicked: Action2<MediaData, UnifiedConversationsData>,
    private val mediaItemLongClicked: Action2<MediaData, UnifiedConversationsData>,
    private var resendMessageInterface: ResendMessageInterface?,
) : RecyclerViewAdapter<ConversationListDetailsAdapter.ItemViewHolder>() {

    /**
     * Checkbox visibility is only applied in onBindViewHolder, so changing this flag does not by
     * itself show or hide boxes on rows already on screen; while false, both selection handlers
     * return at once.
     */
    var deleteMessages = false

    private val allItems = ArrayList<UnifiedConversationsData>()
    /**
     * Survives setItems and rotation of items, since only clearSelectedMessages empties it;
     * contains and remove rely on the data type's equality.
     */
    private val selectedMessages = mutableListOf<UnifiedConversationsData>()

    init {
        // Ids come from getItemId, so rows can be matched across notifyDataSetChanged calls.
        setHasStableIds(true)
    }

    /**
     * Any viewType other than the three sent types, TYPE_RECEIVED included, gets the received row
     * and media layouts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val item = when (viewType) {
            TYPE_SENT -> UnifiedConversationChatItem(
                context,
                R.layout.unified_chat_message_sent_row,
                R.layout.chat_message_sent_media_item
            )
            TYPE_SENT_PENDING -> UnifiedConversationChatItem(
                context,
                R.layout.unified_chat_message_sent_row_pending,
                R.layout.chat_message_sent_media_item
            )
            TYPE_SENT_FAILED -> UnifiedConversationChatItem(
                context,
                R.layout.unified_chat_message_sent_row_failed,
                R.layout.chat_message_sent_media_item
            )
            else -> UnifiedConversationChatItem(
                context,
                R.layout.unified_chat_message_received_row,
                R.layout.chat_message_received_media_item
            )
        }

        return ItemViewHolder(item, viewType)
    }

    /**
     * Views are recycled, so the checkbox state is restored from selectedMessages on every bind;
     * each listener captures the position at bind time and the handlers index allItems with it.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = holder.itemView as UnifiedConversationChatItem
        val data = allItems[position]

        holder.cbSelect.isChecked = selectedMessages.contains(data)
        // By the time this click listener runs the box has already toggled itself, so
        // checkBoxSelect reads the new state.
        holder.cbSelect.setOnClickListener { checkBoxSelect(holder, position) }
        // Tapping the row or its text toggles the box in code instead of relying on the box's own
        // click.
        holder.layout?.setOnClickListener { deleteCheckBoxSelect(holder, position) }
        holder.resendImageView?.setOnClickListener { resendButtonClick(position) }
        item.informationIcon.setOnClickListener { navigateToMessageDetails(position) }
        holder.textView?.setOnClickListener { deleteCheckBoxSelect(holder, position) }
        holder.cbSelect.visibility = if(deleteMessages)  View.VISIBLE else View.GONE
        item.bind(data)
        // The callbacks get both the tapped media item and the whole message that holds it.
        item.setMediaDataClicked { mediaData -> mediaItemClicked.call(mediaData, data) }
        item.setMediaDataLongClicked { mediaData ->
            mediaItemLongClicked.call(mediaData, data)
        }
    }

    private fun resendButtonClick(position: Int) {
        resendMessageInterface?.onResendClick(position)
    }

    private fun checkBoxSelect(holder: ItemViewHolder, position: Int) {
        if (!deleteMessages) {
            return
        }

        val data = allItems[position]

        // Example: with two messages selected, checking a third adds it, the title is formatted
        // with 3 and delete stays enabled; unchecking down to 0 disables delete.
        if (holder.cbSelect.isChecked) {
            selectedMessages.add(data)
        } else {
            selectedMessages.remove(data)
        }

        toolbar?.title =
            context.resources.getString(R.string.message_delete_mode_title, selectedMessages.size)

        toolbar?.findItem(R.id.action_delete)?.isEnabled = selectedMessages.size > 0
    }


    /**
     * Fax and voicemail are tested separately; a message that is neither opens nothing.
     */
    private fun navigateToMessageDetails(position: Int) {
        val data = allItems[position]

        if(data.isFax) {
            Flow.get(context).set(FaxMessageScreen(data))
        }
        if(data.isVoicemail){
            Flow.get(context).set(VoiceMessageDetailsScreen(data))
        }

    }

    /**
     * Setting isChecked in code does not fire the box's OnClickListener, so checkBoxSelect does
     * not also run for the same tap.
     */
    private fun deleteCheckBoxSelect(holder: ItemViewHolder, position: Int) {
        if (!deleteMessages) {
            return
        }

        val data = allItems[position]

        val cb: CheckBox = holder.cbSelect

        if (cb.isChecked) {
            cb.isChecked = false
            selectedMessages.remove(data)
        } else {
            cb.isChecked = true
            selectedMessages.add(data)
        }

        toolbar?.title =
            context.resources.getString(R.string.message_delete_mode_title, selectedMessages.size)

        toolbar?.findItem(R.id.action_delete)?.isEnabled = selectedMessages.size > 0
    }

    override fun getItemId(position: Int): Long {
        return allItems[position].legacyId.hashCode().toLong()
    }

    /**
     * Example: an outbound message in State.Failed becomes TYPE_SENT_FAILED, while an inbound
     * message is TYPE_RECEIVED whatever its state.
     */
    override fun getItemViewType(position: Int): Int {
        // Outbound messages are further split by their delivery state
        var type = if (!allItems[position].isOutbound) TYPE_RECEIVED else TYPE_SENT
        if(type == TYPE_SENT && allItems[position].state == State.Pending ){
            type = TYPE_SENT_PENDING
        }else if(type == TYPE_SENT && allItems[position].state == State.Failed ){
            type = TYPE_SENT_FAILED
        }
        return type
    }

    override fun getItemCount(): Int {
        return allItems.size
    }

    /**
     * Returns the live list, so changes by the caller change the adapter's selection.
     */
    fun getSelectedItemList(): MutableList<UnifiedConversationsData> {
        return selectedMessages
    }

    /**
     * Skips duplicates; it neither rebinds rows nor updates the toolbar count.
     */
    fun setSelectedItem(messageData: UnifiedConversationsData) {
        if (!selectedMessages.contains(messageData))
            selectedMessages.add(messageData)
    }

    /**
     * Replaces everything and rebinds all rows; the current selection is kept.
     */
    fun setItems(messages: List<UnifiedConversationsData>) {
        allItems.clear()
        allItems.addAll(messages)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): UnifiedConversationsData {
        return allItems[position]
    }

    fun addItem(messageData: UnifiedConversationsData) {
        allItems.add(messageData)
        // The new item is always last, e.g. after growing from 5 to 6 items it is announced at
        // position 5.
        notifyItemInserted(allItems.size - 1)
    }

    fun updateItem(message: UnifiedConversationsData) {
        // Matched by identifier rather than legacyId; a message with no match is ignored.
        var idx = allItems.indexOfFirst { it.identifier == message.identifier }
        if( idx != -1 ) {
            allItems[idx] = message
            notifyItemChanged(idx, message)
        }
    }

    /**
     * Only empties the list; visible checkboxes and the toolbar keep their state until rebound or
     * updated elsewhere.
     */
    fun clearSelectedMessages() {
        selectedMessages.clear()
    }

    fun setToolbar(toolbar: CustomToolbar?) {
        this.toolbar = toolbar
    }

    /**
     * Which row view is looked up depends on viewType, and only failed rows fetch resendImageView,
     * so the resend listener is attached only there.
     */
    inner class ItemViewHolder(item: UnifiedConversationChatItem, viewType: Int) :
        RecyclerView.ViewHolder(item) {
        var layout: RelativeLayout? = null
        /**
         * The !! makes every row layout require a delete_check_box, or building the holder throws.
         */
        var cbSelect: CheckBox = item.findViewById<CheckBox>(R.id.delete_check_box)!!
        var resendImageView: ImageView? = null
        var textView: TextView? = item.findViewById(R.id.tv_chat_text)

        init {
            when (viewType) {
                TYPE_SENT -> layout = item.findViewById(R.id.chat_msg_sent_row)
                TYPE_SENT_PENDING -> layout = item.findViewById(R.id.chat_msg_sent_row_pending)
                TYPE_SENT_FAILED -> {
                    layout = item.findViewById(R.id.chat_msg_sent_row_failed)
                    resendImageView = item.findViewById(R.id.chat_message_ic_resend)
                }
                else -> layout = item.findViewById(R.id.chat_msg_received_row)
            }
        }
    }

    companion object {
        /**
         * These values only pass between getItemViewType, onCreateViewHolder and ItemViewHolder.
         */
        private const val TYPE_SENT = 0
        private const val TYPE_RECEIVED = 1
        private const val TYPE_SENT_PENDING = 2
        private const val TYPE_SENT_FAILED = 3
    }

    /**
     * Receives the adapter position of the failed row whose resend icon was tapped.
     */
    fun interface ResendMessageInterface {
        fun onResendClick(position: Int)
    }
}
