/*
 * Stand-in for Presenta (com.github.techery.presenta, not served):
 * io.techery.presenta.mortarscreen.presenter.InjectablePresenter. Written from this app's callers.
 */
package io.techery.presenta.mortarscreen.presenter;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import mortar.ViewPresenter;

/**
 * A Mortar ViewPresenter whose members are injected, as it is made, by the Dagger component its
 * screen scope sees (see ScreenScoper).
 */
public abstract class InjectablePresenter<V extends View> extends ViewPresenter<V> {

    public InjectablePresenter(PresenterInjector injector) {
        injector.inject(this);
    }

    /**
     * Injects a presenter through the component's {@code inject(T)} method for the presenter's own
     * class, or else for the nearest superclass that has one (then only that class's members are
     * set).
     */
    public static class PresenterInjector {
        private final Object component;

        public PresenterInjector(Object component) {
            if (component == null) {
                throw new IllegalStateException("No Dagger component to inject presenters with");
            }
            this.component = component;
        }

        public void inject(InjectablePresenter<?> presenter) {
            for (Class<?> type = presenter.getClass(); type != null; type = type.getSuperclass()) {
                Method method;
                try {
                    method = component.getClass().getMethod("inject", type);
                } catch (NoSuchMethodException e) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(component, presenter);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
            throw new IllegalArgumentException(component.getClass().getName()
                    + " has no inject method for " + presenter.getClass().getName());
        }
    }
}
