/*
 * Refreshes inbox and call history data: run clears the inbox repository and starts a new message
 * fetch. When that fetch completes, it sends a GetCallHistoryCommand through the injected pipe.
 * The command reports success at once, without waiting for the fetch or the history refresh, so a
 * caller sees true even if those later fail.
 */
package com.prinelin.dialer.service.api;

import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.command.GetCallHistoryCommand;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.ActionPipe;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

import timber.log.Timber;

@CommandAction
public class SaveSyncAccessPoints extends Command<Boolean> {

    @Inject
    ActionPipe<GetCallHistoryCommand> refreshHistoryPipe;
    @Inject
    HistoryCallCache historyCallCache;
    @Inject
    InboxRepository inboxRepository;

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void run(CommandCallback<Boolean> callback) {
        reloadDataByExtension();
        callback.onSuccess(true);
    }

    public final void reloadDataByExtension() {
        inboxRepository.clear();

        // Fetch errors are only logged through Timber, so the history refresh is sent only after a
        // fetch that completes.
        compositeDisposable.add(inboxRepository.fetchMessages()
                .subscribe(() -> {
                    refreshHistoryPipe.send(new GetCallHistoryCommand(false));
                }, e -> Timber.e(e)));
    }


}
