package com.prinelin.dialer.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import butterknife.Unbinder;
import rx.Observable;

/**
 * View helpers: ButterKnife binding of custom views, the soft keyboard's visibility and system bar
 * sizes.
 */
public final class ViewUtil {

    /** A visible frame shorter than the root by more than this many dp means the keyboard is up. */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    private ViewUtil() {
    }

    /**
     * Binds the view's own ButterKnife fields and listeners: builds its generated _ViewBinding (the
     * one of the nearest class up its hierarchy that has one) on the view itself. A view with no
     * binding gets Unbinder.EMPTY.
     */
    public static Unbinder bindButterKnife(View view) {
        // Walks up from the runtime class and stops before View. The first class with a generated
        // binding wins.
        for (Class<?> type = view.getClass(); type != null && type != View.class; type = type.getSuperclass()) {
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName(type.getName() + "_ViewBinding", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                // The binding's constructor takes the target and a source view. Here the view is
                // both.
                Constructor<?> constructor = bindingClass.getConstructor(type, View.class);
                return (Unbinder) constructor.newInstance(view, view);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    // Unchecked causes are rethrown as they are, so a binding error keeps its own
                    // message.
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException("Unable to bind " + type.getName(), cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind " + type.getName(), e);
            }
        }
        return Unbinder.EMPTY;
    }

    /**
     * Emits whether the soft keyboard is shown, on every layout of the view's window where that
     * changes. Never completes; callers bind it to the view's lifetime.
     */
    public static Observable<Boolean> observeKeyboard(View view) {
        return RxView.globalLayouts(view)
                .map(ignored -> isKeyboardShown(view))
                .distinctUntilChanged();
    }

    static boolean isKeyboardShown(View view) {
        View root = view.getRootView();
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int hidden = root.getHeight() - visible.height();
        float density = view.getResources().getDisplayMetrics().density;
        // A zero-height frame means the window is not laid out yet, so it counts as hidden. At
        // density 3 the threshold is 300 px: root 2400, visible 1500, hidden 900, so the keyboard
        // is shown.
        return visible.height() > 0 && hidden > KEYBOARD_MIN_HEIGHT_DP * density;
    }

    /**
     * Enables or disables the view and every view under it.
     */
    public static void setViewTreeEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewTreeEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    private static int getSystemDimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // An identifier of 0 means the platform has no such dimension, and the result is 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
