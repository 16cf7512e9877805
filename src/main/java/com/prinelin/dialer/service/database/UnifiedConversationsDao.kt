package com.prinelin.dialer.service.database

import com.common.unified_conversations.UnifiedConversationsData
import com.prinelin.dialer.service.database.model.ConversationCount

import io.reactivex.Completable
import io.reactivex.Observable

interface UnifiedConversationsDao {
  /**
   * The latest item of each conversation of the number; isArchived 0 gives the active ones, 1
   * the archived ones.
   */
  fun getConversationsByAp(accessPointNumber: String, isArchived: Int?): Observable<List<UnifiedConversationsData>>

  /**
   * Takes access point numbers, where getUnreadConversationCount takes phone numbers.
   */
  fun getUnreadConversationCountByAccessPointNumber(accessPointNumber: List<String>): Observable<List<ConversationCount>>

  fun getUnreadConversationCount(phoneNumbers: List<String>): Observable<Int?>

  /**
   * The one-to-one items between the two numbers; itemTypes (null or empty for all) limits them
   * to those item types.
   */
  fun getConversationMessages(vpsNumber: String, otherNumber: String, itemTypes: List<String>?): Observable<List<UnifiedConversationsData>>

  /**
   * Emits the item on every change to the table; emits nothing while there is none.
   */
  fun getConversationMessageByUUID(uuid: String): Observable<UnifiedConversationsData>

  fun getConversationMessageByIds(ids: List<String>): Observable<List<UnifiedConversationsData>>

  /**
   * Unlike the other writes, this returns a Long directly instead of a Completable, so the insert
   * finishes before the call returns.
   */
  fun insertLocalMessage(message: UnifiedConversationsData): Long

  fun getGroupConversationMessages(vpsNumber: String, numbers: List<String>):
      Observable<List<UnifiedConversationsData>>

  fun addAll(messages: List<UnifiedConversationsData>): Completable

  fun update(message: UnifiedConversationsData): Completable

  fun updateAll(messages: List<UnifiedConversationsData>): Completable

  /**
   * Both ids may be null here, while deletePendingMessagesFromNumber requires both.
   */
  fun deleteConversation(vpsId: String?, customerId: String?): Completable

  fun deleteConversationByLegacyId(newId: String?): Completable

  fun deletePendingMessagesFromNumber(vpsId: String, customerId: String): Completable

  fun setGroupConversationWithPhoneNumberRead(vpsId: String, numbers: List<String>, isRead: Boolean): Completable

  fun setConversationWithPhoneNumberRead(vpsId: String, customerId: String, isRead: Boolean): Completable

  fun deleteAll(vpsId: String): Completable

  fun clear(): Completable

  fun setArchiveConversationStatus(legacyId: String, isArchived: Boolean): Completable
}
