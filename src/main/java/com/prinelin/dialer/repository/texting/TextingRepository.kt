package com.prinelin.dialer.repository.texting

import com.common.entities.TextingStatuses
import com.common.message.MessageData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Texting data contract. Writes return Completable so callers can chain them with andThen, and
 * observe methods return Observable so they can emit more than once.
 */
interface TextingRepository {
    fun getSmsFeatureCharge(): Int?

    fun sendMessage(message: MessageData): Completable

    fun getTextingPhones(): TextingStatuses

    fun enableTextingForNumbers(phones: List<String>)

    fun fetchConversations(phones: List<String>, myNumber: String): Single<List<MessageData>>

    fun observeUnreadCount(): Observable<Int>

    fun observeConversations(showDeleteRequest: Boolean): Observable<Map<String, List<MessageData>>>

    fun observeConversationMessages(number: String, myNumber: String): Observable<ConversationData>

    fun addMessage(message: MessageData): Completable

    fun addMessages(message: List<MessageData>): Completable

    fun fetchConversation(messageId: String): Single<MessageData>

    fun setConversationRead(sms: MessageData, read: Boolean): Completable

    /**
     * List form of setConversationRead; the same read flag applies to every message passed.
     */
    fun setConversationRead(sms: List<MessageData>, read: Boolean): Completable

    fun setConversationDelete(sms: MessageData): Completable

    fun setConversationDone(sms: MessageData): Completable

    fun deleteConversation(timestamp: String): Observable<Long>

    /**
     * Batch form of deleteConversation, keyed by timestamp strings rather than message objects.
     */
    fun deleteConversations(timestamps: List<String>): Observable<Long>

    fun deleteMessages(messages: List<MessageData>): Completable

    fun getUnreadConversationCountByNumber(): Observable<List<SmsUnreadCountByNumber>>

    fun clearAll(): Observable<Long>
}
