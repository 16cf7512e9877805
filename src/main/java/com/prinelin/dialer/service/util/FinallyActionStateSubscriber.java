/*
 * Extends Janet's action-state subscriber with one extra handler. Its fluent setters return this
 * subclass so a chain keeps its type, and onNext passes each state to the parent handlers before
 * running onFinish for a SUCCESS or FAIL state.
 */
package com.prinelin.dialer.service.util;

import io.techery.janet.ActionState;
import io.techery.janet.helper.ActionStateSubscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

/**
 * An action-state subscriber that also runs a final handler once the action ends, after its
 * success or failure handler (e.g. to hide the progress shown on start).
 */
public class FinallyActionStateSubscriber<A> extends ActionStateSubscriber<A> {

    /**
     * This stays null until onFinish(...) is called; while it is null, onNext skips the final
     * step.
     */
    private Action0 onFinish;

    public FinallyActionStateSubscriber<A> onFinish(Action0 onFinish) {
        this.onFinish = onFinish;
        return this;
    }

    /**
     * Each builder override calls the parent and returns this typed as the subclass, so onFinish
     * can be chained after onStart, onSuccess and the others.
     */
    @Override
    public FinallyActionStateSubscriber<A> onStart(Action1<A> onStart) {
        super.onStart(onStart);
        return this;
    }

    @Override
    public FinallyActionStateSubscriber<A> onProgress(Action2<A, Integer> onProgress) {
        super.onProgress(onProgress);
        return this;
    }

    @Override
    public FinallyActionStateSubscriber<A> onSuccess(Action1<A> onSuccess) {
        super.onSuccess(onSuccess);
        return this;
    }

    @Override
    public FinallyActionStateSubscriber<A> onFail(Action2<A, Throwable> onFail) {
        super.onFail(onFail);
        return this;
    }

    @Override
    public FinallyActionStateSubscriber<A> beforeEach(Action1<ActionState<A>> beforeEach) {
        super.beforeEach(beforeEach);
        return this;
    }

    @Override
    public FinallyActionStateSubscriber<A> afterEach(Action1<ActionState<A>> afterEach) {
        super.afterEach(afterEach);
        return this;
    }

    /**
     * super.onNext runs first, so the success or fail handler completes before onFinish. START and
     * PROGRESS states never trigger it, and each further SUCCESS or FAIL state on the same
     * subscription runs it again.
     */
    @Override
    public void onNext(ActionState<A> state) {
        super.onNext(state);
        if (onFinish != null
                && (state.status == ActionState.Status.SUCCESS || state.status == ActionState.Status.FAIL)) {
            onFinish.call();
        }
    }
}
