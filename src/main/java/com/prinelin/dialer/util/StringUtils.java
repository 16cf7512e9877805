package com.prinelin.dialer.util;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text helpers shared by the search filters and the name display.
 */
public final class StringUtils {

    private static final Pattern DIACRITICS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    private static final Pattern SEARCH_SEPARATORS = Pattern.compile("[,;]");

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Lower-cases the text and strips accents, so "José" and "jose" match each other in a search;
     * null gives "".
     */
    public static String normalize(CharSequence text) {
        if (text == null) {
            return "";
        }
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        // NFD splits "é" into "e" plus a combining mark, which the pattern removes. Lower-casing
        // follows the default locale, so in Turkish "I" becomes "ı".
        return DIACRITICS.matcher(decomposed).replaceAll("").toLowerCase(Locale.getDefault());
    }

    /**
     * The part of a search typed after the last comma or semicolon (earlier parts are names already
     * picked), trimmed and normalized: "Ann, Bö" gives "bo".
     */
    public static String getLastValidSearch(String search) {
        if (isEmpty(search)) {
            return "";
        }
        // A limit of -1 keeps trailing empty parts: "Ann," gives "" rather than "ann".
        String[] parts = SEARCH_SEPARATORS.split(search, -1);
        return normalize(parts[parts.length - 1].trim());
    }

    /**
     * Upper-cases the first character and leaves the rest as it is: "mobile" gives "Mobile".
     */
    public static String firstUpperCase(String text) {
        if (isEmpty(text)) {
            // Null and "" come back as they are.
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }
}
