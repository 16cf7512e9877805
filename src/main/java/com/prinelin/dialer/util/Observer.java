/*
 * Adapts an RxJava 1 stream to one callback. onCompleted passes the last item seen, or null if
 * none came, with no error, while onError passes null data and the throwable.
 */
package com.prinelin.dialer.util;

public class Observer<T> implements rx.Observer<T> {

    public final OnCompleteListener<T> listener;
    public T data;

    public Observer(OnCompleteListener<T> listener) {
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
    public void onNext(T data) {
        this.data = data;
    }

    public interface OnCompleteListener<T> {
        void onComplete(T data, Throwable error);
    }
}
