package com.prinelin.dialer.service.contacts.util

import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds
import com.prinelin.dialer.service.database.model.Contact

/** Company, department and job title ("" for any that is missing). */
class FillOrganization : FillContactField {
    override fun fillField(cursor: Cursor, contact: Contact) {
        contact.organizationName = cursor.stringOf(CommonDataKinds.Organization.COMPANY) ?: ""
        contact.departmentName = cursor.stringOf(CommonDataKinds.Organization.DEPARTMENT) ?: ""
        contact.jobTitle = cursor.stringOf(CommonDataKinds.Organization.TITLE) ?: ""
    }
}
