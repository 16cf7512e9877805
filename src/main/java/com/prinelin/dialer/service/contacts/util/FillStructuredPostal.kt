package com.prinelin.dialer.service.contacts.util

import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds
import com.prinelin.dialer.service.database.model.Contact

import com.prinelin.dialer.service.database.model.PostalAddress
import com.prinelin.dialer.util.contacts.DataTypeUtil

/** Adds the row's address (street, city, region, post code, country) to the contact's addresses. */
class FillStructuredPostal : FillContactField {
    override fun fillField(cursor: Cursor, contact: Contact) {
        val type = DataTypeUtil.getPostalAddressType(cursor.intOf(CommonDataKinds.StructuredPostal.TYPE)).toString()
        val address = PostalAddress(
            type,
            cursor.intOf(CommonDataKinds.StructuredPostal.IS_PRIMARY) > 0,
            LabelUtil.getLabel(type, cursor.stringOf(CommonDataKinds.StructuredPostal.LABEL)),
            cursor.stringOf(CommonDataKinds.StructuredPostal.STREET),
            cursor.stringOf(CommonDataKinds.StructuredPostal.CITY),
            cursor.stringOf(CommonDataKinds.StructuredPostal.REGION),
            cursor.stringOf(CommonDataKinds.StructuredPostal.POSTCODE),
            cursor.stringOf(CommonDataKinds.StructuredPostal.COUNTRY),
            null,
            null,
            null
        )
        contact.postalAddresses = (contact.postalAddresses ?: emptyList()) + address
    }
}
