package com.prinelin.dialer.service.database

import com.common.unified_conversations.UnifiedConversationsData

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Optional

interface UnifiedConversationsDao {
  /**
   * limit is nullable, so a null limit must be accepted.
   */
  fun getConversationsByAp(accessPointNumber: String, limit: Int?): Observable<List<UnifiedConversationsData>>

  /**
   * Takes access point numbers, where getUnreadConversationCount takes phone numbers.
   */
  fun getUnreadConversationCountByAccessPointNumber(accessPointNumber: List<String>): Observable<Int?>

  fun getUnreadConversationCount(phoneNumbers: List<String>): Observable<Int?>

  fun getConversationMessages(vpsId: String, customerId: String, uuids: List<String>): Observable<List<UnifiedConversationsData>>

  /**
   * A missing uuid gives an empty Optional, not an error.
   */
  fun getConversationMessageByUUID(uuid: String): Observable<Optional<UnifiedConversationsData>>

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

  fun setArchiveConversationStatus(vpsNumber: String, isArchived: Boolean): Completable
}
