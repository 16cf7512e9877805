/*
 * Switches instant response on through the repository, a use case with no input or output value.
 */
package com.prinelin.dialer.usecase.autoreply;

import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.usecase.Usecase;

import javax.inject.Inject;

public class EnableInstantResponseUsecase implements Usecase<Void, Void> {
    public final AutoreplyStateRepository repository;

    @Inject
    public EnableInstantResponseUsecase(AutoreplyStateRepository repository) {
        this.repository = repository;
    }

    @Override
    public Void onBackground(Void params) {
        repository.enableInstantResponse();
        // Returning null makes the handler emit only onCompleted.
        return null;
    }
}
