/*
 * Follows a voicemail into replying: calling the caller back, texting them, and the Calls tab's
 * unread badge dropping once a voicemail is opened. It reuses InboxShareAndBlockJobTest.open and
 * InboxJobTest's inbox and row helpers. The badge is read out of the bottom navigation bar by
 * reflection.
 */
package com.prinelin.dialer.ui.screen.calls_tab;

import static com.prinelin.dialer.ui.screen.CallsUi.texts;
import static com.prinelin.dialer.ui.screen.CallsUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.CallsUi;
import com.prinelin.dialer.ui.screen.ChatScreen;
import com.prinelin.dialer.ui.screen.settings.JobSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import flow.Flow;
import stubserver.BackendServer;

/** A voicemail's caller called back and texted back from it; opening it marks it read on the Calls tab's badge. */
@RunWith(RobolectricTestRunner.class)
public class VoicemailReplyJobTest {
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

    @Test
    public void voicemailsCallerCalledBackThroughCallOut() throws Exception {
        Activity activity = InboxShareAndBlockJobTest.open(server, "Jordan Lee");
        CallsUi.click(activity, R.id.messages_vm_callback);
        // The callback goes out as an ACTION_CALL to the caller, with the gateway URI extra
        // carrying the number the call is placed through.
        Intent call = CallsUi.waitDialled(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15555550161", call.getDataString());
        assertEquals("+16175550190", Uri.parse(call.getStringExtra("com.android.phone.extra.GATEWAY_URI")).getSchemeSpecificPart());
    }

    @Test
    public void voicemailsCallerTextedBackInTheirThread() throws Exception {
        Activity activity = InboxShareAndBlockJobTest.open(server, "Jordan Lee");
        CallsUi.click(activity, R.id.messages_vm_textback);
        // Text back opens the chat screen rather than an outside app.
        waitFor(() -> Flow.get(activity).getHistory().top() instanceof ChatScreen, "the text thread");
        View chat = CallsUi.waitShown(activity, R.id.et_text_entry).getRootView();
        // The thread counts as the caller's when the caller's name appears anywhere under the root
        // view of the text entry field.
        waitFor(() -> JobSteps.findText(chat, "Jordan Lee") != null, () -> "the thread with Jordan Lee, not " + texts(chat));
    }

    @Test
    public void openingAVoicemailMarksItReadOnTheCallsBadge() throws Exception {
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        RecyclerView list = InboxJobTest.inbox(activity);
        // unread once the inbox is fetched: Jordan Lee's voicemail and the fax
        waitFor(() -> "2".equals(callsBadge(activity)), () -> "the badge 2, not " + callsBadge(activity));
        InboxJobTest.row(list, "Jordan Lee").performClick();
        CallsUi.waitShown(activity, R.id.messages_vm_body);
        // the badge counts the stored unread messages: the stored one turns read once the backend took the change
        waitFor(() -> "1".equals(callsBadge(activity)), () -> "the badge 1, not " + callsBadge(activity));
    }

    /** The count the bottom bar shows on the Calls tab. */
    private static String callsBadge(Activity activity) {
        AHBottomNavigation bar = activity.findViewById(R.id.bottom_navigation);
        // The bar keeps its item views in a private field named views, read here by reflection;
        // the loop stops at the shorter of the item count and that list.
        List<View> items = ReflectionHelpers.getField(bar, "views");
        for (int i = 0; i < bar.getItemsCount() && i < items.size(); i++) {
            // The Calls item is found by its title, so the read doesn't depend on tab position;
            // null when no item has that title.
            if (activity.getString(R.string.nav_calls).equals(bar.getItem(i).getTitle(activity))) {
                // The badge view's id comes from the bottom navigation library's own resources.
                TextView badge = items.get(i).findViewById(com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification);
                return badge.getText().toString();
            }
        }
        return null;
    }
}
