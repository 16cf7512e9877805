package com.prinelin.dialer.util;

/**
 * Keeps only the last onNext value and passes it on at completion; on an error the data is null.
 * If nothing was emitted, the data is null with no error.
 */
public class Observer implements rx.Observer {

    public final OnCompleteListener listener;
    public Object data;

    public Observer(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        listener.onComplete(data, null);
    }

    @Override
    public void onError(Throwable e) {
        listener.onComplete(null, e);
    }

    @Override
    public void onNext(Object data) {
        this.data = data;
    }

    public interface OnCompleteListener {
        void onComplete(Object data, Throwable error);
    }
}
