package com.prinelin.dialer.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Display formats for the texting and instant-response screens (US numbers and prices).
 */
public final class Formatters {

    private Formatters() {
    }

    /**
     * A number in its national form, e.g. "+15551234567" gives "(555) 123-4567"; text that is not a
     * number comes back unchanged.
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            // Null gives an empty string, so callers never show the text "null".
            return "";
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            // US is the default region: "5551234567" without a leading "+" parses as a US number.
            Phonenumber.PhoneNumber number = util.parse(phone, Locale.US.getCountry());
            return util.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
            return phone;
        }
    }

    /**
     * A whole-dollar price as currency, e.g. 5 gives "$5.00".
     */
    public static String formatPrice(int price) {
        // An int never has cents, so the output always ends in ".00".
        return NumberFormat.getCurrencyInstance(Locale.US).format(price);
    }
}
