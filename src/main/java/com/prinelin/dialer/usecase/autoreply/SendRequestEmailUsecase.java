/*
 * Asks the repository to send the request email; no input is used and null is returned, so the
 * handler emits only onCompleted.
 */
package com.prinelin.dialer.usecase.autoreply;

import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.usecase.Usecase;

import javax.inject.Inject;

public class SendRequestEmailUsecase implements Usecase<Void, Void> {
    public final AutoreplyStateRepository repository;

    @Inject
    public SendRequestEmailUsecase(AutoreplyStateRepository repository) {
        this.repository = repository;
    }

    @Override
    public Void onBackground(Void params) {
        repository.sendRequestEmail();
        return null;
    }
}
