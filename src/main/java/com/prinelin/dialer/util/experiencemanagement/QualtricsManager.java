package com.prinelin.dialer.util.experiencemanagement;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.qualtrics.digital.Qualtrics;
import com.qualtrics.digital.TargetingResult;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.util.RxPreferences;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * The app's side of the in-app surveys (Qualtrics): keeps the visitor properties the survey
 * targeting reads (events done in the app, time in the app, days since first use), hands them to
 * the SDK and asks it which intercepts pass. The counters live in the preferences, so they last
 * across launches until a survey was shown or the user signs out.
 */
public class QualtricsManager {

    static final String BRAND_ID = "YOUR_QUALTRICS_BRAND_ID";
    static final String PROJECT_ID = "YOUR_QUALTRICS_PROJECT_ID";
    static final String APP_REVIEW_INTERCEPT_ID = "YOUR_QUALTRICS_APP_REVIEW_INTERCEPT_ID";
    static final String OSAT_INTERCEPT_ID = "YOUR_QUALTRICS_OSAT_INTERCEPT_ID";

    static final String KEY_TOTAL_EVENTS = "qualtrics_total_events";
    static final String KEY_FEEDBACK_EVENTS = "qualtrics_feedback_events";
    static final String KEY_IN_APP_TIME = "qualtrics_in_app_time_ms";
    static final String KEY_SESSION_START = "qualtrics_session_start_ms";
    static final String KEY_FIRST_USE = "qualtrics_first_use_ms";

    static final String PROPERTY_TOTAL_EVENTS = "totalEvents";
    static final String PROPERTY_FEEDBACK_EVENTS = "feedbackEvents";
    static final String PROPERTY_IN_APP_MINUTES = "inAppTimeMinutes";
    static final String PROPERTY_DAYS_SINCE_FIRST_USE = "daysSinceFirstUse";
    static final String PROPERTY_PLATFORM = "platform";

    /** The survey metadata added to a survey link. */
    static final String PARAM_APP_VERSION = "appVersion";
    static final String PARAM_OS_VERSION = "osVersion";
    static final String PARAM_DEVICE = "device";
    static final String PARAM_REASON = "reason";
    static final String APP_VERSION = "6.1.2";

    public interface ProjectCallback {
        void onEvaluated(Map<String, TargetingResult> results);
    }

    public interface InterceptCallback {
        void onEvaluated(TargetingResult result);
    }

    private final RxPreferences preferences;
    private final Context context;
    /**
     * Written in the SDK's callback and read by initialize; volatile makes that write visible to
     * whichever thread calls next.
     */
    private volatile boolean initialized;

    public QualtricsManager(RxPreferences preferences, Context context) {
        this.preferences = preferences;
        // The application context, so the manager never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Loads the survey project (again after a failure, e.g. on the next connection).
     */
    public void initialize() {
        // Only a successful load stops later calls; after a failure the next call loads again.
        if (initialized) {
            return;
        }
        // First use is written once and is not deleted by resetAllProperties, so days since first
        // use keep counting across sign-outs.
        if (!preferences.getLong(KEY_FIRST_USE).isSet()) {
            preferences.getLong(KEY_FIRST_USE).set(System.currentTimeMillis());
        }
        Qualtrics.instance().initializeProject(context, BRAND_ID, PROJECT_ID, success -> {
            initialized = success;
            Timber.i("Qualtrics project initialised: %s", success);
        });
    }

    /** Counts one completed action (a call, a text sent). */
    public void increaseTotalEvents() {
        // One action counts toward both surveys; each survey resets its own counter.
        increase(KEY_TOTAL_EVENTS);
        increase(KEY_FEEDBACK_EVENTS);
    }

    /** The app came to the front: the in-app time of this session starts now. */
    public void resetInAppTime() {
        preferences.getLong(KEY_SESSION_START).set(System.currentTimeMillis());
    }

    /**
     * Adds the time since the session started to the stored in-app time and passes all counters to
     * the SDK's visitor properties.
     */
    public void updateProperties() {
        long now = System.currentTimeMillis();
        // With no stored start the session counts as starting now and adds nothing.
        long sessionStart = get(KEY_SESSION_START, now);
        // max keeps a clock set backwards from subtracting time. Example: 120000 ms stored and the
        // session began 30000 ms ago gives 150000 ms.
        long inAppTime = get(KEY_IN_APP_TIME, 0L) + Math.max(0L, now - sessionStart);
        preferences.getLong(KEY_IN_APP_TIME).set(inAppTime);
        // The start moves to now, so the next update adds only the time since this one and never
        // counts this stretch twice.
        preferences.getLong(KEY_SESSION_START).set(now);

        Qualtrics.Properties properties = Qualtrics.instance().properties;
        properties.setNumber(PROPERTY_TOTAL_EVENTS, get(KEY_TOTAL_EVENTS, 0L));
        properties.setNumber(PROPERTY_FEEDBACK_EVENTS, get(KEY_FEEDBACK_EVENTS, 0L));
        // Truncated: 150000 ms reports 2 minutes, 119999 ms reports 1.
        properties.setNumber(PROPERTY_IN_APP_MINUTES, TimeUnit.MILLISECONDS.toMinutes(inAppTime));
        properties.setNumber(PROPERTY_DAYS_SINCE_FIRST_USE,
                TimeUnit.MILLISECONDS.toDays(now - get(KEY_FIRST_USE, now)));
        properties.setString(PROPERTY_PLATFORM, "Android");
    }

    /** Asks which of the app's intercepts (app review, satisfaction) pass now. */
    public void evaluateProject(ProjectCallback callback) {
        Qualtrics.instance().evaluateProject(new String[]{APP_REVIEW_INTERCEPT_ID, OSAT_INTERCEPT_ID},
                callback::onEvaluated);
    }

    public void evaluateIntercept(String interceptId, InterceptCallback callback) {
        Qualtrics.instance().evaluateTargetingLogic(interceptId, callback::onEvaluated);
    }

    public String getAppReviewId() {
        return APP_REVIEW_INTERCEPT_ID;
    }

    public String getOsatId() {
        return OSAT_INTERCEPT_ID;
    }

    /** The survey link with the app's version, the OS version and the device added. */
    public String getSurveyUrlWithMetaData(String surveyUrl) {
        // Parameters are added after any query the link already has, values encoded; a name
        // already present is repeated, not replaced.
        return Uri.parse(surveyUrl).buildUpon()
                .appendQueryParameter(PARAM_APP_VERSION, APP_VERSION)
                .appendQueryParameter(PARAM_OS_VERSION, Build.VERSION.RELEASE)
                .appendQueryParameter(PARAM_DEVICE, Build.MANUFACTURER + " " + Build.MODEL)
                .build().toString();
    }

    /** The cancellation survey link: the survey link with its metadata and the reason. */
    public String getAccountCancellationUrl(String surveyUrl) {
        // Built on the metadata link, so reason comes after the three metadata parameters.
        return Uri.parse(getSurveyUrlWithMetaData(surveyUrl)).buildUpon()
                .appendQueryParameter(PARAM_REASON, "account_cancellation")
                .build().toString();
    }

    /** After the app-review survey: its counters start again. */
    public void resetAppReviewProperties() {
        // Only the app-review counters; feedback events keep counting toward the satisfaction
        // survey.
        preferences.getLong(KEY_TOTAL_EVENTS).set(0L);
        preferences.getLong(KEY_IN_APP_TIME).set(0L);
    }

    /** After the satisfaction survey: its counter starts again. */
    public void resetFeedbackProperties() {
        preferences.getLong(KEY_FEEDBACK_EVENTS).set(0L);
    }

    /** On sign-out: every counter and the SDK's properties are cleared. */
    public void resetAllProperties() {
        preferences.getLong(KEY_TOTAL_EVENTS).delete();
        preferences.getLong(KEY_FEEDBACK_EVENTS).delete();
        preferences.getLong(KEY_IN_APP_TIME).delete();
        preferences.getLong(KEY_SESSION_START).delete();
        // First use survives; the SDK's properties stay empty until the next updateProperties.
        Qualtrics.instance().properties.clear();
    }

    /** The stored value, or the default while none is stored. */
    long get(String key, long defaultValue) {
        Preference<Long> preference = preferences.getLong(key);
        // A missing key and a stored null both give the default.
        Long value = preference.isSet() ? preference.get() : null;
        return value == null ? defaultValue : value;
    }

    private void increase(String key) {
        // A missing key counts as 0, so the first increase stores 1.
        preferences.getLong(key).set(get(key, 0L) + 1);
    }
}
