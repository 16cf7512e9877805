/*
 * Lowercases a phone type label and title-cases its first character, so "MOBILE" becomes "Mobile";
 * null gives an empty string.
 */
package com.prinelin.dialer.ui.screen.contacts

import java.util.Locale

object FavoriteNumbersScreenFormatter {
    @JvmStatic
    fun formatPhoneType(phoneType: String?): String {
        val s = (phoneType ?: "").lowercase()
        return if (s.isNotEmpty()) {
            s[0].titlecase(Locale.getDefault()) + s.substring(1)
        } else s
    }
}
