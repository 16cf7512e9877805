/*
 * Binds a cursor of device contacts into selectable picker rows. For each row it reads the name
 * and lookup key, builds two-letter initials, fetches the company from the data provider and asks
 * the SelectionManager whether the contact is selected. It also works out a section letter that is
 * shown only when it differs from the previous row's letter. That check steps the cursor back and
 * forward, so it relies on the cursor sitting on the bound row.
 */
package com.prinelin.dialer.ui.adapter;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.service.contacts.ContactLoader;
import com.prinelin.dialer.service.contacts.ContactPickerDataProvider;
import com.prinelin.dialer.ui.adapter.viewholder.ContactViewHolderBinding;
import com.prinelin.dialer.ui.adapter.viewholder.ContactViewItem;
import com.prinelin.dialer.ui.util.BaseCursorAdapter;
import com.prinelin.dialer.util.NameUtil;
import com.prinelin.dialer.util.selection.SelectionManager;

public class ContactPickerAdapter extends BaseCursorAdapter {
    private static final String TAG = "ContactPickerAdapter";

    private final ContactPickerDataProvider contactPickerDataProvider;
    private final SelectionManager selectionManager;

    public ContactPickerAdapter(ContactPickerDataProvider contactPickerDataProvider, SelectionManager selectionManager) {
        // Loads the contacts from the provider with the flag set to true, before either field is
        // assigned.
        super(contactPickerDataProvider.getContacts(true));
        this.contactPickerDataProvider = contactPickerDataProvider;
        this.selectionManager = selectionManager;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor, int position) {
        if (viewHolder instanceof ContactViewItem.ViewHolder) {
            String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
            // A null name becomes a placeholder for the initials and the row text, but getLetter
            // still reads the raw column and files such a row under "#".
            if (displayName == null) {
                displayName = "(No name)";
            }
            String initials = "";
            // If getInitials throws its empty-string exception, the error is logged and the row
            // keeps empty initials.
            try {
                initials = NameUtil.getInitials(2, displayName);
            } catch (NameUtil.EmptyStringExeption emptyStringExeption) {
                Log.e(TAG, "onBindViewHolder: ", emptyStringExeption);
            }

            ContactLoader.OrganizationInfo organizationInfo =
                    contactPickerDataProvider.getOrganizationInfo(contactID);

            ContactViewItem.ViewHolder viewHolderContact = (ContactViewItem.ViewHolder) viewHolder;
            viewHolderContact.onBindContent(new ContactViewItem.ViewContent(contactID, displayName
                    , organizationInfo.getCompanyName()
                    , initials
                    , selectionManager.isSelected(contactID)
                    , getInitialLetter(cursor)));
        }
    }

    /**
     * Returns the bound row's letter, or null when the row above has the same letter, so only the
     * first row of each group shows one. "Anna" after "Adam" gives null, and "Ben" after "Anna"
     * gives "B".
     */
    private String getInitialLetter(Cursor cursor) {
        String result;
        try {
            result = getLetter(cursor, cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)));
            // On the first row moveToPrevious fails, so its letter is always kept.
            if (cursor.moveToPrevious()) {
                String previousLetter = getLetter(cursor, cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)));
                if (TextUtils.equals(result, previousLetter)) {
                    result = null;
                }
            }
        } finally {
            // After a successful step back this returns to the bound row. After a failed one from
            // position 0 the cursor sits before the first row, so this step also returns it there.
            cursor.moveToNext();
        }
        return result;
    }

    /**
     * A row with an empty name, or whose name equals its phone number, goes under "#"; any other
     * row takes the first character from NameUtil. The phone lookup by lookup key runs only when
     * HAS_PHONE_NUMBER is nonzero.
     */
    private String getLetter(Cursor cursor, String contactID) {
        boolean hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(
                ContactsContract.Contacts.HAS_PHONE_NUMBER)) != 0;
        String phoneNumber = hasPhoneNumber ? contactPickerDataProvider.getPhoneNumberByLookupKey(contactID) : null;

        if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)))) {
            return "#";
        } else if (phoneNumber != null && phoneNumber.equals(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)))) {
            return "#";
        } else {
            return NameUtil.getFirstCharOrNull(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)), true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ContactViewHolderBinding contactViewHolderBinding = DataBindingUtil
                .inflate(layoutInflater, R.layout.contact_picker_item, parent, false);
        // Every row uses the same layout, and each holder gets the shared SelectionManager.
        return new ContactViewItem.ViewHolder(contactViewHolderBinding, selectionManager);
    }
}
