/*
 * Connects LocalContactsView's list, empty panel and permission panel fields to views in a source
 * view. It also wires the create-contact and permission-request buttons to the matching handlers,
 * and unbind undoes this once.
 */
package com.prinelin.dialer.ui.view.contacts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public final class LocalContactsView_ViewBinding implements Unbinder {
    private LocalContactsView target;

    private View view7f0a014f;
    private View view7f0a00b7;

    public LocalContactsView_ViewBinding(LocalContactsView target) {
        // Searches for the views within the target view itself.
        this(target, target);
    }

    public LocalContactsView_ViewBinding(LocalContactsView target, View source) {
        this.target = target;

        View view;
        target.contactList = Utils.findRequiredViewAsType(source, R.id.contacts_list, "field 'contactList'", RecyclerView.class);
        target.emptyContactListView = Utils.findRequiredViewAsType(source, R.id.empty_contact_list, "field 'emptyContactListView'", LinearLayout.class);
        target.requestPermissionView = Utils.findRequiredViewAsType(source, R.id.request_permission, "field 'requestPermissionView'", LinearLayout.class);
        // The create-contact button only gets a click handler here; no field holds it.
        view = Utils.findRequiredView(source, R.id.create_new_contact, "method 'onCreateNewContactPress'");
        view7f0a014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateNewContactPress();
            }
        });
        // Clicks are debounced, so rapid repeat taps call onRequestPermissionPress once.
        view = Utils.findRequiredView(source, R.id.btn_request_permission, "method 'onRequestPermissionPress'");
        view7f0a00b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRequestPermissionPress();
            }
        });
    }

    @Override
    public void unbind() {
        LocalContactsView target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactList = null;
        target.emptyContactListView = null;
        target.requestPermissionView = null;

        // Clearing the listeners means the buttons no longer call into the released target.
        view7f0a014f.setOnClickListener(null);
        view7f0a014f = null;
        view7f0a00b7.setOnClickListener(null);
        view7f0a00b7 = null;
    }
}
