/*
 * Maps phone numbers to contact names as a Janet command. run first looks up each requested number
 * in the contact repository, then walks every phone row of the device contacts provider and adds
 * normalized numbers with their display names. The cursor is closed on every path. The result can
 * hold provider numbers that were not requested, and an earlier entry for a key is never replaced
 * by a later one.
 */
package com.prinelin.dialer.service.command;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.StringUtils;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@CommandAction
public class GetContactsCommand extends Command<Map<String, String>> {
    @Inject ContentResolver contentResolver;
    @Inject PhoneHelper phoneHelper;
    @Inject ContactHelper contactHelper;
    @Inject ContactRepository contactRepository;

    /**
     * A raw list whose elements are cast to String in run, so a non-String element throws
     * ClassCastException, which reaches onFail.
     */
    public List numbers;
    public GetContactsCommand(List numbers) {
        this.numbers = numbers;
    }

    /**
     * The varargs form wraps the array with Arrays.asList, giving a fixed-size list backed by that
     * array.
     */
    public GetContactsCommand(String ... numbers) {
        this(Arrays.asList(numbers));
    }

    @Override
    public void run(final CommandCallback<Map<String, String>> callback) {
        Map<String, String> names = new HashMap<>(numbers.size());
        Cursor cursor = null;
        try {
            for(int i=0; i < numbers.size(); i++ ){
                // Keys are the numbers exactly as given, so a provider row only overlaps when its
                // trimmed normalized number equals that string.
                Contact contact = contactRepository.getContactByPhone((String) numbers.get(i));
                if(contact != null && !StringUtils.isEmpty(contact.getContactFullName()))
                    names.put((String) numbers.get(i), contact.getContactFullName());
            }
            // No selection or sort order is given, so every phone row is read, not only the
            // requested numbers.
            cursor = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    CONTACT_NAME_NUMBER_PROJECTION,
                    null,
                    null,
                    null);
            // A null cursor still succeeds, with the repository names alone.
            if(cursor != null) {
                // On an empty cursor isAfterLast is true at once, so the loop body never runs.
                cursor.moveToFirst();
                while(!cursor.isAfterLast()) {
                    // Rows missing either the name or the normalized number are skipped, so the
                    // values trimmed below are never null.
                    if(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) == null ||
                            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)) == null) {
                        cursor.moveToNext();
                        continue;
                    }
                    String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)).trim();
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)).trim();
                    // The first name seen for a number wins, whether it came from the repository
                    // or from an earlier row.
                    if(!names.containsKey(number)) {
                        names.put(number, name);
                    }
                    cursor.moveToNext();
                }
            } else {
                callback.onSuccess(names);
                return;
            }
        } catch (Exception e) {
            // After a failure, only onFail is reported.
            callback.onFail(e);
            return;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Names collected are delivered when no failure occurred
        callback.onSuccess(names);
    }

    /**
     * run reads only the name and normalized number columns, and _ID is requested alongside them.
     */
    public static String [] CONTACT_NAME_NUMBER_PROJECTION = new String [] {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ContactsContract.CommonDataKinds.Phone._ID };
}
