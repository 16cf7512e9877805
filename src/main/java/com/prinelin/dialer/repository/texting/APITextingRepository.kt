/*
 * Bridges the texting backend and the local message table. Reads come from DAO streams on the io
 * scheduler. Writes either change the given MessageData and update the DAO, or call the remote
 * service and store what it returns. Before addMessage or addMessages store a message, they merge
 * its read flag with the stored copy, and mapNames rebuilds its name from the device contacts.
 * Several methods start detached subscriptions (remote fetches, local deletes, clearAll) whose
 * errors are only logged, so the streams they return can finish before that work does.
 */
package com.prinelin.dialer.repository.texting

import com.common.dacmobile.EdgeService
import com.common.dacmobile.TextingAPI
import com.common.entities.APIAccessToken
import com.common.entities.APIToken
import com.common.entities.EnableTextingContent
import com.common.entities.TextingStatuses
import com.common.message.MessageData
import com.prinelin.dialer.service.database.model.ConversationCount
import com.prinelin.data.authentication.AuthRepository
import com.prinelin.dialer.repository.BaseRepository
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.api.LogoutUserAction
import com.prinelin.dialer.service.contacts.NativeContactRepository
import com.prinelin.dialer.service.database.MessageDataDao
import com.prinelin.dialer.ui.util.PhoneHelper
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager
import com.prinelin.domain.tracking.EventType
import com.prinelin.domain.tracking.TrackEventCase
import com.squareup.picasso.Picasso
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.techery.janet.ActionPipe
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

/**
 * The injected logoutUserAction is the one instance sent on logoutUserPipe when fetchConversations
 * sees the expired-token error.
 */
class APITextingRepository @Inject constructor(
    private val textingApi: TextingAPI,
    private val userDataHelper: UserDataHelper,
    private val edgeService: EdgeService,
    private val messagesDao: MessageDataDao,
    private val nativeContactRepository: NativeContactRepository,
    private val phoneHelper: PhoneHelper,
    private val qualtricsManager: QualtricsManager,
    private val authRepository: AuthRepository,
    private val logoutUserPipe: ActionPipe<LogoutUserAction>,
    private val logoutUserAction: LogoutUserAction,
    private val trackEventCase: TrackEventCase
) : BaseRepository(), TextingRepository {

    override fun getTextingPhones(): TextingStatuses? = evaluateCall(textingApi.getTextingStatuses())

    override fun enableTextingForNumbers(phoneNumbers: List<String>) {
        evaluateCall(textingApi.enableTextingForNumbers(EnableTextingContent(phoneNumbers)))
    }

    override fun getSmsFeatureCharge(): Int? = evaluateCall(textingApi.smsFeatureCharge())

    override fun observeConversationMessages(
        vpsNumber: String,
        otherNumber: String
    ): Observable<List<MessageData>> =
        messagesDao.getConversationMessages(vpsNumber, otherNumber)
            .subscribeOn(Schedulers.io())

    /**
     * Once subscribed, the flag is set on the caller's own object before the DAO update, so the
     * caller sees the change even if the update fails.
     */
    override fun setConversationRead(messageData: MessageData, read: Boolean): Completable =
        Observable.just(messageData).subscribeOn(Schedulers.io())
            .map {
                it.read = read
                it
            }.flatMapCompletable {
                messagesDao.update(it)
            }

    /**
     * Every item is marked and then collected, so the DAO gets one updateAll call instead of one
     * update per message; an empty list still reaches updateAll with no items.
     */
    override fun setConversationRead(messagesData: List<MessageData>, read: Boolean): Completable =
        Observable.fromIterable(messagesData).subscribeOn(Schedulers.io())
            .map {
                it.read = read
                it
            }.toList().flatMapCompletable {
                messagesDao.updateAll(it)
            }

    /**
     * Marks the whole conversation, not just this message: every stored message with the same VPS
     * and other number is flagged deleted, deleted-conversation and read, and each one is updated
     * on its own.
     */
    override fun setConversationDelete(messageData: MessageData): Completable =
        Observable.just(messageData).subscribeOn(Schedulers.io()).flatMap {
            // Only the first list the query emits is used, so the Completable can complete even if
            // the query stream stays open.
            messagesDao.getConversationMessages(
                messageData.mVPSNumber,
                messageData.mOtherNumber
            )
                .take(1)
        }.flatMapIterable { it }.map {
            it.deleted = true
            it.setDeletedConversation(true)
            it.read = true
            it
        }.flatMapCompletable { messagesDao.update(it) }

    /**
     * All uuids go to the edge service in one request, and the messages it returns are written
     * back with a single updateAll.
     */
    override fun deleteMessages(messages: List<MessageData>): Completable =
        Observable.fromIterable(messages).subscribeOn(Schedulers.io()).map { it.uuid }.toList()
            .toObservable().flatMap {
                edgeService.deleteMessage(it)
            }.flatMapCompletable {
                messagesDao.updateAll(it)
            }

    /**
     * Each conversation message the server returns starts a local setConversationDelete that is
     * not awaited; failures are only logged and the message is passed on at once, so a subscriber
     * can see it before the local flags are written.
     */
    override fun deleteConversation(uuid: String): Observable<MessageData> {
        return edgeService.deleteConversations(uuid).flatMapIterable { it }.map {
            setConversationDelete(it)
                .subscribe(
                    { }, {
                        Timber.e(it)
                    })
            it
        }
    }

    /**
     * Works like deleteConversation, but sends several uuids in one request.
     */
    override fun deleteConversations(uuids: List<String>): Observable<MessageData> {
        return edgeService.deleteMultipleConversations(uuids).flatMapIterable { it }.map {
            setConversationDelete(it)
                .subscribe(
                    { }, {
                        Timber.e(it)
                    })
            it
        }
    }

    // The delete starts at once on io, as callers do not subscribe; a subscriber gets the same
    // count.
    override fun clearAll(): Observable<Int> =
        Observable.fromCallable { messagesDao.deleteAll() }.subscribeOn(Schedulers.io()).cache()
            .also { it.subscribe({ }, { Timber.e(it) }) }

    /**
     * Filters by the current SMS number and passes the caller's format flag through to the DAO
     * query.
     */
    override fun observeConversations(useE164NationalFormat: Boolean): Observable<List<MessageData>> =
        messagesDao.getConversationsByAp(userDataHelper.currentSMSNumber, useE164NationalFormat)
            .subscribeOn(Schedulers.io())

    /**
     * If a stored copy exists, the new message counts as read when the stored one was read or the
     * message is outbound, so a message already read locally stays read when it arrives again;
     * with no stored copy the given read flag is kept.
     */
    override fun addMessage(messageData: MessageData): Completable =
        messagesDao.getMessageById(messageData.uuid)
            .subscribeOn(Schedulers.io())
            .map {
                messageData.read = it.read || messageData.isOutboundMessage
                messageData
            }.defaultIfEmpty(messageData).toObservable()
            .zipWith(
                Observable.create<Map<String, String>> { observer ->
                    observer.setDisposable(nativeContactRepository.getContactsByPhoneNumberMap()
                        .subscribe(
                            {
                                // Only the first contact map is paired with the single message;
                                // once the message side completes, the zip completes.
                                observer.onNext(it)
                            },
                            {
                                observer.onError(it)
                            }))
                },
                BiFunction<MessageData, Map<String, String>, MessageData> { conversation, namesList ->
                    mapNames(conversation, namesList)

                })
            .flatMapCompletable {
                messagesDao.add(it)
            }

    /**
     * Applies the addMessage merge to a batch: the whole list is zipped with one contact map, and
     * inside the zipper each message gets its read flag merged with its stored copy and its name
     * rebuilt.
     */
    override fun addMessages(messageData: List<MessageData>): Completable =
        Observable.just(messageData)
            .subscribeOn(Schedulers.io())
            .zipWith(
                Observable.create<Map<String, String>> { observer ->
                    observer.setDisposable(nativeContactRepository.getContactsByPhoneNumberMap()
                        .subscribe(
                            {
                                observer.onNext(it)
                                observer.onComplete()
                            },
                            {
                                observer.onError(it)
                            }))
                },
                BiFunction<List<MessageData>, Map<String, String>, List<MessageData>> { conversations, namesList ->
                    Observable.fromIterable(conversations)
                        .flatMap { conversation ->
                            messagesDao.getMessageById(conversation.uuid).map { msg ->
                                conversation.read = msg.read || conversation.isOutboundMessage
                                // The zipper blocks on this inner chain with blockingGet on the io
                                // thread chosen by subscribeOn, and flatMap may emit the merged
                                // messages in a different order from the input list.
                                conversation
                            }.defaultIfEmpty(conversation).toObservable()
                        }
                        .map { mapNames(it, namesList) }
                        .toList().blockingGet()

                })
            .flatMapCompletable {
                messagesDao.addAll(it)
            }

    /**
     * Counts over the user's E164 access points, not the current SMS number that
     * observeConversations uses.
     */
    override fun observeUnreadCount(): Observable<Int> =
        messagesDao.getUnreadConversationCount(userDataHelper.useMessageAccessPointsE164)
            .subscribeOn(Schedulers.io())

    override fun getUnreadConversationCountByNumber(): Observable<List<ConversationCount>> =
        messagesDao.getUnreadConversationCountByNumber(userDataHelper.useMessageAccessPointsE164)
            .subscribeOn(Schedulers.io())

    override fun fetchConversations(
        apNumbers: List<String>?,
        filter: String?
    ): Single<List<String>> {
        // A null or an empty apNumbers both fall back to the user's E164 access points; with null,
        // that same list is what the returned Single emits.
        val numbers = apNumbers?.toMutableList() ?: mutableListOf()
        if (numbers.isEmpty()) {
            numbers.addAll(userDataHelper.useMessageAccessPointsE164)
        }
        return Observable.just(numbers)
            .subscribeOn(Schedulers.io())
            .flatMap { accessPoints ->
                when {
                    // A valid token that is not about to expire lets the access points pass
                    // unchanged; any other case refreshes the token first.
                    userDataHelper.token.isValid() && !userDataHelper.token.isExpireSoon() ->
                        Observable.just(accessPoints)

                    else -> {
                        // Refresh the access token before fetching
                        trackEventCase.invoke(EventType.ACCESS_TOKEN_REFRESH_STARTED)
                        Timber.d("fetchConversations: Token is being refreshed")
                        // runBlocking waits for the suspending refresh on the io thread this
                        // flatMap runs on; if the refresh throws, the error reaches doOnError
                        // below.
                        val newAccessToken = runBlocking { authRepository.requestNewAccessToken().token }
                        Timber.d("fetchConversations: New Access Token received")
                        val refreshedToken = APIToken()
                        refreshedToken.usToken = APIAccessToken(newAccessToken)
                        // Saves the rebuilt token back to userDataHelper before the
                        // per-access-point fetches below start.
                        userDataHelper.token = refreshedToken.token
                        trackEventCase.invoke(EventType.ACCESS_TOKEN_WAS_UPDATED)
                        Observable.just(accessPoints)
                    }
                }
            }
            .doOnError {
                // Reads the first entry of the Errors array in the HTTP error body; an error that
                // is not an HttpException leaves errorString null.
                val errorString =
                    (it as? HttpException)?.response()?.errorBody()?.string()?.let {
                        JSONObject(it).optJSONArray("Errors")?.getString(0)
                    }
                // A 400 whose first error is "Expired is invalid" logs the user out, and a 500 is
                // tracked as a failed refresh; doOnError only observes, so in every case the error
                // still reaches the subscriber.
                if ((it as? HttpException)?.code() == 400 && errorString == "Expired is invalid") {
                    logoutUserPipe.send(logoutUserAction)
                } else if ((it as? HttpException)?.code() == 500) {
                    trackEventCase.invoke(EventType.ACCESS_TOKEN_REFRESH_FAILED)
                }
            }
            .flatMapIterable { it }
            .map { accessPoint ->
                // Fetch and store the conversations in the background
                edgeService.getChatConversation(
                    accessPoint,
                    filter
                ).toObservable().zipWith(
                    Observable.create<Map<String, String>> { observer ->
                        observer.setDisposable(nativeContactRepository.getContactsByPhoneNumberMap()
                            .subscribe(
                                {
                                    observer.onNext(it)
                                },
                                {
                                    observer.onError(it)
                                }))
                    },
                    BiFunction<List<MessageData>, Map<String, String>, List<MessageData>> { conversations, namesList ->
                        Observable.fromIterable(conversations)
                            .map { mapNames(it, namesList) }
                            .toList()
                            .blockingGet()

                    }).subscribe({
                    // Stores the fetched conversations through addMessages, which merges read
                    // state and rebuilds the names again with a fresh contact map; errors here and
                    // in the fetch are only logged.
                    addMessages(it).subscribe(
                        { },
                        { th -> Timber.e(th) })
                }, { Timber.e(it) })
                // Each access point is returned as soon as its fetch starts, not when the fetch
                // finishes, so the Single lists the access points queried while their
                // conversations may still be being stored.
                return@map accessPoint
            }.toList()
    }

    private fun mapNames(
        conversation: MessageData,
        namesList: Map<String, String>
    ): MessageData {
        // A group conversation lists its numbers comma-separated in groupNumbers; otherwise the
        // single other number is used.
        val contactNumbers =
            if (conversation.groupNumbers.isNullOrEmpty()) listOf(conversation.mOtherNumber) else conversation.groupNumbers!!.split(
                ","
            )
        val contactNames = contactNumbers.mapIndexed { _, s ->
            val n = (namesList[s] ?: "").takeIf { it.isNotEmpty() } ?: s
            phoneHelper.formatNumber(n)
        }
        conversation.name = contactNames.joinToString(",")
        return conversation
    }

    /**
     * Fetches one conversation with no filter and returns it without storing it or mapping names.
     */
    override fun fetchConversation(number: String): Single<List<MessageData>> =
        edgeService.getChatConversation(
            number,
            null
        )
            .subscribeOn(Schedulers.io())

    override fun setConversationDone(data: MessageData): Completable {
        return edgeService.updateConversion(data.uuid, data.done)
            .map {
                // The server's copy replaces the local row, but name and read state are copied
                // from the caller's object, so the locally derived name and read state are not
                // overwritten by the server's values.
                it.name = data.name
                it.isRead = data.isRead
                it
            }.flatMapCompletable {
                messagesDao.update(it)
            }
    }

    /**
     * increaseTotalEvents runs when sendMessage is called, not on subscription, and run ignores
     * its result.
     */
    override fun sendMessage(messageData: MessageData) =
        qualtricsManager.increaseTotalEvents()
            .run {
                edgeService.sendChatMessage(messageData)
                    .subscribeOn(Schedulers.io())
                    .flatMapCompletable {
                        // Each media URL attached to the outgoing message is fetched into
                        // Picasso's cache, then the sent message, as returned by the server, is
                        // stored through addMessage.
                        messageData.mediaData?.forEach {
                            it.path = it.path
                            Picasso
                                .get()
                                .load(it.url)
                                .fetch()
                        }
                        addMessage(it)
                    }
            }
}
