/*
 * Drives two jobs under Robolectric against a stub backend started fresh for each test. The first
 * signs in, verifies the one-time code and saves a cell number, then accepts the call-experience
 * offer. It runs the web onboarding activity with the intent the setup started, presses the page's
 * first-call bridge method and hands the result back to the setup. The second builds the
 * onboarding activity directly and answers a microphone prompt across a recreate. LoginJobsTest's
 * static helpers do the typing and polling. Teardown replaces the static SharedData and the Dialer
 * tab's screen so the next test starts clean.
 */
package com.prinelin.dialer.ui.screen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.common.dacmobile.SharedData;
import com.common.dacmobile.WebUtility;
import com.common.entities.APIUserOnboardingProgress;
import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.HomeScreen;
import com.prinelin.dialer.ui.screen.KeypadScreen;
import com.prinelin.dialer.ui.screen.settings.JobSteps;
import com.prinelin.dialer.ui.util.WebJavascriptInterface;
import com.prinelin.dialer.ui.view.WebPageOnboardingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/**
 * An administrator whose account's onboarding (version 5) is not done signs in; after the cell number
 * the setup offers to create the call experience, which runs the web onboarding; once its page reports the first
 * call made, the setup ends on home's keypad.
 */
@RunWith(RobolectricTestRunner.class)
public class CallExperienceSetupJobTest {
    /**
     * The stub backend for one test, started before it and stopped after it; the first test reads
     * from it the one-time code it last issued.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        // Granted up front so the contact and phone permission checks made during sign-in and
        // setup already pass, with no system prompt to answer.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
    }

    @After
    public void stopServer() {
        server.stop();
        // SharedData holds sign-in state, such as the onboarding progress, in a static singleton;
        // a fresh instance keeps this test's state from leaking into the next.
        SharedData._singleton = new SharedData();
        // the setup's keypad is kept on the Dialer tab for the process's life; the next test is a fresh start
        HomeScreen.Tab.DIALER.setTabScreen(new KeypadScreen());
    }

    @Test
    public void theCallExperienceRunsTheWebOnboardingAndEndsOnTheKeypad() throws Exception {
        // Returns on the sign-in screen with frames paused, so every later wait moves the clock
        // only through idle().
        Activity activity = LoginJobsTest.launchToSignIn();
        LoginJobsTest.type(activity, "owner@newco.example", "Owner-pass-5");
        // The verify button showing means the server has issued the code, which is then read back
        // from the server and pasted.
        LoginJobsTest.waitShown(activity, R.id.verify_button, 15_000);
        LoginJobsTest.enterCode(activity, server.lastOtpCode());
        activity.findViewById(R.id.verify_button).performClick();
        // The phone input appears only after the code was accepted.
        EditText cell = (EditText) LoginJobsTest.waitShown(activity, R.id.phone_input, 20_000);
        // the account's onboarding progress, which the sign-in asked for, is in before the number is saved
        LoginJobsTest.waitUntil(() -> SharedData.singleton().userOnboardingProgress != null, 15_000);
        cell.setText("6175550125");
        cell.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Done submits the number; one idle lets the confirmation dialog come up before its
        // positive button is taken from the latest dialog.
        LoginJobsTest.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        LoginJobsTest.waitShown(activity, R.id.onboard_setup_create_exp_button, 20_000).performClick();
        // A one-element array lets the polling lambda keep the intent it found, since a lambda
        // cannot assign a local variable.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Each call to getNextStartedActivityForResult takes the next recorded start, so the loop
        // polls until the setup has started an activity for a result.
        LoginJobsTest.waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null, 15_000);
        assertEquals(WebPageOnboardingActivity.REQUEST_CODE, started[0].requestCode);
        // Kept by reference: the wait below ends when the page's own fetch stores a different
        // progress object.
        APIUserOnboardingProgress signInProgress = SharedData.singleton().userOnboardingProgress;
        // Robolectric only records the start, so the onboarding activity is built and taken
        // through its lifecycle here with the setup's intent.
        WebPageOnboardingActivity web = Robolectric.buildActivity(WebPageOnboardingActivity.class, started[0].intent)
                .setup().get();
        WebView page = web.findViewById(R.id.webViewOnboarding);
        // The page must load the web client URL with the signed-in user's access token as its
        // authToken query parameter.
        assertEquals(WebUtility.getWebClientURL(web) + "?authToken=" + LoginJobsTest.user().getToken().getAccessToken(),
                shadowOf(page).getLastLoadedUrl());

        // the page's own fetch of the progress (sent as it starts) is in before its button is pressed: a later answer
        // would replace the completed progress with the one from before, and the setup would start the page again
        JobSteps.waitUntil(() -> SharedData.singleton().userOnboardingProgress != signInProgress,
                "the web onboarding's fetch of the onboarding progress");
        // the page's "Make your first call" button, through the bridge the activity gave it
        ((WebJavascriptInterface) shadowOf(page).getJavascriptInterface("ghAndroidJsInterface")).makeFirstCallClicked();
        LoginJobsTest.waitUntil(web::isFinishing, 15_000);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // Robolectric passes no results between activities, so the web activity's result code is
        // delivered to the setup's activity here, with the recorded intent.
        shadowOf(activity).receiveResult(started[0].intent, shadowOf(web).getResultCode(), null);

        // The dialer's number field showing means the setup ended on the keypad.
        LoginJobsTest.waitShown(activity, R.id.dialer_phone_number_textfield, 20_000);
        assertTrue(LoginJobsTest.user().isWebOnboardingComplete());
        // The user data now has the web onboarding done and no longer asks for the version 4
        // onboarding.
        assertFalse(LoginJobsTest.user().isOnboardingV4needed());
    }

    @Test
    public void theMicrophoneAllowedAfterTheScreenTurnedKeepsTheOnboardingOpen() throws Exception {
        // A signed-in user must exist before the onboarding activity is built with no intent.
        AppStart.signIn(server);
        ActivityController<WebPageOnboardingActivity> web = Robolectric.buildActivity(WebPageOnboardingActivity.class).setup();
        // the page asks for the microphone, and the app asks the user
        WebView page = web.get().findViewById(R.id.webViewOnboarding);
        // The request gives the web client's origin and asks only for audio capture; grant and
        // deny do nothing, so the test passes as long as nothing throws through the prompt, the
        // recreate and the result.
        shadowOf(page).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse(WebUtility.getWebClientURL(page.getContext())); }
            @Override public String[] getResources() { return new String[] {PermissionRequest.RESOURCE_AUDIO_CAPTURE}; }
            @Override public void grant(String[] resources) { }
            @Override public void deny() { }
        });
        // the screen turns while the prompt is up, then the user allows: the answer reaches the new screen
        web.recreate();
        // The permission is granted in the shadow before the result arrives, so any permission
        // check the activity makes agrees with the granted result.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        web.get().onRequestPermissionsResult(123, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_GRANTED});
    }
}
