package com.prinelin.dialer.service.contacts.util

import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds
import com.prinelin.dialer.service.database.model.Contact

class FillNickname : FillContactField {
    override fun fillField(cursor: Cursor, contact: Contact) {
        contact.nickname = cursor.stringOf(CommonDataKinds.Nickname.NAME) ?: ""
    }
}
