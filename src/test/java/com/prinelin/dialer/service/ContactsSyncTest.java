/*
 * Checks the contact sync round trip for a signed-in user, with a new SignedInService for each
 * test. A contact is sent with ContactSyncAction, then fetchAll sends GetContactsFromTimeAction,
 * which stores what the server returns. send does not wait for that storing, so storedNames is
 * polled with await until the Room table reaches the expected size. Marking the same contact
 * removed and syncing again must bring the table back to the two contacts the server started with.
 */
package com.prinelin.dialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prinelin.dialer.service.api.ContactSyncAction;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.database.model.PhoneNumber;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Business contacts: a contact sent with ContactSyncAction and fetched back by GetContactsFromTimeAction, which
 * hands the list to PutContactUsecase and the contact repository's Room store; a removed contact leaves it.
 * Both actions on their Dagger pipes against the stand-in's contact sync.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsSyncTest {
    /**
     * The epoch as an ISO-8601 timestamp, so the fetch covers every contact changed since then.
     */
    private static final String FROM_BEGINNING = "1970-01-01T00:00:00Z";
    private SignedInService app;

    @Before
    public void signIn() throws Exception {
        app = SignedInService.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    private List<String> storedNames() {
        // The DAO query runs on the io scheduler because Room rejects queries on the main thread
        // unless told otherwise.
        return Single.fromCallable(() -> {
            List<String> names = new ArrayList<>();
            for (Contact contact : app.component.messageDatabase().contactDao().getAllContactsList()) {
                names.add(contact.getGivenName());
            }
            return names;
        }).subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Fire-and-forget: send returns before the contacts are stored, which is why callers poll.
     */
    private void fetchAll() {
        app.component.provideGetContactsFromTimeAction()
                .send(new GetContactsFromTimeAction(app.component.pubNubHelper().putContactUsecase, FROM_BEGINNING));
    }

    @Test
    public void aSyncedContactIsFetchedBackAndARemovedOneLeaves() throws Exception {
        // A random uuid makes the contact new to the server on every run; the same object and uuid
        // are reused for the removal.
        Contact morgan = new Contact("Morgan", "+16175550142", "mobile", null);
        morgan.setUuid(UUID.randomUUID().toString());
        morgan.setPhoneNumbers(Collections.singletonList(new PhoneNumber("mobile", true, "mobile", "+16175550142")));
        SignedInService.succeed(app.component.provideContactSyncAction(), new ContactSyncAction(Collections.singletonList(morgan)));

        fetchAll();
        // Three means the server's two contacts plus the one just synced.
        List<String> names = SignedInService.await(this::storedNames, list -> list.size() == 3);
        assertTrue(names.containsAll(List.of("Casey", "Jordan", "Morgan")));

        // Removal is sent as the same contact with its removed flag set, not as a separate delete
        // call.
        morgan.setRemoved(true);
        SignedInService.succeed(app.component.provideContactSyncAction(), new ContactSyncAction(Collections.singletonList(morgan)));
        fetchAll();
        // Compared as a list, so both membership and order of the two remaining names are checked.
        assertEquals(List.of("Casey", "Jordan"), SignedInService.await(this::storedNames, list -> list.size() == 2));
    }
}
