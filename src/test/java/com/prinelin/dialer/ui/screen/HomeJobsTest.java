package com.prinelin.dialer.ui.screen;

import static com.prinelin.dialer.ui.screen.settings.JobSteps.answer;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitDialog;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitShown;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.activity.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import stubserver.BackendServer;

/**
 * JOBS.md 4.B: home after sign-in: the first-run emergency-calls disclaimer; the first-run notifications prompt, whose
 * answer moves home on to its hints; a tel: link opened with the app (its manifest takes DIAL/VIEW/CALL of
 * tel:) shows home's keypad with the number.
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
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
        // the link's keypad is kept on the Dialer tab for the process's life; the next test is a fresh start
        HomeScreen.Tab.DIALER.setTabScreen(new KeypadScreen());
    }

    @Test
    public void theFirstHomeShowsTheEmergencyDisclaimerOnce() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // storage allowed before; the notifications prompt stays unanswered (answering it also moves home past the disclaimer)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.signIn(server);
        Activity activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        AlertDialog disclaimer = waitDialog();
        TextView body = disclaimer.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.legal_disclaimer_title),
                ((TextView) disclaimer.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertFalse(((GHMApplication) app).getComponent().sharedPreferences().getBoolean("LEGAL_DISCLAIMER").get());
        assertTrue(body.getText().toString().contains("911"));
        answer(AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> ((GHMApplication) app).getComponent().sharedPreferences().getBoolean("LEGAL_DISCLAIMER").get(),
                "the disclaimer noted as shown");
    }

    @Test
    public void aTelLinkOpensTheKeypadWithItsNumber() throws Exception {
        AppStart.signIn(server);
        start.StartApp.deviceOnline(ApplicationProvider.getApplicationContext());
        Intent link = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:6175550199"))
                .setClass(ApplicationProvider.getApplicationContext(), BaseActivity.class);
        Activity activity = Robolectric.buildActivity(BaseActivity.class, link).setup().get();
        AHBottomNavigation bar = (AHBottomNavigation) waitShown(activity, R.id.bottom_navigation);
        waitUntil(() -> bar.getItemsCount() > 0, "home's tabs");
        TextView number = (TextView) waitShown(activity, R.id.dialer_phone_number_textfield);
        waitUntil(() -> number.getText().toString().replaceAll("\\D", "").equals("6175550199"), "the link's number");
    }

    @Test
    public void allowingNotificationsOnTheFirstHomeMovesHomePastTheDisclaimer() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.signIn(server);
        Activity activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        // the system's prompt for notifications, answered "Allow"
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (asked[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked[0].intent.getAction()), "the notifications prompt");
        String[] names = asked[0].intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertTrue(Arrays.asList(names).contains(Manifest.permission.POST_NOTIFICATIONS));
        shadowOf(app).grantPermissions(names);
        int[] granted = new int[names.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(activity).receiveResult(asked[0].intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted));

        // home goes on past the disclaimer, noted as shown (to its hints; the Wi-Fi calling offer is skipped: home
        // marks its tutorial as shown)
        waitUntil(() -> ((GHMApplication) app).getComponent().sharedPreferences().getBoolean("LEGAL_DISCLAIMER").get(),
                "home past the disclaimer");
    }
}
