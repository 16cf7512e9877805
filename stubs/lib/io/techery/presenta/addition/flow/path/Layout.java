/*
 * Stand-in for Presenta additions (com.github.techery.presenta, not served):
 * io.techery.presenta.addition.flow.path.Layout. Written from this app's callers.
 */
package io.techery.presenta.addition.flow.path;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The layout resource a screen's view is inflated from. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
