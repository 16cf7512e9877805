package com.prinelin.dialer.service.contacts.util

import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds
import com.prinelin.dialer.service.database.model.Contact

import com.prinelin.dialer.service.database.model.UrlAddress
import com.prinelin.dialer.util.contacts.DataTypeUtil

/** Adds the row's web address to the contact's websites. */
class FillWebsite : FillContactField {
    override fun fillField(cursor: Cursor, contact: Contact) {
        val type = DataTypeUtil.getUrlAddressType(cursor.intOf(CommonDataKinds.Website.TYPE)).toString()
        val url = UrlAddress(
            type,
            cursor.intOf(CommonDataKinds.Website.IS_PRIMARY) > 0,
            LabelUtil.getLabel(type, cursor.stringOf(CommonDataKinds.Website.LABEL)),
            cursor.stringOf(CommonDataKinds.Website.URL)
        )
        contact.urlAddresses = (contact.urlAddresses ?: emptyList()) + url
    }
}
