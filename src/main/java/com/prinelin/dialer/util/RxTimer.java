/*
 * Builds interval timers whose ticks are delivered on the main thread.
 */
package com.prinelin.dialer.util;

import android.view.View;

import com.trello.rxlifecycle.RxLifecycle;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RxTimer {
	public static Observable<Long> delay(View view, int delayMilliseconds) {
		return delay(view, delayMilliseconds, TimeUnit.MILLISECONDS);
	}

	/**
	 * Emits 0, 1, 2… once every delay until the view is detached, not just once. Ticks the
	 * subscriber has not requested are dropped.
	 */
	public static Observable<Long> delay(View view, long delay, TimeUnit timeUnit) {
		return Observable.interval(delay, timeUnit)
				.onBackpressureDrop()
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxLifecycle.bindView(view));
	}

	/**
	 * take(1) makes this a single tick that emits 0 after the delay, with no view binding.
	 */
	public static Observable<Long> delay(long delay, TimeUnit timeUnit) {
		return Observable.interval(delay, timeUnit)
			.onBackpressureDrop()
			.take(1)
			.observeOn(AndroidSchedulers.mainThread());
	}
}
