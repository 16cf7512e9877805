/*
 * Searches the device's phone contacts for rows whose name or number contains searchText and
 * returns one Contact per contact id. run queries every phone row that has a number, ordered by
 * display name, then filters, deduplicates and builds Contact objects with a formatted number and
 * a capitalised type label. cancel() aborts a query in progress through the CancellationSignal
 * created at the start of run. Any exception is reported through onFail, and the cursor is closed
 * in finally.
 */
package com.prinelin.dialer.service.command.cursor;

import android.app.Application;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.core.content.ContentResolverCompat;
import androidx.core.os.CancellationSignal;

import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.StringUtils;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@CommandAction
public class ContactsCommand extends Command<List<Contact>> {
    /**
     * Columns read for each phone row; run looks each one up by name, so their order here does not
     * matter.
     */
    public static final String[] PROJECTION_CHAT = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            ContactsContract.CommonDataKinds.Phone.TYPE,
    };
    public final String searchText;

    @Inject
    Application application;
    @Inject
    PhoneHelper phoneHelper;

    /**
     * Created fresh on every run before the query, so cancel() only reaches the query once run has
     * got that far.
     */
    public CancellationSignal cancelationSignal;

    public ContactsCommand(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public void run(CommandCallback callback) {
        Cursor cursor = null;
        try {
            synchronized (this) {
                cancelationSignal = new CancellationSignal();
            }

            cursor = ContentResolverCompat.query(application.getContentResolver(),
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    ContactsCommand.PROJECTION_CHAT,
                    ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + " = '1' ",
                    null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC",
                    cancelationSignal);
            List<Contact> contactList = new ArrayList<>();
            int completeNameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int contactIdColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
            int photoUriIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI);
            int typeIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);

            List<String> contactIds = new ArrayList<>();

            while (cursor.moveToNext()) {
                String contactId = cursor.getString(contactIdColumnIndex);
                String name = cursor.getString(completeNameIndex);
                String number = cursor.getString(numberIndex);
                String cleanNumber = phoneHelper.cleanNumber(number);

                // searchText is compared as given, against the normalized name and the cleaned
                // number; an empty searchText matches every row. Example: searchText "555" keeps a
                // row whose number cleans to a value containing 555 even when the name does not
                // match.
                if (!StringUtils.normalize(name).contains(searchText) && !cleanNumber.contains(searchText)) {
                    continue;
                }

                // Only the first matching phone row of each contact is kept.
                if (contactIds.contains(contactId)) {
                    continue;

                } else {
                    contactIds.add(contactId);
                }

                int numberType = cursor.getInt(typeIndex);
                // getTypeLabelResource maps the numeric phone type to a string resource, which is
                // then given an upper-case first letter.
                String typeLabel = application.getResources().getString(ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(numberType));
                typeLabel = StringUtils.firstUpperCase(typeLabel);

                String photoUri = cursor.getString(photoUriIndex);
                // The raw number is used for matching above, while the Contact stores the
                // formatted form.
                number = phoneHelper.formatNumber(number);
                contactList.add(new Contact(contactId, name, number, typeLabel, photoUri));
            }
            callback.onSuccess(contactList);
        } catch (Exception e) {
            callback.onFail(e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (cancelationSignal != null) {
            cancelationSignal.cancel();
        }
    }
}
