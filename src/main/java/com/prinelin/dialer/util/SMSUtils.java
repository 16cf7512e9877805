package com.prinelin.dialer.util;

/**
 * SMS encoding checks: a text made only of GSM 03.38 characters (basic set and its extension
 * table) is sent in the 7-bit alphabet, 160 characters a segment; anything else goes as UCS-2,
 * 70 a segment.
 */
public final class SMSUtils {

    private static final String GSM_BASIC =
            "@£$¥èéùìòÇ\nØø\rÅåΔ_ΦΓΛΩΠΨΣΘΞÆæßÉ !\"#¤%&'()*+,-./0123456789:;<=>?"
                    + "¡ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÑÜ§¿abcdefghijklmnopqrstuvwxyzäöñüà";
    private static final String GSM_EXTENSION = "\f^{}\\[~]|€";

    private SMSUtils() {
    }

    public static boolean isGSMMessage(String text) {
        if (text == null) {
            // A null text counts as GSM.
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Characters are checked one by one against both tables, so an empty text is GSM.
            // Under GSM 03.38, each extension character takes two septets in a segment.
            if (GSM_BASIC.indexOf(c) < 0 && GSM_EXTENSION.indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }
}
