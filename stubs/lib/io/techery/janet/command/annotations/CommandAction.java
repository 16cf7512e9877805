// Stand-in for Janet's command service annotation (io.techery.janet:command-service), which is not
// served. Marks an action class that CommandActionService runs.
package io.techery.janet.command.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CommandAction {
}
