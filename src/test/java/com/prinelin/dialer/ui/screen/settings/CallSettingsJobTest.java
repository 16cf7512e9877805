/*
 * Robolectric tests of the call settings screens (answering option, incoming caller ID, greeting,
 * and forwarding destinations), run against a stub backend and driven through the static helpers
 * of JobSteps. Before a step that should reach the backend, watchSuccess hands back an
 * AtomicReference; the test then taps, and waitUntil polls until that reference is set. To check
 * what the backend now holds rather than what the screen changed locally, reloadedCallSettings
 * opens call forwarding, which loads it anew, and then goes back. Some tests stop the server
 * partway through to reach the failure popups. After each test the server is stopped and
 * SharedData is reset.
 */
package com.prinelin.dialer.ui.screen.settings;

import static com.prinelin.dialer.ui.screen.settings.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;
import com.prinelin.dialer.service.api.SetDefaultCustomGreeting;
import com.prinelin.dialer.util.DialerSpecial;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.BackendServer;

/** The call settings' forwarding destinations, answering option, incoming caller ID, greeting. */
@RunWith(RobolectricTestRunner.class)
public class CallSettingsJobTest {
    /**
     * One stub backend per test. Some tests stop it early to make the backend unreachable.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // A fresh SharedData instance keeps this test's state out of the next test.
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
    }

    /** The answering options of the cell number, whose calls are announced. */
    private Activity answeringOptionsOfAnnouncedCalls() throws Exception {
        // This helper enters the special code first, so the answering option row has a value to
        // show.
        Activity activity = callSettingsWithGlobalPhoneSettings();
        TextView value = (TextView) waitShown(activity, R.id.answering_option_value);
        // The row gets its text only once forwarding has loaded. Waiting for the text keeps the
        // test from opening the options before the current one is known.
        waitUntil(() -> "Announce calls".contentEquals(value.getText()), "announced calls on the cell number");
        tap(activity, R.id.answering_option_row);
        // The announce checkbox showing confirms that the options screen opened on the current
        // option.
        waitShown(activity, R.id.iv_announce_calls_checkbox);
        return activity;
    }

    @Test
    public void answeringOptionSwitchedToConnectCallsDirectly() throws Exception {
        Activity activity = answeringOptionsOfAnnouncedCalls();
        // The watcher is registered before the tap, so a save that succeeds quickly is not missed.
        AtomicReference<SaveCallDestinationAction> saved = watchSuccess(SaveCallDestinationAction.class);
        tap(activity, R.id.rl_connect_calls);
        waitUntil(() -> saved.get() != null, "the destinations saved");
        // The connect checkbox showing means the screen now marks the new option.
        waitShown(activity, R.id.iv_connect_calls_checkbox);

        // the call settings show what the backend holds now
        activity.onBackPressed();
        // Going back and reloading forwarding from the backend makes the value shown come from
        // what was saved, not from the screen's local change.
        TextView shown = (TextView) reloadedCallSettings(activity, R.id.answering_option_value);
        waitUntil(() -> "Connect calls directly".contentEquals(shown.getText()), "calls connected directly");
    }

    @Test
    public void anAnsweringOptionThatCannotBeSavedSaysSoAndStaysAsItWas() throws Exception {
        Activity activity = answeringOptionsOfAnnouncedCalls();
        // The server stops only after the options have loaded, so only the save fails.
        server.stop(); // the backend is unreachable
        tap(activity, R.id.rl_connect_calls);
        answerPopupSaying(activity, R.string.call_forwarding_save_error_popup_message);
        // After the failure, the old option stays checked and the new one unchecked.
        assertTrue(activity.findViewById(R.id.iv_announce_calls_checkbox).isShown());
        assertFalse(activity.findViewById(R.id.iv_connect_calls_checkbox).isShown());
    }

    @Test
    public void incomingCallerIdShowsMyBusinessNumber() throws Exception {
        Activity activity = callSettingsWithGlobalPhoneSettings();
        TextView value = (TextView) waitShown(activity, R.id.incoming_caller_id_value);
        waitUntil(() -> "Show caller's number".contentEquals(value.getText()), "the caller's number shown");
        tap(activity, R.id.incoming_caller_id_row);
        waitShown(activity, R.id.iv_show_callers_number_checkbox);
        // Registered before the tap so the save's success is seen, as in the answering option
        // test.
        AtomicReference<SaveCallForwardingAction> saved = watchSuccess(SaveCallForwardingAction.class);
        tap(activity, R.id.rl_show_my_ghm_number);
        waitUntil(() -> saved.get() != null, "the forwarding saved");
        waitShown(activity, R.id.iv_show_my_ghm_number_checkbox);

        activity.onBackPressed();
        TextView shown = (TextView) reloadedCallSettings(activity, R.id.incoming_caller_id_value);
        waitUntil(() -> "Show my business number".contentEquals(shown.getText()), "my business number shown");
    }

    @Test
    public void theGreetingIsSavedAgainAfterAFirstSave() throws Exception {
        // Every media source reports a duration of 3 000 ms and no preparation delay, so greeting
        // players can prepare on this host.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_000, 0));
        Activity activity = homeTab(server, R.id.Settings);
        openGreetingOfMyExtension(activity);
        tap(activity, waitShown(activity, R.id.rl_default_vm_row));
        // The first and second saves get separate watchers, so the second wait cannot pass on the
        // first save's success.
        AtomicReference<SetDefaultCustomGreeting> first = watchSuccess(SetDefaultCustomGreeting.class);
        menu(activity.findViewById(R.id.rl_default_vm_row), R.id.action_save);
        waitUntil(() -> first.get() != null, "the default greeting set");
        // The user info row showing means the save left the greeting screen.
        waitShown(activity, R.id.rl_user_info);

        // opened again, the screen shows the greeting now set, and saves again
        openGreetingOfMyExtension(activity);
        // Reopened, the default checkbox is already shown, so the first save was recorded.
        waitShown(activity, R.id.iv_default_checkbox);
        AtomicReference<SetDefaultCustomGreeting> second = watchSuccess(SetDefaultCustomGreeting.class);
        menu(activity.findViewById(R.id.rl_default_vm_row), R.id.action_save);
        waitUntil(() -> second.get() != null, "the default greeting set again");
        waitShown(activity, R.id.rl_user_info);
    }

    @Test
    public void aDestinationTheBackendRefusesIsNotTakenAsSaved() throws Exception {
        // the Sales extension has its one destination, its limit on the backend
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_call_settings);
        openCallForwardingOf(activity, "Sales");
        RecyclerView destinations = (RecyclerView) waitShown(activity, R.id.recycler_view);
        // The test waits for the existing row so that the backend's refusal concerns a destination
        // beyond the one already there.
        waitUntil(() -> destinations.getChildCount() == 1, "the extension's one destination");
        saveNewDestination(activity, "6175550188", "20");

        // refused, the failure is told and the destination's screen stays
        answerPopupSaying(activity, R.string.call_forwarding_save_error_popup_message);
        // The save button is still shown, so the destination's screen was not left as it is after
        // a save that succeeded.
        assertTrue(waitShown(activity, R.id.save).isShown());
    }

    @Test
    public void aDestinationSavedWithTheRingDurationEmptiedIsToldInvalidAndThenSaves() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_call_settings);
        openCallForwardingOf(activity, "Alex Admin");
        // The ring duration is typed as an empty string, which the app rejects as invalid.
        saveNewDestination(activity, "6175550188", "");
        answerPopupSaying(activity, R.string.add_destination_invalid_ring_duration);

        // the app goes on: with a duration typed, the destination saves and is listed
        type(activity, R.id.ring_duration_input, "20");
        tap(activity, R.id.save);
        RecyclerView list = (RecyclerView) waitShown(activity, R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 2, "the new destination listed");
    }

    @Test
    public void aDestinationDeletedAfterConfirming() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_call_settings);
        openCallForwardingOf(activity, "Alex Admin");
        RecyclerView destinations = (RecyclerView) waitShown(activity, R.id.recycler_view);
        waitUntil(() -> destinations.getChildCount() == 1, "the extension's one destination");
        // Tapping the only row opens that destination's details, where the delete button is.
        tap(activity, destinations.getChildAt(0));
        AtomicReference<DeleteCallDestinationAction> deleted = watchSuccess(DeleteCallDestinationAction.class);
        tap(activity, R.id.delete);
        // Deletion goes ahead only after the confirmation dialog's positive button is tapped.
        answer(AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> deleted.get() != null, "the destination deleted");

        // back on the extension's forwarding: none listed, none kept from the backend's answer
        RecyclerView list = (RecyclerView) waitShown(activity, R.id.recycler_view);
        // The adapter's item count is checked, along with the cached forwarding of the default
        // extension, so both the list and the stored data hold no destination.
        assertEquals(0, list.getAdapter().getItemCount());
        com.prinelin.dialer.di.AppComponent app = ((GHMApplication) activity.getApplication()).getComponent();
        assertTrue(app.callForwardingHelper().getValue(app.userDataHelper().getDefaultExtensionId()).get(0).getDestinations().isEmpty());
    }

    @Test
    public void forwardingTurnedOnFromThePopupOfAnExtensionWhoseForwardingIsOff() throws Exception {
        // Forwarding is turned off on the backend before any screen loads, so opening the
        // extension brings up the disabled popup.
        server.turnForwardingOff("33333333-3333-4333-8333-000000000001");
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_call_settings);
        openCallForwardingOf(activity, "Alex Admin");
        // Answering the popup's positive button turns forwarding on, and the destination is then
        // listed.
        answerPopupSaying(activity, R.string.call_forwarding_disabled_popup_message);
        RecyclerView destinations = (RecyclerView) waitShown(activity, R.id.recycler_view);
        waitUntil(() -> destinations.getChildCount() == 1, "the extension's destination listed, forwarding on");

        // loaded again from the backend, forwarding is on: its destination is listed
        activity.onBackPressed();
        View row = (View) waitText(activity, "Sam Staff").getParent(); // on the extensions' list, which the rows span
        // The row's width equals its parent's, so the extension rows fill the list.
        assertEquals(((View) row.getParent()).getWidth(), row.getWidth());
        activity.onBackPressed();
        // Going back twice and reopening the extension loads forwarding from the backend again.
        openCallForwardingOf(activity, "Alex Admin");
        RecyclerView list = (RecyclerView) waitShown(activity, R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 1, "the destination listed again");
    }

    @Test
    public void callForwardingThatCannotLoadSaysSoAndLeaves() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_call_settings);
        // The server stops after the call settings have opened, so only the forwarding load fails.
        server.stop(); // the backend is unreachable
        tap(activity, R.id.call_forwarding_row);
        answerPopupSaying(activity, R.string.something_went_wrong);
        waitShown(activity, R.id.call_forwarding_row); // back on the call settings
    }

    @Test
    public void aSecondDestinationAddedAfterAFirst() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_call_settings);
        openCallForwardingOf(activity, "Alex Admin");
        // The expected counts include the destination already there: 2 after the first add, 3
        // after the second.
        addDestination(activity, "6175550188", 2);
        // the add screen opened again waits for the new number
        addDestination(activity, "6175550189", 3);
    }

    /**
     * Waits for listed - 1 rows, saves the number with a ring duration of 20, then waits for
     * listed rows. For example, listed 3 waits for 2 rows and then for 3.
     */
    private static void addDestination(Activity activity, String number, int listed) throws InterruptedException {
        RecyclerView destinations = (RecyclerView) waitShown(activity, R.id.recycler_view);
        waitUntil(() -> destinations.getChildCount() == listed - 1, "the destinations before");
        saveNewDestination(activity, number, "20");
        RecyclerView list = (RecyclerView) waitShown(activity, R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == listed, "the new destination listed");
    }

    /** The add screen opened from an extension's destinations, the number and the ring duration typed, saved. */
    private static void saveNewDestination(Activity activity, String number, String ringDuration) throws InterruptedException {
        tap(activity, R.id.add_destination);
        type(activity, R.id.phone_input, number);
        type(activity, R.id.ring_duration_input, ringDuration);
        tap(activity, R.id.save);
    }

    /** A popup shows, saying the message, and its positive button is tapped. */
    private static void answerPopupSaying(Activity activity, int message) throws InterruptedException {
        // The message is searched for within the decor view of the dialog that shows, so a match
        // elsewhere on screen does not count.
        View popup = waitDialog().getWindow().getDecorView();
        assertNotNull(findText(popup, activity.getString(message)));
        answer(AlertDialog.BUTTON_POSITIVE);
    }

    private static void openGreetingOfMyExtension(Activity activity) throws InterruptedException {
        tap(activity, R.id.rl_call_settings);
        tap(activity, R.id.voicemail_greeting_row);
        // The extension is chosen by tapping its name on the list.
        tapText(activity, "Alex Admin");
    }

    /**
     * Signed in, with support's code for the global phone settings entered earlier (as at sign-in), the call
     * settings opened; the forwarding the call settings read is loaded from the backend by opening call forwarding.
     */
    private Activity callSettingsWithGlobalPhoneSettings() throws Exception {
        GHMApplication app = ApplicationProvider.getApplicationContext();
        // The code goes through DialerSpecial before the screens open, as it would at sign-in.
        new DialerSpecial(app, app.getComponent().userDataHelper()).processSpecialNumber("*131517#", true);
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_call_settings);
        // Opening forwarding once loads what the answering option and caller ID rows show.
        reloadedCallSettings(activity, R.id.answering_option_row);
        return activity;
    }

    /** Call forwarding opened from the call settings (which loads it from the backend) and left again. */
    private static android.view.View reloadedCallSettings(Activity activity, int viewId) throws InterruptedException {
        // Idling first finishes work pending from earlier steps, so the watcher sees only this
        // load's success.
        idle();
        AtomicReference<GetCallForwardingAction> loaded = watchSuccess(GetCallForwardingAction.class);
        tap(activity, R.id.call_forwarding_row);
        waitUntil(() -> loaded.get() != null, "the call forwarding loaded");
        // Going back after the load returns to the call settings, whose row then shows the loaded
        // data.
        activity.onBackPressed();
        idle();
        return waitShown(activity, viewId);
    }
}
