// Stand-in for Janet's helpers (io.techery.janet), which are not served: a subscriber to action
// states that calls the handler set for each status, between beforeEach and afterEach.
package io.techery.janet.helper;

import io.techery.janet.ActionState;
import rx.Subscriber;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action1;
import rx.functions.Action2;

public class ActionStateSubscriber<A> extends Subscriber<ActionState<A>> {

    private Action1<A> onStart;
    private Action2<A, Integer> onProgress;
    private Action1<A> onSuccess;
    private Action2<A, Throwable> onFail;
    private Action1<ActionState<A>> beforeEach;
    private Action1<ActionState<A>> afterEach;

    public ActionStateSubscriber<A> onStart(Action1<A> onStart) {
        this.onStart = onStart;
        return this;
    }

    public ActionStateSubscriber<A> onProgress(Action2<A, Integer> onProgress) {
        this.onProgress = onProgress;
        return this;
    }

    public ActionStateSubscriber<A> onSuccess(Action1<A> onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public ActionStateSubscriber<A> onFail(Action2<A, Throwable> onFail) {
        this.onFail = onFail;
        return this;
    }

    public ActionStateSubscriber<A> beforeEach(Action1<ActionState<A>> beforeEach) {
        this.beforeEach = beforeEach;
        return this;
    }

    public ActionStateSubscriber<A> afterEach(Action1<ActionState<A>> afterEach) {
        this.afterEach = afterEach;
        return this;
    }

    @Override
    public void onNext(ActionState<A> state) {
        if (beforeEach != null) {
            beforeEach.call(state);
        }
        switch (state.status) {
            case START:
                if (onStart != null) {
                    onStart.call(state.action);
                }
                break;
            case PROGRESS:
                if (onProgress != null) {
                    onProgress.call(state.action, state.progress);
                }
                break;
            case SUCCESS:
                if (onSuccess != null) {
                    onSuccess.call(state.action);
                }
                break;
            case FAIL:
                if (onFail != null) {
                    onFail.call(state.action, state.exception);
                }
                break;
        }
        if (afterEach != null) {
            afterEach.call(state);
        }
    }

    @Override
    public void onCompleted() {
    }

    /** The states stream itself does not fail; an error here is a fault downstream of it. */
    @Override
    public void onError(Throwable e) {
        throw new OnErrorNotImplementedException(e);
    }
}
