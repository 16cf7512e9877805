/*
 * Robolectric tests that connect PubNubMAPIHelper for a signed-in SignedInService, then make
 * account changes whose published events the helper must act on. connect issues a push token and
 * refreshes the helper. It waits until a call-history load shows the connection finished before
 * any test runs. Tests watch the component's command pipes or the database and poll for up to 30
 * seconds, because the work follows events that arrive asynchronously. stop destroys the helper
 * before stopping the service.
 */
package com.prinelin.dialer.service;

import com.prinelin.dialer.ui.screen.settings.JobSteps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.common.entities.APICallForwarding;
import com.prinelin.dialer.FcmHost;
import com.prinelin.dialer.service.api.ContactSyncAction;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;
import com.prinelin.dialer.service.command.GetCallHistoryCommand;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.database.model.PhoneNumber;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.techery.janet.ActionState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * PubNub account events: PubNubMAPIHelper authorises the device (PubSubAuth), subscribes through the
 * PubNub SDK to the granted channels at the stand-in's PubNub subscribe, and acts on what the account's changes
 * publish there: a profile refresh (202) makes it sync the user's settings, a contact sync event makes it fetch
 * the business contacts again.
 */
@RunWith(RobolectricTestRunner.class)
public class PubNubAccountEventsTest {
    private SignedInService app;

    @Before
    public void connect() throws Exception {
        app = SignedInService.start();
        FcmHost.issueToken(ApplicationProvider.getApplicationContext(), "fcm-registration-token-2");
        // The subscription is made before refresh, so the call-history load started by connecting
        // cannot be missed. The list tolerates states added while the test reads it.
        List<ActionState<GetCallHistoryCommand>> onConnect = new CopyOnWriteArrayList<>();
        app.component.provideGetCallHistoryCommand().observe().subscribe(onConnect::add);
        app.component.pubNubHelper().refresh();
        waitFor(() -> !onConnect.isEmpty()); // a clean connect loads the call history
    }

    @After
    public void stop() {
        app.component.pubNubHelper().destroy();
        app.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Wraps JobSteps.waitUntil with a 30 000 ms limit and one fixed description for failure
        // messages.
        JobSteps.waitUntil(condition, () -> "the event's work", 30_000);
    }

    @Test
    public void aProfileRefreshMakesTheAppSyncTheUsersSettings() throws Exception {
        List<ActionState<SyncUserSettingsCommand>> syncs = new CopyOnWriteArrayList<>();
        // Observing begins before the change is saved, so a sync triggered quickly by the event is
        // still recorded.
        app.component.provideSyncUserSettingsCommand().observe().subscribe(syncs::add);

        // forwarding changed (here by this device; the server tells all the user's devices)
        @SuppressWarnings("unchecked")
        List<APICallForwarding> all = SignedInService.succeed(app.component.provideGetCallForwardingAction(),
                new GetCallForwardingAction(app.user.getExtensions())).getResult();
        APICallForwarding mine = all.get(0);
        // Only call blasting is flipped and everything else is kept, so the save is a real change
        // to the account.
        SignedInService.succeed(app.component.provideSaveCallForwardingAction(), new SaveCallForwardingAction(
                new APICallForwarding(mine.getExtensionID(), mine.getCallDestinationLimit(), mine.getCallForwardingEnabled(),
                        !mine.getCallBlastingEnabled(), mine.getCallerIDPassThruType(), mine.getDestinations())));

        waitFor(() -> !syncs.isEmpty());
    }

    @Test
    public void aContactSyncEventMakesTheAppFetchTheContacts() throws Exception {
        Contact riley = new Contact("Riley", "+16175550143", "work", null);
        riley.setUuid(UUID.randomUUID().toString());
        riley.setPhoneNumbers(Collections.singletonList(new PhoneNumber("work", true, "work", "+16175550143")));
        // saved to the account's contacts (here by this device; the server tells all the user's devices)
        SignedInService.succeed(app.component.provideContactSyncAction(), new ContactSyncAction(Collections.singletonList(riley)));

        // Polls until the new contact's given name is stored. A total of three names then shows it
        // was added alongside the contacts already there, not in their place.
        waitFor(() -> storedNames().contains("Riley"));
        assertEquals(3, storedNames().size());
    }

    private List<String> storedNames() {
        // The query runs on Schedulers.io and the test blocks for the list, so the DAO is never
        // called on the test thread.
        return Single.fromCallable(() -> {
            List<String> names = new ArrayList<>();
            for (Contact contact : app.component.messageDatabase().contactDao().getAllContactsList()) {
                names.add(contact.getGivenName());
            }
            return names;
        }).subscribeOn(Schedulers.io()).blockingGet();
    }
}
