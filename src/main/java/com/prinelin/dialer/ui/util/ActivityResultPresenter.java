package com.prinelin.dialer.ui.util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import mortar.MortarScope;
import mortar.Presenter;
import mortar.Scoped;
import mortar.bundler.BundleService;

/**
 * Starts activities for the screens through the host activity (the view) and hands the results
 * the activity receives to the listeners registered by the screens, as long as each listener's
 * scope lives.
 */
public class ActivityResultPresenter extends Presenter<ActivityResultPresenter.View> implements ActivityResultRegistrar {

    /** The host activity. */
    public interface View {
        Context getActivity();

        void startActivityForResult(Intent intent, int requestCode);

        void startActivity(Intent intent);
    }

    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Results reach listeners in registration order. The same listener registered twice keeps a
     * single entry, which the first scope exit removes.
     */
    private final Set<ActivityResultListener> listeners = new LinkedHashSet<>();

    /** The listener gets the activity's results from now until the scope is destroyed. */
    @Override
    public void register(MortarScope scope, final ActivityResultListener listener) {
        // The listener is added when the scope is entered and removed when that scope is
        // destroyed.
        scope.register(new Scoped() {
            @Override
            public void onEnterScope(MortarScope scope) {
                listeners.add(listener);
            }

            @Override
            public void onExitScope() {
                listeners.remove(listener);
            }
        });
    }

    /** Hands a result to every registered listener; each one looks at its own request codes. */
    public void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        // Iterates over a copy, so a listener that ends its own scope while handling a result does
        // not break the loop.
        for (ActivityResultListener listener : new ArrayList<>(listeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Does nothing while no activity is attached. */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (hasView()) {
            getView().startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Like startActivityForResult, the intent is dropped silently while no activity is attached.
     */
    @Override
    public void startActivity(Intent intent) {
        if (hasView()) {
            getView().startActivity(intent);
        }
    }

    /**
     * The activity's context must carry a Mortar scope holding a BundleService.
     */
    @Override
    protected BundleService extractBundleService(View view) {
        return BundleService.getBundleService(view.getActivity());
    }
}
