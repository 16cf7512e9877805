/*
 * Holds process-wide session state in a single instance: user details, tokens, the selected
 * extension and access point, the phone number and onboarding progress. Most getters and setters
 * synchronize on the instance's lock. getVpsID, extensionID, accessPointID and the onboarding
 * checks read fields without it. logout clears persisted settings through AppSettings and then
 * nulls the session fields under the lock. legalExtensions filters an extension list down to those
 * the current user may see, using removeDisallowedExtensionsFrom.
 */
package com.common.dacmobile;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.common.business.AppSettings;
import com.common.entities.APIAccessPoint;
import com.common.entities.APIAccessToken;
import com.common.entities.APIExtension;
import com.common.entities.APIUserDetails;
import com.common.entities.APIUserOnboardingProgress;
import com.common.entities.PhoneNumber;
import com.common.entities.SigninSteps;
import com.common.util.Logging;
import com.common.util.PhoneUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import timber.log.Timber;

public class SharedData {

    /**
     * Created eagerly, so singleton() only builds a new instance if this field has been set to
     * null.
     */
    public static SharedData _singleton = new SharedData();

    /**
     * Filled lazily by getAndroidID and not reset by logout.
     */
    public String deviceId;
    public APIUserDetails userDetails; // <- the user details
    public PhoneNumber myPhoneNumber;  // <- the user phone number
    public APIUserOnboardingProgress userOnboardingProgress;

    public APIAccessToken authTokens;

    public APIExtension extension;
    public List accessPoints;
    public APIAccessPoint accessPoint;
    public HashMap forcedMessageRead;
    /**
     * Both suspend flags are reset to false on logout.
     */
    public boolean suspendRefreshedMessages;
    public List userBanners;

    public boolean suspendRefreshedHistory;

    public boolean isBackToFavorites = false;

    public SigninSteps signinSteps = SigninSteps.getInstance();

    /**
     * allUsersInAccount, extensions, userBanners and isBackToFavorites are not touched by logout;
     * clearUserDetails does clear extensions.
     */
    public List allUsersInAccount;
    public List extensions;
    public List history;

    /**
     * Not synchronized; this relies on the eager initialization above to avoid creating two
     * instances.
     */
    public static SharedData singleton() {
        if (_singleton == null) {
            _singleton = new SharedData();
        }
        return _singleton;
    }

    /**
     * Static and instance methods both lock this object; on the singleton,
     * SharedData.singleton().lock and lock are the same monitor.
     */
    public final Object lock = new Object();

    public static void logout(Context context) {
        Logging.logInfo("User Logout Clear Data");
        // Persisted settings are cleared before, and outside, the lock. In-memory readers that
        // take the lock then see either the full old session or the cleared one.
        AppSettings.clearAllDetails(context);
        synchronized (SharedData.singleton().lock) {
            SharedData.singleton().userDetails = null;

            SharedData.singleton().extension = null;
            SharedData.singleton().accessPoints = null;
            SharedData.singleton().history = null;

            SharedData.singleton().authTokens = null;

            Timber.d("Token is set to null");

            SharedData.singleton().myPhoneNumber = null;

            SharedData.singleton().accessPoint = null;
            SharedData.singleton().extension = null;

            SharedData.singleton().suspendRefreshedMessages = false;
            SharedData.singleton().suspendRefreshedHistory = false;
            SharedData.singleton().forcedMessageRead = null;
            // Reassigns signinSteps from the same factory used at field initialization, rather
            // than nulling it.
            SharedData.singleton().signinSteps = SigninSteps.getInstance();
            SharedData.singleton().userOnboardingProgress = null;
        }
    }

    /**
     * Returns null when no tokens are held.
     */
    public String accessToken() {
        String ret = null;
        synchronized (SharedData.singleton().lock) {
            if (authTokens != null) {
                ret = authTokens.getAccessToken();
            }
        }
        return ret;
    }

    public UUID vpsID() {
        UUID ret = null;
        synchronized (SharedData.singleton().lock) {
            if (extension != null) {
                ret = extension.getVpsId();
            }
        }
        return ret;
    }

    /**
     * Unlike vpsID(), this returns an empty string rather than null when there is no extension or
     * id, and it reads without the lock.
     */
    public String getVpsID() {
        String ret = "";
        if (extension != null) {
            UUID vpsId = extension.getVpsId();
            if (vpsId != null) {
                ret = vpsId.toString();
            }
        }
        return ret;
    }

    public UUID extensionID() {
        if (extension == null) {
            return null;
        }
        return extension.getId();
    }

    public UUID accessPointID() {
        if (accessPoint == null) {
            return null;
        }
        return accessPoint.getId();
    }

    /**
     * Always returns a new list, so callers may change the result without touching the input. A
     * null list, null userDetails or an empty list each yield an empty list.
     */
    public List legalExtensions(List currentExtensions) {
        // guard for null primary input:
        synchronized (lock) {
            if (currentExtensions == null) {
                Timber.i("Can't get legal extensions when current extensions list is null");
                return new ArrayList();
            }
        }

        if (this.userDetails == null) {
            Timber.i("Can't get legal extensions when user details is null");
            return new ArrayList();
        }
        if (currentExtensions.size() == 0) {
            Timber.i("Can't get legal extensions when current extension list is empty!  Returning empty");
            return new ArrayList();
        }

        return removeDisallowedExtensionsFrom(currentExtensions, this.userDetails);
    }

    /**
     * If the lookup failed or returned null, deviceId stays empty, so the next call tries again.
     */
    public String getAndroidID(Context context) {
        if (TextUtils.isEmpty(deviceId)) {
            initDeviceId(context);
        }
        return deviceId;
    }

    public final void initDeviceId(Context context) {
        try {
            deviceId = Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            deviceId = "";
        }
    }

    /**
     * Prefers the stored number and falls back to a device lookup through PhoneUtils; the
     * looked-up value is not cached.
     */
    public String getPhoneNumber(Context context) {
        String ret = null;
        synchronized (lock) {
            if (myPhoneNumber != null) {
                ret = myPhoneNumber.PhoneNumber;
            }
            if (ret == null) {
                ret = PhoneUtils.getPhoneNumber(context);
            }
        }
        return ret;
    }


    /**
     * Leaves the selected extension, access point and tokens in place; only logout clears those.
     */
    public void clearUserDetails() {
        synchronized (lock) {
            userDetails = null;
            extensions = null;
            accessPoints = null;
        }
    }


    /**
     * Null or empty input clears the number; otherwise it is parsed with the given locale. The
     * nested lock is reentrant, so the inner setter does not block.
     */
    public void setMyPhoneNumber(String phoneNumber, Locale current) {
        synchronized (lock) {
            if (phoneNumber == null || phoneNumber.length() == 0)
                setMyPhoneNumber((PhoneNumber) null);
            else
                setMyPhoneNumber(PhoneNumber.FromString(phoneNumber, current));
        }

    }

    public void setMyPhoneNumber(PhoneNumber phoneNumber) {
        synchronized (lock) {
            myPhoneNumber = phoneNumber;
        }

    }

    public APIExtension getExtension() {
        synchronized (lock) {
            return extension;
        }
    }

    public APIAccessPoint getAccessPoint() {
        synchronized (lock) {
            return accessPoint;
        }
    }

    public void setSelectedExtension(APIExtension newSelectedExt) {
        synchronized (lock) {
            extension = newSelectedExt;
        }
    }

    public void setSelectedAccessPoint(APIAccessPoint newSelectedAP) {
        synchronized (lock) {
            accessPoint = newSelectedAP;
        }
    }

    /**
     * Admins get a copy of the whole list. Otherwise the loop keeps, in order, each extension
     * whose non-null id is in ExtensionIds. For ids A, B and null with ExtensionIds {B}, the
     * result is [B]. A null ExtensionIds yields an empty list, and a non-APIExtension element
     * throws ClassCastException.
     */
    public List removeDisallowedExtensionsFrom(List useThisExtensionList, APIUserDetails allowedExtensions) {
        List legalExtensions = new ArrayList();
        if (useThisExtensionList != null && allowedExtensions != null) {
            if (allowedExtensions.IsAdministrator) {
                // if user is admin, then the entire input list is 'legal':
                legalExtensions = new ArrayList(useThisExtensionList);
            } else {
                // build up the approved extension list from the current list of extensions:
                for (Iterator iterator = useThisExtensionList.iterator(); iterator.hasNext(); ) {
                    APIExtension nextExtension = (APIExtension) iterator.next();
                    UUID nextExtensionId = nextExtension.getId();
                    if (nextExtensionId == null) {
                        continue;
                    }

                    if (allowedExtensions.ExtensionIds == null) {
                        continue;
                    }

                    if (allowedExtensions.ExtensionIds.contains(nextExtensionId)) {
                        legalExtensions.add(nextExtension);
                    }
                }
            }
        }

        return legalExtensions;
    }

    /**
     * Returns false until onboarding progress has been loaded.
     */
    public boolean isOnboardingV4needed() {
        boolean showOnboardingWizard = false;
        if (userOnboardingProgress != null) {
            showOnboardingWizard = userOnboardingProgress.isOnboardingV4needed();
        }
        return showOnboardingWizard;
    }

    public boolean showSetupAssistantLink() {
        boolean showSetupAssistantLink = false;
        if (userOnboardingProgress != null) {
            // A null getObVersion() or a null userDetails leaves the link hidden.
            boolean isVersion5 = "Version5".equals(userOnboardingProgress.getObVersion());
            // Both conditions are required: the exact string "Version5" and an admin user.
            if (isVersion5 && userDetails != null && userDetails.isAdmin()) {
                showSetupAssistantLink = true;
            }
        }
        return showSetupAssistantLink;
    }
}
