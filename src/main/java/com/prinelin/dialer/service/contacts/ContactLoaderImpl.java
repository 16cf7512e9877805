/*
 * Reads device contacts through the platform contacts provider and writes local contacts back to
 * it, using only the injected ContentResolver and the constant arrays below as shared state. The
 * read side either hands back open cursors over the contacts table or queries the data table for
 * eight MIME types and passes the cursor to collectContactsData. That method folds the rows into
 * one Contact per lookup key, sending each row to a fill method chosen by its MIME type and then
 * filling defaults with formatContact. The write side inserts a new raw contact and its data rows
 * in one batch, or, for an existing contact, resolves a raw contact id and replaces each kind of
 * data row by deleting the old rows before inserting new ones. Deletion tries the numeric contact
 * id first and falls back to the lookup URI.
 */
package com.prinelin.dialer.service.contacts;

import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;

import com.common.util.MessagesUtil;
import com.prinelin.dialer.service.contacts.util.LabelUtil;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.database.model.EmailAddress;
import com.prinelin.dialer.service.database.model.PhoneNumber;
import com.prinelin.dialer.service.database.model.PostalAddress;
import com.prinelin.dialer.service.database.model.UrlAddress;
import com.prinelin.dialer.util.contacts.DataTypeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Every query and write goes through the one resolver given at construction; no field changes
 * after that, so one instance can serve many calls.
 */
public class ContactLoaderImpl implements ContactLoader {

    public final ContentResolver contentResolver;


    /**
     * The eight data kinds that the detail queries ask for; each detail query has exactly eight
     * MIME placeholders and reads indexes 0 to 7, so adding or removing an entry means editing
     * every query that lists them.
     */
    public final String[] MIMETYPES = new String[]{
            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
    };
    /**
     * Columns of the cursors returned by getContacts and getFilteredContacts; callers read them by
     * these names.
     */
    public final String[] PROJECTION_CONTACT = new String[]{
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER
    };
    /**
     * Index 0 is read as the company and index 1 as the title in getOrganizationInfo, so the order
     * of the two entries matters.
     */
    public final String[] PROJECTION_ORGANIZATION = new String[]{
            ContactsContract.CommonDataKinds.Organization.COMPANY,
            ContactsContract.CommonDataKinds.Organization.TITLE,
    };
    /**
     * Only the number column is fetched, which is all getPhoneNumberByLookupKey reads.
     */
    public final String[] PROJECTION_PHONE_NUMBER = new String[]{
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };
    /**
     * Case-sensitive ascending order by display name, used only by the two contact-table queries.
     */
    public final String SORT_ORDER = ContactsContract.Contacts.DISPLAY_NAME + " ASC";

    public ContactLoaderImpl(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * Returns the number of the first phone data row that belongs to the given lookup key.
     *
     * @param lookupKey The lookup key of the contact to query.
     * @return The value found, or an empty string if no row matches.
     */
    @Override
    @SuppressLint("Range")
    public String getPhoneNumberByLookupKey(String lookupKey) {
        // Two bound arguments: the lookup key and the phone MIME type, so only phone rows of that
        // contact match.
        final String selection = String.format("%1$s = ? AND %2$s = ?", ContactsContract.Data.LOOKUP_KEY, ContactsContract.Data.MIMETYPE);
        // String.valueOf turns a null key into the text "null", so a null key matches no real
        // contact instead of failing here.
        final String[] selectionArgs = { String.valueOf(lookupKey), ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE };
        // No sort order is given, so "first" below means the first row in whatever order the
        // provider returns.
        final Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI,
                PROJECTION_PHONE_NUMBER, selection, selectionArgs , null);
        String number = "";

        if (cursor != null) {
            // Moving first before the count check is harmless on an empty cursor; the count check
            // is what guards the read.
            cursor.moveToFirst();

            // An empty cursor leaves the default empty string
            if (cursor.getCount() != 0) {
                number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            // The cursor is closed here because only the string value leaves this method.
            cursor.close();
        }

        return number;
    }

    @Override
    public Cursor getContacts() {
        // Contacts without a display name or with an empty one are left out; the caller receives
        // an open cursor and must close it.
        return contentResolver.query(ContactsContract.Contacts.CONTENT_URI, PROJECTION_CONTACT
                ,ContactsContract.Contacts.DISPLAY_NAME + " IS NOT NULL AND " + ContactsContract.Contacts.DISPLAY_NAME + " != ''"
                , null,  SORT_ORDER);
    }

    public Cursor getFilteredContacts(String filter) {
        String LOG_TAG = "ContactLoaderImpl";
        Log.d(LOG_TAG, "getFilteredContacts: " + filter);

        // Substring match on the display name; the filter is wrapped in percent signs below, so
        // "an" matches "Anna" and "Dan", and any percent or underscore inside the filter also acts
        // as a wildcard.
        final String selection = String.format("%1$s LIKE ?", ContactsContract.Contacts.DISPLAY_NAME);
        // A null filter becomes the literal "%null%", which matches only names that contain that
        // text.
        final String[] selectionArgs = {"%" +  filter +"%"};


        return contentResolver.query(ContactsContract.Contacts.CONTENT_URI, PROJECTION_CONTACT
                ,selection, selectionArgs,  SORT_ORDER);
    }

    /**
     * Builds one data-table query for several lookup keys at once and folds the rows into Contact
     * objects.
     */
    public List<Contact> getContactDetailsById(String... id){
        final StringBuffer sb = new StringBuffer();
        sb.append(ContactsContract.Data.LOOKUP_KEY).append(" IN(");
        // Writes one placeholder per key, with commas between them; for two keys the clause reads
        // "lookup IN(?,?)" and for one key "lookup IN(?)".
        for (int i = 0; i < id.length; i++) {
            sb.append("?");
            if(i != id.length -1)
                sb.append(",");
        }
        // The eight MIME placeholders follow the key placeholders, so the bound arguments must
        // list the keys first and then the eight types in that order.
        sb.append(")").append("AND ").append(ContactsContract.Data.MIMETYPE).append(" IN(?,?,?,?,?,?,?,?)");

        // Argument order: the keys as given, then MIMETYPES 0 to 7; with two keys the array has
        // ten entries.
        List<String> list = new ArrayList<>();
        for (String item :
                id) {
            list.add(item);
        }
        list.add(MIMETYPES[0]);
        list.add(MIMETYPES[1]);
        list.add(MIMETYPES[2]);
        list.add(MIMETYPES[3]);
        list.add(MIMETYPES[4]);
        list.add(MIMETYPES[5]);
        list.add(MIMETYPES[6]);
        list.add(MIMETYPES[7]);

        String[] values = list.toArray(new String[list.size()]);

        // A null projection returns every data column, which the fill methods need because each
        // reads different generic columns.
        return collectContactsData(contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                null,
                sb.toString(),
                values,
                null));
    }

    public List<Contact> getAllContactDetails() {
        // Eight OR terms on the same MIME column, one per entry of MIMETYPES, with no contact
        // filter, so every contact's rows of these kinds are returned.
        final String selection = String.format("%1$s = ? OR %2$s = ? OR %3$s = ? OR %4$s = ? OR %5$s = ? OR %6$s = ? OR %7$s = ? OR %8$s = ?",
                ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE);
        final String[] selectionArgs = {
                MIMETYPES[0], MIMETYPES[1], MIMETYPES[2], MIMETYPES[3],
                MIMETYPES[4], MIMETYPES[5], MIMETYPES[6], MIMETYPES[7]
        };

        return collectContactsData(contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                null,
                selection,
                selectionArgs,
                null)
        );
    }

    /**
     * Same row set as getAllContactDetails, narrowed by a display-name substring when the filter
     * is not empty.
     */
    public List<Contact> getFilteredContactDetails(String filter) {
        final String selection = String.format("%1$s = ? OR %2$s = ? OR %3$s = ? OR %4$s = ? OR %5$s = ? OR %6$s = ? OR %7$s = ? OR %8$s = ?",
                ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE);
        String[] selectionArgs = {
                MIMETYPES[0], MIMETYPES[1], MIMETYPES[2], MIMETYPES[3],
                MIMETYPES[4], MIMETYPES[5], MIMETYPES[6], MIMETYPES[7]
        };

        // An empty filter takes the unfiltered query at the end; a null filter is not equal to ""
        // and so goes through the LIKE branch with "%null%".
        if (!"".equals(filter))
        {
            // The parentheses keep the eight OR terms together so that the LIKE applies to all of
            // them, not only to the last MIME term.
            final String selectionFiltered = String.format("(%1$s = ? OR %2$s = ? OR %3$s = ? OR %4$s = ? OR %5$s = ? OR %6$s = ? OR %7$s = ? OR %8$s = ?) AND %9$s LIKE ?",
                    ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE,
                    ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE,
                    ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE, ContactsContract.Contacts.DISPLAY_NAME);
            // The ninth argument binds to the ninth placeholder, the display-name LIKE.
            selectionArgs = new String[]{
                    MIMETYPES[0], MIMETYPES[1], MIMETYPES[2], MIMETYPES[3],
                    MIMETYPES[4], MIMETYPES[5], MIMETYPES[6], MIMETYPES[7],
                    "%" + filter + "%"
            };
            return collectContactsData(contentResolver.query(
                    ContactsContract.Data.CONTENT_URI,
                    null,
                    selectionFiltered,
                    selectionArgs,
                    null));
        }

        return collectContactsData(contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                null,
                selection,
                selectionArgs,
                null));
    }

    @Override
    @SuppressLint("Range")
    public OrganizationInfo getOrganizationInfo(String androidLookupKey) {
        // Matches the one contact's organization rows only.
        String selection = String.format("%1$s = ? AND %2$s = ?", ContactsContract.Data.LOOKUP_KEY, ContactsContract.Data.MIMETYPE);
        String[] selectionArgs = { androidLookupKey, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE };

        Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, PROJECTION_ORGANIZATION, selection, selectionArgs, null);

        // Only the first organization row is read; a contact with several keeps the one the
        // provider returns first.
        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();

            String orgName = cursor.getString(cursor.getColumnIndex(PROJECTION_ORGANIZATION[0]));
            String orgTitle = cursor.getString(cursor.getColumnIndex(PROJECTION_ORGANIZATION[1]));

            return new OrganizationInfo(orgName, orgTitle);
        }
        // Used when the cursor is null or the contact has no organization row.
        return OrganizationInfo.DEFAULT;
    }

    @SuppressLint("Range")
    public final List<Contact> collectContactsData(Cursor cursor) {
        // Keyed by lookup key, not by CONTACT_ID; the returned list takes its order from this map,
        // so any row order from the query is not kept.
        final HashMap<String, Contact> contsctIndex = new HashMap<>();
        // A null or empty cursor falls through to the empty list at the end.
        if(cursor != null && cursor.moveToFirst()) {
            do {
                String contactId = null;
                // getColumnIndex returns -1 when the column is absent, which leaves the key null;
                // all such rows then share the single null-keyed entry.
                final int lookupIndex = cursor.getColumnIndex(ContactsContract.Data.LOOKUP_KEY);
                if(lookupIndex != -1)
                    contactId = cursor.getString(lookupIndex);
                String androidId = null;
                final int androidIndex = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID);
                // If CONTACT_ID is missing, androidId stays null and Integer.parseInt below throws
                // NumberFormatException when the first contact is created.
                if(androidIndex != -1)
                    androidId = cursor.getString(androidIndex);
                // Retrieve or create the contact object
                Contact contact = contsctIndex.get(contactId);
                // Only the first row of each contact sets the numeric id; later rows of the same
                // key reuse the stored object.
                if (contact == null) {
                    contact = new Contact();
                    contsctIndex.put(contactId, contact);
                    contact.setId(Integer.parseInt(androidId));
                }

                // Fill the contact details
                String mimeType = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE));
                // Rows whose MIME type matches no case add nothing but still get the defaults and
                // formatting below.
                switch (mimeType) {
                    case ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE:
                        fillStructuredName(cursor, contact);
                        break;
                    case ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                        fillPhone(cursor, contact);
                        break;
                    case ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE:
                        fillEmail(cursor, contact);
                        break;
                    case ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE:
                        fillOrganization(cursor, contact);
                        break;
                    case ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE:
                        fillWebsite(cursor, contact);
                        break;
                    case ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE:
                        fillStructuredPostal(cursor, contact);
                        break;
                    case ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE:
                        fillNote(cursor, contact);
                        break;
                    case ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE:
                        fillNickname(cursor, contact);
                        break;
                }
                // Set additional default values
                if (contact.getAndroidLookupKey() == null) {
                    contact.setAndroidLookupKey(cursor.getString(cursor.getColumnIndex(ContactsContract.Data.LOOKUP_KEY)));
                }
                if (contact.getContactType() == null) {
                    // A contact without a type is given "Person".
                    contact.setContactType("Person");
                }
                if (contact.getUuid() == null) {
                    contact.setUuid(null);
                }

                // Ensure consistent formatting
                formatContact(contact);
            } while (cursor.moveToNext());

            // The list is a new copy of the map values, so the caller may change it without
            // touching the map.
            return new ArrayList<>(contsctIndex.values());
        }
        return new ArrayList<>();
    }

    /**
     * Replaces null text fields with "" and null phone, email and postal lists with empty lists,
     * so later code can call isEmpty on them; the URL list and phone number field are not touched
     * here.
     */
    public final void formatContact(Contact contact) {
        if (contact.getGivenName() == null) {
            contact.setGivenName("");
        }
        if (contact.getNamePrefix() == null) {
            contact.setNamePrefix("");
        }
        if (contact.getNameSuffix() == null) {
            contact.setNameSuffix("");
        }
        if (contact.getMiddleName() == null) {
            contact.setMiddleName("");
        }
        if (contact.getFamilyName() == null) {
            contact.setFamilyName("");
        }
        if (contact.getOrganizationName() == null) {
            contact.setOrganizationName("");
        }
        if (contact.getDepartmentName() == null) {
            contact.setDepartmentName("");
        }
        if (contact.getJobTitle() == null) {
            contact.setJobTitle("");
        }
        if (contact.getNickname() == null) {
            contact.setNickname("");
        }
        if (contact.getNote() == null) {
            contact.setNote("");
        }
        if (contact.getPhoneNumbers() == null) {
            contact.setPhoneNumbers(new ArrayList<>());
        }
        if (contact.getEmailAddresses() == null) {
            contact.setEmailAddresses(new ArrayList<>());
        }
        if (contact.getPostalAddresses() == null) {
            contact.setPostalAddresses(new ArrayList<>());
        }
    }

    @SuppressLint("Range")
    public final void fillStructuredName(Cursor cursor, Contact contact) {
        // The display name is read from the same data row as the structured name parts.
        String display_name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        String given_name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
        String family_name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));

        // A null display name becomes "" so that the replace and equals calls below cannot fail on
        // null.
        if(display_name == null || display_name == "") {
            display_name = "";
        }

        // Removes the first occurrence of the family name from the display name; for "Mary Ann
        // Lee" with family "Lee" this leaves "Mary Ann". Pattern.quote makes characters such as
        // "." in the name match literally.
        if(family_name != null && family_name.length() > 1) {
            display_name = display_name.replaceFirst(Pattern.quote(family_name), "");
            display_name = display_name.trim();
        }
        // Whatever is left of the display name takes the place of the stored given name, so in the
        // example above the given name becomes "Mary Ann". A family name of one letter is not
        // removed, so "Al B" with family "B" gives "Al B".
        if(!display_name.equals("")) {
            given_name = display_name;
        }
        // The given name from the row is used only when the display name was empty or was nothing
        // but the family name.
        if(given_name == null || given_name == "") {
            given_name = "";
        }
        given_name = given_name.trim();

        if(family_name == null || family_name == "") {
            family_name = "";
        }

        contact.setGivenName(given_name);
        contact.setFamilyName(family_name);
        // The middle name is always cleared, since any middle part is already in the given name
        // taken from the display name.
        contact.setMiddleName("");
    }
    @SuppressLint("Range")
    public final void fillWebsite(Cursor cursor, Contact contact) {
        // The integer TYPE column is turned into a type value by DataTypeUtil and stored as its
        // text form.
        String typeStr = DataTypeUtil.getUrlAddressType(
                cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.TYPE))
        ).toString();
        // IS_PRIMARY is stored as an integer; any value above zero counts as primary.
        boolean isPrimary = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.IS_PRIMARY)) > 0;
        String label = LabelUtil.getLabel(typeStr, cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.LABEL)));
        String value = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL));

        UrlAddress urlAddress = new UrlAddress(typeStr, isPrimary, label, value);

        // The list is created on the first website row and added to on every later one.
        List<UrlAddress> urlAddresses = contact.getUrlAddresses();
        if (urlAddresses == null) {
            urlAddresses = new ArrayList<>();
            contact.setUrlAddresses(urlAddresses);
        }
        urlAddresses.add(urlAddress);
    }

    @SuppressLint("Range")
    public final void fillStructuredPostal(Cursor cursor, Contact contact) {
        String typeStr = DataTypeUtil.getPostalAddressType(
                cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE))
        ).toString();
        boolean isPrimary = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.IS_PRIMARY)) > 0;
        String label = LabelUtil.getLabel(typeStr, cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.LABEL)));
        // Only street, city, region, postcode and country are read; the last three constructor
        // arguments stay null.
        String street = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
        String city = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
        String state = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
        String postCode = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
        String country = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));

        // Note: Ignoring the `pobox` and `neighborhood` fields
        PostalAddress postalAddress = new PostalAddress(
                typeStr,
                isPrimary,
                label,
                street,
                city,
                state,
                postCode,
                country,
                null,
                null,
                null
        );

        // Same lazy list creation as for websites; formatContact creates an empty list only when
        // no postal row came first.
        List<PostalAddress> postalAddresses = contact.getPostalAddresses();
        if (postalAddresses == null) {
            postalAddresses = new ArrayList<>();
            contact.setPostalAddresses(postalAddresses);
        }
        postalAddresses.add(postalAddress);
    }

    @SuppressLint("Range")
    public final void fillNote(Cursor cursor, Contact contact) {
        // May be null; formatContact then turns a null note into "".
        String note = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE));
        // A contact with more than one note row keeps the last one read.
        contact.setNote(note);
    }

    @SuppressLint("Range")
    public final void fillNickname(Cursor cursor, Contact contact) {
        // A null nickname is stored as "" so the field is never left null by this method.
        String nickname = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.NAME));
        if (nickname == null)
            nickname = "";

        contact.setNickname(nickname);
    }
    @SuppressLint("Range")
    public final void fillEmail(Cursor cursor, Contact contact) {
        // Each email row adds one EmailAddress; contacts with several addresses get several
        // entries.
        String value = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
        String typeStr = DataTypeUtil.getEmailAddressType(
                cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE))
        ).toString();
        boolean isPrimary = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.IS_PRIMARY)) > 0;
        String label = LabelUtil.getLabel(typeStr, cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL)));

        EmailAddress emailAddress = new EmailAddress(typeStr, isPrimary, label, value);

        List<EmailAddress> emailList = contact.getEmailAddresses();
        if (emailList == null) {
            emailList = new ArrayList<>();
            contact.setEmailAddresses(emailList);
        }
        emailList.add(emailAddress);
    }

    @SuppressLint("Range")
    public final void fillPhone(Cursor cursor, Contact contact) {
        // The raw number is kept for the single phone field below, while the list entry gets the
        // E.164 form.
        String value = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        // The list entry holds the value returned by MessagesUtil.getE164Number, not the number as
        // the user typed it.
        String e164Value = MessagesUtil.getE164Number(value);

        String typeStr = DataTypeUtil.getPhoneNumberType(
                cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
        ).toString();
        String label = LabelUtil.getLabel(typeStr, cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL)));
        boolean isPrimary = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.IS_PRIMARY)) > 0;

        PhoneNumber phoneNumber = new PhoneNumber(typeStr, isPrimary, label, e164Value);

        List<PhoneNumber> phoneNumbers = contact.getPhoneNumbers();
        if (phoneNumbers == null) {
            phoneNumbers = new ArrayList<>();
            contact.setPhoneNumbers(phoneNumbers);
        }
        phoneNumbers.add(phoneNumber);

        // Only primary rows set the single phone field, so a contact with no primary number keeps
        // whatever that field already held.
        if (isPrimary) {
            // Also set the single phone number field for backward compatibility
            contact.setPhoneNumber(value);
        }
    }
    @SuppressLint("Range")
    public final void fillOrganization(Cursor cursor, Contact contact) {
        // Reads company, department and title from one organization row; a later row for the same
        // contact overwrites them.
        String company = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));
        String department = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DEPARTMENT));
        String jobTitle = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE));

        // Null columns become "" so formatContact has nothing left to fill for these three fields.
        if (company == null)
            company = "";
        if (department == null)
            department = "";
        if (jobTitle == null)
            jobTitle = "";

        contact.setOrganizationName(company);
        contact.setDepartmentName(department);
        contact.setJobTitle(jobTitle);
    }

    @SuppressLint("Range")
    public final Long getContactIdByLookupKey(String lookupKey) {
        // lookupContact resolves the lookup key to the contact's current URI, or returns null when
        // no contact matches.
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey);
        Uri contactUri = ContactsContract.Contacts.lookupContact(contentResolver, lookupUri);
        Long contactId = null;

        if (contactUri != null) {
            Cursor cursor = contentResolver.query(contactUri, new String[]{ContactsContract.Contacts._ID}, null, null, null);

            if (cursor != null) {
                // The result stays null when the contact cannot be resolved or the cursor is
                // empty.
                if (cursor.moveToFirst()) {
                    int contactIdColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                    contactId = cursor.getLong(contactIdColumnIndex);
                }
                cursor.close();
            }
        }

        return contactId;
    }

    /**
     * Inserts one new raw contact and all its data rows in a single applyBatch call, so data rows
     * can refer to the raw contact before its id exists.
     */
    public void addLocalContact(Contact contact) throws RemoteException, OperationApplicationException {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        // Zero here, because the raw contact insert must be the first operation; every data insert
        // below refers back to this index to get the new raw contact id.
        int rawContactInsertIndex = operations.size();

        // A random id stored in SYNC1, giving the new raw contact an id of its own.
        String syncId = UUID.randomUUID().toString();

        // Insert Raw Contact
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .withValue(ContactsContract.RawContacts.SYNC1, syncId) // Store syncId in the SYNC1 field
                .withValue(ContactsContract.RawContacts.AGGREGATION_MODE, ContactsContract.RawContacts.AGGREGATION_MODE_DISABLED) // Set aggregation mode
                .build());

        // A null given or family name becomes the text "null" inside this display name.
        String displayName = contact.getGivenName() + " " + contact.getFamilyName();
        // Ensure middle name is empty
        contact.setMiddleName("");

        // Insert StructuredName with DISPLAY_NAME
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.getGivenName())
                .withValue(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, null)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, contact.getFamilyName())
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName)
                .build());

        // Mobile type
        Integer phoneType = 2;
        // Insert Phone Numbers
        List<PhoneNumber> phoneNumbers = contact.getPhoneNumbers();
        // The three lists are read without a null check, so the contact should have been through
        // formatContact or have its lists set; a null list throws NullPointerException here.
        if (!phoneNumbers.isEmpty()) {
            for (PhoneNumber phone : phoneNumbers) {
                // Every number is stored with the same type value, 2, and the PhoneNumber's own
                // type and label are not written.
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.getValue())
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneType)
                        .build());
            }
        }

        // Insert Email Addresses
        List<EmailAddress> emailAddresses = contact.getEmailAddresses();
        if (!emailAddresses.isEmpty()) {
            for (EmailAddress email : emailAddresses) {
                // The same integer 2 is written to the email TYPE column, and any per-address type
                // or label is ignored.
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, email.getValue())
                        .withValue(ContactsContract.CommonDataKinds.Email.TYPE, phoneType)
                        .build());
            }
        }

        // Insert Addresses
        List<PostalAddress> postalAddresses = contact.getPostalAddresses();
        if (!postalAddresses.isEmpty()) {
            for (PostalAddress address : postalAddresses) {
                // Only the formatted full address is written; the separate street, city and other
                // fields are not stored.
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, address.getFullAddress())
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, phoneType)
                        .build());
            }
        }

        // Insert Notes
        String note = contact.getNote();
        // Only a null note is skipped; an empty note, as formatContact leaves it, still inserts an
        // empty note row.
        if (note != null) {
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Note.NOTE, note)
                    .build());
        }

        // Insert Organizations
        String organisationName = contact.getOrganizationName();
        // As with the note, an empty organization name still inserts a row with type 1.
        if (organisationName != null) {
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, organisationName)
                    .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, 1)
                    .build());
        }

        // Apply batch operations
        try {
            String ContactsContract_Authority = "com.android.contacts";
            // The authority string is the contacts provider's authority; any failure from the
            // batch is rethrown unchanged to the caller.
            contentResolver.applyBatch(ContactsContract_Authority, operations);
        } catch (Exception err) {
            throw err;
        }
    }

    /**
     * Updates one existing contact by its numeric contact id, one data kind at a time, and turns
     * any failure into a generic Exception without the original cause.
     */
    public void updateLocalContact(Contact contact) throws Exception {
        try {
            // The numeric contact id from collectContactsData, as text, for the helpers and the
            // name update below.
            String contactId = String.valueOf(contact.getId());

            // Update basic contact information
            ContentValues values = new ContentValues();
            // These values are applied last, to the contact's existing structured name rows only;
            // no name row is inserted if none exists.
            values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.getGivenName());
            values.put(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, contact.getFamilyName());
            // Clear the middle name
            values.put(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, "");

            // Update organization
            updateOrganization(contactId, contact.getOrganizationName());

            // Update phone numbers
            updatePhoneNumbers(contactId, contact.getPhoneNumbers());

            // Update email addresses
            updateEmails(contactId, contact.getEmailAddresses());

            // Update postal addresses
            updateAddresses(contactId, contact.getPostalAddresses());

            // Update notes
            updateNotes(contactId, contact.getNote());

            // Apply the update for StructuredName
            String where = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
            // The name update matches by CONTACT_ID, so it reaches every raw contact of the
            // contact, while the helpers above touch only the first raw contact.
            String[] selectionArgs = {String.valueOf(contact.getId()), ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};

            // Runs only if every helper above succeeded; a failure in any of them leaves the name
            // unchanged, while the kinds already handled stay changed.
            contentResolver.update(ContactsContract.Data.CONTENT_URI, values, where, selectionArgs);
        } catch (Exception err) {
            throw new Exception("Was not able to update local contact!");
        }
    }

    @SuppressLint("Range")
    public final void updateOrganization(String contactId, String orgName) {
        // When no raw contact is found, the organization is left as it is.
        long rawContactId = getRawContactId(contactId);
        if (rawContactId != -1) {
            // The raw contact id is passed on in the parameter named contactId.
            updateOrInsertOrganization(String.valueOf(rawContactId), orgName);
        }
    }

    @SuppressLint("Range")
    public final long getRawContactId(String contactId) {
        Cursor rawContactCursor = contentResolver.query(
                ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts._ID},
                ContactsContract.RawContacts.CONTACT_ID + "=?",
                new String[]{String.valueOf(contactId)},
                null);

        if (rawContactCursor != null && rawContactCursor.moveToFirst()) {
            long rawContactId = rawContactCursor.getLong(rawContactCursor.getColumnIndex(ContactsContract.RawContacts._ID));
            rawContactCursor.close();
            return rawContactId;
        }

        return -1;
    }

    public void deleteContact(Contact contact) throws Exception {
        // Resolves the stored lookup key to the current numeric contact id before deleting.
        Long id = getContactIdByLookupKey(contact.getAndroidLookupKey());
        // Delete using the id resolved from the lookup key
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
        // Deleting through the contacts URI removes the contact together with its raw contacts and
        // data.
        int rowsDeleted = contentResolver.delete(contactUri, null, null);

        // The lookup URI is tried only when the id-based delete removed nothing; the method throws
        // only when both attempts remove zero rows.
        if (rowsDeleted == 0) {
            // Try another method to delete contact
            Uri contactLookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, contact.getAndroidLookupKey());
            rowsDeleted = contentResolver.delete(contactLookupUri, null, null);

            if (rowsDeleted == 0) {
                throw new Exception("Was not able to delete local contact!");
            }
        }
    }

    /**
     * Upsert: updates the raw contact's organization rows if there are any, and otherwise inserts
     * one row with the same values.
     */
    public final void updateOrInsertOrganization(String contactId, String orgName) {
        ContentValues orgValues = new ContentValues();
        // The same values object serves both the update and the insert, so it already has the raw
        // contact id and MIME type the insert needs.
        orgValues.put(ContactsContract.Data.RAW_CONTACT_ID, contactId);
        orgValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
        orgValues.put(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK);
        // A null name is stored as null, which clears the company in the update case.
        orgValues.put(ContactsContract.CommonDataKinds.Organization.COMPANY, orgName);

        int rowsUpdated = contentResolver.update(
                ContactsContract.Data.CONTENT_URI,
                orgValues,
                ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE});

        // An update that touches no row means no organization row exists yet.
        if (rowsUpdated == 0) {
            contentResolver.insert(ContactsContract.Data.CONTENT_URI, orgValues);
        }
    }

    public final void updatePhoneNumbers(String contactId, List<PhoneNumber> updatedPhoneNumbers) {
        long rawContactId = getRawContactId(contactId);
        if (rawContactId != -1){
            // All of this raw contact's phone rows are deleted first, so the list passed in
            // replaces them; a null or empty list only deletes.
            deleteData(rawContactId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);

            if (updatedPhoneNumbers != null && !updatedPhoneNumbers.isEmpty()) {
                for (PhoneNumber phone : updatedPhoneNumbers) {
                    // The duplicate check runs over the whole data table, not only this contact; a
                    // number already held by any other contact is skipped.
                    Cursor phoneCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                            ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
                            new String[]{phone.getValue()},
                            null);

                    // Because the old rows are gone, this also catches repeats within the list:
                    // for "+100", "+100" the first is inserted and the second is then found and
                    // skipped.
                    if (phoneCursor != null && phoneCursor.getCount() > 0) {
                        // Number already exists, don't add it again
                        continue;
                    } else {
                        // The PhoneNumber's label is stored with TYPE_CUSTOM, so the provider
                        // shows that label as the type.
                        String type = phone.getLabel();

                        ContentValues phoneValues = new ContentValues();
                        phoneValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.getValue());
                        phoneValues.put(ContactsContract.CommonDataKinds.Phone.LABEL, type);
                        phoneValues.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                        phoneValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                        phoneValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);

                        contentResolver.insert(ContactsContract.Data.CONTENT_URI, phoneValues);
                    }
                }
            }
        }
    }

    public final void updateEmails(String contactId, List<EmailAddress> updatedEmails) {
        long rawContactId = getRawContactId(contactId);
        if (rawContactId != -1) {
            // Old emails are removed first; the list then replaces them, and a null or empty list
            // leaves none.
            deleteData(rawContactId, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);

            if (updatedEmails != null && !updatedEmails.isEmpty()) {
                for (EmailAddress email : updatedEmails) {
                    String emailValue = email.getValue();
                    // The label becomes the custom type text; when it is null or empty the TYPE
                    // put below replaces TYPE_CUSTOM with TYPE_WORK.
                    String type = email.getLabel();

                    ContentValues emailValues = new ContentValues();
                    emailValues.put(ContactsContract.CommonDataKinds.Email.ADDRESS, emailValue);
                    emailValues.put(ContactsContract.CommonDataKinds.Email.LABEL, type);
                    emailValues.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM);
                    emailValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                    emailValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);

                    if (type == null || type.isEmpty()) {
                        // ContentValues keeps one value per key, so this put overrides the earlier
                        // TYPE_CUSTOM.
                        emailValues.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
                    }

                    contentResolver.insert(ContactsContract.Data.CONTENT_URI, emailValues);
                }
            }
        }
    }

    public final void updateAddresses(String contactId, List<PostalAddress> updatedAddresses) {
        long rawContactId = getRawContactId(contactId);
        if (rawContactId != -1) {
            // Old postal rows are deleted first, and the list passed in replaces them.
            deleteData(rawContactId, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);

            if (updatedAddresses != null && !updatedAddresses.isEmpty()) {
                for (PostalAddress address : updatedAddresses) {
                    String addressValue = address.getFullAddress();
                    // The address type, not its label, is written to the label column with
                    // TYPE_CUSTOM.
                    String type = address.getType();

                    ContentValues addressValues = new ContentValues();
                    addressValues.put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, addressValue);
                    addressValues.put(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, type);
                    addressValues.put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM);
                    addressValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                    addressValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);

                    if (type == null || type.isEmpty()) {
                        // An empty or null type switches the row to TYPE_HOME, replacing
                        // TYPE_CUSTOM.
                        addressValues.put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME);
                    }

                    contentResolver.insert(ContactsContract.Data.CONTENT_URI, addressValues);
                }
            }
        }
    }

    public final void updateNotes(String contactId, String updatedNote) {
        long rawContactId = getRawContactId(contactId);
        if (rawContactId != -1) {
            // The old note is always removed; a null or empty new note leaves the contact without
            // a note row.
            deleteData(rawContactId, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);

            if (updatedNote != null && !updatedNote.isEmpty()) {
                ContentValues noteValues = new ContentValues();
                noteValues.put(ContactsContract.CommonDataKinds.Note.NOTE, updatedNote);
                noteValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                noteValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);

                contentResolver.insert(ContactsContract.Data.CONTENT_URI, noteValues);
            }
        }
    }

    /**
     * Deletes every data row of one MIME type for one raw contact; the update helpers call this
     * before inserting the new rows.
     */
    public final void deleteData(long rawContactId, String type){
        String selection = ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " +
                ContactsContract.Data.MIMETYPE + " = ?";

        String[] selectionArgs = {
                String.valueOf(rawContactId),
                type
        };

        // Logs the raw contact id and MIME type before the delete, and the number of rows removed
        // after it.
        Log.d("deleteData", "rawContactId: " + rawContactId + ", mimeType: " + type);

        // Delete the data rows from the database
        int rowsDeleted = contentResolver.delete(ContactsContract.Data.CONTENT_URI, selection, selectionArgs);
        Log.d("deleteData", "Rows deleted: " + rowsDeleted);
    }
}
