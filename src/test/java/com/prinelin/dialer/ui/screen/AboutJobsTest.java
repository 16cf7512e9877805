/*
 * Drives the About screen, reached from home's settings tab, with a fresh BackendServer for each
 * test. It checks the version text and terms page, a licence's downloaded text, and the feedback
 * e-mail intent. about() navigates there through homeTab and waits for the version view, so each
 * test starts on a loaded screen.
 */
package com.prinelin.dialer.ui.screen;

import static com.prinelin.dialer.ui.screen.settings.JobSteps.homeTab;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.tap;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitShown;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.FcmHost;
import com.prinelin.dialer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/**
 * About (version, terms), the open-source licences with their texts, the feedback e-mail, reached from
 * home's settings tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // Replacing the SharedData singleton keeps this test's state out of the next test.
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheTerms() throws Exception {
        Activity activity = about();
        assertEquals("Version: 6.1.2 (1997)", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        tap(activity, R.id.terms_and_conditions);
        WebView page = (WebView) waitShown(activity, R.id.web_view);
        // The WebView's shadow records the last URL it was asked to load, which is what this
        // compares.
        assertEquals("https://dialer-vendor.example/terms-conditions/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aLicenceOpensWithItsDownloadedText() throws Exception {
        Activity activity = about();
        tap(activity, R.id.licenses);
        ListView libraries = (ListView) waitShown(activity, R.id.list_view);
        // The gson entry's ordinal serves as both its list position and its ID, so this relies on
        // the list following the enum's order.
        int gson = LicensesScreen.Presenter.Library.gson.ordinal();
        libraries.performItemClick(null, gson, gson);
        TextView text = (TextView) waitShown(activity, R.id.text);
        // The licence text is downloaded, so the view starts empty; once filled it begins with the
        // library name and holds the licence.
        waitUntil(() -> text.getText().length() > 0, "the licence text");
        assertTrue(text.getText().toString().startsWith("gson"));
        assertTrue(text.getText().toString().contains("Apache License"));
    }

    @Test
    public void feedbackWritesAnEmailWithTheAccountAndThePushToken() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Issued before the screen opens, so the feedback text can include this token.
        FcmHost.issueToken(app, "fcm-token-of-this-device");
        Activity activity = about();
        tap(activity, R.id.feedback);
        Intent[] chooser = new Intent[1];
        // Started activities queue up on the shadow application; each poll takes the next one and
        // keeps it only if it is a chooser, skipping any other starts.
        waitUntil(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) chooser[0] = next;
            return chooser[0] != null;
        }, "the e-mail app chooser");
        // The chooser carries the real send intent in its EXTRA_INTENT extra.
        Intent email = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.getAction());
        assertArrayEquals(new String[] {"mobile@feedback.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        // The whole text is the failure message, so a mismatch shows what was actually written.
        assertTrue(text, text.contains("User Email: admin@company.example\n"));
        assertTrue(text, text.contains("FCM push token: fcm-token-of-this-device\n"));
    }

    private Activity about() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_about);
        waitShown(activity, R.id.version);
        return activity;
    }
}
