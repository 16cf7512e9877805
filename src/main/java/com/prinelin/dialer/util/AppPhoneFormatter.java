package com.prinelin.dialer.util;

import android.telephony.PhoneNumberFormattingTextWatcher;

import java.util.Locale;

/**
 * Formats a phone number as it is typed, in the style of the account's country (the app's
 * current locale: US or UK).
 */
public class AppPhoneFormatter extends PhoneNumberFormattingTextWatcher {

    public AppPhoneFormatter(Locale locale) {
        // Only the country code is used, e.g. "US" for Locale.US.
        super(locale.getCountry());
    }
}
