/*
 * Fills LicensesView's listView from the list_view child and clears it again in unbind, which may
 * run only once.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class LicensesView_ViewBinding implements Unbinder {
    private LicensesView target;

    public LicensesView_ViewBinding(LicensesView target) {
        this(target, target);
    }

    public LicensesView_ViewBinding(LicensesView target, View source) {
        this.target = target;

        // Throws when no ListView with this id exists under the source view.
        target.listView =
                Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'",
                        ListView.class);
    }

    @Override
    public void unbind() {
        LicensesView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any second unbind call throw.
        this.target = null;

        target.listView = null;
    }
}
