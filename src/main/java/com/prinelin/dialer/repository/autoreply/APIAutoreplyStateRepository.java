/*
 * Answers AutoreplyStateRepository calls by forwarding each one straight to the injected
 * InstantResponseStorage and returning its result unchanged, with no caching or extra logic of its
 * own.
 */
package com.prinelin.dialer.repository.autoreply;

import com.common.entities.AutoreplyStatus;
import com.common.entities.InstantResponseMessage;
import com.common.entities.InstantResponseMessageId;
import com.prinelin.dialer.data.storage.InstantResponseStorage;
import com.prinelin.dialer.repository.BaseRepository;
import com.prinelin.dialer.repository.CachePolicy;

import java.util.List;

import javax.inject.Inject;

public class APIAutoreplyStateRepository extends BaseRepository implements AutoreplyStateRepository {

    public final InstantResponseStorage storage;

    @Inject
    public APIAutoreplyStateRepository(InstantResponseStorage storage) {
        this.storage = storage;
    }

    /**
     * The CachePolicy argument is never read, so NORMAL and FORCE_RELOAD lead to the same storage
     * call here; the same holds for getMessages.
     */
    @Override
    public AutoreplyStatus getState(CachePolicy cachePolicy) {
        return storage.getAutoreplyStatus();
    }

    @Override
    public void enableInstantResponse() {
        storage.enableInstantResponse();
    }

    @Override
    public void sendRequestEmail() {
        storage.sendRequestEmail();
    }

    @Override
    public List getMessages(CachePolicy cachePolicy) {
        return storage.getMessages();
    }

    @Override
    public InstantResponseMessageId saveInstantResponseMessage(InstantResponseMessage message) {
        return storage.saveMessage(message);
    }
}
