/*
 * fixFocusedViewLeak registers lifecycle callbacks on the application, of which only
 * onActivityDestroyed does any work. On each destruction, clearViewsOf reads the listed fields of
 * the input method manager by reflection and nulls each one holding a view whose context unwraps
 * to that activity. Views of other activities are left in place.
 */
package com.prinelin.dialer.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * InputMethodManager keeps the last focused view (and so its activity) in fields of its own after
 * the activity is destroyed. On each activity's destruction, this clears those fields where they
 * still point into that activity. Where the platform has none of the fields, it does nothing.
 */
public final class IMMLeaks {

    /**
     * Fields checked on each destruction. One missing on a platform version is logged and skipped.
     */
    private static final String[] VIEW_FIELDS = {"mServedView", "mNextServedView", "mCurRootView"};

    private IMMLeaks() {
    }

    public static void fixFocusedViewLeak(Application application) {
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a manager no callbacks are registered, so nothing is ever cleared.
        if (imm == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                clearViewsOf(imm, activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    static void clearViewsOf(InputMethodManager imm, Activity activity) {
        // Each field is read, checked and cleared while holding the manager's monitor, so code
        // locking the same object can't swap the field between the check and the set.
        synchronized (imm) {
            for (String name : VIEW_FIELDS) {
                try {
                    Field field = InputMethodManager.class.getDeclaredField(name);
                    field.setAccessible(true);
                    Object value = field.get(imm);
                    // Compared by identity, so a view whose context leads to no activity stays.
                    if (value instanceof View && activityOf(((View) value).getContext()) == activity) {
                        field.set(imm, null);
                    }
                } catch (NoSuchFieldException | IllegalAccessException | RuntimeException e) {
                    Timber.v("IMMLeaks: %s not cleared (%s)", name, e.getClass().getSimpleName());
                }
            }
        }
    }

    private static Activity activityOf(Context context) {
        // Unwraps wrappers, such as a theme wrapper around the activity, until an Activity is
        // found. A base context that is not a wrapper gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
