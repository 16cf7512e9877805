/*
 * Each test starts a BackendServer and sometimes sets account details on it first. It then signs
 * in through AppStart, launches the app until the bottom navigation shows, and works the screen
 * with JobSteps: answering dialogs, tapping views and waiting on conditions. Outcomes are read
 * from what Robolectric recorded: the shared preferences the app writes, the activities it starts
 * and the URL the in-app WebView loads. stopServer resets the process-wide state a test leaves
 * behind, the SharedData singleton and the Dialer tab's screen, so each test starts as after a
 * fresh launch.
 */
package com.prinelin.dialer.ui.screen;

import static com.prinelin.dialer.ui.screen.settings.JobSteps.answer;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.idle;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.tap;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.tapTextInDialog;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitDialog;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitShown;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetUserBannersAction;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.view.instantresponse.banner.InstantResponseBannerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.BackendServer;

/**
 * Home after sign-in: the first-run emergency-calls disclaimer; the first-run notifications prompt, whose
 * answer moves home on to its hints; a tel: link opened with the app (its manifest takes DIAL/VIEW/CALL of
 * tel:) shows home's keypad with the number; the receptionist offer; an administrator's free trial:
 * its banner and, on the trial's sixth day, the offer to purchase, each opening the trial's conversion page; an account
 * in dunning: the banner opens the billing page; a product banner opens its link.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // A new SharedData replaces the singleton so that no account data carries over into the
        // next test.
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
        // the link's keypad is kept on the Dialer tab for the process's life; the next test is a fresh start
        HomeScreen.Tab.DIALER.setTabScreen(new KeypadScreen());
    }

    @Test
    public void theFirstHomeShowsTheEmergencyDisclaimerOnce() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // storage allowed before; the notifications prompt stays unanswered
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.signIn(server);
        Activity activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        // The first dialog on the first home is the disclaimer, and its preference stays false
        // while the dialog shows.
        AlertDialog disclaimer = waitDialog();
        TextView body = disclaimer.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.legal_disclaimer_title),
                ((TextView) disclaimer.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertFalse(((GHMApplication) app).getComponent().sharedPreferences().getBoolean("LEGAL_DISCLAIMER").get());
        assertTrue(body.getText().toString().contains("911"));
        // Answering with the positive button is what sets the preference; merely showing the
        // dialog does not set it.
        answer(AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> ((GHMApplication) app).getComponent().sharedPreferences().getBoolean("LEGAL_DISCLAIMER").get(),
                "the disclaimer noted as shown");
    }

    @Test
    public void aTelLinkOpensTheKeypadWithItsNumber() throws Exception {
        AppStart.signIn(server);
        start.StartApp.deviceOnline(ApplicationProvider.getApplicationContext());
        // The link is addressed to BaseActivity itself, the activity a tel: DIAL intent reaches in
        // the app.
        Intent link = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:6175550199"))
                .setClass(ApplicationProvider.getApplicationContext(), BaseActivity.class);
        Activity activity = Robolectric.buildActivity(BaseActivity.class, link).setup().get();
        AHBottomNavigation bar = (AHBottomNavigation) waitShown(activity, R.id.bottom_navigation);
        waitUntil(() -> bar.getItemsCount() > 0, "home's tabs");
        TextView number = (TextView) waitShown(activity, R.id.dialer_phone_number_textfield);
        // Non-digits are stripped before comparing, so any formatting the keypad field puts on
        // 6175550199 does not matter.
        waitUntil(() -> number.getText().toString().replaceAll("\\D", "").equals("6175550199"), "the link's number");
    }

    @Test
    public void allowingNotificationsOnTheFirstHomeLeavesTheDisclaimerToBeAccepted() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.signIn(server);
        Activity activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        // the system's prompt for notifications, answered "Allow"
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // Started activities are drained until the permission request shows up; the array holder
        // lets the lambda keep the intent it found.
        waitUntil(() -> (asked[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked[0].intent.getAction()), "the notifications prompt");
        String[] names = asked[0].intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertTrue(Arrays.asList(names).contains(Manifest.permission.POST_NOTIFICATIONS));
        // Grants every permission asked for and returns an all-granted result, as tapping Allow
        // would.
        shadowOf(app).grantPermissions(names);
        int[] granted = new int[names.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(activity).receiveResult(asked[0].intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted));

        // only the disclaimer's own button moves home past it
        idle();
        AlertDialog disclaimer = waitDialog();
        assertTrue(disclaimer.isShowing());
        assertFalse(((GHMApplication) app).getComponent().sharedPreferences().getBoolean("LEGAL_DISCLAIMER").get());
    }

    @Test
    public void theReceptionistOfferPastTheDisclaimerOpensItsPageAndIsNotedAsShown() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device has a browser, which takes web links
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.BrowserActivity");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        // Registers the browser's https VIEW filter so that a web link the app starts resolves to
        // an activity.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, links);
        AppStart.signIn(server);
        Activity activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        // Past the disclaimer, the receptionist offer is the next dialog, and tapping its add
        // button opens the offer's page.
        answer(AlertDialog.BUTTON_POSITIVE);
        tapTextInDialog(activity.getString(R.string.receptionist_add));
        Intent[] page = new Intent[1];
        // Drains every started activity on each poll and keeps the last VIEW intent, since other
        // activities may be started around it.
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) page[0] = next;
            }
            return page[0] != null;
        }, "the receptionist offer's page");
        assertTrue(page[0].getDataString(), page[0].getDataString().startsWith("https://prinelin.com/offer/ruby3125/"));
        // Opening the offer also records it as shown in preferences.
        assertTrue(((GHMApplication) app).getComponent().sharedPreferences().getBoolean("receptionist_popup_shown").get());
    }

    @Test
    public void theTrialBannerOpensTheTrialsConversionPage() throws Exception {
        UserDataHelper user = trialAdministrator();
        Activity activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        TextView until = (TextView) waitShown(activity, R.id.dunning_cc_msg);
        // The banner shows the expiry the server holds for the user, word for word.
        assertEquals("Your free trial is valid until 12/31/2099 00:00:00Z", until.getText().toString());
        tap(activity, R.id.dunning_banner_layout);
        // The conversion page is the trial link with the banner's tracking parameters appended and
        // the user's access token as the convert value.
        assertEquals(TRIAL_LINK + "&utm_source=product&utm_medium=referrer&utm_campaign=app-android-in-trial-banner&convert="
                + user.getToken().getAccessToken(), loadedPage(activity));
    }

    @Test
    public void onTheTrialsSixthDayPurchaseNowOpensTheTrialsConversionPage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserDataHelper user = trialAdministrator();
        Activity activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        // The disclaimer is accepted and noted before the app is paused and resumed.
        answer(AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> ((GHMApplication) app).getComponent().sharedPreferences().getBoolean("LEGAL_DISCLAIMER").get(),
                "home past the disclaimer");
        // the user leaves the app and comes back: the account's details, fetched again, hold the trial's day
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        // After the resume the purchase offer comes up in a dialog, and it opens the same
        // conversion page as the banner.
        tapTextInDialog(activity.getString(R.string.free_trial_purchase_now));
        assertEquals(TRIAL_LINK + "&utm_source=product&utm_medium=referrer&utm_campaign=app-android-in-trial-banner&convert="
                + user.getToken().getAccessToken(), loadedPage(activity));
    }

    @Test
    public void anAccountInDunningAsksTheAdministratorToUpdateTheCardOnTheBillingPage() throws Exception {
        // The dunning flag is set before sign-in so that the account details fetched at sign-in
        // carry it.
        server.setUserDetail(AppStart.USER, "IsAccountInDunning", "true");
        AppStart.signIn(server);
        Activity activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        TextView title = (TextView) waitShown(activity, R.id.dunning_update_msg);
        assertEquals(activity.getString(R.string.user_dunning_pls_update), title.getText().toString());
        tap(activity, R.id.dunning_banner_layout);
        // Tapping the banner loads the billing page with the Android device type.
        assertEquals("https://nuui.phonecorp.example/UpdateBilling?deviceType=Android", loadedPage(activity));
    }

    @Test
    public void theProductBannerOpensItsLink() throws Exception {
        AppStart.signIn(server);
        // the banners the sign-in fetches (the administrator's of backend.json)
        ((GHMApplication) ApplicationProvider.getApplicationContext()).getComponent().provideGetUserBannersAction()
                .createObservableResult(new GetUserBannersAction()).toBlocking().first();
        Activity activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        TextView title = (TextView) waitShown(activity, R.id.product_update_msg);
        assertEquals("Free trial", title.getText().toString());
        tap(activity, R.id.product_banner_layout);
        assertEquals("http://nuui.phonecorp.example/UpdateBilling?utm_source=product&utm_medium=banner&utm_campaign=Android-Freetrial",
                loadedPage(activity));
    }

    @Test
    public void theInstantResponseBannerPutAwayWithBackAfterTheDeviceTurnedIsGone() throws Exception {
        // With Instant Response off on the server, home shows the banner.
        server.setInstantResponseEnabled(false);
        GHMApplication app = ApplicationProvider.getApplicationContext();
        // Marked as accepted, as answering the disclaimer does in the first test.
        app.getComponent().sharedPreferences().getBoolean("LEGAL_DISCLAIMER").set(true);
        AppStart.signIn(server);
        Activity activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        waitUntil(() -> banner() != null, "the Instant Response banner");
        // the device turned: the system makes the banner anew, without the callbacks home gave the first one
        activity.recreate();
        Dialog[] again = new Dialog[1];
        // The banner's owner must be a different activity from the one that was recreated, which
        // shows this is the dialog made anew.
        waitUntil(() -> (again[0] = banner()) != null && again[0].getOwnerActivity() != activity, "the banner made anew");
        again[0].onBackPressed();
        idle();
        // Back must remove the banner's fragment from the new activity's fragment manager.
        assertNull(((FragmentActivity) again[0].getOwnerActivity()).getSupportFragmentManager()
                .findFragmentByTag(InstantResponseBannerFragment.TAG));
    }

    /** The Instant Response banner on screen, or null. */
    private static Dialog banner() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog counts only while it is showing and holds the banner's title view; the
            // first such dialog is returned.
            if (dialog.isShowing() && dialog.findViewById(R.id.instant_response_banner_title) != null) return dialog;
        }
        return null;
    }

    /**
     * Base of the trial's conversion link, which the app extends with tracking parameters and the
     * access token.
     */
    private static final String TRIAL_LINK = "https://nuui.phonecorp.example/ConvertTrial?ftage=6";

    /** The stand-in's administrator, in a free trial on its sixth day (as its banner link says), signed in. */
    private UserDataHelper trialAdministrator() {
        // Set before signing in so that the account details fetched at sign-in carry the trial.
        server.setUserDetail(AppStart.USER, "FreeTrialExpiry", "12/31/2099 00:00:00Z");
        server.setUserDetail(AppStart.USER, "FreeTrialBannerLink", TRIAL_LINK);
        return AppStart.signIn(server);
    }

    /** The address the shown web page loaded (waited for). */
    private static String loadedPage(Activity activity) throws InterruptedException {
        // Waits for the WebView to be shown, then for it to have loaded any URL, and returns the
        // last URL it loaded.
        WebView page = (WebView) waitShown(activity, R.id.web_view);
        waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null, "a page loaded");
        return shadowOf(page).getLastLoadedUrl();
    }
}
