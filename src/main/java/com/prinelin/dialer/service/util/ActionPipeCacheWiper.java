package com.prinelin.dialer.service.util;

import io.techery.janet.ActionState;
import io.techery.janet.ReadActionPipe;
import rx.Observable;

/**
 * For a stream of a pipe's states observed with replay: once a finished state (success or fail)
 * has gone through, the pipe's replay cache is cleared, so the result is handled once and not
 * replayed to the next observer (e.g. after the screen resumes again).
 */
public class ActionPipeCacheWiper<A> implements Observable.Transformer<ActionState<A>, ActionState<A>> {

    private final ReadActionPipe<A> pipe;

    public ActionPipeCacheWiper(ReadActionPipe<A> pipe) {
        this.pipe = pipe;
    }

    @Override
    public Observable<ActionState<A>> call(Observable<ActionState<A>> states) {
        return states.doOnNext(state -> {
            // Start and progress states pass without clearing, so a running action still replays
            // to a new observer.
            if (state.status == ActionState.Status.SUCCESS || state.status == ActionState.Status.FAIL) {
                // This clears the pipe's cache for every observer of the pipe, not just this
                // stream.
                pipe.clearReplays();
            }
        });
    }
}
