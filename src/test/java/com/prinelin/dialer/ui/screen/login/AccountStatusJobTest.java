/*
 * Runs sign-ins of seeded accounts under Robolectric, each against a fresh BackendServer, through
 * LoginJobsTest's static helpers for launching, typing credentials and waiting. Every refusal is
 * checked both on screen and in state: no one-time code recorded by the server where none is
 * expected, and a user token that is not valid. The follow-up action is then checked by what the
 * app opened, either the URL last loaded in a WebPageView or the next activity it started.
 * Teardown stops the server and resets the SharedData singleton so no session carries into the
 * next test.
 */
package com.prinelin.dialer.ui.screen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.common.dacmobile.WebUtility;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.settings.JobSteps;
import com.prinelin.dialer.ui.view.WebPageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/**
 * The sign-in of a cancelled account is refused, and the app offers its reactivation page instead; that
 * of a cancelled free trial is refused too, and the app opens the trial's conversion page; that of an account of the
 * other product is refused once its code is checked, and the app offers the other app's store page.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStatusJobTest {
    /**
     * Started fresh per test; lastOtpCode reads the last code it issued and is null when none was
     * sent.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        // Contact permissions are granted for the whole application before any launch.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    @After
    public void stopServer() {
        server.stop();
        // A new instance replaces the singleton, discarding whatever a sign-in attempt left in it.
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
    }

    @Test
    public void aCancelledAccountIsRefusedAndOfferedReactivation() throws Exception {
        Activity activity = LoginJobsTest.launchToSignIn();
        LoginJobsTest.type(activity, "closed@former.example", "Closed-pass-3");
        // Waits for whichever dialog appears next; its message must be the inactive-user text.
        AlertDialog refused = JobSteps.waitDialog();
        assertEquals(activity.getString(R.string.not_active_user_body),
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        // no code was sent and nothing is signed in
        assertNull(server.lastOtpCode());
        assertFalse(LoginJobsTest.user().getToken().isValid());

        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WebPageView page = LoginJobsTest.waitScreen(activity, WebPageView.class);
        // The URL is compared with the one WebUtility builds for the same context, so the test
        // follows that builder rather than a fixed address.
        assertEquals(WebUtility.getActivateAccountUrl(activity), shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void aCancelledTrialIsRefusedAndOpensItsConversionPage() throws Exception {
        Activity activity = LoginJobsTest.launchToSignIn();
        LoginJobsTest.type(activity, "trial@former.example", "Trial-pass-4");
        WebPageView page = LoginJobsTest.waitScreen(activity, WebPageView.class);
        String url = shadowOf(page.getWebView()).getLastLoadedUrl();
        // Only the start and end of the URL are checked, so the convert value between them is left
        // free.
        assertTrue(url, url.startsWith("https://nuui.phonecorp.example/ConvertTrial?convert="));
        assertTrue(url, url.endsWith("&utm_campaign=app-android-expired-trial-new-signup&deviceType=Android"));
        assertNull(server.lastOtpCode());
        assertFalse(LoginJobsTest.user().getToken().isValid());
    }

    @Test
    public void anAccountOfTheOtherProductIsRefusedAfterItsCodeAndOfferedTheOtherApp() throws Exception {
        // the device has an app store, which takes the store's links
        Application app = ApplicationProvider.getApplicationContext();
        ComponentName store = new ComponentName("com.example.store", "com.example.store.DetailsActivity");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("market");
        // The store activity and its filter for market links are added to the shadow package
        // manager, so such a link resolves on this device.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, links);
        Activity activity = LoginJobsTest.launchToSignIn();
        LoginJobsTest.type(activity, "connect@other.example", "Connect-pass-6");
        // Unlike the other cases, the refusal comes only after the code step: wait up to 15
        // seconds for the verify button, enter the code the server last issued, then verify.
        LoginJobsTest.waitShown(activity, R.id.verify_button, 15_000);
        LoginJobsTest.enterCode(activity, server.lastOtpCode());
        activity.findViewById(R.id.verify_button).performClick();
        AlertDialog refused = LoginJobsTest.waitDialog(activity.getString(R.string.product_mismatch_title));
        assertFalse(LoginJobsTest.user().getToken().isValid());

        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] storePage = new Intent[1];
        // The one-element array lets the lambda keep the intent it found while polling for up to
        // 15 seconds.
        LoginJobsTest.waitUntil(() -> (storePage[0] = shadowOf(activity).getNextStartedActivity()) != null, 15_000);
        assertEquals(Intent.ACTION_VIEW, storePage[0].getAction());
        assertEquals("market://details?id=com.prinelin.connect", storePage[0].getDataString());
        // Leaving for the store page must not sign anyone in either.
        assertFalse(LoginJobsTest.user().getToken().isValid());
    }
}
