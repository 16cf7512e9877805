/*
 * Stand-in for Presenta (com.github.techery.presenta, not served):
 * io.techery.presenta.mortar.DaggerService. Written from this app's callers.
 */
package io.techery.presenta.mortar;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Dagger components as context services: a context (the application, or a Mortar scope built with
 * {@code withService(DaggerService.SERVICE_NAME, component)}) answers
 * {@code getSystemService(SERVICE_NAME)} with its component.
 */
public class DaggerService {
    public static final String SERVICE_NAME = DaggerService.class.getName();

    /** The component the context serves, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getDaggerComponent(Context context) {
        return (T) context.getSystemService(SERVICE_NAME);
    }

    /**
     * Builds a component through its generated Dagger class ({@code Dagger<Name>}, nested names
     * joined by '_'): each dependency is handed to the builder method that takes its type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createComponent(Class<T> componentClass, Object... dependencies) {
        String packageName = componentClass.getPackage().getName();
        String simpleName = componentClass.getName().substring(packageName.length() + 1).replace('$', '_');
        String generatedName = packageName + ".Dagger" + simpleName;
        try {
            Class<?> generated = Class.forName(generatedName, true, componentClass.getClassLoader());
            Object builder = generated.getMethod("builder").invoke(null);
            for (Object dependency : dependencies) {
                builderMethodFor(builder, dependency).invoke(builder, dependency);
            }
            return (T) builder.getClass().getMethod("build").invoke(builder);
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
            throw new IllegalStateException("Cannot build " + generatedName, e);
        }
    }

    private static Method builderMethodFor(Object builder, Object dependency) {
        for (Method method : builder.getClass().getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (parameters.length == 1 && parameters[0].isInstance(dependency)
                    && method.getReturnType() == builder.getClass()) {
                return method;
            }
        }
        throw new IllegalArgumentException(builder.getClass().getName()
                + " takes no " + dependency.getClass().getName());
    }
}
