/*
 * Produces the summary text shown for one settings row. It reads stored preferences through
 * AppSettings, or live values from SharedData under its lock. Nothing is cached, so each call
 * reflects the current values. Row types without a case of their own, such as the push and sync
 * rows, get Unknown Option.
 */
package com.common.dialer;

import android.content.Context;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.common.entities.APIAccessPoint;
import com.common.entities.CallInterceptType;
import com.common.entities.CallOutNumberType;
import com.common.entities.PhoneNumber;

import java.util.UUID;

public class MobileSettingsRowItem
{
    public MobileSettingsRowType SettingType;
    public Context Contxt;

    /**
     * The context is kept and used on every getSelectedName call to load preferences.
     */
    public MobileSettingsRowItem(MobileSettingsRowType type, Context ctx)
    {
        this.SettingType = type;
        Contxt = ctx;
    }

    public String getSelectedName()
    {
        switch (this.SettingType)
        {
            case BackgroundSync:
                {
                    boolean fEnabled = AppSettings.loadBackgroundRefreshEnabled(Contxt);
                    // The interval is in minutes. Only exactly 15, 30, 60, 720 and 1440 have
                    // labels, and any other value shows Unknown. For example, 1440 equals 24 times
                    // 60 and shows Daily.
                    int BACKGROUND_REFRESH_INTERVAL = AppSettings.loadBackgroundRefreshIntervalMinutes(Contxt);

                    // When refresh is disabled, the label is Disabled whatever interval is stored.
                    if (!fEnabled)
                    {
                        return "Disabled";
                    }
                    else if (BACKGROUND_REFRESH_INTERVAL == 15)
                    {
                        return "Every 15 minutes";
                    }
                    else if (BACKGROUND_REFRESH_INTERVAL == 30) 
                    {
                        return "Every 30 minutes";
                    }
                    else if (BACKGROUND_REFRESH_INTERVAL == 60) 
                    {
                        return "Every hour";
                    }
                    else if (BACKGROUND_REFRESH_INTERVAL == 720) 
                    {
                        return "Every 12 hours";
                    }
                    else if (BACKGROUND_REFRESH_INTERVAL == (24 * 60)) 
                    {
                        return "Daily";
                    }
                    else 
                    {
                        return "Unknown";
                    }
                }

            case MyCellNumber:
                {
                    PhoneNumber phoneNumber;

                    synchronized (SharedData.singleton().lock)
                    {
                        phoneNumber = SharedData.singleton().myPhoneNumber;
                        // A missing number object and a number with null text both show Unknown,
                        // and the pretty string is built while the lock is still held.
                        if ((phoneNumber == null) || (phoneNumber.PhoneNumber == null))
                        {
                            return "Unknown";
                        }

                        return phoneNumber.getPrettyString();
                    }
                }

            case Extension:
                {
                    UUID extensionID = null;

                    synchronized (SharedData.singleton().lock)
                    {
                        // Only the ID is read under SharedData's lock. The name lookup runs after
                        // release because the helper takes its own lock first and then
                        // SharedData's.
                        extensionID = SharedData.singleton().extensionID();
                    }

                    // true keeps the name in that helper call, and Main is passed as the default
                    // extension name.
                    return ExtensionDisplayHelper.getExtensionDisplayName(extensionID, true, "Main");
                }

            case AccessPoint:
                {
                    APIAccessPoint accessPoint = null;

                    synchronized (SharedData.singleton().lock)
                    {
                        accessPoint = SharedData.singleton().accessPoint;
                    }

                    // The access point is copied out under the lock and read outside it. Unknown
                    // is shown when none is set or its number text is null.
                    if ((accessPoint == null) || (accessPoint.getNumber().PhoneNumber == null))
                    {
                        return "Unknown";
                    }

                    return accessPoint.getNumber().getPrettyString();
                }

            case AccessNumber:
                {
                    CallOutNumberType callOutNumber = AppSettings.loadCallOutNumber(Contxt);
                    switch (callOutNumber)
                    {
                        case Default:
                            return "Default";

                        case Local:
                            return "US local";

                        case TollFree:
                            return "US toll free";
                    }

                    // Reached by any stored value the three cases above do not cover.
                    return "Unknown";
                }

            case CallIntercept:
                {
                    CallInterceptType interceptOption = AppSettings.loadInterceptOption(Contxt);

                    switch (interceptOption)
                    {
                        case Ask:
                            return "Ask to use Grasshopper for each call";

                        case Enabled:
                            return "Always make calls via Grasshopper";

                        case Disabled:
                            return "Only make calls via Grasshopper from within the app";
                    }

                    // Reached by any intercept value the three cases above do not cover.
                    return "Unknown";
                }

            case CNAM:
                {
                    if (AppSettings.loadCNAMEnabled(Contxt))
                    {
                        return "Enabled";
                    }
                    return "Disabled";
                }

            // Covers MissedPush, MessagesPush, SmsPush, ExtensionsToSync and SmsToSync.
            default:
                {
                    return "Unknown Option";
                }
        }
    }

}
