/*
 * Finds the tabs, container, edit view, extension text, favorites button and toolbar by id in a
 * source view and assigns them to a CallsTabView's fields, then nulls those same fields on unbind.
 */
package com.prinelin.dialer.ui.view.calls_tab;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.CustomToolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.EditView;

public class CallsTabView_ViewBinding implements Unbinder {
    private CallsTabView target;

    /**
     * With one argument the view is bound against its own hierarchy.
     */
    public CallsTabView_ViewBinding(CallsTabView target) {
        this(target, target);
    }

    public CallsTabView_ViewBinding(CallsTabView target, View source) {
        this.target = target;

        // Each required lookup fails if the id is absent from the source hierarchy, naming the
        // field in the message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditView.class);
        target.callExt = Utils.findRequiredViewAsType(source, R.id.call_ext, "field 'callExt'", TextView.class);
        // The untyped lookup suffices because addToFavorites is declared as a plain View.
        target.addToFavorites = Utils.findRequiredView(source, R.id.add_to_favorites, "field 'addToFavorites'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    }

    @Override
    public void unbind() {
        CallsTabView target = this.target;
        // Clearing target first makes unbind usable once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.container = null;
        target.editView = null;
        target.callExt = null;
        target.addToFavorites = null;
        target.toolbar = null;
    }
}
