/*
 * Tests unified conversations through the graph's ConversationsRepository. The list is fetched
 * into the local store, and one conversation is archived and another deleted. The store is then
 * emptied and refreshed from the server. Because the repository writes in the background, reads go
 * through SignedInService.await polling until the expected conversation shows.
 */
package com.prinelin.dialer.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.common.unified_conversations.UnifiedConversationsData;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Unified conversations (texts, calls, voicemail and fax per other party): ConversationsRepository from the Dagger
 * graph fetching the list into Room, archiving one conversation and deleting another, against the stand-in's
 * unified inbox; what the server keeps shows again after the local store is cleared and refreshed.
 */
@RunWith(RobolectricTestRunner.class)
public class UnifiedConversationsTest {
    private SignedInService app;
    private ConversationsRepository conversations;

    @Before
    public void signIn() throws Exception {
        app = SignedInService.start();
        conversations = app.component.conversationsRepository();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Linear search by other party's number; returns null when absent, so callers can test for
     * absence as well as presence.
     */
    private static UnifiedConversationsData with(List<UnifiedConversationsData> list, String otherNumber) {
        for (UnifiedConversationsData conversation : list) {
            if (otherNumber.equals(conversation.getOtherNumber())) return conversation;
        }
        return null;
    }

    /**
     * Polls the active list for up to 20 seconds until the number is present, then returns that
     * conversation; it fails the test through await if it never appears.
     */
    private UnifiedConversationsData active(String otherNumber) throws InterruptedException {
        return with(SignedInService.await(() -> conversations.observeActiveConversations().blockingFirst(),
                list -> with(list, otherNumber) != null), otherNumber);
    }

    private void refreshFromScratch() throws InterruptedException {
        // the app's own fetch at sign-in may still be writing: clear until the store reads empty
        SignedInService.await(() -> {
            conversations.clearAll();
            return conversations.observeActiveConversations().blockingFirst();
        }, List::isEmpty);
        // Refetches after the store reads empty, so any conversation found afterwards came from
        // the server.
        conversations.refreshUnifiedConversations(null, null).blockingGet();
    }

    @Test
    public void anArchivedConversationStaysArchived() throws Exception {
        conversations.fetchUnifiedConversations(null, null, null).blockingGet();
        UnifiedConversationsData saturday = active("+15555550170");

        conversations.setConversationArchiveStatus(saturday, true).blockingAwait(20, TimeUnit.SECONDS);

        refreshFromScratch();
        SignedInService.await(() -> conversations.observeArchivedConversations().blockingFirst(),
                list -> with(list, "+15555550170") != null);
        // Archived on the server means it comes back archived, and so is missing from the active
        // list.
        assertNull(with(conversations.observeActiveConversations().blockingFirst(), "+15555550170"));
    }

    @Test
    public void aDeletedConversationIsGoneHereAndOnTheServer() throws Exception {
        conversations.fetchUnifiedConversations(null, null, null).blockingGet();
        UnifiedConversationsData photo = active("+15555550171");

        conversations.deleteConversation(photo.getUuid(), photo.getLegacyId()).blockingAwait(20, TimeUnit.SECONDS);
        // Deletion removes it from the active list at once, before any refresh.
        assertNull(with(conversations.observeActiveConversations().blockingFirst(), "+15555550171"));

        refreshFromScratch();
        // Waiting for the other conversation shows the refreshed list has landed; without it the
        // absence check below could pass only because the write had not happened yet.
        active("+15555550170");
        assertFalse(with(conversations.observeActiveConversations().blockingFirst(), "+15555550171") != null);
    }
}
