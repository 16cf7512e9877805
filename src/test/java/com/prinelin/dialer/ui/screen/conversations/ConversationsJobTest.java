/*
 * Robolectric tests of the unified conversations tab, run through the full app start against a
 * backend with the unified-view flag on. signIn in @Before starts the server, sets the flag,
 * grants contacts permissions and signs in; each test then calls home, which launches the app and
 * waits for a chosen view before doing anything else. Rows are found by their text through the
 * TextsUi helpers, and timeline reads what the open conversation lists. Teardown closes the
 * activity, stops the server, replaces the SharedData singleton and forgets the database, so no
 * state carries over to the next test.
 */
package com.prinelin.dialer.ui.screen.conversations;

import static com.prinelin.dialer.ui.screen.texts.TextsUi.answerDialog;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.await;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.awaitRow;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.row;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.shown;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.screen.CallsUi;
import com.prinelin.dialer.ui.adapter.conversations.ConversationListDetailsAdapter;
import com.prinelin.dialer.ui.adapter.conversations.ConversationsAdapter;
import com.prinelin.dialer.ui.util.recyclerview.SectionRecyclerViewAdapter;
import com.prinelin.dialer.ui.screen.texts.TextsUi;

import com.common.unified_conversations.UnifiedConversationsData;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.ui.screen.settings.JobSteps;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/** The unified conversations tab (its flag on), signed in, against the stand-in backend; with the next page of conversations, and the beta switch both ways. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsJobTest {
    private BackendServer server;
    private UserDataHelper user;
    /**
     * Set by home; every helper that reads views depends on home having run first.
     */
    private Activity activity;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        // Must be set before the app launches for the unified tab to appear.
        server.setFlag("unified-view-mvp", true);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // The returned user helper lets a test change stored flags before launch.
        user = AppStart.signIn(server);
    }

    @After
    public void stopServer() throws Exception {
        TextsUi.close(activity);
        server.stop();
        // A new SharedData instance replaces the shared one so the next test does not see this
        // test's data.
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
        com.prinelin.dialer.ui.screen.texts.TextsUi.forgetDatabase();
    }

    /** The app starts (after what the test set up) until its home shows the view. */
    private void home(int view) throws Exception {
        // Waits up to 20 seconds for the bottom navigation before checking the requested view.
        activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        shown(activity, view);
    }

    private View listed(String text) {
        // Returns null when no row carries the text; the tests use null to mean absent.
        return row((ViewGroup) activity.findViewById(R.id.texts_list), text);
    }

    @Test
    public void conversationArchivedShowsInTheArchivedListAndComesBackUnarchived() throws Exception {
        // Waiting for the archived button means the conversations list is on screen.
        home(R.id.button_archived);
        awaitRow(activity, R.id.texts_list, "Photo received");
        tap(awaitRow(activity, R.id.texts_list, "Yes, 9 to 1.").findViewById(R.id.swipe_archive));
        // The archive swipe takes the conversation off the active list once the backend answers.
        await("the archived conversation off the active list", 20_000, () -> listed("Yes, 9 to 1.") == null);

        tap(activity.findViewById(R.id.button_archived));
        View archived = awaitRow(activity, R.id.texts_list, "Yes, 9 to 1.");
        assertEquals(null, listed("Photo received"));
        tap(archived.findViewById(R.id.swipe_archive)); // now "Restore"
        await("the unarchived conversation off the archived list", 20_000, () -> listed("Yes, 9 to 1.") == null);

        // section_back leaves the archived list for the active one.
        tap(activity.findViewById(R.id.section_back));
        awaitRow(activity, R.id.texts_list, "Yes, 9 to 1.");
    }

    @Test
    public void timelineOpensAndSendsAText() throws Exception {
        home(R.id.button_archived);
        tap(awaitRow(activity, R.id.texts_list, "Yes, 9 to 1."));
        awaitRow(activity, R.id.chat_list, "Is the shop open on Saturday?");
        // Waits for the real-time connection before sending, so that the text's own event can
        // arrive.
        TextsUi.awaitRealTime();

        ((EditText) activity.findViewById(R.id.et_text_entry)).setText("See you then");
        tap(activity.findViewById(R.id.tv_send));
        // Succeeds once at least one timeline item has exactly the sent body.
        await("the text on the timeline", 20_000, () -> sent() > 0);
        // the backend has it: back on the list it is the conversation's newest
        activity.onBackPressed();
        tap(awaitRow(activity, R.id.texts_list, "See you then"));
        // opened again: the customer's answer comes in real time after the text's own event would have; the text shows once
        server.receiveText("+15555550100", "+15555550170", "Great, thanks!");
        awaitRow(activity, R.id.chat_list, "Great, thanks!");
        // Still exactly one after the real-time answer, so the text is not added a second time.
        assertEquals(1, sent());
    }

    private long sent() {
        // Counts timeline items whose body equals the sent text exactly.
        return timeline().stream().filter(item -> "See you then".equals(item.getBody())).count();
    }

    @Test
    public void searchTypedWithACapitalFindsTheConversation() throws Exception {
        home(R.id.button_archived);
        awaitRow(activity, R.id.texts_list, "Photo received");
        androidx.appcompat.widget.CustomToolbar toolbar = activity.findViewById(R.id.toolbar);
        // Sets the query without submitting it; the capital letter checks that the search still
        // matches.
        toolbar.getSearchView().setQuery("Yes", false);
        await("the conversation found, alone", 20_000, () -> listed("Yes, 9 to 1.") != null && listed("Photo received") == null);
    }

    @Test
    public void conversationMarkedReadThenDeleted() throws Exception {
        home(R.id.button_archived);
        View unread = awaitRow(activity, R.id.texts_list, "Photo received");
        // The row's width must equal the list's width.
        assertEquals(activity.findViewById(R.id.texts_list).getWidth(), unread.getWidth()); // the row spans the list
        // The indicator is visible while the conversation is unread.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.is_read_indicator).getVisibility());

        tap(unread.findViewById(R.id.swipe_as_read));
        await("the conversation read", 20_000,
                () -> listed("Photo received").findViewById(R.id.is_read_indicator).getVisibility() != View.VISIBLE);

        // Looked up again because the list may have rebound the row after it was marked read.
        tap(listed("Photo received").findViewById(R.id.swipe_delete));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        await("the deleted conversation off the list", 20_000, () -> listed("Photo received") == null);
        assertFalse(listed("Yes, 9 to 1.") == null);
    }

    @Test
    public void betaSwitchTurnedOffBringsBackTheMessagesTab() throws Exception {
        home(R.id.button_archived);
        awaitRow(activity, R.id.texts_list, "Photo received");
        tap(activity.findViewById(R.id.Settings));
        tap(shown(activity, R.id.rl_beta_features_settings));
        CompoundButton unified = (CompoundButton) shown(activity, R.id.unified_conversations_view_switch);
        assertTrue(unified.isChecked());

        tap(unified);
        activity.onBackPressed();
        shown(activity, R.id.Messages);
        // Passes when the Conversations view is either absent or not shown.
        assertFalse(activity.findViewById(R.id.Conversations) != null && activity.findViewById(R.id.Conversations).isShown());
    }

    /** What the open timeline lists, oldest first. */
    @SuppressWarnings("unchecked")
    private List<UnifiedConversationsData> timeline() {
        RecyclerView list = activity.findViewById(R.id.chat_list);
        // The chat list's adapter wraps the items in a SectionRecyclerViewAdapter; the cast is
        // unchecked, and the items are copied in adapter order.
        ConversationListDetailsAdapter items = ((SectionRecyclerViewAdapter<ConversationListDetailsAdapter, ?>) list.getAdapter()).getAdapter();
        List<UnifiedConversationsData> all = new ArrayList<>();
        for (int i = 0; i < items.getItemCount(); i++) all.add(items.getItem(i));
        return all;
    }

    private boolean timelineHas(String type) {
        // Matches the item type exactly, such as "SMS" or "Call".
        return timeline().stream().anyMatch(item -> type.equals(item.getItemType()));
    }

    @Test
    public void timelineFilteredToCallsAndBack() throws Exception {
        home(R.id.button_archived);
        awaitRow(activity, R.id.texts_list, "Photo received");
        TextsUi.awaitRealTime();
        // A new incoming text makes this conversation easy to find by its newest message.
        server.receiveText("+15555550100", "+15555550161", "About my order");
        tap(awaitRow(activity, R.id.texts_list, "About my order"));
        shown(activity, R.id.chat_list);
        await("the texts and calls of the timeline", 20_000, () -> timelineHas("SMS") && timelineHas("Call"));

        // The menu id is spelled action_filer in the resources.
        JobSteps.menu(activity.findViewById(R.id.chat_list), R.id.action_filer);
        tap(shown(activity, R.id.calls_checkbox));
        tap(activity.findViewById(R.id.btn_apply_filters));
        shown(activity, R.id.chat_list);
        // The emptiness check is needed because allMatch is true on an empty list, which would
        // pass before any calls load.
        await("the calls alone", 20_000, () -> !timeline().isEmpty() && timeline().stream().allMatch(item -> "Call".equals(item.getItemType())));

        // Once filtered, the menu offers the filtered results, where the filters are reset.
        JobSteps.menu(activity.findViewById(R.id.chat_list), R.id.action_filtered_results);
        tap(shown(activity, R.id.btn_reset_filters));
        shown(activity, R.id.chat_list);
        await("the whole timeline again", 20_000, () -> timelineHas("SMS") && timelineHas("Call"));
    }

    @Test
    public void audioOfAFormatTheAppDoesNotPlayOpensInAnAudioApp() throws Exception {
        // a voice note the built-in player takes no part in: its name has no audio extension the app knows
        server.receiveMedia("+15555550100", "+15555550172", "Voice note", "audio/amr", "shop-tour");
        CallsUi.forgetFileRoots(); // the provider's roots of an earlier test's data dirs
        // Installs an app that can take the view intent, so it has somewhere to start.
        TextsUi.installAudioApp();
        home(R.id.button_archived);
        tap(awaitRow(activity, R.id.texts_list, "555-0172"));

        View row = awaitRow(activity, R.id.chat_list, "Voice note");
        tap(((ViewGroup) row.findViewById(R.id.attached_media_container)).getChildAt(0));
        // await returns the first started activity that is not null.
        Intent opened = await("the audio app", 20_000, () -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // a device lets no file: URI leave the app: the audio app reads the file through the app's provider
        assertTrue(opened.getDataString(), opened.getDataString().startsWith("content://com.prinelin.dialer.provider/"));
        // The read-permission grant must be set so the audio app can open the content URI.
        assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void timelineItemDeleted() throws Exception {
        home(R.id.button_archived);
        tap(awaitRow(activity, R.id.texts_list, "Yes, 9 to 1."));
        // A long press selects the item before it is deleted.
        awaitRow(activity, R.id.chat_list, "Is the shop open on Saturday?").performLongClick();
        tap(shown(activity, R.id.delete));
        JobSteps.menu(activity.findViewById(R.id.chat_list), R.id.action_delete);
        String asked = TextsUi.dialogText();
        // The confirmation dialog's text must contain the delete-item title.
        assertTrue(asked, asked.contains(activity.getString(R.string.delete_item_title)));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        await("the item off the timeline", 20_000,
                () -> timeline().stream().noneMatch(item -> "Is the shop open on Saturday?".equals(item.getBody())));
        // The other item in the conversation stays.
        assertTrue(timeline().stream().anyMatch(item -> "Yes, 9 to 1.".equals(item.getBody())));

        // opened again, the timeline as the backend now has it
        activity.onBackPressed();
        tap(awaitRow(activity, R.id.texts_list, "Yes, 9 to 1."));
        awaitRow(activity, R.id.chat_list, "Yes, 9 to 1.");
        assertTrue(timeline().stream().noneMatch(item -> "Is the shop open on Saturday?".equals(item.getBody())));
    }

    @Test
    public void numberBlockedAndContactAddedFromAConversation() throws Exception {
        home(R.id.button_archived);
        View row = awaitRow(activity, R.id.texts_list, "Photo received");
        // Records the latest successful fetch of the blocked-number list, which the wait below
        // reads.
        AtomicReference<GetBlockNumberListAction> fetched = JobSteps.watchSuccess(GetBlockNumberListAction.class);
        tap(row.findViewById(R.id.swipe_more));
        JobSteps.tapTextInDialog(activity.getString(R.string.block_number));
        // Waits until a fetched list includes this conversation's number.
        await("the blocked list with the number", 20_000, () -> fetched.get() != null
                && fetched.get().getResult().stream().anyMatch(number -> number.phoneNumber.equals("+15555550171")));
        // Lets the list settle before the row is looked up again.
        TextsUi.idle();

        tap(listed("Photo received").findViewById(R.id.swipe_more));
        View more = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Once the number is blocked, the same dialog offers unblock instead of block.
        assertFalse(JobSteps.findText(more, activity.getString(R.string.unblock_number)) == null);
        assertEquals(null, JobSteps.findText(more, activity.getString(R.string.block_number)));
        JobSteps.tapTextInDialog(activity.getString(R.string.add_contacts));
        ViewGroup phones = (ViewGroup) shown(activity, R.id.create_contact_phone_number_container);
        // The new-contact form is filled in with the conversation's number.
        TextsUi.await("the number on the new contact", 20_000, () -> TextsUi.text(phones, "555-0171"));
    }

    @Test
    public void textArrivingInRealTimeTopsTheList() throws Exception {
        home(R.id.button_archived);
        awaitRow(activity, R.id.texts_list, "Photo received");
        TextsUi.awaitRealTime();
        server.receiveText("+15555550100", "+15555550170", "Can I pick it up at noon?");
        awaitRow(activity, R.id.texts_list, "Can I pick it up at noon?");
        // The text comes from the same number as that conversation, so its row now previews the
        // new text and the old body is no longer shown.
        assertEquals(null, listed("Yes, 9 to 1."));
    }

    @Test
    public void conversationsArchivedAndDeletedOnAnotherDeviceLeaveTheList() throws Exception {
        home(R.id.button_archived);
        awaitRow(activity, R.id.texts_list, "Photo received");
        awaitRow(activity, R.id.texts_list, "Yes, 9 to 1.");
        TextsUi.awaitRealTime();

        server.archiveElsewhere(com.prinelin.dialer.AppStart.USER, "aaaaaaaa-aaaa-4aaa-8aaa-000000000002", true); // "Yes, 9 to 1."
        // The real-time event alone must take the conversation off the active list; this test
        // makes no local action.
        await("the archived conversation off the active list", 20_000, () -> listed("Yes, 9 to 1.") == null);
        server.deleteElsewhere(com.prinelin.dialer.AppStart.USER, "aaaaaaaa-aaaa-4aaa-8aaa-000000000003"); // its photo
        await("the deleted conversation off the list", 20_000, () -> listed("Photo received") == null);

        tap(activity.findViewById(R.id.button_archived));
        awaitRow(activity, R.id.texts_list, "Yes, 9 to 1.");
        tap(activity.findViewById(R.id.section_back)); // the tab keeps its list for the process
    }

    @Test
    public void unregisteredNumberPickedAndItsTextRefusedWithAHelpLink() throws Exception {
        home(R.id.button_archived);
        server.receiveText("+15555550101", "+15555550175", "Do you deliver?");
        awaitRow(activity, R.id.texts_list, "Photo received");
        ((android.widget.Spinner) shown(activity, R.id.spinner_nav)).setSelection(1); // (555) 555-0101, texting not registered yet
        View other = awaitRow(activity, R.id.texts_list, "Do you deliver?");
        assertEquals(null, listed("Photo received"));
        tap(other);
        shown(activity, R.id.chat_list);

        ((EditText) activity.findViewById(R.id.et_text_entry)).setText("Yes, we do");
        tap(activity.findViewById(R.id.tv_send));
        String asked = TextsUi.dialogText();
        // Sending from an unregistered number is refused with this message.
        assertTrue(asked, asked.contains("This local number is not registered for texting yet."));
        answerDialog(DialogInterface.BUTTON_POSITIVE); // Learn more
        Application app = ApplicationProvider.getApplicationContext();
        // The positive button opens the help page in a browser via ACTION_VIEW.
        android.content.Intent browser = await("the help page", 20_000, () -> shadowOf(app).getNextStartedActivity());
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://support.example/help", browser.getDataString());
    }

    @Test
    public void pickingANumberWithoutTextingShowsHowToTurnItOn() throws Exception {
        // the app stores every number's conversations as it starts: the Sales line's one (a voicemail) deleted
        // beforehand leaves that number's list empty
        server.deleteElsewhere(AppStart.USER, "99999999-9999-4999-8999-000000000002");
        home(R.id.button_archived);
        awaitRow(activity, R.id.texts_list, "Photo received");
        ((android.widget.Spinner) shown(activity, R.id.spinner_nav)).setSelection(2); // (888) 555-0102: no texting on this number
        // The list shows the no-texting message instead of rows.
        TextsUi.awaitText(activity, activity.getString(R.string.no_text_admin));
        assertEquals(null, listed("Photo received"));
    }

    @Test
    public void betaSwitchTurnedOnBringsTheConversationsTab() throws Exception {
        user.setUCVFlagManually(false); // turned off on an earlier run of the app
        // With the flag off, home waits for the texts list under the Messages tab.
        home(R.id.texts_list);
        shown(activity, R.id.Messages);
        tap(activity.findViewById(R.id.Settings));
        tap(shown(activity, R.id.rl_beta_features_settings));
        CompoundButton unified = (CompoundButton) shown(activity, R.id.unified_conversations_view_switch);
        assertFalse(unified.isChecked());

        tap(unified);
        activity.onBackPressed();
        shown(activity, R.id.Conversations);
        // Passes when the Messages view is either absent or not shown.
        assertFalse(activity.findViewById(R.id.Messages) != null && activity.findViewById(R.id.Messages).isShown());
    }

    @Test
    public void conversationsScrolledToTheEndLoadTheNextPage() throws Exception {
        // more conversations than a first page of 100 holds
        for (int i = 0; i < 99; i++) server.receiveText("+15555550100", String.format("+1617555%04d", 2000 + i), "Hello " + i);
        home(R.id.button_archived);
        RecyclerView list = activity.findViewById(R.id.texts_list);
        ConversationsAdapter conversations = (ConversationsAdapter) list.getAdapter();
        // The first page holds exactly 100 conversations, and the older conversation is not on it.
        await("the first page", 20_000, () -> conversations.getItemCount() == 100);
        assertFalse(conversations.getData().stream().anyMatch(item -> "Yes, 9 to 1.".equals(item.getBody())));

        // Scrolling to the last loaded index, 99, asks for the next page, which brings in the
        // older conversation.
        list.scrollToPosition(99);
        await("the next page", 20_000, () -> conversations.getData().stream().anyMatch(item -> "Yes, 9 to 1.".equals(item.getBody())));
    }
}
