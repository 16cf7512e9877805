/*
 * Feeds conversation rows into a swipe-enabled list, keeps a selection set beside the displayed
 * items, and passes row actions to callbacks supplied by the caller. setData replaces the
 * displayed list, while selectAll, deselectAll and setActionItem change the selection, which
 * onBindViewHolder reads to set each row's checked state. Each bind attaches a touch listener that
 * updates one adapter-wide swipe state, so isSwipeInProgress reflects the row touched last. Row
 * action streams emit the position captured at bind time and are dropped while the matching
 * callback is unset.
 */
package com.prinelin.dialer.ui.adapter.conversations

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import com.common.unified_conversations.UnifiedConversationsData
import com.prinelin.dialer.R
import com.prinelin.dialer.ui.util.RecyclerViewSwipeAdapter
import com.prinelin.dialer.ui.view.conversations.ConversationsListItem
import rx.functions.Action1
import kotlin.math.abs

class ConversationsAdapter(private val context: Context) :
    RecyclerViewSwipeAdapter() {

    private val items: ArrayList<UnifiedConversationsData> = ArrayList()
    /**
     * Selected conversations, kept apart from items and matched by equals, so setData does not
     * clear them.
     */
    private val actionItems: ArrayList<UnifiedConversationsData> = ArrayList()

    /**
     * Each callback receives the position of the row that fired the action, and a null callback
     * means that action is ignored.
     */
    private var archiveAction: Action1<Int>? = null
    private var deleteAction: Action1<Int>? = null
    private var readAction: Action1<Int>? = null
    private var callAction: Action1<Int>? = null
    private var detailsAction: Action1<Int>? = null
    private var moreAction: Action1<Int>? = null

    private var swipeEnabled = true

    private var leftSwipeEnabled = true

    // Swipe state tracking
    private var swipeStartX = 0f
    /**
     * One value is shared by every row, so a touch on any row overwrites the state left by
     * another.
     */
    private var swipeState = SwipeState.IDLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewSwipeAdapter.SwipeViewHolder =
        SwipeViewHolder(ConversationsListItem(context))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(vh: RecyclerViewSwipeAdapter.SwipeViewHolder, position: Int) {
        super.onBindViewHolder(vh, position)
        val item = vh.itemView as ConversationsListItem

        val data = getItem(position) ?: return
        // The checked state is recomputed on every bind so a recycled view does not keep the
        // previous row's selection.
        item.isChecked = actionItems.contains(data)
        item.bind(data)
        item.isRightSwipeEnabled = swipeEnabled
        // Left swipe needs both this switch and leftSwipeEnabled, while right swipe needs only the
        // global switch.
        item.isLeftSwipeEnabled = swipeEnabled && leftSwipeEnabled

        // Track swipe state
        item.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    swipeStartX = event.x
                    swipeState = SwipeState.IDLE
                }
                MotionEvent.ACTION_MOVE -> {
                    // For example, a down event at x=100 followed by a move to x=106 travels 6,
                    // which is above the threshold of 5, so the gesture counts as a swipe; a
                    // jitter of 4 stays IDLE.
                    if (swipeState == SwipeState.IDLE && abs(event.x - swipeStartX) > SWIPE_THRESHOLD) {
                        swipeState = SwipeState.SWIPING
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Delay resetting state after a swipe
                    if (swipeState == SwipeState.SWIPING) {
                        // SETTLING keeps isSwipeInProgress true for SWIPE_DELAY ms after release,
                        // so callers checking right after the finger lifts still see a swipe.
                        swipeState = SwipeState.SETTLING
                        Handler(Looper.getMainLooper()).postDelayed({
                            swipeState = SwipeState.IDLE
                        }, SWIPE_DELAY)
                    } else {
                        swipeState = SwipeState.IDLE
                    }
                }
            }
            // Returning false lets the swipe layout and click handling process the same event.
            false // Don't consume the event
        }
        // The emitted position is the one captured at this bind, not the row's current position.
        item.onArchive()
            .filter { archiveAction != null }
            .map { position }
            .subscribe { archiveAction?.call(it) }
        item.onCall()
            .filter { callAction != null }
            .map { position }
            .subscribe { callAction?.call(it) }
        item.onAsRead()
            .filter { readAction != null }
            .map { position }
            .subscribe { readAction?.call(it) }
        item.onDelete()
            .filter { deleteAction != null }
            .map { position }
            .subscribe { deleteAction?.call(it) }
        item.onMore()
            .filter { moreAction != null }
            .map { position }
            .subscribe { moreAction?.call(it) }
        item.onDetails()
            .filter { detailsAction != null }
            .map { position }
            .subscribe { detailsAction?.call(it) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    fun getItem(position: Int): UnifiedConversationsData? {
        // An empty list yields null, but any other out-of-range position throws from the list
        // access.
        return if (items.isEmpty()) null else items[position]
    }

    fun getData(): List<UnifiedConversationsData> {
        // Returns the live backing list, which later setData calls clear and refill.
        return items
    }

    fun setData(items: List<UnifiedConversationsData>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDatasetChanged()
    }

    fun setSwipeEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
        notifyDatasetChanged()
    }

    fun onDone(onDone: Action1<Int>?) {
        archiveAction = onDone
    }

    fun onDelete(onDelete: Action1<Int>?) {
        deleteAction = onDelete
    }

    fun onCall(onCall: Action1<Int>?) {
        callAction = onCall
    }

    fun onMore(onMore: Action1<Int>?) {
        moreAction = onMore
    }

    fun onDetails(onDetails: Action1<Int>?) {
        detailsAction = onDetails
    }

    fun onRead(onRead: Action1<Int>?) {
        readAction = onRead
    }

    fun selectAll() {
        actionItems.clear()

        actionItems.addAll(items)
        // Marks every row as changed so that rebinding refreshes all checked states.
        notifyItemRangeChanged(0, items.size)
    }

    fun deselectAll() {
        actionItems.clear()
        notifyItemRangeChanged(0, items.size)
    }

    fun setActionItem(position: Int) {
        // Throws for a position outside items, and a second call on the same row deselects it.
        val data = items[position]
        if (actionItems.contains(data)) {
            actionItems.remove(data)
            notifyItemChanged(position)
        } else {
            actionItems.add(data)
            notifyItemChanged(position)
        }
    }

    fun getActionItem(): UnifiedConversationsData? {
        // Returns the earliest selection still held, since selections are appended in order.
        return if (actionItems.isEmpty()) null else actionItems[0]
    }

    fun getSelectedItemList() : List<UnifiedConversationsData> {
        // This is the live list, not a copy, so later selection changes show through it.
        return actionItems
    }

    fun isSwipeInProgress(): Boolean = swipeState != SwipeState.IDLE

    companion object {
        /**
         * Milliseconds the state stays SETTLING after a swipe ends.
         */
        const val SWIPE_DELAY = 300L
        /**
         * Minimum horizontal travel, in touch-event x units, before a move counts as a swipe.
         */
        const val SWIPE_THRESHOLD = 5f
    }
}
