package com.common.entities;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

/**
 * A phone number as the app keeps it: PhoneNumber holds the E.164 form when the text parses for
 * the country of the locale, otherwise the dialable characters as typed. Serialized as that string
 * (see PhoneNumberTypeAdapter).
 */
public class PhoneNumber {

    /**
     * Numbers with at most this many digits and no '+' are extensions, not phone numbers.
     */
    public static final int MAX_EXTENSION_LENGTH = 6;

    public String PhoneNumber;

    public final Locale locale;

    public PhoneNumber(Locale locale) {
        this.locale = locale;
    }

    /**
     * A null or empty string gives a number whose PhoneNumber is "".
     */
    public static PhoneNumber FromString(String number, Locale locale) {
        // The locale is kept even for extensions, so later parsing and pretty printing use its
        // country.
        PhoneNumber phoneNumber = new PhoneNumber(locale);
        String digits = GetValidDigitsString(number);
        phoneNumber.PhoneNumber = digits;
        // Six digits or fewer without '+' stay as typed, so "1234" is an extension, while
        // "5550101234" with a US locale becomes "+15550101234". Text that fails to parse keeps its
        // digits.
        if (digits.length() > MAX_EXTENSION_LENGTH || digits.startsWith("+")) {
            Phonenumber.PhoneNumber parsed = phoneNumber.parse();
            if (parsed != null) {
                phoneNumber.PhoneNumber = PhoneNumberUtil.getInstance()
                        .format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164);
            }
        }
        return phoneNumber;
    }

    /**
     * Keeps the digits and a leading '+'; "+1 (555) 010-1234" gives "+15550101234". Null gives "".
     */
    public static String GetValidDigitsString(String number) {
        if (number == null) {
            return "";
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            // A '+' counts only before any kept character, so "12+34" gives "1234".
            if (Character.isDigit(c) || (c == '+' && digits.length() == 0)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    /**
     * National format for numbers of the locale's country, international format for others, and
     * the stored text when the number does not parse.
     */
    public String getPrettyString() {
        // Extensions are never parsed, so "1234" prints as stored.
        Phonenumber.PhoneNumber parsed = isExtension() ? null : parse();
        if (parsed == null) {
            return PhoneNumber;
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        // A number with the locale region's country code prints nationally, e.g. "(555) 010-1234";
        // other countries print in international form.
        PhoneNumberUtil.PhoneNumberFormat format =
                parsed.getCountryCode() == util.getCountryCodeForRegion(region())
                        ? PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                        : PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL;
        return util.format(parsed, format);
    }

    /**
     * Unlike getPrettyString, extensions are parsed here too; false when parsing fails.
     */
    public boolean isValid() {
        Phonenumber.PhoneNumber parsed = parse();
        return parsed != null && PhoneNumberUtil.getInstance().isValidNumber(parsed);
    }

    public boolean isExtension() {
        return PhoneNumber != null && !PhoneNumber.isEmpty() && !PhoneNumber.startsWith("+")
                && PhoneNumber.length() <= MAX_EXTENSION_LENGTH;
    }

    private String region() {
        String country = locale == null ? null : locale.getCountry();
        // A null locale, or one without a country, falls back to "US".
        return country == null || country.isEmpty() ? "US" : country;
    }

    private Phonenumber.PhoneNumber parse() {
        if (PhoneNumber == null || PhoneNumber.isEmpty()) {
            return null;
        }
        try {
            // Text without '+' is read as a number of region().
            return PhoneNumberUtil.getInstance().parse(PhoneNumber, region());
        } catch (NumberParseException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return PhoneNumber;
    }
}
