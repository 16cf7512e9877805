/*
 * Queries the Android contacts provider in three ways: as raw cursors over the Contacts table, as
 * lists of Contact objects built from Data rows, and as single values looked up by a contact's
 * lookup key. Every method builds its WHERE clause with stringBuilder, which drops null fragments
 * so that optional conditions leave no dangling AND. Its `?` placeholders are bound in order to
 * the argument arrays. The two list methods bind the eight MIME_TYPES entries and pass the result
 * to collectContactsData. The single-value lookups close their cursor through `use`, while the
 * methods that return a Cursor leave closing to the caller.
 */
package com.prinelin.dialer.service.contacts

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Contacts
import com.prinelin.dialer.service.contacts.ContactLoader.OrganizationInfo
import com.prinelin.dialer.service.database.model.Contact

/**
 * Holds only the resolver and keeps no state between calls, so the methods can be called in any
 * order.
 */
class ContactPickerDataProvider(
    private val contentResolver: ContentResolver
) {

    fun getContacts(withPhone: Boolean): Cursor? {
        // With withPhone true this yields "display_name IS NOT NULL AND display_name != '' AND
        // has_phone_number = 1"; with false the two null fragments vanish and the clause ends
        // after the empty-name test.
        val selection = stringBuilder(
            Contacts.DISPLAY_NAME + PRIMARY_SELECTION_WITH_NAME,
            "AND",
            Contacts.DISPLAY_NAME + PRIMARY_NON_EMPTY_NAME,
            if (withPhone) "AND" else null,
            if (withPhone) CommonDataKinds.Phone.HAS_PHONE_NUMBER + " = 1" else null
        )

        // The cursor is returned open, sorted by display name, and may be null as
        // ContentResolver.query allows; the caller must close it.
        return contentResolver.query(
            Contacts.CONTENT_URI,
            CONTACT_PROJECTION,
            selection,
            null,
            Contacts.DISPLAY_NAME + " ASC"
        )
    }

    fun getFilteredContactDetails(contactName: String?): List<Contact> {
        // Eight MIMETYPE placeholders sit in one parenthesised OR group so that the optional name
        // test applies to the whole group; their count must equal the eight entries of MIME_TYPES,
        // which are bound to them by position.
        val filterDataSelection = stringBuilder(
            "(" + ContactsContract.Data.MIMETYPE + " = ?",
            "OR",
            ContactsContract.Data.MIMETYPE + " = ?",
            "OR",
            ContactsContract.Data.MIMETYPE + " = ?",
            "OR",
            ContactsContract.Data.MIMETYPE + " = ?",
            "OR",
            ContactsContract.Data.MIMETYPE + " = ?",
            "OR",
            ContactsContract.Data.MIMETYPE + " = ?",
            "OR",
            ContactsContract.Data.MIMETYPE + " = ?",
            "OR",
            ContactsContract.Data.MIMETYPE + " = ?)",
            if (contactName != null) "AND" else null,
            if (contactName != null) ContactsContract.Data.DISPLAY_NAME + " LIKE ?" else null
        )

        // The eight MIME types come first and the name pattern last, matching placeholder order; a
        // name "ann" becomes "%ann%", which also matches "Joanna".
        val selectionArgs = listOfNotNull(
            *MIME_TYPES,
            if (contactName != null) "%$contactName%" else null
        ).toTypedArray()

        // A null projection returns every Data column, from which collectContactsData reads
        // LOOKUP_KEY, CONTACT_ID and MIMETYPE; a null cursor yields an empty list.
        return contentResolver
            .query(
                ContactsContract.Data.CONTENT_URI,
                null,
                filterDataSelection,
                selectionArgs,
                null
            )
            ?.collectContactsData()
            ?: emptyList()
    }


    /**
     * Reads the first organization row for the lookup key and returns DEFAULT when the query gives
     * no cursor or no row; further organization rows are ignored.
     */
    fun getOrganizationInfo(lookupKey: String): OrganizationInfo {
        val selection = stringBuilder(
            ContactsContract.Data.LOOKUP_KEY + " = ?",
            "AND",
            ContactsContract.Data.MIMETYPE + " = ?"
        )

        val selectionKeys: Array<String> = listOf(
            lookupKey,
            CommonDataKinds.Organization.CONTENT_ITEM_TYPE
        ).toTypedArray()

        val cursor = contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            ORGANIZATION_PROJECTION,
            selection,
            selectionKeys,
            null
        )
        return if (cursor == null) {
            OrganizationInfo.DEFAULT
        } else {
            cursor.use {
                (if (it.moveToFirst()) {
                    // Index 0 is the company and index 1 is the title, in the same order as the
                    // OrganizationInfo arguments below; a null column becomes "".
                    val companyIndex = it.getColumnIndex(ORGANIZATION_PROJECTION[0])
                    val titleIndex = it.getColumnIndex(ORGANIZATION_PROJECTION[1])
                    OrganizationInfo(
                        (if (it.isNull(companyIndex)) null else it.getString(companyIndex)) ?: "",
                        (if (it.isNull(titleIndex)) null else it.getString(titleIndex)) ?: ""
                    )
                } else
                    OrganizationInfo.DEFAULT)
            }
        }
    }

    /**
     * A null key is sent as the text "null" by toString; the result is "" when there is no cursor,
     * no row or a null number, otherwise the first matching number.
     */
    fun getPhoneNumberByLookupKey(lookupKey: String?): String {
        val selection = stringBuilder(
            ContactsContract.Data.LOOKUP_KEY + " = ?",
            "AND",
            ContactsContract.Data.MIMETYPE + " = ?"
        )

        // Only phone rows are matched, so the first row returned is a phone number row.
        val selectionKeys = arrayOf(lookupKey.toString(), CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
        val cursor = contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            PHONE_NUMBER_PROJECTION,
            selection,
            selectionKeys,
            null
        )
        return if (cursor == null) {
            ""
        } else {
            // `use` closes the cursor on every path, including when reading a column throws.
            cursor.use {
                (if (it.moveToFirst()) {
                    val numberIndex = it.getColumnIndex(PHONE_NUMBER_PROJECTION[0])
                    if (it.isNull(numberIndex)) null else it.getString(numberIndex)
                } else
                    "") ?: ""
            }
        }
    }

    /**
     * Filters only by name and, optionally, by phone presence; withPhone false gives just
     * "display_name LIKE ?" with one argument.
     */
    fun getFilteredContacts(
        contactName: String,
        withPhone: Boolean,
    ): Cursor? {
        val selection = stringBuilder(
            Contacts.DISPLAY_NAME + " LIKE ?",
            if (withPhone) "AND" else null,
            if (withPhone) CommonDataKinds.Phone.HAS_PHONE_NUMBER + " = 1" else null
        )

        val selectionArgs = arrayOf("%$contactName%")

        return contentResolver.query(
            Contacts.CONTENT_URI,
            CONTACT_PROJECTION,
            selection,
            selectionArgs,
            Contacts.DISPLAY_NAME + " ASC"
        )
    }

    /**
     * With two keys the clause is "lookup IN ( ?,? ) AND mimetype IN(?,?,?,?,?,?,?,?)", one
     * placeholder per key followed by the eight type placeholders.
     */
    fun getContactDetailsById(vararg lookupKeys: String): List<Contact> {
        val selection1 = stringBuilder(
            ContactsContract.Data.LOOKUP_KEY + " IN (",
            lookupKeys.map { "?" }.joinToString(","),
            ")",
            "AND",
            ContactsContract.Data.MIMETYPE,
            "IN(?,?,?,?,?,?,?,?)"
        )

        // Keys go first and MIME types after them, because placeholders are bound in the order
        // they appear.
        val selectionArgs = listOf(*lookupKeys, *MIME_TYPES).toTypedArray()

        return contentResolver
            .query(
                ContactsContract.Data.CONTENT_URI,
                null,
                selection1,
                selectionArgs,
                null
            )
            ?.collectContactsData()
            ?: emptyList()
    }

    companion object {
        /**
         * Columns handed back to callers of getContacts and getFilteredContacts, who read them by
         * these names.
         */
        private val CONTACT_PROJECTION = arrayOf(
            CommonDataKinds.Contactables._ID,
            CommonDataKinds.Contactables.LOOKUP_KEY,
            CommonDataKinds.Contactables.DISPLAY_NAME,
            CommonDataKinds.Contactables.HAS_PHONE_NUMBER
        )

        private val ORGANIZATION_PROJECTION = arrayOf(
            CommonDataKinds.Organization.COMPANY,
            CommonDataKinds.Organization.TITLE
        )

        private val PHONE_NUMBER_PROJECTION = arrayOf(
            CommonDataKinds.Phone.NUMBER
        )

        /**
         * The same eight types that toFillContactField maps to fillers; both Data queries depend
         * on there being exactly eight.
         */
        private val MIME_TYPES = arrayOf(
            CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            CommonDataKinds.Nickname.CONTENT_ITEM_TYPE,
            CommonDataKinds.Note.CONTENT_ITEM_TYPE,
            CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
            CommonDataKinds.Website.CONTENT_ITEM_TYPE,
            CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        )

        /**
         * Appended to DISPLAY_NAME in getContacts; together with the next constant it excludes
         * null and empty names.
         */
        private const val PRIMARY_SELECTION_WITH_NAME = " IS NOT NULL"

        private const val PRIMARY_NON_EMPTY_NAME = " != ''"
    }
}
