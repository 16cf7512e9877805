// Stand-in for Janet core (io.techery.janet), which is not served: sends actions of one class and
// observes the states of every action of that class. An action runs on the pipe's scheduler.
package io.techery.janet;

import java.util.concurrent.atomic.AtomicReference;

import io.techery.janet.helper.ActionStateToActionTransformer;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class ActionPipe<A> implements ReadActionPipe<A> {

    private final Janet janet;
    private final Class<A> actionClass;
    private final Scheduler scheduler;
    private final AtomicReference<A> latest = new AtomicReference<>();

    ActionPipe(Janet janet, Class<A> actionClass, Scheduler scheduler) {
        this.janet = janet;
        this.actionClass = actionClass;
        this.scheduler = scheduler;
    }

    /** Sends the action; its states reach the pipe's observers. */
    public void send(A action) {
        createObservable(action).subscribe(state -> { }, error -> { });
    }

    /** Sends the action on subscription and emits its own states, completing after SUCCESS or FAIL. */
    public Observable<ActionState<A>> createObservable(A action) {
        // The action's states are listened to before it is sent, so none is missed.
        Observable<ActionState<A>> observable = Observable.defer(() -> janet.states(actionClass, false)
                .filter(state -> state.action == action)
                .takeUntil(ActionState::isTerminal)
                .mergeWith(Observable.<ActionState<A>>empty().doOnCompleted(() -> janet.send(action))));
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }
        return observable.doOnSubscribe(() -> latest.set(action));
    }

    /** Sends the action on subscription and emits it once it succeeds, or a JanetActionException. */
    public Observable<A> createObservableResult(A action) {
        return createObservable(action).compose(new ActionStateToActionTransformer<>());
    }

    /** Cancels the action if it is still running: its observers get FAIL with a CancelException. */
    public void cancel(A action) {
        janet.cancel(action);
    }

    /** Cancels the action last sent through this pipe. */
    public void cancelLatest() {
        A action = latest.get();
        if (action != null) {
            cancel(action);
        }
    }

    @Override
    public Observable<ActionState<A>> observe() {
        return janet.states(actionClass, false);
    }

    @Override
    public Observable<ActionState<A>> observeWithReplay() {
        return janet.states(actionClass, true);
    }

    @Override
    public Observable<A> observeSuccess() {
        return successes(observe());
    }

    @Override
    public Observable<A> observeSuccessWithReplay() {
        return successes(observeWithReplay());
    }

    @Override
    public void clearReplays() {
        janet.clearReplays(actionClass);
    }

    @Override
    public ReadActionPipe<A> filter(Func1<? super A, Boolean> predicate) {
        return new FilteredPipe<>(this, predicate);
    }

    static <A> Observable<A> successes(Observable<ActionState<A>> states) {
        return states.filter(state -> state.status == ActionState.Status.SUCCESS).map(state -> state.action);
    }

    private static final class FilteredPipe<A> implements ReadActionPipe<A> {
        private final ReadActionPipe<A> source;
        private final Func1<? super A, Boolean> predicate;

        FilteredPipe(ReadActionPipe<A> source, Func1<? super A, Boolean> predicate) {
            this.source = source;
            this.predicate = predicate;
        }

        @Override
        public Observable<ActionState<A>> observe() {
            return source.observe().filter(state -> predicate.call(state.action));
        }

        @Override
        public Observable<ActionState<A>> observeWithReplay() {
            return source.observeWithReplay().filter(state -> predicate.call(state.action));
        }

        @Override
        public Observable<A> observeSuccess() {
            return successes(observe());
        }

        @Override
        public Observable<A> observeSuccessWithReplay() {
            return successes(observeWithReplay());
        }

        @Override
        public void clearReplays() {
            source.clearReplays();
        }

        @Override
        public ReadActionPipe<A> filter(Func1<? super A, Boolean> predicate) {
            return new FilteredPipe<>(this, predicate);
        }
    }
}
