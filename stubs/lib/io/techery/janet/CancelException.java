// Stand-in for Janet core (io.techery.janet), which is not served: the exception of the FAIL state
// that a cancelled action ends with.
package io.techery.janet;

public class CancelException extends JanetException {

    public CancelException(Object action) {
        super("Action was cancelled: " + action);
    }
}
