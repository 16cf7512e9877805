/*
 * Keeps a local DAO cache of unified inbox conversations in step with UnifiedInboxService and
 * exposes both through RxJava types. The fetch and refresh methods refresh the access token first
 * if needed, then start a separate remote request whose results go through
 * filterAndAddConversations into addConversations. That step merges server rows with stored rows
 * by legacyId, so screens see the data through the observe* DAO streams rather than through the
 * returned Single. One ThrottleControl instance is shared by fetchUnifiedConversations and
 * getConversationMessages. The list of conversation type filters is held only in memory.
 */
package com.prinelin.dialer.repository.conversations

import com.common.dacmobile.UnifiedInboxService
import com.common.entities.APIAccessToken
import com.common.entities.APIToken
import com.common.unified_conversations.MetaData
import com.common.unified_conversations.State
import com.common.unified_conversations.UnifiedConversationsData
import com.prinelin.data.authentication.AuthRepository
import com.prinelin.dialer.repository.BaseRepository
import com.prinelin.dialer.repository.ThrottleControl
import com.prinelin.dialer.repository.ThrottleRequest
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.api.LogoutUserAction
import com.prinelin.dialer.service.database.UnifiedConversationsDao
import com.prinelin.dialer.service.database.model.ConversationCount
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager
import com.prinelin.domain.tracking.EventType
import com.prinelin.domain.tracking.TrackEventCase
import com.prinelin.domain.tracking.TrackEventDataCase
import com.squareup.picasso.Picasso
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.techery.janet.ActionPipe
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber
import io.reactivex.schedulers.Schedulers

/**
 * The logout pipe and action are used together, and only when the token refresh fails with HTTP
 * 400 and the error message "Expired is invalid".
 */
class ConversationsRepositoryImpl @Inject constructor(
    private val userDataHelper: UserDataHelper,
    private val unifiedInboxService: UnifiedInboxService,
    private val unifiedConversationsDao: UnifiedConversationsDao,
    private val qualtricsManager: QualtricsManager,
    private val trackEventData: TrackEventDataCase,
    private val authRepository: AuthRepository,
    private val logoutUserPipe: ActionPipe<LogoutUserAction>,
    private val logoutUserAction: LogoutUserAction,
    private val trackEventCase: TrackEventCase,
) : BaseRepository(), ConversationsRepository {

    /**
     * Throttle keys are Objects.hash of the call arguments. Only fetchUnifiedConversations and
     * getConversationMessages check or add entries, and a throttled call returns Single.never(),
     * so its subscriber gets neither a value nor an error.
     */
    private var throttleControl: ThrottleControl = ThrottleControl()

    /**
     * Read and written only through getConversationFilters, clearConversationFilters and
     * replaceConversationFilters. Nothing in this class applies it to a query.
     */
    private var conversationTypeFilters: MutableList<String> = mutableListOf()

    /**
     * The local rows are marked deleted only after the remote delete completes, so a failed API
     * call leaves the cache untouched.
     */
    override fun deleteConversation(conversationId: String, legacyId: String): Completable {
        return unifiedInboxService.deleteConversations(conversationId, legacyId)
            .andThen(setConversationMessagesDeleted(conversationId))
    }

    /**
     * Call entries (neither SMS nor MMS) are sent as legacyId and callGroupId joined by a colon,
     * so legacyId "abc" with callGroupId "7" becomes "abc:7". SMS and MMS entries send the bare
     * legacyId.
     */
    override fun deleteTimelines(messageData: List<UnifiedConversationsData>): Completable {
        val timelineIds = messageData.map {
            when {
                !it.isSMS && !it.isMMS -> "${it.legacyId}:${it.callGroupId}"
                else -> it.legacyId
            }
        }
        // Each passed item is flagged isDeleted in place, and the same objects are then written
        // back with updateAll.
        return unifiedInboxService.deleteTimelines(timelineIds).andThen(Completable.fromAction {
            messageData.map {
                it.isDeleted = true
                it
            }
            // The DAO update is subscribed on its own, so the returned Completable finishes
            // without waiting for the write.
            unifiedConversationsDao.updateAll(messageData).subscribe()
        })
    }

    /**
     * Removes only local rows for this legacyId. The server is not called.
     */
    override fun deleteConversationLocally(legacyId: String): Completable {
        return unifiedConversationsDao.deleteConversationByLegacyId(legacyId)
    }

    /**
     * Looks up one stored message by uuid and takes its first emission; firstOrError fails if the
     * stream completes empty. The whole conversation for that mVPSNumber and otherNumber pair is
     * then removed. If either number is null, it completes without deleting anything.
     */
    private fun setConversationMessagesDeleted(uuid: String): Completable {
        return unifiedConversationsDao.getConversationMessageByUUID(uuid).firstOrError()
            .flatMapCompletable {
                val mvps = it.mVPSNumber ?: return@flatMapCompletable Completable.complete()
                val otherNumber = it.otherNumber ?: return@flatMapCompletable Completable.complete()
                unifiedConversationsDao.deleteConversation(mvps, otherNumber)
            }
    }

    override fun fetchUnifiedConversations(
        vpsNumbers: List<String>?,
        limit: Int?,
        filterTimeStamp: String?
    ): Single<List<String>> {

        // Objects.hash uses each argument's hashCode, so two calls with equal lists, limit and
        // timestamp, nulls included, produce the same key.
        val throttleRequest = Objects.hash(vpsNumbers, limit, filterTimeStamp)
        if (throttleControl.isThresholdExceeded(throttleRequest)) {
            Timber.i("UnifiedViewAPICALL::ConversationRepository::throttle request")
            return Single.never()
        }

        // A null vpsNumbers falls back to the user's message access points. The tracked event
        // still records the original argument, which prints as "null".
        val numbers = vpsNumbers ?: userDataHelper.useMessageAccessPointsE164
        trackEventData(
            EventType.UNIFIED_VIEW_FETCH_CONVERSATIONS,
            mapOf("numbers" to vpsNumbers.toString(), "filterTimeStamp" to filterTimeStamp)
        )
        // The request is recorded before any network work starts, so a call that later fails still
        // counts toward the throttle.
        throttleControl.addThrottle(ThrottleRequest(System.currentTimeMillis(), throttleRequest))
        return Observable.just(numbers)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // A refresh runs when the token is invalid, when isExpireSoon is true, or when
                // there is no token at all. With a null token the first test gives null == false,
                // which is false, but the second gives null != false, which is true.
                if (userDataHelper.token?.isValid() == false || userDataHelper.token?.isExpireSoon() != false) {
                    Timber.d("fetchUnifiedConversations: Token is being refreshed")
                    trackEventCase(EventType.ACCESS_TOKEN_REFRESH_STARTED)
                    // runBlocking holds the io worker thread until the new token arrives. An
                    // exception thrown here becomes the stream's error and reaches doOnError
                    // below.
                    runBlocking {
                        val newAccessToken = authRepository.requestNewAccessToken().token
                        Timber.d("fetchUnifiedConversations: New Access Token received")
                        val token = APIToken()
                        token.usToken = APIAccessToken(newAccessToken)
                        userDataHelper.token = token.token
                        trackEventCase(EventType.ACCESS_TOKEN_WAS_UPDATED)
                    }
                }
                return@flatMap Observable.just(it)
            }
            .doOnError {
                // Only errors from the token step reach this handler, and they still propagate
                // afterward. The error body is read as JSON, and the first entry of its "Errors"
                // array decides the branch: a 400 with "Expired is invalid" logs the user out,
                // while a 500 only tracks a refresh failure.
                val httpException = it as? HttpException
                val errorJsonString = httpException?.response()?.errorBody()?.string()
                val errors = errorJsonString?.let { json -> JSONObject(json).optJSONArray("Errors") }
                val errorMessage = errors?.getString(0)
                if (httpException?.code() == 400 && errorMessage == "Expired is invalid") {
                    logoutUserPipe.send(logoutUserAction)
                } else if (httpException?.code() == 500){
                    trackEventCase(EventType.ACCESS_TOKEN_REFRESH_FAILED)
                }
            }
            .map { it ->
                unifiedInboxService.getUnifiedConversations(it, limit, filterTimeStamp)
                    .observeOn(Schedulers.io())
                    .flatMapCompletable {
                        filterAndAddConversations(it)
                    }.subscribe(
                        ({}),
                        {
                            Timber.e(it)
                        }
                    )
                // The conversation request above is subscribed separately and not awaited, and its
                // failures are only logged. The Single therefore emits the same numbers it was
                // given, flattened and collected again, so ["A","B"] comes back as ["A","B"].
                return@map it
            }
            .flatMapIterable { i -> i }
            .toList()
    }

    /**
     * Follows the same token and error path as fetchUnifiedConversations, but it is never
     * throttled and always passes a null timestamp, so the server returns the newest conversations
     * up to limit.
     */
    override fun refreshUnifiedConversations(
        vpsNumbers: List<String>?,
        limit: Int?
    ): Single<List<String>> {
        val numbers = vpsNumbers ?: userDataHelper.useMessageAccessPointsE164
        trackEventData(
            EventType.UNIFIED_VIEW_FETCH_CONVERSATIONS,
            mapOf("numbers" to vpsNumbers.toString(), "filterTimeStamp" to null)
        )
        return Observable.just(numbers)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Same refresh condition as in fetchUnifiedConversations: refresh when the token
                // is null, invalid or expiring soon.
                if (userDataHelper.token?.isValid() == false || userDataHelper.token?.isExpireSoon() != false) {
                    Timber.d("refreshUnifiedConversations: Token is being refreshed")
                    trackEventCase(EventType.ACCESS_TOKEN_REFRESH_STARTED)
                    runBlocking {
                        val newAccessToken = authRepository.requestNewAccessToken().token
                        Timber.d("refreshUnifiedConversations: New Access Token received")
                        val token = APIToken()
                        token.usToken = APIAccessToken(newAccessToken)
                        userDataHelper.token = token.token
                        trackEventCase(EventType.ACCESS_TOKEN_WAS_UPDATED)
                    }
                }
                return@flatMap Observable.just(it)
            }
            .doOnError {
                val httpException = it as? HttpException
                val errorJsonString = httpException?.response()?.errorBody()?.string()
                val errors = errorJsonString?.let { json -> JSONObject(json).optJSONArray("Errors") }
                val errorMessage = errors?.getString(0)
                if (httpException?.code() == 400 && errorMessage == "Expired is invalid") {
                    logoutUserPipe.send(logoutUserAction)
                } else if (httpException?.code() == 500){
                    trackEventCase(EventType.ACCESS_TOKEN_REFRESH_FAILED)
                }
            }
            .map {
                // A null filterTimeStamp asks for the list without a timestamp filter.
                unifiedInboxService.getUnifiedConversations(it, limit, null)
                    .observeOn(Schedulers.io())
                    .flatMapCompletable {
                        filterAndAddConversations(it)
                    }.subscribe(
                        ({}),
                        {
                            Timber.e(it)
                        }
                    )
                return@map it
            }
            .flatMapIterable { i -> i }
            .toList()
    }

    override fun getConversationMessages(
        vpsNumber: String,
        otherNumber: String,
        filterTimeStamp: String?,
        limit: Int
    ): Single<List<UnifiedConversationsData>> {

        // The key covers all four arguments, so paging with a new filterTimeStamp is not throttled
        // by an earlier page.
        val throttleRequest = Objects.hash(vpsNumber, otherNumber, limit, filterTimeStamp)
        if (throttleControl.isThresholdExceeded(throttleRequest)) {
            Timber.i("UnifiedViewAPICALL::ConversationRepository::getConversationMessages throttle request")
            return Single.never()
        }

        throttleControl.addThrottle(ThrottleRequest(System.currentTimeMillis(), throttleRequest))

        // Only the first emission of the service stream is used. The list is stored first and then
        // emitted, and those are the same objects, now marked read and Delivered. FaxFailed
        // entries are left out of the store but remain in the emitted list.
        return unifiedInboxService.getMessageList(vpsNumber, otherNumber, filterTimeStamp, limit)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .flatMap { messageList ->
                filterAndAddConversationMessages(messageList).andThen(Single.just(messageList))
            }
    }

    override fun deletePendingStateConversationMessages(
        vpsNumber: String,
        otherNumber: String
    ): Completable {
        return unifiedConversationsDao.deletePendingMessagesFromNumber(vpsNumber, otherNumber)
    }

    override fun clearConversation(vpsNumber: String): Completable {
        // Deletes every local row for this access point number. The server is not called.
        return unifiedConversationsDao.deleteAll(vpsNumber)
    }


    override fun sendMessage(messageData: UnifiedConversationsData): Single<UnifiedConversationsData> {
        // Nothing is written to the DAO here. The caller receives messageData updated in place
        // with the server's uuid, timestamp, sender name and media.
        return unifiedInboxService.sendChatMessage(messageData).firstOrError()
            .subscribeOn(Schedulers.io()).flatMap { response ->
                val mediaFiles = messageData.metaData?.media
                mediaFiles?.forEach { mediaFile ->
                    mediaFile.path = mediaFile.path
                    // Picasso fetch only warms its cache for each media URL. Nothing is displayed.
                    Picasso.get().load(mediaFile.url).fetch()
                }
                // legacyId and uuid both take response.uuid, so later merges by legacyId match
                // this message.
                messageData.legacyId = response.uuid
                messageData.uuid = response.uuid
                messageData.timestamp = response.timestamp
                messageData.state = State.Delivered
                messageData.isRead = true
                messageData.senderName = response.ghSenderName
                // The outgoing media list is replaced by the media returned in the response.
                messageData.metaData = MetaData(null, response.media)
                Single.just(messageData)
            }
    }

    override fun setConversationReadStatus(
        messageData: UnifiedConversationsData,
        isRead: Boolean
    ): Completable {
        // orEmpty turns a null otherNumber into "", so the check below fails only when there is no
        // number and groupNumbers is null. A null number with an empty group list passes and takes
        // the one-to-one branch with "".
        val phoneNumber = messageData.otherNumber.orEmpty()
        val groupNumbers = messageData.groupNumbers

        if (phoneNumber == "" && groupNumbers == null) {
            return Completable.error(Exception("Both phoneNumber and groupNumbers are null"))
        }

        // A non-empty group list selects the group query. Otherwise the conversation is matched by
        // mVPSNumber and phone number.
        return if (groupNumbers.isNullOrEmpty()) {
            unifiedConversationsDao.setConversationWithPhoneNumberRead(
                messageData.mVPSNumber.orEmpty(), phoneNumber, isRead
            ).subscribeOn(Schedulers.io())
        } else {
            unifiedConversationsDao.setGroupConversationWithPhoneNumberRead(
                messageData.mVPSNumber.orEmpty(), groupNumbers, isRead
            ).subscribeOn(Schedulers.io())
        }
    }

    override fun setConversationsRead(
        unifiedList: List<UnifiedConversationsData>,
        isRead: Boolean
    ): Completable {
        // Each item is changed in place and then updated on its own. An empty list completes at
        // once.
        return Observable.fromIterable(unifiedList).subscribeOn(Schedulers.io()).map { data ->
            data.isRead = isRead
            data
        }.flatMapCompletable {
            unifiedConversationsDao.update(it)
        }
    }

    override fun setConversationArchiveStatus(
        unifiedData: UnifiedConversationsData,
        isArchived: Boolean
    ): Completable {
        // The flag is set on the object before the API call, so after a failure the object shows
        // the new state while the stored row keeps the old one.
        unifiedData.isArchived = isArchived
        return unifiedInboxService.setArchiveConversationStatusAPI(
            unifiedData.legacyId, isArchived
        ).andThen(unifiedConversationsDao.update(unifiedData)).subscribeOn(Schedulers.io())
    }

    override fun setConversationArchiveStatusLocally(
        legacyId: String,
        isArchived: Boolean
    ): Completable {
        // Changes only the stored row. The server is not called.
        return unifiedConversationsDao.setArchiveConversationStatus(legacyId, isArchived)
            .subscribeOn(Schedulers.io())
    }

    override fun getUnreadConversationCountByAccessPointNumber(): Observable<List<ConversationCount>> {
        // The access point list is read once per call, so the returned stream keeps querying that
        // snapshot.
        val accessPointList = userDataHelper.useMessageAccessPointsE164
        return unifiedConversationsDao.getUnreadConversationCountByAccessPointNumber(accessPointList)
            .subscribeOn(Schedulers.io())
    }

    override fun observeUnreadConversationsCount(): Observable<Int> {
        val accessPointList = userDataHelper.useMessageAccessPointsE164
        // A null count from the DAO is emitted as 0.
        return unifiedConversationsDao.getUnreadConversationCount(accessPointList)
            .map { it ?: 0 }
            .subscribeOn(Schedulers.io())
    }

    override fun observeActiveConversations(): Observable<List<UnifiedConversationsData>> {
        val accessPoint = userDataHelper.currentSMSNumber
        // Differs from observeArchivedConversations only in the second argument, 0 here against 1
        // there, and uses the current SMS number read at call time.
        return unifiedConversationsDao.getConversationsByAp(accessPoint, 0)
            .subscribeOn(Schedulers.io())
    }

    override fun observeArchivedConversations(): Observable<List<UnifiedConversationsData>> {
        val accessPoint = userDataHelper.currentSMSNumber
        return unifiedConversationsDao.getConversationsByAp(accessPoint, 1)
            .subscribeOn(Schedulers.io())
    }

    override fun observeConversationMessages(
        mvpsNumber: String,
        phoneNumber: String,
        callType: List<String>?
    ): Observable<List<UnifiedConversationsData>> {
        return unifiedConversationsDao.getConversationMessages(mvpsNumber, phoneNumber, callType)
            .subscribeOn(Schedulers.io())
    }

    override fun observeGroupConversationMessages(
        mvpsNumber: String, groupNumbers: List<String>
    ): Observable<List<UnifiedConversationsData>> {
        return unifiedConversationsDao.getGroupConversationMessages(mvpsNumber, groupNumbers)
            .subscribeOn(Schedulers.io())
    }

    private fun filterAndAddConversations(messageData: List<UnifiedConversationsData>): Completable {

        // FaxFailed legs are dropped, and every other item is set to Delivered in place, which
        // also changes the caller's objects.
        val filteredList =
            messageData.asSequence().filter { it.legType != "FaxFailed" }.map {
                it.state = State.Delivered
                it
            }.toList()
        return addConversations(filteredList)
    }

    private fun addConversations(filterMessages: List<UnifiedConversationsData>): Completable {
        // Loads the stored rows whose legacyId matches, using their first snapshot. Matches are
        // updated with the local identifier, read, archived and deleted flags carried over, and
        // unmatched items are inserted as received. For example, if the API sends a and b and only
        // a is stored, a is updated and b is added.
        return unifiedConversationsDao.getConversationMessageByIds(filterMessages.map { it.legacyId })
            .firstOrError().subscribeOn(Schedulers.io()).flatMapCompletable { dbConversations ->
                val dbConversationMap = dbConversations.associateBy { it.legacyId }

                val conversationsToUpdate =
                    filterMessages.filter { it.legacyId in dbConversationMap.keys }.map { apiData ->
                        with(dbConversationMap[apiData.legacyId]) {
                            apiData.identifier = this?.identifier ?: 0
                            apiData.legacyId = this?.legacyId ?: apiData.legacyId
                            apiData.uuid = this?.uuid ?: apiData.uuid
                            apiData.isRead = this?.isRead ?: apiData.isOutbound
                            apiData.isArchived = this?.isArchived ?: false
                            // A row stays deleted if either side says so. A stored isDeleted true
                            // with an API false keeps state Delete, so a refresh does not bring
                            // back a conversation deleted locally.
                            apiData.isDeleted = this?.isDeleted == true || apiData.isDeleted
                            apiData.state = if (apiData.isDeleted) State.Delete else State.Delivered
                        }
                        apiData
                    }
                val updateCompletable = if (conversationsToUpdate.isNotEmpty()) {
                    unifiedConversationsDao.updateAll(conversationsToUpdate)
                } else Completable.complete()

                val conversationsToAdd =
                    filterMessages.filter { it.legacyId !in dbConversationMap.keys }
                val addCompletable = if (conversationsToAdd.isNotEmpty()) {
                    unifiedConversationsDao.addAll(conversationsToAdd)
                } else Completable.complete()

                // Runs the update before the insert. An empty group becomes an already completed
                // step.
                Completable.concatArray(updateCompletable, addCompletable)
            }
    }

    /**
     * Same filtering as filterAndAddConversations, but every message is also marked read.
     */
    override fun filterAndAddConversationMessages(messageData: List<UnifiedConversationsData>): Completable {

        val filteredList =
            messageData.asSequence().filter { it.legType != "FaxFailed" }.map {
                it.isRead = true
                it.state = State.Delivered
                it
            }.toList()
        return addConversationMessages(filteredList)
    }

    private fun addConversationMessages(filterMessages: List<UnifiedConversationsData>): Completable {
        return unifiedConversationsDao.getConversationMessageByIds(filterMessages.map { it.legacyId })
            .firstOrError().subscribeOn(Schedulers.io()).flatMapCompletable { dbConversations ->
                val dbConversationMap = dbConversations.associateBy { it.legacyId }

                // Unlike addConversations, this keeps the API's legacyId and uuid, forces isRead
                // true and copies deletedConversation from the stored row.
                val conversationsToUpdate =
                    filterMessages.filter { it.legacyId in dbConversationMap.keys }.map { apiData ->
                        with(dbConversationMap[apiData.legacyId]) {
                            apiData.identifier = this?.identifier ?: 0
                            apiData.isRead = true
                            apiData.isDeleted = this?.isDeleted == true || apiData.isDeleted
                            apiData.isArchived = this?.isArchived ?: false
                            apiData.deletedConversation = this?.deletedConversation ?: false
                            apiData.state = if (apiData.isDeleted) State.Delete else State.Delivered
                        }
                        apiData
                    }
                val updateCompletable = if (conversationsToUpdate.isNotEmpty()) {
                    unifiedConversationsDao.updateAll(conversationsToUpdate)
                } else Completable.complete()

                val conversationsToAdd =
                    filterMessages.filter { it.legacyId !in dbConversationMap.keys }
                val addCompletable = if (conversationsToAdd.isNotEmpty()) {
                    unifiedConversationsDao.addAll(conversationsToAdd)
                } else Completable.complete()

                Completable.concatArray(updateCompletable, addCompletable)
            }
    }

    override fun addLocalMessage(messageData: UnifiedConversationsData): Single<Long> {
        // The counter goes up when the method is called, even if the returned Single is never
        // subscribed.
        qualtricsManager.increaseTotalEvents()
        // Emits whatever Long insertLocalMessage returns, computed on the io scheduler.
        return Single.fromCallable { unifiedConversationsDao.insertLocalMessage(messageData) }
            .subscribeOn(Schedulers.io())
    }

    override fun updateLocalMessageWithAPIResponse(message: UnifiedConversationsData): Completable {
        return Completable.fromAction {
            // The DAO update is subscribed inside the action, so the outer Completable finishes
            // without waiting for the write.
            unifiedConversationsDao.update(message).subscribe()
        }.subscribeOn(Schedulers.io())
    }

    override fun receivedMessageFromBroadcast(messageData: UnifiedConversationsData): Completable {
        // A broadcast message takes the same path as fetched conversations: FaxFailed is dropped,
        // state is set to Delivered, and the row is merged by legacyId.
        return filterAndAddConversations(listOf(messageData))
    }

    override fun getConversationFilters(): List<String>? {
        // An empty filter set is returned as null rather than an empty list. Otherwise a copy is
        // returned, so callers cannot change the stored filters.
        if (conversationTypeFilters.isEmpty()) return null
        return conversationTypeFilters.toList()
    }

    override fun clearConversationFilters() {
        conversationTypeFilters.clear()
    }

    /**
     * Passing an empty list has the same effect as clearConversationFilters.
     */
    override fun replaceConversationFilters(filters: List<String>) {
        conversationTypeFilters.clear()
        conversationTypeFilters.addAll(filters)
    }

    override fun clearAll() {
        // Deletes every stored conversation row without waiting; errors are only logged.
        unifiedConversationsDao.clear().subscribeOn(Schedulers.io())
            .subscribe({}, {
                Timber.e(it)
            })

    }
}
