/*
 * Static helpers that measure text against an SMS character limit: getLimit picks 160 when
 * SMSUtils.isGSMMessage accepts the text and 70 otherwise, and the other methods compare the text
 * length with that limit, treating null as empty.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings;

import com.prinelin.dialer.util.SMSUtils;

public class CardContentHelper {
    private static final int GSM_LIMIT = 160;
    private static final int NON_GSM_LIMIT = 70;

    public static int getPercentageOfLimit(String text, int limit){
        if(text == null)
            return 0;
        // Integer division truncates: 85 characters at limit 160 gives 8500 / 160 = 53.
        return Math.round(text.length() * 100 / limit);
    }

    public static String formatRemainingTextCount(String text, int limit){
        if(text == null)
            return String.valueOf(limit);
        return String.valueOf(limit - text.length());
    }

    public static boolean isOverTheLimit(String text, int limit){
        if(text == null)
            return false;
        return limit - text.length() < 0;
    }

    public static int getLimit(String text){
        return SMSUtils.isGSMMessage(text) ? GSM_LIMIT : NON_GSM_LIMIT;
    }
}
