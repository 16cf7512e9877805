// Stand-in for Janet core (io.techery.janet), which is not served: the observing side of a pipe.
package io.techery.janet;

import rx.Observable;
import rx.functions.Func1;

public interface ReadActionPipe<A> {

    /** Every state of the pipe's actions from now on, whoever sent them. */
    Observable<ActionState<A>> observe();

    /** As observe(), after the last state seen before (if any and not cleared). */
    Observable<ActionState<A>> observeWithReplay();

    Observable<A> observeSuccess();

    Observable<A> observeSuccessWithReplay();

    /** Forgets the last state, so observeWithReplay() starts with live states only. */
    void clearReplays();

    /** A view of this pipe that sees only the actions the predicate accepts. */
    ReadActionPipe<A> filter(Func1<? super A, Boolean> predicate);
}
