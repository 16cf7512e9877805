package com.prinelin.dialer.util;

/**
 * Errors are stored and reported through onFailed; onSuccess runs only from onCompleted.
 */
public abstract class VoidObserver implements rx.Observer<Void> {

    protected Throwable error;

    @Override
    public final void onCompleted() {
        if (error != null) {
            onFailed(error);
        }
        onSuccess();
    }

    public abstract void onSuccess();

    public abstract void onFailed(Throwable error);

    @Override
    public final void onNext(Void aVoid) {

    }

    @Override
    public final void onError(Throwable e) {
        error = e;
        onFailed(e);
    }
}
