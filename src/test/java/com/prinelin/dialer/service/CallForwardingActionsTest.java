/*
 * Robolectric tests that run the call-forwarding actions through a SignedInService's component and
 * check both the server's records and what CallForwardingHelper reports. load fetches the
 * forwarding of all the user's extensions, and ofDefaultExtension picks out the default
 * extension's entry. Saves and deletes are followed by a fresh load or a new observation, so each
 * check sees the stored result and not the object the test built. Each test starts its own
 * signed-in service and stops it afterwards.
 */
package com.prinelin.dialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.entities.APICallForwarding;
import com.common.entities.APICallForwardingDestination;
import com.common.entities.APICallHandlingType;
import com.common.entities.APICallerIDPassThruType;
import com.common.entities.APIScheduleType;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;

import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Call forwarding (the forwarding settings and destinations): the Get/Save/Delete actions on their Dagger
 * pipes against the stand-in's callforwarding routes, and CallForwardingHelper's cache they keep.
 */
@RunWith(RobolectricTestRunner.class)
public class CallForwardingActionsTest {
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
    private List<APICallForwarding> load() {
        // SignedInService.succeed runs the action on its pipe and returns the finished action. The
        // raw result is cast to the list type, which is why the unchecked warning is suppressed.
        return SignedInService.succeed(app.component.provideGetCallForwardingAction(),
                new GetCallForwardingAction(app.user.getExtensions())).getResult();
    }

    private APICallForwarding ofDefaultExtension(List<APICallForwarding> all) {
        UUID extension = app.user.getDefaultExtensionId();
        for (APICallForwarding forwarding : all) {
            if (forwarding.getExtensionID().equals(extension)) return forwarding;
        }
        // A missing entry fails the test here, naming the extension, instead of causing a null
        // dereference later.
        throw new AssertionError("no forwarding for " + extension);
    }

    @Test
    public void forwardingOfEmployeeAndDepartmentExtensionsIsLoadedAndSaved() {
        List<APICallForwarding> all = load();
        // One forwarding entry is expected for each of the account's three extensions, employee
        // and department ones alike.
        assertEquals(3, all.size());
        APICallForwarding mine = ofDefaultExtension(all);
        assertFalse(mine.getCallBlastingEnabled());

        // Keeps the extension, the destination limit and the destinations, and turns both booleans
        // on. These are forwarding and then call blasting, the same order PubNubAccountEventsTest
        // passes them in. It also sets caller ID passing to CallerANIWithPrefixAsterisk.
        APICallForwarding changed = new APICallForwarding(mine.getExtensionID(), mine.getCallDestinationLimit(),
                true, true, APICallerIDPassThruType.CallerANIWithPrefixAsterisk, mine.getDestinations());
        assertTrue(SignedInService.succeed(app.component.provideSaveCallForwardingAction(),
                new SaveCallForwardingAction(changed)).getResult());

        // Reloading from the server shows the save was stored, not just kept in the local object.
        APICallForwarding reread = ofDefaultExtension(load());
        assertTrue(reread.getCallBlastingEnabled());
        assertEquals(APICallerIDPassThruType.CallerANIWithPrefixAsterisk, reread.getCallerIDPassThruType());
    }

    @Test
    public void myCellAsDestinationIsAcceptableUntilDeletedAndAgainOnceAdded() throws Exception {
        // Loading first fetches the forwarding that the helper's cache is filled from.
        load();
        UUID extension = app.user.getDefaultExtensionId();
        String cell = app.user.getMyCellNumber();
        // the backend holds the cell number registered at setup as the extension's destination
        List<APICallForwardingDestination> acceptable =
                SignedInService.onMain(app.component.callForwardingHelper().observeAcceptableDestinations(extension));
        assertEquals(1, acceptable.size());

        // Deleting the only destination must empty both the helper's acceptable list and the
        // server's destination list.
        SignedInService.succeed(app.component.provideDeleteCallDestinationAction(), new DeleteCallDestinationAction(acceptable.get(0)));
        assertTrue(SignedInService.onMain(app.component.callForwardingHelper().observeAcceptableDestinations(extension)).isEmpty());
        assertEquals(0, ofDefaultExtension(load()).getDestinations().size());

        // The new destination has a null id, the same extension and cell number, and DirectConnect
        // handling. Once saved, it must again be the single acceptable destination.
        APICallForwardingDestination added = new APICallForwardingDestination(null, extension, true, "", 2, 20,
                APICallHandlingType.DirectConnect, 10, APIScheduleType.AlwaysOpen, cell);
        SignedInService.succeed(app.component.provideSaveCallDestinationAction(), new SaveCallDestinationAction(added));

        List<APICallForwardingDestination> again =
                SignedInService.onMain(app.component.callForwardingHelper().observeAcceptableDestinations(extension));
        assertEquals(1, again.size());
        assertEquals(APICallHandlingType.DirectConnect, again.get(0).getCallHandling());
        assertEquals(1, ofDefaultExtension(load()).getDestinations().size());
    }

    @Test
    public void afterARestartTheStoredForwardingIsRead() throws Exception {
        load();
        UUID extension = app.user.getDefaultExtensionId();
        // A new helper built from the same user and shared preferences stands in for a restart. It
        // must still find the one destination that load stored.
        CallForwardingHelper restarted = new CallForwardingHelper(app.user, app.component.sharedPreferences());
        assertEquals(1, SignedInService.onMain(restarted.observeAcceptableDestinations(extension)).size());
    }
}
