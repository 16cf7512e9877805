/*
 * Stand-in for Presenta (com.github.techery.presenta, not served):
 * io.techery.presenta.mortarscreen.ScreenScoper. Written from this app's callers.
 */
package io.techery.presenta.mortarscreen;

import android.content.Context;

import io.techery.presenta.mortar.DaggerService;
import io.techery.presenta.mortar.PresenterService;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

import mortar.MortarScope;

/**
 * Finds or makes the Mortar scope of a screen: a child, under the given name, of the context's
 * scope. A new scope holds the screen's presenter (from @WithPresenter) as the PresenterService
 * service, made with an injector on the Dagger component of the context.
 */
public class ScreenScoper {

    public MortarScope getScreenScope(Context context, String name, Object screen) {
        MortarScope parentScope = MortarScope.getScope(context);
        MortarScope scope = parentScope.findChild(name);
        if (scope != null) {
            return scope;
        }
        MortarScope.Builder builder = parentScope.buildChild();
        WithPresenter withPresenter = screen.getClass().getAnnotation(WithPresenter.class);
        if (withPresenter != null) {
            InjectablePresenter.PresenterInjector injector =
                    new InjectablePresenter.PresenterInjector(DaggerService.getDaggerComponent(context));
            builder.withService(PresenterService.SERVICE_NAME,
                    createPresenter(withPresenter.value(), screen, injector));
        }
        return builder.build(name);
    }

    /** An inner (non-static) presenter class is made on the screen as its outer instance. */
    private static Object createPresenter(Class<?> presenterClass, Object screen,
            InjectablePresenter.PresenterInjector injector) {
        try {
            Class<?> outer = presenterClass.getEnclosingClass();
            if (outer != null && !Modifier.isStatic(presenterClass.getModifiers())) {
                Constructor<?> constructor = presenterClass.getDeclaredConstructor(outer,
                        InjectablePresenter.PresenterInjector.class);
                constructor.setAccessible(true);
                return constructor.newInstance(screen, injector);
            }
            Constructor<?> constructor =
                    presenterClass.getDeclaredConstructor(InjectablePresenter.PresenterInjector.class);
            constructor.setAccessible(true);
            return constructor.newInstance(injector);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make presenter " + presenterClass.getName(), e);
        }
    }
}
