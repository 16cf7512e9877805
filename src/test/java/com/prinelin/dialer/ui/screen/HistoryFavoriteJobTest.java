/*
 * Drives the home screen's Calls tab against a backend server that is started before each test and
 * stopped after it. The test opens the details of the history's second call and toggles its
 * caller's favourite state off and back on. Every step waits on visible view state through
 * CallsUi's polling helpers, so the steps must run in this order: permissions, home, Calls tab,
 * three rows loaded, details shown, favourite tab found, then the two clicks.
 */
package com.prinelin.dialer.ui.screen;

import static com.prinelin.dialer.ui.screen.CallsUi.texts;
import static com.prinelin.dialer.ui.screen.CallsUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.HistoryDetailsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/** The caller of a call in the history unmade a favourite from the call's details, and made one again. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFavoriteJobTest {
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
    public void callersContactUnfavouredAndFavouredFromCallDetails() throws Exception {
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        CallsUi.tab(activity, R.id.Calls);
        RecyclerView list = CallsUi.waitRows(activity, R.id.history_list);
        // Row 1 is clicked next, so all three calls must be bound first; on failure the message
        // lists the rows' texts.
        waitFor(() -> list.getAdapter().getItemCount() == 3, () -> "three calls, not " + texts(list));
        // the missed call from the contact Jordan Lee, a favourite (backend.json): its details
        list.getChildAt(1).findViewById(R.id.call_details_info).performClick();
        // The details screen shows the caller in first_row_data; waiting for it confirms the
        // details view is on screen before its tabs are searched.
        TextView name = (TextView) CallsUi.waitShown(activity, R.id.first_row_data);
        TextView favorite = tab(activity, HistoryDetailsView.Tab.FAVORITE);
        waitFor(() -> "Jordan Lee".equals(name.getText().toString()), () -> "the caller's contact, not " + name.getText());
        // The button reads "unfavorite" while the contact is a favourite, so this assertion pins
        // the starting state before the first click.
        assertEquals(activity.getString(R.string.unfavorite), favorite.getText().toString());

        favorite.performClick();
        // Idling lets the click's queued work run; the wait then polls until the backend's answer
        // flips the label, and on failure it adds any toast text shown.
        CallsUi.idle();
        waitFor(() -> activity.getString(R.string.favorite).equals(favorite.getText().toString()),
                () -> "the contact no longer a favourite, not " + favorite.getText() + "; toast " + CallsUi.toastText());
        // The second click must reverse the first, so the label returns to "unfavorite".
        favorite.performClick();
        CallsUi.idle();
        waitFor(() -> activity.getString(R.string.unfavorite).equals(favorite.getText().toString()),
                () -> "the contact a favourite again, not " + favorite.getText());
    }

    /**
     * Finds a details tab by its tag, which is the Tab enum value, and waits until it is shown;
     * the one-element array carries the found view out of the lambda, which can capture only
     * effectively final locals.
     */
    private static TextView tab(Activity activity, HistoryDetailsView.Tab tab) throws InterruptedException {
        TextView[] found = new TextView[1];
        waitFor(() -> (found[0] = activity.getWindow().getDecorView().findViewWithTag(tab)) != null && found[0].isShown(),
                "details tab " + tab);
        return found[0];
    }
}
