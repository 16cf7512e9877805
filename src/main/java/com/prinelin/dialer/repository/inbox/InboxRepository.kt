/*
 * Moves inbox messages between the CoreService API and InboxMessageDao and runs each step on the
 * RxJava IO scheduler. fetchMessages downloads messages for the user's extensions and stores them.
 * The observe methods read back from the DAO. update writes to the server first and to the DAO
 * afterwards. Core excluded extensions are filtered out of fetches and out of given message lists.
 * Voicemail and fax messages get file URLs.
 */
package com.prinelin.dialer.repository.inbox

import android.app.Application
import com.common.business.AppSettings
import com.common.dacmobile.CoreService
import com.common.dacmobile.WebUtility
import com.common.entities.APIMessage
import com.common.entities.APIMessageTypeType
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.database.InboxMessageDao
import com.prinelin.dialer.util.RxPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class InboxRepository @Inject constructor(
    private val userDataHelper: UserDataHelper,
    private val application: Application,
    private val coreService: CoreService,
    private val inboxDao: InboxMessageDao,
    private val rxPreferences: RxPreferences
) {

    fun clear() {
        // Fire-and-forget: the delete runs on IO, errors are only logged, and callers cannot wait
        // for it.
        inboxDao.clear().subscribeOn(Schedulers.io()).subscribe({}) { Timber.e(it) }
    }

    fun getUnreadCount(): io.reactivex.Observable<Int> {
        // if the extension IDs length equals to the size of core excluded extensions, don't query
        val vpsIDList = userDataHelper.legalExtensionIdList
        val coreExclusionList = AppSettings.loadCoreExcludedExtensions(this.application)
        // Only sizes are compared, not contents. Observable.empty completes without emitting any
        // count, not even zero.
        if (vpsIDList.size == coreExclusionList.size) return io.reactivex.Observable.empty()

        return inboxDao.unreadCount().map { it ?: 0 }.subscribeOn(Schedulers.io())
    }

    fun delete(messageId: UUID): Completable {
        return inboxDao.delete(messageId).subscribeOn(Schedulers.io())
    }

    fun add(apiMessage: APIMessage): Completable {
        return inboxDao.add(apiMessage).subscribeOn(Schedulers.io())
    }

    fun update(apiMessage: APIMessage): Completable {
        // The DAO update runs only after updateMessage emits, so a failed server call leaves the
        // local copy unchanged.
        return coreService.updateMessage(apiMessage).flatMapCompletable {
            inboxDao.update(apiMessage)
        }.subscribeOn(Schedulers.io())
    }

    fun fetchMessages(): Completable {
        val vpsId: UUID? = userDataHelper.vpsId
        val vpsIdList = userDataHelper.legalExtensionIdList
        // With no extensions nothing is fetched, and the division below never sees zero.
        if (vpsIdList.size == 0) {
            return Completable.complete()
        } else {
            val max = 500
            // Splits a 500-message budget across all extensions, excluded ones included: 4 give
            // 125 each, while 30 give 16, which is raised to 20.
            val chunkSize = max / vpsIdList.size
            val coreExclusionList = AppSettings.loadCoreExcludedExtensions(this.application)
            val perExtension = Math.max(chunkSize, 20)
            // Non-excluded ids go out in groups of up to 50. Each group stamps inbox_update_time
            // before its request, and the Completable finishes once every group's messages are
            // stored.
            return Observable.fromIterable(vpsIdList)
                .filter { id -> !coreExclusionList.contains(id) }
                .buffer(50).flatMapCompletable { extensions: List<UUID> ->
                    rxPreferences.getLong("inbox_update_time").set(System.currentTimeMillis())
                    // A null vpsId throws here, inside the stream, and errors the returned
                    // Completable.
                    this.coreService.getMessagesChunk(vpsId!!, extensions, perExtension).flatMapCompletable { messages: List<APIMessage> ->
                        inboxDao.addAll(messages)
                    }
                }
        }
    }

    fun observeMessage(id: UUID): io.reactivex.Observable<APIMessage> {
        return this.inboxDao.getMessageById(id).subscribeOn(Schedulers.io())
    }

    fun observeMessages(): io.reactivex.Observable<List<APIMessage>> {
        return this.inboxDao.observeAll().subscribeOn(Schedulers.io())
    }

    fun observeDeleted(): io.reactivex.Observable<List<APIMessage>> {
        return this.inboxDao.observeDeleted().subscribeOn(Schedulers.io())
    }

    fun observeType(type: APIMessageTypeType): io.reactivex.Observable<List<APIMessage>> {
        return this.inboxDao.observeWithType(type).subscribeOn(Schedulers.io())
    }

    fun getURLForMessage(msg: APIMessage): String? {
        var url: String?
        return if (msg.extensionId == null
            || msg.vpsId == null
            || msg.id == null
        ) {
            // Any missing id means no URL can be built.
            null
        } else {
            if (msg.messageType == APIMessageTypeType.Voicemail) {
                url = WebUtility.getVoicemailFileURL(
                    this.application,
                    msg.vpsId,
                    msg.extensionId,
                    msg.id
                )
                return url
            } else if (msg.messageType == APIMessageTypeType.Fax) {
                url = WebUtility.getFaxFileURL(
                    this.application,
                    msg.vpsId,
                    msg.extensionId,
                    msg.id
                )
                return url
            } else {
                null
            }
        }
    }

    fun excludeMessagesByExtension(messages: List<APIMessage>): io.reactivex.Observable<APIMessage> {
        // Reads exclusions from UserDataHelper rather than AppSettings and also drops messages
        // that have no extension id.
        val coreExclusionList = userDataHelper.loadCoreExclusionExtensionList()
        return io.reactivex.Observable.fromIterable(messages)
            .filter { msg: APIMessage -> msg.extensionId != null }
            .filter { msg: APIMessage -> !coreExclusionList.contains(msg.extensionId) }
    }

    companion object
}
