/*
 * Declares the texting data contract: sending messages, fetching and observing conversations and
 * their messages, marking them read, deleted or done, and deleting or clearing them. Writes return
 * Completable, one-shot lookups return Single, and live views return Observable.
 */
package com.prinelin.dialer.repository.texting

import com.common.entities.TextingStatuses
import com.common.message.MessageData
import com.prinelin.dialer.service.database.model.ConversationCount
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface TextingRepository {
    fun getSmsFeatureCharge(): Int?

    fun sendMessage(message: MessageData): Completable

    fun getTextingPhones(): TextingStatuses?

    fun enableTextingForNumbers(phones: List<String>)

    fun fetchConversations(phones: List<String>?, filter: String?): Single<List<String>>

    fun observeUnreadCount(): Observable<Int>

    fun observeConversations(showDeleteRequest: Boolean): Observable<List<MessageData>>

    fun observeConversationMessages(number: String, myNumber: String): Observable<List<MessageData>>

    fun addMessage(message: MessageData): Completable

    fun addMessages(message: List<MessageData>): Completable

    fun fetchConversation(number: String): Single<List<MessageData>>

    /**
     * Two overloads apply the same read flag to a single message or to a list of messages.
     */
    fun setConversationRead(sms: MessageData, read: Boolean): Completable

    fun setConversationRead(sms: List<MessageData>, read: Boolean): Completable

    fun setConversationDelete(sms: MessageData): Completable

    fun setConversationDone(sms: MessageData): Completable

    /**
     * Deletion is keyed by timestamp strings and returns an Observable of MessageData instead of a
     * Completable.
     */
    fun deleteConversation(timestamp: String): Observable<MessageData>

    fun deleteConversations(timestamps: List<String>): Observable<MessageData>

    fun deleteMessages(messages: List<MessageData>): Completable

    fun getUnreadConversationCountByNumber(): Observable<List<ConversationCount>>

    fun clearAll(): Observable<Int>
}
