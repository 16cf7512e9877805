/*
 * Robolectric tests that drive the Calls tab's voicemail and fax inbox against a backend server
 * that each test starts fresh. Each test looks rows up by their visible text and polls adapter
 * counts or view state until the UI catches up. The helpers form the usual path: inbox opens the
 * tab, folder switches the list, row finds a laid-out child, confirm accepts the dialog, and find
 * walks the view tree. Tests that cut the network stop the server partway through and clear the
 * field, so teardown knows it is already stopped.
 */
package com.prinelin.dialer.ui.screen.calls_tab;

import static com.prinelin.dialer.ui.screen.CallsUi.texts;
import static com.prinelin.dialer.ui.screen.CallsUi.waitFor;
import static com.prinelin.dialer.ui.screen.CallsUi.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.prinelin.dialer.service.command.MessageType;
import com.prinelin.dialer.ui.screen.CallsUi;
import com.prinelin.dialer.ui.screen.callsTab.FaxMessageScreen;
import com.prinelin.dialer.ui.view.InboxTypeSelector;
import com.prinelin.dialer.ui.view.VoiceMessageDetails;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import flow.Flow;
import io.techery.janet.ActionState;
import stubserver.BackendServer;

/** The voicemail and fax inbox from the Calls tab: its folders, playing a voicemail, delete and restore, a fax's PDF. */
@RunWith(RobolectricTestRunner.class)
public class InboxJobTest {
    /**
     * Assigned for each test in startServer; null means the test already stopped it.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        // the device's audio decoder: the served voicemail lasts two seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void stopServer() throws Exception {
        // The null check skips the two tests that stopped the server themselves and cleared the
        // field; CallsUi.reset still runs in every case.
        if (server != null) server.stop();
        CallsUi.reset();
    }

    /** Home, Calls tab, "Voicemail & Faxes", rows loaded. */
    static RecyclerView inbox(Activity activity) throws InterruptedException {
        // Index 1 of the tab layout is the inbox tab; CallsUi.waitRows then waits on the inbox
        // list before returning it.
        CallsUi.tab(activity, R.id.Calls);
        TabLayout tabs = (TabLayout) waitShown(activity, R.id.tabs);
        tabs.getTabAt(1).select();
        return CallsUi.waitRows(activity, R.id.inbox_list);
    }

    private static void folder(Activity activity, MessageType type) {
        InboxTypeSelector selector = find(activity.getWindow().getDecorView(), InboxTypeSelector.class);
        // The selector position is taken from the MessageType ordinal, so the enum's order must
        // match the selector's entries; idle then runs the pending reload.
        selector.setSelection(type.ordinal());
        CallsUi.idle();
    }

    private static void confirm() {
        // Idles first so the confirmation dialog has been shown; the latest dialog must be an
        // AlertDialog, or the cast fails.
        CallsUi.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CallsUi.idle();
    }

    static View row(RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> {
            // Lays the list out on every poll so rows bound since the last poll exist as child
            // views to search.
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Joins each row's texts with "|" and matches by substring; if several rows match,
                // the last one wins, and once set the result is kept.
                if (String.join("|", texts(list.getChildAt(i))).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        }, () -> "a row with " + text + " in " + texts(list));
        return found[0];
    }

    @Test
    public void inboxListsVoicemailsAndFaxesByFolder() throws Exception {
        Activity activity = CallsUi.home(server);
        RecyclerView list = inbox(activity);
        // the account's inbox of backend.json: a voicemail and a fax (the Sales voicemail is in the saved folder)
        waitFor(() -> list.getAdapter().getItemCount() == 2, () -> "two messages, not " + texts(list));

        folder(activity, MessageType.VOICEMAIL);
        waitFor(() -> list.getAdapter().getItemCount() == 1, () -> "the voicemail, not " + texts(list));
        folder(activity, MessageType.FAXES);
        waitFor(() -> list.getAdapter().getItemCount() == 1, () -> "one fax, not " + texts(list));
        // The deleted folder starts empty; its placeholder title is read from R.id.title.
        folder(activity, MessageType.DELETED);
        waitFor(() -> list.getAdapter().getItemCount() == 0, () -> "nothing deleted, not " + texts(list));
        assertEquals(activity.getString(R.string.no_deleted_title),
                ((TextView) waitShown(activity, R.id.title)).getText().toString());
    }

    @Test
    public void playVoicemailShowsItsTranscriptionAndMarksItRead() throws Exception {
        // Permissions are granted before the app starts, as in every test that plays or opens a
        // file.
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        RecyclerView list = inbox(activity);
        View unread = row(list, "Jordan Lee");
        // A visible dot marks the row as unread.
        assertTrue(unread.findViewById(R.id.dot_icon).getVisibility() == View.VISIBLE);

        unread.performClick();
        TextView body = (TextView) waitShown(activity, R.id.messages_vm_body);
        assertEquals("Hi, this is Jordan, please call me back about the order.", body.getText().toString());
        // downloaded and playing: the player knows the length
        TextView length = (TextView) waitShown(activity, R.id.voicemessage_length);
        // Polled because the length only appears once the player has prepared the file; 2000 ms
        // from the provider formats as 00:02.
        waitFor(() -> length.getText().toString().contains("00:02"), () -> "the length, not " + length.getText());
        assertTrue(activity.findViewById(R.id.play_image).isClickable());
        // read now: the row's unread dot is gone
        waitFor(() -> unread.findViewById(R.id.dot_icon).getVisibility() != View.VISIBLE, "the message read");
    }

    @Test
    public void voicemailDetailsFollowTheFavoriteStateOnceHoweverOftenRedrawn() throws Exception {
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        inbox(activity);
        // the voicemail's details ("i" on its row), redrawn as the download and the stored message come in
        InboxShareAndBlockJobTest.openRow(activity, "Jordan Lee", R.id.voicemail_info);
        View play = waitShown(activity, R.id.play_txt);
        waitFor(play::isClickable, "the voicemail downloaded");
        CallsUi.idle();
        VoiceMessageDetails details = find(activity.getWindow().getDecorView(), VoiceMessageDetails.class);
        // Reaches the presenter's private subject by reflection; these field names must match the
        // presenter's code.
        Object favorite = ReflectionHelpers.getField(ReflectionHelpers.getField(details, "presenter"), "isContactFavoriteSubject");
        // Exactly one subscriber shows that the repeated redraws did not subscribe again.
        assertEquals(1, (int) ReflectionHelpers.callInstanceMethod(favorite, "subscriberCount"));
    }

    @Test
    public void voicemailThatCannotBeDownloadedCannotBePlayed() throws Exception {
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        RecyclerView list = inbox(activity);
        View voicemail = row(list, "Jordan Lee");
        // Stopped before the click so the voicemail download cannot reach the server.
        server.stop(); // the file host is unreachable
        server = null;
        AtomicBoolean failed = new AtomicBoolean();
        ((GHMApplication) activity.getApplication()).getComponent().janet().createPipe(LoadMediaCommand.class).observe()
                .subscribe(state -> failed.compareAndSet(false, state.status == ActionState.Status.FAIL), error -> { });

        voicemail.performClick();
        waitShown(activity, R.id.messages_vm_body);
        waitFor(failed::get, "the download failed");
        CallsUi.idle();
        // With no file, neither play nor share can be used.
        assertFalse(activity.findViewById(R.id.play_image).isClickable());
        assertFalse(activity.findViewById(R.id.messages_vm_share).isClickable());
    }

    @Test
    public void deleteVoicemailThenRestoreItFromDeleted() throws Exception {
        Activity activity = CallsUi.home(server);
        RecyclerView list = inbox(activity);
        waitFor(() -> list.getAdapter().getItemCount() == 2, "two messages");

        // In the inbox the row's delete button moves the message to the deleted folder.
        row(list, "Jordan Lee").findViewById(R.id.swipe_delete).performClick();
        confirm();
        waitFor(() -> list.getAdapter().getItemCount() == 1, () -> "the fax left, not " + texts(list));

        folder(activity, MessageType.DELETED);
        waitFor(() -> list.getAdapter().getItemCount() == 1, () -> "the deleted voicemail, not " + texts(list));
        // In the deleted folder the same button restores it, which empties that folder and brings
        // the inbox back to two messages.
        row(list, "Jordan Lee").findViewById(R.id.swipe_delete).performClick();
        confirm();
        waitFor(() -> list.getAdapter().getItemCount() == 0, () -> "restored, not " + texts(list));
        folder(activity, MessageType.INBOX);
        waitFor(() -> list.getAdapter().getItemCount() == 2, () -> "both again, not " + texts(list));
    }

    @Test
    public void faxThatCannotBeMovedToDeletedStaysOpenWithAnError() throws Exception {
        Activity activity = CallsUi.home(server);
        // The fax row is found by the sender number shown on it.
        row(inbox(activity), "555-0164").performClick();
        waitFor(() -> Flow.get(activity).getHistory().top() instanceof FaxMessageScreen, "the fax screen");
        View fax = waitShown(activity, R.id.messages_fax_view);
        // the network is lost before the delete
        server.stop();
        server = null;
        // The delete comes from the fax screen's menu, after the server is gone.
        com.prinelin.dialer.ui.screen.settings.JobSteps.menu(fax, R.id.action_delete);
        confirm();
        // The error shows as a toast while the fax screen stays on top of the Flow history.
        waitFor(() -> activity.getString(R.string.something_went_wrong).equals(CallsUi.toastText()),
                () -> "the error toast, not " + CallsUi.toastText());
        assertTrue(Flow.get(activity).getHistory().top() instanceof FaxMessageScreen);
    }

    @Test
    public void faxOpensItsPdfInAViewer() throws Exception {
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        RecyclerView list = inbox(activity);
        // the device's own "open with" chooser
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(chooser, choose);

        row(list, "555-0164").performClick();
        waitFor(() -> Flow.get(activity).getHistory().top() instanceof FaxMessageScreen, "the fax screen");

        Intent[] view = new Intent[1];
        waitFor(() -> {
            View button = activity.findViewById(R.id.messages_fax_view);
            // Clicks on each poll in which the button is shown; each poll takes one started
            // activity, and only a chooser's wrapped EXTRA_INTENT counts.
            if (button != null && button.isShown()) button.performClick();
            CallsUi.idle();
            Intent started = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
            if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) view[0] = started.getParcelableExtra(Intent.EXTRA_INTENT);
            return view[0] != null;
        }, () -> "the PDF handed to a viewer; share " + activity.findViewById(R.id.messages_fax_share).isClickable() + ", toast " + CallsUi.toastText());
        // The wrapped intent must view the file as application/pdf.
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
    }

    /**
     * Depth-first, pre-order search that checks the root first and returns the first view of the
     * given class, or null when no view in the tree matches.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
