/*
 * Drives Instant Response through the app's own screens, each test against a stub backend that is
 * started fresh before it and stopped after it. The steps come from the statically imported
 * JobSteps helpers: a test opens home on its Settings tab, taps into the welcome screen, then
 * waits for views and texts to show. Some tests switch the backend's Instant Response state first,
 * or act on the device's network, to pick which path the welcome screen takes. Tests that must
 * recreate or restore the screen build WelcomeActivity themselves from the intent home started,
 * through an ActivityController.
 */
package com.prinelin.dialer.ui.view.instantresponse;

import static com.prinelin.dialer.ui.screen.settings.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.instantresponse.settings.InstantResponseMessageFragment;
import com.prinelin.dialer.ui.view.instantresponse.welcome.WelcomeActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.BackendServer;

/** Instant Response, from home's banner and from settings. */
@RunWith(RobolectricTestRunner.class)
public class InstantResponseJobTest {
    /**
     * A new stub backend for each test, set up in startServer, so that state one test sets on it
     * never reaches the next.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // SharedData is held in a static singleton that outlives the test's application, so it is
        // swapped for a new instance to let the next test start without this test's shared data.
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
    }

    @Test
    public void homeBannerLeadsTheAdminToTurnInstantResponseOn() throws Exception {
        // Reported as off, so home offers the banner with its "Turn on" dialog.
        server.setInstantResponseEnabled(false);
        // the disclaimer accepted earlier, so home's start steps go on to the banner at once
        ((GHMApplication) ApplicationProvider.getApplicationContext()).getComponent().sharedPreferences()
                .getBoolean("LEGAL_DISCLAIMER").set(true);
        Activity home = homeTab(server, R.id.Settings);
        tapTextInDialog("Turn on");

        // Turning it on must open the welcome screen, and the assertion checks its class.
        Activity welcome = waitNextActivity(home);
        assertTrue(welcome instanceof WelcomeActivity);
        tapTextIn(welcome.getWindow().getDecorView(), "Start using Instant Response");
        // Starting leads to the message pager, which shows the default reply.
        waitShown(welcome, R.id.instant_response_settings_message_pager);
        waitText(welcome, "Thanks for your message, we will reply soon.");
    }

    @Test
    public void theAdminEditsTheReplyTextOfANumber() throws Exception {
        Activity home = homeTab(server, R.id.Settings);
        tap(home, R.id.rl_instant_response_settings);
        Activity welcome = waitNextActivity(home);
        // The default reply is found as the view that holds it, so the cast holds only while that
        // text sits in an EditText.
        EditText reply = (EditText) waitText(welcome, "Thanks for your message, we will reply soon.");
        tapTextIn(welcome.getWindow().getDecorView(), "Edit");
        // Typed only after Edit has been tapped, so the field takes the new text.
        reply.setText("Closed today, back tomorrow.");
        tapTextIn(welcome.getWindow().getDecorView(), "Save");
        // Idling lets the work Save started run before the screen is closed. Reopening from home
        // must then show the new text, which proves the edit was kept past the activity.
        idle();
        welcome.finish();

        tap(home, R.id.rl_instant_response_settings);
        waitText(waitNextActivity(home), "Closed today, back tomorrow.");
    }

    @Test
    public void theRepliesStayWhenTheScreenIsRecreated() throws Exception {
        Activity home = homeTab(server, R.id.Settings);
        tap(home, R.id.rl_instant_response_settings);
        // The intent home started is taken here, instead of letting a helper follow it, so the
        // test can build the activity under a controller that is able to recreate it.
        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null, "the replies opened");
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class, opened[0]).setup();
        waitText(welcome.get(), "Thanks for your message, we will reply soon.");
        // the device turned: the system builds the activity and its fragments anew
        welcome.recreate();
        // Seen again after recreate, the reply proves the new activity and its fragments load it
        // once more.
        waitText(welcome.get(), "Thanks for your message, we will reply soon.");
    }

    @Test
    public void theAdminPageMadeAnewByTheSystemOpensTheRepliesOnceTurnedOn() throws Exception {
        server.setInstantResponseEnabled(false);
        Activity home = homeTab(server, R.id.Settings);
        tap(home, R.id.rl_instant_response_settings);
        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null, "the welcome opened");
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class, opened[0]).setup();
        waitText(welcome.get(), "Start using Instant Response");
        // the app's process ends in the background, and Instant Response is turned on elsewhere
        Bundle state = new Bundle();
        // The state is saved before destroy, so the bundle holds what the system would keep for
        // the activity and its fragments.
        welcome.pause().stop().saveInstanceState(state).destroy();
        // Turned on while the screen is gone, so the restored screen has to act on the new status
        // rather than its saved one.
        server.setInstantResponseEnabled(true);
        // the system makes the screen and its admin page anew from their saved state, under another window
        ActivityController<WelcomeActivity> again = Robolectric.buildActivity(WelcomeActivity.class, opened[0]).create(state);
        // Counts message fragments created from here on; the false flag leaves out fragments of
        // child managers.
        AtomicInteger replies = new AtomicInteger();
        again.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager manager, Fragment fragment, Bundle saved) {
                if (fragment instanceof InstantResponseMessageFragment) replies.incrementAndGet();
            }
        }, false);
        again.start();
        // Waits until the container holds the replies page.
        waitUntil(() -> again.get().getSupportFragmentManager().findFragmentById(R.id.instant_response_welcome_fragment_container)
                instanceof InstantResponseMessageFragment, "the replies opened");
        // Idling lets any later fragment transaction run before the count, so a second page added
        // afterwards would show as 2.
        idle();
        // Exactly one means the replies page opened once and was not added twice.
        assertEquals(1, replies.get());
    }

    @Test
    public void theAdminAppliesOneReplyToAllNumbers() throws Exception {
        Activity home = homeTab(server, R.id.Settings);
        tap(home, R.id.rl_instant_response_settings);
        Activity welcome = waitNextActivity(home);
        View screen = welcome.getWindow().getDecorView();
        EditText reply = (EditText) waitText(welcome, "Thanks for your message, we will reply soon.");
        tapTextIn(screen, "Edit");
        reply.setText("Closed today, back tomorrow.");
        tapTextIn(screen, "Apply to all numbers");
        tapTextInDialog("Apply to all");

        // reloaded, the cards of both texting numbers hold the reply
        waitUntil(() -> shown(screen, "Closed today, back tomorrow.") == 2, "the reply on both numbers");
    }

    /** How many shown text views under the root hold the text. */
    private static int shown(View root, String text) {
        // Matches the whole text exactly, unlike a "contains" search. A view counts at most once,
        // and groups add up their children, so two cards that each hold the reply give 2.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return 1;
        int count = 0;
        // This pattern-matching instanceof needs Java 16 or later.
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) count += shown(group.getChildAt(i), text);
        }
        return count;
    }

    @Test
    public void offlineTheWelcomeOpensTheRepliesAndSaysSo() throws Exception {
        // turned off: online, the admin would be offered to turn it on
        server.setInstantResponseEnabled(false);
        Activity home = homeTab(server, R.id.Settings);
        // the device's network goes away
        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        // Every network callback registered with the shadowed manager is told that the active
        // network was lost, as the app's listeners would hear it on a real device.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
        }
        tap(home, R.id.rl_instant_response_settings);
        Activity welcome = waitNextActivity(home);
        // Offline, the welcome screen shows the no-internet bar and still goes on to the replies,
        // even though the backend has it turned off.
        waitShown(welcome, R.id.no_internet_bar);
        waitShown(welcome, R.id.instant_response_settings_message_pager);
    }

    @Test
    public void aNonAdminAsksTheAdminForInstantResponse() throws Exception {
        server.setInstantResponseEnabled(false);
        // Signs in with another account's credentials, so the screen offers a request instead of
        // the switch.
        Activity home = homeTabAs(server, "sam@company.example", "User-pass-2", R.id.Settings);
        tap(home, R.id.rl_instant_response_settings);
        Activity welcome = waitNextActivity(home);
        tapTextIn(welcome.getWindow().getDecorView(), "Send request");
        waitText(welcome, "Request sent");
        welcome.finish();

        // opened again, the backend's status says the request is out: no second one is offered
        tap(home, R.id.rl_instant_response_settings);
        Activity again = waitNextActivity(home);
        waitText(again, "Request sent");
        // Null from findText proves the send button is no longer shown.
        assertNull(findText(again.getWindow().getDecorView(), "Send request"));
    }
}
