// Stand-in for Janet's command service (io.techery.janet:command-service), which is not served:
// wraps what a command failed with; getCause() is the command's own exception.
package io.techery.janet.command.exception;

import io.techery.janet.JanetException;

public class CommandServiceException extends JanetException {

    public CommandServiceException(Object command, Throwable cause) {
        super("Command failed: " + command.getClass().getName(), cause);
    }
}
