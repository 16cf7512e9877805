// Stand-in for Janet core (io.techery.janet), which is not served: one sent action as the action
// services (and their wrappers) see it.
package io.techery.janet;

public final class ActionHolder<A> {

    private final A action;
    volatile boolean canceled;
    volatile boolean finished;

    ActionHolder(A action) {
        this.action = action;
    }

    public A action() {
        return action;
    }
}
