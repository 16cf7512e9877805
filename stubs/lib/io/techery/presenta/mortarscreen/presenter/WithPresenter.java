/*
 * Stand-in for Presenta (com.github.techery.presenta, not served):
 * io.techery.presenta.mortarscreen.presenter.WithPresenter. Written from this app's callers.
 */
package io.techery.presenta.mortarscreen.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The presenter class ScreenScoper makes for a screen (a nested or inner class of it). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WithPresenter {
    Class<? extends InjectablePresenter> value();
}
