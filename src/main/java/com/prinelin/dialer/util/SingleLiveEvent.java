package com.prinelin.dialer.util;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-time events (navigation, errors, progress): each value set is delivered once,
 * to one observer, and is not replayed to an observer that subscribes later (e.g. after a
 * configuration change).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            // The first wrapper to see the flag clears it. With several observers, only one of
            // them receives each event.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        // The flag is set first because super.setValue dispatches to observers at once.
        pending.set(true);
        super.setValue(value);
    }

    /**
     * Fires the event with no value.
     */
    @MainThread
    public void call() {
        setValue(null);
    }

    /**
     * Fires the event with no value from any thread; it is delivered on the main thread.
     */
    public void post() {
        // LiveData later delivers this through setValue on the main thread, which sets the flag.
        // Several posts before that delivery arrive as one event.
        postValue(null);
    }
}
