/*
 * Drives the screen for one text conversation: the message list with time-section headers, the
 * composer with attached media, bottom sheets for copy, delete and attachments, a delete-selection
 * mode, and a contact picker when the chat is new. The presenter comes from PresenterService in
 * init, gets this view through takeView on attach and loses it through dropView on detach, and its
 * public methods such as setMessagesInView, updateUI and addAttachImage take data from the caller.
 * onFinishInflate must run first because it binds the lateinit views and builds the adapters that
 * attach, scrolling and state saving use. editItem carries the long-pressed message to copy() and
 * delete(), while selectedMessages and conversationItem carry the delete choice to the
 * confirmation handlers.
 */
package com.prinelin.dialer.ui.view.conversations

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.os.Parcelable
import android.text.Editable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged
import butterknife.OnTouch

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.common.message.MediaData
import com.common.unified_conversations.UnifiedConversationsData
import com.common.util.hasCamera
import com.prinelin.data.analytics.Analytics
import com.prinelin.dialer.R
import com.prinelin.dialer.service.model.PhoneContact
import com.prinelin.dialer.ui.adapter.ContactsChipAdapter
import com.prinelin.dialer.ui.adapter.conversations.ConversationListDetailsAdapter
import com.prinelin.dialer.ui.screen.conversations.ConversationDetailsScreen
import com.prinelin.dialer.ui.util.Confirmation
import com.prinelin.dialer.ui.util.EndListener
import com.prinelin.dialer.ui.util.HintView
import com.prinelin.dialer.ui.util.SectionHelper
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup
import com.prinelin.dialer.ui.util.SimplePopupPresenter
import com.prinelin.dialer.ui.util.StateChanged
import com.prinelin.dialer.ui.util.recyclerview.RecyclerViewWrapper
import com.prinelin.dialer.ui.util.recyclerview.SectionRecyclerViewAdapter
import com.prinelin.dialer.ui.util.recyclerview.SwipeInfoRecyclerView
import com.prinelin.dialer.ui.view.AccessPointSelector
import com.prinelin.dialer.ui.view.ChatAttachedPhotoViewAdapter
import com.prinelin.dialer.ui.view.ChatAttachedPhotoViewAdapterInterface
import com.prinelin.dialer.ui.view.ToolbarView
import com.prinelin.dialer.util.StringUtils
import com.prinelin.dialer.util.ViewUtil
import com.prinelin.domain.tracking.EventType
import com.jakewharton.rxbinding.view.RxView
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.trello.rxlifecycle.RxLifecycle

import io.techery.presenta.mortar.PresenterService

import java.io.File
import java.util.ArrayList

import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils

import rx.functions.Action1
import rx.functions.Action2

import timber.log.Timber

/**
 * Every view field below is lateinit and filled by ViewUtil.bindButterKnife in onFinishInflate, so
 * reading one earlier throws UninitializedPropertyAccessException; the photo-strip adapter reports
 * removals back through onItemRemoved.
 */
@SuppressLint("NonConstantResourceId")
class ConversationDetailsView(context: Context?, attrs: AttributeSet?) :
    ToolbarView(context, attrs), ChatAttachedPhotoViewAdapterInterface {
    /**
     * Sheet with the copy and delete actions; which of the two is visible depends on the path that
     * opened it: a message long press, the adapter's own long-press callback, or a toolbar long
     * press.
     */
    @BindView(R.id.layout_bottom_sheet)
    lateinit var editSheet: View

    @BindView(R.id.chat_footer_row)
    lateinit var chatFooterView: View

    /**
     * Attachment sheet that the image, photo and video handlers close after use; it is also hidden
     * whenever the keyboard opens.
     */
    @BindView(R.id.layout_bottom_attachment_sheet)
    lateinit var attachSheet: View

    @BindView(R.id.list_container)
    lateinit var listContainer: View

    @BindView(R.id.empty_view)
    lateinit var emptyView: View

    @BindView(R.id.to_selected_user)
    lateinit var toSelectedUser: TextView

    @BindView(R.id.to_selected_user_container)
    lateinit var toSelectedUserContainer: FrameLayout

    @BindView(R.id.warning_text)
    lateinit var warningText: TextView

    /**
     * Shown in place of the composer footer when SMS is disabled.
     */
    @BindView(R.id.sms_warning)
    lateinit var smsWarning: ConstraintLayout

    /**
     * Holds the recipient chips; removeContactBubble hides it again once the last chip is gone.
     */
    @BindView(R.id.to_selected_users_container)
    lateinit var toPhoneContactsContainer: FrameLayout

    @BindView(R.id.chips_list)
    lateinit var contactChipList: RecyclerView

    @BindView(R.id.sms_swipe_refresh_layout)
    lateinit var refreshLayout: SwipyRefreshLayout

    @BindView(R.id.chat_list)
    lateinit var lvChatList: SwipeInfoRecyclerView

    @BindView(R.id.copy)
    lateinit var copyEditView: View

    @BindView(R.id.delete)
    lateinit var deleteEditView: View

    @BindView(R.id.mms_hint_container)
    lateinit var mmsHintContainer: FrameLayout

    @BindView(R.id.et_text_entry)
    lateinit var editText: EditText

    @BindView(R.id.tv_send)
    lateinit var tvSend: ImageView

    /**
     * Dimmed backdrop behind either sheet; its alpha animates with the sheet, and tapping it
     * closes both sheets through hideBottom.
     */
    @BindView(R.id.bottom_sheet_bg)
    lateinit var bottomSheetBg: View

    /**
     * Hosts the contact picker for a new chat; updateUI fills it once and empties it for existing
     * conversations.
     */
    @BindView(R.id.fragment_container)
    lateinit var contactsFrame: FrameLayout

    @BindView(R.id.attachment_button)
    lateinit var attachButton: ImageView

    @BindView(R.id.photo_container)
    lateinit var photoContainer: View

    @BindView(R.id.take_photo)
    lateinit var takePhoto: View

    /**
     * Property initializers run during construction, after the ToolbarView constructor and before
     * init.
     */
    private val sectionHelper = SectionHelper(getContext())
    /**
     * Set in init from the presenter registered for this context; the cast throws
     * ClassCastException if that presenter has another type.
     */
    var presenter: ConversationDetailsScreen.Presenter
    private var wrapper: RecyclerViewWrapper? = null
    private var contactsViewWrapper: RecyclerViewWrapper? = null
    /**
     * Snapshot of the selection taken when the delete item is clicked;
     * onConfirmDeleteMessagesPopupResult deletes exactly this list, and goBackToTextView resets it
     * to empty.
     */
    private var selectedMessages: List<UnifiedConversationsData> = ArrayList()
    /**
     * Positions from its long-click listener are resolved with its own getItem, which may yield
     * null, while the delete check compares the selection with the inner adapter's itemCount.
     */
    private var sectionAdapter: SectionRecyclerViewAdapter<ConversationListDetailsAdapter?, UnifiedConversationsData?>? =
        null
    /**
     * Target of copy() and delete(); either a long-pressed message or, after a toolbar long press,
     * a new UnifiedConversationsData whose body is the toolbar title.
     */
    private var editItem: UnifiedConversationsData? = null
    private var confirmer: SimpleConfirmerPopup? = null
    private var deleteMessagesPopupPresenter: SimplePopupPresenter? = null
    private var deleteConversationPopupPresenter: SimplePopupPresenter? = null
    /**
     * Passed to deleteConversation; set to the message that started delete mode just before the
     * conversation popup opens.
     */
    private var conversationItem: UnifiedConversationsData? = null
    private var mmsHint: HintView? = null
    private var chatAttachedPhotoViewAdapter: ChatAttachedPhotoViewAdapter? = null
    /**
     * Handed to ChatAttachedPhotoViewAdapter at creation and again through setPhotos in
     * addAttachImage; removeAllMedia clears it.
     */
    private val attachedPhotos: MutableList<File> = ArrayList()
    private var restored: Boolean = false


    // Scrolls the chat list after the adapter content changes, or to the bottom when nothing is fully visible
    private val adapterDataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        // Registered on attach and unregistered on detach, so it reacts only while the view is
        // attached. The position stays 0 when the wrapper or its layout manager is missing, which
        // makes the branch below scroll to the first item.
        override fun onChanged() {
            val totalItemCount: Int
            var lastCompletelyVisibleItemPosition = 0
            if (wrapper != null && wrapper!!.layoutManager != null) {
                lastCompletelyVisibleItemPosition =
                    (wrapper!!.layoutManager as LinearLayoutManager?)!!.findLastCompletelyVisibleItemPosition()
            }
            val itemCount = if (sectionAdapter != null) sectionAdapter!!.itemCount else 0
            if (lastCompletelyVisibleItemPosition >= 0) {
                // Both operands read sectionAdapter.itemCount in the same call, so they cancel and
                // the target is the last fully visible position: with 40 items and position 37
                // fully shown, the list smooth-scrolls to 37.
                totalItemCount =
                    (if (sectionAdapter != null) sectionAdapter!!.itemCount else null)!! - itemCount + lastCompletelyVisibleItemPosition
                lvChatList.smoothScrollToPosition(totalItemCount)
            } else {
                // findLastCompletelyVisibleItemPosition returns -1 when no item is fully on
                // screen, for example one message taller than the list, and the list then jumps to
                // the bottom without animation.
                scrollToBottom(false)
            }
        }
    }

    init {
        presenter =
            PresenterService.getPresenter(context) as ConversationDetailsScreen.Presenter
    }

    @SuppressLint("CheckResult")
    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewUtil.bindButterKnife(this)

        wrapper = RecyclerViewWrapper(lvChatList)
        contactsViewWrapper = RecyclerViewWrapper(contactChipList)

        // The adapter supplies media item then message, and presenter.mediaItemClicked takes them
        // in the reverse order.
        val openPreviewCallback =
            Action2 { item: MediaData, msg: UnifiedConversationsData ->
                presenter.mediaItemClicked(
                    msg,
                    item
                )
            }
        // Long press reported by the adapter: copy is hidden and the sheet opens with delete in
        // whatever visibility it last had.
        val messageLongClickCallback =
            Action2 { _: MediaData, msg: UnifiedConversationsData ->
                copyEditView.setVisibility(
                    GONE
                )
                editItem = msg
                showBottomSheet(editSheet)
            }

        // The resend callback looks the position up in the inner adapter and sends that body as a
        // new message; if the lookup gives nothing, null is passed to sendMessage.
        val adapter = ConversationListDetailsAdapter(
            context, toolbar,
            openPreviewCallback, messageLongClickCallback,
            ConversationListDetailsAdapter.ResendMessageInterface { position: Int ->
                presenter!!.sendMessage(
                    sectionAdapter?.adapter?.getItem(position)?.body
                )
            }
        )

        sectionAdapter = SectionRecyclerViewAdapter<ConversationListDetailsAdapter?, UnifiedConversationsData?>(
            R.layout.unified_conversation_list_item_chat_section,
            R.id.time_stamp,
            adapter
        )
        wrapper?.setAdapter(
            sectionAdapter
        )
        // Items stack from the end, so a short conversation sits at the bottom next to the
        // composer.
        wrapper?.setStackFromEnd(true)
        // Send starts disabled; afterTextChanged enables it once there is text or attached media.
        tvSend?.setEnabled(false)
        // Pull-to-refresh is off while a row is swiped, so the swipe is not taken as a refresh
        // pull.
        lvChatList.setSwipeListener { isSwiping ->
            refreshLayout?.setEnabled(
                !isSwiping
            )
        }
        sectionAdapter?.setOnLongClickListener { _, position ->
            chatViewLongClicked(
                position
            )
        }
        refreshLayout?.setColorSchemeResources(R.color.colorPrimary)
        // Pulling at the top loads older messages through loadMore; pulling at the bottom asks the
        // presenter to refresh.
        refreshLayout?.setOnRefreshListener { direction: SwipyRefreshLayoutDirection ->
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                presenter!!.loadMore()
            } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                presenter!!.refresh()
            }
        }
        // Row info touches are locked while the list drags or settles and unlocked once it is
        // idle.
        lvChatList.addOnScrollListener(StateChanged { lockStateChanged: Int ->
            lvChatList!!.lockInfoTouch(
                lockStateChanged != RecyclerView.SCROLL_STATE_IDLE
            )
        })
        toolbar.showBackButton()
        // Only true values (keyboard opened) pass the filter, so opening the keyboard closes the
        // attachment sheet and backdrop while closing it does nothing; RxLifecycle.bindView ends
        // the subscription with the view.
        ViewUtil.observeKeyboard(this)
            .compose(RxLifecycle.bindView(this))
            .filter { b: Boolean -> b }
            .subscribe(Action1 {
                bottomSheetBg!!.visibility =
                    GONE
                attachSheet!!.visibility =
                    GONE
            }, Action1 { throwable: Throwable? -> Timber.d(throwable, "observeKeyboard") })
        // Chips fill each row and wrap after at most four per row.
        val lm = ChipsLayoutManager.newBuilder(context)
            .setOrientation(1)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_SPACE)
            .setMaxViewsInRow(4)
            .build()

        contactChipList?.setLayoutManager(lm)

        contactChipAdapter = ContactsChipAdapter(context)
        // The chip index is turned into its contact and handed to the presenter; the chip itself
        // is removed only by removeContactBubble.
        contactChipAdapter?.onRemove({ item: Int ->
            presenter!!.removeContact(
                contactChipAdapter!!.getItem(item)
            )
        })
        contactsViewWrapper?.setAdapter(
            contactChipAdapter
        )
        // The attach button appears only when MMS is enabled; sendMessage checks this again after
        // each send.
        attachButton?.setVisibility(if (presenter!!.isMMSEnable()) VISIBLE else GONE)

        initPopUpPresenters()

        initAttachedPhotosRecycleView()

        toolbar.setNavigationContentDescription(R.string.Texts_Message_Back_Button)

        // Taking a photo is offered only on devices with a camera.
        takePhoto?.setVisibility(if (hasCamera(context)) VISIBLE else GONE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // takeView hands this view to the presenter before the queries below; dropView in
        // onDetachedFromWindow undoes it.
        presenter.takeView(this)
        // New chats get no menu here; group chats get a details item, and other chats get call
        // plus two filter items.
        if (!presenter.isNewChat()) {
            if (presenter.isGroupChat()) {
                toolbar.inflateMenu(R.menu.menu_detail)
                toolbar.itemClick(R.id.action_detail)!!.subscribe(
                    Action1 { presenter!!.navigateToGroupDetails() },
                    Action1 { throwable: Throwable? ->
                        Timber.d(
                            throwable,
                            "updateUI::group details failed to navigate"
                        )
                    })
            } else {
                toolbar.inflateMenu(R.menu.menu_unified_conversation_details)
                // Both filter items open the same filter screen; updateFilterMenu shows exactly
                // one of them, chosen by whether the conversation is filtered.
                updateFilterMenu()
                toolbar.itemClick(R.id.action_call)!!.subscribe(
                    Action1 { call: MenuItem? ->
                        hideBottom()
                        presenter!!.makeCall()
                    },
                    Action1 { throwable: Throwable? -> Timber.d(throwable, "updateUI::action_call") })

                toolbar.itemClick(R.id.action_filtered_results)!!.subscribe(
                    Action1 { filterResults: MenuItem? ->
                        presenter!!.navigateToFilters()
                    },
                    Action1 { throwable: Throwable? ->
                        Timber.d(
                            throwable,
                            "updateUI::action_filtered_results"
                        )
                    })

                toolbar.itemClick(R.id.action_filer)!!.subscribe(
                    Action1 { filter: MenuItem? ->
                        presenter!!.navigateToFilters()
                    },
                    Action1 { throwable: Throwable? ->
                        Timber.d(
                            throwable,
                            "updateUI: action filter"
                        )
                    })
            }
        }
        // A toolbar long press opens the sheet with copy only, and editItem gets the current
        // toolbar title as body, so copy() copies that title.
        toolbar.setOnLongClickListener {
            showCopyButtonBottomSheet()
            editItem = UnifiedConversationsData().apply {
                body = toolbar?.title?.toString()
            }
            true
        }

        // showSmsWarning ends with presenter.refresh(), so each attach asks for fresh data before
        // the scroll observer is registered.
        showSmsWarning()
        registerAdapterDataObservers()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Keyboard is hidden through the presenter before it releases the view, and the observer
        // is removed so repeated attach and detach cycles do not stack observers.
        presenter.hideKeyboard()
        presenter.dropView(this)
        sectionAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
    }

    fun getAdapter(): ConversationListDetailsAdapter? {
        return if (sectionAdapter != null) sectionAdapter!!.adapter else null
    }

    /**
     * With SMS disabled the composer is hidden and a warning is shown, worded for admins or for
     * members. Both branches end with presenter.refresh(), so each updateUI call also triggers a
     * refresh.
     */
    private fun showSmsWarning() {
        if (!presenter!!.isSmsEnabled()) {
            chatFooterView?.setVisibility(GONE)
            smsWarning?.setVisibility(VISIBLE)
            val warningId =
                if (presenter!!.isAdmin()) R.string.conversation_details_filter_sms_disabled_warning_admin else R.string.conversation_details_filter_sms_disabled_warning_members
            warningText?.setText(getString(warningId))
        } else {
            smsWarning?.setVisibility(GONE)
        }
        presenter.refresh()
    }

    /**
     * A position with no message returns false without opening anything; otherwise copy and delete
     * both show, and copy gets a content description from getLocatorID. The result is false in
     * both cases.
     */
    private fun chatViewLongClicked(item: Int): Boolean {
        val msg: UnifiedConversationsData =
            sectionAdapter!!.getItem(item) ?: return false

        val label = getResources().getString(R.string.Texts_Message_Long_Press_Copy)
        copyEditView.setContentDescription(getLocatorID(label, msg))
        copyEditView.setVisibility(VISIBLE)
        deleteEditView.setVisibility(VISIBLE)
        editItem = msg
        showBottomSheet(editSheet)
        return false
    }

    /**
     * One SimpleConfirmerPopup is shared by two presenters, and each presenter carries its own
     * result callback: one for the selected messages, one for the whole conversation.
     */
    private fun initPopUpPresenters() {
        confirmer = SimpleConfirmerPopup(context)
        deleteMessagesPopupPresenter =
            SimplePopupPresenter { confirm: Boolean ->
                onConfirmDeleteMessagesPopupResult(
                    confirm
                )
            }
        deleteMessagesPopupPresenter!!.takeView(confirmer)
        deleteConversationPopupPresenter =
            SimplePopupPresenter { confirm: Boolean ->
                onConfirmDeleteConversationPopupResult(
                    confirm
                )
            }
        deleteConversationPopupPresenter!!.takeView(confirmer)
    }

    /**
     * Horizontal photo strip; the !! requires the layout to contain
     * chat_attached_photo_recycle_view, and this view is passed as the adapter's callback, which
     * is how onItemRemoved is reached.
     */
    private fun initAttachedPhotosRecycleView() {
        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.chat_attached_photo_recycle_view)!!
        recyclerView.setLayoutManager(layoutManager)
        chatAttachedPhotoViewAdapter = ChatAttachedPhotoViewAdapter(attachedPhotos, this)
        recyclerView.setAdapter(chatAttachedPhotoViewAdapter)
    }

    /**
     * Only a positive answer deletes, and it deletes the snapshot taken at click time, not the
     * live selection.
     */
    private fun onConfirmDeleteMessagesPopupResult(confirm: Boolean) {
        if (confirm) {
            presenter!!.deleteMessages(selectedMessages)
        }
    }

    /**
     * A cancel, or a null conversationItem, leaves the conversation untouched.
     */
    private fun onConfirmDeleteConversationPopupResult(confirm: Boolean) {
        if (confirm) {
            conversationItem?.let { presenter.deleteConversation(it) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun goBackToTextView() {
        toolbar.showBackButton()
        toolbar.setNavigationContentDescription(R.string.Texts_Message_Back_Button)
        toolbar.menu.removeItem(R.id.action_delete)
        toolbar.menu.removeItem(R.id.action_delete_all)
        toolbar.setDeleteMenuItemVisibility(true)
        updateUI()
        if (sectionAdapter != null && sectionAdapter!!.adapter != null) {
            sectionAdapter!!.adapter!!.deleteMessages = false
        }
        selectedMessages = ArrayList()
        if (sectionAdapter != null && sectionAdapter!!.adapter != null) {
            sectionAdapter!!.adapter!!.clearSelectedMessages()
        }
        if (sectionAdapter != null && sectionAdapter!!.adapter != null) {
            sectionAdapter!!.adapter!!.notifyDataSetChanged()
        }

        chatFooterView!!.visibility = VISIBLE
        if (sectionAdapter != null) {
            sectionAdapter!!.setOnLongClickListener { _, item ->
                chatViewLongClicked(
                    item
                )
            }
        }
        invalidate()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showDeleteMessagesView(msgOnContextMenu: UnifiedConversationsData?) {

        sectionAdapter!!.adapter!!.deleteMessages = true

        if (msgOnContextMenu != null) {
            sectionAdapter!!.adapter!!.setSelectedItem(msgOnContextMenu)
        }

        sectionAdapter!!.adapter!!.notifyDataSetChanged()
        presenter.hideKeyboard()
        toolbar.setDeleteMenuItemVisibility(false)
        toolbar.hideCallButton()
        toolbar.inflateMenu(R.menu.menu_delete_message_new)
        if (sectionAdapter != null && sectionAdapter!!.adapter != null) {
            val selected = sectionAdapter!!.adapter!!.getSelectedItemList()
            // The delete items start disabled only when nothing is selected, which happens when no
            // message was passed in to preselect.
            if (selected != null && selected.size <= 0) {
                val itemDeleteChecked = toolbar.findItem(R.id.action_delete)
                if (itemDeleteChecked != null) {
                    itemDeleteChecked!!.isEnabled = false
                }

                val itemDeleteAll = toolbar.findItem(R.id.action_delete_all)
                if (itemDeleteAll != null) itemDeleteAll.isEnabled = false
            }
        }

        val checked = sectionAdapter?.adapter?.getSelectedItemList()

        // The title shows the selection count, for example 1 right after entering from a
        // long-pressed message; a null list passes null to the format.
        toolbar.setTitle(
            getResources().getString(
                R.string.message_delete_mode_title,
                if (checked == null) null else checked.size
            )
        )
        toolbar.hideBackButton()
        if (sectionAdapter != null) {
            sectionAdapter!!.setOnLongClickListener(null)
        }
    }

    private fun performDeleteAction(msg: UnifiedConversationsData?) {
        showDeleteMessagesView(msg)
        // INVISIBLE rather than GONE keeps the footer's space in the layout while delete mode
        // hides it; the cancel button returns through goBackToTextView.
        chatFooterView.setVisibility(INVISIBLE)
        toolbar.showCancelButton { self: View? -> goBackToTextView() }
        toolbar.setNavigationContentDescription(R.string.Texts_Message_Cancel_Button)

        toolbar!!.itemClick(R.id.action_delete)!!
            .subscribe({ item: MenuItem? ->
                Analytics.logEvent(EventType.UNIFIED_VIEW_DELETE_SELECTED_ITEMS)
                selectedMessages = sectionAdapter!!.adapter!!.getSelectedItemList()
                // The selection is compared with the inner adapter's item count: 5 of 5 selected
                // asks to delete the conversation using msg, while 3 of 5 asks to delete just
                // those three.
                if (selectedMessages.size == sectionAdapter!!.adapter!!.itemCount) {
                    conversationItem = msg
                    showDeleteConversationPopup()
                } else {
                    showDeleteMessagesPopup()
                }
            }, Action1 { throwable: Throwable? ->
                Timber.d(
                    throwable,
                    "updateUI::action_delete_items"
                )
            })

        toolbar.itemClick(R.id.action_delete_all)!!
            .subscribe({ item: MenuItem? ->
                Analytics.logEvent(EventType.UNIFIED_VIEW_DELETE_ALL_ITEMS)
                // Delete-all ignores the selection and always asks to delete the whole
                // conversation.
                conversationItem = msg
                showDeleteConversationPopup()
            },
                Action1<Throwable> { throwable: Throwable? ->
                    Timber.d(
                        throwable,
                        "updateUI::action_delete_all_items"
                    )
                })
    }

    /**
     * Both sheets are hidden first so only bottomView remains; it slides from its own height up to
     * 0 while the backdrop fades in over 150 ms. A view with height 0 appears without sliding, and
     * a null bottomView throws at the !!.
     */
    private fun showBottomSheet(bottomView: View?) {
        attachSheet!!.visibility = GONE
        editSheet!!.visibility = GONE
        bottomView?.visibility = VISIBLE
        bottomSheetBg!!.visibility = VISIBLE
        val animSet = AnimatorSet()
        animSet.playTogether(
            ObjectAnimator.ofFloat(
                bottomView!!,
                TRANSLATION_Y,
                bottomView.height.toFloat(),
                0f
            )
                .setDuration(ANIMATION_DURATION),
            ObjectAnimator.ofFloat(bottomSheetBg, ALPHA, 0f, 1f)
                .setDuration(ANIMATION_DURATION)
        )
        animSet.start()
    }

    /**
     * Reverses showBottomSheet; the end listeners set backdrop and sheet to GONE only after the
     * animation, and the detach subscription removes those listeners if the view detaches first.
     * Each call adds another detach subscription.
     */
    private fun hideBottomSheet(bottomView: View?) {
        val animSet = AnimatorSet()
        animSet.playTogether(
            ObjectAnimator.ofFloat(
                bottomView,
                TRANSLATION_Y,
                0f,
                bottomView!!.height.toFloat()
            )
                .setDuration(ANIMATION_DURATION),
            ObjectAnimator.ofFloat(bottomSheetBg, ALPHA, 1f, 0f)
                .setDuration(ANIMATION_DURATION)
        )
        animSet.addListener(EndListener { animation: Animator? ->
            bottomSheetBg!!.visibility = GONE
        })
        animSet.addListener(EndListener { animation: Animator? ->
            bottomView.visibility =
                GONE
        })
        animSet.start()
        RxView.detaches(this)
            .subscribe(Action1 { unit: Void? -> animSet.removeAllListeners() },
                Action1 { throwable: Throwable? -> Timber.d(throwable, "hideBottomSheet") })
    }

    /**
     * Same slide-up as showBottomSheet(editSheet), but with delete hidden; used for the toolbar
     * long press.
     */
    private fun showCopyButtonBottomSheet() {
        attachSheet!!.visibility = GONE
        editSheet!!.visibility = VISIBLE
        deleteEditView.setVisibility(GONE)
        bottomSheetBg!!.visibility = VISIBLE
        val animSet = AnimatorSet()
        animSet.playTogether(
            ObjectAnimator.ofFloat(
                editSheet,
                TRANSLATION_Y,
                editSheet!!.height.toFloat(),
                0f
            )
                .setDuration(ANIMATION_DURATION),
            ObjectAnimator.ofFloat(bottomSheetBg, ALPHA, 0f, 1f)
                .setDuration(ANIMATION_DURATION)
        )
        animSet.start()
    }

    val isBottomBarShown: Boolean
        get() = editSheet!!.visibility == VISIBLE || attachSheet!!.visibility == VISIBLE

    fun updateUI() {
        showSmsWarning()
        if (presenter.isNewChat()) {
            listContainer?.setVisibility(GONE)
            chatFooterView!!.visibility =
                if (presenter!!.hasGroupNumbers() && presenter!!.isSmsEnabled()) VISIBLE else GONE
            contactsFrame!!.visibility = VISIBLE
            // The picker is created only while the frame is empty, so repeated calls do not stack
            // copies; if the presenter returns none, the method returns here and skips the toolbar
            // updates below.
            if (contactsFrame!!.childCount == 0) {
                val contactsView = presenter!!.getContactsView(contactsFrame!!)
                    ?: return

                contactsView.replaceToolbarFromParent(this)
                contactsFrame!!.addView(contactsView)
            }
        } else {
            listContainer!!.visibility = VISIBLE
            chatFooterView!!.visibility = if (presenter!!.isSmsEnabled()) VISIBLE else GONE
            contactsFrame!!.visibility = GONE
            contactsFrame!!.removeAllViews()
            // Without a fixed from number a "to" line shows the observed name; with one the line
            // is hidden.
            if (!presenter.hasFromNumber()) {
                presenter!!.observeName()
                    .subscribe(
                        Action1 { string: String? ->
                            toSelectedUser!!.text = string
                        },
                        Action1 { throwable: Throwable? -> Timber.d(throwable, "observeName") })
                toSelectedUserContainer!!.visibility = VISIBLE
            } else {
                toSelectedUserContainer.visibility = GONE
            }
        }
        val accessPointSelectorView = accessPointSelectorView
        // When several SMS numbers are available the selector replaces the title; otherwise title
        // and subtitle come from the observed name.
        if (accessPointSelectorView == null) {
            updateToolbarTitleAndSubtitle()
        } else {
            toolbar.setCustomView(accessPointSelectorView)
        }
        // The call item is removed before the call click handler is subscribed again for existing
        // chats.
        toolbar.getMenu().removeItem(R.id.action_call)
        if (!presenter!!.isNewChat()) {
            toolbar!!.itemClick(R.id.action_call)!!
                .subscribe({ call: MenuItem? ->
                    hideBottom()
                    presenter!!.makeCall()
                },
                    Action1 { throwable: Throwable? ->
                        Timber.d(throwable, "updateUI::action_call")
                    })
        }
    }

    private fun updateToolbarTitleAndSubtitle() {
        // Group chats show only the name; a known name gets the target number as subtitle; a null
        // name shows the number as title. RxLifecycle.bindView ends the subscription with the
        // view.
        presenter.observeName()
            .compose(RxLifecycle.bindView(this))
            .subscribe(Action1 { name: String? ->
                if (presenter!!.isGroupChat()) {
                    toolbar!!.title = name
                    toolbar!!.subtitle = null
                } else if (name != null) {
                    toolbar!!.title = name
                    toolbar!!.subtitle = presenter!!.getTargetNumber()
                } else {
                    toolbar!!.title = presenter!!.getTargetNumber()
                    toolbar!!.subtitle = null
                }
            },
                Action1<Throwable?> { throwable: Throwable? ->
                    Timber.d(
                        throwable,
                        "observeName"
                    )
                })
    }

    private fun updateFilterMenu() {
        // Filtered shows the filtered-results item and hides the filter item, and unfiltered does
        // the reverse; an item missing from the current menu is skipped.
        val filteredResult = toolbar!!.findItem(R.id.action_filtered_results)
        if (filteredResult != null) {
            filteredResult.setVisible(presenter!!.isConversationFiltered())
        }

        val filter = toolbar!!.findItem(R.id.action_filer)
        if (filter != null) {
            filter.setVisible(!presenter!!.isConversationFiltered())
        }
    }

    /**
     * Declared below onFinishInflate, but its null initializer runs at construction, before
     * onFinishInflate assigns the adapter.
     */
    private var contactChipAdapter: ContactsChipAdapter? = null

    fun addContactBubble(contact: PhoneContact?) {
        contactChipAdapter!!.addContact(contact)
        // The container is shown on each add, even if it was already visible.
        toPhoneContactsContainer!!.visibility = VISIBLE
    }

    fun removeContactBubble(contact: PhoneContact?) {
        contactChipAdapter!!.removeContact(contact)
        // Going from one chip to zero hides the container.
        if (contactChipAdapter!!.itemCount == 0) {
            toPhoneContactsContainer!!.visibility = GONE
        }
    }

    fun hideToGroupContacts() {
        toPhoneContactsContainer!!.visibility = GONE
    }

    private fun showDeleteMessagesPopup() {
        // Two or more selected messages get the plural title, one gets the singular.
        val title: String = if (selectedMessages.size > 1)
            getString(R.string.delete_items_title) else getString(R.string.delete_item_title)

        deleteMessagesPopupPresenter!!.show(
            Confirmation.Builder(getContext())
                .setTitle(title)
                .setBody(R.string.delete_items_confirmation_message)
                .setPositive(R.string.delete)
                .setNegative(R.string.cancel)
                .setIsDestructive(true)
                .build()
        )
    }

    private fun showDeleteConversationPopup() {
        // Used both for delete-all and when every message is selected.
        deleteConversationPopupPresenter!!.show(
            Confirmation.Builder(getContext())
                .setTitle(getString(R.string.delete_all_items_title))
                .setBody(R.string.delete_items_confirmation_message)
                .setPositive(R.string.delete)
                .setNegative(R.string.cancel)
                .setIsDestructive(true)
                .build()
        )
    }

    private val accessPointSelectorView: View?
        get() {
            if (presenter.hasFromNumber()) {
                return null
            }
            val smsAccessPoints = presenter!!.getUseSmsAccessPoints()
            if (smsAccessPoints.size <= 1) {
                return null
            }
            val label = getString(R.string.text_from)
            val numberFrom = presenter!!.getCurrentSMSNumber()
            val selector = AccessPointSelector(context, label, smsAccessPoints, numberFrom
            ) { number: String -> presenter!!.saveCurrentSMSNumber(number) }

            selector!!.setSelectorClickListener { view: View? -> presenter!!.hideKeyboard() }
            return selector
        }

    @OnClick(R.id.tv_send)
    fun sendMessage() {
        // The raw text is sent, which can be empty when only media is attached; clearing the field
        // fires afterTextChanged, which recomputes the send state.
        hideBottomSheet(editSheet)
        presenter!!.sendMessage(editText!!.text.toString())
        editText!!.setText("")
        attachButton?.setVisibility(if (presenter!!.isMMSEnable()) VISIBLE else GONE)
    }

    @OnClick(R.id.attach_image)
    fun attachImage() {
        // Each attach handler logs its event, asks the presenter, then closes the attachment
        // sheet.
        Analytics.logEvent(EventType.CLICK_CHAT_ATTACH_IMAGE)
        presenter!!.attachPhoto()
        hideBottomSheet(attachSheet)
    }

    @OnClick(R.id.take_photo)
    fun takePicture() {
        Analytics.logEvent(EventType.CLICK_CHAT_TAKE_PHOTO)
        presenter.takePicture()
        hideBottomSheet(attachSheet)
    }

    @OnClick(R.id.attach_video)
    fun attachVideo() {
        Analytics.logEvent(EventType.CLICK_CHAT_ATTACH_VIDEO)
        presenter.attachVideo()
        hideBottomSheet(attachSheet)
    }

    @OnClick(R.id.attachment_button)
    fun attachmentClick() {
        Analytics.logEvent(EventType.CLICK_CHAT_ATTACH)
        showBottomSheet(attachSheet)
        // The keyboard is hidden because the keyboard observer would otherwise close the
        // attachment sheet as soon as the keyboard opened.
        presenter.hideKeyboard()
    }

    @OnClick(R.id.copy)
    fun copy() {
        // With no editItem the sheet just closes.
        if (editItem != null) presenter!!.copy(editItem!!)
        hideBottomSheet(editSheet)
    }

    @OnClick(R.id.delete)
    fun delete() {
        // The sheet closes, then delete mode opens with editItem preselected.
        hideBottomSheet(editSheet)
        performDeleteAction(editItem)
    }

    @OnClick(R.id.bottom_sheet_bg)
    fun hideBottom() {
        hideBottomSheet(attachSheet)
        hideBottomSheet(editSheet)
    }

    @OnTextChanged(value = [R.id.et_text_entry], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun afterTextChanged(s: Editable) {
        // Empty text with one attached photo enables send; empty text with no media disables it.
        setSendEnabled(!StringUtils.isEmpty(s) || presenter!!.hasAttachedMediaData())
    }

    fun setSendEnabled(enabled: Boolean) {
        if (enabled) {
            // Enabling clears the tint; disabling tints the icon with disabled_send through
            // SRC_IN.
            tvSend.clearColorFilter()
        } else {
            tvSend.setColorFilter(getResources().getColor(R.color.disabled_send, null), PorterDuff.Mode.SRC_IN)
        }
        tvSend.setEnabled(enabled)
    }

    fun setRefreshing(refreshing: Boolean) {
        refreshLayout!!.isRefreshing = refreshing
    }

    fun setMessagesInView(messages: List<UnifiedConversationsData>) {
        // Stops the spinner, replaces sections only when the new list yields some, so an empty
        // list keeps the old headers, copies the list into the adapter and jumps to the bottom
        // without animation.
        setRefreshing(false)

        val timeSection = sectionHelper.getTimeSectionsUnified(messages)
        if (!timeSection.isEmpty()) {
            if (sectionAdapter != null) sectionAdapter!!.setSections(timeSection)
        }
        if (sectionAdapter != null && sectionAdapter!!.adapter != null) {
            val all = messages.toList();
            sectionAdapter!!.adapter!!.setItems(all)
        }

        scrollToBottom(false)
    }

    private fun registerAdapterDataObservers() {
        if (sectionAdapter != null) sectionAdapter!!.registerAdapterDataObserver(
            adapterDataObserver
        )
    }

    fun scrollToBottom(animate: Boolean) {
        val targetOffset: Float = getResources().getDimension(R.dimen.chat_attach_image_height)
        // Targets the last index: 25 items give 24, an empty adapter gives -1 and a null adapter
        // gives 0.
        val position = if (sectionAdapter != null) sectionAdapter!!.itemCount - 1 else 0

        if (animate) {
            if (wrapper != null && wrapper!!.layoutManager != null) {
                lvChatList!!.smoothScrollToPosition(position)
            }
        } else {
            if (wrapper != null) {
                val layoutManager = wrapper!!.layoutManager
                // The offset is chat_attach_image_height converted to pixels by getDimension and
                // truncated, for example 96.6f becomes 96.
                layoutManager?.scrollToPositionWithOffset(position, targetOffset.toInt())
            }
        }
    }

    fun enableEmptyView() {
        if (wrapper != null) {
            wrapper!!.setEmptyView(emptyView)
        }
    }

    @OnTouch(R.id.et_text_entry)
    fun startChat(): Boolean {
        presenter!!.startGroupChat()
        return false
    }

    fun addAttachImage(picture: File) {
        // Appends the file, hands the whole list to the strip adapter and switches the hint.
        photoContainer!!.visibility = VISIBLE
        attachedPhotos.add(picture)
        chatAttachedPhotoViewAdapter!!.setPhotos(attachedPhotos)
        editText!!.setHint(R.string.capture_send_hint)
    }

    fun setAttachPlaceholder(attachPlaceholder: Int) {
        // The value is only logged; the photo area shows and the attach button hides.
        Timber.tag("ConversationDetailsView").d(attachPlaceholder.toString())
        editText!!.setHint(R.string.capture_send_hint)
        attachButton!!.visibility = GONE
        photoContainer!!.visibility = VISIBLE
    }

    fun removeAllMedia() {
        // Send is recomputed from the current text and the presenter's media state before the
        // local photo list is cleared.
        photoContainer!!.visibility = GONE
        attachButton!!.visibility = VISIBLE
        editText!!.setHint(R.string.type_message_hint)
        setSendEnabled(!StringUtils.isEmpty(editText!!.text) || presenter!!.hasAttachedMediaData())
        attachedPhotos.clear()
    }

    override fun onItemRemoved(position: Int) {
        // Only forwards the index to the presenter; attachedPhotos is not changed here.
        presenter!!.removeAttachedMedia(position)
    }

    fun hideSearch() {
        showMMSHint()
        toolbar.hideSearch()
    }

    fun showMMSHint() {
        // A new HintView is built on each call, and only when MMS is enabled.
        if (presenter.isMMSEnable()) {
            mmsHint = HintView(getContext()).title(R.string.hint_mms_title).body(R.string.hint_mms_body)
                .background(R.drawable.help_bubble_call).withId("mms_hint")
            mmsHint?.show(mmsHintContainer)
        }
    }

    fun updateSearchText(text: String?) {
        // The true flag makes SearchView submit the query at once.
        toolbar.searchView.setQuery(text, true)
    }

    override fun saveHierarchyState(container: SparseArray<Parcelable?>) {
        super.saveHierarchyState(container)
        // Stores the chat list's state with the hierarchy; wrapper must exist, so this needs
        // onFinishInflate to have run.
        wrapper!!.saveHierarchyState(container)
    }

    override fun restoreHierarchyState(container: SparseArray<Parcelable?>) {
        super.restoreHierarchyState(container)
        restored = true
        // Marks the view as restored and restores the chat list's saved state through the wrapper.
        wrapper!!.restoreHierarchyState(container)
    }

    // Builds "<label>_<hex sha256 of the message uuid>" for the view's content description
    private fun getLocatorID(label: String, msg: UnifiedConversationsData): String {
        // The SHA-256 digest is 32 bytes, so the suffix after the underscore is 64 lowercase hex
        // characters.
        val value = Hex.encodeHex(DigestUtils.sha256(msg.uuid))
        return "${label}_${String(value)}"
    }

    companion object {
        /**
         * Duration in milliseconds shared by the show and hide animations of both sheets and the
         * backdrop.
         */
        private const val ANIMATION_DURATION: Long = 150
    }
}
