/*
 * Tests the Messages tab's list of conversations from the start of the signed-in app: moving one
 * to the done list, a number without texting, marking one read and deleting it, blocking a number,
 * deleting several at once, deleting one text inside a thread, and loading the next page. Each
 * test starts a BackendServer and signs in with contact permissions, `home` launches the app, and
 * `stopServer` resets the server, the SharedData singleton and the database. The seed holds two
 * conversations, whose latest texts are the ones the tests look for. Rows are looked up again in
 * polling lambdas because the list rebinds its views after each change.
 */
package com.prinelin.dialer.ui.screen.texts;

import static com.prinelin.dialer.ui.screen.texts.TextsUi.answerDialog;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.await;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.awaitRow;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.awaitText;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.row;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.shown;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.ui.adapter.ChatMessageAdapter;
import com.prinelin.dialer.ui.adapter.TextsAdapter;
import com.prinelin.dialer.ui.screen.settings.JobSteps;
import com.prinelin.dialer.ui.util.recyclerview.SectionRecyclerViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/** The Messages tab from the app's start, signed in, against the stand-in backend; with the next page of conversations, and a text deleted in its thread. */
@RunWith(RobolectricTestRunner.class)
public class TextsJobTest {
    /**
     * Started in `signIn`, stopped in `stopServer`; its seed supplies both conversations.
     */
    private BackendServer server;
    /**
     * Set by `home` and closed in `stopServer`.
     */
    private Activity activity;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        // Only contact permissions are needed, because these tests use no media.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        AppStart.signIn(server);
    }

    @After
    public void stopServer() throws Exception {
        // Same order as in the other texts tests, so the next test starts with a new singleton and
        // database.
        TextsUi.close(activity);
        server.stop();
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
        com.prinelin.dialer.ui.screen.texts.TextsUi.forgetDatabase();
    }

    @Test
    public void conversationMarkedDoneMovesFromTheOpenListToTheDoneList() throws Exception {
        home();
        awaitRow(activity, R.id.texts_list, "Here is the photo");
        View row = awaitRow(activity, R.id.texts_list, "Yes, 9 to 1.");

        // Taps the archive button without a swipe; the check that follows looks the row up in the
        // current list each time.
        tap(row.findViewById(R.id.swipe_archive));
        await("the done conversation off the open list", 20_000,
                () -> row((ViewGroup) activity.findViewById(R.id.texts_list), "Yes, 9 to 1.") == null);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        awaitRow(activity, R.id.texts_list, "Yes, 9 to 1.");
        assertEquals(null, row((ViewGroup) activity.findViewById(R.id.texts_list), "Here is the photo"));
    }

    @Test
    public void pickingANumberWithoutTextingShowsHowToTurnItOn() throws Exception {
        home();
        awaitRow(activity, R.id.texts_list, "Here is the photo");
        Spinner numbers = (Spinner) shown(activity, R.id.spinner_nav);

        numbers.setSelection(2); // (888) 555-0102: no texting on this number
        // A number without texting shows the `no_text_admin` message in place of the tabs.
        awaitText(activity, activity.getString(R.string.no_text_admin));
        assertFalse(activity.findViewById(R.id.tabs).isShown());
    }

    @Test
    public void conversationMarkedReadThenDeleted() throws Exception {
        home();
        View unread = awaitRow(activity, R.id.texts_list, "Here is the photo");
        assertEquals(View.VISIBLE, unread.findViewById(R.id.is_read_indicator).getVisibility());

        tap(unread.findViewById(R.id.swipe_as_read));
        // Each poll finds the row again instead of using `unread`, whose view may have been
        // rebound.
        await("the conversation read", 20_000, () -> row((ViewGroup) activity.findViewById(R.id.texts_list), "Here is the photo")
                .findViewById(R.id.is_read_indicator).getVisibility() != View.VISIBLE);

        tap(row((ViewGroup) activity.findViewById(R.id.texts_list), "Here is the photo").findViewById(R.id.swipe_delete));
        // Confirms the delete dialog.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        await("the deleted conversation off the list", 20_000,
                () -> row((ViewGroup) activity.findViewById(R.id.texts_list), "Here is the photo") == null);
        awaitRow(activity, R.id.texts_list, "Yes, 9 to 1.");
    }

    @Test
    public void numberBlockedFromTheConversationsMoreMenu() throws Exception {
        home();
        View row = awaitRow(activity, R.id.texts_list, "Here is the photo");
        tap(row.findViewById(R.id.swipe_more));
        // Registered before the block tap, so the fetch of the blocked list that follows the save
        // is not missed.
        java.util.concurrent.atomic.AtomicReference<GetBlockNumberListAction> fetched = JobSteps.watchSuccess(GetBlockNumberListAction.class);
        tap(shown(activity, R.id.block_phone_number));

        // saved, the screen fetches the blocked list again; the menu meanwhile slides away
        await("the blocked list with the number", 20_000, () -> fetched.get() != null
                && fetched.get().getResult().stream().anyMatch(number -> number.phoneNumber.equals("+15555550171")));
        // Moves the clock 1 s so the more menu has slid away before its button is tapped again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Reopened after the block, the menu offers Unblock and hides Block.
        tap(row((ViewGroup) activity.findViewById(R.id.texts_list), "Here is the photo").findViewById(R.id.swipe_more));
        shown(activity, R.id.unblock_phone_number);
        assertFalse(activity.findViewById(R.id.block_phone_number).isShown());
    }

    @Test
    public void twoConversationsSelectedAndDeletedTogether() throws Exception {
        home();
        awaitRow(activity, R.id.texts_list, "Yes, 9 to 1.");
        // `performLongClick` returns true only when a listener handled it; here it starts
        // selection mode.
        assertEquals(true, awaitRow(activity, R.id.texts_list, "Here is the photo").performLongClick());
        TextsUi.idle();
        // Reads the field `actionMode` by reflection from the list's grandparent; its title counts
        // the selected conversations.
        android.view.ActionMode mode = org.robolectric.util.ReflectionHelpers.getField(
                activity.findViewById(R.id.texts_list).getParent().getParent(), "actionMode");
        assertEquals("1 selected", String.valueOf(mode.getTitle()));
        tap(row((ViewGroup) activity.findViewById(R.id.texts_list), "Yes, 9 to 1."));
        assertEquals("2 selected", String.valueOf(mode.getTitle()));

        // the action bar's Delete
        mode.getMenu().performIdentifierAction(R.id.delete_button, 0);
        // Runs pending work so the confirm dialog is up before it is answered.
        TextsUi.idle();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        await("both conversations off the list", 20_000, () -> {
            ViewGroup list = activity.findViewById(R.id.texts_list);
            return row(list, "Here is the photo") == null && row(list, "Yes, 9 to 1.") == null;
        });
        // Both seeded conversations are gone, so the empty view shows.
        shown(activity, R.id.text_empty_view_container);
    }

    private void home() throws Exception {
        activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        shown(activity, R.id.texts_list);
    }

    @Test
    public void textDeletedInItsThreadStaysDeleted() throws Exception {
        home();
        tap(awaitRow(activity, R.id.texts_list, "Yes, 9 to 1."));
        awaitRow(activity, R.id.chat_list, "Is the shop open on Saturday?").performLongClick();
        // The message's Delete is followed by the thread menu's delete and a confirm dialog.
        tap(shown(activity, R.id.delete));
        JobSteps.menu(activity.findViewById(R.id.chat_list), R.id.action_delete);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // Polls the adapter's items, not the views, so rows off screen count too.
        await("the text off the thread", 20_000, () -> thread().getAllItems().stream()
                .noneMatch(text -> "Is the shop open on Saturday?".equals(text.body)));

        // opened again, the thread as the backend now has it
        activity.onBackPressed();
        tap(awaitRow(activity, R.id.texts_list, "Yes, 9 to 1."));
        awaitRow(activity, R.id.chat_list, "Yes, 9 to 1.");
        assertEquals(1, thread().getAllItems().size());
    }

    @Test
    public void conversationsScrolledToTheEndLoadTheNextPage() throws Exception {
        // 99 conversations newer than the two of the seed: a first page of 100 leaves the oldest out
        for (int i = 0; i < 99; i++) server.receiveText("+15555550100", String.format("+1617555%04d", 2000 + i), "Hello " + i);
        home();
        RecyclerView list = activity.findViewById(R.id.texts_list);
        TextsAdapter conversations = (TextsAdapter) list.getAdapter();
        // 99 new plus 2 seeded makes 101, so the first page of 100 ends at index 99 with the newer
        // seeded conversation, and the older one is left for the next page.
        await("the first page", 20_000, () -> conversations.getItemCount() == 100);
        assertEquals("Here is the photo", conversations.getItem(99).body);

        // Scrolling to the last row loads the next page, which adds the one conversation left at
        // index 100.
        list.scrollToPosition(99);
        await("the next page", 20_000, () -> conversations.getItemCount() == 101);
        assertEquals("Yes, 9 to 1.", conversations.getItem(100).body);
    }

    /** What the open thread lists, oldest first. */
    @SuppressWarnings("unchecked")
    private ChatMessageAdapter thread() {
        // The chat list's adapter wraps ChatMessageAdapter in a SectionRecyclerViewAdapter;
        // `getAdapter` returns the wrapped one. The cast is unchecked.
        RecyclerView list = activity.findViewById(R.id.chat_list);
        return ((SectionRecyclerViewAdapter<ChatMessageAdapter, ?>) list.getAdapter()).getAdapter();
    }
}
