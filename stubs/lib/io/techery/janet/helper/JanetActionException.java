// Stand-in for Janet's helpers (io.techery.janet), which are not served: the error of an action's
// result stream (createObservableResult); getCause() is the FAIL state's exception.
package io.techery.janet.helper;

public class JanetActionException extends RuntimeException {

    private final Object action;

    public JanetActionException(Throwable cause, Object action) {
        super("Action failed: " + action.getClass().getName(), cause);
        this.action = action;
    }

    public Object getAction() {
        return action;
    }
}
