// Stand-in for Janet core (io.techery.janet), which is not served. Janet hands each action sent
// through a pipe to the service whose annotation the action's class carries, and passes every state
// the service reports (start, progress, success, fail) to all observers of the pipes of that class.
package io.techery.janet;

import java.lang.annotation.Annotation;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.observers.SerializedSubscriber;
import rx.subscriptions.Subscriptions;

public final class Janet {

    private final List<ActionService> services;

    private final Object lock = new Object();
    /** Guarded by lock. */
    private final List<Listener<?>> listeners = new ArrayList<>();
    /** The classes pipes were made for, and the last state of an action of each (guarded by lock). */
    private final Set<Class<?>> pipeClasses = new HashSet<>();
    private final Map<Class<?>, ActionState<?>> replays = new HashMap<>();
    /** Actions sent and not yet ended, by identity (guarded by lock). */
    private final Map<Object, ActionHolder<?>> running = new IdentityHashMap<>();

    private final ActionService.Callback callback = new ActionService.Callback() {
        @Override
        public void onStart(ActionHolder<?> holder) {
            report(holder, ActionState.Status.START, null, 0);
        }

        @Override
        public void onProgress(ActionHolder<?> holder, int progress) {
            report(holder, ActionState.Status.PROGRESS, null, progress);
        }

        @Override
        public void onSuccess(ActionHolder<?> holder) {
            report(holder, ActionState.Status.SUCCESS, null, 0);
        }

        @Override
        public void onFail(ActionHolder<?> holder, JanetException e) {
            report(holder, ActionState.Status.FAIL, e, 0);
        }
    };

    private Janet(List<ActionService> services) {
        this.services = services;
        for (ActionService service : services) {
            service.callback = callback;
        }
    }

    public <A> ActionPipe<A> createPipe(Class<A> actionClass) {
        return createPipe(actionClass, null);
    }

    /** A null scheduler runs each action on the thread that sends it. */
    public <A> ActionPipe<A> createPipe(Class<A> actionClass, Scheduler scheduler) {
        synchronized (lock) {
            pipeClasses.add(actionClass);
        }
        return new ActionPipe<>(this, actionClass, scheduler);
    }

    // ---- sending ------------------------------------------------------------------------------

    <A> void send(A action) {
        ActionHolder<A> holder = new ActionHolder<>(action);
        synchronized (lock) {
            running.put(action, holder);
        }
        ActionService service = serviceFor(action.getClass());
        if (service == null) {
            callback.onFail(holder, new JanetException("No service runs " + action.getClass().getName()));
            return;
        }
        try {
            service.sendInternal(holder);
        } catch (JanetException e) {
            callback.onFail(holder, e);
        }
    }

    <A> void cancel(A action) {
        ActionHolder<?> holder;
        synchronized (lock) {
            holder = running.get(action);
            if (holder == null || holder.finished) {
                return;
            }
            holder.canceled = true;
        }
        ActionService service = serviceFor(action.getClass());
        if (service != null) {
            service.cancel(holder);
        }
        dispatch(new ActionState<>(action, ActionState.Status.FAIL, new CancelException(action), 0), holder);
    }

    private ActionService serviceFor(Class<?> actionClass) {
        for (ActionService service : services) {
            Class<? extends Annotation> annotation = service.getSupportedAnnotationType();
            for (Class<?> c = actionClass; c != null; c = c.getSuperclass()) {
                if (c.isAnnotationPresent(annotation)) {
                    return service;
                }
            }
        }
        return null;
    }

    private void report(ActionHolder<?> holder, ActionState.Status status, JanetException e, int progress) {
        if (holder.canceled) {
            return;
        }
        dispatch(new ActionState<>(holder.action(), status, e, progress), holder);
    }

    // ---- states -------------------------------------------------------------------------------

    private void dispatch(ActionState<?> state, ActionHolder<?> holder) {
        List<Listener<?>> targets = new ArrayList<>();
        synchronized (lock) {
            if (state.isTerminal() && !holder.finished) {
                holder.finished = true;
                if (running.get(state.action) == holder) {
                    running.remove(state.action);
                }
            }
            for (Class<?> pipeClass : pipeClasses) {
                if (pipeClass.isInstance(state.action)) {
                    replays.put(pipeClass, state);
                }
            }
            for (Listener<?> listener : listeners) {
                if (listener.actionClass.isInstance(state.action)) {
                    targets.add(listener);
                }
            }
        }
        for (Listener<?> listener : targets) {
            listener.deliver(state);
        }
    }

    /** States of the actions of a class from now on; with replay, the last one before them first. */
    <A> Observable<ActionState<A>> states(Class<A> actionClass, boolean replay) {
        return Observable.unsafeCreate((Observable.OnSubscribe<ActionState<A>>) subscriber -> {
            Listener<A> listener = new Listener<>(actionClass, new SerializedSubscriber<>(subscriber));
            ActionState<?> last;
            synchronized (lock) {
                listeners.add(listener);
                last = replay ? replays.get(actionClass) : null;
            }
            subscriber.add(Subscriptions.create(() -> {
                synchronized (lock) {
                    listeners.remove(listener);
                }
            }));
            listener.open(last);
        }).onBackpressureBuffer();
    }

    void clearReplays(Class<?> actionClass) {
        synchronized (lock) {
            replays.remove(actionClass);
        }
    }

    /** One observer; what arrives before it has had its replay waits, so order is kept. */
    private static final class Listener<A> {
        final Class<A> actionClass;
        final Subscriber<ActionState<A>> subscriber;
        private Queue<ActionState<?>> waiting = new ArrayDeque<>();

        Listener(Class<A> actionClass, Subscriber<ActionState<A>> subscriber) {
            this.actionClass = actionClass;
            this.subscriber = subscriber;
        }

        void deliver(ActionState<?> state) {
            synchronized (this) {
                if (waiting != null) {
                    waiting.add(state);
                    return;
                }
            }
            emit(state);
        }

        synchronized void open(ActionState<?> last) {
            if (last != null) {
                emit(last);
            }
            for (ActionState<?> state : waiting) {
                emit(state);
            }
            waiting = null;
        }

        @SuppressWarnings("unchecked")
        private void emit(ActionState<?> state) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext((ActionState<A>) state);
            }
        }
    }

    public static final class Builder {
        private final List<ActionService> services = new ArrayList<>();

        public Builder addService(ActionService service) {
            services.add(service);
            return this;
        }

        public Janet build() {
            return new Janet(Collections.unmodifiableList(new ArrayList<>(services)));
        }
    }
}
