/*
 * Reports whether instant response is enabled, reading from a cache, the API repository, or both,
 * and pushes Result values straight into the handler's subject. The int in Param picks the
 * strategy. Each path that reaches the API goes through forceReload, which stores the fresh status
 * under one fixed cache key that cacheFirst and normal read back. A cache miss surfaces as
 * InvalidCacheException and falls back to forceReload.
 */
package com.prinelin.dialer.usecase.autoreply;

import com.common.entities.AutoreplyStatus;
import com.prinelin.dialer.repository.CachePolicy;
import com.prinelin.dialer.repository.autoreply.APIAutoreplyStateRepository;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.usecase.CustomUsecase;
import com.prinelin.dialer.util.cache.Cache;
import com.prinelin.dialer.util.cache.InvalidCacheException;

import javax.inject.Inject;
import javax.inject.Named;

import rx.subjects.Subject;

public class GetCachedInstantResponseUsecase implements CustomUsecase {

    public final APIAutoreplyStateRepository repository;
    public final Cache                       cache;
    public final FeatureFlag                 featureFlag;

    @Inject
    public GetCachedInstantResponseUsecase(APIAutoreplyStateRepository repository,
                                           @Named("pc") Cache cache,
                                           FeatureFlag featureFlag) {
        this.repository = repository;
        this.cache = cache;
        this.featureFlag = featureFlag;
    }

    @Override
    public void execute(Subject subject, Object params) {
        // A non-Param argument throws ClassCastException here, and a null one a
        // NullPointerException at params.reload; the handler turns either into onError.
        execute(subject, (Param) params);
    }

    public void execute(Subject subject, Param params) {
        // 1 = force reload, 2 = cache first, 3 = normal; other values do nothing
        switch (params.reload) {
            case 1:
                forceReload(subject);
                break;
            case 2:
                cacheFirst(subject);
                break;
            case 3:
                normal(subject);
                break;
        }
    }

    public final void forceReload(Subject subject) {
        try {
            AutoreplyStatus state = repository.getState(CachePolicy.FORCE_RELOAD);
            subject.onNext(new Result(state.isEnabled()));
            // The status is emitted before it is cached; any exception from the fetch or the write
            // ends in onError.
            cache.set("instant_response_last_state", state);
            subject.onCompleted();
        } catch (Exception ex) {
            subject.onError(ex);
        }
    }

    public final void cacheFirst(Subject subject) {
        try {
            AutoreplyStatus cached = cache.get("instant_response_last_state", AutoreplyStatus.class);
            // The cached status goes out first; forceReload then emits the fetched one and
            // completes the subject.
            subject.onNext(new Result(cached.isEnabled()));
            forceReload(subject);
        } catch (InvalidCacheException ex) {
            forceReload(subject);
        }
    }

    public final void normal(Subject subject) {
        try {
            AutoreplyStatus cached = cache.get("instant_response_last_state", AutoreplyStatus.class);
            subject.onNext(new Result(cached.isEnabled()));
             // Completes with the cached value alone; the API is consulted only on a cache miss.
             subject.onCompleted();
        } catch (InvalidCacheException ex) {
            forceReload(subject);
        }
    }

    public static final class Param {

        public final int reload;

        public Param(int reload) {
            this.reload = reload;
        }
    }

    public static final class Result {

        public final boolean isEnabled;

        public Result(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }
    }
}
