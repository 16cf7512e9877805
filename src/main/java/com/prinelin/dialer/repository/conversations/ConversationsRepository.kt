/*
 * Declares the conversation store contract in RxJava terms, with every message carried as
 * UnifiedConversationsData. Observable streams cover message lists, archived and active
 * conversations, and unread counts. Completable covers most writes, such as archiving, deleting,
 * read status and adding messages. Single covers one-shot fetches, sends and local inserts.
 * clearAll and the filter setters return nothing. Fetch and refresh both accept optional number
 * lists and limits and emit lists of strings.
 */
package com.prinelin.dialer.repository.conversations

import com.common.unified_conversations.UnifiedConversationsData
import com.prinelin.dialer.service.database.model.ConversationCount
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ConversationsRepository {

    fun clearAll()

    /**
     * callType is nullable, so callers may leave out the type filter; the stream is keyed by the
     * pair of numbers.
     */
    fun observeConversationMessages(
        mvpsNumber: String,
        phoneNumber: String,
        callType: List<String>?
    ): Observable<List<UnifiedConversationsData>>

    fun observeArchivedConversations(): Observable<List<UnifiedConversationsData>>

    fun observeActiveConversations(): Observable<List<UnifiedConversationsData>>

    /**
     * Takes only the conversation id, whereas setConversationArchiveStatus takes the full message
     * data.
     */
    fun setConversationArchiveStatusLocally(
        conversationId: String,
        archived: Boolean
    ): Completable

    fun updateLocalMessageWithAPIResponse(unifiedConversationsData: UnifiedConversationsData): Completable

    /**
     * Needs the recipient number along with the id; deleteConversationLocally takes a timeline id
     * alone.
     */
    fun deleteConversation(
        conversationId: String,
        recipientNumber: String
    ): Completable

    fun receivedMessageFromBroadcast(unifiedConversationsData: UnifiedConversationsData): Completable

    /**
     * A group thread is identified by groupId plus the full recipient list rather than by one
     * other number.
     */
    fun observeGroupConversationMessages(
        groupId: String,
        recipientList: List<String>
    ): Observable<List<UnifiedConversationsData>>

    fun clearConversation(
        conversationId: String
    ): Completable

    fun setConversationReadStatus(
        unifiedConversationsData: UnifiedConversationsData,
        read: Boolean
    ): Completable

    fun filterAndAddConversationMessages(messages: List<UnifiedConversationsData>): Completable

    /**
     * Batch form of setConversationReadStatus that applies one read flag to every item in the
     * list.
     */
    fun setConversationsRead(
        unifiedList: List<UnifiedConversationsData>,
        isRead: Boolean
    ): Completable

    fun replaceConversationFilters(filters: List<String>)

    /**
     * Null, not an empty list, when no filter is set.
     */
    fun getConversationFilters(): List<String>?

    fun clearConversationFilters()

    fun observeUnreadConversationsCount(): Observable<Int>

    fun getUnreadConversationCountByAccessPointNumber(): Observable<List<ConversationCount>>

    fun sendMessage(unifiedConversationsData: UnifiedConversationsData): Single<UnifiedConversationsData>

    /**
     * filterTimeStamp picks the page to fetch; refreshUnifiedConversations takes no such cursor. A
     * null limit leaves the size to the implementation; null numbers mean the user's texting
     * numbers.
     */
    fun fetchUnifiedConversations(
        vpsNumbers: List<String>?,
        limit: Int?,
        filterTimeStamp: String?
    ): Single<List<String>>

    fun refreshUnifiedConversations(
        vpsNumbers: List<String>?,
        limit: Int?
    ): Single<List<String>>

    /**
     * Unlike fetchUnifiedConversations, this requires a limit and emits the message data itself
     * rather than strings.
     */
    fun getConversationMessages(
        vpsNumber: String,
        otherNumber: String,
        filterTimeStamp: String?,
        limit: Int
    ): Single<List<UnifiedConversationsData>>

    fun deleteTimelines(messageData: List<UnifiedConversationsData>): Completable

    fun setConversationArchiveStatus(
        unifiedConversationsData: UnifiedConversationsData,
        archive: Boolean
    ): Completable

    fun deleteConversationLocally(timelineId: String): Completable

    /**
     * Emits a Long once the message is stored, unlike the Completable writes.
     */
    fun addLocalMessage(unifiedConversationsData: UnifiedConversationsData): Single<Long>

    fun deletePendingStateConversationMessages(
        userId: String,
        recipientNumber: String
    ): Completable
}
