/*
 * Stand-in for Square Flow 0.12 (com.squareup.flow:flow, not served): flow.NotPersistent.
 * Written from this app's callers.
 */
package flow;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Screens of a class with this mark are left out of the history FlowDelegate saves. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NotPersistent {
}
