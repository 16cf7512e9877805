/*
 * Feeds FCM data messages straight into PubNubFCMService.onMessageReceived and checks the
 * notification it posts under id 1001: its text, its content intent's action and its delete
 * intent, along with the stored text and the saved inbox list. Each test signs a user in against a
 * freshly started BackendServer, which also serves the texts a push refers to. The last tests
 * drive the background refresh receivers directly. They check the alarm the refresh schedules,
 * that its wake lock is released, and that an edge refresh raises no RxJava error that could not
 * be delivered.
 */
package com.prinelin.dialer.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.database.MessageDataDao;
import com.prinelin.dialer.ui.screen.settings.JobSteps;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.featuremanagement.Feature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowPowerManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.BackendServer;

/** The pushes FCM hands to the app's messaging service, and the background refresh. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private BackendServer server;
    private UserDataHelper user;
    private Context app;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        app = ApplicationProvider.getApplicationContext();
        // Signed in before every test; pushWhileSignedOutShowsNothing drops the token afterwards
        // to act as signed out.
        user = com.prinelin.dialer.AppStart.signIn(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds a data-only message, so the service sees just the given key-value pairs.
     */
    private static RemoteMessage push(Map<String, String> data) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build();
    }

    /**
     * Idles the main looper first so a notification posted from there is shown, then returns the
     * one under id 1001, or null when none was posted.
     */
    private Notification shownNotification() {
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(1001);
    }

    @Test
    public void voicemailPushShowsInboxNotificationOpeningTheInbox() {
        PubNubFCMService service = Robolectric.setupService(PubNubFCMService.class);
        Map<String, String> data = new HashMap<>();
        data.put("alert", "New voicemail from (617) 555-0199");
        service.onMessageReceived(push(data));

        Notification notification = shownNotification();
        assertNotNull(notification);
        ShadowPendingIntent content = shadowOf(notification.contentIntent);
        // A voicemail alert opens the app on its inbox.
        assertEquals("inbox", content.getSavedIntent().getAction());
    }

    @Test
    public void missedCallPushOpensHistoryAndCountsWithEarlierAlerts() {
        PubNubFCMService service = Robolectric.setupService(PubNubFCMService.class);
        Map<String, String> voicemail = new HashMap<>();
        voicemail.put("alert", "New voicemail from (617) 555-0199");
        service.onMessageReceived(push(voicemail));
        Map<String, String> missed = new HashMap<>();
        missed.put("alert", "Missed call from (617) 555-0142");
        service.onMessageReceived(push(missed));

        // Both alerts go to the same notification id. The action follows the later missed call,
        // and the text counts both: the voicemail as one message and the missed call as one.
        Notification notification = shownNotification();
        assertEquals("history", shadowOf(notification.contentIntent).getSavedIntent().getAction());
        assertEquals("1 message, 1 missed call",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void dismissingTheInboxNotificationClearsItsList() {
        PubNubFCMService service = Robolectric.setupService(PubNubFCMService.class);
        Map<String, String> data = new HashMap<>();
        data.put("alert", "New fax from (617) 555-0177");
        service.onMessageReceived(push(data));
        Notification notification = shownNotification();

        // The delete intent that the notification fires when swiped away is handed to the receiver
        // directly.
        Intent delete = shadowOf(notification.deleteIntent).getSavedIntent();
        new DeleteNotificationReceiver().onReceive(app, delete);

        RxPreferences preferences = ((GHMApplication) app).getComponent().sharedPreferences();
        List<String> inbox = preferences.getList("inbox", String.class).get();
        // Dismissal leaves the saved "inbox" list either missing or empty.
        assertTrue(inbox == null || inbox.isEmpty());
    }

    @Test
    public void textPushShowsMessageNotificationOpeningTheChat() {
        PubNubFCMService service = Robolectric.setupService(PubNubFCMService.class);
        String vps = user.getAccessPoints().get(0).getNumber().PhoneNumber;
        Map<String, String> data = new HashMap<>();
        data.put("type", "sms_notification");
        // The server must hold the text the push names by id, so the text is received there first
        // and its id copied into the push.
        data.put("id", server.receiveText(vps, "+16175550199", "Are you open today?"));
        data.put("vpsNumber", vps);
        data.put("otherNumber", "+16175550199");
        data.put("body", "Are you open today?");
        data.put("direction", "Inbound");
        service.onMessageReceived(push(data));

        Notification notification = shownNotification();
        assertNotNull(notification);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("messsage_intent", open.getAction());
        assertEquals("+16175550199", open.getStringExtra("message_target_phone"));
    }

    @Test
    public void textPushStoresTheText() throws Exception {
        PubNubFCMService service = Robolectric.setupService(PubNubFCMService.class);
        String vps = user.getAccessPoints().get(0).getNumber().PhoneNumber;
        Map<String, String> data = new HashMap<>();
        data.put("type", "sms_notification");
        String id = server.receiveText(vps, "+16175550199", "Are you open today?");
        data.put("id", id);
        data.put("vpsNumber", vps);
        data.put("otherNumber", "+16175550199");
        data.put("body", "Are you open today?");
        data.put("direction", "Inbound");
        service.onMessageReceived(push(data));

        // The text must land in the message database. The lookup runs on the io scheduler and is
        // repeated until it finds the id.
        MessageDataDao messages = ((GHMApplication) app).getComponent().messageDAO();
        JobSteps.waitUntil(() -> messages.getMessageById(id).subscribeOn(Schedulers.io()).blockingGet() != null,
                "the text stored");
    }

    @Test
    public void legacyPushWithATextAlertShowsTheInboxNotification() {
        PubNubFCMService service = Robolectric.setupService(PubNubFCMService.class);
        Map<String, String> data = new HashMap<>();
        // Older pushes wrap the alert in a JSON string under "notification", and that alert is
        // handled like a plain one.
        data.put("notification", "{\"alert\":\"New voicemail from (617) 555-0199\"}");
        service.onMessageReceived(push(data));

        Notification notification = shownNotification();
        assertNotNull(notification);
        assertEquals("inbox", shadowOf(notification.contentIntent).getSavedIntent().getAction());
    }

    @Test
    public void pushWhileSignedOutShowsNothing() {
        // With the token dropped the user counts as signed out, and a push must then post nothing.
        user.setToken(null);
        PubNubFCMService service = Robolectric.setupService(PubNubFCMService.class);
        Map<String, String> data = new HashMap<>();
        data.put("alert", "Missed call from (617) 555-0142");
        service.onMessageReceived(push(data));

        assertNull(shownNotification());
    }

    @Test
    public void backgroundRefreshAlarmIsSetAndCancelled() {
        // A one-minute interval schedules the refresh alarm; DISABLED cancels it, leaving
        // AlarmManager with no alarms.
        BackgroundRefreshMAPI.start(app, BackgroundRefreshWrapper.BackgroundRefreshType.INTERVAL_MINUTE);
        assertTrue(new BackgroundRefreshMAPI().isRunning(app));
        BackgroundRefreshMAPI.start(app, BackgroundRefreshWrapper.BackgroundRefreshType.DISABLED);
        assertTrue(shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms().isEmpty());
    }

    @Test
    public void backgroundRefreshWithoutUiReleasesItsWakeLockAtOnce() {
        BackgroundRefreshMAPI receiver = new BackgroundRefreshMAPI();
        // With no screen up, the refresh's wake lock must already be released when onReceive
        // returns.
        receiver.onReceive(app, new Intent(app, BackgroundRefreshMAPI.class).setAction("refresh_action"));

        assertTrue(!receiver.backgroundRefreshWrapper.wakeLock.isHeld());
    }

    @Test
    public void backgroundRefreshWithTheAppOnScreenFinishesOnceInboxAndHistoryAreFetched() throws Exception {
        // Opens home on the Settings tab so the app is on screen while the refresh runs.
        JobSteps.homeTab(server, com.prinelin.dialer.R.id.Settings);
        BackgroundRefreshMAPI receiver = new BackgroundRefreshMAPI();
        receiver.onReceive(app, new Intent(app, BackgroundRefreshMAPI.class).setAction("refresh_action"));

        // finished, the refresh lets its wrapper go and its wake lock with it
        JobSteps.waitUntil(() -> receiver.backgroundRefreshWrapper == null, "the refresh finished");
        // The wrapper field turning null marks the end of the refresh, after the inbox and history
        // fetches; the latest wake lock must no longer be held.
        assertTrue(!ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void edgeRefreshWithTheUnifiedViewOnEndsWithoutErrorOnceBothFetchesSucceed() throws Exception {
        server.setFlag(Feature.UNIFIED_CUSTOMER_VIEW_FLAG.getKey(), true);
        // the beta switch off at the start, on later: the refresh's unified fetch is the first of its kind
        user.setUCVFlagManually(false);
        JobSteps.homeTab(server, com.prinelin.dialer.R.id.Settings);
        // The server turns the unified view feature on, and the test waits until the app has
        // loaded that flag before switching the user's own flag on.
        JobSteps.waitUntil(() -> ((GHMApplication) app).getComponent().featureFlag()
                .feature(Feature.UNIFIED_CUSTOMER_VIEW_FLAG), "the unified view flag loaded");
        user.setUCVFlagManually(true);
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Errors that RxJava cannot deliver to a subscriber go to this handler instead of the
        // thread's uncaught-exception handler, so they can be asserted.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            BackgroundRefreshEDGE receiver = new BackgroundRefreshEDGE();
            receiver.onReceive(app, new Intent(app, BackgroundRefreshEDGE.class).setAction("refresh_action"));
            JobSteps.waitUntil(() -> receiver.backgroundRefreshWrapper == null, "the first fetch finished");
            // the other fetch's answer follows at once
            for (int i = 0; i < 50 && errors.isEmpty(); i++) Thread.sleep(100);
        } finally {
            // Reset in finally so the collecting handler does not outlive this test.
            RxJavaPlugins.reset();
        }
        // Compared as a string so that a failure prints the collected errors.
        assertEquals("[]", errors.toString());
    }
}
