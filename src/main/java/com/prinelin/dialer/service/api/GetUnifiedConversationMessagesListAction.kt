/*
 * A Janet command that loads messages between two numbers, marks each loaded message read and
 * delivered, and writes the batch back through the repository. It then reports the same list to
 * the callback. The injected fields must be set before run executes. Pending-state messages are
 * deleted at the start of each run.
 */
package com.prinelin.dialer.service.api

import android.app.Application
import com.common.unified_conversations.State
import com.common.unified_conversations.UnifiedConversationsData
import com.prinelin.dialer.repository.conversations.ConversationsRepository
import com.prinelin.dialer.repository.texting.TextingRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.techery.janet.Command
import io.techery.janet.Janet
import io.techery.janet.command.annotations.CommandAction
import javax.inject.Inject

@CommandAction
open class GetUnifiedConversationMessagesListAction(
    var filterTimeStamp: String?,
    var targetNumber: String?,
    var fromNumber: String?
) : Command<List<UnifiedConversationsData>>() {
    @Inject
    lateinit var janet: Janet

    @Inject
    lateinit var application: Application


    @Inject
    lateinit var conversationsRepository: ConversationsRepository

    @Inject
    lateinit var textingRepository: TextingRepository
    val compositeDisposable = CompositeDisposable()
    public override fun run(callback: CommandCallback<List<UnifiedConversationsData>>) {
        // Local copies of the mutable properties let the null checks smart-cast them to non-null.
        val fromNumber = fromNumber
        val targetNumber = targetNumber
        if (fromNumber == null || targetNumber == null) {
            callback.onFail(Throwable("fromNumber or targetNumber is null"))
            return
        } else {
            // The deletion is subscribed with no error handler and is not chained to the load
            // below.
            conversationsRepository.deletePendingStateConversationMessages(
                fromNumber,
                targetNumber
            ).subscribe()
            val disposable = conversationsRepository.getConversationMessages(
                fromNumber,
                targetNumber,
                filterTimeStamp,
                100
            ).flattenAsObservable { messages -> messages }
                .doOnNext { unifiedConversationsData ->
                    unifiedConversationsData.isRead = true
                    // Each message is changed in place. toList then gathers them back in order, so
                    // an empty result still reaches onSuccess as an empty list.
                    unifiedConversationsData.state = State.Delivered
                }
                .toList()
                .flatMap { messages ->
                    conversationsRepository.filterAndAddConversationMessages(messages).andThen(
                        Single.just(messages)
                    )
                }.toObservable().subscribe({ messages ->
                    callback.onSuccess(messages)
                }, { throwable -> callback.onFail(throwable) })
            // The subscription is kept here. A failure at any stage, including
            // filterAndAddConversationMessages, goes to onFail.
            compositeDisposable.add(disposable)
        }
    }

    companion object
}
