/*
 * Runs use cases asynchronously, exposes outcomes as Observables, and cancels pending work.
 */
package com.prinelin.dialer.usecase;

import rx.Observable;

public interface UsecaseHandler {
    <P, R> Observable<R> execute(Usecase<P, R> usecase, P params);

    Observable execute(CustomUsecase usecase, Object params);

    void shutdown();
}
