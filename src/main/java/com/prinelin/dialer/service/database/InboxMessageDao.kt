/*
 * Declares the storage operations on APIMessage records. Reads return RxJava 2 Observables that
 * callers subscribe to, and writes return Completables. Callers therefore learn of success or
 * failure by subscribing rather than from a return value.
 */
package com.prinelin.dialer.service.database

import com.common.entities.APIMessage
import com.common.entities.APIMessageTypeType

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.UUID

interface InboxMessageDao {
    fun observeAll(): Observable<List<APIMessage>>

    /**
     * Emits the message on every change to the table; emits nothing while there is none.
     */
    fun getMessageById(uuid: UUID): Observable<APIMessage>

    fun observeWithType(type: APIMessageTypeType): Observable<List<APIMessage>>

    fun observeDeleted(): Observable<List<APIMessage>>

    fun add(message: APIMessage): Completable

    /**
     * Takes the whole list in one call and reports once for the batch, not once per message.
     */
    fun addAll(messages: List<APIMessage>): Completable

    fun delete(uuid: UUID): Completable

    fun update(message: APIMessage): Completable

    /**
     * The element type is a nullable Int, so subscribers must handle a missing count.
     */
    fun unreadCount(): Observable<Int?>

    fun clear(): Completable
}
