/*
 * Connects ContactDetailsView's fields to views found by id under a source view and routes list
 * and button events to its annotated methods. Each action button gets one listener that first
 * calls hideEditView and then the button's own handler. Views that get listeners are kept here so
 * unbind can detach them after nulling the target's fields; a second unbind throws.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class ContactDetailsView_ViewBinding implements Unbinder {
    private ContactDetailsView target;

    private View view2131755296;
    private View view2131755298;
    private View view2131755299;
    private View view2131755300;

    /**
     * With one argument the view is its own source, so the ids are looked up in its own inflated
     * children.
     */
    public ContactDetailsView_ViewBinding(ContactDetailsView target) {
        this(target, target);
    }

    public ContactDetailsView_ViewBinding(final ContactDetailsView target, View source) {
        this.target = target;

        View view;
        // A missing id throws, and the message names both the field and the method that needed it.
        view = Utils.findRequiredView(source, R.id.contact_numbers_list, "field 'contactsList' and method 'onItemClick'");
        target.contactsList = Utils.castView(view, R.id.contact_numbers_list, "field 'contactsList'", ListView.class);
        view2131755296 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // All four callback arguments go on unchanged to the view's handler.
                target.onItemClick(p0, p1, p2, p3);
            }
        });
        target.contactAvatar = Utils.findRequiredViewAsType(source, R.id.iv_contact_avatar, "field 'contactAvatar'", ImageView.class);
        target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditView.class);
        // Text back is annotated for two methods, so a single listener calls both. hideEditView
        // runs first, so the panel is closed before the presenter acts.
        view = Utils.findRequiredView(source, R.id.text_back, "field 'textBackView', method 'hideEditView', and method 'onTextBackClick'");
        target.textBackView = Utils.castView(view, R.id.text_back, "field 'textBackView'", TextView.class);
        view2131755298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideEditView();
                target.onTextBackClick();
            }
        });
        // Call back has no field, only its two methods, so the view is kept just for unbind.
        view = Utils.findRequiredView(source, R.id.call_back, "method 'hideEditView' and method 'onCallBack'");
        view2131755299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideEditView();
                target.onCallBack();
            }
        });
        // Add to favorites follows the same hide-then-act order as the other two buttons.
        view = Utils.findRequiredView(source, R.id.add_to_favorites, "method 'hideEditView' and method 'onAddToFavorite'");
        view2131755300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideEditView();
                target.onAddToFavorite();
            }
        });
    }

    @Override
    public void unbind() {
        ContactDetailsView target = this.target;
        // Throws on a second unbind, because the target was already cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactsList = null;
        target.contactAvatar = null;
        target.editView = null;
        target.textBackView = null;

        ((AdapterView<?>) view2131755296).setOnItemClickListener(null);
        view2131755296 = null;
        view2131755298.setOnClickListener(null);
        view2131755298 = null;
        view2131755299.setOnClickListener(null);
        view2131755299 = null;
        view2131755300.setOnClickListener(null);
        view2131755300 = null;
    }
}
