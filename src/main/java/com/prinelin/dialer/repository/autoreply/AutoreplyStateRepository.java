/*
 * Contract for reading and changing the autoreply state and its instant-response messages; only
 * the two read methods take a CachePolicy, while enabling, the email request and saving a message
 * take none.
 */
package com.prinelin.dialer.repository.autoreply;

import com.common.entities.AutoreplyStatus;
import com.common.entities.InstantResponseMessage;
import com.common.entities.InstantResponseMessageId;
import com.prinelin.dialer.repository.CachePolicy;

import java.util.List;

public interface AutoreplyStateRepository {

    AutoreplyStatus getState(CachePolicy cachePolicy);

    void enableInstantResponse();

    void sendRequestEmail();

    List getMessages(CachePolicy cachePolicy);

    InstantResponseMessageId saveInstantResponseMessage(InstantResponseMessage message);
}
