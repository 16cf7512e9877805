package com.prinelin.dialer.ui.screen.conversations

/**
 * String constants for filter categories: SMS, MMS, Call, Voicemail and Fax.
 */
object FilterTypes {
    const val SMS = "SMS"
    const val MMS = "MMS"
    const val CALL = "Call"
    const val VOICEMAIL = "Voicemail"
    const val FAX = "Fax"
}
