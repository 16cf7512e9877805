/*
 * Reads the device's own line number and converts numbers between E.164 and US dialing text using
 * libphonenumber and the app's PhoneNumber entity. getE164Formated uses isExtension and isValid to
 * choose how to convert. getUSPhoneFormated maps a number back toward US dialing form.
 */
package com.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.common.entities.PhoneNumber;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public final class PhoneUtils {

	public static String getPhoneNumber(final Context context) {
		String phoneNumber = "";

            try {
                TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // An empty result means the line number was unavailable or reading it threw, for
                // instance without phone-state permission. The info log records the SIM country
                // code, not the number.
                if (tMgr.getLine1Number() != null && tMgr.getLine1Number().length() > 0) {
                    phoneNumber = tMgr.getLine1Number();
                    Logging.logInfo("Number = " + tMgr.getSimCountryIso());
                }
            }catch (Exception e){
                Logging.logError(Logging.getExceptionInfo(e));
            }

		// In case we got a null return empty.
		if (phoneNumber == null) {
			phoneNumber = "";
		}

		return phoneNumber;
	}

    public static String getE164Formated(Locale phoneLocale, String t) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        if(t.startsWith("+")){
            return t;
        } else{
            try {
                // Extensions pass through; numbers valid for phoneLocale are parsed with region
                // GB, all others with US, so '5551234567' gives '+15551234567'.
                if(PhoneUtils.isExtension(phoneLocale, t)){
                    return t;
                }
                else if(PhoneUtils.isValid(phoneLocale, t)) {
                    return phoneUtil.format(phoneUtil.parse(t, "GB"), PhoneNumberUtil.PhoneNumberFormat.E164);
                }
                else {
                    return phoneUtil.format(phoneUtil.parse(t, "US"), PhoneNumberUtil.PhoneNumberFormat.E164);
                }
            } catch (NumberParseException e) {
                // When parsing fails, an international 011 prefix becomes +, so '0114420' gives
                // '+4420'; anything else is returned unchanged.
                if(t.startsWith("011")){
                    return t.replaceFirst("011", "+");
                }
                return t;
            }
        }
    }

    public static boolean isValid(Locale phoneLocale, String number){
        PhoneNumber pn = PhoneNumber.FromString(number, phoneLocale);
        return (number != null && pn.isValid());
    }
    public static boolean isExtension(Locale phoneLocale, String number){
        PhoneNumber pn = PhoneNumber.FromString(number, phoneLocale);
        return (number != null && pn.isExtension());
    }
	public static String getUSPhoneFormated(String t, PhoneNumberUtil.PhoneNumberFormat format){
		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		// '+15551234567' becomes '5551234567', and other + numbers get a 011 prefix. Numbers that
		// parse lose all non-digits, so '(555) 123-4567' gives '5551234567'; numbers that don't
		// parse are returned as given.
		if(t.startsWith("+1")){
			return t.replaceFirst("[+]1", "");
		} else if(t.startsWith("+")){
			return t.replaceFirst("[+]", "011");
		} else{
			try {
				// Parsing only validates the number; the result is not used
				com.google.i18n.phonenumbers.Phonenumber.PhoneNumber number = phoneUtil.parse(t, "US");
				phoneUtil.format(number, format);
				return t.replaceFirst("[+]", "011").replaceAll("\\D+","");
			} catch (NumberParseException e) {
				System.err.println("NumberParseException was thrown: " + e.toString());
			}
		}

		return t;
	}
}
