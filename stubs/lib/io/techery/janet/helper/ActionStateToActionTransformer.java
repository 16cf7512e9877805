// Stand-in for Janet's helpers (io.techery.janet), which are not served: turns a stream of states
// into the actions that succeed; a FAIL ends the stream with a JanetActionException.
package io.techery.janet.helper;

import io.techery.janet.ActionState;
import rx.Observable;

public class ActionStateToActionTransformer<A> implements Observable.Transformer<ActionState<A>, A> {

    @Override
    public Observable<A> call(Observable<ActionState<A>> states) {
        return states.concatMap(state -> {
            switch (state.status) {
                case SUCCESS:
                    return Observable.just(state.action);
                case FAIL:
                    return Observable.error(new JanetActionException(state.exception, state.action));
                default:
                    return Observable.empty();
            }
        });
    }
}
