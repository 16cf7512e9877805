/*
 * Robolectric tests for the refresh of the settings home and for the web pages its rows open, each
 * run against a fresh stub backend. A test can change fixture data on the server before the app
 * reads it. Screens are reached with the shared JobSteps helpers, then a test either reads a label
 * or asks the shadowed web view for the URL it last loaded. A refresh is triggered by calling the
 * settings view's listener directly instead of simulating a swipe.
 */
package com.prinelin.dialer.ui.screen.settings;

import static com.prinelin.dialer.ui.screen.settings.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.settings.SettingsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/** Settings refresh, and the pages settings open (referral, help, setup assistant, plan). */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesJobTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // A new singleton discards cached state, such as onboarding progress, that would otherwise
        // satisfy a later test's wait too early.
        SharedData._singleton = new SharedData();
    }

    @Test
    public void refreshShowsTheNameChangedOnTheWeb() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        TextView name = (TextView) waitShown(activity, R.id.tv_name);
        assertEquals("Alex Admin", name.getText().toString());
        // The rename happens on the server after the first load, so only a refresh can bring the
        // new name onto the screen.
        server.renameUser("admin@company.example", "Alexandra", "Admin");

        pullToRefresh(activity);
        // contentEquals compares against the label's CharSequence directly, without converting it
        // to a String first.
        waitUntil(() -> "Alexandra Admin".contentEquals(name.getText()), "the new name");
    }

    @Test
    public void helpCentreOpensItsPage() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_help_center_settings);
        assertEquals("https://link.example/help_mobile", loadedUrl(activity));
    }

    @Test
    public void setupAssistantOpensTheWebClientSignedIn() throws Exception {
        // Onboarding is marked finished before the app starts, so the progress fetched at resume
        // makes the setup assistant row available after the refresh.
        server.finishOnboarding("admin@company.example", "Version5");
        Activity activity = homeTab(server, R.id.Settings);
        // the onboarding progress the app asks for at resume, then the settings redrawn by a refresh
        waitUntil(() -> SharedData.singleton().userOnboardingProgress != null, "the onboarding progress");
        pullToRefresh(activity);
        tap(activity, R.id.rl_setup_assistant);

        // The expected URL embeds the app's current access token, so the token is read from the
        // user data helper instead of being fixed in the test.
        String token = ((GHMApplication) activity.getApplication()).getComponent().userDataHelper().getToken().getAccessToken();
        assertEquals("https://webclient.phonecorp-edge.example/webclient/?authToken=" + token, loadedUrl(activity));
    }

    @Test
    public void referralProgrammeShowsTheUsersWidget() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_referral);
        String url = loadedUrl(activity);
        // Passing the URL as the failure message shows exactly what was loaded when a fragment is
        // missing.
        assertTrue(url, url.contains("/widget/account/11111111-1111-4111-8111-111111111111/user/"));
        assertTrue(url, url.contains("email=admin%40company.example"));
    }

    @Test
    public void subscriptionDetailsShowThePlan() throws Exception {
        // This flag is what makes the cancel button appear, and the test waits for that button
        // below.
        server.setFlag("account-cancellation", true);
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_user_info);
        tap(activity, R.id.cl_subscription_info);
        TextView plan = (TextView) waitShown(activity, R.id.tv_subscription_plan);
        waitShown(activity, R.id.cancelButton);
        assertEquals("Partner", plan.getText().toString());
    }

    /** The page the shown web view loads (waited for). */
    private static String loadedUrl(Activity activity) throws InterruptedException {
        WebView page = (WebView) waitShown(activity, R.id.web_view);
        // getLastLoadedUrl stays null until the page has been asked to load, so the test waits
        // rather than reading it immediately.
        waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null, "a page loaded");
        return shadowOf(page).getLastLoadedUrl();
    }

    /** The user pulls the settings down: the refresh layout hands the gesture to its listener, the settings view. */
    private static void pullToRefresh(Activity activity) throws InterruptedException {
        View view = waitShown(activity, R.id.rl_user_info);
        // Walks up the parents from a known row until it reaches the SettingsView. The loop relies
        // on one ancestor being that view.
        while (!(view instanceof SettingsView)) {
            view = (View) view.getParent();
        }
        ((SettingsView) view).onRefresh();
        // Runs the main-looper work the refresh posted, so the redraw can start before the
        // caller's checks.
        idle();
    }
}
