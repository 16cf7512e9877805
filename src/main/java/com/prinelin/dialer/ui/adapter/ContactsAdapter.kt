/*
 * Binds each row of a contact list from filteredContacts and selectedContacts, which this class
 * uses but does not declare. onBindViewHolder sets, in order, the selection background, a photo or
 * initials, a display name with fallbacks, the phone text, and a section letter and spacing. The
 * section letter and spacing depend on the first letters of the neighbouring rows.
 */
package com.prinelin.dialer.ui.adapter

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinelin.dialer.R
import com.prinelin.dialer.service.database.model.Contact

class ContactsAdapter : ContactsAdapterInterface<ContactsAdapter.ContactViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return ContactViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.contact_item_row, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // Positions index the filtered list, so every helper below reads the same contact for a
        // given position.
        val contact = getItem(position)
        showIsSelected(holder, position)
        showContactImage(contact, holder)
        showContactName(contact, holder)
        showContactPhoneAndType(contact, holder)
        showSectionSpacing(holder, position)
    }

    private fun showContactPhoneAndType(contact: Contact, holder: ContactViewHolder) {
        val res = holder.itemView.resources
        val phoneNumberWithLabel =
            res.getString(R.string.number_format, contact.phoneNumber, contact.label)
        holder.contactPhone.text = phoneNumberWithLabel

        holder.contactPhone.visibility = View.GONE
    }

    private fun showContactName(contact: Contact, holder: ContactViewHolder) {
        // The name falls back from full name to organization name, to primary number, then to one
        // space; for example, an empty full name with organization "Acme" shows "Acme".
        val contactName = if (TextUtils.isEmpty(contact.contactFullName)) {
            contact.organizationName
        } else {
            contact.contactFullName
        }
        val displayedContactName = if (TextUtils.isEmpty(contactName)) {
            contact.primaryPhoneNumber
        } else {
            contactName
        }
        val safeContactName = if (TextUtils.isEmpty(displayedContactName)) " " else displayedContactName
        holder.contactName.text = safeContactName
    }

    // if the bitmap is not found, create a TextView from the contact initials
    private fun showContactImage(contact: Contact, holder: ContactViewHolder) {
        // The initials branch runs only when one of these calls throws; a URI that parses but
        // shows nothing stays in this branch.
        try {
            // gets the image
            val uri = Uri.parse(contact.photo)
            holder.contactImage.setImageURI(uri)
            holder.contactImage.visibility = View.VISIBLE
            holder.contactPicture.visibility = View.INVISIBLE
        } catch (e: Exception) {
            holder.contactImage.visibility = View.INVISIBLE
            holder.contactPicture.visibility = View.VISIBLE
            holder.contactPicture.text = getInitials(contact.contactFullName)
        }
    }

    private fun showSectionSpacing(holder: ContactViewHolder, position: Int) {
        val currentItemFirstLetter = getFirstNameLetter(position)
        // Spacing goes below a row whose next row starts with another letter; the last row never
        // gets it. With letters A, A, B, only the row at position 1 shows spacing.
        holder.sectionSpacing.visibility = if (shouldShowSectionSeparator(currentItemFirstLetter, position)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (itemCount > 0) {
            val isSameLetterOnPreviousItem = position != 0 && getFirstNameLetter(position - 1) == currentItemFirstLetter
            // Only the first row of a run of equal letters shows the letter; A, A, B gives "A", "
            // ", "B".
            holder.sectionLetter.text = if (isSameLetterOnPreviousItem) " " else currentItemFirstLetter
            holder.sectionLetter.visibility = View.VISIBLE
        } else {
            holder.sectionLetter.visibility = View.GONE
        }
    }

    private fun shouldShowSectionSeparator(currentItemFirstLetter: String, position: Int) =
        position + 1 < itemCount && getFirstNameLetter(position + 1) != currentItemFirstLetter

    /**
     * The name is split on single spaces and the first character of the first two parts is used,
     * so "john smith" gives "JS". A leading space, as in " john", makes the first two parts empty,
     * which gives "#".
     */
    fun getInitials(fullName: String?): String {
        val parts = fullName?.split(" ") ?: emptyList()
        val firstInitial = parts.getOrNull(0)
        val lastInitial = parts.getOrNull(1)
        val first = firstInitial?.trim()?.firstOrNull()?.uppercaseChar()?.toString() ?: ""
        val second = lastInitial?.trim()?.firstOrNull()?.uppercaseChar()?.toString() ?: ""
        return if (first.isEmpty() && second.isEmpty()) {
            "#"
        } else {
            first + second
        }
    }

    override fun getItem(position: Int) = filteredContacts[position]

    private fun getFirstNameLetter(position: Int): String {
        val contactName = getItem(position).contactFullName.trim()
        // Contacts with an empty or blank name get "", so consecutive nameless rows share one
        // section.
        return if (TextUtils.isEmpty(contactName)) "" else contactName.substring(0, 1).uppercase()
    }

    private fun showIsSelected(holder: ContactViewHolder, position: Int) {
        // selectedContacts holds row positions, not contacts.
        if (selectedContacts.contains(position)) {
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(holder.itemView.context, R.color.colorSelected)
            )
        } else {
            // The background is reset here because view holders are reused for other positions.
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Every row reports the same id, 0.
     */
    override fun getItemId(position: Int) = 0L

    inner class ContactViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        /**
         * Each lookup uses !!, so creating the holder throws if contact_item_row lacks any of
         * these six ids.
         */
        var contactName: TextView = convertView.findViewById<TextView>(R.id.contact_name)!!
        var contactPhone: TextView = convertView.findViewById<TextView>(R.id.contact_phone)!!
        var contactPicture: TextView = convertView.findViewById<TextView>(R.id.contact_picture)!!
        var contactImage: ImageView = convertView.findViewById<ImageView>(R.id.contact_image)!!
        var sectionLetter: TextView = convertView.findViewById<TextView>(R.id.section_letter)!!
        var sectionSpacing: LinearLayout = convertView.findViewById<LinearLayout>(R.id.section_spacing)!!
    }

    companion object {
        private const val MIN_FOR_SECTION_LETTER = 0
    }
}
