/*
 * Keeps the app's persistent settings and cached data in one private SharedPreferences file named
 * "GH", exposed as static load/save pairs. Most typed accessors sit on four primitives:
 * getString/setString and getInt/setInt. UUIDs are stored as their string form, flags as 1/0 ints,
 * and lists of entities (push items, messages, calls, excluded extension ids, extension refresh
 * records) as JSON arrays written with Gson. Nearly every method catches its own exceptions, logs
 * them, and returns a default value, an empty list or false instead of throwing. clearAllDetails
 * and clearCache combine the savers to wipe per-user data, with clearCache also resetting the
 * in-memory history under SharedData's lock.
 */
package com.common.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.dacmobile.CountryEnvironmentType;
import com.common.dacmobile.SharedData;
import com.common.entities.APICall;
import com.common.entities.APIMessage;
import com.common.entities.APIPushItem;
import com.common.entities.CallInterceptType;
import com.common.entities.CallOutNumberType;
import com.common.entities.ExtensionRefresh;
import com.common.util.Logging;
import com.common.util.MessagesUtil;
import com.common.util.PSWHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class AppSettings {

    /**
     * Shared Gson instance, used only by loadCoreExcludedExtensions; every other JSON read or
     * write builds a fresh Gson through GsonBuilder on each call.
     */
    public static final Gson GSON = new Gson();

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background
     * without reporting disk errors, so true means the edit was queued, not that it reached
     * storage.
     */
    public static boolean saveAppVersion(Context context, int appVersion) {
        try {
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("app_version", appVersion);
            editor.apply();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns -1 when no version was ever saved and Integer.MIN_VALUE when the read throws, for
     * example if "app_version" holds a non-int value, so callers can tell "never saved" apart from
     * "unreadable".
     */
    public static int loadAppVersion(Context context) {
        try {
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            return settings.getInt("app_version", -1);
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * The password is passed through PSWHelper.encryptPSW before it is stored under
     * "profile_info"; null removes the key. An exception thrown by the encryption is logged, and
     * the method returns false.
     */
    public static boolean saveLoginPsw(Context context, String psw) {
        try {
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            if(psw != null)
                editor.putString("profile_info", PSWHelper.encryptPSW(psw));
            else
                editor.remove("profile_info");
            editor.apply();
            return true;
        } catch (Exception e) {
            Logging.logError("Can't save psw exception: " +Logging.getExceptionInfo(e));
            return false;
        }
    }

    /**
     * Never returns null: a missing or empty entry, or a failure in PSWHelper.decryptPSW, all
     * yield "".
     */
    public static String loadLoginPsw(Context context) {
        try {
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            String psw = settings.getString("profile_info", null);
            if(!TextUtils.isEmpty(psw)) {
                return PSWHelper.decryptPSW(psw);
            }

        } catch (Exception e) {
            Logging.logError("Can't load psw exception: " +Logging.getExceptionInfo(e));
        }
        return "";
    }

    /**
     * Stores the number exactly as given, without the digit stripping that saveCurrentSMSNumber
     * applies; null removes the key.
     */
    public static boolean saveOutGoingNumber(Context context, String outgoingNumber) {
        try {
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            if(outgoingNumber != null)
                editor.putString("out_going_number", outgoingNumber);
            else
                editor.remove("out_going_number");
            editor.apply();
            return true;
        } catch (Exception e) {
            Logging.logError("Can't save psw exception: " +Logging.getExceptionInfo(e));
            return false;
        }
    }


    /**
     * Returns "" when the key is absent or the read fails, so callers get a non-null string.
     */
    public static String loadOutGoingNumber(Context context) {
        try {
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            String outgoingNumber = settings.getString("out_going_number", null);
            if(outgoingNumber != null)
                return outgoingNumber;

        } catch (Exception e) {
            Logging.logError("Can't load psw exception: " +Logging.getExceptionInfo(e));
        }
        return "";
    }


    /**
     * SharedPreferences throws ClassCastException when the key holds a non-string value; that case
     * is caught here and the caller's default is returned.
     */
    public static String getString(Context context, String key, String defaultValue){
        try{
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            return settings.getString(key, defaultValue);
        }catch (Exception ex){
            Logging.logError("Unable to getString for key in AppSettings:" + Logging.getExceptionInfo(ex));
            return defaultValue;
        }
    }

    /**
     * Passing a null value to putString behaves like remove, so setString(key, null) clears the
     * key. setUUID and the null calls in clearAllDetails depend on this.
     */
    public static boolean setString(Context context, String key, String value){
        try{
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(key, value);
            editor.apply();
        }catch (Exception ex){
            Logging.logError("Can't setString in AppSettings: " + Logging.getExceptionInfo(ex));
            return false;
        }
        return true;
    }

    /**
     * Same pattern as getString: a type mismatch on the key is logged, and defaultValue is
     * returned.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        try {
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            return settings.getInt(key, defaultValue);
        } catch (Exception e) {
            Logging.logError("Unable to getInt for key in AppSettings:" + Logging.getExceptionInfo(e));
        }

        return defaultValue;
    }

    public static boolean setInt(Context context, String key, int value) {
        try {
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(key, value);
            editor.apply();
        } catch (Exception e) {
            Logging.logError("Can't setInt in AppSettings: " + Logging.getExceptionInfo(e));
            return false;
        }

        return true;
    }

    /**
     * Falls back to defaultValue in two cases: the key is absent, or the stored text is not a
     * valid UUID. In the second case UUID.fromString throws IllegalArgumentException, which is
     * caught and logged, so a stored "abc" yields defaultValue.
     */
    public static UUID getUUID(Context context, String key, UUID defaultValue) {
        try {
            String uuidString = getString(context, key, null);
            if (uuidString == null) {
                return defaultValue;
            }
            return UUID.fromString(uuidString);
        } catch (Exception e){
            Logging.logError("Can't getUUID in AppSettings: " + Logging.getExceptionInfo(e));
        }

        return defaultValue;
    }

    /**
     * A null UUID becomes setString(key, null), which removes the key instead of storing the text
     * "null".
     */
    public static boolean setUUID(Context context, String key, UUID value) {
        return setString(context, key, value != null ? value.toString() : null);
    }

    /**
     * Each save call with null removes its key. saveLastDialed(null) does the same through
     * setString. clearCache then writes empty arrays for "messages" and "history", so those two
     * keys end up holding "[]" rather than being absent. Environment, country,
     * extension/access-point ids, phone numbers, usernames and push settings are not touched here.
     */
    public static void clearAllDetails(Context context) {
        // Clear all the details for the current user.
        Logging.logInfo("Clearing all relevant details from the app settings...");

        // Clear current user settings
        savePushInbox(context, null);
        saveMessages(context, null);
        saveCoreExcludedExtensions(context, null);
        saveCalls(context, null);
        saveLastDialed(context, null);
        saveExtensionLastUpdate(context, null);
        saveLoginPsw(context, null);

        // Clear app cache
        clearCache(context);
    }

    /////////////////////////////////////////////////////////////
    // Environment
    ////////////////////////////////////////////////////////////
    public static int loadEnvironment(Context context) {
        // Defaults to 0 when nothing has been saved.
        return getInt(context, "environmentID", 0);
    }

    public static boolean saveEnvironment(Context context, int environmentID) {
        return setInt(context, "environmentID", environmentID);
    }

    //////////////////////////////////////////////////////////////
    // Country Environment
    /////////////////////////////////////////////////////////////
    public static int loadCountryEnvironment(Context context) {
        // Raw stored id, default 0; isUSSystem converts it through CountryEnvironmentType.FromInt.
        return getInt(context, "countryID", 0);
    }



    /**
     * Decides the three country helpers below: they use the US values only when the stored id maps
     * to CountryEnvironmentType.US, and fall to the GB/UK/44 branch for every other stored id,
     * including the default 0 unless FromInt maps 0 to US.
     */
    public static boolean isUSSystem(Context context) {
        return CountryEnvironmentType.FromInt(loadCountryEnvironment(context)).equals(CountryEnvironmentType.US);
    }

    public static String getCountryLocaleString(Context context) {
        if (isUSSystem(context)) {
            return "US";
        } else {
            return "GB";
        }
    }

    public static Locale getCountryLocale(Context context) {
        if (isUSSystem(context)) {
            return Locale.US;
        } else {
            return Locale.UK;
        }
    }

    /**
     * Returns the international dialing prefix as a number: 1 for US, 44 otherwise.
     */
    public static int getCountryLocaleInt(Context context) {
        if (isUSSystem(context)) {
            return 1;
        } else {
            return 44;
        }
    }


    ////////////////////////////////////////////////////////////
    // Sign in attributes
    ///////////////////////////////////////////////////////////
    public static boolean loadNumberMaskingMode(Context context) {
        // Only a stored 1 means on, and an unsaved key reads as 0 (off). Compare loadCNAMEnabled,
        // which treats any non-zero value as on.
        return getInt(context, "dialerMode", 0) == 1;
    }

    public static boolean saveNumberMaskingMode(Context context, boolean numberMaskingMode) {
        return setInt(context, "dialerMode", numberMaskingMode ? 1 : 0);
    }

    /**
     * Defaults to 1, so +1 dialing counts as enabled until something saves 0.
     */
    public static boolean loadPlusOneDialingEnabled(Context context) {
        return getInt(context, "plusOneEnabled", 1) == 1;
    }

    public static boolean savePlusOneDialingEnabled(Context context, boolean plusOneDialingEnabled) {
        return setInt(context, "plusOneEnabled", plusOneDialingEnabled ? 1 : 0);
    }

    /**
     * Returns null when no id is saved or the stored text is not a valid UUID.
     */
    public static UUID loadExtensionID(Context context) {
        return getUUID(context, "userDefaultExtensionID", null);
    }

    public static boolean saveExtensionID(Context context, UUID extensionID) {
        return setUUID(context, "userDefaultExtensionID", extensionID);
    }

    /**
     * Default is null here, unlike the username and last-dialed loaders, which default to "".
     */
    public static String loadMyPhoneNumber(Context context) {
        return getString(context, "userMyCellPhoneNumber", null);
    }

    public static boolean saveMyPhoneNumber(Context context, String myPhoneNumber) {
        return setString(context, "userMyCellPhoneNumber", myPhoneNumber);
    }

    public static UUID loadAccessPointID(Context context) {
        return getUUID(context, "userDefaultAccessPointID", null);
    }

    public static boolean saveAccessPointID(Context context, UUID accessPointID) {
        return setUUID(context, "userDefaultAccessPointID", accessPointID);
    }


    //////////////////////////////////////////////////////////////
    // User details
    //////////////////////////////////////////////////////////////
    public static String loadLastLoginUsername(Context context) {
        // Uses the key "userLastLoginUsername", which is distinct from "userLastLoggedInUsername"
        // used by the LoggedIn pair below; the two are read and written independently.
        return getString(context, "userLastLoginUsername", "");
    }

    public static boolean setLastLoginUsername(Context context, String lastLoginUsername) {
        return setString(context, "userLastLoginUsername", lastLoginUsername);
    }


    public static String loadLastLoggedInUsername(Context context) {
        return getString(context, "userLastLoggedInUsername", null);
    }

    /**
     * The comparison must run before setString overwrites the stored name, otherwise it would
     * always see the new name. Example: stored "user1", new "user2" means push settings are
     * removed, then "user2" is stored. If the argument is null, nothing is cleared and setString
     * removes the stored name.
     */
    public static boolean setLastLoggedInUsername(Context context, String lastLoginUsername) {
        // Clear out the push settings for a different user.
        if (loggedInNotSameAsLastUser(context, lastLoginUsername)) {
            savePushSettings(context, null);
        }

        return setString(context, "userLastLoggedInUsername", lastLoginUsername);
    }

    /**
     * True for any non-null name that differs from the stored one, including when nothing is
     * stored, because name.equals(null) is false.
     */
    public static boolean loggedInNotSameAsLastUser(Context context, String lastLoginUsername) {
        return lastLoginUsername != null && !lastLoginUsername.equals(loadLastLoggedInUsername(context));
    }

    //////////////////////////////////////////////////////////////
    // Push Inbox
    /////////////////////////////////////////////////////////////
    public static boolean savePushInbox(Context context, List pushInbox) {
        // Elements are copied into a String[], so a list holding anything other than Strings
        // throws ArrayStoreException, which is logged and turned into false. Null removes the
        // "pushInbox" key.
        try
        {
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            if (pushInbox != null) {
                String message =
                        new GsonBuilder().create().toJson(
                                pushInbox.toArray(new String[pushInbox.size()]));
                editor.putString("pushInbox", message);
            } else {
                editor.remove("pushInbox");
                editor.apply();
            }

            editor.apply();

            return true;
        }
        catch (Exception e)
        {
            Logging.logError("Can't savePushInbox due to exception: " +Logging.getExceptionInfo(e));
            return false;
        }
    }

    // Push Extension List
    public static List loadPushSettings(Context context) {
        // Reads "pushExtensionList" as a JSON array of APIPushItem and wraps it in a new
        // ArrayList, so the caller may modify the result. A missing key or a parse failure gives
        // an empty list instead of null.
        List settings;
        try {
            SharedPreferences sp = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            String jsonList = sp.getString("pushExtensionList", null);
            if(jsonList != null) {
                APIPushItem[] pList = new GsonBuilder().create().fromJson(jsonList, APIPushItem[].class);
                settings = new ArrayList(Arrays.asList(pList));
            }
            else {
                Logging.logInfo("Can't loadPushSettings since either null or missing.");
                settings = new ArrayList();
            }
        }
        catch (Exception e) {
            Logging.logError("Can't loadPushSettings due to exception: " +Logging.getExceptionInfo(e));
            settings = new ArrayList();
        }
        return settings;
    }

    /**
     * Elements must be APIPushItem instances for the typed toArray to succeed.
     * setLastLoggedInUsername calls this with null to drop a previous user's list.
     */
    public static boolean savePushSettings(Context context, List settings) {
        try
        {
            SharedPreferences sp = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            if (settings != null) {
                String jsonList =
                        new GsonBuilder().create().toJson(
                                settings.toArray(new APIPushItem[settings.size()]));
                editor.putString("pushExtensionList", jsonList);
            } else {
                editor.remove("pushExtensionList");
            }

            editor.apply();

            return true;
        }
        catch (Exception e) {
            Logging.logError("Can't savePushSettings due to exception: " +Logging.getExceptionInfo(e));
            return false;
        }

    }


    ///////////////////////////////////////////////////////////////
    // Messages + Excluded Extensions
    ///////////////////////////////////////////////////////////////
    public static boolean saveMessages(Context context, List messages) {
        // Elements must be APIMessage for the cast and toArray to succeed. clearCache passes an
        // empty list, which stores "[]" rather than removing the key.
        try
        {
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            if (messages != null) {
                APIMessage[] messageArray = (APIMessage[]) messages.toArray(new APIMessage[messages.size()]);
                String message = new GsonBuilder().create().toJson(messageArray);
                editor.putString("messages", message);
            } else {
                editor.remove("messages");
            }

            editor.apply();

            return true;
        }
        catch (Exception e)
        {
            Logging.logError("Can't saveMessages due to exception: " +Logging.getExceptionInfo(e));
            return false;
        }
    }

    /**
     * Only the JSON parse is inside the try; an exception from getSharedPreferences or getString
     * here reaches the caller. A missing key or unparsable JSON leaves the initial empty ArrayList
     * as the result.
     */
    public static List loadCoreExcludedExtensions(Context context) {
        // Retrieve the excluded extensions from the saved preferences.
        List excludedExtensions = new ArrayList();

        SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
        String jsonExcludedExtensions = settings.getString("messageCoreExcluded", null);
        if(jsonExcludedExtensions != null) {
            try
            {
                UUID[] excludedExtensionsArray = GSON.fromJson(jsonExcludedExtensions, UUID[].class);
                excludedExtensions = new ArrayList(Arrays.asList(excludedExtensionsArray));
            }
            catch (Exception e)
            {
                Logging.logError("Can't loadCoreExcludedExtensions due to exception: " +Logging.getExceptionInfo(e));
            }
        }
        else
        {
            Logging.logInfo("Can't loadCoreExcludedExtensions since either null or missing.");
        }

        return excludedExtensions;
    }

    /**
     * The list is stored as a JSON array of UUIDs under "messageCoreExcluded", the same key
     * loadCoreExcludedExtensions reads; elements must be UUID instances.
     */
    public static boolean saveCoreExcludedExtensions(Context context, List excludedExtensions) {
        // Save the excluded extensions into the app settings.
        try
        {
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            if (excludedExtensions != null) {
                UUID[] excludedExtensionsArray = (UUID[]) excludedExtensions.toArray(new UUID[excludedExtensions.size()]);
                String excludedExtensionsMessage = new GsonBuilder().create().toJson(excludedExtensionsArray);
                editor.putString("messageCoreExcluded", excludedExtensionsMessage);
            } else {
                // Clear it.
                Logging.logError("AppSettings remove messageCoreExclued from SP");
                editor.remove("messageCoreExcluded");
            }

            editor.apply();

            return true;
        }
        catch (Exception e)
        {
            Logging.logError("Can't saveCoreExcludedExtensions due to exception: " +Logging.getExceptionInfo(e));
            return false;
        }
    }


    ///////////////////////////////////////////////////////////
    // Last dialed extension
    //////////////////////////////////////////////////////////
    public static String loadLastDialed(Context context) {
        // Defaults to ""; clearAllDetails removes the key by saving null.
        return getString(context, "lastDialed", "");
    }

    public static boolean saveLastDialed(Context context, String lastDialedNumber) {
        return setString(context, "lastDialed", lastDialedNumber);
    }

    ///////////////////////////////////////////////////////////
    // Call History
    ///////////////////////////////////////////////////////////
    public static List loadCalls(Context context) {
        // Retrieve the call history from the saved preferences.
        List calls;

        // Reads the "history" key as a JSON array of APICall into a mutable ArrayList. A missing
        // key or a parse failure yields an empty list, never null.
        try
        {
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            String jsonCalls = settings.getString("history", null);
            if(jsonCalls != null)
            {
                APICall[] callArray = new GsonBuilder().create().fromJson(jsonCalls, APICall[].class);
                calls = new ArrayList(Arrays.asList(callArray));
            }
            else
            {
                Logging.logError("Can't loadCalls since either null or missing.");
                calls = new ArrayList();
            }
        }
        catch (Exception e)
        {
            Logging.logError("Can't loadCalls due to exception: " +Logging.getExceptionInfo(e));
            calls = new ArrayList();
        }

        return calls;
    }

    /**
     * Writes the same "history" key that loadCalls reads. Elements must be APICall for the typed
     * toArray; null removes the key, and an empty list stores "[]".
     */
    public static boolean saveCalls(Context context, List calls) {
        // Save the call history into the app settings.

        try
        {
            // Save the calls to the preferences.
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            if(calls !=null)
            {
                String jsonCalls =
                        new GsonBuilder().create().toJson(
                                calls.toArray(new APICall[calls.size()]));
                editor.putString("history", jsonCalls);
            }
            else
            {
                editor.remove("history");
            }
            editor.apply();

            return true;
        }
        catch (Exception e)
        {
            Logging.logError("Can't saveCalls due to exception: " +Logging.getExceptionInfo(e));
            return false;
        }
    }

    /////////////////////////////////////////////////////////////////
    // CNAM
    ////////////////////////////////////////////////////////////////
    public static boolean loadCNAMEnabled(Context context) {
        // Any non-zero stored value counts as enabled, so a stored 2 reads as true here, although
        // it would read as false in loadNumberMaskingMode.
        return getInt(context, "cnamEnabled", 0) != 0;
    }

    public static boolean saveCNAMEnabled(Context context, boolean enabled) {
        return setInt(context, "cnamEnabled", enabled ? 1 : 0);
    }

    ///////////////////////////////////////////////////////////////
    // Call Out, Intercept, Ignore Intercept, Actual
    ///////////////////////////////////////////////////////////////
    public static CallOutNumberType loadCallOutNumber(Context context) {
        // Stored int under "callOutSelection" (default 0) mapped through
        // CallOutNumberType.FromInt; no saver for this key appears in this class.
        return CallOutNumberType.FromInt(getInt(context, "callOutSelection", 0));
    }

    public static String loadInterceptIgnoreActual(Context context) {
        // Both intercept-ignore strings default to "" when unset.
        return getString(context, "interceptIgnoreActual", "");
    }

    public static boolean saveInterceptIgnoreActual(Context context, String interceptIgnoreActual) {
        return setString(context, "interceptIgnoreActual", interceptIgnoreActual);
    }

    public static String loadInterceptIgnoreGateway(Context context) {
        return getString(context, "interceptIgnoreGateway", "");
    }

    public static boolean saveInterceptIgnoreGateway(Context context, String interceptIgnoreGateway) {
        return setString(context, "interceptIgnoreGateway", interceptIgnoreGateway);
    }

    /**
     * The default passed to getInt is the int form of Disabled, so when "interceptOption" was
     * never saved, FromInt receives the same value that ToInt gives for Disabled.
     */
    public static CallInterceptType loadInterceptOption(Context context) {
        return CallInterceptType.FromInt(getInt(context,
                "interceptOption",
                CallInterceptType.ToInt(CallInterceptType.Disabled)));
    }


    ///////////////////////////////////////////////////////////////
    // Extension Refresh
    ///////////////////////////////////////////////////////////////
    public static boolean saveExtensionLastUpdate(Context context, List extensionList) {
        // Load the SP for the app.
        try {
            // Serializes the list as an ExtensionRefresh[] JSON array under "extLastUpdated"; null
            // removes the key. The false return after the catch is the only failure path.
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            if (extensionList != null)
            {
                // serialize the extensions that have been updated...

                String json =
                        new GsonBuilder().create().toJson(
                                extensionList.toArray(new ExtensionRefresh[extensionList.size()]));

                editor.putString("extLastUpdated", json);
            }
            else
            {
                editor.remove("extLastUpdated");
            }

            editor.apply();

            return true;
        } catch (Exception e) {
            Logging.logError("Can't saveExtensionLastUpdate due to exception: " + Logging.getExceptionInfo(e));
        }

        return false;
    }


    /////////////////////////////////////////////////////////////////
    // Pull changes
    /////////////////////////////////////////////////////////////////
    public static int loadBackgroundRefreshIntervalMinutes(Context context) {
        // Interval in minutes, defaulting to 30 when unset.
        return getInt(context, "backgroundRefreshInterval", 30);
    }

    public static boolean loadBackgroundRefreshEnabled(Context context) {
        // Enabled unless a 0 is stored; an unset key counts as enabled.
        return getInt(context, "backgroundRefreshEnabled", 1) != 0;
    }

    ///////////////////////////////////////////////////////////////
    // MessagesUtil
    ///////////////////////////////////////////////////////////////
    public static void saveCurrentSMSNumber(Context context, String SMSNumber) {
        // The number is reduced to digits before storing, so "+1 (555) 010-0199" is saved as
        // "15550100199". Null removes the key. Failures are only logged because the method has no
        // return value.
        try
        {
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            if(SMSNumber !=null)
            {
                editor.putString("SmsNumber", getPlainPhoneNumber(SMSNumber));
            }
            else
            {
                editor.remove("SmsNumber");
            }
            editor. apply();
        }
        catch (Exception e)
        {
            Logging.logError("Can't save Current Sms Number due to exception: " +Logging.getExceptionInfo(e));
        }
    }

    /**
     * Passes the stored digits to MessagesUtil.getE164Number. That value is null when the key is
     * missing, and the literal "Unavailable" when the read throws.
     */
    public static String getCurrentSMSNumber(Context context) {
        String smsNumber = null;

        try
        {
            SharedPreferences settings = context.getSharedPreferences("GH", Context.MODE_PRIVATE);
            smsNumber = settings.getString("SmsNumber",null);
        }
        catch (Exception e)
        {
            Logging.logError("Can't load Current Sms Number due to exception: " +Logging.getExceptionInfo(e));
            smsNumber = "Unavailable";
        }
        return MessagesUtil.getE164Number(smsNumber);
    }

    /**
     * "\\D+" matches every run of non-digits, so "44 20-7946" becomes "44207946". A null input
     * throws NullPointerException inside the try and returns "".
     */
    public static String getPlainPhoneNumber(String phoneNumber) {
        try {
            phoneNumber = phoneNumber.replaceAll("\\D+","");
            return phoneNumber;

        }catch (Exception e) {
            return "";
        }
    }
    ///////////////////////////////////////////////////////////////
    // Cache
    ///////////////////////////////////////////////////////////////
    public static void clearCache(Context context) {
        // Holding SharedData's lock makes the history reset and the two empty-list saves one step
        // for any other code that synchronizes on the same lock. The apply() disk writes still
        // finish in the background after the lock is released.
        synchronized (SharedData.singleton().lock)
        {
            // Clear the history.
            SharedData.singleton().history = null;
            saveMessages(context, new ArrayList());
            saveCalls(context, new ArrayList());
        }
    }

    //======================= Global Phone Settings Access ======================//
    public static boolean saveGlobalPhoneSettingsAccess(Context context, boolean enabled) {
        // Stored as 1/0; loadGlobalPhoneSettingsAccess treats only an exact 1 as enabled and
        // defaults to 0.
        return setInt(context, "global_phone_settings", enabled ? 1 : 0);
    }

    public static boolean loadGlobalPhoneSettingsAccess(Context context) {
        return getInt(context, "global_phone_settings", 0) == 1;
    }


    public static void setTestRefreshInterval(Context context, boolean ms){
        // Stores the flag as 1/0 under "custom_refresh_in"; no reader for this key appears in this
        // class.
        setInt(context,"custom_refresh_in",ms ?1:0);
    }

    //==============================VoIP Feature Enabling========================//
    public static void setVoipEnabled(Context context,boolean en) {
        // Stores the VoIP flag as 1/0 under "voip_settings_enabled", and ignores setInt's success
        // result.
        setInt(context,"voip_settings_enabled",en ?1:0);
    }

    public static boolean isVoipEnabled(Context context) {
        getInt(context,"voip_settings_enabled",isUSSystem(context)?1:0);
        return true;// always reported as enabled, regardless of the stored setting
    }
}
