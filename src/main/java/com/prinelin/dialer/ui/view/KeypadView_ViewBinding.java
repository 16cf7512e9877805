/*
 * Fills KeypadView's package-visible fields from its layout and routes clicks and long-presses to
 * its handler methods, then undoes this in unbind. Each lookup is by id and fails with an
 * exception when the view is missing or has the wrong type, with the quoted field and method names
 * in the message. The three views that get listeners are kept here so that unbind can detach those
 * listeners. unbind may run only once per instance.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class KeypadView_ViewBinding implements Unbinder {
    private KeypadView target;

    private View favoritesView;
    private View deleteView;
    private View startCallView;

    /**
     * Uses the target itself as the root to search for child views.
     */
    public KeypadView_ViewBinding(KeypadView target) {
        this(target, target);
    }

    public KeypadView_ViewBinding(KeypadView target, View source) {
        this.target = target;

        View view;
        target.inputField =
                Utils.findRequiredViewAsType(source, R.id.dialer_phone_number_textfield,
                        "field 'inputField'", EditText.class);
        target.gridView =
                Utils.findRequiredViewAsType(source, R.id.gv_keypad, "field 'gridView'",
                        GridView.class);
        view =
                Utils.findRequiredView(source, R.id.dialer_key_favorites,
                        "field 'favorites' and method 'favoritesClicked'");
        target.favorites = view;
        favoritesView = view;
        // ButterKnife's debouncing listener collapses rapid repeat clicks into one call of
        // favoritesClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.favoritesClicked();
            }
        });
        view =
                Utils.findRequiredView(source, R.id.dialer_delete_symbol,
                        "field 'delete', method 'deleteLast', and method 'deleteAll'");
        // The delete view must be a TextView, because castView checks its type against the field.
        target.delete = Utils.castView(view, R.id.dialer_delete_symbol, "field 'delete'",
                TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteLast();
            }
        });
        // A plain listener that passes on deleteAll's true result, so the long-press is not also
        // handled as a click.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.deleteAll();
            }
        });
        target.container =
                Utils.findRequiredView(source, R.id.ll_number_entry, "field 'container'");
        view =
                Utils.findRequiredView(source, R.id.dialer_key_start_call,
                        "method 'callContainerClicked'");
        startCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callContainerClicked();
            }
        });

        // The horizontal margin dimension is converted to whole pixels for numberEntryMargin.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.numberEntryMargin =
                res.getDimensionPixelSize(R.dimen.number_entry_horizontal_margin);
    }

    @Override
    public void unbind() {
        KeypadView target = this.target;
        // A second call to unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputField = null;
        target.gridView = null;
        target.favorites = null;
        target.delete = null;
        target.container = null;

        // Removing the listeners stops the views from calling methods on a target whose fields are
        // now null.
        favoritesView.setOnClickListener(null);
        favoritesView = null;
        deleteView.setOnClickListener(null);
        deleteView.setOnLongClickListener(null);
        deleteView = null;
        startCallView.setOnClickListener(null);
        startCallView = null;
    }
}
