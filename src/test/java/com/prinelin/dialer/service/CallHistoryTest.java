/*
 * Checks call history loading and its cache for a signed-in user, with a new SignedInService for
 * each test. history sends GetCallHistoryCommand and returns the calls. The first test checks the
 * three seeded calls come newest first and the same three are in HistoryCallCache. The second
 * loads once, has the server record a missed call, and expects an immediate reload to miss it. It
 * then sets the stored last-update time to 0 and expects the next load to include the call at the
 * top.
 */
package com.prinelin.dialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.entities.APICall;
import com.common.entities.APIDisplayLegType;
import com.prinelin.dialer.service.command.GetCallHistoryCommand;

import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Call history: GetCallHistoryCommand on its Dagger pipe, the extensions' calls from the stand-in newest first,
 * kept in HistoryCallCache; within 25 s of a load the cache answers, after that the server again.
 */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryTest {
    private SignedInService app;

    @Before
    public void signIn() throws Exception {
        app = SignedInService.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    @SuppressWarnings("unchecked")
    private List<APICall> history() {
        return SignedInService.succeed(app.component.provideGetCallHistoryCommand(), new GetCallHistoryCommand()).getData();
    }

    /**
     * Compares parsed UUIDs, so letter case in the id string does not matter; an id that is not a
     * UUID throws IllegalArgumentException.
     */
    private static boolean contains(List<APICall> calls, String id) {
        for (APICall call : calls) {
            if (call.getId().equals(UUID.fromString(id))) return true;
        }
        return false;
    }

    @Test
    public void callsOfTheUsersExtensionsComeNewestFirstAndAreCached() {
        List<APICall> calls = history();
        // The server's seeded history has three calls for the user's extensions.
        assertEquals(3, calls.size());
        // Each call must be dated no later than the one before it; equal dates pass.
        for (int i = 1; i < calls.size(); i++) {
            assertFalse(calls.get(i).getDate().after(calls.get(i - 1).getDate()));
        }
        // The cache is read on the io scheduler and blocked on for its first emission.
        assertEquals(3, app.component.getHistoryCallCache().read().subscribeOn(rx.schedulers.Schedulers.io()).toBlocking().first().size());
    }

    @Test
    public void aNewMissedCallShowsOnceTheCacheIsStale() {
        history();
        String number = app.user.getAccessPoints().get(0).getNumber().PhoneNumber;
        // missCall returns the id of the call it added.
        String missed = app.server.missCall(number, "+16175550142");

        assertFalse(contains(history(), missed)); // loaded less than 25 s ago: the cache answers

        // Zero as the last update time lies before any current time, so the freshness check fails
        // and the next load asks the server.
        app.component.sharedPreferences().getLong("history_update_time").set(0L); // 25 s later
        List<APICall> calls = history();
        assertTrue(contains(calls, missed));
        // The new missed call is the most recent, so it heads the list.
        assertEquals(APIDisplayLegType.Missed, calls.get(0).getType());
        assertEquals(4, calls.size());
    }
}
