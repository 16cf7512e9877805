/*
 * Stand-in for Presenta (com.github.techery.presenta, not served): io.techery.presenta.di.ScreenScope.
 * Written from this app's callers.
 */
package io.techery.presenta.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** Dagger scope of a component that lives as long as the screen (or activity) named by value. */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ScreenScope {
    Class<?> value();
}
