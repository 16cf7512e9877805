/*
 * Base RecyclerView adapter that keeps a name-sorted contact list, a filtered view of it, and a
 * set of selected positions. setData replaces both lists, and filter narrows the filtered view by
 * name or number. getItem, getItemCount and the selection methods all index the filtered view.
 * Neither filter nor setData changes selectedContacts, so stored positions then point at whichever
 * contacts now occupy them.
 */
package com.prinelin.dialer.ui.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.prinelin.dialer.service.database.model.Contact

abstract class ContactsAdapterInterface<T : RecyclerView.ViewHolder> :
    RecyclerViewAdapter<T>() {

    var phoneContacts: List<Contact> = emptyList()
    var filteredContacts: List<Contact> = emptyList()
    /**
     * Holds indices into filteredContacts, not contact ids; getSelectedItems maps them back to
     * contacts.
     */
    var selectedContacts: HashSet<Int> = HashSet()

    /**
     *
     * @param query 搜索的文字
     * @return 搜索结果的数量
     */
    open fun filter(query: String): Int {
        filteredContacts = phoneContacts
            .filter {
                // Name matching ignores case, while number matching is a plain substring test, so
                // "55" matches "+1 555 0100". A null primary number counts as no match.
                it.contactFullName.contains(query, true)
                        || it.primaryPhoneNumber?.contains(query) ?: false
                        || isPhoneNumberAMatch(it, query)
            }
            .toMutableList()
        notifyDataSetChanged()
        return filteredContacts.size
    }

    private fun isPhoneNumberAMatch(contact: Contact, query: String): Boolean {
        val phoneNumbers = contact.phoneNumbers ?: return false
        return phoneNumbers.any { phoneNumber ->
            phoneNumber.value?.contains(query) ?: false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(data: List<Contact>) {
        // Sorting on the lowercased name orders "alice" before "Bob".
        phoneContacts = data.sortedBy { it.contactFullName.lowercase() }
        filteredContacts = phoneContacts
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Contact? {
        return filteredContacts[position]
    }

    override fun getItemCount(): Int {
        return filteredContacts.size
    }

    open fun getSelectedItems(): List<Contact> {
        return filteredContacts.filterIndexed { index, _ ->
            selectedContacts.contains(index)
        }
    }

    open fun toggleContactSelection(position: Int) {
        if (selectedContacts.contains(position)) {
            selectedContacts.remove(position)
        } else {
            selectedContacts.add(position)
        }
        notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun toggleSelectAll() {
        // When every filtered row is selected, this clears them all; otherwise it selects indices
        // 0 through size-1. For example, 2 of 3 selected becomes all 3.
        if (selectedContacts.size == filteredContacts.size) {
            selectedContacts.clear()
        } else {
            selectedContacts.clear()
            selectedContacts.addAll(filteredContacts.indices)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun deselectAll(): Int {
        // The count is read before clearing, so the caller gets the number removed.
        val numberDeselected = selectedContacts.size
        selectedContacts.clear()
        notifyDataSetChanged()
        return numberDeselected
    }

    /**
     * Empty by default; subclasses may override this hook and setChatContactSearchData.
     */
    open fun filterChatContacts(query: String) {

    }

    open fun setChatContactSearchData(
        cloudContacts: List<Contact>,
        localContacts: List<Contact>,
    ) {
    }
}
