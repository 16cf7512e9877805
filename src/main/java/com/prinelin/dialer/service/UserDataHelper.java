/*
 * Keeps the signed-in user's account data (user details, extensions, access points, banners,
 * account users, access token and Ruby usage) in memory fields, mirrored into SharedData and
 * persisted through RxPreferences. Most getters load a field from its preference only while the
 * field is null, and setters write the field, SharedData and the preference together. On top of
 * that cache it decides which access points appear for SMS, picks default extension and SMS
 * numbers, keeps favorites in step with extensions, throttles Ruby usage fetches, and works out
 * and moves between the sign-in setup steps with Flow.
 */
package com.prinelin.dialer.service;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.common.dacmobile.UserService;
import com.common.entities.APIAccessPoint;
import com.common.entities.APIAccessToken;
import com.common.entities.APIExtension;
import com.common.entities.APIExtensionType;
import com.common.entities.APIPushItem;
import com.common.entities.APIUserBanner;
import com.common.entities.APIUserDetails;
import com.common.entities.APIUserInAccount;
import com.common.entities.AutoreplyModel;
import com.common.entities.PhoneNumber;
import com.common.entities.RubyReceptionistUsageData;
import com.common.entities.SigninSteps.SETUP_STEPS;
import com.common.util.Logging;
import com.f2prateek.rx.preferences.Preference;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.api.SavePushSettingsAction;
import com.prinelin.dialer.ui.screen.HomeScreen;
import com.prinelin.dialer.ui.screen.KeypadScreen;
import com.prinelin.dialer.ui.screen.login.SetupCallExperienceScreen;
import com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen;
import com.prinelin.dialer.ui.screen.settings.SetupMyExtensionScreen;
import com.prinelin.dialer.ui.util.Favorite;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.WebPageOnboardingActivity;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.Lazy;

import flow.Flow;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.techery.janet.ReadActionPipe;
import io.techery.presenta.mortar.DaggerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import static com.common.entities.SigninSteps.SETUP_STEPS.SETUP_CALL_EXPERIENCE_WEB_VIEW;
import static com.common.entities.SigninSteps.SETUP_STEPS.SETUP_COMPLETE_HOME;
import static com.common.entities.SigninSteps.SETUP_STEPS.SETUP_EXTENSIONS;
import static com.common.entities.SigninSteps.SETUP_STEPS.SETUP_LOGIN;
import static com.common.entities.SigninSteps.SETUP_STEPS.SETUP_PHONE_NUMBER;
import static com.common.entities.SigninSteps.SETUP_STEPS.SETUP_WELCOME_CALL_EXPERIENCE;
import static flow.History.single;

/**
 * Field injection runs inside the constructor, so every injected member is usable as soon as
 * construction returns.
 */
public class UserDataHelper {

    @Inject SharedData sharedData;
    @Inject RxPreferences rxPreferences;
    @Inject PhoneHelper phoneHelper;
    /**
     * Resolved lazily and read only in logout, where each pipe's replayed results are cleared.
     */
    @Inject Lazy<Set<ReadActionPipe>> pipes;
    @Inject UserService userService;
    @Inject TrackEventCase trackEvent;
    @Inject TrackEventDataCase trackEventData;

    /**
     * Raw preference holding one APIUserDetails object, so reads must cast; getUserDetails and the
     * constructor do this.
     */
    public final Preference userDetailsPref;
    public final Preference<String> accessTokenPref;
    public final Preference accessPointsPref;
    public final Preference extensionsListPref;
    public final Preference<List<APIUserBanner>> userBannersPref;
    public final Preference<List<APIUserInAccount>> allUsersInAccountPref;
    public final Preference rubyUsagePref;
    public final Preference<Boolean> isUnifiedViewSettingEnabled;

    /**
     * Application context passed to every AppSettings call and used to reach the Dagger component.
     */
    public final Application application;
    /**
     * The in-memory caches below use null to mean "not loaded yet"; their getters fill them from
     * the matching preference on first use.
     */
    public List<APIUserBanner> userBanners;
    public List<APIUserInAccount> allUsersInAccount;

    public List extensions;
    public APIUserDetails userDetails;
    public List accessPoints;

    public Gson gson;
    /**
     * Each emission asks for a Ruby usage fetch; setUpRubyTriggerDisposable throttles emissions
     * before any network call is made.
     */
    public PublishSubject<Object> rubyUsageTrigger = PublishSubject.create();
    /**
     * RxJava 1 subject; setUserDetails emits true here only when the stored details show a
     * canceled account.
     */
    public rx.subjects.PublishSubject<Boolean> userAccountCanceled = rx.subjects.PublishSubject.create();
    /**
     * setUserDetails emits true here only when isFreeTrialPopupValid holds for the new details.
     */
    public rx.subjects.PublishSubject<Boolean> userFreeTrialPopupValidity = rx.subjects.PublishSubject.create();

    /**
     * Single placeholder value for rubyUsageTrigger, since subscribers only care that an event
     * happened.
     */
    public enum Irrelevant {INSTANCE}

    /**
     * Formatted access point numbers, rebuilt only while empty; saveAccessPoints clears it so the
     * next read reflects the new list.
     */
    public Set<String> accessPointNumbers = new HashSet<>();
    /**
     * Formatted numbers of access points with useSms set, cached the same way and cleared on every
     * save.
     */
    public Set<String> useSmsNumbers = new HashSet<>();
    /**
     * One-shot flag: when true, checkAndSetDefaultNotificationSettings writes default push
     * settings and then resets it to false.
     */
    public Boolean enableVmMissedPushSettings = false;
    public CompositeDisposable rubyTriggerDisposable = new CompositeDisposable();
    /**
     * Holds the favorites-pruning subscriptions started by updateFavorites.
     */
    public CompositeSubscription compositeSubscription = new CompositeSubscription();

    public UserDataHelper(Application application) {
        this.application = application;
        ((AppComponent) DaggerService.getDaggerComponent(application)).inject(this);
        gson = new GsonBuilder().create();
        accessPointsPref = rxPreferences.getList("access_point_numbers", APIAccessPoint.class);
        extensionsListPref = rxPreferences.getList("user_extensions_key", APIExtension.class);
        userDetailsPref = rxPreferences.getObject("user_details_key", APIUserDetails.class);
        accessTokenPref = rxPreferences.getString("accessToken", null);
        userBannersPref = rxPreferences.getList("user_banners_key", APIUserBanner.class);
        allUsersInAccountPref = rxPreferences.getList("all_users_in_account", APIUserInAccount.class);
        rubyUsagePref = rxPreferences.getObject("ruby_usage_key", RubyReceptionistUsageData.class);
        // Defaults to true when the key has never been written.
        isUnifiedViewSettingEnabled = rxPreferences.getBoolean("is_unified_customer_view_enabled", true);
        // Subscribes the throttle pipeline in the constructor, because a PublishSubject drops
        // events sent before anyone subscribes.
        setUpRubyTriggerDisposable();
        // Reads into a local variable, so the userDetails cache field stays null until
        // getUserDetails or setUserDetails fills it.
        APIUserDetails userDetails = (APIUserDetails) userDetailsPref.get();
        if (userDetails != null) {
            Analytics.setUser(new Analytics.User.Data(
                    userDetails.Id,
                    userDetails.CustomerId,
                    userDetails.VpsId,
                    userDetails.ExtensionId,
                    userDetails.ExtensionIds,
                    userDetails.ActivationDate,
                    userDetails.FreeTrialExpiry,
                    userDetails.PlanName,
                    userDetails.PlanTerm,
                    userDetails.isAdmin(),
                    userDetails.isOnboardingCompleted()
            ));
        }
    }

    /**
     * Clears any earlier subscription before adding a new one, so calling it again (as logout
     * does) restarts the throttle window. throttleFirst passes the first trigger and drops the
     * rest for 300 seconds; triggers at 0 s, 100 s and 310 s give fetches at 0 s and 310 s only.
     */
    public final void setUpRubyTriggerDisposable() {
        rubyTriggerDisposable.clear();
        rubyTriggerDisposable
                .add(rubyUsageTrigger.throttleFirst(300, TimeUnit.SECONDS)
                        .observeOn(Schedulers.io())
                        .subscribe(irrelevant -> {
                            Logging.logInfo("Fetching Ruby usage information");
                            // Reads the VPS id when the fetch runs, not when it was requested, so
                            // it follows whatever details are loaded at that time.
                            userService.getRubyUsage(getVpsId())
                                    .subscribe(data -> {
                                        Logging.logInfo("Successfully fetched Ruby usage information");
                                        // Storing the result emits it to anyone observing
                                        // rubyUsage().
                                        rubyUsagePref.set(data);
                                    }, throwable -> {
                                        // Failures are only logged; the stored usage keeps its
                                        // previous value.
                                        Logging.logError("Error: Unable to fetch Ruby usage information. \n" + (throwable != null ? throwable.getMessage() : ""));
                                    });
                        }, Timber::e));
    }

    /**
     * True only when details exist and both the extension and access point lists are non-null and
     * non-empty; isLoggedIn depends on this.
     */
    public boolean hasFullUserDetails() {
        APIUserDetails utd = getUserDetails();
        List<APIExtension> extensions = getExtensions();
        List<APIAccessPoint> aps = getAccessPoints();
        return utd != null &&
                extensions != null &&
                aps != null &&
                !extensions.isEmpty() &&
                !aps.isEmpty();
    }

    public void setMyPhoneNumber(PhoneNumber myNumber) {
        sharedData.setMyPhoneNumber(myNumber);

        // Persists only the number string, and null when the number is cleared.
        AppSettings.saveMyPhoneNumber(application, myNumber == null ? null : myNumber.PhoneNumber);
    }

    public void setSelectedAccessPoint(APIAccessPoint point) {
        sharedData.setSelectedAccessPoint(point);
        // Saves an outgoing number only when none is stored yet, so the first selected access
        // point sets it and later selections leave it alone.
        if (point != null && TextUtils.isEmpty(AppSettings.loadOutGoingNumber(application))) {
            AppSettings.saveOutGoingNumber(application, phoneHelper.cleanNumber(point.getNumber().PhoneNumber));
        }
        // A null point stores a null id, so getSelectedAccessPoint cannot restore a selection from
        // storage afterwards.
        AppSettings.saveAccessPointID(application, point == null ? null : point.getId());
    }

    /**
     * Always returns true; the value carries no success check.
     */
    public boolean setExtension(final APIExtension ext) {
        sharedData.setSelectedExtension(ext);

        AppSettings.saveExtensionID(application, ext == null ? null : ext.getId());

        return true;
    }


    /**
     * getMyCellNumber also pushes the stored number into SharedData as a side effect of this
     * check.
     */
    public boolean hasSelectedSettings() {
        return getSelectedExtension() != null && getSelectedAccessPoint() != null
                && getMyCellNumber() != null;
    }

    public String getLastFetchDate() {
        // Falls back to the Unix epoch in ISO-8601 form when nothing was stored, so the first
        // fetch covers all data.
        String lastFetchDate = rxPreferences.getString("last_fetch_date").get();
        return !TextUtils.isEmpty(lastFetchDate) ? lastFetchDate : "1970-01-01T00:00:00Z";
    }

    /**
     * Lookup order: the selection already in SharedData, then the persisted extension id matched
     * against the cached extension list; a match is put back into SharedData so later calls return
     * early.
     */
    public APIExtension getSelectedExtension() {
        if (sharedData.getExtension() != null) return sharedData.getExtension();

        UUID selectedExtensionId = AppSettings.loadExtensionID(application);
        List<APIExtension> exts = getExtensions();

        if (exts == null || selectedExtensionId == null || exts.isEmpty()) return null;

        // find Extension with same ID and select it
        for (APIExtension extension : exts) {
            // Extensions without an id are skipped instead of being compared.
            if (extension.getId() != null && extension.getId().equals(selectedExtensionId)) {
                sharedData.setSelectedExtension(extension);
                return extension;
            }
        }

        return null;
    }

    /**
     * With no valid extensions this returns a new random UUID on each call rather than null.
     */
    public UUID getDefaultExtensionId() {
        List<UUID> extensionIdLIst = getValidExtensionUUIDList();
        return extensionIdLIst.isEmpty() ? UUID.randomUUID() : extensionIdLIst.get(0);
    }

    /**
     * Selects the first valid extension in list order; with none it changes nothing.
     */
    public final void setSelectedExtensionToDefault() {
        List<APIExtension> exts = getValidExtensions();

        if (exts == null || exts.isEmpty()) return;

        setExtension(exts.get(0));
    }

    /**
     * Besides returning the stored number, refreshes SharedData with it and the current country
     * locale.
     */
    public String getMyCellNumber() {
        String myPhoneNumber = AppSettings.loadMyPhoneNumber(application);

        sharedData.setMyPhoneNumber(myPhoneNumber, getCurrentLocale());

        return myPhoneNumber;
    }

    /**
     * Same lookup as getSelectedExtension: SharedData first, then the persisted id matched against
     * the cached access points, caching any match in SharedData.
     */
    public APIAccessPoint getSelectedAccessPoint() {
        if (sharedData.getAccessPoint() != null) return sharedData.getAccessPoint();

        UUID selectedAccessPointId = AppSettings.loadAccessPointID(application);
        List<APIAccessPoint> ats = getAccessPoints();

        if (selectedAccessPointId == null || ats.isEmpty()) return null;

        for (APIAccessPoint a : ats)
            if (a.getId().equals(selectedAccessPointId)) {
                sharedData.setSelectedAccessPoint(a);
                return a;
            }

        return null;
    }

    /**
     * Needs a stored token, full user details and a selected extension, access point and cell
     * number all at once.
     */
    public boolean isLoggedIn() {
        return getToken().hasToken() && hasFullUserDetails() && hasSelectedSettings();
    }

    /**
     * Ids in the same order as legalExtensions; getLegalExtensionIdList builds the same list.
     */
    public List<UUID> getValidExtensionUUIDList() {
        List<UUID> extensionIds = new ArrayList<>();
        for (APIExtension extension : legalExtensions()) {
            extensionIds.add(extension.getId());
        }
        return extensionIds;
    }

    /**
     * Returns a new list each time, so callers may change it without touching the filtered result.
     */
    public List<APIExtension> getValidExtensions() {
        return new ArrayList<>(legalExtensions());
    }

    /**
     * Refreshes SharedData's user details before handing the cached extension list to
     * SharedData.legalExtensions for filtering.
     */
    public final List<APIExtension> legalExtensions() {
        sharedData.userDetails = getUserDetails();
        return sharedData.legalExtensions(getExtensions());
    }

    /**
     * Filled only while empty, so with no access points the loop runs again on every call.
     */
    public Set<String> getAccessPointNumbers() {
        if (accessPointNumbers.isEmpty())
            for (APIAccessPoint ap : getAccessPoints()) {
                accessPointNumbers.add(phoneHelper.formatNumber(ap.getNumber().PhoneNumber));
            }
        return accessPointNumbers;
    }

    /**
     * Loads once, keeps SharedData in step, and returns a new list whose elements are the cached
     * APIAccessPoint objects; changing an element's flags changes the cache too.
     */
    public ArrayList<APIAccessPoint> getAccessPoints() {
        if (accessPoints == null) {
            accessPoints = (List) accessPointsPref.get();
        }
        sharedData.accessPoints = accessPoints;
        return new ArrayList<>(accessPoints);
    }

    /**
     * Compares the raw stored number by exact string equality, with no formatting.
     */
    public boolean checkAccessPointMMSEnable(String phoneNumber) {
        for (APIAccessPoint ap : getAccessPoints()) {
            if (ap.getNumber().getPhoneNumber().equals(phoneNumber) && ap.isMMSEnable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first access point whose stored number equals the given string, or null.
     */
    public APIAccessPoint getAccessPointFromNumber(String number) {
        for (APIAccessPoint ap : getAccessPoints()) {
            if (ap.getNumber().getPhoneNumber().equals(number)) {
                return ap;
            }
        }
        return null;
    }

    /**
     * Merges SMS display flags from the current cached access points into the incoming list, then
     * stores it. count tracks how many incoming points show in SMS so far and caps re-enabling of
     * known points at 50.
     */
    public void saveAccessPoints(List accessPoints) {
        List<APIAccessPoint> originalAPs = getAccessPoints();
        int count = 0;
        for (int i = 0; i < accessPoints.size(); i++) {
            APIAccessPoint accessPoint = (APIAccessPoint) accessPoints.get(i);

            Boolean apFound = false;
            for (APIAccessPoint originalAp : originalAPs) {
                // A known access point is matched by id against the previous copy.
                if (accessPoint.getId().equals(originalAp.getId())) {
                    apFound = true;
                    // An access point can be shown for SMS only when it is both SMS-enabled and
                    // has texting access.
                    boolean isAccessPointDisplayInSMSEnable = accessPoint.isSmsEnable() && accessPoint.getHasTextingAccess();
                    // True only when the texting-support flag was already set by an earlier save
                    // and the previous copy lacked texting access, so texting access that was
                    // newly granted turns SMS display on.
                    boolean accessPointTextingAccessUpdated = isAccessPointTextingAccessSupported() && !originalAp.getHasTextingAccess();
                    // A known point gets ShowInSms when fewer than 50 are showing so far and
                    // either it was showing before, or it now qualifies and was not SMS-enabled
                    // before or just gained texting access. Example: previously showing, count 49
                    // gives true; count 50 leaves the incoming flag as it was.
                    if (count < 50 && (originalAp.getShowInSms() || (isAccessPointDisplayInSMSEnable && (!originalAp.isSmsEnable() || accessPointTextingAccessUpdated)))) {
                        accessPoint.setShowInSms(true);
                    }
                    break;
                }
            }
            // Access points not seen before are turned on whenever they qualify, without the 50
            // cap.
            if (!apFound && accessPoint.isSmsEnable() && accessPoint.getHasTextingAccess())
                accessPoint.setShowInSms(true);
            // Counts every incoming point that ends up showing, including ones whose flag was
            // already true in the incoming data.
            if (accessPoint.getShowInSms())
                count++;
        }
        // Set only after the loop, so on the first save the texting-access-updated branch above is
        // always false.
        setAccessPointTextingAccessSupported(true);
        // Stores the caller's list itself as the cache, then persists it and shares it with
        // SharedData.
        this.accessPoints = accessPoints;
        accessPointsPref.set(this.accessPoints);
        sharedData.accessPoints = accessPoints;
        // Clears both number caches so the next reads rebuild them from the new list.
        accessPointNumbers.clear();
        useSmsNumbers.clear();
        List sms = new ArrayList(getUseSmsAccessPointNumbers());

        // The default SMS number below is written only when no current SMS number is saved at all.
        boolean hasSMSNumbers = getCurrentSMSNumber() != null;
        if (!sms.isEmpty() && !sms.contains(phoneHelper.formatNumber(getCurrentSMSNumber())) && !hasSMSNumbers) {
            // Sorts the formatted numbers as strings and saves the smallest, so the choice does
            // not depend on server order.
            Collections.sort(sms);
            AppSettings.saveCurrentSMSNumber(application, (String) sms.get(0));
        }
    }

    /**
     * For each cached access point that qualifies for SMS, ShowInSms becomes true only if the
     * given list holds an equal access point (by equals) whose flag is true; non-qualifying points
     * keep their flag. The cached objects are then saved through saveAccessPoints.
     */
    public void saveSmsEnabledAccessPoints(List accessPoints) {
        List<APIAccessPoint> aps = getAccessPoints();
        for (APIAccessPoint ap : aps) {
            if (ap.isSmsEnable() && ap.getHasTextingAccess()) {
                ap.setShowInSms(accessPoints.contains(ap) && ((APIAccessPoint) accessPoints.get(accessPoints.indexOf(ap))).getShowInSms());
            }
        }
        useSmsNumbers.clear();
        saveAccessPoints(aps);
    }

    /**
     * Sets ShowInSms true for the first 50 positions and false for the rest, then saves through
     * saveSmsEnabledAccessPoints; the list copy shares elements with the cache.
     */
    public void enableSmsAccessPoints() {
        List accessPoints = new ArrayList(getAccessPoints());
        for (int i = 0; i < accessPoints.size(); i++) {
            ((APIAccessPoint) accessPoints.get(i)).setShowInSms(i < 50);
        }
        saveSmsEnabledAccessPoints(accessPoints);
    }

    /**
     * Lists the access points that are SMS-enabled and have texting access, whether or not the
     * user turned them on.
     */
    public List<APIAccessPoint> getMessageAccessPoints() {
        List<APIAccessPoint> map = new ArrayList<>();
        for (APIAccessPoint ap : getAccessPoints()) {
            if (ap.isSmsEnable() && ap.getHasTextingAccess()) {
                map.add(ap);
            }
        }
        return map;
    }

    /**
     * Starts from the first access point's number, then takes each qualifying point in turn, so
     * the last qualifying one wins. Example: A (no SMS), B (SMS), C (SMS) gives C; with no
     * qualifying points it stays A; with no points it is null.
     */
    public String getDefaultSMSNumber() {
        List<APIAccessPoint> aps = getAccessPoints();
        String defaultSms = aps.isEmpty() ? null : aps.get(0).getNumber().PhoneNumber;

        for (APIAccessPoint ap : aps) {
            if (ap.isSmsEnable() && ap.getHasTextingAccess()) {
                defaultSms = ap.getNumber().PhoneNumber;
            }
        }

        return defaultSms;
    }

    /**
     * Cached set of formatted numbers for points with useSms set; refilled only while empty.
     */
    public Set<String> getUseSmsAccessPointNumbers() {
        if (useSmsNumbers.isEmpty()) {
            for (APIAccessPoint ap : getAccessPoints()) {
                if (ap.useSms()) {
                    useSmsNumbers.add(phoneHelper.formatNumber(ap.getNumber().PhoneNumber));
                }
            }
        }
        return useSmsNumbers;
    }

    public List<APIAccessPoint> getUseMessageAccessPoints() {
        List<APIAccessPoint> map = new ArrayList<>();
        for (APIAccessPoint ap : getAccessPoints()) {
            if (ap.useSms()) {
                map.add(ap);
            }
        }
        return map;
    }

    /**
     * True exactly when no access point is in use for SMS while at least one is message-capable,
     * since an empty used list with a different size means the message list is non-empty.
     */
    public boolean hasNoEnabledSyncAps() {
        List<APIAccessPoint> allMessageEnabledAccessPoints = getMessageAccessPoints();
        List<APIAccessPoint> allUserSyncedMessageAPs = getUseMessageAccessPoints();

        return allMessageEnabledAccessPoints.size() != allUserSyncedMessageAPs.size() && allUserSyncedMessageAPs.isEmpty();
    }

    /**
     * Parses with an empty region, so only numbers in international form with a leading + can
     * parse; numbers that fail are skipped after printing the stack trace.
     */
    public List<String> getUseMessageAccessPointsE164() {
        List<String> accessPointNumbers = new ArrayList<>();
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        for (APIAccessPoint ap : getAccessPoints()) {
            if (ap.useSms()) {
                try {
                    Phonenumber.PhoneNumber proto = phoneUtil.parse(ap.getNumber().PhoneNumber, "");
                    accessPointNumbers.add(phoneUtil.format(proto, PhoneNumberUtil.PhoneNumberFormat.E164));
                } catch (NumberParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return accessPointNumbers;
    }

    /**
     * Emits one sorted list of legal Department and Employee extensions.
     */
    public Observable<List<APIExtension>> getSortedExtensions() {
        return sortAndFilter(legalExtensions());
    }

    public Observable<List<APIExtension>> getAllSortedExtensions() {
        return sortAndFilter(getExtensions());
    }

    /**
     * Keeps only Department and Employee extensions and sorts them by their number parsed as an
     * integer, so "9", "10", "100" come out in that order instead of string order. A number that
     * does not parse makes Integer.valueOf throw, which ends the observable with an error.
     */
    public final Observable<List<APIExtension>> sortAndFilter(List<APIExtension> list) {
        return Observable
                .from(list)
                .filter((APIExtension ext) -> ext.getExtensionType() == APIExtensionType.Department || ext.getExtensionType() == APIExtensionType.Employee)
                .toSortedList((ext1, ext2) -> Integer.valueOf(ext1.getNumber()).compareTo(Integer.valueOf(ext2.getNumber())));
    }

    /**
     * The token is cached in SharedData; on first use it is rebuilt from the stored JSON. Gson
     * returns null for a null string, so with nothing stored an empty APIAccessToken is cached and
     * returned instead of null.
     */
    public APIAccessToken getToken() {
        if (sharedData.authTokens == null) {
            APIAccessToken apiAccessToken = gson.fromJson(accessTokenPref.get(), APIAccessToken.class);
            APIAccessToken result = apiAccessToken != null ? apiAccessToken : new APIAccessToken();
            sharedData.authTokens = result;
        }
        return sharedData.authTokens;
    }

    /**
     * Writes the token to SharedData and its JSON to the preference; a null token stores null in
     * both.
     */
    public void setToken(APIAccessToken token) {
        sharedData.authTokens = token;
        String apiAccessToken = null;
        if (token != null) {
            apiAccessToken = gson.toJson(token);
        }
        accessTokenPref.set(apiAccessToken);
    }

    /**
     * Records the user's choice together with an analytics event marking the user as its source.
     */
    public void setUCVFlagManually(boolean isEnabled) {
        isUnifiedViewSettingEnabled.set(isEnabled);
        Map<String, String> isUVDataMap = new HashMap<>();
        isUVDataMap.put("status", String.valueOf(isEnabled));
        isUVDataMap.put("source", "user_choice");
        trackEventData.invoke(EventType.UNIFIED_VIEW_STATUS_CHANGED, isUVDataMap);
    }

    public Preference<Boolean> getIsUVSettingEnabled() {
        return isUnifiedViewSettingEnabled;
    }

    /**
     * Order: log the event, clear replayed pipe results so later subscribers do not get the
     * previous user's data, drop the token and saved password, then restart the Ruby throttle.
     * Cached user details stay until clearFullUserDetails is called.
     */
    public void logout() {
        trackEvent.invoke(EventType.LOGOUT);
        for (ReadActionPipe pipe : pipes.get()) {
            pipe.clearReplays();
        }
        setToken(null);
        AppSettings.saveLoginPsw(application, null);
        setUpRubyTriggerDisposable();
    }

    /**
     * Deletes the persisted Ruby usage, access points, extensions and details, marks web
     * onboarding incomplete for the current user id, and clears SharedData.
     */
    public void clearFullUserDetails() {
        rubyUsagePref.delete();
        accessPointsPref.delete();
        extensionsListPref.delete();
        userDetailsPref.delete();
        // Runs before the details are cleared, so the flag is written under the current user's
        // unique id.
        setWebOnboardingComplete(false);
        sharedData.clearUserDetails();
        SharedData.logout(application);
    }

    /**
     * False when no previous username has been stored, so the first login never counts as a
     * different user.
     */
    public boolean isDifferentUserLoggedIn(String newUserLoggedIn) {
        return (AppSettings.loadLastLoggedInUsername(application) != null) && AppSettings.loggedInNotSameAsLastUser(application, newUserLoggedIn);
    }

    /**
     * Loads from the preference only while the field is null, and always refreshes SharedData with
     * the result.
     */
    public APIUserDetails getUserDetails() {
        if (userDetails == null) {
            userDetails = (APIUserDetails) userDetailsPref.get();
        }
        sharedData.userDetails = userDetails;
        return userDetails;
    }

    public Observable<Boolean> observeUserAccountCanceled() {
        return userAccountCanceled.asObservable();
    }

    /**
     * A null value deletes the stored details; otherwise both status subjects are checked against
     * the new details and emit only when their condition holds.
     */
    public void setUserDetails(APIUserDetails userDetails) {
        this.userDetails = userDetails;
        sharedData.userDetails = userDetails;
        if (userDetails == null) {
            userDetailsPref.delete();
        } else {
            userDetailsPref.set(userDetails);
            if (isUserAccountStatusCanceled()) {
                userAccountCanceled.onNext(isUserAccountStatusCanceled());
            }
            if (isFreeTrialPopupValid()) {
                userFreeTrialPopupValidity.onNext(isFreeTrialPopupValid());
            }
        }
    }

    /**
     * Same three-way write as the other setters; null deletes the preference.
     */
    public void setAllUsersInAccount(List<APIUserInAccount> users) {
        this.allUsersInAccount = users;
        sharedData.allUsersInAccount = users;
        if (users == null) {
            allUsersInAccountPref.delete();
        } else {
            allUsersInAccountPref.set(users);
        }
    }

    /**
     * Requires a US system setting and loaded user details.
     */
    public boolean showText() {
        APIUserDetails ud = getUserDetails();

        return AppSettings.isUSSystem(application) && ud != null;
    }

    /**
     * A null maximum means no limit; otherwise the limit counts as reached at equality, e.g.
     * maximum 3 and size 3 gives true.
     */
    public boolean isMaximumCallDestinationsPerExtReached(int callDestinationsSize) {
        Integer maxCallDestinationPerExt = getUserDetails().MaximumCallDestinationsPerExt;
        if (maxCallDestinationPerExt == null)
            return false;
        else
            return (callDestinationsSize >= maxCallDestinationPerExt);
    }

    /**
     * True when any access point is SMS-enabled, MMS-enabled and has texting access.
     */
    public boolean isMMSEnable() {
        for (APIAccessPoint accessPoint : getAccessPoints()) {
            if (accessPoint.isSmsEnable() && accessPoint.isMMSEnable() && accessPoint.getHasTextingAccess())
                return true;
        }
        return false;
    }

    /**
     * Favorites are pruned against the new list before it replaces the cache and the stored copy.
     */
    public void setExtensions(List extensions) {
        updateFavorites(extensions);
        this.extensions = extensions;
        sharedData.extensions = extensions;
        extensionsListPref.set(this.extensions);
    }

    /**
     * Loads once from the preference and keeps SharedData in step; may return null when nothing
     * was stored.
     */
    public List getExtensions() {
        if (extensions == null) {
            extensions = (List) extensionsListPref.get();
        }
        sharedData.extensions = extensions;
        return extensions;
    }

    /**
     * Runs in the background: collects the new extension numbers, reads the current favorites once
     * (take(1)), keeps those whose number is longer than 3 characters or matches an extension
     * number, and writes the result back. Example: favorites "101" and "5551234" with extensions
     * ["100"] keep only "5551234".
     */
    public final void updateFavorites(final List<APIExtension> extensions) {
        final Preference<List<Favorite>> favoritesList = rxPreferences.getList("favorites", Favorite.class);
        compositeSubscription.add(
                rx.Observable.from(extensions)
                        .subscribeOn(rx.schedulers.Schedulers.computation())
                        .map(APIExtension::getNumber).toList()
                        .flatMap(legalExtensionNumbers ->
                                favoritesList.asObservable()
                                        .take(1)
                                        .flatMap(rx.Observable::from)
                                        .filter(favorite -> favorite.getNumber().length() > 3 || legalExtensionNumbers.contains(favorite.getNumber()))).toList()
                        .subscribe(favoritesList.asAction(), Timber::e));
    }

    public List<UUID> getLegalExtensionIdList() {
        List<UUID> extensionIdList = new ArrayList<>();
        for (APIExtension extension : legalExtensions()) {
            extensionIdList.add(extension.getId());
        }
        return extensionIdList;
    }

    public String getCurrentSMSNumber() {
        return AppSettings.getCurrentSMSNumber(application);
    }

    public Locale getCurrentLocale() {
        return AppSettings.getCountryLocale(application);
    }

    public List loadCoreExclusionExtensionList() {
        return AppSettings.loadCoreExcludedExtensions(application);
    }

    public void saveCoreExclusionExtensionList(List extensionList) {
        AppSettings.saveCoreExcludedExtensions(application, extensionList);
    }

    /**
     * Goes through the throttled trigger, so repeated calls within 300 seconds fetch only once.
     */
    public void fetchRubyUsageIfNeeded() {
        rubyUsageTrigger.onNext(Irrelevant.INSTANCE);
    }

    /**
     * Emits the stored usage and every later value written by the fetch.
     */
    public Observable<RubyReceptionistUsageData> rubyUsage() {
        return rubyUsagePref.asObservable();
    }

    /**
     * Does nothing unless the one-shot flag is set. It then replaces the stored push settings with
     * one item per valid extension that has missed-call and message alerts on, sends them through
     * the push settings action, and clears the flag so this runs once.
     */
    public void checkAndSetDefaultNotificationSettings() {
        if (isEnableVmMissedPushSettings()) {
            AppSettings.savePushSettings(application, null);
            List<APIExtension> extensionList = getValidExtensions();
            List<APIPushItem> pushItemList = new ArrayList<>();
            for (APIExtension extension : extensionList) {
                APIPushItem pushItem = new APIPushItem();
                pushItem.extensionID = extension.getId();
                pushItem.missed = true;
                pushItem.messages = true;
                pushItemList.add(pushItem);
            }
            AppSettings.savePushSettings(application, pushItemList);
            AppComponent appComponent = (AppComponent) DaggerService.getDaggerComponent(application);
            appComponent.provideSavePushSettingsAction().send(new SavePushSettingsAction(pushItemList));
            setEnableVmMissedPushSettings(false);
        }
    }

    public void saveAutoreplyModelToLocal(AutoreplyModel autoreplyModel) {
        rxPreferences.getBoolean("auto_reply_enabled").set(autoreplyModel.IsEnabled);
        rxPreferences.getString("auto_reply_message").set(autoreplyModel.Text);
        rxPreferences.getString("auto_reply_UUID").set(autoreplyModel.uuid);
    }

    public void saveAutoreplyInquiryStatus(Boolean input) {
        rxPreferences.getBoolean("auto_reply_has_inquired").set(input);
    }

    public void saveAutoreplyAvailable(Boolean input) {
        rxPreferences.getBoolean("auto_reply_available").set(input);
    }

    /**
     * Prefers the VPS id held by SharedData and falls back to the loaded user details; null when
     * neither has one.
     */
    public UUID getVpsId() {
        UUID vpsId = sharedData.vpsID();
        APIUserDetails userDetails = getUserDetails();
        if (vpsId == null && userDetails != null) {
            vpsId = userDetails.VpsId;
        }
        return vpsId;
    }

    /**
     * Without details every caller shares the placeholder id, so per-user preference keys built
     * from it are not tied to a real user.
     */
    public String getUserUniqueId() {
        if (getUserDetails() == null) {
            return "unique_id";
        }
        return getUserDetails().getUserUniqueId();
    }

    public String getUserName() {
        if (getUserDetails() == null) {
            return "";
        }
        return getUserDetails().UserName;
    }

    public final boolean isEnableVmMissedPushSettings() {
        return enableVmMissedPushSettings;
    }

    public void setEnableVmMissedPushSettings(Boolean enableValue) {
        this.enableVmMissedPushSettings = enableValue;
    }

    public boolean isAccountInDunning() {
        return getUserDetails() != null && getUserDetails().isAccountInDunning();
    }

    public boolean isAdminInFreeTrial() {
        return getUserDetails() != null && getUserDetails().isAdmin() &&
                getUserDetails().getFreeTrialExpiry() != null && !getUserDetails().getFreeTrialExpiry().isEmpty();
    }

    public boolean isUserAccountStatusCanceled() {
        return getUserDetails() != null && getUserDetails().isUserAccountStatusCanceled();
    }

    public boolean isProductBannerAvailable() {
        return getUserBanners() != null && getUserBanners().size() != 0 && !TextUtils.isEmpty(getUserBanners().get(0).getTitle());
    }

    public boolean isUserDetailsOnboardingNeeded() {
        APIUserDetails userDetails = getUserDetails();

        return userDetails != null &&
                userDetails.isAdmin() &&
                !userDetails.isOnboardingCompleted();
    }

    public boolean isOnboardingV4needed() {
        return isUserAdmin() && sharedData.isOnboardingV4needed();
    }

    public boolean isUserAdmin() {
        APIUserDetails userDetails = getUserDetails();
        return userDetails != null &&
                userDetails.isAdmin();
    }

    public List<APIUserBanner> getUserBanners() {
        if (userBanners == null) {
            userBanners = userBannersPref.get();
        }
        sharedData.userBanners = userBanners;

        return userBanners;
    }

    public void setUserBanners(List<APIUserBanner> userBanners) {
        this.userBanners = userBanners;
        sharedData.userBanners = userBanners;
        if (userBanners == null) {
            userBannersPref.delete();
        } else {
            userBannersPref.set(userBanners);
        }
    }

    public boolean hasUserBanners() {
        return !getUserBanners().isEmpty();
    }

    public Observable<Boolean> observeUserFreeTrialPopupValidity() {
        return userFreeTrialPopupValidity.asObservable();
    }

    public  void setFreeTrialDaySixPopupShown(Boolean input) {
        rxPreferences.getFreeTrialDaySixPopupShown(getUserUniqueId())
                .set(input);
    }

    /**
     * Returns true only when the stored popup flag for this user is false and an admin's
     * free-trial banner link marks day six. The link text after "ftage" is read at index 1; e.g. a
     * remainder of "=6&x" yields 6 and gives true. Any missing part or non-digit throws and counts
     * as false.
     */
    public final boolean isFreeTrialPopupValid() {
        boolean isDayFreeTrialExpired = false;
        // When the stored flag is false, the popup-shown preference for this user is explicitly
        // written as false before the flag is read again.
        if (!rxPreferences.getBoolean("show_free_trial_popup" + getUserUniqueId(), false).get()) {
            setFreeTrialDaySixPopupShown(false);
        }
        boolean freeTrialPopupFlag = rxPreferences.getBoolean("show_free_trial_popup" + getUserUniqueId(), false).get();
        try {
            String freeTrialExpireDays = isAdminInFreeTrial() ? getUserDetails().getFreeTrialBannerLink() :
                    "";
            if (!freeTrialExpireDays.isEmpty()) {
                isDayFreeTrialExpired = (Integer.parseInt(freeTrialExpireDays.split("ftage")[1].substring(1, 2)) != 6) ? false : true;
            }
        } catch (Exception e) {
            isDayFreeTrialExpired = false;
        }
        return !freeTrialPopupFlag && isDayFreeTrialExpired;
    }

    /**
     * Marks every setup flag for the current user as shown and moves the sign-in step straight to
     * home.
     */
    public final void setUserSetupComplete() {
        setPhoneNumberShown(true);
        setExtensionsShown(true);
        setWelcomeBusinessContactsShown(true);
        setWelcomeCallExperienceShown(true);
        setWebOnboardingComplete(true);
        SharedData.singleton().signinSteps.setCurrentStep(SETUP_COMPLETE_HOME);
    }

    /**
     * Resets the phone-number and extension flags only when no access point is selected; otherwise
     * the flags stay as they were.
     */
    public final void setUserSetupIncomplete() {
        if (getSelectedAccessPoint() == null) {
            setPhoneNumberShown(false);
            setExtensionsShown(false);
        }
    }

    /**
     * Returns true when there are no details or no account id, true after marking setup complete
     * when the disclaimer was shown and settings exist, false when settings are missing, and
     * otherwise whether each per-user setup flag is set. The call-experience flag is checked only
     * when V4 onboarding is needed.
     */
    public boolean getUpdatedUserSetupStatus() {
        if (getUserDetails() == null || (getUserDetails().getAccountId() == null)) return true;

        if (isDisclaimerShown() && hasSelectedSettings()) {
            setUserSetupComplete();
            return true;
        } else if (!hasSelectedSettings()) {
            setUserSetupIncomplete();
            return false;
        }

        boolean isPhoneNumberShown;
        boolean isExtensionsShown;
        boolean isCallExperienceShown = true;
        final String uniqueId = getUserUniqueId();
        isPhoneNumberShown = rxPreferences.getSetupPhoneNumberShown(uniqueId).get();
        isExtensionsShown = rxPreferences.getSetupExtensionsShown(uniqueId).get();

        if (isOnboardingV4needed()) {
            isCallExperienceShown = rxPreferences.getSetupCallExperienceShown(uniqueId).get();
        }
        return (isPhoneNumberShown && isExtensionsShown && isCallExperienceShown);
    }

    public void setPhoneNumberShown(boolean isShown) {
        rxPreferences.setSetupPhoneNumberShown(getUserUniqueId(), isShown);
    }

    public void setExtensionsShown(boolean isShown) {
        rxPreferences.setSetupExtensionsShown(getUserUniqueId(), isShown);
    }

    public void setWelcomeBusinessContactsShown(boolean isShown) {
        rxPreferences.setSetupBusinessContactsShown(getUserUniqueId(), isShown);
    }

    public void setFirstLastSelected(boolean isSelected) {
        rxPreferences.setFirstLastSelected(getUserUniqueId(), isSelected);
    }

    public final void setWelcomeCallExperienceShown(boolean isShown) {
        rxPreferences.setSetupCallExperienceShown(getUserUniqueId(), isShown);
    }

    public void setWelcomeBusinessContactsShownOnce(boolean isShown) {
        rxPreferences.setSetupBusinessContactsShownOnce(getUserUniqueId(), isShown);
    }

    /**
     * Always false.
     */
    public boolean isContactsOptionInNativeOnboarding() {
        return false;
    }

    public String getInitials() {
        APIUserDetails userDetails = getUserDetails();

        return getInitials(userDetails == null ? "" : userDetails.getFirstName(),
                userDetails == null ? "" : userDetails.getLastName()
        );
    }

    /**
     * Two initials from both names, otherwise up to two letters from whichever name exists,
     * upper-cased. Examples: "Ann" and "Lee" give "AL", only "bo" gives "BO", only "J" gives "J",
     * neither gives "".
     */
    public  String getInitials(String firstName, String lastName) {
        String firstTwoInitials;

        if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            firstTwoInitials = "";
        } else if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
            firstTwoInitials = firstName.substring(0, 1) + lastName.substring(0, 1);
        } else if (TextUtils.isEmpty(firstName)) {
            firstTwoInitials = lastName.length() == 1 ? lastName : lastName.substring(0, 2);
        } else {
            firstTwoInitials = firstName.length() == 1 ? firstName : firstName.substring(0, 2);
        }

        return firstTwoInitials.toUpperCase();
    }

    public String getName() {
        APIUserDetails userDetails = getUserDetails();

        String firstName = userDetails == null ? "" : userDetails.getFirstName();
        String lastName = userDetails == null ? "" : userDetails.getLastName();

        // Without details both parts are "" and the result is a single space; "No Name" appears
        // only when details exist with a null first or last name.
        return (firstName != null && lastName != null) ? firstName + " " + lastName : "No Name";
    }

    public String getEmail() {
        APIUserDetails ghUserDetail = getUserDetails();
        // Returns "Unknown" without details, else the stored email, which may itself be null.
        return ghUserDetail == null ? "Unknown" : ghUserDetail.Email;
    }

    /**
     * Moves the sign-in flow forward: records the next step in SharedData, then shows that screen.
     * Steps that reach home replace the whole history, so Back cannot return into setup.
     */
    public void showNextUserSetupScreen(SETUP_STEPS currentSetupStep, Flow flow, Activity activity) {
        switch (currentSetupStep) {
            case SETUP_LOGIN:
                SharedData.singleton().signinSteps.setCurrentStep(SETUP_PHONE_NUMBER);
                flow.set(new SetupMyNumberScreen());
                break;
            case SETUP_PHONE_NUMBER:
                if (isOnboardingV4needed()) {
                    // In V4 onboarding the extension screen is skipped, so the first valid
                    // extension is chosen and the extension step is marked shown.
                    setSelectedExtensionToDefault();
                    SharedData.singleton().signinSteps.setCurrentStep(SETUP_WELCOME_CALL_EXPERIENCE);
                    rxPreferences.setSetupExtensionsShown(getUserUniqueId(), true);
                    flow.set(new SetupCallExperienceScreen(true));
                } else if (getValidExtensions().size() > 1) {
                    SharedData.singleton().signinSteps.setCurrentStep(SETUP_EXTENSIONS);
                    flow.set(new SetupMyExtensionScreen());
                } else {
                    SharedData.singleton().signinSteps.setCurrentStep(SETUP_COMPLETE_HOME);
                    flow.setHistory(single(new HomeScreen()), Flow.Direction.REPLACE);
                }
                break;
            case SETUP_WELCOME_BUSINESS_CONTACTS:
                if (isOnboardingV4needed()) {
                    setSelectedExtensionToDefault();
                    SharedData.singleton().signinSteps.setCurrentStep(SETUP_WELCOME_CALL_EXPERIENCE);
                    rxPreferences.setSetupExtensionsShown(getUserUniqueId(), true);
                    flow.set(new SetupCallExperienceScreen(true));
                } else if (getValidExtensions().size() > 1) {
                    SharedData.singleton().signinSteps.setCurrentStep(SETUP_EXTENSIONS);
                    flow.set(new SetupMyExtensionScreen());
                } else {
                    SharedData.singleton().signinSteps.setCurrentStep(SETUP_COMPLETE_HOME);
                    flow.setHistory(single(new HomeScreen()), Flow.Direction.REPLACE);
                }
                break;
            case SETUP_WELCOME_CALL_EXPERIENCE:
                if (isOnboardingV4needed()) {
                    // The step is recorded before the web page starts, so a later call with
                    // SETUP_CALL_EXPERIENCE_WEB_VIEW leads home.
                    SharedData.singleton().signinSteps.setCurrentStep(SETUP_CALL_EXPERIENCE_WEB_VIEW);
                    Intent webOnboardingIntent = WebPageOnboardingActivity.getIntent(activity);
                    activity.startActivityForResult(webOnboardingIntent, WebPageOnboardingActivity.REQUEST_CODE);
                } else {
                    HomeScreen.Tab dialerTab = HomeScreen.Tab.DIALER;
                    // Puts a keypad with an empty number on the dialer tab value, so home opens on
                    // the dialer.
                    dialerTab.setTabScreen(new KeypadScreen(""));
                    SharedData.singleton().signinSteps.setCurrentStep(SETUP_COMPLETE_HOME);
                    flow.setHistory(single(new HomeScreen(dialerTab)), Flow.Direction.REPLACE);
                }
                break;
            case SETUP_CALL_EXPERIENCE_WEB_VIEW:
            case SETUP_EXTENSIONS:
                SharedData.singleton().signinSteps.setCurrentStep(SETUP_COMPLETE_HOME);
                flow.setHistory(single(new HomeScreen()), Flow.Direction.REPLACE);
                break;
            // Any other step, including SETUP_COMPLETE_HOME, only resets the history to home
            // without changing the recorded step.
            default:
                flow.setHistory(single(new HomeScreen()), Flow.Direction.REPLACE);
        }
    }

    /**
     * Reads the field directly rather than through getUserDetails, so it returns false until
     * details have been loaded or set.
     */
    public boolean getShowContactsGH() {
        if (userDetails == null) {
            return false;
        }
        return userDetails.GHContactsEnabled;
    }

    public boolean getFirstLastSelected() {
        return rxPreferences.getFirstLastSelected(getUserUniqueId()).get();
    }

    public Integer getMicPermissionDenyCount() {
        Integer denyCountInteger = rxPreferences.getInteger("setup_mic_deny_count").get();
        return  denyCountInteger;
    }

    /**
     * Stored globally under one key, not per user id like the setup flags.
     */
    public  void setMicPermissionDenyCount(Integer input) {
        rxPreferences.getInteger("setup_mic_deny_count").set(input);
    }

    public boolean isWebOnboardingComplete() {
        return rxPreferences.getWebviewOnboardingComplete(getUserUniqueId()).get();
    }

    public void setWebOnboardingComplete(boolean isComplete) {
        rxPreferences.setWebviewOnboardingComplete(getUserUniqueId(), isComplete);
    }

    /**
     * Picks the sign-in step to resume from: complete when the disclaimer was shown and settings
     * exist; otherwise, after resetting flags when settings are missing, the first setup flag not
     * yet set decides. A missing phone number step goes to login; a missing call-experience or
     * extension step goes to the phone number step, from which showNextUserSetupScreen moves on.
     */
    public void setUserCurrentSetupStepAfterSignIn() {
        if (isDisclaimerShown() && hasSelectedSettings()) {
            setUserSetupComplete();
            return;
        } else if (!hasSelectedSettings()) {
            setUserSetupIncomplete();
        }

        boolean isPhoneNumberShown;
        boolean isExtensionsShown;
        boolean isCallExperienceShown = true;
        final String uniqueId = getUserUniqueId();
        isPhoneNumberShown = rxPreferences.getSetupPhoneNumberShown(uniqueId).get();
        isExtensionsShown = rxPreferences.getSetupExtensionsShown(uniqueId).get();

        if (isOnboardingV4needed()) {
            isCallExperienceShown = rxPreferences.getSetupCallExperienceShown(uniqueId).get();
        }

        if (!isPhoneNumberShown) {
            SharedData.singleton().signinSteps.setCurrentStep(SETUP_LOGIN);
        } else if (!isCallExperienceShown) {
            SharedData.singleton().signinSteps.setCurrentStep(SETUP_PHONE_NUMBER);
        } else if (!isExtensionsShown) {
            SharedData.singleton().signinSteps.setCurrentStep(SETUP_PHONE_NUMBER);
        } else {
            SharedData.singleton().signinSteps.setCurrentStep(SETUP_COMPLETE_HOME);
        }
    }

    /**
     * Reads the disclaimer flag from a single global key shared by all users.
     */
    public final boolean isDisclaimerShown() {
        return rxPreferences.getBoolean("LEGAL_DISCLAIMER").get();
    }

    /**
     * Each go-back method records the previous step and clears the flag of the screen being left,
     * so the setup status checks treat that screen as not yet shown.
     */
    public void goBackFromPhoneNumber() {
        SharedData.singleton().signinSteps.setCurrentStep(SETUP_LOGIN);
        setPhoneNumberShown(false);
    }

    public void goBackFromExtensions() {
        SharedData.singleton().signinSteps.setCurrentStep(SETUP_PHONE_NUMBER);
        setExtensionsShown(false);
    }

    public void goBackFromCallExperience() {
        SharedData.singleton().signinSteps.setCurrentStep(SETUP_PHONE_NUMBER);
        setWelcomeCallExperienceShown(false);
    }

    /**
     * Defaults to false until saveAccessPoints sets it after its first save.
     */
    public boolean isAccessPointTextingAccessSupported() {
        return rxPreferences.getBoolean("accesspoint_texting_access_supported", false).get();
    }

    public void setAccessPointTextingAccessSupported(Boolean input) {
        rxPreferences.getBoolean("accesspoint_texting_access_supported").set(input);
    }
}
