/*
 * Tests QualtricsManager on top of RxPreferences over the "GH" shared preferences, using a second
 * manager on the same preferences to stand for a relaunch of the app. The tests cover how events
 * are counted and which counters each reset clears, how signing out clears all of them, the query
 * parameters added to the cancellation survey link, and both home-screen surveys reported as not
 * passed by evaluateProject.
 */
package com.prinelin.dialer.util.experiencemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.qualtrics.digital.TargetingResult;
import com.prinelin.dialer.util.RxPreferences;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The survey targeting the home screen and the subscription screen rest on: the event counters
 * kept across launches, what each survey resets, and the survey links.
 */
@RunWith(RobolectricTestRunner.class)
public class QualtricsManagerTest {

    private Context context;
    private QualtricsManager manager;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        manager = newManager();
    }

    private QualtricsManager newManager() {
        // Every manager reads the same "GH" preferences file, so a new manager sees whatever an
        // earlier one stored.
        return new QualtricsManager(
                new RxPreferences(context.getSharedPreferences("GH", Context.MODE_PRIVATE), new Gson()), context);
    }

    @Test
    public void eventsAreCountedAcrossLaunchesAndEachSurveyResetsItsOwnCounter() {
        manager.increaseTotalEvents();
        manager.increaseTotalEvents();

        // The counts survive into a new manager, which shows they were stored in preferences and
        // not only held in memory.
        QualtricsManager relaunched = newManager();
        assertEquals(2L, relaunched.get(QualtricsManager.KEY_TOTAL_EVENTS, 0L));
        // Each increaseTotalEvents call also raises the feedback counter, so both read 2.
        assertEquals(2L, relaunched.get(QualtricsManager.KEY_FEEDBACK_EVENTS, 0L));

        relaunched.resetAppReviewProperties();
        // The default of -1 tells a stored 0 apart from a missing key: this reset writes 0 to the
        // total and leaves the feedback counter at 2.
        assertEquals(0L, relaunched.get(QualtricsManager.KEY_TOTAL_EVENTS, -1L));
        assertEquals(2L, relaunched.get(QualtricsManager.KEY_FEEDBACK_EVENTS, 0L));

        relaunched.resetFeedbackProperties();
        assertEquals(0L, relaunched.get(QualtricsManager.KEY_FEEDBACK_EVENTS, -1L));
    }

    @Test
    public void signingOutClearsEveryCounter() {
        manager.increaseTotalEvents();
        manager.resetInAppTime();
        manager.updateProperties();

        manager.resetAllProperties();

        // Each counter falls back to the -1 default, so resetAllProperties removes the keys
        // instead of writing 0.
        assertEquals(-1L, manager.get(QualtricsManager.KEY_TOTAL_EVENTS, -1L));
        assertEquals(-1L, manager.get(QualtricsManager.KEY_FEEDBACK_EVENTS, -1L));
        assertEquals(-1L, manager.get(QualtricsManager.KEY_IN_APP_TIME, -1L));
    }

    @Test
    public void theCancellationSurveyLinkCarriesTheAppsMetadataAndTheReason() {
        // The link's own lang parameter is kept, and the app version and the reason
        // "account_cancellation" are added alongside it.
        Uri link = Uri.parse(manager.getAccountCancellationUrl("https://survey.example/jfe/form/SV_1?lang=en"));

        assertEquals("survey.example", link.getHost());
        assertEquals("en", link.getQueryParameter("lang"));
        assertEquals(QualtricsManager.APP_VERSION, link.getQueryParameter(QualtricsManager.PARAM_APP_VERSION));
        assertEquals("account_cancellation", link.getQueryParameter(QualtricsManager.PARAM_REASON));
    }

    @Test
    public void bothHomeSurveysAreAskedAboutAndNonePassesWithoutTheSurveyService() {
        Map<String, TargetingResult> answered = new HashMap<>();
        // answered::putAll gathers the results the callback reports. The map is read straight
        // after the call, so the test relies on the callback having run by then.
        manager.evaluateProject(answered::putAll);

        assertTrue(answered.containsKey(manager.getAppReviewId()));
        assertTrue(answered.containsKey(manager.getOsatId()));
        assertFalse(answered.get(manager.getAppReviewId()).passed());
        assertFalse(answered.get(manager.getOsatId()).passed());
    }
}
