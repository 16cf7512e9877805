package com.prinelin.dialer.service.contacts.util

import android.database.Cursor
import com.prinelin.dialer.service.database.model.Contact

/**
 * Copies one row of the contacts provider's Data table (one MIME type: name, phone, email, …)
 * into the matching fields of a Contact; rows of the same contact are filled one after another.
 */
interface FillContactField {
    fun fillField(cursor: Cursor, contact: Contact)
}

/** The row's text in the column, or null when the column is absent or null. */
internal fun Cursor.stringOf(column: String): String? {
    val index = getColumnIndex(column)
    return if (index < 0 || isNull(index)) null else getString(index)
}

internal fun Cursor.intOf(column: String): Int {
    val index = getColumnIndex(column)
    return if (index < 0 || isNull(index)) 0 else getInt(index)
}
