/*
 * Binds ContactsView's list field by id and forwards item clicks to the view's onItemClick. The
 * list is kept in a field so unbind can remove its listener after nulling the target's field.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class ContactsView_ViewBinding implements Unbinder {
    private ContactsView target;

    private View view2131755305;

    public ContactsView_ViewBinding(ContactsView target) {
        this(target, target);
    }

    public ContactsView_ViewBinding(final ContactsView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.contacts_list, "field 'contactList' and method 'onItemClick'");
        target.contactList = Utils.castView(view, R.id.contacts_list, "field 'contactList'", ListView.class);
        view2131755305 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position goes on; the parent, row view and id are dropped.
                target.onItemClick(p2);
            }
        });
    }

    @Override
    public void unbind() {
        ContactsView target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactList = null;

        ((AdapterView<?>) view2131755305).setOnItemClickListener(null);
        view2131755305 = null;
    }
}
