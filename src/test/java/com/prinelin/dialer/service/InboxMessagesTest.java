/*
 * Tests the voicemail and fax inbox end to end: an InboxRepository is built by hand from the
 * signed-in Dagger graph's context, core API, inbox DAO and preferences, then fetches the
 * BackendServer's messages into the local store. One voicemail is marked read and one fax is moved
 * to Deleted, each through update. The local store is then wiped and fetched again, so the final
 * checks can only pass if both changes reached the server.
 */
package com.prinelin.dialer.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.common.dacmobile.CoreService;
import com.common.entities.APIMessage;
import com.common.entities.APIMessageFolderType;
import com.common.entities.APIMessageStatusType;
import com.common.entities.APIMessageTypeType;
import com.prinelin.dialer.repository.inbox.InboxRepository;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The voicemail and fax inbox: InboxRepository (made as the Dagger graph makes it, from the graph's parts) fetching
 * the extensions' messages into Room, marking one read and moving one to Deleted, against the stand-in's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxMessagesTest {
    private SignedInService app;
    private InboxRepository inbox;

    @Before
    public void signIn() throws Exception {
        app = SignedInService.start();
        // Built from the same graph parts that SignedInService.start signed in, so the repository
        // uses the signed-in user's token and the graph's own DAO.
        inbox = new InboxRepository(app.user, (Application) app.component.context().getApplicationContext(),
                new CoreService(app.component.provideCoreApi()), app.component.inboxDao(), app.component.sharedPreferences());
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Fetches first and then reads, because observeMessages only reports what fetchMessages has
     * already written; blockingFirst takes the store's current list.
     */
    private List<APIMessage> fetched() {
        inbox.fetchMessages().blockingAwait(20, TimeUnit.SECONDS);
        return inbox.observeMessages().blockingFirst();
    }

    /**
     * Returns the first message of the given type, or fails the test with the missing type named
     * rather than a null further on.
     */
    private static APIMessage ofType(List<APIMessage> messages, APIMessageTypeType type) {
        for (APIMessage message : messages) {
            if (message.getMessageType() == type) return message;
        }
        throw new AssertionError("no " + type);
    }

    @Test
    public void aVoicemailMarkedReadAndAFaxDeletedStaySoOnTheServer() {
        List<APIMessage> messages = fetched();
        // Both seeded messages start unread, so the unread count equals the list size.
        assertEquals(2, messages.size());
        assertEquals(2, (int) inbox.getUnreadCount().blockingFirst());

        APIMessage voicemail = ofType(messages, APIMessageTypeType.Voicemail);
        voicemail.setMessageStatus(APIMessageStatusType.Read);
        inbox.update(voicemail).blockingAwait(20, TimeUnit.SECONDS);
        assertEquals(1, (int) inbox.getUnreadCount().blockingFirst());

        APIMessage fax = ofType(messages, APIMessageTypeType.Fax);
        fax.setMessageFolder(APIMessageFolderType.Deleted);
        inbox.update(fax).blockingAwait(20, TimeUnit.SECONDS);
        // The moved fax appears in observeDeleted, and the later refetch of one message shows
        // observeMessages leaves Deleted ones out.
        assertEquals(1, inbox.observeDeleted().blockingFirst().size());

        // The DAO is cleared on the io scheduler, off the test thread, so the refetch below sees
        // only what the server returns.
        app.component.inboxDao().clear().subscribeOn(Schedulers.io()).blockingAwait(); // a fresh start: nothing kept
        List<APIMessage> again = fetched();
        assertEquals(1, again.size());
        // With one message left, index 0 is the voicemail, and its Read status came back from the
        // server.
        assertEquals(APIMessageStatusType.Read, again.get(0).getMessageStatus());
        assertEquals(fax.getId(), inbox.observeDeleted().blockingFirst().get(0).getId());
    }
}
