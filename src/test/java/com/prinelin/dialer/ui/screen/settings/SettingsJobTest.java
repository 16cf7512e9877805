/*
 * Robolectric tests that drive the settings screens end to end against a stub backend started
 * fresh for each test. Each test opens the home screen on a tab, walks the UI with the shared
 * JobSteps helpers, and checks either what a screen shows or that a backend action reported
 * success. The private helpers at the end build the repeated navigation paths, such as reaching
 * the greeting or call forwarding screen of the user's own extension. The app keeps process-wide
 * state, so teardown replaces the shared-data singleton, and any test that changes the default
 * time zone restores it.
 */
package com.prinelin.dialer.ui.screen.settings;

import static com.prinelin.dialer.ui.screen.settings.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.R;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.api.SetDefaultCustomGreeting;
import com.prinelin.dialer.service.api.UpdateUserContactSettingsAction;
import com.prinelin.dialer.service.api.UploadGreetingAction;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.BackendServer;

/** The settings screens, reached from home's settings tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    /**
     * Started before and stopped after every test, so no test sees fixture changes made by
     * another.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // Replaces the process-wide shared-data singleton, since static state outlives a single
        // test when tests share the JVM, and values it cached would leak into the next test.
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
    }

    @Test
    public void settingsHomeShowsTheUserAndItsSearchOpensTheHit() throws Exception {
        // homeTab opens the home screen with the given tab selected and returns the activity that
        // every later view lookup in the test goes through.
        Activity activity = homeTab(server, R.id.Settings);
        // waitShown is needed because the user's details arrive from the stub backend
        // asynchronously, after the tab first draws.
        assertEquals("Alex Admin", ((TextView) waitShown(activity, R.id.tv_name)).getText().toString());
        assertEquals("admin@company.example", ((TextView) activity.findViewById(R.id.tv_email)).getText().toString());

        // Typing a fragment of a setting's title into the search anchored at the user row; the
        // fixture's settings give exactly one match for it.
        search(activity.findViewById(R.id.rl_user_info), "disturb");
        RecyclerView hits = (RecyclerView) waitShown(activity, R.id.search_list);
        waitUntil(() -> hits.getChildCount() == 1, "one search hit");
        assertEquals(hits.getWidth(), hits.getChildAt(0).getWidth()); // the hit spans the list, all of it tappable
        tap(activity, hits.getChildAt(0));
        waitShown(activity, R.id.do_not_disturb_switch);
    }

    @Test
    public void callForwardingAddsADestination() throws Exception {
        Activity activity = openCallForwardingOfMyExtension();
        RecyclerView destinations = (RecyclerView) waitShown(activity, R.id.recycler_view);
        // The extension starts with one destination, so after saving, the list must reach exactly
        // two for the add to count.
        waitUntil(() -> destinations.getChildCount() == 1, "the extension's one destination");

        tap(activity, R.id.add_destination);
        type(activity, R.id.phone_input, "6175550188");
        type(activity, R.id.ring_duration_input, "20");
        tap(activity, R.id.save);

        // Looked up again after the save rather than reusing destinations, since the list shown on
        // return may not be the same view object.
        RecyclerView list = (RecyclerView) waitShown(activity, R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 2, "the new destination listed");
    }

    @Test
    public void invalidForwardingNumberIsQuestionedAndNotSaved() throws Exception {
        Activity activity = openCallForwardingOfMyExtension();
        tap(activity, R.id.add_destination);
        // Two digits cannot form a phone number, so Save raises a question in an alert instead of
        // saving.
        type(activity, R.id.phone_input, "12");
        type(activity, R.id.ring_duration_input, "20");
        tap(activity, R.id.save);

        AlertDialog alert = waitDialog();
        // The negative answer rejects the number. The input is cleared and the editor stays open
        // with Save still shown, which proves nothing was added.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("", ((TextView) activity.findViewById(R.id.phone_input)).getText().toString());
        assertTrue(activity.findViewById(R.id.save).isShown());
        assertFalse(alert.isShowing());
    }

    @Test
    public void doNotDisturbTurnsEveryDestinationOff() throws Exception {
        // the destinations as call forwarding loaded them earlier
        Activity activity = openCallForwardingOfMyExtension();
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() == 1, "the destination");
        // Two back presses unwind call forwarding and call settings to the screen holding the
        // switch. idle() then runs the pending transitions before the lookup.
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        CompoundButton dnd = (CompoundButton) waitShown(activity, R.id.do_not_disturb_switch);
        assertFalse(dnd.isChecked());
        // Registered before the tap so a fast save cannot complete unobserved. The reference stays
        // null until the action succeeds.
        AtomicReference<SaveCallDestinationAction> saved = watchSuccess(SaveCallDestinationAction.class);
        tap(activity, dnd);
        waitUntil(() -> saved.get() != null, "the destinations saved");

        // after the save, call forwarding shows the extension's destination turned off
        openCallForwardingOf(activity, "Alex Admin");
        RecyclerView list = (RecyclerView) waitShown(activity, R.id.recycler_view);
        // Both must hold on the same pass: a single row, and that row's checkbox unchecked.
        waitUntil(() -> list.getChildCount() == 1
                && !((CompoundButton) list.getChildAt(0).findViewById(R.id.checkbox)).isChecked(), "the destination shown off");
    }

    @Test
    public void voicemailGreetingBackToTheDefault() throws Exception {
        Activity activity = openGreetingOfMyExtension();
        waitShown(activity, R.id.iv_custom_checkbox);
        // Moves the selection from the custom greeting, whose checkbox was just shown, to the
        // default one. The save itself comes from the row's options menu.
        tap(activity, R.id.rl_default_vm_row);
        assertTrue(activity.findViewById(R.id.iv_default_checkbox).isShown());
        AtomicReference<SetDefaultCustomGreeting> saved = watchSuccess(SetDefaultCustomGreeting.class);
        menu(activity.findViewById(R.id.rl_default_vm_row), R.id.action_save);

        // saved, the app returns to the settings
        waitUntil(() -> saved.get() != null, "the default greeting set");
        waitShown(activity, R.id.rl_user_info);
    }

    @Test
    public void anInvalidCellNumberIsRefused() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_user_info);
        tap(activity, R.id.cl_my_phone);
        // The same too-short number as in the forwarding test, but here it is rejected inline by
        // an error label, and the form stays open.
        type(activity, R.id.et_phone_number, "12");
        tap(activity, R.id.btn_save);

        waitShown(activity, R.id.tv_phone_error);
        assertTrue(activity.findViewById(R.id.btn_save).isShown());
    }

    @Test
    public void defaultCallerIdNumberChosen() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_user_info);
        tap(activity, R.id.cl_phone);
        RecyclerView numbers = (RecyclerView) waitShown(activity, R.id.recycler_view);
        // The account has three numbers. The third row is the toll-free one, so after the tap the
        // user page's caller ID must show its 888 prefix.
        waitUntil(() -> numbers.getChildCount() == 3, "the account's three numbers");
        tap(activity, numbers.getChildAt(2));

        TextView phone = (TextView) waitShown(activity, R.id.tv_phone);
        waitUntil(() -> phone.getText().toString().contains("888"), "the toll-free number as caller ID");
    }

    @Test
    public void myExtensionChosen() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_user_info);
        tap(activity, R.id.cl_extension);
        // tapText taps the visible view whose text is the given label, here the extension to
        // adopt.
        tapText(activity, "Sales");

        TextView extension = (TextView) waitShown(activity, R.id.tv_extension);
        waitUntil(() -> extension.getText().toString().contains("Sales"), "the Sales extension as mine");
    }

    @Test
    public void newContactsSavedToTheBusinessContactsByDefault() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_settings_contacts_v2);
        TextView location = (TextView) waitShown(activity, R.id.contact_settings_default_store_location_subtext);
        // Starting from the local location means the single tap below must flip the subtext to
        // business for the test to pass.
        assertEquals(activity.getString(R.string.contacts_store_location_local), location.getText().toString());
        tap(activity, R.id.cl_gh_contact_default_store_location);
        // Registered after the chooser opens but before the tap, because tapping the option is
        // what triggers the save.
        AtomicReference<UpdateUserContactSettingsAction> saved = watchSuccess(UpdateUserContactSettingsAction.class);
        tap(activity, R.id.contacts_store_location_container);
        waitUntil(() -> saved.get() != null, "the contact settings saved");

        // Back on contact settings, the subtext must now reflect the choice that was saved.
        activity.onBackPressed();
        idle();
        TextView shown = (TextView) waitShown(activity, R.id.contact_settings_default_store_location_subtext);
        assertEquals(activity.getString(R.string.contacts_store_location_business), shown.getText().toString());
    }

    @Test
    public void voicemailGreetingRecordedAndUploaded() throws Exception {
        Activity activity = recordAGreetingOfMyExtension();
        AtomicReference<UploadGreetingAction> uploaded = watchSuccess(UploadGreetingAction.class);
        // A custom greeting was just recorded and is selected, so saving uploads it instead of
        // switching to the default.
        menu(activity.findViewById(R.id.rl_custom_vm_row), R.id.action_save);
        waitUntil(() -> uploaded.get() != null, "the recording uploaded");
        waitShown(activity, R.id.rl_user_info);
    }

    @Test
    public void aRecordedGreetingIsPlayedBackToItsEnd() throws Exception {
        Activity activity = recordAGreetingOfMyExtension();

        // the host's player takes the recording as a 3 s clip
        TextView play = (TextView) waitShown(activity, R.id.voicemail_play);
        tap(activity, play);
        assertEquals(activity.getString(R.string.stop), play.getText().toString());
        // The seek bar's maximum is the clip length in milliseconds: the 3 000 reported by the
        // media info provider set in openGreetingOfMyExtension.
        assertEquals(3_000, ((android.widget.SeekBar) activity.findViewById(R.id.seekbar_voicemail)).getMax());

        // Advancing the main looper's clock 100 ms past the 3 000 ms clip lets the simulated
        // player complete. Completion turns the button label back from stop to play.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3_100));
        assertEquals(activity.getString(R.string.play), play.getText().toString());
    }

    @Test
    public void aRecordedGreetingShowsItsLengthOnADeviceInAHalfHourZone() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // A zone whose offset is not a whole hour shifts any length formatted as a time of day by
        // 30 minutes. A 3 000 ms clip must still read 00:03.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata")); // UTC+05:30
        try {
            Activity activity = recordAGreetingOfMyExtension();
            // the host's player takes the recording as a 3 s clip
            assertEquals("00:03", ((TextView) waitShown(activity, R.id.voicemail_length)).getText().toString());
        } finally {
            // The default zone is JVM-wide, so it is restored even when the assertion fails,
            // keeping later tests in the original zone.
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void myCellNumberChangedAfterConfirming() throws Exception {
        // the device has its FCM token, as a phone would: PubNub's answer to the new number needs it
        com.prinelin.dialer.FcmHost.issueToken(ApplicationProvider.getApplicationContext(), "fcm-token-settings");
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_user_info);
        tap(activity, R.id.cl_my_phone);
        type(activity, R.id.et_phone_number, "6175550177");
        tap(activity, R.id.btn_save);
        // Registered between Save and the answer, because the save only starts once the positive
        // button confirms the new number.
        AtomicReference<SaveUserDetailsAction> saved = watchSuccess(SaveUserDetailsAction.class);
        answer(AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> saved.get() != null, "the cell number saved");

        // the screen closes itself once PubNub has answered
        TextView myPhone = (TextView) waitShown(activity, R.id.tv_my_phone);
        // The number is shown formatted, so the check matches the last digits with their dash
        // rather than the raw input 6175550177.
        waitUntil(() -> myPhone.getText().toString().contains("555-0177"), "the new cell number shown");
    }


    @Test
    public void missedCallNotificationsTurnedOffForAnExtension() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_sync_settings);
        // Reads the starting state so the test holds whichever way the fixture begins. The row is
        // found again for the tap because the list redraws its rows.
        boolean before = missedCallsOf(syncRow(activity, "Alex Admin")).isChecked();
        tap(activity, missedCallsOf(syncRow(activity, "Alex Admin")));
        saveSyncSettings(activity);

        // saved, the app returns to the settings; opened again, the settings show what was saved
        tap(activity, R.id.rl_sync_settings);
        // Reopening reloads the screen, so the flipped value must come from what was saved, not
        // from the previous screen.
        assertEquals(!before, missedCallsOf(syncRow(activity, "Alex Admin")).isChecked());
    }

    @Test
    public void anExtensionHiddenFromTheAppLeavesTheInbox() throws Exception {
        Activity activity = homeTab(server, R.id.Calls);
        RecyclerView inbox = voicemailAndFaxes(activity);
        // Two items exist while the extension is shown, so dropping to zero after hiding it shows
        // the inbox honours the show-in-app setting.
        waitUntil(() -> inbox.getAdapter().getItemCount() == 2, "the extension's voicemail and fax");

        tap(activity, R.id.Settings);
        tap(activity, R.id.rl_sync_settings);
        CompoundButton shown = syncRow(activity, "Alex Admin").findViewById(R.id.cb_show_in_app);
        assertTrue(shown.isChecked());
        tap(activity, shown);
        saveSyncSettings(activity);

        tap(activity, R.id.Calls);
        RecyclerView list = voicemailAndFaxes(activity);
        waitUntil(() -> list.getAdapter().getItemCount() == 0, "the hidden extension's messages gone");
        // the Calls tab (one for the process, HomeScreen.Tab) left on its history, as the next test expects it
        ((com.google.android.material.tabs.TabLayout) waitShown(activity, R.id.tabs)).getTabAt(0).select();
        idle();
    }

    /** The Calls tab's voicemail and fax inbox. */
    private static RecyclerView voicemailAndFaxes(Activity activity) throws InterruptedException {
        ((com.google.android.material.tabs.TabLayout) waitShown(activity, R.id.tabs)).getTabAt(1).select();
        // Lets the tab switch and page change settle before the inbox list is looked up.
        idle();
        return (RecyclerView) waitShown(activity, R.id.inbox_list);
    }

    private static CompoundButton missedCallsOf(View row) {
        return row.findViewById(R.id.cb_missed_calls);
    }

    /** Saves the notifications and sync settings once the screen has taken the change (Save enabled), as a user would. */
    private static void saveSyncSettings(Activity activity) throws InterruptedException {
        View save = waitShown(activity, R.id.action_save_form);
        // A tap while Save is still disabled would do nothing, leaving the caller waiting on a
        // save that never starts.
        waitUntil(save::isEnabled, "Save enabled");
        tap(activity, save);
    }

    /** The row of the notifications and sync list whose title names the extension (the list redraws its rows on each change). */
    private static View syncRow(Activity activity, String extensionName) throws InterruptedException {
        RecyclerView rows = (RecyclerView) waitShown(activity, R.id.recycler_view);
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the found row out.
        View[] row = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView title = rows.getChildAt(i).findViewById(R.id.title);
                if (title != null && title.getText().toString().contains(extensionName)) {
                    row[0] = rows.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, "the row of " + extensionName);
        // Set by the predicate on its last, successful pass.
        return row[0];
    }


    /** The greeting screen of the user's own extension, a new greeting recorded on it. */
    private Activity recordAGreetingOfMyExtension() throws Exception {
        // Granting the microphone permission beforehand keeps a permission prompt from
        // interrupting the recording.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity activity = openGreetingOfMyExtension();
        waitShown(activity, R.id.iv_custom_checkbox);
        tap(activity, R.id.voicemail_recording_toggle);
        // the host's microphone gives silence; the recording runs until some of it is written
        File recording = new File(activity.getCacheDir(), "33333333-3333-4333-8333-000000000001temp_sbl_voicemail.wav");
        waitUntil(() -> recording.length() > 4096, "some recording");
        // A second tap on the same toggle stops the recording, leaving it selected as the custom
        // greeting.
        tap(activity, R.id.voicemail_recording_toggle);
        return activity;
    }

    /** Settings, call settings, voicemail greeting, the user's own extension; the host plays any audio file. */
    private Activity openGreetingOfMyExtension() throws Exception {
        // Every source the simulated player opens reports a 3 000 ms duration and no preparation
        // delay. The playback and length tests depend on both values.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_000, 0));
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_call_settings);
        tap(activity, R.id.voicemail_greeting_row);
        tapText(activity, "Alex Admin");
        return activity;
    }

    /**
     * Settings, then call settings, then call forwarding of the user's own extension, returning
     * the same activity for further lookups.
     */
    private Activity openCallForwardingOfMyExtension() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_call_settings);
        openCallForwardingOf(activity, "Alex Admin");
        return activity;
    }
}
