/*
 * Parses, validates, formats and normalizes phone numbers for display, typing and API calls,
 * mostly through libphonenumber with the region taken from AppSettings for the injected Context.
 * Most entry points first run input through cleanNumber, so formatting characters are dropped
 * before any parsing. Numbers beginning with "+3" get separate handling: getPhoneNumber and
 * formatPhoneNumberForApi rewrite the "+" to "011", and validation also tries the Ukrainian
 * region. E.164 results are kept in a static cache shared by every instance.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;
import android.text.TextUtils;

import com.common.business.AppSettings;
import com.common.entities.APICall;
import com.common.entities.APICallForwardingDestination;
import com.common.entities.APICallHandlingType;
import com.common.entities.APIDisplayLegType;
import com.common.entities.APIScheduleType;
import com.common.entities.PhoneNumber;
import com.common.util.PhoneUtils;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class PhoneHelper {

    /**
     * Minimum length for the non-US branch of isPhoneValid(String, boolean).
     */
    public static final int MIN_PHONE_LENGTH = 10;
    public static final int MIN_LENGTH_FOR_NSN = 3;
    /**
     * Matches every character except digits, '+' and ','; cleanNumber deletes those matches, so
     * "(555) 123-4567" becomes "5551234567".
     */
    final static Pattern ALL_WITHOUT_DIGITS = Pattern.compile("[^\\d+,]");
    private static final int CALL_TIMEOUT_SECONDS = 25;
    /**
     * Static and wrapped for synchronized access, so all instances share it. It maps a cleaned
     * number to its E.164 form and nothing in this class removes entries.
     */
    private static Map<String, String> formatCache = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Used with matches() in isEmailValid, so the entire string must fit the pattern rather than
     * just contain an address.
     */
    public final Pattern EMAIL_REGEXP_PATTERN = Pattern.compile("^((([a-zA-Z]|\\d|[!#\\$%&'\\*\\+\\-\\/=\\?\\^_`{\\|}~]|[\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF])+(\\.([a-zA-Z]|\\d|[!#\\$%&'\\*\\+\\-\\/=\\?\\^_`{\\|}~]|[\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF])+)*)|((\\x22)((((\\x20|\\x09)*(\\x0d\\x0a))?(\\x20|\\x09)+)?(([\\x01-\\x08\\x0b\\x0c\\x0e-\\x1f\\x7f]|\\x21|[\\x23-\\x5b]|[\\x5d-\\x7e]|[\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF])|(\\\\([\\x01-\\x09\\x0b\\x0c\\x0d-\\x7f]|[\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF]))))*(((\\x20|\\x09)*(\\x0d\\x0a))?(\\x20|\\x09)+)?(\\x22)))@((([a-zA-Z]|\\d|[\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF])|(([a-zA-Z]|\\d|[\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF])([a-zA-Z]|\\d|-|\\.|_|~|[\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF])*([a-zA-Z]|\\d|[\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF])))\\.)+(([a-zA-Z]|[\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF])|(([a-zA-Z]|[\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF])([a-zA-Z]|\\d|-|\\.|_|~|[\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF])*([a-zA-Z]|[\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF])))$");
    private Context context;

    /**
     * The Context is read on every call that needs the app's country settings, so a change in
     * AppSettings takes effect without rebuilding the helper.
     */
    @Inject
    public PhoneHelper(Context context) {
        this.context = context;
    }

    public boolean isPhoneValid(String number, boolean isUS) {

        // The US branch only requires 3 characters and every other case requires 10, so "12"
        // always fails while "555" passes the length gate when isUS is true.
        int minLength = isUS ? MIN_LENGTH_FOR_NSN : MIN_PHONE_LENGTH;

        if (TextUtils.isEmpty(number) || number.length() < minLength) {
            return false;
        }

        PhoneNumber phoneNumber = getPhoneNumber(number);
        return isPhoneValid(phoneNumber);
    }

    public boolean isPhoneValid(String number) {
        return isPhoneValid(number, true);
    }

    public boolean isPhoneValid(PhoneNumber phoneNumber) {

        if (phoneNumber == null) {
            return false;
        }

        // Either a Ukrainian-region match or the entity's own check is enough to accept a "+3"
        // number.
        if (phoneNumber.PhoneNumber.startsWith("+3")) { // +3 numbers are also checked against the Ukrainian numbering plan
            return isUkraineNumber(phoneNumber) || phoneNumber.isValid();
        }
        return phoneNumber.isValid();
    }

    private boolean isUkraineNumber(PhoneNumber phoneNumber) {
        boolean valid = false;
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // Parsing uses the "UA" default region; a parse failure is logged and reported as
            // invalid.
            Phonenumber.PhoneNumber number = phoneUtil.parse(phoneNumber.PhoneNumber, "UA");
            valid = phoneUtil.isValidNumber(number);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return valid;
    }

    public com.common.entities.PhoneNumber getPhoneNumber(String number) {
        Locale countryLocale = AppSettings.getCountryLocale(context);

        // Only spaces are stripped here, not other punctuation. A leading "011" is then turned
        // into "+", so "011 44 20..." is parsed as "+4420...".
        String phoneNumber = number.replaceAll(" ", "");
        if (phoneNumber.startsWith("011")) {
            phoneNumber = phoneNumber.replaceFirst("011", "+");
        }

        PhoneNumber phone = PhoneNumber.FromString(phoneNumber, countryLocale);
        if (phoneNumber.startsWith("011") || phoneNumber.startsWith("+") ||
                phoneNumber.startsWith("001")) {
            phone = PhoneNumber.FromString(phoneNumber, countryLocale);
        }

        // For "+3" numbers the parsed result is replaced by a bare entity whose text uses the
        // "011" prefix, e.g. "+380441234567" becomes "011380441234567".
        if (phoneNumber.startsWith("+3")) { //Ukraine and other
            phone = new com.common.entities.PhoneNumber(countryLocale);
            phone.PhoneNumber = phoneNumber.replaceFirst("[+]", "011");
        }

        return phone;
    }

    public boolean isEmailValid(String number) {
        Matcher matcher = EMAIL_REGEXP_PATTERN.matcher(number);
        return matcher.matches();
    }

    /**
     * Shows at most two entries and counts the rest, so "a,b,c,d" yields "a, b,  +2" (note the
     * doubled space). An empty string splits to one empty entry and yields "".
     */
    public String getDisplayGroupNumbers(String callees) {
        String[] split = callees.split(",");
        StringBuilder result = new StringBuilder();
        if (split.length > 2) {
            result.append(split[0]);
            result.append(", ");
            result.append(split[1]);
            result.append(", ");
            result.append(" +" + (split.length - 2));
        } else {
            result.append(split[0]);
            if (split.length > 1) {
                result.append(", ");
                result.append(split[1]);
            }
        }

        return result.toString();
    }

    public String getPhoneToDial(APICall call) {

        // For dialed legs the other party is the called number, and otherwise it is the caller
        // number; either way the result is cleaned.
        return cleanNumber(APIDisplayLegType.Dialed == call.getType() ? call.getCalledNumber() : call.getCallerNumber());
    }

    public String formatNumber(String phoneNumber) {

        if (phoneNumber == null) {
            return null;
        }
        // Service codes, "anonymous", and any text that is neither all digits nor "+"-prefixed are
        // returned untouched.
        if (phoneNumber.startsWith("*")) {//check for *88
            return phoneNumber;
        }
        if (phoneNumber.startsWith("anonymous")) {//check for anonymous number
            return phoneNumber;
        }

        if (!(phoneNumber.startsWith("+") || TextUtils.isDigitsOnly(phoneNumber))) {
            return phoneNumber;
        }

        phoneNumber = cleanNumber(phoneNumber);

        try {
            PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
            String currentLocale = AppSettings.getCountryLocaleString(context);

            // The region is "US" when isNumberUS matches, otherwise the app's country.
            String numberLocale = getNumberLocale(phoneNumber);
            if (TextUtils.isEmpty(numberLocale)) {
                numberLocale = AppSettings.getCountryLocale(context).getCountry();
            }
            Phonenumber.PhoneNumber parse = instance.parse(phoneNumber, numberLocale);

            // International format is used only when the app locale is "US", the number has a "+"
            // or "001" prefix, and its country code differs from the system one. Any other case
            // gets national format.
            boolean internationalFormat = (phoneNumber.startsWith("001") || phoneNumber.startsWith("+"))
                    && currentLocale.equalsIgnoreCase("US");

            if (!matchSystemCountryCode(phoneNumber) && internationalFormat) {
                phoneNumber = instance.format(parse, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

            } else {
                phoneNumber = instance.format(parse, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            }

        } catch (Exception e) {

        }

        return phoneNumber;
    }

    /**
     * A parse failure yields false. Otherwise the parsed country calling code must equal
     * AppSettings.getCountryLocaleInt.
     */
    public boolean matchSystemCountryCode(String destinationWithoutPrefix) {
        PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            phoneNumber = instance.parse(destinationWithoutPrefix, AppSettings.getCountryLocaleString(context));
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }
        return phoneNumber != null && phoneNumber.getCountryCode() == AppSettings.getCountryLocaleInt(context);
    }

    private String getNumberLocale(String number) {

        String numberLocale = "";
        if (isNumberUS(cleanNumber(number))) {
            numberLocale = "US";
        }

        return numberLocale;
    }

    private boolean isNumberUS(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }

        boolean result = false;
        number = cleanNumber(number);
        // Since && binds tighter than ||, the length test applies only to the bare "1" prefix:
        // "15551234567" (11 chars) is US, "1555" is not.
        if (number.startsWith("0111") || number.startsWith("+1")
                || number.startsWith("1") && number.length() > 10) {
            result = true;
        }

        return result;
    }

    public String formatPhoneNumberOnType(String initialPhone) {

        String number = cleanNumber(initialPhone);
        String numberLocale = getNumberLocale(number);
        if (TextUtils.isEmpty(numberLocale)) {
            numberLocale = AppSettings.getCountryLocale(context).getCountry();
        }

        // Each character is fed to the as-you-type formatter and the last returned string is the
        // result. Inputs of 4 or fewer characters come back only cleaned.
        if (number != null && number.length() > 4) {// don't format numbers of 4 characters or fewer
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            AsYouTypeFormatter formatter = phoneUtil.getAsYouTypeFormatter(numberLocale);

            char[] chars = number.toCharArray();
            for (char aChar : chars) {
                number = formatter.inputDigit(aChar);
            }
        }

        return number;
    }

    /**
     * Works on the raw string, so spaces and dashes count toward the length. The prefixes are
     * tested in order, making "1" win over "+1"; e.g. "+1 555 123 4567" has 15 characters and
     * reaches the "+1" threshold of 15.
     */
    public boolean isNumberFullFilled(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }

        boolean valid = false;
        int countMillimeters;

        if (number.startsWith("1")) {
            countMillimeters = 14;
        } else if (number.startsWith("+1")) {
            countMillimeters = 15;
        } else if (number.startsWith("+") || number.startsWith("011") || number.startsWith("001")) {
            countMillimeters = 16;
        } else {
            countMillimeters = 13;
        }

        if (number.length() >= countMillimeters) {
            valid = true;
        }

        return valid;
    }

    public String prependCountryCode(String destination) {
        destination = cleanNumber(destination);
        // An 11-digit number already starting with "1" is returned as is. A 10-digit number gets
        // "1" in front, e.g. "(555) 123-4567" becomes "15551234567". Any other length is returned
        // cleaned but unchanged.
        if (destination.length() == 11 && destination.startsWith("1")) {
            return destination;
        } else if (destination.length() == 10) {
            destination = "1" + destination;
        }

        return destination;
    }

    public String cleanNumber(String number) {

        // Null and empty inputs both become "", so callers can call length() on the result.
        if (TextUtils.isEmpty(number)) {
            return "";
        }

        return ALL_WITHOUT_DIGITS.matcher(number).replaceAll("");
    }

    public String getE164Number(String number) {

        number = cleanNumber(number);

        // check in cache
        if (formatCache.containsKey(number)) {

            return formatCache.get(number);
        }

        String e164Format = number;
        try {

            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

            // Parsing always assumes the US region. On failure the cleaned input itself is cached
            // and returned.
            Phonenumber.PhoneNumber phone = phoneUtil.parse(number, "US");
            e164Format = phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.E164);

        } catch (NumberParseException ignored) {

        }

        // update cache
        formatCache.put(number, e164Format);

        return e164Format;
    }

    public boolean isGHNumber(String number, Set<String> uniqGracenotes) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

        try {

            // Returns on the first NSN or exact match. An exception from any comparison ends the
            // loop and the method reports false.
            for (String i : uniqGracenotes) {
                PhoneNumberUtil.MatchType isNumberMatch = phoneNumberUtil.isNumberMatch(i, number);

                if (isNumberMatch == PhoneNumberUtil.MatchType.NSN_MATCH
                        || isNumberMatch == PhoneNumberUtil.MatchType.EXACT_MATCH) {
                    return true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public String getValidNumber(String number) {
        return PhoneNumber.GetValidDigitsString(number);
    }

    public APICallForwardingDestination getEmptyDestination(String format, UUID id) {
        // Both timeout arguments use the same 25-second value, with call-announce handling and an
        // always-open schedule. The caller's format string goes last.
        return new APICallForwardingDestination(
                null,
                id,
                true,
                null,
                0,
                CALL_TIMEOUT_SECONDS,
                APICallHandlingType.CallAnnounce,
                CALL_TIMEOUT_SECONDS,
                APIScheduleType.AlwaysOpen,
                format);
    }

    public String formatPhoneNumberForApi(String phone) {
        phone = cleanNumber(phone);
        // Fifteen characters starting with "0113" is the shape getPhoneNumber produces for "+3"
        // numbers, e.g. "011380441234567", so such input passes through unchanged.
        if (phone.length() == 15 && phone.startsWith("0113")) { // already prefixed with 0113
            return phone;
        }
        if (phone.startsWith("+3")) { //Ukraine and other
            return cleanNumber(phone).replaceFirst("[+]", "011");
        }

        // Non-US systems get E.164 for the app's country, and US systems get the US international
        // format.
        phone = !AppSettings.isUSSystem(context) ?
                PhoneUtils.getE164Formated(AppSettings.getCountryLocale(context), phone) :
                PhoneUtils.getUSPhoneFormated(phone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

        return phone;
    }
}
