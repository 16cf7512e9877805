package com.prinelin.dialer;

import com.prinelin.dialer.ui.screen.settings.JobSteps;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import com.prinelin.dialer.ui.activity.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/** The start: launcher intent → MainActivity → BaseActivity → splash, signed out and signed in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // the next test is a fresh process: the app's in-memory session starts empty
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
    }

    @Test
    public void signedOutLauncherReachesSignIn() throws Exception {
        Activity shown = AppStart.launchUntil(R.id.email_input, 20_000);
        assertTrue(shown instanceof BaseActivity);
    }

    @Test
    public void signedInLauncherReachesHome() throws Exception {
        AppStart.signIn(server);
        Activity shown = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        assertTrue(shown instanceof BaseActivity);
        // the tabs come once the flags are read
        AHBottomNavigation tabs = shown.findViewById(R.id.bottom_navigation);
        JobSteps.waitUntil(() -> tabs.getItemsCount() > 0, "home's tabs");
    }
}
