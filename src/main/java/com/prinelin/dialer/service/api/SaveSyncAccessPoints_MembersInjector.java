/*
 * Wires SaveSyncAccessPoints by assigning its history pipe, HistoryCallCache and InboxRepository
 * fields directly, with one static method each. No argument is checked and each method overwrites
 * a distinct field, so call order is free. refreshHistoryPipe and inboxRepository must be set
 * before reloadDataByExtension runs, because it dereferences both.
 */
package com.prinelin.dialer.service.api;

import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.command.GetCallHistoryCommand;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

public abstract class SaveSyncAccessPoints_MembersInjector implements MembersInjector<SaveSyncAccessPoints> {

    public static void injectRefreshHistoryPipe(SaveSyncAccessPoints instance,
                                                ActionPipe<GetCallHistoryCommand> refreshHistoryPipe) {
        instance.refreshHistoryPipe = refreshHistoryPipe;
    }

    public static void injectHistoryCallCache(SaveSyncAccessPoints instance,
                                              HistoryCallCache historyCallCache) {
        instance.historyCallCache = historyCallCache;
    }

    public static void injectInboxRepository(SaveSyncAccessPoints instance, InboxRepository inboxRepository) {
        instance.inboxRepository = inboxRepository;
    }
}
