package com.prinelin.dialer.repository.conversations

import com.common.unified_conversations.UnifiedConversationsData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ConversationsRepository {

    fun clearAll()

    /**
     * Covers a one-to-one thread with recipientNumber; group threads use
     * observeGroupConversationMessages.
     */
    fun observeConversationMessages(
        userId: String,
        recipientNumber: String,
        recipientList: List<String>
    ): Observable<List<UnifiedConversationsData>>

    fun observeArchivedConversations(): Observable<List<TimelineMessage>>

    fun observeActiveConversations(): Observable<List<TimelineMessage>>

    /**
     * Local-only counterpart of setConversationArchiveStatus, which takes the whole message rather
     * than an id.
     */
    fun setConversationArchiveStatusLocally(
        conversationId: String,
        archived: Boolean
    ): Completable

    fun updateLocalMessageWithAPIResponse(unifiedConversationsData: UnifiedConversationsData): Completable

    fun deleteConversation(
        conversationId: String,
        recipientNumber: String
    ): Completable

    fun receivedMessageFromBroadcast(unifiedConversationsData: UnifiedConversationsData): Completable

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

    fun setConversationsRead(
        timelineIds: List<String>,
        read: Boolean
    ): Completable

    /**
     * Filters are nullable both as a list and per entry, so callers must handle null at either
     * level.
     */
    fun replaceConversationFilters(timelineIds: List<TimelineIdsFilter?>?)

    fun getConversationFilters(): List<TimelineIdsFilter?>?

    fun clearConversationFilters()

    fun observeUnreadConversationsCount(): Observable<Long>

    fun getUnreadConversationCountByAccessPointNumber(): Observable<Map<String, Long>>

    fun sendMessage(unifiedConversationsData: UnifiedConversationsData): Single<UnifiedConversationsData>

    /**
     * datePagination picks the page to fetch; refreshUnifiedConversations takes no such cursor. A
     * null max leaves the size to the implementation.
     */
    fun fetchUnifiedConversations(
        timelines: List<String>,
        max: Int?,
        datePagination: String
    ): Single<List<TimelineMessage>>

    fun refreshUnifiedConversations(
        timelines: List<String>,
        max: Int?
    ): Single<List<TimelineMessage>>

    fun getConversationMessages(
        userId: String,
        recipient: String,
        groupId: String,
        pageSize: Int
    ): Single<List<UnifiedConversationsData>>

    fun deleteTimelines(timelines: List<String>): Completable

    fun setConversationArchiveStatus(
        unifiedConversationsData: UnifiedConversationsData,
        archive: Boolean
    ): Completable

    /**
     * Removes only the local copy, in contrast to deleteTimelines, which takes a list of
     * timelines.
     */
    fun deleteConversationLocally(timelineId: String): Completable

    fun addLocalMessage(unifiedConversationsData: UnifiedConversationsData): Single<UnifiedConversationsData>

    /**
     * Scoped by user and recipient, clearing pending messages left in that thread.
     */
    fun deletePendingStateConversationMessages(
        userId: String,
        recipientNumber: String
    ): Completable
}
