/*
 * Exercises the call history under the home's Calls tab against a backend server started fresh for
 * each test. It covers the rows and the call-type selector, the details screen with its block,
 * unblock, call-back, text-back and add-contact tabs, the blocked-numbers list in Settings, and
 * the refused or empty cases. Views are reached by id or by the details tabs' enum tags, and
 * presenters' private fields are read through ReflectionHelpers to wait for backend round trips
 * the UI does not show. Each test waits for the expected row count before touching rows by
 * position, since rows are bound asynchronously.
 */
package com.prinelin.dialer.ui.screen;

import static com.prinelin.dialer.ui.screen.CallsUi.texts;
import static com.prinelin.dialer.ui.screen.CallsUi.waitFor;
import static com.prinelin.dialer.ui.screen.CallsUi.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.common.entities.BlockNumber;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.settings.JobSteps;
import com.prinelin.dialer.ui.view.HistoryDetailsView;
import com.prinelin.dialer.ui.view.HistoryView;
import com.prinelin.dialer.ui.view.HistoryTypeSelector;

import flow.Flow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.BackendServer;

/** The call history (Recent) from the home's Calls tab, its type filter, the call details and blocking. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {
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
    public void historyListsTheExtensionsCallsAndFiltersByType() throws Exception {
        Activity activity = CallsUi.home(server);
        CallsUi.tab(activity, R.id.Calls);
        RecyclerView list = waitRows(activity, R.id.history_list);
        // the account's three calls of backend.json, newest first; 555-0161 is the contact Jordan Lee
        waitFor(() -> list.getAdapter().getItemCount() == 3, () -> "three calls, not " + texts(list));
        // texts gathers a row's displayed strings, so contains matches either the formatted number
        // or the contact name a row shows in place of its number.
        assertTrue(texts(list.getChildAt(0)).contains("(555) 555-0162"));
        assertTrue(texts(list.getChildAt(1)).contains("Jordan Lee"));
        assertTrue(texts(list.getChildAt(2)).contains("(555) 555-0160"));

        HistoryTypeSelector selector = find(activity.getWindow().getDecorView(), HistoryTypeSelector.class);
        // setSelection takes a position, so the enum's ordinal must match the order of the
        // selector's items.
        selector.setSelection(HistoryTypeSelector.SelectorCallType.Missed.ordinal());
        waitFor(() -> list.getAdapter().getItemCount() == 1, () -> "the missed call only, not " + texts(list));
        // After the adapter shrinks, the list is laid out by hand in a fixed 1080 by 1920 frame so
        // that getChildAt(0) returns the newly bound row.
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list.getChildAt(0)).contains("Jordan Lee"));
    }

    @Test
    public void callDetailsBlockUnblockAddContactAndCallBack() throws Exception {
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        CallsUi.tab(activity, R.id.Calls);
        RecyclerView list = waitRows(activity, R.id.history_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3, "three calls");
        // the received call from (555) 555-0160, a number with no contact: its details
        list.getChildAt(2).findViewById(R.id.call_details_info).performClick();
        TextView number = (TextView) CallsUi.waitShown(activity, R.id.first_row_data);
        // Row 2 is the oldest call, and its details show the formatted number because the number
        // has no contact.
        assertEquals("(555) 555-0160", number.getText().toString());

        // block it from "More", then unblock it
        tab(activity, HistoryDetailsView.Tab.MORE).performClick();
        CallsUi.waitShown(activity, R.id.block_phone_number).performClick();
        // Once the number is blocked, the More menu offers unblock instead of block; this is how
        // the UI reflects the new state.
        CallsUi.waitShown(activity, R.id.unblock_phone_number);
        // the screen fetches the blocked list again to learn the new entry's id; the user waits for it
        View details = number;
        while (!(details instanceof HistoryDetailsView)) details = (View) details.getParent();
        // The presenter and blockedNumbers fields are read by name, so renaming either field in
        // HistoryDetailsScreen breaks this test at run time, not at compile time.
        HistoryDetailsScreen.Presenter presenter = ReflectionHelpers.getField(details, "presenter");
        waitFor(() -> {
            List<BlockNumber> fetched = ReflectionHelpers.getField(presenter, "blockedNumbers");
            return fetched.stream().anyMatch(entry -> entry.phoneNumber.equals(presenter.getToNumber()));
        }, "the blocked list fetched again with the number");
        // Unblocking needs the new entry's id, which is why the wait above for the refetched list
        // must finish before the menu is reopened.
        tab(activity, HistoryDetailsView.Tab.MORE).performClick();
        CallsUi.waitShown(activity, R.id.unblock_phone_number).performClick();
        CallsUi.waitShown(activity, R.id.block_phone_number);
        tab(activity, HistoryDetailsView.Tab.MORE).performClick();

        // call back: the business line's call-out through the phone's dialler
        tab(activity, HistoryDetailsView.Tab.CALL_BACK).performClick();
        // The call-back tab sends ACTION_CALL, which needs the permissions granted at the test's
        // start; the dialled number is in E.164 form with its country code.
        Intent dial = CallsUi.waitDialled(activity);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:+15555550160", dial.getDataString());

        // add contact: a new contact with this number
        tab(activity, HistoryDetailsView.Tab.ADD_CONTACTS).performClick();
        // The top of Flow's history is the screen on display, so the wait ends once the
        // add-contact tab has pushed CreateNewContactScreen.
        waitFor(() -> Flow.get(activity).getHistory().top() instanceof CreateNewContactScreen, "the new-contact screen");
    }

    @Test
    public void textBackFromCallDetailsOpensTheThreadWithTheCaller() throws Exception {
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        CallsUi.tab(activity, R.id.Calls);
        RecyclerView list = waitRows(activity, R.id.history_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3, "three calls");
        // Jordan Lee's missed call to the business line (555) 555-0100, a texting number: its details
        list.getChildAt(1).findViewById(R.id.call_details_info).performClick();
        CallsUi.waitShown(activity, R.id.first_row_data);
        tab(activity, HistoryDetailsView.Tab.TEXT_BACK).performClick();
        // Idling runs the text-back tab's queued work before the wait checks which screen Flow
        // shows.
        CallsUi.idle();

        waitFor(() -> Flow.get(activity).getHistory().top() instanceof ChatScreen, "the text thread");
        // The text entry's root view holds the whole thread screen, which is then searched for the
        // caller's name.
        View chat = CallsUi.waitShown(activity, R.id.et_text_entry).getRootView();
        waitFor(() -> JobSteps.findText(chat, "Jordan Lee") != null, () -> "the thread with Jordan Lee, not " + texts(chat));
    }

    @Test
    public void callTypeWithNoCallsShowsTheEmptyHistory() throws Exception {
        Activity activity = CallsUi.home(server);
        CallsUi.tab(activity, R.id.Calls);
        RecyclerView list = waitRows(activity, R.id.history_list);
        // the account has no hung-up calls
        find(activity.getWindow().getDecorView(), HistoryTypeSelector.class)
                .setSelection(HistoryTypeSelector.SelectorCallType.Hangup.ordinal());
        // The adapter reaching zero rows is what makes the list show its empty view, which is
        // checked next.
        waitFor(() -> list.getAdapter().getItemCount() == 0, () -> "no calls, not " + texts(list));
        // the list's empty view says so
        assertEquals(activity.getString(R.string.history_empty_title),
                ((TextView) CallsUi.waitShown(activity, R.id.history_empty_title)).getText().toString());
    }

    @Test
    public void blockedListShowsTheAccountsNumbersAndUnblocks() throws Exception {
        Activity activity = CallsUi.home(server);
        CallsUi.tab(activity, R.id.Settings);
        CallsUi.waitShown(activity, R.id.rl_blocked_numbers_settings).performClick();
        RecyclerView list = waitRows(activity, R.id.list);
        // The list holds exactly one entry here, because deleting row 0 below leaves it empty.
        assertTrue(texts(list).contains("(555) 555-0199"));

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        CallsUi.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CallsUi.waitShown(activity, R.id.empty_view);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void callerWithATenDigitNumberBlockedAndUnblockedFromTheList() throws Exception {
        // the caller id comes as ten digits; the blocked list holds the number in E.164
        server.missCall("+15555550100", "5555550171");
        Activity activity = CallsUi.home(server);
        CallsUi.tab(activity, R.id.Calls);
        RecyclerView list = waitRows(activity, R.id.history_list);
        // The call added by missCall is the newest, so it is row 0 and the account now has four
        // calls.
        waitFor(() -> list.getAdapter().getItemCount() == 4, () -> "four calls, not " + texts(list));
        // The list screen's presenter keeps its own blockedNumbers; blocked checks that list for
        // the E.164 form, so the wait passes only if the ten-digit caller id was stored with its
        // country code.
        HistoryScreen.Presenter presenter = ReflectionHelpers.getField(find(list.getRootView(), HistoryView.class), "presenter");
        java.util.function.BooleanSupplier blocked = () -> ReflectionHelpers.<List<BlockNumber>>getField(presenter, "blockedNumbers")
                .stream().anyMatch(entry -> entry.phoneNumber.equals("+15555550171"));
        // swipe_more offers the row's block and unblock actions without opening the call's
        // details.
        list.getChildAt(0).findViewById(R.id.swipe_more).performClick();
        CallsUi.waitShown(activity, R.id.block_phone_number).performClick();
        waitFor(blocked, "the number blocked");

        list.getChildAt(0).findViewById(R.id.swipe_more).performClick();
        CallsUi.waitShown(activity, R.id.unblock_phone_number).performClick();
        // The same supplier, negated, waits until the backend's updated list no longer holds the
        // number.
        waitFor(() -> !blocked.getAsBoolean(), "the number unblocked");
    }

    @Test
    public void blockingOneOfTheAccountsOwnNumbersIsRefused() throws Exception {
        // Sam's business line (555) 555-0101 called the admin's and was missed
        server.missCall("+15555550100", "+15555550101");
        Activity activity = CallsUi.home(server);
        CallsUi.tab(activity, R.id.Calls);
        RecyclerView list = waitRows(activity, R.id.history_list);
        waitFor(() -> list.getAdapter().getItemCount() == 4, () -> "four calls, not " + texts(list));
        list.getChildAt(0).findViewById(R.id.call_details_info).performClick();
        CallsUi.waitShown(activity, R.id.first_row_data);
        tab(activity, HistoryDetailsView.Tab.MORE).performClick();
        CallsUi.waitShown(activity, R.id.block_phone_number).performClick();
        CallsUi.idle();
        // refused before any request: the number stays unblocked
        assertTrue(activity.findViewById(R.id.block_phone_number).getVisibility() == View.VISIBLE);
        // The toast carries the refusal message that is reserved for numbers belonging to the
        // account.
        assertEquals(activity.getString(R.string.failed_to_block_grasshopper_number), CallsUi.toastText());
    }

    @Test
    public void callFromAHiddenNumberOffersNothingToCallTextOrBlock() throws Exception {
        // a caller who hid their number called the admin's line
        server.missCall("+15555550100", "anonymous");
        Activity activity = CallsUi.home(server);
        CallsUi.tab(activity, R.id.Calls);
        RecyclerView list = waitRows(activity, R.id.history_list);
        waitFor(() -> list.getAdapter().getItemCount() == 4, () -> "four calls, not " + texts(list));
        list.getChildAt(0).findViewById(R.id.call_details_info).performClick();
        View details = CallsUi.waitShown(activity, R.id.first_row_data);
        while (!(details instanceof HistoryDetailsView)) details = (View) details.getParent();
        // no number to call back, text or block: the details' action bar is hidden
        View actions = details.findViewById(R.id.bottom_navigation);
        // GONE, rather than INVISIBLE, means the action bar takes no space and no tab can be
        // tapped.
        waitFor(() -> actions.getVisibility() == View.GONE, () -> "no actions, not " + texts(actions));
    }

    /**
     * Same lookup as the favourite test's helper, but it returns a plain View because only
     * performClick is needed.
     */
    private static View tab(Activity activity, HistoryDetailsView.Tab tab) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> (found[0] = activity.getWindow().getDecorView().findViewWithTag(tab)) != null && found[0].isShown(),
                "details tab " + tab);
        return found[0];
    }

    /**
     * Depth-first, pre-order search of the view tree that returns the first view of the given
     * type, the root included, or null if none matches; it is package-private so other tests here
     * can use it.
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
