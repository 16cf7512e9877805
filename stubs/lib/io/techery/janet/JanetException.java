// Stand-in for Janet core (io.techery.janet), which is not served: the base of the exceptions that
// an action's FAIL state carries.
package io.techery.janet;

public class JanetException extends Exception {

    public JanetException(String message) {
        super(message);
    }

    public JanetException(String message, Throwable cause) {
        super(message, cause);
    }
}
