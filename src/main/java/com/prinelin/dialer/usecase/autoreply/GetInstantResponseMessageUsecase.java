/*
 * Loads the instant response messages, passing the caller's CachePolicy straight to the repository
 * and returning the raw List it gives back.
 */
package com.prinelin.dialer.usecase.autoreply;

import com.prinelin.dialer.repository.CachePolicy;
import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.usecase.Usecase;

import java.util.List;

import javax.inject.Inject;

public class GetInstantResponseMessageUsecase implements Usecase<CachePolicy, List> {
    public final AutoreplyStateRepository repository;

    @Inject
    public GetInstantResponseMessageUsecase(AutoreplyStateRepository repository) {
        this.repository = repository;
    }

    @Override
    public List onBackground(CachePolicy cachePolicy) {
        return repository.getMessages(cachePolicy);
    }
}
