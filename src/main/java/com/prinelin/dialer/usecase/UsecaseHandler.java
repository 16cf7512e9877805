package com.prinelin.dialer.usecase;

import rx.Observable;

/**
 * Runs use cases asynchronously and cancels pending ones on shutdown.
 */
public interface UsecaseHandler {
    Observable execute(Usecase usecase, Object params);

    Observable execute(CustomUsecase usecase, Object params);

    void shutdown();
}
