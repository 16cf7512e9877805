/*
 * Turns call and message records into display strings. A call counts as outbound only when its
 * type is Dialed, and most methods branch on that to read the called fields or the caller fields.
 * Titles fall back in a fixed order: stored name, then CNAM when allowed, then the formatted
 * number, then an unknown-number string resource. Two static methods build an extension label from
 * the extension's number and name, and one of them adds an auto-reply prefix.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;
import android.text.TextUtils;

import com.common.business.AppSettings;
import com.common.entities.APICall;
import com.common.entities.APIDisplayLegType;
import com.common.entities.APIMessage;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.util.StringUtils;

public class ApiCallHelper {

    private final Context context;
    private final UserDataHelper userDataHelper;
    private final PhoneHelper phoneHelper;

    public ApiCallHelper(Context context, UserDataHelper userDataHelper, PhoneHelper phoneHelper) {
        // Only the application context is stored, so this helper holds no reference to the
        // activity that created it.
        this.context = context.getApplicationContext();
        this.userDataHelper = userDataHelper;
        this.phoneHelper = phoneHelper;
    }

    public String title(APICall call, boolean useCNAM) {
        if (isOutbound(call)) {
            return getOutboundTitle(call, useCNAM);
        } else {
            return getInboundTitle(call, useCNAM);
        }
    }

    /**
     * Inbound calls always count as connected. An outbound call is unconnected when its called
     * number is empty or equals the GH number, ignoring case.
     */
    public boolean isCallConnected(APICall call) {
        if (!isOutbound(call)) {
            return true;
        }

        if (StringUtils.isEmpty(call.getCalledNumber()) || call.getCalledNumber().equalsIgnoreCase(call.getGHNumber())) {
            return false;
        }

        return true;
    }

    public String getName(APICall call) {
        if (isOutbound(call)) {
            if (!StringUtils.isEmpty(call.getCalledName())) {
                return call.getCalledName();
            }
            return "";
        } else {
            if (!StringUtils.isEmpty(call.getCallerName())) {
                return call.getCallerName();
            }
            return "";
        }
    }

    public String getNumber(APICall call) {
        if (isOutbound(call)) {
            return  call.getCalledNumber();
        } else {
            return call.getCallerNumber();
        }
    }

    /**
     * An unconnected call returns the not-connected text before any name lookup. Otherwise, with
     * an empty called name, a called CNAM of "ACME" and useCNAM true, the title is "ACME"; with
     * useCNAM false it is the formatted called number.
     */
    public String getOutboundTitle(APICall call, boolean useCNAM) {
        if (!isCallConnected(call)) {
            return context.getResources().getString(R.string.call_not_connected);
        }

        if (StringUtils.isEmpty(call.getCalledNumber())) {
            return context.getResources().getString(R.string.unknown_number);
        }

        if (!StringUtils.isEmpty(call.getCalledName())) {
            return call.getCalledName();
        }

        if (!StringUtils.isEmpty(call.getCalledCNAM()) && useCNAM) {
            return call.getCalledCNAM();
        }

        return phoneHelper.formatNumber(call.getCalledNumber());
    }

    public String getInboundTitle(APICall call, boolean useCNAM) {
        if (!StringUtils.isEmpty(call.getCallerName())) {
            return call.getCallerName();
        }

        if (!StringUtils.isEmpty(call.getCallerCNAM()) && useCNAM) {
            return call.getCallerCNAM();
        }

        if (!StringUtils.isEmpty(call.getCallerNumber())) {
            return phoneHelper.formatNumber(call.getCallerNumber());
        }

        // Reached only when the caller name, any usable CNAM and the caller number are all empty.
        return context.getResources().getString(R.string.unknown_number);
    }

    /**
     * Uses the context passed in, not the stored one. An empty caller id returns the
     * unknown-number text first, even when a pretty name exists.
     */
    public String getInboundNumber(Context context, APIMessage apiMessage, boolean useCNAM) {
        if (StringUtils.isEmpty(apiMessage.getCallerId())) {
            return context.getResources().getString(R.string.unknown_number);
        }

        if (!StringUtils.isEmpty(apiMessage.getCallerIdNamePretty())) {
            return apiMessage.getCallerIdNamePretty();
        }

        if (!StringUtils.isEmpty(apiMessage.getCallerIdCNAM()) && useCNAM) {
            return apiMessage.getCallerIdCNAM();
        }

        return phoneHelper.formatNumber(apiMessage.getCallerId());
    }

    public String getOtherUserName(APICall call) {
        return isOutbound(call) ? call.getCalledName() : call.getCallerName();
    }

    public String getOtherUserNumber(APICall call) {
        return isOutbound(call) ? call.getCalledNumber() : call.getCallerNumber();
    }

    /**
     * Reads the CNAM setting itself. For an outbound call with an empty called name, CNAM on
     * returns the called CNAM, while CNAM off falls through to the caller name and caller CNAM
     * checks below.
     */
    public String getListDisplayName(APICall call) {
        boolean useCNAM = AppSettings.loadCNAMEnabled(context);

        if (isOutbound(call)) {
            if (!TextUtils.isEmpty(call.getCalledName())) {
                return call.getCalledName();
            } else if (useCNAM) {
                return call.getCalledCNAM();
            }
        }

        if (!TextUtils.isEmpty(call.getCallerName())) {
            return call.getCallerName();
        }

        if (useCNAM) {
            return call.getCallerCNAM();
        }
        return "";
    }

    public boolean isOutbound(APICall call) {
        return APIDisplayLegType.Dialed == call.getType();
    }

    /**
     * Four cases: both parts empty gives the main-extension text, only a name, only a number, or a
     * combined number-and-name text.
     */
    public static String getExtensionInfo(Context context, APICall apiCall) {
        String extensionNumber = apiCall.getExtensionNumber();
        String extensionName = apiCall.getExtensionName();

        if (StringUtils.isEmpty(extensionNumber) && StringUtils.isEmpty(extensionName)) {
            return context.getResources().getString(R.string.main_extension);
        } else if (StringUtils.isEmpty(extensionNumber)) {
            // String.matches must cover the whole name: one digit, a space, a hyphen, then
            // anything. So "3 - Sales" is wrapped in the extension_name format, while "Sales" is
            // returned as it is.
            if (extensionName.matches("[0-9] -.*?")) {
                return context.getResources().getString(R.string.extension_name, extensionName);
            } else {
                return extensionName;
            }
        } else if (StringUtils.isEmpty(extensionName)) {
            return context.getResources().getString(R.string.extension_name, extensionNumber);
        } else {
            return context.getResources().getString(R.string.extension_number_and_name, extensionNumber, extensionName);
        }
    }

    public static String getExtensionInfoForInstantResponse(Context context, APICall apiCall) {
        String extensionNumber = apiCall.getExtensionNumber();
        String extensionName = apiCall.getExtensionName();
        // The prefix stays empty unless an auto-reply was sent, in which case it is the resource
        // text followed by one space.
        String autoReplySent = "";

        if (apiCall.isAutoreplySent()) {
            autoReplySent = context.getString(R.string.instant_response_extension_recent_view) + " ";
        }

        // The same four cases as getExtensionInfo, each with the prefix put in front.
        if (StringUtils.isEmpty(extensionNumber) && StringUtils.isEmpty(extensionName)) {
            return autoReplySent + context.getResources().getString(R.string.main_extension);
        } else if (StringUtils.isEmpty(extensionNumber)) {
            if (extensionName.matches("[0-9] -.*?")) {
                return autoReplySent + context.getResources().getString(R.string.extension_name, extensionName);
            } else {
                return autoReplySent + extensionName;
            }
        } else if (StringUtils.isEmpty(extensionName)) {
            return autoReplySent + context.getResources().getString(R.string.extension_name, extensionNumber);
        } else {
            return autoReplySent + context.getResources().getString(R.string.extension_number_and_name, extensionNumber, extensionName);
        }
    }
}
