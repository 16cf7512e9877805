/*
 * Runs the sign-in jobs end to end under Robolectric against a stub backend: password and code, a
 * resent code, a wrong code, an empty user ID, password and user-ID recovery, the sign-up page, an
 * environment code, log-out, account details and the offline splash. It also holds the static
 * steps the other login tests call: launching to sign-in, typing, pasting into the Compose code
 * boxes, tapping span links and polling waits. Each wait polls on the wall clock and moves the
 * main looper 100 ms of its own clock between checks, since the app's posted work runs only when
 * the looper is moved. Teardown replaces the static SharedData and resets the environment
 * timestamp.
 */
package com.prinelin.dialer.ui.screen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.node.RootForTest;
import androidx.recyclerview.widget.RecyclerView;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import com.common.business.AppSettings;
import com.common.dacmobile.WebConnectionDestinationType;
import com.common.dacmobile.WebUtility;
import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.MainActivity;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.screen.settings.JobSteps;
import com.prinelin.dialer.ui.view.WebPageView;
import com.prinelin.dialer.ui.view.login.ForgotPasswordView;
import com.prinelin.dialer.ui.view.login.ForgotUserIdView;
import com.prinelin.dialer.ui.view.login.SignInView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;

import stubserver.BackendServer;

/** The sign-in jobs through the real screens from the launcher: sign in, 2FA, setup, recovery, special codes. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The stub backend for one test; its last issued one-time code is read to pass or fail
     * verification.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        // contacts access granted earlier, so the sign-in's permission request answers at once
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
    }

    @After
    public void stopServer() {
        server.stop();
        // A fresh SharedData drops whatever the sign-in stored in the static singleton.
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
        WebUtility._lastEnvironmentLoad = 0; // the environment is read again from the (fresh) settings
    }

    @Test
    public void signInWithTheCodeThroughSetupReachesHome() throws Exception {
        Activity activity = launchToSignIn();
        type(activity, AppStart.USER, AppStart.PASSWORD);
        waitShown(activity, R.id.verify_button, 15_000);
        enterCode(activity, server.lastOtpCode());
        activity.findViewById(R.id.verify_button).performClick();
        EditText cell = (EditText) waitShown(activity, R.id.phone_input, 20_000);
        cell.setText("6175550123");
        cell.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // two extensions: the setup asks which one is mine (row 0 is the header)
        RecyclerView extensions = (RecyclerView) waitShown(activity, R.id.recycler_view, 20_000);
        // Waits for rows past the header to be laid out before one can be clicked.
        waitUntil(() -> extensions.getChildCount() > 1, 5_000);
        assertEquals(extensions.getWidth(), extensions.getChildAt(0).getWidth()); // the header spans the list
        // Row 1 is the first extension; choosing it ends the setup, which opens home's bottom
        // navigation.
        extensions.getChildAt(1).performClick();
        waitShown(activity, R.id.bottom_navigation, 20_000);
        assertTrue(user().getToken().isValid());
        // contains lets the stored number carry other characters around the ten typed digits.
        assertTrue(AppSettings.loadMyPhoneNumber(activity).contains("6175550123"));
    }

    @Test
    public void aNewCodeReplacesTheFirst() throws Exception {
        Activity activity = launchToSignIn();
        type(activity, AppStart.USER, AppStart.PASSWORD);
        waitShown(activity, R.id.verify_button, 15_000);
        // Kept to prove that the resend made the server issue a different code.
        String first = server.lastOtpCode();
        // the resend link wakes when the server's request interval has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        TextView resend = activity.findViewById(R.id.resend_timer);
        assertEquals(activity.getString(R.string.resend_code), resend.getText().toString());
        resend.performClick();
        // the new request is in when the countdown runs again
        waitUntil(() -> !resend.getText().toString().equals(activity.getString(R.string.resend_code)), 10_000);
        // The server's latest code must differ from the first one.
        assertNotEquals(first, server.lastOtpCode());
        enterCode(activity, server.lastOtpCode());
        activity.findViewById(R.id.verify_button).performClick();
        waitShown(activity, R.id.phone_input, 20_000);
    }

    @Test
    public void aWrongCodeIsReportedAndTheCodeScreenStays() throws Exception {
        Activity activity = launchToSignIn();
        type(activity, AppStart.USER, AppStart.PASSWORD);
        waitShown(activity, R.id.verify_button, 15_000);
        // The code sent is one of two fixed six-digit codes chosen against the issued one, so it
        // always mismatches.
        enterCode(activity, server.lastOtpCode().equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.verify_button).performClick();
        TextView error = (TextView) waitShown(activity, R.id.verification_failed_text, 15_000);
        assertEquals("The verification code is incorrect", error.getText().toString());
        // After a failure the resend control stays available on the same screen.
        assertTrue(activity.findViewById(R.id.resend_timer).isShown());
        // No token became valid, since verification failed.
        assertFalse(user().getToken().isValid());
    }

    @Test
    public void anEmptyUserIdMarksTheFieldsAndSendsNothing() throws Exception {
        Activity activity = launchToSignIn();
        // An empty user ID with a real password: the form is rejected before any request, so
        // lastOtpCode stays null.
        type(activity, "", AppStart.PASSWORD);
        assertTrue(activity.findViewById(R.id.error).isShown());
        assertEquals(activity.getString(R.string.error_sign_in_username_or_pw),
                ((TextView) activity.findViewById(R.id.error_text)).getText().toString());
        assertNull(server.lastOtpCode());
    }

    @Test
    public void forgotPasswordSendsTheResetAndReturnsToSignIn() throws Exception {
        Activity activity = launchToSignIn();
        ((EditText) activity.findViewById(R.id.email_input)).setText(AppStart.USER);
        // The recovery links are clickable spans in one text view, found by their visible text.
        tapLink(activity, R.id.recover_container, activity.getString(R.string.password_login));
        ForgotPasswordView forgot = waitScreen(activity, ForgotPasswordView.class);
        EditText userId = forgot.findViewById(R.id.email_input);
        // The user ID typed on sign-in is carried over into the recovery screen.
        assertEquals(AppStart.USER, userId.getText().toString());
        userId.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Done on the keyboard submits the reset; the sent dialog is then found by its title.
        AlertDialog sent = waitDialog(activity.getString(R.string.forgot_password_sent_title));
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitScreen(activity, SignInView.class);
    }

    @Test
    public void forgotUserIdCallsSupport() throws Exception {
        // Granted before launch so the support tap can start an ACTION_CALL intent directly.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity activity = launchToSignIn();
        tapLink(activity, R.id.recover_container, activity.getString(R.string.user_name_login));
        waitScreen(activity, ForgotUserIdView.class);
        activity.findViewById(R.id.usa_support).performClick();
        idle();
        // Robolectric records the started intent rather than running a dialer, so the intent is
        // checked directly.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        // Non-digits are stripped on both sides, so dashes, spaces or parentheses in the support
        // number resource do not affect the comparison.
        String support = activity.getString(R.string.forgot_user_id_message_usa_support_number).replaceAll("\\D", "");
        assertEquals(support, call.getData().getSchemeSpecificPart().replaceAll("\\D", ""));
    }

    @Test
    public void signUpOpensThePlansPage() throws Exception {
        Activity activity = launchToSignIn();
        activity.findViewById(R.id.sign_up).performClick();
        WebPageView page = waitScreen(activity, WebPageView.class);
        // The plans page must load the presenter's WEB_URL with the Android device type appended.
        assertEquals(SignInScreen.Presenter.WEB_URL + "&deviceType=Android",
                shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void anEnvironmentCodeInTheUserIdSwitchesTheServersAndSendsNoSignIn() throws Exception {
        Activity activity = launchToSignIn();
        // only idle() below: the app ends its process two seconds after the switch, to start again on the new servers
        type(activity, "*221133#", "");
        // The environment is switched to staging at once while the sign-in screen stays and no
        // code is requested.
        assertEquals(WebConnectionDestinationType.STAGING, WebUtility.getEnvironment(activity));
        assertTrue(activity.findViewById(R.id.email_input).isShown());
        assertNull(server.lastOtpCode());
    }

    @Test
    public void logOutFromGeneralSettingsReturnsToSignIn() throws Exception {
        // Signed in and on home's Settings tab, from where the account row opens the general
        // settings.
        Activity activity = JobSteps.homeTab(server, R.id.Settings);
        JobSteps.tap(activity, R.id.rl_user_info);
        JobSteps.tap(activity, R.id.cl_log_out);
        // The positive answer confirms the log-out.
        JobSteps.answer(DialogInterface.BUTTON_POSITIVE);
        waitScreen(activity, SignInView.class);
        // Logging out leaves the stored token invalid.
        assertFalse(user().getToken().isValid());
    }

    @Test
    public void generalSettingsShowTheAccount() throws Exception {
        Activity activity = JobSteps.homeTab(server, R.id.Settings);
        JobSteps.tap(activity, R.id.rl_user_info);
        TextView customer = (TextView) JobSteps.waitShown(activity, R.id.tv_customer_id);
        // The customer ID, e-mail and PIN shown must match the stub account's details.
        assertEquals("700001", customer.getText().toString());
        assertEquals(AppStart.USER, ((TextView) activity.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("1234", ((TextView) activity.findViewById(R.id.tv_pin)).getText().toString());
    }

    @Test
    public void offlineTheSplashAsksToConnectAndGoesOnOnceOnline() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The launch intent comes from the package manager, as a launcher would send it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // MainActivity's start of BaseActivity is only recorded, so BaseActivity is built from
        // that recorded intent.
        Activity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AlertDialog offline = waitDialog(activity.getString(R.string.connection));
        // Offline, the connection dialog shows before the sign-in form exists.
        assertTrue(activity.findViewById(R.id.email_input) == null);

        // The device goes online before the dialog's positive button is pressed, so the retry can
        // go on to sign-in.
        start.StartApp.deviceOnline(app);
        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitScreen(activity, SignInView.class);
    }

    /**
     * The app's user data from its dependency component; the tests read the token and onboarding
     * flags from it.
     */
    static UserDataHelper user() {
        return ((GHMApplication) ApplicationProvider.getApplicationContext()).getComponent().userDataHelper();
    }

    /** The app from its launcher to the sign-in screen. */
    static Activity launchToSignIn() throws Exception {
        // Polls for up to 20 seconds until the sign-in e-mail field is shown.
        Activity activity = AppStart.launchUntil(R.id.email_input, 20_000);
        // from here frames wait for the clock, which idle() moves on (the code boxes' blinking caret would
        // otherwise keep an idling looper busy forever)
        ShadowChoreographer.setPaused(true);
        return activity;
    }

    /** Taps the link (a clickable span) with the given text in a text view. */
    static void tapLink(Activity activity, int textViewId, String linkText) {
        // The text must be a Spanned; a plain string fails at the cast.
        TextView view = activity.findViewById(textViewId);
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Each span's covered text is trimmed before the exact comparison, so spaces around a
            // link in the string resource do not matter; the first match is clicked and the looper
            // moved on.
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim().equals(linkText)) {
                span.onClick(view);
                idle();
                return;
            }
        }
        // No span carried the text, so the test fails, naming the link.
        throw new AssertionError("no link " + linkText);
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V waitScreen(Activity activity, Class<V> type) throws InterruptedException {
        // Polls for up to 15 seconds of wall time; each round runs the looper first so a pending
        // screen change can appear, and the failure lists the app's screens then visible.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            idle();
            V view = find(activity.getWindow().getDecorView(), type);
            if (view != null) {
                return view;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(type.getSimpleName() + " not shown; on screen: " + screens(activity.getWindow().getDecorView()));
    }

    /**
     * Depth-first search returning the first shown instance, a matching parent before its
     * children; a view that is not shown is passed over, but its children are still searched.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The dialog showing with the given title, once it shows. */
    static AlertDialog waitDialog(String title) throws InterruptedException {
        // Only the latest dialog is checked, so a dialog with the title that sits under a newer
        // one is not found.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog alert && alert.isShowing()) {
                // The title view uses the AppCompat alert layout's id, and its text is compared
                // with contentEquals because it is a CharSequence.
                TextView titleView = alert.findViewById(androidx.appcompat.R.id.alertTitle);
                if (titleView != null && title.contentEquals(titleView.getText())) return alert;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog " + title);
    }

    static void type(Activity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.email_input)).setText(user);
        ((EditText) activity.findViewById(R.id.password_input)).setText(password);
        // Both fields are set before sign-in is tapped; one idle then lets the click's posted work
        // run.
        activity.findViewById(R.id.sign_in).performClick();
        idle();
    }

    /** Pastes the code into the first code box, as a user pasting it from the e-mail. */
    static void enterCode(Activity activity, String code) {
        // The first semantics node that offers SetText gets the whole code in one call, as a paste
        // would put it there.
        ComposeView compose = activity.findViewById(R.id.compose_view);
        // A ComposeView's first child is the view hosting the composition, which implements
        // RootForTest and gives access to the semantics tree.
        RootForTest root = (RootForTest) compose.getChildAt(0);
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                        .invoke(new AnnotatedString(code, Collections.emptyList(), Collections.emptyList()));
                idle();
                return;
            }
        }
        // A screen with no text-setting node fails here.
        throw new AssertionError("no code box");
    }

    static void idle() {
        // Moves the looper's clock 100 ms and runs what falls due instead of draining all queued
        // work; with frames paused this still returns while a caret keeps posting redraws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The app's own views on screen (the screens' root views), for failure messages. */
    static String screens(View view) {
        // Collects the simple names of shown views from the app's view package, depth first, each
        // followed by a space; a visible SignInView gives "SignInView ".
        StringBuilder names = new StringBuilder();
        if (view.getClass().getName().startsWith("com.prinelin.dialer.ui.view") && view.isShown()) {
            names.append(view.getClass().getSimpleName()).append(' ');
        }
        if (view instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                names.append(screens(group.getChildAt(i)));
            }
        }
        return names.toString();
    }

    /**
     * The condition is checked before the first idle, so one already true returns at once; the
     * deadline is checked only after a false result, between polls.
     */
    static void waitUntil(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met");
            idle();
            Thread.sleep(50);
        }
    }

    /**
     * Polls like the other waits; the failure gives the numeric id and the app's visible screens.
     */
    static View waitShown(Activity activity, int id, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            View view = activity.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("view " + id + " not shown; on screen: " + screens(activity.getWindow().getDecorView()));
    }
}
