package com.prinelin.dialer.ui.flow;

import android.content.Context;

import flow.path.Path;
import flow.path.PathContextFactory;

import io.techery.presenta.mortarscreen.ScreenScoper;

import mortar.MortarScope;

/**
 * Gives each screen a Mortar scope named for its path class, under the parent context's scope, with
 * the screen's presenter in it; its views are inflated in that scope's context. Normally an existing
 * scope of that name is reused; with createNew set (a move between two screens of one class) it is
 * destroyed first so the new screen gets a fresh scope and presenter.
 */
public class CustomMortarContextFactory implements PathContextFactory {
    private final ScreenScoper screenScoper = new ScreenScoper();
    private boolean createNew;

    /**
     * The flag stays set for every later setUpContext until it is changed again.
     */
    public void setCreateNew(boolean createNew) {
        this.createNew = createNew;
    }

    @Override
    public Context setUpContext(Path path, Context parentContext) {
        String scopeName = path.getClass().getName();
        if (createNew) {
            // The lookup is only among the children of the parent context's scope.
            MortarScope existing = MortarScope.getScope(parentContext).findChild(scopeName);
            if (existing != null) {
                existing.destroy();
            }
        }
        MortarScope screenScope = screenScoper.getScreenScope(parentContext, scopeName, path);
        // Views inflated with this context find the screen scope and its presenter.
        return screenScope.createContext(parentContext);
    }

    @Override
    public void tearDownContext(Context context) {
        // Destroys the scope of the context handed in, and the presenter in it.
        MortarScope.getScope(context).destroy();
    }
}
