package com.prinelin.dialer.service.contacts.util

import android.database.Cursor
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import com.prinelin.dialer.service.database.model.Contact

/**
 * The name: given name = the display name less the family name (a one-letter family name is not
 * taken off), or the given-name column when there is no display name; no middle name.
 */
class FillStructuredName : FillContactField {
    override fun fillField(cursor: Cursor, contact: Contact) {
        var displayName = cursor.stringOf(ContactsContract.Data.DISPLAY_NAME) ?: ""
        var givenName = cursor.stringOf(CommonDataKinds.StructuredName.GIVEN_NAME)
        val familyName = cursor.stringOf(CommonDataKinds.StructuredName.FAMILY_NAME) ?: ""

        if (familyName.length > 1) {
            displayName = displayName.replaceFirst(familyName, "").trim()
        }
        if (displayName.isNotEmpty()) {
            givenName = displayName
        }
        contact.givenName = (givenName ?: "").trim()
        contact.familyName = familyName
        contact.middleName = ""
    }
}
