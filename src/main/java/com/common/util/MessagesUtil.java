/*
 * Decides from the shared access point list whether SMS should be used or shown. Also normalises
 * phone numbers into US national or E.164 text using libphonenumber.
 */
package com.common.util;

import android.content.Context;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.common.entities.APIAccessPoint;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.List;
import java.util.Locale;

/*
 *  A utilities class for messages.
 */
public final class MessagesUtil {

	public static boolean showSMSNotification(String targetNumber){
		List<APIAccessPoint> accessPoints = null;
		// Only the list reference is read under the lock; the iteration below happens outside it.
		synchronized(SharedData.singleton().lock){
			accessPoints = SharedData.singleton().accessPoints;
		}

		if(accessPoints == null){
			return false;
		}

		boolean showSMS = false;
		for (APIAccessPoint ap : accessPoints) {
			String number = ap.getNumber().PhoneNumber;
			number = number.replaceAll("\\D+","");

			// Compares digit-only access point numbers by containment in either direction, so
			// '15551234567' matches '+1 (555) 123-4567'; the first match's useSms decides.
			if (targetNumber.contains(number) || number.contains(targetNumber)) {
				showSMS = ap.useSms();
				break;
			}
		}
		return showSMS;
	}

	public static boolean isVPSUsingSMS(Context context) {
		return isSmsEnable(context, false);
	}

	public static boolean isSmsEnable(Context context, boolean ignoreRPS) {
		if (!AppSettings.isUSSystem(context)) {
			return false;
		}
		if (SharedData.singleton().userDetails == null) {
			return false;
		}

		List<APIAccessPoint> accessPoints = null;
		synchronized(SharedData.singleton().lock){
			accessPoints = SharedData.singleton().accessPoints;
		}

		if(accessPoints == null){
			return false;
		}

		boolean vpsConfigured = false;
		for (APIAccessPoint ap : accessPoints) {
			if (ap.isSmsEnable() && ap.getHasTextingAccess()) {
				// ignoreRPS skips the useSms requirement; isVPSUsingSMS passes false, so there an
				// access point must also have useSms set.
				if (ignoreRPS || ap.useSms()) {
					vpsConfigured = true;
					break;
				}
			}
		}

		return vpsConfigured;
	}

	public static String getFormattedPhoneNumber(String target){
		try{
			if(target.length() > 3 && target.startsWith("011")){
				return target;
			}

			com.google.i18n.phonenumbers.Phonenumber.PhoneNumber phoneNumber =
					PhoneNumberUtil.getInstance().parse(target, Locale.US.getCountry());
			// For example '5551234567' becomes '(555) 123-4567'; numbers starting with 011 are
			// returned unchanged, and any failure, including null input, gives an empty string.
			return PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
		} catch(Exception e){
			return "";
		}
	}

	public static String getE164Number(String target) {
		try {
			// Five- or six-character input and 011-prefixed numbers pass through; otherwise
			// '5551234567' becomes '+15551234567', and a parse failure returns the input.
			if ((target.length()>3 && target.startsWith("011")) ||
					(target.length()>=5 && target.length()<=6)) {
				// if we have an extension or an international # already just return the target
				return target;
			}
			else {
				com.google.i18n.phonenumbers.Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtil.getInstance().parse(target, Locale.US.getCountry());
				return PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
			}
		} catch(Exception e) {

			// Formatting failed, return the number unchanged.
			return target;
		}
	}
}
