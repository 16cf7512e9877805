/*
 * Robolectric tests that drive sign-in against a stub backend, which is started before each test
 * and stopped after it. The first test goes through the screen itself: it types wrong credentials,
 * then polls the main looper until the error view shows. The second test leaves the screen alone
 * and sends AuthenticateCommand through the app's authenticate pipe twice, failing first and then
 * succeeding. It counts how many LoadFullUserDetailsCommand actions start, and that count must be
 * exactly one.
 */
package com.prinelin.dialer.ui.screen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.api.AuthenticateCommand;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;

import io.techery.janet.ActionState;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/** Signing in from the sign-in screen, a wrong password reported, the screen kept. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own stub backend, which stopServer stops again.
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // Swapping in a fresh SharedData instance keeps values set during this test from reaching
        // the next one.
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
    }

    @Test
    public void wrongPasswordShowsErrorAndStaysOnSignIn() throws Exception {
        // contacts access granted earlier, so the sign-in's permission request answers at once
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // The app counts as started once the sign-in screen's email field can be found.
        Activity activity = AppStart.launchUntil(R.id.email_input, 20_000);

        type(activity, AppStart.USER, "not-the-password");
        // The error view appears only after the backend answers, so the test polls for it rather
        // than checking once.
        waitShown(activity, R.id.error, 15_000);
        assertTrue(((TextView) activity.findViewById(R.id.error_text)).getText().length() > 0);
        // The email field is still shown, so the failed try left the app on the sign-in screen.
        assertTrue(activity.findViewById(R.id.email_input).isShown());
    }

    @Test
    public void aSignInAfterAFailedOneIsHandledOnce() throws Exception {
        Activity activity = AppStart.launchUntil(R.id.email_input, 20_000);
        AppComponent app = ((GHMApplication) activity.getApplication()).getComponent();
        // through the authenticate pipe, as the sign-in's second try (requestReAuth) sends it: a wrong password first
        app.provideAuthenticateAction().send(new AuthenticateCommand(AppStart.USER, "not-the-password", true));
        waitShown(activity, R.id.error, 15_000);
        // The counter is subscribed only after the failed try has shown its error, so only loads
        // caused by the second, correct try are counted.
        AtomicInteger detailLoads = new AtomicInteger();
        // Only START states are counted, so a single load counts once even though it also passes
        // through later states.
        app.janet().createPipe(LoadFullUserDetailsCommand.class).observe()
                .filter(state -> state.status == ActionState.Status.START)
                .subscribe(state -> detailLoads.incrementAndGet());

        app.provideAuthenticateAction().send(new AuthenticateCommand(AppStart.USER, AppStart.PASSWORD, true));
        long end = System.currentTimeMillis() + 15_000;
        // The loop stops at the first counted load or after 15 s. Each round drains the main
        // looper, because work posted there runs only when the test idles it.
        while (detailLoads.get() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle lets a second load queued behind the first one start, which would make the
        // count 2 and fail the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, detailLoads.get());
    }

    private static void type(Activity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.email_input)).setText(user);
        ((EditText) activity.findViewById(R.id.password_input)).setText(password);
        // performClick only posts work to the main looper; the idle after it runs the sign-in that
        // the click starts.
        activity.findViewById(R.id.sign_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 50 ms until the view exists and isShown is true, which needs the view and all
     * its ancestors to be visible. With millis 15_000 that is about 300 rounds. Past the deadline
     * it throws an AssertionError naming the view id and the activity class.
     */
    private static View waitShown(Activity activity, int id, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = activity.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("view " + id + " not shown on " + activity.getClass().getName());
    }
}
