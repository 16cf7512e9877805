/*
 * Handles strings typed into the dialer before they are placed as calls. Emergency numbers open
 * the system dialer, and strings of the form *code# change hidden settings kept by AppSettings,
 * WebUtility, the "GH" shared preferences or the token in UserDataHelper. processSpecialNumber
 * returns a message for the user when it acted, or null when nothing matched. Codes that switch
 * the server environment, enable the custom refresh interval or enable VoIP also call restart,
 * which logs out, runs the registered callback and kills the process after scheduling a relaunch.
 * setBoolean writes the "GH" preferences that isOldCallOutApiForUsEnabled reads.
 */
package com.prinelin.dialer.util;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.common.dacmobile.WebConnectionDestinationType;
import com.common.dacmobile.WebUtility;
import com.common.entities.APIAccessToken;
import com.prinelin.dialer.service.UserDataHelper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action0;

public class DialerSpecial {

    /**
     * Holds some of the codes that processSpecialNumber handles; codes such as 112241, 282828,
     * 393939, 012221 and 848484 are handled there but are not in this list.
     */
    public static List AVAILABLE_CODES = Arrays.asList("667587", "9377587", "55555", "112233", "221133",
            "332211", "131517", "715131", "56577", "134679",  "976431", "123321", "321123", "331122");

    public Context context;
    public UserDataHelper userDataHelper;
    /**
     * Starts as a no-op so restart can call it without a null check; restartCallback replaces it.
     */
    public Action0 restart = () -> {
    };

    /**
     * Defaults to true when the key was never written; codes 123321 and 321123 set it through
     * setBoolean.
     */
    public static boolean
            isOldCallOutApiForUsEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "GH", Context.MODE_PRIVATE);
        return sp.getBoolean("old_call_out_api_for_us", true);
    }

    /**
     * apply makes the value visible to later reads at once and writes it to disk in the
     * background.
     */
    public static void setBoolean(Context context, final String key, final boolean value) {
        final SharedPreferences.Editor prefs =
                context.getSharedPreferences("GH", Context.MODE_PRIVATE).edit();
        prefs.putBoolean(key, value);
        prefs.apply();
    }

    @Inject
    public DialerSpecial(Application context, UserDataHelper userDataHelper) {
        // Keeps the application context so no activity is held; because of this, startActivity
        // below needs FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
        this.userDataHelper = userDataHelper;
    }

    /**
     * testMode is unboxed only if the code matches none of the earlier branches, so a null
     * testMode throws NullPointerException for any such code, including unknown ones.
     */
    @Nullable
    public String processSpecialNumber(String callerId, Boolean testMode) {
        String result = null;
        // Null or blank input returns before the emergency check, so nothing is dialled.
        if (callerId == null || callerId.trim().length() == 0) {
            return null;
        }
        callerId = callerId.trim();

        // Emergency numbers are checked before codes on the trimmed string, so " 911 " still
        // matches.
        if (processEmergencyNumber(callerId)) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + callerId));
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(callIntent);

            return "You are dialing Emergency Number " + callerId;
        }

        // Codes entered as *code# switch hidden settings
        if (callerId.startsWith("*") && callerId.endsWith("#")) {
            // Because callerId starts with "*", startIndex is 0, and endIndex is the first "#":
            // "*55555#" gives 0 and 6, so special is "55555", while "*12#34#" gives 3, so special
            // is "12".
            int startIndex = callerId.indexOf("*");
            int endIndex = callerId.indexOf("#");
            if (startIndex > endIndex) {
                return null;
            }
            // "*#" gives endIndex 1, so an empty code returns null.
            if (endIndex - startIndex <= 1) {
                return null;
            }
            String special = callerId.substring(startIndex + 1, endIndex);

            // A code that matches no branch leaves result null, so the caller sees the same answer
            // as for an ordinary number.
            if (special.equalsIgnoreCase("667587")) {
                AppSettings.savePlusOneDialingEnabled(context, false);
                result = "+1 Disabled.";
            } else if (special.equalsIgnoreCase("9377587")) {
                AppSettings.savePlusOneDialingEnabled(context, true);
                result = "+1 Enabled.";
            } else if (special.equalsIgnoreCase("55555")) {
                // Toggles the stored mode: when it reads true it saves false and reports "number
                // masking Enable.", and the other way round.
                if (AppSettings.loadNumberMaskingMode(context)) {
                    AppSettings.saveNumberMaskingMode(context, false);
                    result = "number masking Enable.";
                } else {
                    AppSettings.saveNumberMaskingMode(context, true);
                    result = "number masking Disabled.";
                }
            } else if (special.equalsIgnoreCase("112233")) {
                WebUtility.setEnvironment(context, WebConnectionDestinationType.QA);
                // restart returns at once because the exit is posted two seconds later, so result
                // is still set and returned; it must run on a thread with a Looper.
                restart();
                result = "Set environment to QA";
            } else if (special.equalsIgnoreCase("112241")) {
                WebUtility.setEnvironment(context, WebConnectionDestinationType.UCFT1);
                restart();
                result = "Set environment to UCTF1";
            } else if (special.equalsIgnoreCase("112242")) {
                WebUtility.setEnvironment(context, WebConnectionDestinationType.UCFT2);
                restart();
                result = "Set environment to UCTF2";
            } else if (special.equalsIgnoreCase("112243")) {
                WebUtility.setEnvironment(context, WebConnectionDestinationType.UCFT3);
                restart();
                result = "Set environment to UCTF3";
            } else if (special.equalsIgnoreCase("221133")) {
                WebUtility.setEnvironment(context, WebConnectionDestinationType.STAGING);
                restart();
                result = "Set environment to STAGING";
            } else if (special.equalsIgnoreCase("331122")) {
                WebUtility.setEnvironment(context, WebConnectionDestinationType.DEV);
                restart();
                result = "Set environment to DEV";
            } else if (special.equalsIgnoreCase("332211")) {
                WebUtility.setEnvironment(context, WebConnectionDestinationType.Production);
                restart();
                result = "Set environment to PRODUCTION";
            } else if (special.equalsIgnoreCase("221122")) {
                WebUtility.setEnvironment(context, WebConnectionDestinationType.AUTO_REP);
                restart();
                result = "Set environment to AUTO REPLY";
            } else if (special.equalsIgnoreCase("282828")) {
                WebUtility.setEnvironment(context, WebConnectionDestinationType.BUDAP);
                restart();
                result = "Set environment to BUDAP";
            } else if (special.equalsIgnoreCase("393939")) {
                WebUtility.setEnvironment(context, WebConnectionDestinationType.MONTREAL);
                restart();
                result = "Set environment to MONTREAL";
            } else if (special.equalsIgnoreCase("012221")) {
                WebUtility.setEnvironment(context, WebConnectionDestinationType.BEYOND);
                restart();
                result = "Set environment to BEYOND";
            }  else if (special.equalsIgnoreCase("131517")) {
                AppSettings.saveGlobalPhoneSettingsAccess(context, true);
                result = "Global phone settings was enabled.";
            } else if (special.equalsIgnoreCase("715131")) {
                AppSettings.saveGlobalPhoneSettingsAccess(context, false);
                result = "Global phone settings was disabled.";
            } else if (special.equalsIgnoreCase("56577")) {
                AppSettings.setTestRefreshInterval(context, true);
                restart();
                result = "Custom refresh interval Enabled";
            } else if (special.equalsIgnoreCase("134679")) {
                AppSettings.setVoipEnabled(context, true);
                restart();
                result = "Voip settings enabled";
            } else if (special.equalsIgnoreCase("976431")) {
                AppSettings.setVoipEnabled(context, false);
                result = "Voip settings disabled";
            } else if (special.equalsIgnoreCase("123321")) {
                setBoolean(context, "old_call_out_api_for_us", true);
                result = "Old api enabled for US";
            } else if (special.equalsIgnoreCase("321123")) {
                setBoolean(context, "old_call_out_api_for_us", false);
                result = "Old api disabled for UD";
            } else if (!testMode && special.equalsIgnoreCase("848484")) {
                APIAccessToken token = userDataHelper.getToken();
                // Passes the current Unix time in seconds, so the new token's expiry is the
                // present moment.
                long tokenExpiryTime = System.currentTimeMillis() / 1000;
                userDataHelper.setToken(token.getNewTokenForExpiryTime(tokenExpiryTime));
                result = "Expired token created";
            }
        }

        return result;
    }

    /**
     * Exact whole-string match only: "+1 911" or "0911" do not count.
     */
    public final boolean processEmergencyNumber(String phoneNumber) {
        return (phoneNumber.equalsIgnoreCase("911") ||
                phoneNumber.equalsIgnoreCase("999") ||
                phoneNumber.equalsIgnoreCase("+1911") ||
                phoneNumber.equalsIgnoreCase("+44999"));
    }

    // Logs out, schedules a relaunch of the app and ends the process
    public final void restart() {
        // Logout data
        SharedData.logout(context);

        // Runs after logout and before the relaunch is scheduled, so the callback sees the
        // logged-out state.
        restart.call();

        Context mContext = context;
        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(
                context.getPackageName());
        // FLAG_ACTIVITY_CLEAR_TOP is set on the launcher intent that the alarm will fire.
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int mPendingIntentId = 0;
        // Request code 0 with FLAG_IMMUTABLE; the intent cannot be changed by whoever receives it.
        PendingIntent mPendingIntent = PendingIntent.getActivity(
                mContext, mPendingIntentId, mStartActivity, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // new Handler() binds to the calling thread's Looper and throws if that thread has none.
        new Handler().postDelayed(() -> {
            // The alarm is set 1 ms ahead, just before System.exit ends the process, so the system
            // launches the app again in a new process; RTC does not wake a sleeping device.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
            System.exit(2);
        }, TimeUnit.SECONDS.toMillis(2));
    }

    /**
     * Passing null here makes the next restart throw at restart.call().
     */
    public void restartCallback(Action0 callback) {
        this.restart = callback;
    }
}
