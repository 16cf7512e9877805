package com.prinelin.dialer.service.contacts.util

import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds
import com.prinelin.dialer.service.database.model.Contact

import com.prinelin.dialer.service.database.model.EmailAddress
import com.prinelin.dialer.util.contacts.DataTypeUtil

/** Adds the row's address to the contact's emails, with its type and label. */
class FillEmail : FillContactField {
    override fun fillField(cursor: Cursor, contact: Contact) {
        val type = DataTypeUtil.getEmailAddressType(cursor.intOf(CommonDataKinds.Email.TYPE)).toString()
        val email = EmailAddress(
            type,
            cursor.intOf(CommonDataKinds.Email.IS_PRIMARY) > 0,
            LabelUtil.getLabel(type, cursor.stringOf(CommonDataKinds.Email.LABEL)),
            cursor.stringOf(CommonDataKinds.Email.ADDRESS)
        )
        contact.emailAddresses = (contact.emailAddresses ?: emptyList()) + email
    }
}
