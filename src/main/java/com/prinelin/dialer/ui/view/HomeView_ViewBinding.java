/*
 * Finds HomeView's three containers in a source view and stores them on the target; unbind nulls
 * the same three fields.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.prinelin.dialer.R;

/**
 * Binds the hint container, the tab content container and the bottom bar of HomeView.
 */
public class HomeView_ViewBinding implements Unbinder {
    private HomeView target;

    public HomeView_ViewBinding(HomeView target) {
        this(target, target);
    }

    /**
     * Each lookup throws if its id is missing or holds a view of another type, so the layout must
     * contain all three.
     */
    public HomeView_ViewBinding(HomeView target, View source) {
        this.target = target;

        target.hintContainer = Utils.findRequiredViewAsType(source, R.id.hint_container, "field 'hintContainer'", FrameLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomBar'", AHBottomNavigation.class);
    }

    @Override
    public void unbind() {
        HomeView target = this.target;
        // Calling unbind twice throws. There are no listeners to detach here, only fields to
        // clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintContainer = null;
        target.container = null;
        target.bottomBar = null;
    }
}
