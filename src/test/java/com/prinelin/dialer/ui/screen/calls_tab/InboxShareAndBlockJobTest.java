/*
 * Opens an inbox message and checks the intents the app hands to the system when sharing a
 * voicemail or a fax, and checks blocking a voicemail's caller. open signs in and registers a
 * system chooser activity so chooser intents resolve. openRow then reaches the inbox and taps a
 * row, or one of its buttons. shared waits until the file is downloaded, taps share and pulls the
 * ACTION_SEND intent out of the chooser. Each test starts its own server and calls
 * CallsUi.forgetFileRoots first.
 */
package com.prinelin.dialer.ui.screen.calls_tab;

import static com.prinelin.dialer.ui.screen.CallsUi.texts;
import static com.prinelin.dialer.ui.screen.CallsUi.waitFor;
import static com.prinelin.dialer.ui.screen.CallsUi.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.CallsUi;
import com.prinelin.dialer.ui.screen.callsTab.FaxMessageScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import flow.Flow;
import stubserver.BackendServer;

/** Sharing a voicemail and a fax, and blocking a voicemail's caller, from the inbox. */
@RunWith(RobolectricTestRunner.class)
public class InboxShareAndBlockJobTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        CallsUi.forgetFileRoots();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        CallsUi.reset();
    }

    /** Signed in, Calls tab, "Voicemail & Faxes", the row with this text tapped (or the given button of it). */
    static Activity open(BackendServer server, String rowText) throws Exception {
        // View.NO_ID means tap the row itself rather than a button inside it.
        return open(server, rowText, View.NO_ID);
    }

    private static Activity open(BackendServer server, String rowText, int button) throws Exception {
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        // the device's own share chooser
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // With the chooser activity and its ACTION_CHOOSER filter registered, Robolectric can
        // resolve the chooser intent the app starts when sharing.
        packages.addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(chooser, choose);
        openRow(activity, rowText, button);
        return activity;
    }

    /** From home: Calls tab, "Voicemail & Faxes", the row with this text tapped (or the given button of it). */
    static void openRow(Activity activity, String rowText, int button) throws Exception {
        CallsUi.tab(activity, R.id.Calls);
        ((TabLayout) waitShown(activity, R.id.tabs)).getTabAt(1).select();
        RecyclerView list = CallsUi.waitRows(activity, R.id.inbox_list);
        View[] row = new View[1];
        waitFor(() -> {
            // Lays the list out on every poll so rows are bound; the row is matched by substring
            // of its joined texts, and the last match wins.
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (String.join("|", texts(list.getChildAt(i))).contains(rowText)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        }, () -> "a row with " + rowText + " in " + texts(list));
        (button == View.NO_ID ? row[0] : row[0].findViewById(button)).performClick();
        CallsUi.idle();
    }

    /** Taps the share button once the file is downloaded; the send intent the app hands to the share chooser. */
    private static Intent shared(Activity activity, int shareId) throws InterruptedException {
        View share = waitShown(activity, shareId);
        // Share becomes clickable once the file is downloaded, so its clickability is what the
        // test waits on.
        waitFor(share::isClickable, "the file downloaded");
        share.performClick();
        CallsUi.idle();
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] send = new Intent[1];
        waitFor(() -> {
            Intent started;
            // Drains every started activity each round, keeping the EXTRA_INTENT of the last
            // chooser seen.
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                if (Intent.ACTION_CHOOSER.equals(started.getAction())) send[0] = started.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            return send[0] != null;
        }, () -> "the share chooser; toast " + CallsUi.toastText());
        assertEquals(Intent.ACTION_SEND, send[0].getAction());
        // The file goes out as a content URI, so the send intent must carry the read-permission
        // grant for the receiving app.
        assertTrue((send[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return send[0];
    }

    @Test
    public void voicemailSharedAsItsAudioFile() throws Exception {
        Activity activity = open(server, "Jordan Lee");
        waitShown(activity, R.id.messages_vm_body);
        Intent send = shared(activity, R.id.messages_vm_share);
        assertEquals("audio/*", send.getType());
        Uri audio = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(audio);
        // The stream URI comes from the app's own content provider authority, and its path keeps
        // the audio file's extension.
        assertEquals("com.prinelin.dialer.provider", audio.getAuthority());
        assertTrue(audio.toString(), audio.getPath().endsWith(".mp3"));
    }

    @Test
    public void faxSharedAsItsPdf() throws Exception {
        Activity activity = open(server, "555-0164");
        waitFor(() -> Flow.get(activity).getHistory().top() instanceof FaxMessageScreen, "the fax screen");
        Intent send = shared(activity, R.id.messages_fax_share);
        assertEquals("application/pdf", send.getType());
        Uri pdf = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(pdf);
        assertEquals("com.prinelin.dialer.provider", pdf.getAuthority());
        assertTrue(pdf.toString(), pdf.getPath().endsWith(".pdf"));
    }

    @Test
    public void voicemailCallerBlockedFromItsDetails() throws Exception {
        // the voicemail's details ("i" on its row), "More"
        Activity activity = open(server, "Jordan Lee", R.id.voicemail_info);
        // a finished download starts the playback, whose controls close the "More" panel: the user waits for it
        View play = waitShown(activity, R.id.play_txt);
        waitFor(play::isClickable, "the voicemail downloaded");
        // The More panel, then its block entry; the toast names the caller's number in its
        // formatted form, and the block entry is hidden afterwards.
        CallsUi.click(activity, R.id.message_more);
        CallsUi.click(activity, R.id.block_phone_number);
        String blocked = activity.getString(R.string.toast_added_block_number, "(555) 555-0161");
        waitFor(() -> blocked.equals(CallsUi.toastText()), () -> "\"" + blocked + "\", not " + CallsUi.toastText());
        assertTrue(activity.findViewById(R.id.block_phone_number).getVisibility() != View.VISIBLE);
    }
}
