/*
 * Checks two contact lookups against a contacts provider that the test registers under the
 * contacts authority, backed by an in-memory SQLite table of phone rows. The first test runs
 * ContactsDetailsCommand through a Janet pipe and inspects both the cursor it returns and the
 * action states it passes through. The second runs GetContactCommand through the app's own Janet
 * and expects a contact to be found by a number other than its first.
 */
package com.prinelin.dialer.service.command.cursor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.database.model.Contact;

import io.techery.janet.ActionPipe;
import io.techery.janet.ActionState;
import io.techery.janet.CommandActionService;
import io.techery.janet.Janet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactsDetailsCommandTest {

    /** The device's contacts: phone rows in a table, queried with the caller's own selection. */
    public static class DeviceContacts extends ContentProvider {
        /**
         * In-memory database created in onCreate; it lives as long as this provider instance.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // HAS_PHONE_NUMBER defaults to '1', so rows added with only a contact id and a number
            // still count as having a number.
            db.execSQL("CREATE TABLE phones (" + Phone._ID + " INTEGER PRIMARY KEY, "
                    + Phone.CONTACT_ID + " TEXT, " + Phone.NUMBER + " TEXT, " + Phone.DISPLAY_NAME + " TEXT, "
                    + Phone.PHOTO_URI + " TEXT, " + Phone.TYPE + " INTEGER, " + Phone.HAS_PHONE_NUMBER + " TEXT DEFAULT '1')");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The URI is ignored: every query reads the phones table with the caller's projection,
            // selection and sort order as given.
            return db.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the URI with the new row id appended; SQLiteDatabase.insert gives -1 when
            // the insert fails.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("phones", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Adds one phone row; its display name, photo and type stay null.
     */
    private static void addPhone(DeviceContacts contacts, String contactId, String number) {
        ContentValues values = new ContentValues();
        values.put(Phone.CONTACT_ID, contactId);
        values.put(Phone.NUMBER, number);
        contacts.insert(Phone.CONTENT_URI, values);
    }

    @Test
    public void contactNumbersComeBackSortedOnceEachUnderTheContactId() {
        // Registering under ContactsContract.AUTHORITY routes resolver queries for
        // Phone.CONTENT_URI to this provider.
        DeviceContacts contacts = Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        addPhone(contacts, "7", "(555) 010-0202");
        addPhone(contacts, "7", "(555) 010-0101");
        // A repeated number plus a row belonging to another contact, so the result must both drop
        // duplicates and filter by contact id.
        addPhone(contacts, "7", "(555) 010-0202");
        addPhone(contacts, "8", "(555) 010-0303");

        Janet janet = new Janet.Builder().addService(new CommandActionService()).build();
        ActionPipe<ContactsDetailsCommand> pipe = janet.createPipe(ContactsDetailsCommand.class);
        List<ActionState.Status> seen = new ArrayList<>();
        pipe.observe().subscribe(state -> seen.add(state.status));

        ContactsDetailsCommand command = new ContactsDetailsCommand();
        command.contactId = "7";
        command.contactName = "Ann Lee";
        // The command is built with new rather than by the component, so its application is
        // injected by hand.
        ContactsDetailsCommand_MembersInjector.injectApplication(command,
                (Application) ApplicationProvider.getApplicationContext());

        // Blocks until the pipe delivers the finished command, then takes its cursor.
        Cursor cursor = pipe.createObservableResult(command).toBlocking().single().getResult();

        assertEquals(Arrays.asList(ActionState.Status.START, ActionState.Status.SUCCESS), seen);
        assertEquals(3, cursor.getColumnCount());
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        // The two distinct numbers of contact 7 come back sorted, 010-0101 before 010-0202, and
        // each row holds the contact id followed by the number twice.
        assertEquals(Arrays.asList("7", "(555) 010-0101", "(555) 010-0101"),
                Arrays.asList(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        cursor.moveToNext();
        assertEquals(Arrays.asList("7", "(555) 010-0202", "(555) 010-0202"),
                Arrays.asList(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
    }

    @Test
    public void aContactIsFoundByItsSecondNumber() {
        DeviceContacts contacts = Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        addPhone(contacts, "7", "(555) 010-0101");
        addPhone(contacts, "7", "(555) 010-0202");

        GHMApplication app = ApplicationProvider.getApplicationContext();
        // Digits only: 5550100202 is the contact's second stored number, (555) 010-0202, with its
        // formatting removed.
        Contact found = app.getComponent().janet().createPipe(GetContactCommand.class)
                .createObservableResult(new GetContactCommand("5550100202")).toBlocking().single().getResult();

        // The found contact's lookup key must be its contact id, 7. A null result fails the
        // comparison instead of throwing.
        assertEquals("7", found == null ? null : found.getAndroidLookupKey());
    }
}
