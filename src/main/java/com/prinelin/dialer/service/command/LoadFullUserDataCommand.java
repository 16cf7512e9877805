/*
 * Refreshes a signed-in user's data in three steps, one after another: inbox messages, then call
 * history through a Janet pipe, then unified or plain text conversations depending on a flag.
 * RxJava 2 sources are bridged into one RxJava 1 chain, so each step starts only after the
 * previous one ends and any error skips the rest. The callback succeeds with null when the last
 * step completes and fails on the first error. The subscription is kept so that cancel can stop a
 * load in progress.
 */
package com.prinelin.dialer.service.command;

import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.util.RxBridgeKt;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;

import io.reactivex.Observable;
import io.techery.janet.ActionPipe;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@CommandAction
public class LoadFullUserDataCommand extends Command<Void> {
    /**
     * Holds the running chain's subscription so that cancel can unsubscribe it.
     */
    public final CompositeSubscription compositeSubscription = new CompositeSubscription();
    public boolean isUnifiedViewEnabled = false;
    /**
     * True only for the no-argument constructor, which defers the flag read to run; the Boolean
     * constructor fixes the value instead.
     */
    private boolean readFlagOnRun = false;
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    ActionPipe<GetCallHistoryCommand> refreshHistoryPipe;
    @Inject
    InboxRepository inboxRepository;
    @Inject
    TextingRepository textingRepository;
    @Inject
    ConversationsRepository conversationsRepository;
    @Inject
    UnifiedViewFlag unifiedViewFlag;
    public LoadFullUserDataCommand() {
        // Injected fields are not set yet here, so the flag is read in run()
        this.readFlagOnRun = true;
    }

    /**
     * Passing a null Boolean here throws NullPointerException on unboxing.
     */
    public LoadFullUserDataCommand(Boolean isUnifiedViewEnabled) {
        this.isUnifiedViewEnabled = isUnifiedViewEnabled;
    }

    @Override public void run(CommandCallback callback) {
        // Without an access token nothing is started and the callback fails at once.
        if (userDataHelper.getToken() == null || userDataHelper.getToken().getAccessToken() == null) {
            callback.onFail(new Throwable("User doesn't have token"));
            return;
        }
        if (readFlagOnRun) {
            isUnifiedViewEnabled = unifiedViewFlag.isUnifiedViewEnabled();
        }
        // The inbox fetch emits no item, so andThen turns its completion into one placeholder
        // object that drives the later flatMap steps. An inbox error ends the chain before call
        // history is requested.
        final Subscription subscription = 
            RxBridgeKt.toRxJava1(inboxRepository.fetchMessages()
            .doOnSubscribe(disposable -> {
                Timber.d("LoadFullUserDataCommand: Fetching inbox messages");
            })
            .doOnComplete(() -> {
                Timber.d("LoadFullUserDataCommand: Inbox messages loaded");
            })
            .doOnError(error -> {
                Timber.e(error, "LoadFullUserDataCommand: Failed to load inbox messages");
            })
            .andThen(Observable.just(new Object())))
            .flatMap(unused -> {
                Timber.d("LoadFullUserDataCommand: Fetching call history");
                // The emitted command's content is never read; its arrival is only what moves the
                // chain on to conversations.
                return refreshHistoryPipe.createObservableResult(new GetCallHistoryCommand(false))
                    .doOnNext(result -> {
                        Timber.d("LoadFullUserDataCommand: Call history loaded");
                    })
                    .doOnError(error -> {
                        Timber.e(error, "LoadFullUserDataCommand: Failed to load call history");
                    });
            })
            .flatMap(callHistoryResult -> {
                List<String> e164List = userDataHelper.getUseMessageAccessPointsE164();
                if (isUnifiedViewEnabled) {
                    Timber.d("LoadFullUserDataCommand: Fetching unified conversations for phone numbers: %s", e164List);
                    // The page size is 100 per number, with a floor of 100. Three numbers give
                    // 300, and an empty list gives max(0, 100) = 100. The list must not be null,
                    // since size is called on it.
                    int pageSize = Math.max(e164List.size() * 100, 100);
                    return RxBridgeKt.toRxJava1(conversationsRepository.fetchUnifiedConversations(e164List, Integer.valueOf(pageSize), null).toObservable())
                        .doOnNext(result -> {
                            Timber.d("LoadFullUserDataCommand: Unified conversations loaded");
                        })
                        .doOnError(error -> {
                            Timber.e(error, "LoadFullUserDataCommand: Failed to load unified conversations");
                        })
                        .map(result -> result);
                } else {
                    Timber.d("LoadFullUserDataCommand: Fetching conversations for phone numbers: %s", e164List);
                    return 
                        RxBridgeKt.toRxJava1(textingRepository.fetchConversations(e164List, null).toObservable())
                            .doOnNext(result -> {
                                Timber.d("LoadFullUserDataCommand: Conversations loaded");
                            })
                            .doOnError(error -> {
                                Timber.e(error, "LoadFullUserDataCommand: Failed to load conversations");
                            })
                            .map(result -> result);
                }
            })
            .doOnError(error -> {
                Timber.e(error, "LoadFullUserDataCommand: Failed to load full user data");
            })
            .doOnNext(result -> {
                Timber.d("LoadFullUserDataCommand: Full user data loaded");
            })
            .subscribe(
                result -> {
                    Timber.d("LoadFullUserDataCommand: Full user data loaded");
                },
                error -> {
                    Timber.e(error, "LoadFullUserDataCommand: Failed to load full user data");
                    // An error from any step arrives here once, after that step's own log line and
                    // the chain-level log line.
                    callback.onFail(error);
                },
                () -> {
                    Timber.d("LoadFullUserDataCommand: Full user data completed");
                    // Success is reported on completion rather than per item, so it fires only
                    // after every step has finished.
                    callback.onSuccess(null);
                }
            );
        compositeSubscription.add(subscription);
    }

    @Override public void cancel() {
        super.cancel();
        // clear unsubscribes the current chain but leaves the composite usable, so a later run's
        // subscription is still kept normally.
        compositeSubscription.clear();
    }
}
