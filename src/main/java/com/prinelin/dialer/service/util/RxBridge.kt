package com.prinelin.dialer.service.util

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asObservable

//convert rxjava2 observable to rxjava1 observable
fun <T : Any> Observable<T>.toRxJava1(): rx.Observable<T> {

    // Backpressure uses DROP, so items the downstream cannot take yet are lost rather than
    // buffered. The inner subscription is disposed when the outer one unsubscribes.
    return rx.Observable.create<T>({ emitter ->
        val disposable = this.subscribe(Consumer{emitter.onNext(it)}, {emitter.onError(it)}, {emitter.onCompleted()})
        emitter.setCancellation { disposable.dispose() }
    }, rx.Emitter.BackpressureMode.DROP)
}

fun <T : Any> Flow<T>.toRxJava1(): rx.Observable<T> {
    return this.asObservable().toRxJava1()
}

/**
 * The rxjava1 subscription is tied to the new emitter, so disposing the result unsubscribes
 * from the source.
 */
fun <T : Any> rx.Observable<T>.toRxJava2(): Observable<T> {
    return Observable.create { emitter ->
        val subscription = this.subscribe({emitter.onNext(it)}, {emitter.onError(it)}, {emitter.onComplete()})
        emitter.setCancellable { subscription.unsubscribe() }
    }
}
