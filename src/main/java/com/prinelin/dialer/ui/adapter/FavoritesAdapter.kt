/*
 * Backs a swipeable favorites list that shows either favorite contacts or extensions, each led by
 * a FavoriteButton row. Three lists cooperate: data holds every contact, extensionList holds every
 * extension, and favoriteData is the filtered copy that is actually displayed, so positions,
 * counts and view types all read favoriteData. filter rebuilds favoriteData from whichever source
 * isExtensionMode selects, and toggleIsExtensionMode reapplies it with an empty query. Row events
 * are forwarded to callbacks registered through onCall, onMessage, onDelete and onDragStart.
 */
package com.prinelin.dialer.ui.adapter

import android.view.ViewGroup
import com.common.entities.APIExtension
import com.prinelin.dialer.R
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.ui.util.RecyclerViewSwipeAdapter
import com.prinelin.dialer.ui.util.recyclerview.ItemTouchHelperAdapter
import com.prinelin.dialer.ui.view.ExtensionListItemSwipeLayout
import com.prinelin.dialer.ui.view.FavoriteListItem
import com.prinelin.dialer.ui.view.extensions.FavoriteButtonSwipeLayout
import rx.functions.Action1
import timber.log.Timber
import java.util.Collections

class FavoritesAdapter(private val isExtensionRowHidden: Boolean) : RecyclerViewSwipeAdapter(),
    ItemTouchHelperAdapter {

    private var messageAction: Action1<Contact>? = null
    private var callAction: Action1<Any>? = null
    private var deleteAction: Action1<Contact>? = null
    private var dragStart: Action1<SwipeViewHolder>? = null
    /**
     * Chooses whether filter reads extensionList or data; flipped only by toggleIsExtensionMode.
     */
    private var isExtensionMode = false

    private val favoriteExtensions = FavoriteButton("Extensions", "Ext.")
    private val favoriteContacts = FavoriteButton("Favorites", "Fav.")
    /**
     * Starts with the Favorites button, so the extension view always has a leading button row.
     */
    private var extensionList: MutableList<Any> = mutableListOf(favoriteContacts)

    /**
     * Separate lists from favoriteData until setData or filter replaces one of them.
     */
    private var data: MutableList<Any> = getExtensionButton()

    private var favoriteData: MutableList<Any> = getExtensionButton()

    enum class ViewType {
        CONTACT, EXTENSION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder {
        return when (viewType) {
            ViewType.CONTACT.ordinal -> {
                object : SwipeViewHolder(FavoriteListItem(parent.context)) {}
            }
            ViewType.EXTENSION.ordinal -> {
                SwipeViewHolder(ExtensionListItemSwipeLayout(parent.context))
            }
            else -> object : SwipeViewHolder(FavoriteButtonSwipeLayout(parent.context)) {}
        }
    }

    /**
     * Every bind subscribes afresh to the row view's event streams; errors are only logged through
     * Timber.
     */
    override fun onBindViewHolder(holder: SwipeViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (getItemViewType(position) == ViewType.CONTACT.ordinal) {
            val view = holder.itemView as FavoriteListItem

            val contact = getItem(position) as Contact
            view.bind(contact)
            // The event is mapped to the holder so the drag callback gets the row that is being
            // dragged.
            view.onDragStart().filter { dragStart != null }.map { holder }
                .subscribe(dragStart, {
                    Timber.d(it, "onBindViewHolder::dragStart")
                })
            // The row closes its swipe menu even when no callback is set, because doOnNext runs
            // before the filter.
            view.onDelete().doOnNext { view.close() }.filter { deleteAction != null }.map {
                contact
            }.subscribe(deleteAction, {
                Timber.d(it, "onBindViewHolder::deleteAction")
            })
            view.onMessage().doOnNext { view.close() }.filter { messageAction != null }.map {
                contact
            }.subscribe(messageAction, {
                Timber.d(it, "onBindViewHolder::messageAction")
            })
            view.onCall().doOnNext { view.close() }.filter { callAction != null }.map {
                contact
            }.subscribe(callAction, {
                Timber.d(it, "onBindViewHolder::messageAction")
            })
        } else if (getItemViewType(position) == ViewType.EXTENSION.ordinal) {
            val view = holder.itemView as ExtensionListItemSwipeLayout
            val extension = getItem(position) as APIExtension
            view.bind(extension)

            // Extension rows only offer calling; callAction takes Any so it receives both Contact
            // and APIExtension items.
            view.onCall().doOnNext { view.close() }.filter { callAction != null }.map {
                extension
            }.subscribe(callAction, {
                Timber.d(it, "onBindViewHolder::messageAction")
            })
        } else {
            val view = holder.itemView as FavoriteButtonSwipeLayout
            view.bind(getItem(position) as FavoriteButton)
        }
    }

    override fun getItemCount(): Int {
        return favoriteData.size
    }

    fun getItem(position: Int): Any? {
        return favoriteData[position]
    }

    /**
     * Removal always targets data, so in extension mode the displayed extension rows are
     * untouched.
     */
    fun remove(favorite: Contact) {
        // The row index is looked up in favoriteData, which is what is displayed; the two lists
        // are the same object after setData.
        val index = favoriteData.indexOf(favorite)
        this.data.remove(favorite)
        if (favoriteData !== data) favoriteData.remove(favorite)
        this.notifyItemRemoved(index)
    }

    /**
     * Returns a new list on each call, holding the Extensions button unless isExtensionRowHidden
     * is set.
     */
    private fun getExtensionButton(): MutableList<Any> {
        return if (!isExtensionRowHidden) {
            mutableListOf(favoriteExtensions)
        } else {
            mutableListOf()
        }
    }

    fun setData(data: List<Any?>) {
        // The button row is kept at index 0 ahead of the given items.
        this.data = (getExtensionButton() + data.toMutableList()) as MutableList<Any>
        // Outside extension mode both fields now point at one list, so removes and swaps on data
        // show up in favoriteData until the next filter call replaces it.
        if (!isExtensionMode) favoriteData = this.data
        notifyDataSetChanged()
    }

    /**
     * Button rows are always kept. Names match ignoring case; phone numbers match as plain
     * substrings. An empty query keeps every row but still builds a new list, so favoriteData
     * stops sharing data's list.
     */
    fun filter(query: String) {
        if (isExtensionMode) {
            favoriteData = extensionList.filter {
                if (it is FavoriteButton) return@filter true
                (it is APIExtension && it.extensionName.contains(query, true))
            }.toMutableList()
        } else {
            favoriteData = data.filter {
                if (it is FavoriteButton) return@filter true

                (it is Contact && (it.contactFullName.contains(query, true) ||
                        (it.primaryPhoneNumber != null && it.primaryPhoneNumber.contains(query)) ||
                        (it.phoneNumber != null && it.phoneNumber.contains(query))))
            }.toMutableList()
        }

        notifyDataSetChanged()
    }

    fun setExtensionList(extensionList: List<APIExtension>) {
        // Rebuilds the source list only; favoriteData shows it after the next filter call.
        this.extensionList = (mutableListOf<Any>(favoriteContacts) + extensionList).toMutableList()
        notifyDataSetChanged()
    }

    fun onDelete(onDelete: Action1<Contact>) {
        this.deleteAction = onDelete
    }

    fun onMessage(action: Action1<Contact>) {
        this.messageAction = action
    }

    fun onCall(action: Action1<Any>) {
        this.callAction = action
    }

    fun onDragStart(onDragStart: Action1<SwipeViewHolder>) {
        this.dragStart = onDragStart
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    /**
     * Swaps the displayed rows and mirrors the swap in data when the lists differ. Example: data
     * [btn, A, B, C], shown [btn, A, C]; moving 1 to 2 gives dataFrom 1 and dataTo 3, so the shown
     * list becomes [btn, C, A] and data becomes [btn, C, B, A].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val dataFrom = data.indexOf(favoriteData[fromPosition])
        val dataTo = data.indexOf(favoriteData[toPosition])
        Collections.swap(favoriteData, fromPosition, toPosition)
        if (favoriteData !== data && dataFrom >= 0 && dataTo >= 0) Collections.swap(data, dataFrom, dataTo)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onItemDismiss(position: Int) {
    }

    /**
     * Includes the leading button row when it is shown, and reflects any drag reordering.
     */
    fun getData(): List<Any> {
        return data
    }

    fun toggleIsExtensionMode(): Boolean {
        isExtensionMode = !isExtensionMode
        // With an empty query, this resets favoriteData to a full copy of the newly selected
        // source.
        filter("") // ensures the filter is reapplied according to the new mode
        notifyDataSetChanged()
        return isExtensionMode
    }

    /**
     * 2 marks every item that is neither a Contact nor an APIExtension, here the FavoriteButton
     * rows; onCreateViewHolder handles it in its else branch.
     */
    override fun getItemViewType(position: Int): Int {
        val item = favoriteData[position]
        return if (item is Contact)
            ViewType.CONTACT.ordinal
        else if (item is APIExtension)
            ViewType.EXTENSION.ordinal
        else
            2
    }

    /**
     * Drawn by FavoriteButtonSwipeLayout; title and imageText are its two display strings.
     */
    class FavoriteButton(var title: String, var imageText: String)

}
