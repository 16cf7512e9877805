/*
 * Turns contacts-provider Data rows into Contact objects. collectContactsData walks the cursor
 * once and groups rows by lookup key into one Contact each. It hands every row to the filler that
 * toFillContactField picks by MIME type, then calls format so that unset fields hold empty values.
 * stringBuilder joins selection fragments for the provider queries.
 */
@file:JvmName("ContactPickerDataProviderKt")

package com.prinelin.dialer.service.contacts

import android.database.Cursor
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import com.prinelin.dialer.service.contacts.util.FillContactField
import com.prinelin.dialer.service.contacts.util.FillEmail
import com.prinelin.dialer.service.contacts.util.FillNickname
import com.prinelin.dialer.service.contacts.util.FillNote
import com.prinelin.dialer.service.contacts.util.FillOrganization
import com.prinelin.dialer.service.contacts.util.FillPhone
import com.prinelin.dialer.service.contacts.util.FillStructuredName
import com.prinelin.dialer.service.contacts.util.FillStructuredPostal
import com.prinelin.dialer.service.contacts.util.FillWebsite
import com.prinelin.dialer.service.database.model.Contact

/**
 * Unknown or unlisted MIME types map to null, so such a row fills nothing, although it has already
 * created its Contact.
 */
fun String.toFillContactField(): FillContactField? = when (this) {
    CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> FillStructuredName()
    CommonDataKinds.Organization.CONTENT_ITEM_TYPE -> FillOrganization()
    CommonDataKinds.Nickname.CONTENT_ITEM_TYPE -> FillNickname()
    CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE -> FillStructuredPostal()
    CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> FillPhone()
    CommonDataKinds.Email.CONTENT_ITEM_TYPE -> FillEmail()
    CommonDataKinds.Note.CONTENT_ITEM_TYPE -> FillNote()
    CommonDataKinds.Website.CONTENT_ITEM_TYPE -> FillWebsite()
    else -> null
}

/**
 * Returns one Contact per distinct lookup key, in order of first appearance, since mutableMapOf
 * keeps insertion order.
 */
fun Cursor.collectContactsData(): List<Contact> =
    if (moveToFirst()) {
        val contacts = mutableMapOf<String, Contact>()
        do {
            val lookupIndex = getColumnIndex(ContactsContract.Data.LOOKUP_KEY)
            // Rows without a lookup key or contact id are skipped; `continue` in a do-while jumps
            // to the moveToNext condition, so the cursor still advances.
            val lookup = (if (isNull(lookupIndex)) null else getString(lookupIndex)) ?: continue

            val contactIDIndex = getColumnIndex(ContactsContract.Data.CONTACT_ID)
            val contactId = (if (isNull(contactIDIndex)) null else getString(contactIDIndex)) ?: continue

            // The id comes only from the first row seen for a lookup key; toInt throws
            // NumberFormatException on non-numeric text.
            val contact = contacts.getOrPut(lookup) {
                Contact().apply {
                    id = contactId.toInt()
                }
            }

            val mimeTypeIndex = getColumnIndex(ContactsContract.Data.MIMETYPE)
            val mimeType = (if (isNull(mimeTypeIndex)) null else getString(mimeTypeIndex)) ?: continue
            // The chosen filler copies this row's data into the shared Contact, so several rows
            // for one contact add up in it.
            mimeType.toFillContactField()?.fillField(this, contact)

            contact.apply {
                val index = getColumnIndex(ContactsContract.Data.LOOKUP_KEY)
                val lookupKey = (if (isNull(index)) null else getString(index)) ?: ""
                // Keep the first lookup key seen for this contact
                if (androidLookupKey == null)
                    androidLookupKey = lookupKey
                if (contactType == null)
                    contactType = "Person"

                // Runs after every row; it only replaces nulls, so after the first row any unset
                // field reads as empty.
                format()
            }
        } while (moveToNext())

        close()
        val res = contacts.values.toList()
        res
    } else {
        emptyList()
    }

/**
 * Replaces each null text field with "" and each null list with an empty list; values already set
 * are kept, so repeated calls change nothing.
 */
fun Contact.format() {
    if (givenName == null) {
        givenName = ""
    }

    if (namePrefix == null) {
        namePrefix = ""
    }

    if (nameSuffix == null) {
        nameSuffix = ""
    }
    if (middleName == null) {
        middleName = ""
    }
    if (familyName == null) {
        familyName = ""
    }
    if (organizationName == null) {
        organizationName = ""
    }
    if (departmentName == null) {
        departmentName = ""
    }
    if (jobTitle == null) {
        jobTitle = ""
    }
    if (nickname == null) {
        nickname = ""
    }
    if (note == null) {
        note = ""
    }
    if (phoneNumbers == null) {
        phoneNumbers = listOf()
    }
    if (emailAddresses == null) {
        emailAddresses = listOf()
    }
    if (postalAddresses == null) {
        postalAddresses = listOf()
    }
}

/**
 * Drops null fragments and joins the rest with single spaces: ("a = ?", null, null) gives "a = ?",
 * and all nulls give "".
 */
fun stringBuilder(vararg string: String?) = string.filterNotNull().joinToString(" ")
