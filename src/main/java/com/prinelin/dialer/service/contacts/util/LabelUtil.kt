package com.prinelin.dialer.service.contacts.util

import kotlin.jvm.JvmStatic

/**
 * Chooses the display label for a contact entry.
 */
class LabelUtil {
    companion object {

        /**
         * Returns the custom label when one is given, otherwise the contact type.
         */
        @JvmStatic
        fun getLabel(contactType: String, label: String?): String =
            if (contactType == "Custom" && label != null) label else if (label != null) label else contactType


    }
}
