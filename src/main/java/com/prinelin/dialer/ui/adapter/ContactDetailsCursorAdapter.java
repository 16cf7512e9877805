/*
 * Binds a contact's phone numbers from a cursor into list rows. Before display it rewrites the
 * type column through ContactHelper and reduces the number column to its valid digits. Only the
 * first row shows the phone icon, and while texting is enabled every row shows a chat icon whose
 * tap is forwarded to the list as an item click. ContactHelper is injected from the application's
 * Dagger component in the constructor.
 */
package com.prinelin.dialer.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.common.entities.PhoneNumber;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.ui.util.ContactHelper;

import io.techery.presenta.mortar.DaggerService;

import javax.inject.Inject;

public class ContactDetailsCursorAdapter extends SimpleCursorAdapter {
    @Inject
    ContactHelper contactHelper;
    /**
     * Read in bindView, so setTextingEnabled affects only rows bound afterwards.
     */
    boolean isTextingEnabled;
    Context context;

    public ContactDetailsCursorAdapter(Context context, int layout, Cursor c,
                                       String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        this.context = context;
        ((AppComponent) DaggerService.getDaggerComponent(context.getApplicationContext())).inject(this);
    }

    public void setTextingEnabled(boolean textingEnabled) {
        isTextingEnabled = textingEnabled;
    }

    @Override
    public void setViewText(TextView v, String text) {
        // Other text views get the cursor's text unchanged.
        switch (v.getId()) {
            case R.id.contact_number_type:
                text = contactHelper.getPhoneTypeFromNumber(text);
                break;
            case R.id.contact_number:
                text = PhoneNumber.GetValidDigitsString(text);
                break;
        }
        v.setText(text);
    }

    @Override
    public void bindView(View view, final Context context, final Cursor cursor) {
        final View phoneImage = view.findViewById(R.id.iv_contact_phone);
        // Cursor position 0 is the first number. Later rows hide the icon with INVISIBLE, so it
        // still takes its space in the layout.
        phoneImage.setVisibility(cursor.getPosition() > 0 ? View.INVISIBLE : View.VISIBLE);
        final View chatImage = view.findViewById(R.id.iv_contact_chat);
        chatImage.setVisibility(isTextingEnabled ? View.VISIBLE : View.INVISIBLE);

        if (isTextingEnabled) {
            // A tap on the chat icon is passed on to the list as an item click with a fixed id
            final int position = cursor.getPosition();
            // The row's parent is the ListView, and the position is the one captured at bind time.
            chatImage.setOnClickListener(v -> ((ListView) view.getParent()).performItemClick(view, position, 2131362394L));
        }

        // Fills the mapped text views, through setViewText, after the icons are set.
        super.bindView(view, context, cursor);
    }
}
