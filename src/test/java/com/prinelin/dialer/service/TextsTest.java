/*
 * Tests texting through the graph's TextingRepository against the BackendServer's texting routes.
 * Conversations are listed with GetMessageListAction and read back from the local store. A text is
 * sent and one is deleted, and a conversation is marked done and then deleted. Each test ends by
 * wiping or re-listing from the server, so it checks what the server kept, not just the local
 * rows.
 */
package com.prinelin.dialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.message.MessageData;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.api.GetMessageListAction;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Texts (edge API): a conversation's texts listed by GetMessageListAction, a text sent, one deleted, a conversation
 * marked done and one deleted, through the app's TextingRepository (from the Dagger graph) into its Room store,
 * against the stand-in's texting routes.
 */
@RunWith(RobolectricTestRunner.class)
public class TextsTest {
    /**
     * The signed-in line's number; every conversation here is keyed by this number and the other
     * party's.
     */
    private static final String MINE = "+15555550100";
    private static final String CUSTOMER = "+15555550170";

    private SignedInService app;
    private TextingRepository texts;

    @Before
    public void signIn() throws Exception {
        app = SignedInService.start();
        texts = app.component.textingRepository();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * First emission of the stored conversation between MINE and the given number, in the order
     * the store returns it.
     */
    private List<MessageData> stored(String other) {
        return texts.observeConversationMessages(MINE, other).blockingFirst();
    }

    /**
     * Lists the conversation from the server into the store; succeed fails the test unless the
     * action ends in SUCCESS.
     */
    private void listFromServer(String other) {
        SignedInService.succeed(app.component.provideGetSmsListAction(), new GetMessageListAction(null, other, MINE));
    }

    @Test
    public void aConversationIsListedAnsweredAndATextDeleted() throws Exception {
        listFromServer(CUSTOMER);
        // The server holds two texts for this conversation before anything is sent.
        assertEquals(2, stored(CUSTOMER).size());

        texts.sendMessage(new MessageData(CUSTOMER, MINE, "See you Saturday")).blockingAwait(20, TimeUnit.SECONDS);
        List<MessageData> three = stored(CUSTOMER);
        assertEquals(3, three.size());
        // The sent text comes last, at index 2, and is stored as outbound.
        assertEquals("See you Saturday", three.get(2).body);
        assertTrue(three.get(2).isOutboundMessage());

        texts.deleteMessages(Collections.singletonList(three.get(0))).blockingAwait(20, TimeUnit.SECONDS);
        assertEquals(2, stored(CUSTOMER).size());

        // The DAO is wiped on the io scheduler before re-listing, so the count of two is the
        // server's: one original text deleted, the sent one added after it.
        Completable.fromAction(() -> app.component.messageDAO().deleteAll()).subscribeOn(Schedulers.io()).blockingAwait();
        listFromServer(CUSTOMER);
        List<MessageData> fromServer = stored(CUSTOMER);
        assertEquals(2, fromServer.size());
        assertEquals("See you Saturday", fromServer.get(1).body);
    }

    @Test
    public void conversationsAreFetchedMarkedDoneAndDeleted() throws Exception {
        texts.fetchConversations(null, null).blockingGet();
        // Conversations are written in the background, so the store is polled until this
        // conversation holds exactly its one text.
        MessageData head = SignedInService.await(() -> stored("+15555550171"), list -> list.size() == 1).get(0);

        head.done = true;
        texts.setConversationDone(head).blockingAwait(20, TimeUnit.SECONDS);
        // Read back by uuid straight from the DAO to show the done flag was stored, not just set
        // on the object.
        assertTrue(app.component.messageDAO().getMessageById(head.uuid).subscribeOn(Schedulers.io()).blockingGet().done);

        texts.deleteConversation(head.uuid).blockingLast();
        // Deletion is awaited locally first; the re-list then proves the server no longer returns
        // the conversation.
        SignedInService.await(() -> stored("+15555550171"), List::isEmpty);
        listFromServer("+15555550171");
        assertTrue(stored("+15555550171").isEmpty());
    }
}
