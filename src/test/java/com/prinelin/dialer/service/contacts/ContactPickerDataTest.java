/*
 * Tests turning contacts-provider Data rows into Contacts with collectContactsData. A MatrixCursor
 * supplies one row per name, phone number or e-mail, with the row's MIME type choosing how its
 * columns fill in the Contact. Rows that share a lookup key join into one Contact. A row with an
 * unrecognized MIME type adds nothing, and fields no row filled come out as empty strings or empty
 * lists.
 */
package com.prinelin.dialer.service.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import com.prinelin.dialer.service.database.model.Contact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Importing phone contacts (the picker): rows of the contacts provider's Data table, one per
 * name, number or address, become one Contact per lookup key, each row filled in by the filler of
 * its MIME type.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactPickerDataTest {

    /**
     * The Data columns the rows below fill; DATA1 to DATA3 mean different things per MIME type,
     * e.g. display name, given and family name for a name row but number and type for a phone row.
     */
    private static final String[] COLUMNS = {
            ContactsContract.Data.LOOKUP_KEY, ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.DATA1, ContactsContract.Data.DATA2,
            ContactsContract.Data.DATA3, ContactsContract.Data.IS_PRIMARY};

    /**
     * The cursor is passed before being read, so collectContactsData is expected to move through
     * it from the start.
     */
    @Test
    public void dataRowsAreJoinedIntoOneContactPerLookupKey() {
        MatrixCursor rows = new MatrixCursor(COLUMNS);
        rows.addRow(new Object[]{"k1", "7", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Ann Lee", "Ann Lee", "Ann", "Lee", 0});
        rows.addRow(new Object[]{"k1", "7", CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "Ann Lee", "(555) 555-0123",
                CommonDataKinds.Phone.TYPE_MOBILE, null, 1});
        rows.addRow(new Object[]{"k2", "8", CommonDataKinds.Email.CONTENT_ITEM_TYPE, "Bo", "bo@mail.example",
                CommonDataKinds.Email.TYPE_WORK, null, 0});
        // A MIME type no filler handles: the checks on Bo show it adds no field.
        rows.addRow(new Object[]{"k2", "8", "vnd.android.cursor.item/unknown", "Bo", "x", null, null, 0});

        List<Contact> contacts = ContactPickerDataProviderKt.collectContactsData(rows);

        // Keyed by lookup key because the checks do not depend on the order of the returned list.
        Map<String, Contact> byKey = new HashMap<>();
        for (Contact contact : contacts) {
            byKey.put(contact.getAndroidLookupKey(), contact);
        }
        assertEquals(2, byKey.size());

        Contact ann = byKey.get("k1");
        // CONTACT_ID is given as the string "7" and comes out as the numeric id.
        assertEquals(7, ann.getId());
        assertEquals("Ann", ann.getGivenName());
        assertEquals("Lee", ann.getFamilyName());
        assertEquals(1, ann.getPhoneNumbers().size());
        // The number in the phone list is normalized to "+15555550123", while getPhoneNumber below
        // keeps the row's formatted "(555) 555-0123".
        assertEquals("+15555550123", ann.getPhoneNumbers().get(0).getValue());
        // IS_PRIMARY of 1 marks the number primary.
        assertTrue(ann.getPhoneNumbers().get(0).isPrimary());
        assertEquals("(555) 555-0123", ann.getPhoneNumber());
        assertEquals("Person", ann.getContactType());

        Contact bo = byKey.get("k2");
        assertEquals(1, bo.getEmailAddresses().size());
        assertEquals("bo@mail.example", bo.getEmailAddresses().get(0).getValue());
        // fields no row filled are empty, not null
        assertEquals("", bo.getGivenName());
        assertEquals("", bo.getNote());
        assertTrue(bo.getPhoneNumbers().isEmpty());
    }
}
