package com.prinelin.dialer.service.contacts.util

import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds
import com.prinelin.dialer.service.database.model.Contact

class FillNote : FillContactField {
    override fun fillField(cursor: Cursor, contact: Contact) {
        contact.note = cursor.stringOf(CommonDataKinds.Note.NOTE)
    }
}
