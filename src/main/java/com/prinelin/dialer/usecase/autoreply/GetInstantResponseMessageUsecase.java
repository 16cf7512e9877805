package com.prinelin.dialer.usecase.autoreply;

import com.prinelin.dialer.repository.CachePolicy;
import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.usecase.Usecase;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the saved instant response messages.
 */
public class GetInstantResponseMessageUsecase implements Usecase {
    public final AutoreplyStateRepository repository;

    @Inject
    public GetInstantResponseMessageUsecase(AutoreplyStateRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object onBackground(Object params) {
        // Params must be a CachePolicy, which picks cached or fresh data.
        return onBackground((CachePolicy) params);
    }

    public List onBackground(CachePolicy cachePolicy) {
        return repository.getMessages(cachePolicy);
    }
}
