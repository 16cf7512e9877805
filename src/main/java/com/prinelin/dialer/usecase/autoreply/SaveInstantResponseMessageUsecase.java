/*
 * Saves one instant response message through the repository and returns the id it yields, logging
 * the message first.
 */
package com.prinelin.dialer.usecase.autoreply;

import com.common.entities.InstantResponseMessage;
import com.common.entities.InstantResponseMessageId;
import com.google.gson.Gson;
import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.usecase.Usecase;

import javax.inject.Inject;

import timber.log.Timber;

public class SaveInstantResponseMessageUsecase implements Usecase<InstantResponseMessage, InstantResponseMessageId> {

    public final AutoreplyStateRepository repository;

    @Inject
    public SaveInstantResponseMessageUsecase(AutoreplyStateRepository repository) {
        this.repository = repository;
    }

    @Override
    public InstantResponseMessageId onBackground(InstantResponseMessage message) {
        // The whole message is serialized with Gson for a Timber debug log before saving, so the
        // log line appears even when the save fails.
        Timber.d("onBackground: %s", new Gson().toJson(message));
        return repository.saveInstantResponseMessage(message);
    }
}
