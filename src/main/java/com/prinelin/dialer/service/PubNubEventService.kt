/*
 * Turns PubNub call-record and missed-call messages into unified-conversation refreshes while the
 * unified view flag is on. Incoming events pass through a small queue and are handled one at a
 * time. Each handled event is followed by a pause of unleashDebounceRequestSeconds, which caps how
 * often the repository refetches. A raw call record carrying conversation data adds that
 * conversation and refreshes only its number, and any other event refreshes without a filter. The
 * PubNub callback and the delayed continuation on the single-thread scheduler share the queue and
 * the isProcessing flag.
 */
package com.prinelin.dialer.service

import android.content.Context
import com.common.unified_conversations.UnifiedConversationsData
import com.prinelin.dialer.di.AppComponent
import com.prinelin.dialer.repository.conversations.ConversationsRepository
import com.prinelin.dialer.service.featureflag.FeatureFlag
import com.prinelin.dialer.service.model.pubnub.PubNubCDR
import com.prinelin.dialer.service.model.pubnub.PubNubMessageModel
import com.prinelin.dialer.service.model.pubnub.PubNubMessageType
import com.prinelin.dialer.service.util.toRxJava2
import com.prinelin.dialer.util.featuremanagement.Feature
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag
import com.prinelin.dialer.util.featuremanagement.UnleashManager
import com.prinelin.domain.tracking.EventType
import com.prinelin.domain.tracking.TrackEventCase
import dagger.Lazy
import io.reactivex.disposables.Disposable
import io.techery.presenta.mortar.DaggerService
import timber.log.Timber
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PubNubEventService(application: Context) {

    @Inject
    lateinit var unifiedViewFlag: UnifiedViewFlag

    @Inject
    lateinit var pubnubMAPIHelper: PubNubMAPIHelper

    @Inject
    lateinit var conversationsRepositoryLazy: Lazy<ConversationsRepository>

    @Inject
    lateinit var featureFlag: FeatureFlag

    @Inject
    lateinit var trackEvent: TrackEventCase

    @Inject
    lateinit var unleashManager: UnleashManager

    /**
     * Holds at most two events: the one waiting longest and the most recent.
     */
    private var eventQueue: ConcurrentLinkedQueue<PubNubMessageModel<*>> =
            ConcurrentLinkedQueue<PubNubMessageModel<*>>()
    /**
     * Set while an event is being handled or its pause has not yet elapsed; new events only queue
     * during that time.
     */
    private var isProcessing: Boolean = false
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Pause in seconds after each handled event; it is read when each pause is scheduled, so a new
     * value from the feature variant applies from the next event on.
     */
    var unleashDebounceRequestSeconds: Int = 15

    var unifiedViewSubscription:Disposable? = null

    /**
     * Injection must run first, because both subscriptions below read lateinit fields. Each
     * emission of the unified view flag disposes the previous PubNub subscription, so turning the
     * flag on twice never doubles listeners and turning it off leaves none.
     */
    init {
        (DaggerService.getDaggerComponent<AppComponent>(application)).inject(this@PubNubEventService)
        unifiedViewFlag.observeIsUnifiedViewEnabled().subscribe {
            unifiedViewSubscription?.dispose()
            if (it) {
                unifiedViewSubscription = observeCDRRAWMessagesForUnifiedView()
            }
        }
        unleashManager.getFeatureVariantValueObservable(
            Feature.UNIFIED_VIEW_THROTTLE_REQUESTS,
            Feature.UNIFIED_VIEW_CONVERSATION_THROTTLE_SECONDS.key
        ).subscribe {
            // A null variant value keeps the current delay.
            it?.let {
                unleashDebounceRequestSeconds = it.toInt()
            }
        }
    }


    private fun observeCDRRAWMessagesForUnifiedView(): Disposable {
        return pubnubMAPIHelper.observeMessages(
            PubNubMessageType.CDR_RAW,
            PubNubMessageType.FCM_MISSED_CALL
        ).toRxJava2().filter {
            // Only the two requested types pass, and these are the only types processNextEvent
            // acts on.
            setOf(PubNubMessageType.CDR_RAW, PubNubMessageType.FCM_MISSED_CALL).contains(it.type)
        }
            .doOnNext {
                trackEvent(EventType.UNIFIED_VIEW_RECEIVIED_PUBNUB_CALL)
            }
            .subscribe(
                {
                    handleIncomingEvent(it)
                },
                { ex ->
                    Timber.d(ex, "PubNubEventService::observeCDRRAWMessagesForUnifiedView")
                }
            )
    }

    private fun handleIncomingEvent(model: PubNubMessageModel<*>) {
        // When events are already waiting, the middle ones are dropped: with [A, B] queued, a new
        // C leaves [A, C], so A still runs next and only the latest later event survives.
        synchronized(eventQueue) {
            if (eventQueue.isEmpty()) {
                eventQueue.add(model)
            } else {
                val firstEventInQueue = eventQueue.peek()
                eventQueue.clear()
                eventQueue.add(firstEventInQueue)
                eventQueue.add(model)
            }
        }

        if (!isProcessing) {
            processNextEvent()
        }

    }

    private fun processNextEvent() {
        var pubNubMessageModel: PubNubMessageModel<*>? = synchronized(eventQueue) { eventQueue.poll() }

        if (pubNubMessageModel != null) {

            isProcessing = true

            if (pubNubMessageModel.type == PubNubMessageType.CDR_RAW) {
                val message = (pubNubMessageModel as PubNubCDR).unifiedInboxMessage
                handleUnifiedViewConversationRefetch(message?.unifiedDataMessage)
            } else if(pubNubMessageModel.type == PubNubMessageType.FCM_MISSED_CALL){
                handleUnifiedViewConversationRefetch(message = null)
            }

            // After the pause the flag is cleared and the queue is drained one event per pause.
            // With a 15 second delay, events A, B, C and D arriving in quick succession run A at 0
            // seconds, B at 15 and D at 30, with C replaced by D.
            scheduler.schedule({
                isProcessing = false
                if (!eventQueue.isEmpty()) {
                    processNextEvent()
                }
            }, unleashDebounceRequestSeconds.toLong(), TimeUnit.SECONDS)
        }
    }

    private fun handleUnifiedViewConversationRefetch(message: UnifiedConversationsData?) {
        Timber.i("UnifiedViewAPICALL::PubNubEventService::addUnifiedConversation")

        val conversationRepository: ConversationsRepository = this.conversationsRepositoryLazy.get()
        message?.let { message ->
            handleNonNullMessage(conversationRepository, message)
        } ?: handleNullMessage(conversationRepository)

    }

    private fun handleNullMessage(conversationRepository: ConversationsRepository) {
        Timber.e("UnifiedViewAPICALL::PubNubEventService::addUnifiedConversation::message is null")
        conversationRepository.refreshUnifiedConversations(null, 20).subscribe(
            {
                Timber.i("UnifiedViewAPICALL::PubNubEventService::addUnifiedConversation::onSuccess")
            },
            {
                Timber.e(it)
            }
        )
    }

    private fun handleNonNullMessage(
        conversationRepository: ConversationsRepository,
        message: UnifiedConversationsData
    ) {
        // Without an MVPS number nothing is added or refreshed.
        val mvpsNumber = message.mVPSNumber ?: return
        val filter = listOf(mvpsNumber)
        // andThen starts the filtered refresh only after receivedMessageFromBroadcast completes;
        // if that step fails, the error handler logs it and no refresh happens.
        val add = conversationRepository.receivedMessageFromBroadcast(message)
            .andThen(conversationRepository.refreshUnifiedConversations(filter, 20))

        add.subscribe(
            {
                Timber.i("UnifiedViewAPICALL::PubNubEventService::addUnifiedConversation::onSuccess")
            },
            {
                Timber.e(it)
            }
        )
    }
}
