/*
 * Exercises calling from the keypad under Robolectric against a stub backend. Tests sign in to
 * home, switch tabs through CallsUi and tap keys with synthesized touches. They then check the
 * ACTION_CALL intent handed to the phone, whose gateway extra carries the call-out number. Other
 * tests choose the Local access number in call settings, stop the backend to see the error toast
 * with nothing dialled, and add an extension to favourites and then call it. The static dial and
 * row helpers are also used by other tests in the package. A test may stop the server and null it,
 * so the teardown checks for null before stopping.
 */
package com.prinelin.dialer.ui.screen;

import static com.prinelin.dialer.ui.screen.CallsUi.texts;
import static com.prinelin.dialer.ui.screen.CallsUi.waitFor;
import static com.prinelin.dialer.ui.screen.CallsUi.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.f2prateek.rx.preferences.Preference;
import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.settings.JobSteps;

import flow.Flow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

/** Dialling from the keypad with a chosen caller ID through the business line's call-out; favourites. */
@RunWith(RobolectricTestRunner.class)
public class KeypadJobTest {
    /** The keys' places on the keypad grid: 1-9, *, 0, #. */
    private static final String KEYS = "123456789*0#";

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() throws Exception {
        // A test that has already stopped the backend sets the field to null; this check keeps the
        // server from being stopped twice.
        if (server != null) server.stop();
        CallsUi.reset();
    }

    /** Taps the digits on the keypad on screen. */
    static void dial(Activity activity, String digits) throws InterruptedException {
        GridView grid = (GridView) waitShown(activity, R.id.gv_keypad);
        // The keys only become children of the grid once it has an adapter.
        waitFor(() -> grid.getAdapter() != null, "the keypad's keys");
        for (char digit : digits.toCharArray()) {
            // indexOf gives the grid child position: '1' is 0, '*' is 9, '0' is 10, '#' is 11; a
            // character that is not in KEYS gives -1 and no key.
            int position = KEYS.indexOf(digit);
            // the host's window is small: the grid laid out at a phone's size shows all twelve keys
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            // The measure and layout run again for each digit, so getChildAt finds the twelve
            // children in place even if a tap changed the window.
            grid.layout(0, 0, 1080, 1200);
            View key = grid.getChildAt(position);
            // a key acts on touch down
            key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            // The up event ends the gesture 10 ms after the down, at the same point (1, 1) inside
            // the key's bounds.
            key.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        // Idles so the digits reach the number field before anything else reads it or presses
        // call.
        CallsUi.idle();
    }

    @Test
    public void dialFromKeypadWithChosenCallerIdGoesOutThroughCallOut() throws Exception {
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        CallsUi.tab(activity, R.id.Dialer);

        // the caller ID: the Sales line, toll-free (888) 555-0102
        Spinner callerId = (Spinner) waitShown(activity, R.id.spinner_nav);
        // Each spinner row is rendered through the adapter's getView and flattened by texts, so
        // the number can be matched in its displayed form.
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < callerId.getCount(); i++) numbers.add(texts(callerId.getAdapter().getView(i, null, callerId)).toString());
        int sales = -1;
        // If several rows match, the last one wins; sales stays -1 when none match, and the
        // assertion then prints every row.
        for (int i = 0; i < numbers.size(); i++) if (numbers.get(i).contains("555-0102")) sales = i;
        assertTrue("caller IDs " + numbers, sales >= 0);
        callerId.setSelection(sales);
        // Idles after setSelection so the selection is handled before the keypad is used.
        CallsUi.idle();

        dial(activity, "6175550142");
        activity.findViewById(R.id.dialer_key_start_call).performClick();

        Intent call = CallsUi.waitDialled(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The 10 digits typed are dialled in +1 form.
        assertEquals("tel:+16175550142", call.getDataString());
        // the phone dials through the call-out number the backend gave
        assertEquals("+16175550190", Uri.parse(call.getStringExtra("com.android.phone.extra.GATEWAY_URI")).getSchemeSpecificPart());

        // the backend placed it from the chosen line: the history shows it on the Sales extension. Recent shows the
        // history the app stored while it holds any, and a fetch within 25 s of the app's last one reuses it (one
        // before the call, as on PubNub's connect, leaves the call out): a user opening Recent later pulls it down
        Preference<Long> fetched = ((GHMApplication) activity.getApplication()).getComponent().sharedPreferences()
                .getLong("history_update_time");
        // Waits up to 60 000 ms until no fetch time is stored or the last fetch is over 25 000 ms
        // old, so the pull below fetches anew.
        JobSteps.waitUntil(() -> !fetched.isSet() || System.currentTimeMillis() - fetched.get() > 25_000,
                () -> "the app's reuse of its last history fetch to run out", 60_000);
        CallsUi.tab(activity, R.id.Calls);
        RecyclerView history = CallsUi.waitRows(activity, R.id.history_list);
        SwipeRefreshLayout pull = activity.findViewById(R.id.refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        // Four rows is the count the stub history reaches once the new call is in it; the failure
        // message lists what is shown.
        waitFor(() -> history.getAdapter().getItemCount() == 4, () -> "the new call, not " + texts(history));
        // Laid out so that child 0, the newest row, exists as a view that can be read.
        history.layout(0, 0, 1080, 1920);
        List<String> newest = texts(history.getChildAt(0));
        assertTrue(newest.toString(), newest.contains("(617) 555-0142") && newest.toString().contains("Sales"));
    }

    @Test
    public void callOutThroughTheLocalAccessNumberChosenInCallSettings() throws Exception {
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        // Settings, call settings, access number: Local
        CallsUi.tab(activity, R.id.Settings);
        CallsUi.click(activity, R.id.rl_call_settings);
        CallsUi.click(activity, R.id.access_number_row);
        ListView numbers = (ListView) waitShown(activity, R.id.access_number_list);
        String local = activity.getString(R.string.access_number_local);
        View[] row = new View[1];
        waitFor(() -> {
            // Measures and lays out on every try, because the ListView only creates row views
            // during layout and the rows can arrive late.
            numbers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            numbers.layout(0, 0, 1080, 1920);
            for (int i = 0; i < numbers.getChildCount(); i++) {
                if (texts(numbers.getChildAt(i)).contains(local)) row[0] = numbers.getChildAt(i);
            }
            return row[0] != null;
        }, () -> "the row " + local + " in " + texts(numbers));
        // The click is given the row's own position and item id, matching what a real tap on it
        // would deliver.
        int position = numbers.getPositionForView(row[0]);
        numbers.performItemClick(row[0], position, numbers.getItemIdAtPosition(position));
        CallsUi.idle();
        // The first back returns to call settings, where the access number row shows the choice;
        // the second back leaves call settings.
        activity.onBackPressed();
        CallsUi.idle();
        TextView chosen = (TextView) waitShown(activity, R.id.access_number_value);
        assertEquals(local, chosen.getText().toString());
        activity.onBackPressed();
        CallsUi.idle();

        // a call from the keypad goes out through the account's local call-out number
        CallsUi.tab(activity, R.id.Dialer);
        dial(activity, "6175550142");
        activity.findViewById(R.id.dialer_key_start_call).performClick();
        Intent call = CallsUi.waitDialled(activity);
        assertEquals("tel:+16175550142", call.getDataString());
        // The Local access number gives the call-out +16175550192, against +16175550190 in the
        // keypad test that leaves the setting as it was.
        assertEquals("+16175550192", Uri.parse(call.getStringExtra("com.android.phone.extra.GATEWAY_URI")).getSchemeSpecificPart());
    }

    @Test
    public void callOutThatCannotBeSetUpIsReportedAndNothingIsDialled() throws Exception {
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        CallsUi.tab(activity, R.id.Dialer);
        dial(activity, "6175550142");
        // Stopped only after dialling, so the home screen and keypad load from the backend first.
        server.stop(); // the call-out service is unreachable
        // Nulled so the teardown does not stop the server again.
        server = null;

        activity.findViewById(R.id.dialer_key_start_call).performClick();
        String error = activity.getString(R.string.pstn_api_error);
        // toastTitle can return null before any toast appears; equals then returns false and the
        // wait carries on.
        waitFor(() -> error.equals(toastTitle()), () -> "\"" + error + "\", not " + toastTitle());
        // no call handed to the phone's dialler
        ShadowActivity.IntentForResult started;
        // Drains every recorded start for result, and none may be a chooser.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            assertNotEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        }
    }

    /** The title of the latest status toast (ToastHelper's custom view). */
    private static String toastTitle() {
        Toast toast = ShadowToast.getLatestToast();
        // The title is read from the toast's custom view by id.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void favouriteExtensionAddedThenCalledFromFavourites() throws Exception {
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        CallsUi.tab(activity, R.id.Dialer);
        CallsUi.click(activity, R.id.dialer_key_favorites);
        // The favourites screen is found as the top of the Flow history, not by a view.
        waitFor(() -> Flow.get(activity).getHistory().top() instanceof FavoritesMainScreen, "the favourites");

        // the Extensions tab: Sam Staff, extension 102, is not a favourite yet; tapping it offers to add it
        ((TabLayout) waitShown(activity, R.id.tabs)).getTabAt(1).select();
        RecyclerView extensions = CallsUi.waitRows(activity, R.id.recycler_view);
        row(extensions, "Sam Staff").performClick();
        CallsUi.click(activity, R.id.add_to_favorites);
        assertEquals(activity.getString(R.string.added_to_favorites), CallsUi.toastText());

        // a favourite is called at once: an extension goes out through the call-out number
        row(extensions, "Sam Staff").performClick();
        Intent call = CallsUi.waitDialled(activity);
        // An extension is dialled as the call-out number itself, which becomes the call's data
        // rather than a gateway extra.
        assertEquals("tel:+16175550190", call.getDataString());
    }

    /**
     * Lays out at 1080 by 1920 on every try, then returns the last child whose flattened text
     * contains text; it fails with the list's contents if none turns up.
     */
    static View row(RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> {
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).toString().contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        }, () -> "a row with " + text + " in " + texts(list));
        return found[0];
    }
}
