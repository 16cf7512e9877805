/*
 * Launches the app with dynamic-link intents and with survey intercepts made to pass, against a
 * backend server started for each test, and checks which tab home lands on and what it opens.
 * linkOpened builds a launcher intent carrying serialized DynamicLinkData, in the form Play
 * services delivers it, and startedView drains started intents until a VIEW intent appears.
 * Teardown clears BaseActivity.dynamicLink, SharedData's singleton and both intercepts, since each
 * outlives a single test.
 */
package com.prinelin.dialer.ui.screen;

import static com.prinelin.dialer.AppStart.launchUntil;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.findText;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.homeTab;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.tap;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.tapTextInDialog;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitText;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.qualtrics.digital.Qualtrics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/**
 * A dynamic link, at a cold start or while the app shows home, opens home on the tab it names; with the survey service's intercept passing, home
 * asks to rate the app and opens the store, and cancelling the plan opens the cancellation survey; the "No internet"
 * banner while the device is offline.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLinkSurveyJobTest {
    /** The intercept the plan's cancel button asks about (SubscriptionDetailsSettingsScreen). */
    private static final String CANCELLATION_INTERCEPT = "YOUR_QUALTRICS_INTERCEPT_ID";

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
        // the link is kept for the process's life, the intercepts by the survey SDK; the next test is a fresh start
        BaseActivity.dynamicLink = null;
        // passIntercept with null undoes the passing results the survey tests set, for the
        // app-review intercept and for the cancellation one.
        Qualtrics.instance().passIntercept(qualtrics().getAppReviewId(), null);
        Qualtrics.instance().passIntercept(CANCELLATION_INTERCEPT, null);
    }

    @Test
    public void aDynamicLinkOpenedWhileHomeShowsSwitchesItToTheLinksTab() throws Exception {
        homeTab(server, R.id.Contacts);
        // the user opens a dynamic link: Play services opens the app, and MainActivity hands the link on to the
        // BaseActivity it starts, whose home (not the one behind it) shows the link's tab
        launchUntil(linkOpened("/Call"), R.id.history_list, 20_000);
    }

    @Test
    public void aDynamicLinkAtAColdStartOpensHomeOnTheLinksTab() throws Exception {
        AppStart.signIn(server);
        // rl_user_info belongs to the Settings tab, which is the tab this link's path names.
        launchUntil(linkOpened("/Settings"), R.id.rl_user_info, 20_000);
    }

    @Test
    public void homeAsksToRateTheAppAndOpensTheStore() throws Exception {
        // The app-review intercept's id comes from QualtricsManager, so it matches the id the app
        // asks the survey service about.
        Qualtrics.instance().passIntercept(qualtrics().getAppReviewId(), "https://survey.example/jfe/form/SV_review");
        // the device has the store app, which takes market: links
        Application app = ApplicationProvider.getApplicationContext();
        ComponentName store = new ComponentName("com.example.store", "com.example.store.StoreActivity");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("market");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, links);
        // choosing a tab (other than the dialer's place in the bar) asks the survey service
        Activity activity = homeTab(server, R.id.Contacts);
        String title = activity.getString(R.string.qualtrics_rate_dialog_title);
        // The rate dialog is found by its title among all the dialogs shown, since other dialogs
        // may be showing at the same time.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog ->
                dialog.isShowing() && findText(dialog.getWindow().getDecorView(), title) != null), "the rate dialog");
        tapTextInDialog(activity.getString(R.string.yes));
        // Yes opens this app's details page in the store, and the intent resolves through the
        // market: VIEW filter registered above.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), startedView(activity).getData());
    }

    @Test
    public void cancellingThePlanOpensTheCancellationSurvey() throws Exception {
        // The flag is set before home opens so the subscription screen offers the cancel button.
        server.setFlag("account-cancellation", true);
        Qualtrics.instance().passIntercept(CANCELLATION_INTERCEPT, "https://survey.example/jfe/form/SV_cancel");
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_user_info);
        tap(activity, R.id.cl_subscription_info);
        tap(activity, R.id.cancelButton);
        Uri survey = startedView(activity).getData();
        assertEquals("/jfe/form/SV_cancel", survey.getPath());
        // The app adds a reason query parameter to the survey address it opens.
        assertEquals("account_cancellation", survey.getQueryParameter("reason"));
    }

    @Test
    public void theNoInternetBannerShowsOfflineAndGoesOnline() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        View banner = activity.findViewById(R.id.snackbar_container);
        // the device's network goes away
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Each registered network callback is told the active network was lost, as the system
        // would do when connectivity drops.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
        }
        waitText(activity, activity.getString(R.string.no_internet_connection));
        start.StartApp.deviceOnline(activity.getApplication());
        // Once deviceOnline restores the network, the banner must hide without any action from the
        // user.
        waitUntil(() -> !banner.isShown(), "the banner gone");
    }

    /** The launcher intent Play services opens the app with for a dynamic link: the link's data in its extras. */
    private static Intent linkOpened(String path) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent link = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The link's data is serialized into the extra that Firebase Dynamic Links reads; the deep
        // link uses BaseActivity's test domain with a lowercased path, while the short link keeps
        // the path as given.
        SafeParcelableSerializer.serializeToIntentExtra(
                new DynamicLinkData("https://" + BaseActivity.TEST_DOMAIN + path.toLowerCase(), "https://links.example" + path,
                        0, System.currentTimeMillis(), null, null),
                link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        return link;
    }

    private static QualtricsManager qualtrics() {
        return ((GHMApplication) ApplicationProvider.getApplicationContext()).getComponent().provideQualtricsManager();
    }

    /** The view intent the app started (waited for), from the activity or the application. */
    private static Intent startedView(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            // The activity's started intents are checked first, then the application's, because
            // the page may be started from either context; intents that are not VIEW are consumed
            // and skipped.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
            }
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) started[0] = next;
            return started[0] != null;
        }, "a page opened");
        return started[0];
    }
}
