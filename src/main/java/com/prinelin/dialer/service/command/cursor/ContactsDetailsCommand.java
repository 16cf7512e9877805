/*
 * Lists the phone numbers stored for one contact as a MatrixCursor. run queries phone rows whose
 * contact id equals contactId, wraps each number in a PhoneContact inside a TreeSet, and copies
 * the set into a new three-column cursor. The source cursor is closed in finally, while the
 * returned MatrixCursor belongs to the caller.
 */
package com.prinelin.dialer.service.command.cursor;

import android.app.Application;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.ContactsContract;

import androidx.core.content.ContentResolverCompat;
import androidx.core.os.CancellationSignal;

import com.prinelin.dialer.service.model.PhoneContact;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

@CommandAction
public class ContactsDetailsCommand extends Command<Cursor> {
    public static final String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
    };

    /**
     * Column names of the returned cursor; NUMBER appears twice so each row carries the number in
     * two columns.
     */
    public static final String[] FROM_COLUMNS = {
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
    };

    @Inject
    Application application;

    /**
     * contactId and contactName are not set by any constructor and must be assigned before run;
     * contactId is the query argument.
     */
    public String contactId;
    public String contactName;
    public CancellationSignal cancelationSignal;

    @Override
    public void run(CommandCallback callback) {
        synchronized (this) {
            cancelationSignal = new CancellationSignal();
        }

            Cursor cursor = ContentResolverCompat.query(application.getContentResolver(),
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    PROJECTION,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null,
                    cancelationSignal);
        try {
            // The TreeSet orders the numbers and drops any that PhoneContact's comparison treats
            // as equal.
            Set<PhoneContact> allNumbers = new TreeSet<>();

            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

            MatrixCursor finalCursor = new MatrixCursor(FROM_COLUMNS);

            while (cursor.moveToNext()) {
                    PhoneContact phoneContact = new PhoneContact(contactId, contactName, cursor.getString(numberIndex), null, null);
                    allNumbers.add(phoneContact);
            }

            for (PhoneContact phoneContact : allNumbers) {
                // One value per FROM_COLUMNS entry: the PhoneContact id, then its number twice.
                String[] row = new String[3];
                row[0] = phoneContact.getId();
                row[1] = phoneContact.getNumber();
                row[2] = phoneContact.getNumber();
                finalCursor.addRow(row);
            }
            callback.onSuccess(finalCursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
