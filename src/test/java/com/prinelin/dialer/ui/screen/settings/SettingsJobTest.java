package com.prinelin.dialer.ui.screen.settings;

import static com.prinelin.dialer.ui.screen.settings.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/** JOBS.md 4.J: the settings screens, reached from home's settings tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
    }

    @Test
    public void settingsHomeShowsTheUserAndItsSearchOpensTheHit() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        assertEquals("Alex Admin", ((TextView) waitShown(activity, R.id.tv_name)).getText().toString());
        assertEquals("admin@company.example", ((TextView) activity.findViewById(R.id.tv_email)).getText().toString());

        search(activity.findViewById(R.id.rl_user_info), "disturb");
        RecyclerView hits = (RecyclerView) waitShown(activity, R.id.search_list);
        waitUntil(() -> hits.getChildCount() == 1, "one search hit");
        tap(activity, hits.getChildAt(0));
        waitShown(activity, R.id.do_not_disturb_switch);
    }

    @Test
    public void callForwardingAddsADestination() throws Exception {
        Activity activity = openCallForwardingOfMyExtension();
        RecyclerView destinations = (RecyclerView) waitShown(activity, R.id.recycler_view);
        waitUntil(() -> destinations.getChildCount() == 1, "the extension's one destination");

        tap(activity, R.id.add_destination);
        type(activity, R.id.phone_input, "6175550188");
        type(activity, R.id.ring_duration_input, "20");
        tap(activity, R.id.save);

        RecyclerView list = (RecyclerView) waitShown(activity, R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 2, "the new destination listed");
    }

    @Test
    public void invalidForwardingNumberIsQuestionedAndNotSaved() throws Exception {
        Activity activity = openCallForwardingOfMyExtension();
        tap(activity, R.id.add_destination);
        type(activity, R.id.phone_input, "12");
        type(activity, R.id.ring_duration_input, "20");
        tap(activity, R.id.save);

        AlertDialog alert = waitDialog();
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
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        CompoundButton dnd = (CompoundButton) waitShown(activity, R.id.do_not_disturb_switch);
        assertFalse(dnd.isChecked());
        AtomicReference<SaveCallDestinationAction> saved = watchSuccess(SaveCallDestinationAction.class);
        tap(activity, dnd);
        waitUntil(() -> saved.get() != null, "the destinations saved");

        // after the save, call forwarding shows the extension's destination turned off
        tap(activity, R.id.call_forwarding_row);
        tapText(activity, "Alex Admin");
        RecyclerView list = (RecyclerView) waitShown(activity, R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 1, "the destination");
        CompoundButton active = list.getChildAt(0).findViewById(R.id.checkbox);
        assertFalse(active.isChecked());
    }

    private Activity openCallForwardingOfMyExtension() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_call_settings);
        tap(activity, R.id.call_forwarding_row);
        tapText(activity, "Alex Admin");
        return activity;
    }
}
