/*
 * Checks how the screens react when the stub backend changes a signed-in session or account. A
 * lapsed token is renewed, so the Calls tab still loads. A revoked session, a cancelled account
 * and an account moved to another product each end on the sign-in screen with the token no longer
 * valid. Each test signs in through AppStart, alters the server's state, then launches or drives
 * the screens; CallsUi is reset after each so its tab state does not carry over.
 */
package com.prinelin.dialer.ui.screen.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.screen.CallsUi;
import com.prinelin.dialer.ui.view.login.SignInView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/**
 * Sessions seen from the screens: a lapsed session is renewed behind a tab that loads from the server;
 * a session the server revoked (its refresh refused) sends the app back to the sign-in screen, as does an account
 * cancelled on the web, and an account moved to the other product (with the multiple sign-in notice).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    /**
     * The stub backend for one test; its session and account state is changed mid-test.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        CallsUi.reset();
    }

    @Test
    public void aLapsedSessionIsRenewedAndTheCallsTabLoads() throws Exception {
        UserDataHelper user = AppStart.signIn(server);
        String lapsed = user.getToken().getAccessToken();
        // The server no longer honours this token, so the Calls tab's first request meets the
        // lapsed session.
        server.lapseSession(lapsed);
        Activity activity = home();
        CallsUi.tab(activity, R.id.Calls);
        // the account's three calls of backend.json, which the server gives only to a live session
        RecyclerView list = CallsUi.waitRows(activity, R.id.history_list);
        CallsUi.waitFor(() -> list.getAdapter().getItemCount() == 3, "the three calls");
        // The renewal replaced the access token the user data holds.
        assertNotEquals(lapsed, user.getToken().getAccessToken());
    }

    @Test
    public void aRevokedSessionReturnsToSignIn() throws Exception {
        UserDataHelper user = AppStart.signIn(server);
        Activity activity = home();
        // The session is revoked only after home shows, so the Calls tab's load is what meets the
        // refusal.
        server.revokeSession(user.getToken().getAccessToken());
        CallsUi.tab(activity, R.id.Calls);
        LoginJobsTest.waitScreen(activity, SignInView.class);
        assertFalse(user.getToken().isValid());
    }

    @Test
    public void anAccountCancelledOnTheWebSignsTheAppOut() throws Exception {
        UserDataHelper user = AppStart.signIn(server);
        // The account's status is changed on the server after sign-in.
        server.setUserDetail(AppStart.USER, "AccountStatus", "Cancelled");
        // the app, opened again, fetches the account's details
        AppStart.launchUntil(R.id.email_input, 20_000);
        assertFalse(user.getToken().isValid());
    }

    @Test
    public void anAccountMovedToTheOtherProductSignsOutWithTheMultipleSignInNotice() throws Exception {
        UserDataHelper user = AppStart.signIn(server);
        server.setUserDetail(AppStart.USER, "ProductGuid", "e5d4053c-59a7-4b98-a963-3867b3114892");
        // the app, opened again, fetches the account's details
        Activity activity = AppStart.launchUntil(R.id.email_input, 20_000);
        // The dialog is found by the multiple sign-in title.
        LoginJobsTest.waitDialog(activity.getString(R.string.multiple_sign_in_title));
        // Signed out: the stored token is no longer valid.
        assertFalse(user.getToken().isValid());
    }

    /**
     * Waits for home's bottom navigation and then for its tab items, since the navigation view can
     * be shown before its items are added.
     */
    private static Activity home() throws Exception {
        Activity activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        com.aurelhubert.ahbottomnavigation.AHBottomNavigation tabs = activity.findViewById(R.id.bottom_navigation);
        CallsUi.waitFor(() -> tabs.getItemsCount() > 0, "home's tabs");
        return activity;
    }
}
