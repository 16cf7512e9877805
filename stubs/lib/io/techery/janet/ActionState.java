// Stand-in for Janet core (io.techery.janet), which is not served: one step of an action's life as
// observers of its pipe see it.
package io.techery.janet;

public final class ActionState<A> {

    public enum Status {
        START, PROGRESS, SUCCESS, FAIL
    }

    public final A action;
    public final Status status;
    /** Set on FAIL only. */
    public final JanetException exception;
    /** Set on PROGRESS only. */
    public final int progress;

    ActionState(A action, Status status, JanetException exception, int progress) {
        this.action = action;
        this.status = status;
        this.exception = exception;
        this.progress = progress;
    }

    boolean isTerminal() {
        return status == Status.SUCCESS || status == Status.FAIL;
    }

    @Override
    public String toString() {
        return "ActionState{" + status + ", " + action + (exception != null ? ", " + exception : "") + "}";
    }
}
