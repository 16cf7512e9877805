package com.prinelin.dialer.data.storage;

import com.common.entities.AutoreplyStatus;
import com.common.entities.InstantResponseMessage;
import com.common.entities.InstantResponseMessageId;

import java.util.List;

/**
 * Where the Instant Response (autoreply) state and messages are kept. Calls block; run them off
 * the main thread.
 */
public interface InstantResponseStorage {

    AutoreplyStatus getAutoreplyStatus();

    void enableInstantResponse();

    void sendRequestEmail();

    /**
     * APIInstantResponseStorage returns an empty list, not null, when the server answers without a
     * body.
     */
    List<InstantResponseMessage> getMessages();

    InstantResponseMessageId saveMessage(InstantResponseMessage message);
}
