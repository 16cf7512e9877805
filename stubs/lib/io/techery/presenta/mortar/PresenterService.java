/*
 * Stand-in for Presenta (com.github.techery.presenta, not served):
 * io.techery.presenta.mortar.PresenterService. Written from this app's callers.
 */
package io.techery.presenta.mortar;

import android.content.Context;

import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;

/** Finds the presenter of the screen scope a context (e.g. a screen view's) belongs to. */
public class PresenterService {
    public static final String SERVICE_NAME = PresenterService.class.getName();

    /** The presenter, or null when the context is in no screen scope with one. */
    @SuppressWarnings("unchecked")
    public static <T> T getPresenter(Context context) {
        Object service = context.getSystemService(SERVICE_NAME);
        return service instanceof InjectablePresenter ? (T) service : null;
    }
}
