package com.prinelin.dialer.service.contacts.util

import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds
import com.prinelin.dialer.service.database.model.Contact

import com.common.util.MessagesUtil
import com.prinelin.dialer.service.database.model.PhoneNumber
import com.prinelin.dialer.util.contacts.DataTypeUtil

/**
 * Adds the row's number (in E.164) to the contact's numbers; a primary number also becomes the
 * contact's single number, as typed.
 */
class FillPhone : FillContactField {
    override fun fillField(cursor: Cursor, contact: Contact) {
        val value = cursor.stringOf(CommonDataKinds.Phone.NUMBER)
        val type = DataTypeUtil.getPhoneNumberType(cursor.intOf(CommonDataKinds.Phone.TYPE)).toString()
        val isPrimary = cursor.intOf(CommonDataKinds.Phone.IS_PRIMARY) > 0
        val phone = PhoneNumber(
            type,
            isPrimary,
            LabelUtil.getLabel(type, cursor.stringOf(CommonDataKinds.Phone.LABEL)),
            MessagesUtil.getE164Number(value)
        )
        contact.phoneNumbers = (contact.phoneNumbers ?: emptyList()) + phone
        if (isPrimary) {
            contact.phoneNumber = value
        }
    }
}
