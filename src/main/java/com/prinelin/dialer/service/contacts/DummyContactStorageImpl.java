/*
 * Keeps one local contact in the Android contacts provider, marked by an extra data row that has
 * the app's own MIME type and DATA1 set to 1, and reads, updates and deletes it. Each lookup
 * starts from that marker row: getDummyContactCursor finds it, and its lookup key then selects the
 * name, phone and photo rows. insert builds the whole raw contact in one batch and does nothing
 * when the marker already exists. update compares against the stored contact and rewrites only the
 * name, number and photo it is given. Provider failures from batches surface as unchecked
 * exceptions through sneakyThrow.
 */
package com.prinelin.dialer.service.contacts;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.prinelin.dialer.service.contacts.util.PhotoUriUtil;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.database.model.PhoneNumber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DummyContactStorageImpl implements ContactStorage {
    /**
     * Phone.NUMBER and Photo.PHOTO are aliases of generic data columns (DATA1 and DATA15), so what
     * they hold depends on the MIME type of each returned row.
     */
    public final String[] PROJECTION_CONTACT = {
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.LOOKUP_KEY,
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.Data.PHOTO_URI,
            ContactsContract.CommonDataKinds.Photo.PHOTO,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
    };
    public ContentResolver contentResolver;
    public static final String TAG = DummyContactStorageImpl.class.getSimpleName();

    @Inject
    public DummyContactStorageImpl(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * True only when the marker query returns a cursor with at least one row; the cursor is closed
     * before returning.
     */
    public final boolean isDummyContactExist() {
        Cursor cursor = getDummyContactCursor();
        if (cursor == null) {
            return false;
        } else {
            boolean exist = false;
            if (cursor.moveToNext()) {
                if ((cursor.getCount() > 0)) {
                    exist = true;
                }
            }
            cursor.close();

            return exist;
        }
    }

    /**
     * Matches the marker row that insert writes, DATA1 equal to "1" under the app's MIME type. The
     * caller owns the returned cursor and must close it; it may be null.
     */
    public final Cursor getDummyContactCursor() {
        String Selection = String.format("%1$s = ? AND %2$s = ?",
                ContactsContract.Data.DATA1,
                ContactsContract.Data.MIMETYPE);
        String[] SelectionArgs = {
                String.valueOf(1), "vnd.android.cursor.item/com.prinelin.dialer"
        };

        return contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                PROJECTION_CONTACT,
                Selection,
                SelectionArgs,
                null);
    }

    /**
     * Reads NUMBER from the first phone row of the contact with the marker's lookup key. Returns
     * an empty string when the query yields no cursor or no rows, which updateNumber takes to mean
     * that no phone row exists yet.
     */
    public final String getContactPhoneNumberData() {
        String number = "";
        String Selection = String.format("%1$s = ? AND %2$s = ?",
                ContactsContract.Data.LOOKUP_KEY,
                ContactsContract.Data.MIMETYPE);
        String[] SelectionArgs = {
                String.valueOf(getDummyContactLookupKey()), ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        };

        Cursor cursor = contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                PROJECTION_CONTACT,
                Selection,
                SelectionArgs,
                null);

        if (cursor == null) {
            return number;
        } else {
            // The result of moveToNext is ignored; the count check below decides whether the first
            // row can be read.
            cursor.moveToNext();
            if ((cursor.getCount() != 0)) {
                number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }

            cursor.close();
            return number;
        }
    }

    /**
     * Lookup key of the contact that owns the marker row, or an empty string when there is no
     * cursor or no matching row. Every method that selects by lookup key depends on this.
     */
    public final String getDummyContactLookupKey() {
        String id = "";
        Cursor cursor = getDummyContactCursor();
        if (cursor == null) {
            return id;
        } else {
            cursor.moveToNext();
            if ((cursor.getCount() != 0)) {
                id = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.LOOKUP_KEY));
            }

            cursor.close();
            return id;
        }
    }


    @Override
    public void insert(Contact contact) {
        // Duplicate inserts are ignored: once the marker row exists, a second contact is never
        // created.
        if (contact == null || isDummyContactExist()) {
            return;
        }

        // A contact without a given name is not stored, since that name becomes the display name
        // row.
        if (contact.getGivenName() == null) {
            return;
        }


        final ArrayList<ContentProviderOperation> operationList =
                new ArrayList<>();
        ContentProviderOperation.Builder builder =
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI);
        // Null account type and name make this a local raw contact that is tied to no sync
        // account.
        builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null);
        builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null);
        // Disabling aggregation keeps this raw contact from being merged with other contacts, so
        // its lookup key and data rows stay its own.
        builder.withValue(ContactsContract.RawContacts.AGGREGATION_MODE, ContactsContract.RawContacts.AGGREGATION_MODE_DISABLED);
        // The raw contact must be operation 0, because every data row below uses a back reference
        // to index 0 to get its RAW_CONTACT_ID.
        operationList.add(builder.build());
        builder =
                ContentProviderOperation.
                        newInsert(ContactsContract.Data.CONTENT_URI);
        builder.withValueBackReference(
                ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                0);
        builder.withValue(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        builder.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                contact.getGivenName());
        operationList.add(builder.build());

        builder =
                ContentProviderOperation.
                        newInsert(ContactsContract.Data.CONTENT_URI);
        builder.withValueBackReference(
                ContactsContract.CommonDataKinds.Note.RAW_CONTACT_ID,
                0);
        builder.withValue(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
        // The note value is passed as is, even when it is null.
        builder.withValue(ContactsContract.CommonDataKinds.Note.NOTE,
                contact.getNote());
        operationList.add(builder.build());

        // A phone list takes precedence over the single number; each entry becomes its own mobile
        // phone row, and no label is set.
        if (contact.getPhoneNumbers() != null) {
            List<PhoneNumber> phoneNumbers = contact.getPhoneNumbers();
            for (PhoneNumber phoneNumber : phoneNumbers) {
                builder =
                        ContentProviderOperation.
                                newInsert(ContactsContract.Data.CONTENT_URI);
                builder.withValueBackReference(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                        0);
                builder.withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER,
                        phoneNumber.getValue());
                builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                operationList.add(builder.build());
            }
        } else if (contact.getPhoneNumber() != null) {
            builder =
                    ContentProviderOperation.
                            newInsert(ContactsContract.Data.CONTENT_URI);
            builder.withValueBackReference(
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                    0);
            builder.withValue(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER,
                    contact.getPhoneNumber());
            // With no label given, this falls back to the value returned by getTypeLabelResource
            // for the mobile type.
            builder.withValue(ContactsContract.CommonDataKinds.Phone.LABEL,
                    contact.getLabel()!=null?contact.getLabel():ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE));
            builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            operationList.add(builder.build());
        }

        builder =
                ContentProviderOperation.
                        newInsert(ContactsContract.Data.CONTENT_URI);
        builder.withValueBackReference(
                ContactsContract.Data.RAW_CONTACT_ID,
                0);
        builder.withValue(ContactsContract.Data.MIMETYPE,
                "vnd.android.cursor.item/com.prinelin.dialer");
        // Email.DATA1 names the same generic DATA1 column that getDummyContactCursor filters on,
        // so this value of 1 is what marks the contact.
        builder.withValue(ContactsContract.CommonDataKinds.Email.DATA1,
                1);
        operationList.add(builder.build());

        // A contact with no photo URI gets this resource URI written back onto the caller's
        // object, so the caller sees the change.
        String photoUri = "android.resource://com.prinelin.dialer/drawable/logo";
        if (contact.getPhotoUri() == null) {
            contact.setPhotoUri(photoUri);
        }
        byte[] photoToByteArray = null;
        // A failed photo conversion is only logged; the photo row is still inserted, just without
        // PHOTO bytes.
        try {
            photoToByteArray = PhotoUriUtil.photoUriToByteArray(contact.getPhotoUri(), contentResolver);
        } catch (Exception e) {
            Timber.e(TAG, e);
        }
        builder =
                ContentProviderOperation.
                        newInsert(ContactsContract.Data.CONTENT_URI);
        builder.withValueBackReference(
                ContactsContract.Data.RAW_CONTACT_ID,
                0);
        builder.withValue(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        if (photoToByteArray != null) {
            builder.withValue(ContactsContract.CommonDataKinds.Photo.PHOTO,
                    photoToByteArray);
        }
        operationList.add(builder.build());
        try {
            // All rows go in one applyBatch call, so the back references resolve within the batch;
            // checked provider exceptions are rethrown unchecked.
            contentResolver.applyBatch(ContactsContract.AUTHORITY, operationList);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Contact getContact() {
        String uuid = "";
        String lookup = "";
        String name = "";
        Contact contact;
        String lookupKey = getDummyContactLookupKey();
        String number = getContactPhoneNumberData();
        String Selection = String.format("%1$s = ?",
                ContactsContract.Data.LOOKUP_KEY);
        String[] SelectionArgs = {
                String.valueOf(lookupKey)};
        Cursor cursor = contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                PROJECTION_CONTACT,
                Selection,
                SelectionArgs,
                null);
        if (cursor == null) {
            return new Contact();
        } else {
            contact = new Contact();
            cursor.moveToNext();
            if ((cursor.getCount() != 0)) {
                uuid = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID));
                lookup = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.LOOKUP_KEY));
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                // PHOTO is DATA15 of whichever row comes first, so these bytes come from the photo
                // row only when that row is first.
                byte[] bytes = cursor.getBlob(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO));
                contact.setUuid(uuid);
                contact.setAndroidLookupKey(lookup);
                contact.setGivenName(name);
                if (bytes != null) {
                    // Non-null bytes are turned into a String with the platform charset and stored
                    // as the photo URI.
                    contact.setPhotoUri(new String(bytes));
                }
                contact.setPhoneNumber(number);
            }

            cursor.close();
            return contact;
        }
    }

    @Override
    public void update(Contact contact) {
        // Read first so that the name row is rewritten only when the new given name differs, e.g.
        // "Ann" stored and "Ann" given means no write.
        Contact currentContact = getContact();
        if (contact != null) {
            if (contact.getGivenName() != null) {
                if (currentContact.getGivenName() == null || !currentContact.getGivenName().equals(contact.getGivenName())) {
                    updateName(contact.getGivenName());
                }
            }

            if (contact.getPhoneNumber() != null) {
                // The number is rewritten whenever one is given, even if it matches the stored
                // number; the label may be null.
                updateNumber(contact.getPhoneNumber(),contact.getLabel());
            }

            // An empty photo URI is skipped as well as a null one.
            if (contact.getPhotoUri() != null && !contact.getPhotoUri().isEmpty()) {
                updatePhotoUri(contact.getPhotoUri());
            }
        }
    }


    public final void updatePhotoUri(String value) {
        ArrayList<ContentProviderOperation> operationList;
        ContentProviderOperation.Builder builder;
        String selection;
        String[] selectionArgs;
        operationList = new ArrayList<>(1);
        // Any failure while building, including the photo conversion, is logged and leaves the
        // list empty, so the batch that follows applies no operation.
        try {
            selection = String.format("%1$s = ? AND %2$s = ?",
                    ContactsContract.Data.LOOKUP_KEY,
                    ContactsContract.Data.MIMETYPE);
            selectionArgs = new String[]{
                    String.valueOf(getDummyContactLookupKey()), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
            };
            byte[] photoUri = PhotoUriUtil.photoUriToByteArray(value, contentResolver);
            builder = ContentProviderOperation.
                    newUpdate(ContactsContract.Data.CONTENT_URI);
            // Targets the photo row that insert created under the marker's lookup key; if there is
            // no such row, nothing is updated.
            builder.withSelection(selection, selectionArgs);
            builder.withValue(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            builder.withValue(ContactsContract.CommonDataKinds.Photo.PHOTO,
                    photoUri);
            operationList.add(builder.build());
        } catch (Exception e) {
            Timber.e(TAG, e.getMessage());
        }

        try {
            contentResolver.applyBatch(ContactsContract.AUTHORITY, operationList);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Does nothing for a null or empty number, or when no marked contact exists.
     */
    public final void updateNumber(String value, String updatedLabel) {
        ArrayList<ContentProviderOperation> operationList;
        ContentProviderOperation.Builder builder;
        String selection;
        String[] selectionArgs;

        if (value != null && !value.isEmpty()) {
            if (isDummyContactExist()) {
                operationList = new ArrayList<>(1);
                String dummyContactPhoneNumberData = getContactPhoneNumberData();
                // No phone row yet, so a new one is added to the existing raw contact instead of
                // updating.
                if (dummyContactPhoneNumberData == null || dummyContactPhoneNumberData.equals("")) {
                    // number does not exist so insert it as a new data row
                    String dummyContactUuid = getContact().getUuid();
                    builder = ContentProviderOperation.
                            newInsert(ContactsContract.Data.CONTENT_URI);
                    builder.withValue(ContactsContract.Data.RAW_CONTACT_ID,
                            dummyContactUuid);
                    builder.withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    // For phone rows DATA2 is TYPE and DATA3 is LABEL; TYPE_CUSTOM makes the
                    // provider show the given label instead of a type name.
                    builder.withValue(ContactsContract.Data.DATA2,
                            ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                    builder.withValue(ContactsContract.Data.DATA3, updatedLabel);
                    builder.withValue(ContactsContract.Data.DATA1,
                            value);
                } else {
                    selection = String.format("%1$s = ? AND %2$s = ?",
                            ContactsContract.Data.LOOKUP_KEY,
                            ContactsContract.Data.MIMETYPE);
                    selectionArgs = new String[]{
                            String.valueOf(getDummyContactLookupKey()), ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    };
                    // number exists so update the existing data row
                    builder = ContentProviderOperation.
                            newUpdate(ContactsContract.Data.CONTENT_URI);
                    // Matches every phone row under the lookup key, so a contact inserted with
                    // several numbers has all of them set to this one value.
                    builder.withSelection(selection, selectionArgs);
                    builder.withValue(ContactsContract.Data.DATA2,
                            ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                    builder.withValue(ContactsContract.Data.DATA3, updatedLabel);
                    builder.withValue(ContactsContract.Data.DATA1,
                            value);
                }
                operationList.add(builder.build());

                try {
                    contentResolver.applyBatch(ContactsContract.AUTHORITY, operationList);
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    /**
     * Writes DISPLAY_NAME, as insert does, so the provider splits the new name into its parts
     * (given name alone would keep the old caller's family name in the name shown).
     */
    public final void updateName(String value) {
        ArrayList<ContentProviderOperation> operationList;
        ContentProviderOperation.Builder builder;
        String selection;
        String[] selectionArgs;
        if (value != null && !value.isEmpty()) {
            // The name row is matched by lookup key and StructuredName MIME type, which insert
            // wrote as its second operation.
            if (getContact() != null) {
                operationList = new ArrayList<>(1);
                selection = String.format("%1$s = ? AND %2$s = ?",
                        ContactsContract.Data.LOOKUP_KEY,
                        ContactsContract.Data.MIMETYPE);
                selectionArgs = new String[]{
                        String.valueOf(getDummyContactLookupKey()), ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                };

                builder = ContentProviderOperation.
                        newUpdate(ContactsContract.Data.CONTENT_URI);
                builder.withSelection(selection, selectionArgs);
                builder.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        value);
                operationList.add(builder.build());

                try {
                    contentResolver.applyBatch(ContactsContract.AUTHORITY, operationList);
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    @Override
    public void delete() {
        // Deleting through the lookup URI removes the whole contact with its raw contact and data
        // rows, including the marker, so isDummyContactExist turns false.
        if (isDummyContactExist()) {
            String dummyContactLookupKey = getDummyContactLookupKey();
            Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, dummyContactLookupKey);
            contentResolver.delete(contactUri, null, null);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the unchecked type parameter lets a checked exception escape without a throws
        // clause; the method never returns, and callers write "throw sneakyThrow(e)" only to
        // satisfy the compiler.
        throw (T) thrown;
    }

}
