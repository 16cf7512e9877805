/*
 * Connects ContactsPageView's @BindView fields and @OnClick methods to views found in a source
 * view, and disconnects them in unbind. The constructor looks up each required view, keeps the two
 * click targets in fields, and installs debouncing click listeners that call the target's
 * handlers. Unbind clears the target's fields, removes both listeners, and may run only once.
 */
package com.prinelin.dialer.ui.view.contacts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinelin.dialer.R;

public class ContactsPageView_ViewBinding implements Unbinder {
    private ContactsPageView target;

    private View view7f0a014f;
    private View view7f0a0227;

    public ContactsPageView_ViewBinding(ContactsPageView target) {
        // Uses the target itself as the view to search.
        this(target, target);
    }

    public ContactsPageView_ViewBinding(ContactsPageView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // lacking any of these views fails when it is bound.
        target.contactList = Utils.findRequiredViewAsType(source, R.id.contacts_list, "field 'contactList'", RecyclerView.class);
        target.emptyContactListView = Utils.findRequiredViewAsType(source, R.id.empty_contact_list, "field 'emptyContactListView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.create_new_contact, "field 'createNewContactFAB' and method 'onCreateNewContactPress'");
        target.createNewContactFAB = Utils.castView(view, R.id.create_new_contact, "field 'createNewContactFAB'", FloatingActionButton.class);
        view7f0a014f = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
        // onCreateNewContactPress once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateNewContactPress();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.import_contacts_button, "method 'onImportContactsPress'");
        view7f0a0227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImportContactsPress();
            }
        });
    }

    @Override
    public void unbind() {
        ContactsPageView target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactList = null;
        target.emptyContactListView = null;
        target.createNewContactFAB = null;
        target.refreshLayout = null;

        // Removing the listeners stops the views from keeping the target reachable after unbind.
        view7f0a014f.setOnClickListener(null);
        view7f0a014f = null;
        view7f0a0227.setOnClickListener(null);
        view7f0a0227 = null;
    }
}
