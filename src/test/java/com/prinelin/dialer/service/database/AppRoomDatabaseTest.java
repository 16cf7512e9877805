/*
 * Exercises each Room DAO against a fresh in-memory AppRoomDatabase: inbox messages, texts,
 * unified conversation items and contacts. open builds the database before every test, and close
 * drops it afterwards, so no rows carry over between tests. The builder helpers fill only the
 * fields that the queries filter and sort on. The uuids, legacyIds and contactIds helpers turn
 * results into ordered ID lists, so assertions cover row order as well as content. await reads one
 * value from a LiveData by running the main looper until Room delivers it.
 */
package com.prinelin.dialer.service.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.common.entities.APIMessage;
import com.common.entities.APIMessageFolderType;
import com.common.entities.APIMessageStatusType;
import com.common.entities.APIMessageTypeType;
import com.common.message.MediaData;
import com.common.message.MessageData;
import com.common.unified_conversations.MetaData;
import com.common.unified_conversations.State;
import com.common.unified_conversations.UnifiedConversationsData;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.database.model.ConversationCount;
import com.prinelin.dialer.service.database.model.PhoneNumber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The DAOs against a real in-memory AppRoomDatabase.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRoomDatabaseTest {

    /**
     * Two access-point numbers: rows stored under OTHER_AP show that per-AP queries keep them
     * apart while multi-AP counts include both.
     */
    private static final String AP = "+15550100001";
    private static final String OTHER_AP = "+15550100002";

    private AppRoomDatabase db;

    @Before
    public void open() {
        Context context = ApplicationProvider.getApplicationContext();
        // Robolectric runs tests on the main thread, and Room refuses queries there unless
        // allowMainThreadQueries is set; that is what lets the DAOs be called and blocked on
        // directly.
        db = Room.inMemoryDatabaseBuilder(context, AppRoomDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Random IDs let several messages share one table without key clashes, and the fixed receive
     * date makes the date round-trip comparison exact.
     */
    private static APIMessage voicemail(APIMessageStatusType status, APIMessageFolderType folder, APIMessageTypeType type) {
        APIMessage message = new APIMessage();
        message.setId(UUID.randomUUID());
        message.setExtensionId(UUID.randomUUID());
        message.setVpsId(UUID.randomUUID());
        message.setMessageStatus(status);
        message.setMessageFolder(folder);
        message.setMessageType(type);
        message.setDateTimeReceived(new Date(1_700_000_000_000L));
        message.setCallerId("+15550109999");
        return message;
    }

    @Test
    public void inboxMessagesRoundTripAndFollowUpdates() {
        InboxMessageDao dao = db.inboxMessageDao();
        APIMessage unreadVoicemail = voicemail(APIMessageStatusType.Unread, APIMessageFolderType.Inbox, APIMessageTypeType.Voicemail);
        APIMessage fax = voicemail(APIMessageStatusType.Read, APIMessageFolderType.Inbox, APIMessageTypeType.Fax);
        APIMessage deleted = voicemail(APIMessageStatusType.Unread, APIMessageFolderType.Deleted, APIMessageTypeType.Voicemail);
        // Three rows: an unread inbox voicemail, a read inbox fax and an unread voicemail in the
        // Deleted folder.
        dao.addAll(Arrays.asList(unreadVoicemail, fax, deleted)).blockingAwait();

        // observeAll returns 2 because the Deleted-folder row is left out; that row is reachable
        // only through observeDeleted.
        assertEquals(2, dao.observeAll().blockingFirst().size());
        List<APIMessage> faxes = dao.observeWithType(APIMessageTypeType.Fax).blockingFirst();
        assertEquals(1, faxes.size());
        APIMessage stored = faxes.get(0);
        // UUIDs, enums and the date come back through the converters
        assertEquals(fax.getId(), stored.getId());
        assertEquals(fax.getExtensionId(), stored.getExtensionId());
        assertEquals(APIMessageStatusType.Read, stored.getMessageStatus());
        assertEquals(fax.getDateTimeReceived(), stored.getDateTimeReceived());
        assertEquals(deleted.getId(), dao.observeDeleted().blockingFirst().get(0).getId());
        // unreadCount does not filter by folder: 2 here is the unread inbox voicemail plus the
        // unread deleted one. Marking the first as read gives 1, and deleting the second gives 0.
        assertEquals(Integer.valueOf(2), dao.unreadCount().blockingFirst());

        unreadVoicemail.setMessageStatus(APIMessageStatusType.Read);
        dao.update(unreadVoicemail).blockingAwait();
        assertEquals(Integer.valueOf(1), dao.unreadCount().blockingFirst());
        assertEquals(APIMessageStatusType.Read, dao.getMessageById(unreadVoicemail.getId()).blockingFirst().getMessageStatus());

        dao.delete(deleted.getId()).blockingAwait();
        assertEquals(Integer.valueOf(0), dao.unreadCount().blockingFirst());
        dao.clear().blockingAwait();
        assertTrue(dao.observeAll().blockingFirst().isEmpty());
    }

    /**
     * The body is derived from the UUID so every row is distinct, and the timestamp is an ISO
     * string, which the conversation queries order by.
     */
    private static MessageData text(String uuid, String ap, String other, String timestamp, boolean read) {
        MessageData message = new MessageData(other, ap, "body " + uuid);
        message.setUUID(uuid);
        message.timestamp = timestamp;
        message.read = read;
        return message;
    }

    @Test
    public void textsGroupIntoConversationsAndCountUnread() {
        MessageDataDao dao = db.messageDataDao();
        // t1 and t2 form one conversation on AP, t3 is a different party on AP, and t4 is t1's
        // party but on OTHER_AP.
        MessageData first = text("t1", AP, "+15550107777", "2024-05-01T10:00:00.000Z", true);
        MessageData latest = text("t2", AP, "+15550107777", "2024-05-01T11:00:00.000Z", false);
        latest.state = MessageData.State.Failed;
        latest.setMediaData(Collections.singletonList(MediaData.create("/sdcard/a.jpg", MediaData.MediaType.IMAGE)));
        MessageData otherConversation = text("t3", AP, "+15550108888", "2024-05-01T09:00:00.000Z", false);
        MessageData otherNumber = text("t4", OTHER_AP, "+15550107777", "2024-05-01T12:00:00.000Z", false);
        dao.addAll(Arrays.asList(first, latest, otherConversation, otherNumber)).blockingAwait();

        // One row per conversation, namely its newest text, newest conversation first: t2 (11:00)
        // stands for the +15550107777 thread and comes before t3 (09:00). t1 is hidden behind t2,
        // and t4 belongs to OTHER_AP.
        List<MessageData> conversations = dao.getConversationsByAp(AP, false).blockingFirst();
        assertEquals(Arrays.asList("t2", "t3"), uuids(conversations));
        MessageData stored = conversations.get(0);
        // The state enum and the media list must both survive storage on the conversation's newest
        // row.
        assertEquals(MessageData.State.Failed, stored.state);
        assertEquals(MediaData.MediaType.IMAGE, stored.getMediaData().get(0).getType());
        // Inside a thread, texts come oldest first, so t1 (10:00) precedes t2 (11:00).
        assertEquals(Arrays.asList("t1", "t2"), uuids(dao.getConversationMessages(AP, "+15550107777").blockingFirst()));
        // The only unread rows are t2, t3 and t4, giving 3 in total, or 2 for AP and 1 for
        // OTHER_AP when counted by number.
        assertEquals(Integer.valueOf(3), dao.getUnreadConversationCount(Arrays.asList(AP, OTHER_AP)).blockingFirst());
        List<ConversationCount> counts = dao.getUnreadConversationCountByNumber(Arrays.asList(AP, OTHER_AP)).blockingFirst();
        assertTrue(counts.contains(new ConversationCount(AP, 2)));
        assertTrue(counts.contains(new ConversationCount(OTHER_AP, 1)));

        latest.read = true;
        otherConversation.done = true;
        // After t2 is read and t3's conversation is done, only t4 still counts, so the total is 1.
        // The listing with true then returns just the done conversation, t3.
        dao.updateAll(Arrays.asList(latest, otherConversation)).blockingAwait();
        assertEquals(Integer.valueOf(1), dao.getUnreadConversationCount(Arrays.asList(AP, OTHER_AP)).blockingFirst());
        assertEquals(Arrays.asList("t3"), uuids(dao.getConversationsByAp(AP, true).blockingFirst()));
        assertTrue(dao.getMessageById("t2").blockingGet().read);
        // An unknown ID yields null from blockingGet rather than an error.
        assertNull(dao.getMessageById("missing").blockingGet());

        // deleteAll reports how many rows it removed: all four, across both access points.
        assertEquals(4, dao.deleteAll());
    }

    private static List<String> uuids(List<MessageData> messages) {
        List<String> ids = new ArrayList<>();
        for (MessageData message : messages) {
            ids.add(message.uuid);
        }
        return ids;
    }

    /**
     * Every item belongs to AP and starts as Delivered; the legacy ID is the handle the assertions
     * use to name rows.
     */
    private static UnifiedConversationsData conversationItem(String legacyId, String other, String type, String timestamp) {
        UnifiedConversationsData data = new UnifiedConversationsData();
        data.setLegacyId(legacyId);
        data.setMVPSNumber(AP);
        data.setOtherNumber(other);
        data.setItemType(type);
        data.setTimestamp(timestamp);
        data.setState(State.Delivered);
        return data;
    }

    @Test
    public void unifiedConversationsKeepTheirConversionsAndFilters() {
        UnifiedConversationsDao dao = db.unifiedConversationsDao();
        // Three items with one party, at 10:00 (SMS), 11:00 (MMS) and 09:00 (Call), plus a group
        // item at 08:00 that has no other number, only group numbers.
        UnifiedConversationsData sms = conversationItem("l1", "+15550107777", "SMS", "2024-05-01T10:00:00Z");
        UnifiedConversationsData mms = conversationItem("l2", "+15550107777", "MMS", "2024-05-01T11:00:00Z");
        mms.setMetaData(new MetaData("+15550107777", Collections.singletonList(MediaData.create("/p.gif", MediaData.MediaType.GIF))));
        UnifiedConversationsData call = conversationItem("l3", "+15550107777", "Call", "2024-05-01T09:00:00Z");
        UnifiedConversationsData group = conversationItem("l4", null, "SMS", "2024-05-01T08:00:00Z");
        group.setGroupNumbers(Arrays.asList("+15550101111", "+15550102222"));
        dao.addAll(Arrays.asList(sms, mms, call, group)).blockingAwait();

        List<UnifiedConversationsData> active = dao.getConversationsByAp(AP, 0).blockingFirst();
        assertEquals(Arrays.asList("l2", "l4"), legacyIds(active));
        // The attachment type is read from the MMS metadata's media, which is a GIF.
        assertEquals(MediaData.MediaType.GIF, active.get(0).getAttachmentType());
        assertEquals(State.Delivered, active.get(0).getState());
        assertEquals(Arrays.asList("+15550101111", "+15550102222"), active.get(1).getGroupNumbers());
        // The count is 2, one per conversation (the +15550107777 thread and the group), even
        // though four items are stored.
        assertEquals(Integer.valueOf(2), dao.getUnreadConversationCount(Collections.singletonList(AP)).blockingFirst());
        assertEquals(Collections.singletonList(new ConversationCount(AP, 2)),
                dao.getUnreadConversationCountByAccessPointNumber(Collections.singletonList(AP)).blockingFirst());

        // item types filter the thread; null means all of them
        assertEquals(Arrays.asList("l3", "l1", "l2"), legacyIds(dao.getConversationMessages(AP, "+15550107777", null).blockingFirst()));
        // Filtering by Call leaves only l3 out of that thread.
        assertEquals(Arrays.asList("l3"), legacyIds(dao.getConversationMessages(AP, "+15550107777", Collections.singletonList("Call")).blockingFirst()));
        // The group thread is found by its list of group numbers rather than by a single other
        // number.
        assertEquals(Arrays.asList("l4"), legacyIds(dao.getGroupConversationMessages(AP, group.getGroupNumbers()).blockingFirst()));

        // Archiving l2 and marking the +15550107777 thread read moves it to the archived listing
        // and drops the unread count to 1, leaving only the group.
        dao.setArchiveConversationStatus("l2", true).blockingAwait();
        dao.setConversationWithPhoneNumberRead(AP, "+15550107777", true).blockingAwait();
        assertEquals(Arrays.asList("l2"), legacyIds(dao.getConversationsByAp(AP, 1).blockingFirst()));
        assertEquals(Integer.valueOf(1), dao.getUnreadConversationCount(Collections.singletonList(AP)).blockingFirst());

        UnifiedConversationsData storedGroup = dao.getConversationMessageByIds(Collections.singletonList("l4")).blockingFirst().get(0);
        storedGroup.setDeleted(true);
        dao.update(storedGroup).blockingAwait();
        // Once the group is flagged deleted it drops out of the active listing; with l2 archived,
        // nothing is left in listing 0.
        assertEquals(Collections.emptyList(), legacyIds(dao.getConversationsByAp(AP, 0).blockingFirst()));
        assertEquals("l1", dao.getConversationMessageByUUID(sms.getUuid()).blockingFirst().getLegacyId());

        // l1 is removed by its legacy ID and the rest of the +15550107777 thread (l2, l3) by
        // access point and number. The group, only flagged deleted, is the one row still stored.
        dao.deleteConversationByLegacyId("l1").blockingAwait();
        dao.deleteConversation(AP, "+15550107777").blockingAwait();
        assertEquals(Collections.singletonList("l4"), legacyIds(dao.getConversationMessageByIds(Arrays.asList("l1", "l2", "l3", "l4")).blockingFirst()));
    }

    @Test
    public void localMessageGetsAnIdentifierAndPendingOnesCanBeDropped() {
        UnifiedConversationsDao dao = db.unifiedConversationsDao();
        UnifiedConversationsData local = new UnifiedConversationsData("+15550107777", AP, "hello", "c1");
        local.setState(State.Pending);
        // insertLocalMessage returns the generated row ID, which must be positive and equal to the
        // stored row's identifier.
        long id = dao.insertLocalMessage(local);
        assertTrue(id > 0);
        UnifiedConversationsData stored = dao.getConversationMessageByUUID(local.getUuid()).blockingFirst();
        assertEquals(id, stored.getIdentifier());
        assertEquals(State.Pending, stored.getState());

        // The pending local message is the thread's only item, so removing pending messages leaves
        // the thread empty.
        dao.deletePendingMessagesFromNumber(AP, "+15550107777").blockingAwait();
        assertTrue(dao.getConversationMessages(AP, "+15550107777", null).blockingFirst().isEmpty());
    }

    private static List<String> legacyIds(List<UnifiedConversationsData> items) {
        List<String> ids = new ArrayList<>();
        for (UnifiedConversationsData item : items) {
            ids.add(item.getLegacyId());
        }
        return ids;
    }

    /**
     * Each contact gets one phone number, which getPrimaryPhoneNumber returns.
     */
    private static Contact contact(String uuid, String givenName, String number) {
        Contact contact = new Contact();
        contact.setUuid(uuid);
        contact.setGivenName(givenName);
        contact.setPhoneNumbers(new ArrayList<>(Collections.singletonList(new PhoneNumber("Work", true, "Work", number))));
        return contact;
    }

    /**
     * The one-element arrays let the lambda write results. The separate flag tells an emitted null
     * apart from no emission, which the assertNull lookups depend on.
     */
    private static <T> T await(LiveData<T> liveData) {
        final Object[] value = new Object[1];
        final boolean[] set = new boolean[1];
        Observer<T> observer = v -> {
            value[0] = v;
            set[0] = true;
        };
        liveData.observeForever(observer);
        // Room delivers LiveData values through the main looper, so the loop keeps idling it until
        // a value lands or 5 seconds pass. On timeout the "no value" assertion fails.
        long deadline = System.currentTimeMillis() + 5000;
        while (!set[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Removing the observer stops it from keeping the LiveData active after the read.
        liveData.removeObserver(observer);
        assertTrue("no value", set[0]);
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }

    @Test
    public void contactsAreStoredFoundByNumberAndRemoved() {
        ContactDao dao = db.contactDao();
        Contact bob = contact("u2", "Bob", "+15550103333");
        Contact alice = contact("u1", "alice", "+15550104444");
        alice.setFavorite(true);
        dao.put(Arrays.asList(bob, alice));

        List<Contact> all = dao.getAllContactsList();
        // alice comes first even though she was inserted second and "Bob" sorts before "alice" in
        // plain code-point order, so the list follows neither insertion order nor case-sensitive
        // name order.
        assertEquals("alice", all.get(0).getGivenName());
        assertEquals("+15550104444", all.get(0).getPrimaryPhoneNumber());
        assertEquals("Bob", await(dao.getContactByPhoneNumber("+15550103333")).getGivenName());
        // "(555) 010-3333" finds Bob, who is stored as +15550103333, so the lookup matches across
        // formatting and a missing country code.
        assertEquals("Bob", await(dao.getContactByPhoneNumber("(555) 010-3333")).getGivenName());
        assertNull(await(dao.getContactByPhoneNumber("+15550109999")));
        assertEquals(Collections.singletonList("u1"), contactIds(await(dao.getFavoriteContacts())));

        // an update replaces the stored numbers; a contact that is not stored stays out
        bob.setPhoneNumbers(new ArrayList<>(Collections.singletonList(new PhoneNumber("Mobile", true, "Mobile", "+15550105555"))));
        // Bob's old number no longer finds him and the new one does. Updating u9, which was never
        // stored, adds nothing, so the count stays at 2.
        dao.updateContact(bob);
        dao.updateContact(contact("u9", "Nobody", "+15550106666"));
        assertNull(await(dao.getContactByPhoneNumber("+15550103333")));
        assertEquals("u2", await(dao.getContactByPhoneNumber("+15550105555")).getUuid());
        assertEquals(2, await(dao.getAllContacts()).size());

        // Deleting u1 by UUID leaves u2. After alice is put back, deleteAll reports 2 removed, and
        // the numbers go too, so the lookup returns null.
        dao.deleteContactsByUuid(Collections.singletonList("u1"));
        assertEquals(Collections.singletonList("u2"), contactIds(dao.getAllContactsList()));
        dao.put(Collections.singletonList(alice));
        assertEquals(2, dao.deleteAll());
        assertNull(await(dao.getContactByPhoneNumber("+15550105555")));
    }

    @Test
    public void aNumberAlsoOnARemovedContactFindsTheLiveContact() {
        ContactDao dao = db.contactDao();
        Contact removed = contact("u1", "Old", "+15550103333");
        removed.setRemoved(true);
        // Both contacts share one number; the one flagged removed is skipped and the lookup
        // returns the live one.
        dao.put(Arrays.asList(removed, contact("u2", "Bob", "+15550103333")));
        assertEquals("Bob", await(dao.getContactByPhoneNumber("+15550103333")).getGivenName());
    }

    private static List<String> contactIds(List<Contact> contacts) {
        List<String> ids = new ArrayList<>();
        for (Contact contact : contacts) {
            ids.add(contact.getUuid());
        }
        return ids;
    }
}
