/*
 * Renders one unified-conversation entry (a text or MMS message, a call record, a voicemail or a
 * fax) as a list row, including any media attachments. Callers hand each item to bind(). It clears
 * what the previous item left behind, fills in the timestamp and secondary line, and reuses or
 * inflates one cached child view per attachment. It then styles the bubble for the first item kind
 * whose flag is set. Each attachment child carries an inner ViewHolder in its tag, and any
 * thumbnail load still pending on a holder is cancelled when the row is bound again. A long-click
 * override reads raw touches from the bubble and text, debounces them, and either fires the long
 * click or replays the tap to the text view.
 */
package com.prinelin.dialer.ui.view.conversations

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox

import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife

import com.common.dacmobile.SharedData
import com.common.entities.APIExtension
import com.common.message.MediaData
import com.common.unified_conversations.UnifiedConversationsData
import com.prinelin.dialer.R
import com.prinelin.dialer.di.ActivityComponent
import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand
import com.prinelin.dialer.ui.util.ContactHelper
import com.prinelin.dialer.ui.util.LinkHandlerTextView
import com.prinelin.dialer.ui.util.Movable
import com.prinelin.dialer.ui.util.PhoneHelper
import com.prinelin.dialer.ui.util.RoundedTransformation
import com.prinelin.dialer.ui.widget.AudioControlView
import com.prinelin.dialer.ui.widget.GifControlView
import com.prinelin.dialer.util.StringUtils
import com.jakewharton.rxbinding.view.RxView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.tbruyelle.rxpermissions.RxPermissions
import com.trello.rxlifecycle.RxLifecycle

import io.techery.janet.ActionPipe
import io.techery.presenta.mortar.DaggerService

import java.io.File
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.abs

import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils
import org.apache.commons.io.FilenameUtils

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

import timber.log.Timber

/**
 * The context is dereferenced with !!, so a null context throws during construction. The layout
 * argument is inflated into this view, and imageLayout is inflated once for each attachment child.
 */
class UnifiedConversationChatItem(context: Context?, layout: Int, imageLayout: Int) : FrameLayout(context!!), Movable {

    /**
     * Formats the other party's number for the timestamp line of group conversations.
     */
    @Inject
    lateinit var phoneHelper: PhoneHelper

    @Inject
    lateinit var contactHelper: ContactHelper

    /**
     * Provides the READ_CONTACTS permission request that gates the contact-name lookup in bind.
     */
    @Inject
    lateinit var rxPermissions: RxPermissions

    /**
     * Holds the extension list that bind searches for the secondary line.
     */
    @Inject
    lateinit var sharedData: SharedData

    @BindView(R.id.timestamp)
    lateinit var timestamp: TextView
    @BindView(R.id.tv_chat_text)
    lateinit var chatText: LinkHandlerTextView
    @BindView(R.id.delete_check_box)
    lateinit var deleteCheckbox: AppCompatCheckBox
    @BindView(R.id.attached_media_container)
    lateinit var attachContainer: ViewGroup
    @BindView(R.id.message_bubble_container)
    lateinit var messageBubbleContainer: LinearLayout
    @BindView(R.id.tv_message_duration)
    lateinit var messageDuration: TextView
    @BindView(R.id.iv_conversation_type_button)
    lateinit var actionIcon: ImageView
    @BindView(R.id.iv_conversation_info_button)
    lateinit var informationIcon: ImageView

    /**
     * Every use in bind goes through a safe call.
     */
    @BindView(R.id.secondary_text)
    @JvmField
    var secondaryText: TextView? = null

    /**
     * Pixel threshold. isLongClick compares it with vertical finger drift, and skipTouchTask
     * compares it with the horizontal row offset.
     */
    @BindDimen(R.dimen.offset_skip_touch)
    @JvmField
    var offsetToSkipTouch: Int = 0

    /**
     * Target height for attachment images. It is also used to work out how wide a video thumbnail
     * is drawn.
     */
    @BindDimen(R.dimen.chat_attach_image_height)
    @JvmField
    var pickFileHeight: Int = 0

    @BindDimen(R.dimen.chat_radius)
    @JvmField
    var pickFileRadius: Int = 0

    @BindDimen(R.dimen.date_extra_margin)
    @JvmField
    var dateExtraMargin: Int = 0

    @BindDimen(R.dimen.ic_video_width)
    @JvmField
    var videoIconWidth: Int = 0

    /**
     * The item most recently passed to bind. updatePosition dereferences it with !!, so the row
     * must be bound before its first layout pass.
     */
    private var data: UnifiedConversationsData? = null

    /**
     * Twelve-hour clock with an am/pm marker, for example "3:07 PM".
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("h:mm aa")
    private val inflater: LayoutInflater

    @Inject
    lateinit var videoThumbnailPipe: ActionPipe<LoadVideoThumbnailCommand>
    /**
     * Held so the next bind can cancel a contact-name lookup that is still running, which stops a
     * late result from overwriting the timestamp of a reused row.
     */
    private var contactNameSubscriber: Subscription? = null
    private val attachLayout: Int

    /**
     * Starts as a no-op. The child click listeners read this field when the click happens, so a
     * handler set after bind still applies.
     */
    private var mediaDataClicked = Action1<MediaData> {}
    private var mediaDataLongClicked = Action1<MediaData> {}

    /**
     * The touch handler keeps copies made with MotionEvent.obtain because the framework reuses the
     * events it dispatches. All three are cleared after each debounced emission.
     */
    private var upEvent: MotionEvent? = null
    private var downEvent: MotionEvent? = null
    private var moveEvent: MotionEvent? = null

    /**
     * Horizontal translation applied to outbound rows in updatePosition and tested against the
     * threshold in skipTouchTask.
     */
    private var offset: Int = 0
    /**
     * While true, the next framework long click is swallowed (and the flag cleared), and the
     * debounced touch stream drops its emissions.
     */
    private var skipTouch: Boolean = false

    /**
     * Reports movement when any attachment's audio control is moving. The cast assumes every child
     * of attachContainer was created by getCorrespondingView, which tags each one with a
     * ViewHolder.
     */
    override fun isMoving(): Boolean {
        for (i in 0 until attachContainer.childCount) {
            val holder = attachContainer.getChildAt(i).tag as ViewHolder
            if (holder.audioControl!!.isMoving) {
                return true
            }
        }
        return false
    }

    init {
        View.inflate(context, layout, this)
        ButterKnife.bind(this)
        DaggerService.getDaggerComponent<ActivityComponent>(context).inject(this)
        inflater = LayoutInflater.from(this.context)
        this.attachLayout = imageLayout
    }

    /**
     * Rebinds the row in a fixed order: cancel the old name lookup, set the text and timestamp,
     * set the secondary line, rebuild attachments, set test locators, reset the shared views, then
     * apply styling for the item kind.
     */
    fun bind(data: UnifiedConversationsData) {
        contactNameSubscriber?.takeIf { !it.isUnsubscribed }?.unsubscribe()
        this.data = data

        // The call, voicemail and fax styling further down force chatText visible again even when
        // the message text is empty.
        chatText.visibility = if (data.isConversationMessageEmpty) View.GONE else View.VISIBLE
        timestamp.visibility = View.GONE

        // A null body leaves the text view's current content untouched. The SPANNABLE buffer lets
        // the link-handling text view add spans.
        data.body?.let {
            chatText.setText(it, TextView.BufferType.SPANNABLE)
        }
        if (data.isOutbound) {
            // The date is blank when the item has no timestamp. For example, a time of 3:07 PM
            // with no sender gives "3:07 PM " (time and trailing space).
            val date = dateFormat.format(data.dateTime).takeIf { data.timestamp != null } ?: ""
            val sender = data.senderName?.takeIf { it.isNotBlank() } ?: ""
            timestamp.visibility = View.VISIBLE
            timestamp.text = "$date $sender"
        } else {
            // Only group conversations show the other party's number or contact name. Plain
            // inbound items show just the time.
            if (data.groupNumbers?.isNotEmpty() == true) {
                // timestamp
                val date = dateFormat.format(data.dateTime).takeIf { data.timestamp != null } ?: ""

                data.otherNumber?.let { otherNumber ->
                    // Only the first entry of a comma separated number list is used
                    val fixedNumber = otherNumber.let {
                        // Input "5551234,5555678," splits to ["5551234","5555678",""]. Dropping
                        // the trailing empty string and taking index 0 gives "5551234".
                        if (it.contains(",").not()) return@let it
                        it.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()[0]
                    }
                    // Set timestamp text to with the originating phone number immediately
                    timestamp.visibility = View.VISIBLE
                    // The formatted number shows at once and is replaced later if the lookup finds
                    // a name.
                    timestamp.text = "$date ${phoneHelper.formatNumber(fixedNumber)}"


                    // The lookup waits on the permission request and delivers results on the main
                    // thread. It ends when the view detaches, and errors are only logged, which
                    // leaves the number on screen.
                    contactNameSubscriber = contactHelper.observeContactName(fixedNumber,
                                                     rxPermissions.request(Manifest.permission.READ_CONTACTS))
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycle.bindView(this))
                            .subscribe({ name ->
                                if (!TextUtils.isEmpty(name)) {
                                    // Replace number with name if name is available
                                    timestamp.text = "$date $name"
                                }
                            }, { throwable -> Timber.d(throwable, "bind:observeContactName") })
                }
            } else if (data.isInbound) {
                val date = dateFormat.format(data.dateTime).takeIf { data.timestamp != null } ?: ""
                timestamp.visibility = View.VISIBLE
                timestamp.text = date
            }
        }

        // Hides every cached attachment child and cancels its thumbnail load. The loop below shows
        // only the children this item needs.
        hideAllImages()
        if (data.isFax.not()) {
            // The extension ID is compared as a string against data.extensionId. Without a match
            // the secondary line is hidden.
            // SharedData keeps its extensions in a raw list; its entries are APIExtensions.
            val extensions = sharedData.extensions.filterIsInstance<APIExtension>()
            // Extension ids are compared as strings with data.extensionId.
            if (extensions.firstOrNull { e -> e.id.toString() == data.extensionId } != null) {
                secondaryText?.visibility = View.VISIBLE
                val extension =
                    extensions.firstOrNull { e -> e.id.toString() == data.extensionId }
                // When the extension has a name, the line shows its number and name. Otherwise it
                // falls back to the string built from the extension type.
                var text: String? = null
                extension?.let { ext ->
                    ext.name?.let {
                        text = resources.getString(
                            R.string.extension_number_and_name,
                            ext.number,
                            it
                        )
                    }
                }
                secondaryText?.text = text ?: resources.getString(
                    R.string.extension_name,
                    extension?.extensionType
                )
            } else {
                secondaryText?.visibility = View.GONE
            }
        } else {
            secondaryText?.visibility = View.VISIBLE
            // A known fax size is passed as the argument of the size-aware string.
            if (data.faxSize != null) {
                secondaryText?.text = resources.getString(
                    R.string.pdf_document_with_size_secondary_text,
                    data.faxSize
                )
            } else {
                secondaryText?.text = resources.getString(R.string.pdf_document_secondary_text)
            }
        }

        // Attachment i always maps to child i of attachContainer. Each child is either reused or
        // inflated and then filled according to its media type.
        data.metaData?.let { metaData ->
            metaData.media?.let { media ->
                if (media.isNotEmpty()) {
                    for (i in metaData.media?.indices!!) {
                        val md = metaData.media?.get(i)
                        val corresponding = getCorrespondingView(md, i)
                        // The child must be made visible again because hideAllImages hid it.
                        corresponding.parent.visibility = View.VISIBLE
                        md?.apply {
                            when (this.type) {
                                MediaData.MediaType.IMAGE -> loadImage(this, corresponding)
                                MediaData.MediaType.GIF -> {
                                    corresponding.gifMode()
                                    corresponding.gifControlView!!.bindData(this)
                                }
                                MediaData.MediaType.VIDEO -> loadVideoThumbnail(
                                    this, corresponding
                                )
                                // Any type not listed here is shown as a generic document tile.
                                MediaData.MediaType.AUDIO -> loadAudio(this, corresponding)
                                else -> showDocument(this, corresponding)
                            }
                        }
                    }
                }
            }
        }

        // Content descriptions combine a label with a hash of the message uuid, so test locators
        // stay stable for each message.
        var txViewNameTemp = resources.getString(R.string.Texts_Message_Body)
        chatText.contentDescription = getLocatorID(txViewNameTemp, data)

        txViewNameTemp = resources.getString(R.string.Delete_CheckBox)
        deleteCheckbox.contentDescription = getLocatorID(txViewNameTemp, data)


        // Resets the shared views to their defaults, because a reused row may still carry the
        // icons, duration or colours of a different item kind.
        actionIcon.visibility = View.GONE
        informationIcon.visibility = View.GONE
        messageBubbleContainer.visibility = View.VISIBLE
        messageDuration.visibility = View.GONE
        // Sets the default bubble colour for the item's direction. The call, voicemail and fax
        // routines below replace it with the received background.
        showMessageBubbleColor(data.isOutbound)

        // The flags are checked in this order and only the first true one applies. An MMS item
        // only toggles the bubble, and any other item keeps the defaults.
        when {
            data.isMissedCall -> {
                showMissedCallItem()
            }

            data.isOutgoingCall -> {
                showOutgoingCall()
                showMessageDuration(data)
            }

            data.isHangupOutgoingCall -> {
                showHangupOutgoingCall()
            }

            data.isHangupIncomingCall -> {
                showHangupIncomingCall()
            }

            data.isFax -> {
                showFaxItem()
            }

            data.isVoicemail -> {
                showVoicemailItem()
                showMessageDuration(data)
            }

            // An MMS with no text hides the bubble, so only its attachments show.
            data.isMMS -> {
                messageBubbleContainer.visibility =
                    if (data.isConversationMessageEmpty) View.GONE else View.VISIBLE
            }

            data.isReceivedCall -> {
                showIncomingCall()
                showMessageDuration(data)
            }

            else -> {
                actionIcon.visibility = View.GONE
                informationIcon.visibility = View.GONE
                messageBubbleContainer.visibility = View.VISIBLE
                messageDuration.visibility = View.GONE
                // Black is set first, but showMessageBubbleColor runs after it, so outbound rows
                // still end up with white text.
                chatText.setTextColor(context.getColor(android.R.color.black))
                chatText.maxWidth = resources.displayMetrics.widthPixels - 300
                showMessageBubbleColor(data.isOutbound)
            }
        }
    }

    /**
     * The handler is invoked with the MediaData of whichever attachment child is tapped.
     */
    fun setMediaDataClicked(mediaDataClicked: Action1<MediaData>) {
        this.mediaDataClicked = mediaDataClicked
    }

    fun setMediaDataLongClicked(mediaDataLongClicked: Action1<MediaData>) {
        this.mediaDataLongClicked = mediaDataLongClicked
    }


    /**
     * Draws the fax icon in white on a rounded grey badge. Clipping to the outline keeps the icon
     * inside the badge's corners. The info icon is shown, and the received background is used
     * whatever the direction.
     */
    private fun showFaxItem() {
        chatText.visibility = View.VISIBLE
        chatText.setText(context.getString(R.string.fax_received), TextView.BufferType.SPANNABLE)
        chatText.setTextColor(resources.getColor(R.color.black, null))


        actionIcon.visibility = View.VISIBLE
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = resources.getDimension(R.dimen.fax_corner_radius)
        shape.setColor(resources.getColor(R.color.badge_color_grey))
        actionIcon.background = shape
        actionIcon.setImageResource(R.drawable.ic_fax_filled)
        actionIcon.scaleType = ImageView.ScaleType.CENTER
        actionIcon.imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.gh_white))
        val offset = resources.getDimensionPixelOffset(R.dimen.spacing_01)
        actionIcon.setPadding(offset, offset, offset, offset)
        actionIcon.clipToOutline = true
        (actionIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
            resources.getDimensionPixelOffset(R.dimen.spacing_02)

        informationIcon.visibility = View.VISIBLE

        messageBubbleContainer.background = AppCompatResources.getDrawable(
            context,
            R.drawable.unified_conversation_chat_received_bg
        )
        chatText.background = AppCompatResources.getDrawable(
            context,
            R.drawable.unified_conversation_chat_received_bg
        )
    }

    /**
     * Clears the badge background, tint and clipping that the fax or voicemail styling may have
     * left on a reused row, then shows the plain hang-up icon with zero padding.
     */
    private fun showHangupIncomingCall() {
        chatText.visibility = View.VISIBLE
        chatText.setText(context.getString(R.string.hangup_call), TextView.BufferType.SPANNABLE)
        chatText.setTextColor(resources.getColor(R.color.type_color_secondary, null))

        actionIcon.visibility = View.VISIBLE
        actionIcon.background = null
        actionIcon.imageTintList = null
        actionIcon.clipToOutline = false
        val offset = resources.getDimensionPixelOffset(R.dimen.spacing_00)
        actionIcon.setPadding(offset, offset, offset, offset)
        (actionIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
            resources.getDimensionPixelOffset(R.dimen.spacing_02)
        actionIcon.setImageResource(R.drawable.ic_history_hang_up)

        messageBubbleContainer.background = AppCompatResources.getDrawable(
            context,
            R.drawable.unified_conversation_chat_received_bg
        )
        chatText.background = AppCompatResources.getDrawable(
            context,
            R.drawable.unified_conversation_chat_received_bg
        )
    }

    /**
     * Uses exactly the same styling as the incoming hang-up case, including the received
     * background.
     */
    private fun showHangupOutgoingCall() {
        chatText.visibility = View.VISIBLE
        chatText.setText(context.getString(R.string.hangup_call), TextView.BufferType.SPANNABLE)
        chatText.setTextColor(resources.getColor(R.color.type_color_secondary, null))

        actionIcon.visibility = View.VISIBLE
        actionIcon.background = null
        actionIcon.imageTintList = null
        actionIcon.clipToOutline = false
        val offset = resources.getDimensionPixelOffset(R.dimen.spacing_00)
        actionIcon.setPadding(offset, offset, offset, offset)
        (actionIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
            resources.getDimensionPixelOffset(R.dimen.spacing_02)
        actionIcon.setImageResource(R.drawable.ic_history_hang_up)

        messageBubbleContainer.background = AppCompatResources.getDrawable(
            context,
            R.drawable.unified_conversation_chat_received_bg
        )
        chatText.background = AppCompatResources.getDrawable(
            context,
            R.drawable.unified_conversation_chat_received_bg
        )
    }

    /**
     * Applies the plain-icon call styling with the incoming-call icon and secondary text colour.
     */
    private fun showIncomingCall() {
        chatText.visibility = View.VISIBLE
        chatText.setText(context.getString(R.string.incoming_call_received), TextView.BufferType.SPANNABLE)
        chatText.setTextColor(resources.getColor(R.color.type_color_secondary, null))

        actionIcon.visibility = View.VISIBLE
        actionIcon.background = null
        actionIcon.imageTintList = null
        actionIcon.clipToOutline = false
        val offset = resources.getDimensionPixelOffset(R.dimen.spacing_00)
        actionIcon.setPadding(offset, offset, offset, offset)
        (actionIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
            resources.getDimensionPixelOffset(R.dimen.spacing_02)
        actionIcon.setImageResource(R.drawable.ic_incoming_call_for_message_bubble)

        messageBubbleContainer.background = AppCompatResources.getDrawable(
            context,
            R.drawable.unified_conversation_chat_received_bg
        )
        chatText.background = AppCompatResources.getDrawable(
            context,
            R.drawable.unified_conversation_chat_received_bg
        )
    }

    /**
     * Applies the plain-icon call styling with the missed-call icon.
     */
    private fun showMissedCallItem() {
        chatText.visibility = View.VISIBLE
        chatText.setText(context.getString(R.string.missed_call), TextView.BufferType.SPANNABLE)
        chatText.setTextColor(resources.getColor(R.color.type_color_secondary, null))


        actionIcon.visibility = View.VISIBLE
        actionIcon.background = null
        actionIcon.imageTintList = null
        actionIcon.clipToOutline = false
        val offset = resources.getDimensionPixelOffset(R.dimen.spacing_00)
        actionIcon.setPadding(offset, offset, offset, offset)
        (actionIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
            resources.getDimensionPixelOffset(R.dimen.spacing_02)
        actionIcon.setImageResource(R.drawable.ic_missed_call_for_message_bubble)

        messageBubbleContainer.background = AppCompatResources.getDrawable(
            context,
            R.drawable.unified_conversation_chat_received_bg
        )
        chatText.background = AppCompatResources.getDrawable(
            context,
            R.drawable.unified_conversation_chat_received_bg
        )
    }

    /**
     * Applies the plain-icon call styling with the outgoing-call icon. Outbound calls still get
     * the received background.
     */
    private fun showOutgoingCall() {
        chatText.visibility = View.VISIBLE
        chatText.setText(context.getString(R.string.outgoing_call), TextView.BufferType.SPANNABLE)
        chatText.setTextColor(resources.getColor(R.color.type_color_secondary, null))

        actionIcon.visibility = View.VISIBLE
        actionIcon.background = null
        actionIcon.imageTintList = null
        actionIcon.clipToOutline = false
        val offset = resources.getDimensionPixelOffset(R.dimen.spacing_00)
        actionIcon.setPadding(offset, offset, offset, offset)
        (actionIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
            resources.getDimensionPixelOffset(R.dimen.spacing_02)
        actionIcon.setImageResource(R.drawable.ic_outgoing_call_for_message_bubble)

        messageBubbleContainer.background = AppCompatResources.getDrawable(
            context,
            R.drawable.unified_conversation_chat_received_bg
        )
        chatText.background = AppCompatResources.getDrawable(
            context,
            R.drawable.unified_conversation_chat_received_bg
        )
    }

    /**
     * Applies the same grey badge treatment as faxes, using the voicemail icon, and shows the info
     * icon.
     */
    private fun showVoicemailItem() {
        chatText.visibility = View.VISIBLE
        chatText.setText(context.getString(R.string.voicemail_received), TextView.BufferType.SPANNABLE)
        chatText.setTextColor(resources.getColor(R.color.black, null))

        actionIcon.visibility = View.VISIBLE

        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = resources.getDimension(R.dimen.fax_corner_radius)
        shape.setColor(resources.getColor(R.color.badge_color_grey))
        actionIcon.background = shape
        actionIcon.setImageResource(R.drawable.ic_voicemail)
        actionIcon.scaleType = ImageView.ScaleType.CENTER
        actionIcon.imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.gh_white))
        val offset = resources.getDimensionPixelOffset(R.dimen.spacing_01)
        actionIcon.setPadding(offset, offset, offset, offset)
        actionIcon.clipToOutline = true

        informationIcon.visibility = View.VISIBLE
        messageBubbleContainer.background = AppCompatResources.getDrawable(
            context,
            R.drawable.unified_conversation_chat_received_bg
        )
        chatText.background = AppCompatResources.getDrawable(
            context,
            R.drawable.unified_conversation_chat_received_bg
        )
    }


    /**
     * Requires a non-null listener, because it is dereferenced with !!. The wrapper always returns
     * true, so the framework treats every long click as handled.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setOnLongClickListener(l: View.OnLongClickListener?) {
        // When skipTouch is set, one framework long click is swallowed and the flag is cleared.
        super.setOnLongClickListener {
            if (skipTouch) {
                skipTouch = false
            } else {
                l!!.onLongClick(it)
            }
            true
        }
        // RxView.touches consumes the events, so the views do not handle them themselves. Only
        // DOWN, UP and CANCEL pass the filter, and debounce emits the last one after 300 ms with
        // no new events. A press held 300 ms therefore emits DOWN (a long click), a quick tap
        // emits UP (replayed to the text), and CANCEL only resets the state.
        Observable.merge<MotionEvent>(
            RxView.touches(messageBubbleContainer),
            RxView.touches(chatText)
        )
            .doOnNext { action ->
                if (action.action == MotionEvent.ACTION_DOWN) {
                    downEvent = MotionEvent.obtain(action)
                }
                if (action.action == MotionEvent.ACTION_UP) {
                    upEvent = MotionEvent.obtain(action)
                }
                if (action.action == MotionEvent.ACTION_MOVE) {
                    moveEvent = MotionEvent.obtain(action)
                }
            }
            .map<Int> { it.action }
            .filter { action -> action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_CANCEL }
            .debounce(LONG_CLICK_DURATION, TimeUnit.MILLISECONDS)
            .filter { downEvent != null }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { skipTouch.not() }
            .compose(RxLifecycle.bindView(this))
            .subscribe({ action ->
                           if (isLongClick(action)) {
                               // The listener receives this row, not the child view that was
                               // touched.
                               l!!.onLongClick(this)
                           } else if (action == MotionEvent.ACTION_UP) {
                               // Replays the saved down/up pair so the link-handling text view
                               // still sees a complete tap.
                               chatText.onTouchEvent(downEvent)
                               chatText.onTouchEvent(upEvent)
                           }
                           // Clearing the events makes the downEvent filter drop any later
                           // emission that has no fresh press.
                           upEvent = null
                           downEvent = null
                           moveEvent = null
                       }
            ) { e -> Timber.d(e, "RxView.touches") }
    }

    /**
     * Only a debounced DOWN counts as a long click. If a move was recorded, the vertical drift
     * must stay under the threshold. For example, with a threshold of 24 px, a press at y=100 that
     * moved to y=130 drifted 30, so it is treated as a scroll.
     */
    private fun isLongClick(action: Int): Boolean {
        if (action == MotionEvent.ACTION_DOWN) {
            if (moveEvent != null) {
                return abs(downEvent!!.rawY - moveEvent!!.rawY) < offsetToSkipTouch
            }
            return true
        }
        return false
    }

    /**
     * The translation is reapplied after every layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updatePosition()
    }

    /**
     * Only outbound rows are shifted, and the timestamp, bubble and attachments all move by the
     * same offset.
     */
    private fun updatePosition() {
        if (data!!.isOutbound) {
            timestamp.translationX = offset.toFloat()
            messageBubbleContainer.translationX = offset.toFloat()
            attachContainer.translationX = offset.toFloat()
        }
    }

    // Clears skipTouch unless the item has been moved past the skip threshold
    private var skipTouchTask: Runnable = Runnable {
        // The absolute value is used so a shift in either direction counts.
        if (abs(offset) > offsetToSkipTouch) {
            return@Runnable
        }
        skipTouch = false
    }

    /**
     * Extension matching is exact and case-sensitive. "a.m4a" plays, while "a.MP3" or a null url
     * falls through to the unknown-audio tile.
     */
    private fun loadAudio(mediaData: MediaData, holder: ViewHolder) {
        if (SUPPORTED_AUDIO_EXTENSIONS.contains(FilenameUtils.getExtension(mediaData.url))) {
            holder.audioMode()
            holder.audioControl!!.bind(mediaData)
            return
        }
        holder.unknownFormat(R.drawable.icon_unknown_audio)
        holder.fileName!!.text = null
    }

    /**
     * Outbound bubbles get the outgoing background with white text; all others get the received
     * background with black text.
     */
    private fun showMessageBubbleColor(isOutbound: Boolean) {
        if (isOutbound) {
            messageBubbleContainer.background = AppCompatResources.getDrawable(
                context,
                R.drawable.unified_conversations_chat_outgoing_bg
            )
            chatText.background = AppCompatResources.getDrawable(
                context,
                R.drawable.unified_conversations_chat_outgoing_bg
            )
            chatText.setTextColor(resources.getColor(R.color.gh_white, null))
        } else {
            messageBubbleContainer.background = AppCompatResources.getDrawable(
                context,
                R.drawable.unified_conversation_chat_received_bg
            )
            chatText.background = AppCompatResources.getDrawable(
                context,
                R.drawable.unified_conversation_chat_received_bg
            )
            chatText.setTextColor(resources.getColor(R.color.black, null))
        }
    }

    /**
     * The label is the media type's name, a slash, and the url's extension.
     */
    private fun showDocument(mediaData: MediaData, holder: ViewHolder) {
        holder.unknownFormat(R.drawable.icon_document)
        holder.fileName!!.text = getFileName(mediaData)
    }

    /**
     * A null duration hides the field. The duration is truncated to whole seconds before
     * formatting.
     */
    private fun showMessageDuration(msg: UnifiedConversationsData) {
        msg.callDuration?.let {
            messageDuration.text = formatTime(it.toInt())
            messageDuration.visibility = View.VISIBLE
        } ?: run {
            messageDuration.visibility = View.GONE
        }
    }


    /**
     * For example, 3725 s gives 1 h, 2 min, 5 s, which formats as "1:02:05", while 65 s gives
     * "01:05".
     */
    private fun formatTime(secs: Int): String {
        val hrs = secs / 3600
        val mins = (secs % 3600) / 60
        val rsecs = secs % 60

        return if (hrs > 0) {
            String.format("%d:%02d:%02d", hrs, mins, rsecs)
        } else {
            String.format("%02d:%02d", mins, rsecs)
        }
    }

    /**
     * Starts with a blank, transparent image and everything hidden. It then requests a thumbnail
     * through the shared command pipe and keeps the subscription on the holder so a later bind can
     * cancel it.
     */
    private fun loadVideoThumbnail(mediaData: MediaData, holder: ViewHolder) {
        holder.image!!.setImageDrawable(null)
        holder.image!!.alpha = 0f
        holder.hideAll()
        val observer = videoThumbnailPipe.createObservableResult(LoadVideoThumbnailCommand(mediaData.url))
                .observeOn(AndroidSchedulers.mainThread())
        // Cancels the load from this holder's previous binding so a stale thumbnail cannot land on
        // the reused view.
        holder.thumbnailSubscription?.unsubscribe()
        holder.thumbnailSubscription = observer
            .filter { command -> command.url == mediaData.url }
            .compose(RxLifecycle.bindView(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ command ->
                    val result = command.result
                    // A null result or an error both fall back to the unknown-video tile.
                    if (result != null) {
                        holder.videoMode(result)
                        // The alpha stays at 0 only until the first fade, so repeated results do
                        // not fade in again.
                        if (holder.image!!.alpha == 0f) {
                            ObjectAnimator.ofFloat(holder.image, View.ALPHA, 0f, 1f).apply {
                                duration = VIDEO_VIEW_FADE_IN_DURATION
                                start()
                            }
                        }
                    } else {
                        holder.unknownFormat(R.drawable.icon_video)
                        holder.fileName!!.text = null
                    }
                }, {holder.unknownFormat(R.drawable.icon_video)} )
    }

    /**
     * Because bind walks indices upward from 0, a missing child is always at index childCount, and
     * addView appends it exactly at the requested position.
     */
    private fun getCorrespondingView(mediaData: MediaData?, position: Int): ViewHolder {
        var child: View? = attachContainer.getChildAt(position)
        if (child == null) {
            child = inflater.inflate(attachLayout, attachContainer, false)
            attachContainer.addView(child)
            child.tag = ViewHolder(child)
        }
        // The listeners are replaced on every bind so that they capture the MediaData currently
        // shown in this slot.
        child.setOnLongClickListener {
            mediaDataLongClicked.call(mediaData)
            true
        }
        child.setOnClickListener {
            mediaDataClicked.call(mediaData)
        }
        return child.tag as ViewHolder
    }

    /**
     * The safe cast tolerates children that carry no ViewHolder tag.
     */
    private fun hideAllImages() {
        for (i in 0 until attachContainer.childCount) {
            (attachContainer.getChildAt(i).tag as? ViewHolder)?.thumbnailSubscription?.unsubscribe()
            attachContainer.getChildAt(i).visibility = View.GONE
        }
    }

    /**
     * Picks its source in this order: an existing local file, then url, then origUrl, then a
     * transparent drawable. The result is resized to fit the screen width by pickFileHeight, with
     * rounded corners, and an error drawable is shown if loading fails.
     */
    private fun loadImage(mediaData: MediaData, holder: ViewHolder) {
        holder.image!!.setImageDrawable(null)
        holder.imageMode()
        val width = resources.displayMetrics.widthPixels
        val isFile = !StringUtils.isEmpty(mediaData.path) && File(mediaData.path).exists()

        val creator = when {
            isFile -> Picasso.get().load(File(mediaData.path))
            !StringUtils.isEmpty(mediaData.url) -> Picasso.get().load(Uri.parse(mediaData.url))
            !StringUtils.isEmpty(mediaData.origUrl) -> Picasso.get().load(Uri.parse(mediaData.origUrl))
            else -> Picasso.get().load(R.drawable.transparent)
        }
        // A local file is also decoded in full and used as the placeholder while Picasso loads the
        // resized copy.
        if (!TextUtils.isEmpty(mediaData.path)) {
            if (File(mediaData.path).exists()) {
                val d = BitmapDrawable(resources, BitmapFactory.decodeFile(mediaData.path))
                creator.placeholder(d)
            }
        }
        creator
            .resize(width, pickFileHeight)
            .centerInside()
            .transform(RoundedTransformation(pickFileRadius, 0))
            .error(R.drawable.icon_image_error)
            .into(holder.image, object : Callback {
                override fun onSuccess() {
                    Timber.e("Picasso")
                }

                override fun onError(e: Exception) {
                    Timber.e("Picasso Error loading image: %s", e.message)
                }
            })
    }

    /**
     * For example, a url ending in "scan.pdf" gives the type name followed by "/pdf".
     */
    private fun getFileName(mediaData: MediaData): String {
        return mediaData.getType().getName() + "/" + FilenameUtils.getExtension(mediaData.url)
    }

    /**
     * Wraps one attachment child. Every mode method calls hideAll first, so only one presentation
     * shows at a time. As an inner class it reads the row's pickFileHeight and videoIconWidth.
     */
    inner class ViewHolder(parent: View) {
        @BindView(R.id.image)
        @JvmField
        var image: ImageView? = null

        @BindView(R.id.video_controlls)
        @JvmField
        var videoControls: View? = null

        @BindView(R.id.unknown_container)
        @JvmField
        var unknownContainer: View? = null

        @BindView(R.id.audio_control)
        @JvmField
        var audioControl: AudioControlView? = null

        @BindView(R.id.play_btn)
        @JvmField
        var playBtn: View? = null

        @BindView(R.id.no_thumbnail)
        @JvmField
        var noThumbnail: ImageView? = null

        @BindView(R.id.video_icon)
        @JvmField
        var videoIcon: View? = null

        @BindView(R.id.file_name)
        @JvmField
        var fileName: TextView? = null

        @BindView(R.id.gif_image)
        @JvmField
        var gifControlView: GifControlView? = null

        /**
         * The attachment's root view, which bind makes visible.
         */
        var parent: View = parent

        /**
         * The pending thumbnail load for this holder, cancelled by hideAllImages and by the next
         * loadVideoThumbnail.
         */
        var thumbnailSubscription: Subscription? = null

        /**
         * Fills the annotated fields through the generated binding class.
         */
        init {
            ButterKnife.bind(this, parent)
        }

        fun imageMode() {
            hideAll()
            image!!.visibility = View.VISIBLE
        }

        /**
         * Scales the thumbnail to pickFileHeight to get its drawn width, then pads the play button
         * to centre it. For example, a 1280x720 bitmap at height 180 is 320 wide, so with a 48 px
         * icon each side gets 136 px of padding.
         */
        fun videoMode(bitmap: Bitmap) {
            hideAll()
            videoControls!!.visibility = View.VISIBLE
            image!!.visibility = View.VISIBLE
            val ratio = bitmap.width.toFloat() / bitmap.height.toFloat()
            val calculatedWidth = (ratio * pickFileHeight).toInt()
            val padding = (calculatedWidth - videoIconWidth) / 2
            playBtn!!.setPadding(padding, 0, padding, 0)
            image!!.setImageBitmap(bitmap)
        }

        /**
         * Shows a generic background with a type-specific icon on top.
         */
        fun unknownFormat(res: Int) {
            hideAll()
            image!!.visibility = View.VISIBLE
            unknownContainer!!.visibility = View.VISIBLE
            noThumbnail!!.setImageResource(res)
            image!!.setImageResource(R.drawable.no_thumbnail_video_bg)
        }

        fun audioMode() {
            hideAll()
            audioControl!!.visibility = View.VISIBLE
        }

        fun gifMode() {
            hideAll()
            gifControlView!!.visibility = View.VISIBLE
        }

        /**
         * Does not touch the fileName text; each caller sets it.
         */
        fun hideAll() {
            image!!.visibility = View.GONE
            videoControls!!.visibility = View.GONE
            unknownContainer!!.visibility = View.GONE
            audioControl!!.visibility = View.GONE
            gifControlView!!.visibility = View.GONE
        }
    }

    private fun getLocatorID(label: String, msg: UnifiedConversationsData): String {
        // Content description for UI testing: the label followed by a SHA-256 hex hash of the message uuid.
        val encodedHex = Hex.encodeHex(DigestUtils.sha256(msg.uuid))
        // A SHA-256 digest encodes to 64 hex characters.
        return label + "_" + String(encodedHex)
    }

    companion object {

        val OUTBOUND_SUPPORTED_EXTENSIONS = mutableListOf("mp4", "jpg", "jpeg", "png", "gif", "3gp")
        val SUPPORTED_VIDEO_EXTENSIONS =
                mutableListOf("3gp", "m4a", "mkv", "mp4", "ts", "3gpp", "mpeg")
        /**
         * Entries are lower case and matched exactly against the url's extension.
         */
        val SUPPORTED_AUDIO_EXTENSIONS = mutableListOf(
                "mp3",
                "3gp",
                "aac",
                "ogg",
                "flac",
                "mid",
                "m4a",
                "mkv",
                "xmf",
                "ts",
                "wav",
                "3gpp"
        )
        val SUPPORTED_PHOTO_EXTENSIONS =
                listOf("gif", "jpg", "jpeg", "bmp", "png")
        /**
         * The quiet time, in milliseconds, that a touch must be held before it is treated as a
         * long click.
         */
        private const val LONG_CLICK_DURATION = 300L


        /**
         * Fade-in time in milliseconds for video thumbnails.
         */
        private const val VIDEO_VIEW_FADE_IN_DURATION = 150L
        private const val GIF_EXTENSION = "gif"
    }
}
