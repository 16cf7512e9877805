/*
 * Robolectric tests that start the app from a launcher intent against a BackendServer that each
 * test starts for itself, and check which screen the start settles on. AppStart.launchUntil drives
 * the start until a view with the given id appears or the 20-second budget runs out, then returns
 * the activity that shows it. A test may sign in or set a flag on the server first, and that
 * changes where the same start ends up.
 */
package com.prinelin.dialer;

import com.prinelin.dialer.ui.screen.settings.JobSteps;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.test.core.app.ApplicationProvider;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.util.featuremanagement.Feature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/**
 * The start: launcher intent → MainActivity → BaseActivity → splash, signed out and signed in; with the global-search
 * flag on, MainActivity keeps the launch and shows the Compose app.
 */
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
        // Signed out, the start must settle on the screen that holds the email input, and the
        // activity showing it must be a BaseActivity.
        Activity shown = AppStart.launchUntil(R.id.email_input, 20_000);
        assertTrue(shown instanceof BaseActivity);
    }

    @Test
    public void signedInLauncherReachesHome() throws Exception {
        // Signing in against this test's server beforehand makes the same start end at home
        // instead of sign-in.
        AppStart.signIn(server);
        Activity shown = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        assertTrue(shown instanceof BaseActivity);
        // the tabs come once the flags are read
        AHBottomNavigation tabs = shown.findViewById(R.id.bottom_navigation);
        // The navigation view can appear before it has any tabs, so the test polls until at least
        // one tab is present.
        JobSteps.waitUntil(() -> tabs.getItemsCount() > 0, "home's tabs");
    }

    @Test
    public void withGlobalSearchOnTheLauncherShowsTheComposeApp() throws Exception {
        // The flag is set on the server before any start, so the first flag read already sees it
        // on.
        server.setFlag(Feature.GLOBAL_SEARCH.getKey(), true);
        // a first start reads the flags once online
        Activity first = AppStart.launchUntil(R.id.email_input, 20_000);
        FeatureFlag flags = ((GHMApplication) first.getApplication()).getComponent().featureFlag();
        JobSteps.waitUntil(() -> flags.feature(Feature.GLOBAL_SEARCH), "the flag read");

        // The launch intent is built from the package manager, as the launcher would send it.
        GHMApplication app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop empties Robolectric's queue of started activities, so intents left over from
        // the first start cannot break the later check that MainActivity started nothing.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the first start started is done with
        }
        // setup() takes MainActivity through create, start and resume with the launcher intent.
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertFalse(main.isFinishing());
        // With no next activity and the activity not finishing, MainActivity kept the launch for
        // itself.
        assertNull(shadowOf(main).getNextStartedActivity());
        // A ComposeView as the first child of the content frame shows that the Compose app was set
        // as the content.
        assertTrue(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0) instanceof ComposeView);
    }
}
