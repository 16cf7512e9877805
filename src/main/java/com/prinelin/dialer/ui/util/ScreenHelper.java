/*
 * Creates Mortar screen scopes for Flow paths and inflates each path's layout inside that scope,
 * so the inflated view and its presenter share the screen context. Layout ids come from the
 * @Layout annotation on the path class and are cached per class. ScreenScopeData keeps the scoped
 * context, the path and an inflater together for later inflation and presenter lookup.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinelin.dialer.ui.ScreenPresenter;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortar.PresenterService;
import io.techery.presenta.mortarscreen.ScreenScoper;

import java.util.HashMap;
import java.util.Map;

import mortar.MortarScope;

public class ScreenHelper {

    /**
     * Caches the annotation value per path class, so reflection runs only once per class.
     */
    private static final Map<Class<? extends Path>, Integer> PATH_LAYOUT_CACHE = new HashMap<>();

    public static <T extends View, P extends ScreenPresenter<T>> ScreenScopeData<T, P> getScreenScopeData(Context baseContext, Path screen) {
        ScreenScopeData<T, P> viewContextData;
        Context screenContext;
        // The scope is named after the path's class, so two paths of the same class get the same
        // scope name.
        final String screenScopeName = screen.getClass().getName();
        ScreenScoper screenScoper = new ScreenScoper();
        MortarScope screenScope = screenScoper.getScreenScope(baseContext, screenScopeName, screen);

        screenContext = screenScope.createContext(baseContext);
        viewContextData = new ScreenScopeData<T, P>(screenContext, screen);

        return viewContextData;
    }

    public static int getLayout(Path path) {
        return getLayout(path.getClass());
    }

    private static int getLayout(Class<? extends Path> cls) {
        Integer layout = PATH_LAYOUT_CACHE.get(cls);
        if (layout == null) {
            Layout layoutAnnotation = cls.getAnnotation(Layout.class);
            if (layoutAnnotation == null) {
                // Classes without @Layout fail here and are not cached, so every later call fails
                // the same way.
                throw new IllegalArgumentException(String.format(
                        "@%s annotation not found on class %s", Layout.class.getSimpleName(), cls.getName()));
            }
            layout = layoutAnnotation.value();
            PATH_LAYOUT_CACHE.put(cls, layout);
        }
        return layout;
    }

    public static boolean isPathEquals(Path sc1, Path sc2) {

        // Compares only the classes, not field values, and any null argument gives false.
        return sc1 != null && sc2 != null && sc1.getClass() == sc2.getClass();
    }

    public final static class ScreenScopeData<T extends View, P extends ScreenPresenter<T>> {
        private final Context screenContext;
        private final Path screen;
        private final LayoutInflater inflater;

        /**
         * The inflater comes from the screen context, so inflated views resolve services from the
         * screen scope.
         */
        public ScreenScopeData(Context screenContext, Path screen) {
            this.screenContext = screenContext;
            this.screen = screen;
            inflater = LayoutInflater.from(screenContext);
        }

        /**
         * All existing children are removed first, leaving the new view as the only child.
         */
        public void replaceView(ViewGroup container) {
            container.removeAllViews();
            final T view = inflateView(container);
            container.addView(view);
        }

        public T inflateView(ViewGroup container) {
            final int layout = getLayout(screen);
            // Passing false means the view is not attached here. The cast to T is unchecked, so a
            // mismatched layout root fails where T is used.
            return (T) inflater.inflate(layout, container, false);
        }

        public P getPresenter() {
            // Looks up the presenter registered for the screen context; the cast to P is
            // unchecked.
            return (P) PresenterService.getPresenter(screenContext);
        }
    }
}
