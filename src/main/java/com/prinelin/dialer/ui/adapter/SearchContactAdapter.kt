/*
 * Displays contacts as searchable RecyclerView rows, each with a photo or initials, a name, and an
 * alphabetical section letter. setData sorts the contacts by full name, keeps them as the master
 * list and shows all of them. filter then narrows the master list to the displayed subset, which
 * getItem and getItemCount read. Binding a row reads the rows next to it in the displayed list to
 * decide whether to print its group letter and a spacer after it, so the grouping relies on that
 * list staying sorted by name.
 */
package com.prinelin.dialer.ui.adapter

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.prinelin.dialer.R
import com.prinelin.dialer.service.database.model.Contact

import java.util.Locale

class SearchContactAdapter : ContactsAdapterInterface<SearchContactAdapter.ContactViewHolder>() {

    /**
     * Every contact from the last setData call, sorted by full name. filter always searches this
     * list, never the current subset.
     */
    private var chatContactSearchData: List<Contact> = emptyList()
    /**
     * The rows actually shown. Every adapter read goes through this list.
     */
    private var filterChatContact: List<Contact> = emptyList()

    inner class ContactViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var contactName: TextView = convertView.findViewById<TextView>(R.id.contact_name)!!
        var contactPhone: TextView = convertView.findViewById<TextView>(R.id.contact_phone)!!
        var contactPicture: TextView = convertView.findViewById<TextView>(R.id.contact_picture)!!
        var contactImage: ImageView = convertView.findViewById<ImageView>(R.id.contact_image)!!
        var sectionLetter: TextView = convertView.findViewById<TextView>(R.id.section_letter)!!
        var sectionSpacing: LinearLayout = convertView.findViewById<LinearLayout>(R.id.section_spacing)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contact_item_row, parent, false)
        return ContactViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = getItem(position)
        showContactImage(item, holder)
        showContactName(item, holder)
        showContactPhoneAndType(item, holder)
        showSectionSpacing(holder, position)
    }

    private fun showContactPhoneAndType(item: Contact, holder: ContactViewHolder) {
        // Combines the number and its label through the number_format string resource.
        val formattedString = holder.itemView.resources.getString(
            R.string.number_format,
            item.phoneNumber,
            item.label
        )
        val phoneNumberWithType = formattedString
        holder.contactPhone.text = phoneNumberWithType
        holder.contactPhone.visibility = View.GONE
    }

    private fun showContactName(item: Contact, holder: ContactViewHolder) {
        // Falls back from full name to organization name to primary number. If all are null or
        // empty, a single space is shown.
        val fullContactName = item.contactFullName.takeIf { !TextUtils.isEmpty(it) }
            ?: item.organizationName.takeIf { !TextUtils.isEmpty(it) }
            ?: item.primaryPhoneNumber.takeIf { !TextUtils.isEmpty(it) }
            ?: " "
        holder.contactName.text = fullContactName
    }

    private fun showContactImage(item: Contact, holder: ContactViewHolder) {
        // The photo view is used only when parsing and setting the URI finish without throwing.
        // Any exception switches the row to initials built from the full name.
        try {
            val contactUri = Uri.parse(item.photo)
            holder.contactImage.setImageURI(contactUri)
            holder.contactImage.visibility = View.VISIBLE
            holder.contactPicture.visibility = View.INVISIBLE
        } catch (e: Exception) {
            // No usable photo: show the contact's initials instead
            holder.contactImage.visibility = View.INVISIBLE
            holder.contactPicture.visibility = View.VISIBLE
            holder.contactPicture.text = getInitials(item.contactFullName)
        }
    }

    private fun showSectionSpacing(holder: ContactViewHolder, position: Int) {
        val firstNameLetter = getFirstNameLetter(position)
        holder.sectionSpacing.isVisible = shouldShowSectionSeparator(firstNameLetter, position)
        displaySectionSeparator(holder, position, firstNameLetter)
    }

    private fun shouldShowSectionSeparator(
        currentItemFirstLetter: String,
        position: Int,
    ): Boolean =
        if (position + 1 < itemCount) {
            // A spacer follows this row only when the next row starts with a different letter, for
            // example B then C. The last row never gets one.
            getFirstNameLetter(position + 1) != currentItemFirstLetter
        } else {
            false
        }

    private fun displaySectionSeparator(
        holder: ContactViewHolder,
        position: Int,
        firstNameLetter: String,
    ) {
        // With MIN_FOR_SECTION_LETTER at 0, any row being bound passes this check. Only the first
        // row of a letter group prints the letter. Later rows in the group get a blank space, so
        // the view stays visible.
        if (itemCount > MIN_FOR_SECTION_LETTER) {
            if (position != 0 && getFirstNameLetter(position - 1) == firstNameLetter) {
                holder.sectionLetter.text = " "
            } else {
                holder.sectionLetter.text = firstNameLetter
            }
            holder.sectionLetter.visibility = View.VISIBLE
        } else {
            holder.sectionLetter.visibility = View.GONE
        }
    }

    /**
     * Takes the first character of each of the first two space-separated parts, uppercased, so
     * "ada lovelace king" gives "AL" and "ada" gives "A". Null or empty input yields "#", as does
     * a name starting with two spaces, because its first two parts are empty.
     */
    fun getInitials(fullName: String?): String {
        val nameParts = fullName?.split(" ") ?: emptyList()
        val firstName = nameParts.getOrNull(0)
        val lastName = nameParts.getOrNull(1)
        val firstInitial = firstName?.trim()?.firstOrNull()?.uppercaseChar()?.toString().orEmpty()
        val lastInitial = lastName?.trim()?.firstOrNull()?.uppercaseChar()?.toString().orEmpty()
        return if (firstInitial.isEmpty() && lastInitial.isEmpty()) {
            "#"
        } else {
            firstInitial + lastInitial
        }
    }

    override fun getItem(position: Int): Contact {
        return filterChatContact[position]
    }

    override fun getItemCount(): Int {
        return filterChatContact.size
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    private fun getFirstNameLetter(position: Int): String {
        val firstName = getItem(position).contactFullName.trim()
        // Contacts with blank names give an empty letter, so they group together. Uppercasing uses
        // Locale.ROOT, so the result does not change with the device locale.
        return if (TextUtils.isEmpty(firstName)) "" else firstName.substring(0, 1).uppercase(Locale.ROOT)
    }

    override fun setData(data: List<Contact>) {
        // Sorting by name lets the section logic compare only adjacent rows.
        chatContactSearchData = data.sortedBy { it.contactFullName }
        filterChatContact = chatContactSearchData
        notifyDataSetChanged()
    }

    override fun filter(query: String): Int {
        // An empty query clears the display rather than restoring the full list.
        filterChatContact = if (query.isEmpty()) {
            mutableListOf()
        } else {
            val filteredList = mutableListOf<Contact>()
            // A contact matches on its full name, ignoring case, or when any phone number value
            // contains the query. Matches keep the sorted order because the master list is scanned
            // in order.
            for (contact in chatContactSearchData) {
                if (contact.contactFullName.contains(query, true) || isPhoneNumberAMatch(
                        contact,
                        query
                    )
                ) {
                    filteredList.add(contact)
                }
            }
            filteredList.toMutableList()
        }

        notifyDataSetChanged()
        // Returns the number of matching rows, which is 0 for an empty query.
        return filterChatContact.size
    }

    private fun isPhoneNumberAMatch(contact: Contact, query: String): Boolean {
        // A null number list or a null value counts as no match.
        return contact.phoneNumbers?.any { it.value?.contains(query) == true } ?: false
    }


    companion object {
        private const val MIN_FOR_SECTION_LETTER = 0
    }
}
